/*
 * Binds each entry to a home_item_three_selected row: convert loads the entry's thumbnail into the
 * goods image with rounded corners, then sets a click on the pay-number/address view that routes
 * to goods detail for that entry's id. The activity given to the constructor is kept and used as
 * the routing context for every row's click.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.ThreeYearSelectedBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

public class ThreeYearSelectedAdapter extends BaseQuickAdapter<ThreeYearSelectedBean.DataBean.ListBean, BaseViewHolder> {
    private BaseActivity mActivity;


    /**
     * The data list goes to BaseQuickAdapter, which calls convert once for each row it binds.
     */
    public ThreeYearSelectedAdapter(BaseActivity activity, List<ThreeYearSelectedBean.DataBean.ListBean> data) {
        super(R.layout.home_item_three_selected, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ThreeYearSelectedBean.DataBean.ListBean item) {
        TextView tvSelectedGoodsName = helper.getView(R.id.tv_goods_name);
        ImageView ivSelectedGoods = helper.getView(R.id.iv_goods);
        NetImageUtils.loadRoundImage(ivSelectedGoods, item.getThumb(), 3);

        TextView tvSelectedGoodsPrice = helper.getView(R.id.tv_goods_price_after_point);
        View tvNumberAddress = helper.getView(R.id.tv_pay_number_address);
        tvNumberAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRouterUtils.openGoodsDetail(mActivity, "0", item.getId());

            }
        });

    }


}
