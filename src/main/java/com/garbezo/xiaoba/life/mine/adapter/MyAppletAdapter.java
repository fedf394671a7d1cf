/*
 * Shows applet entries as an icon and a title taken from each bean, with no click handling of its
 * own.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.MyAppletStoreBean;

import java.util.List;

public class MyAppletAdapter extends BaseQuickAdapter<MyAppletStoreBean , BaseViewHolder> {
    /**
     * The Context argument is accepted but not stored, because binding does not use it.
     */
    public MyAppletAdapter(Context mContext, List<MyAppletStoreBean> data) {
        super(R.layout.mine_item_my_applet_space, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyAppletStoreBean item) {
        ImageView iv_space_single_sort = helper.getView(R.id.iv_space_single_sort);
        TextView tv_space_category_name = helper.getView(R.id.tv_space_category_name);
        // getSpace_res is used as a resource id, so it must name a drawable packaged with the app.
        iv_space_single_sort.setImageResource(item.getSpace_res());
        tv_space_category_name.setText(item.getSpace_title());
    }
}
