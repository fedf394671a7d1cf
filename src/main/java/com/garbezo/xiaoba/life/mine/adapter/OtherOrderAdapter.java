/*
 * Binds order-category rows, each showing a name and a local drawable from an OrderTypeBean; the
 * context parameter is accepted but not stored.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.OrderTypeBean;

import java.util.List;

public class OtherOrderAdapter extends BaseQuickAdapter<OrderTypeBean, BaseViewHolder> {

    public OtherOrderAdapter(Context mContext, List<OrderTypeBean> data) {
        super(R.layout.mine_item_other_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeBean item) {

        ImageView iv_order_category = (ImageView) helper.getView(R.id.iv_order_category);
        TextView tv_order_name = (TextView) helper.getView(R.id.tv_order_type_name);
        tv_order_name.setText(item.getName());
        // getOrder_res() must return a drawable resource id, because it is passed straight to
        // setImageResource.
        iv_order_category.setImageResource(item.getOrder_res());
    }
}
