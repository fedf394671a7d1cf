/*
 * Fills each nearby-store row of the lending screen with image, name, address and distance,
 * putting placeholders in place of empty fields.
 */
package com.garbezo.xiaoba.life.sharedpower.adapter;

import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.adapter.RecyclerViewHolder;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.bean.OrderLendingBean;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;

public class LendNearbyListAdapter extends BaseSharedAdapter<OrderLendingBean.StoreListBean> {

    public LendNearbyListAdapter() {
        super(R.layout.shared_power_item_lend_nearby_store);

    }

    @Override
    protected void convert(RecyclerViewHolder helper, OrderLendingBean.StoreListBean item) {
        SimpleDraweeView drawee = (SimpleDraweeView) helper.getView(R.id.iv_store_img);

        // An empty or null image value is replaced with "", so the loader never gets null.
        FrescoUtils.showRadiusPic(TextUtils.isEmpty(item.getStore_image()) ? "" : item.getStore_image(), drawee, 8.0F);

        // Empty or null fields fall back to fixed text: name "门店名称", address "暂无地址", distance
        // "-.-m". Otherwise a distance of "350" shows as "350m".
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getStore_shop_name()) ? "门店名称" : item.getStore_shop_name())
                .setText(R.id.tv_address, TextUtils.isEmpty(item.getAddress()) ? "暂无地址" : item.getAddress())
                .setText(R.id.tv_dis, TextUtils.isEmpty(item.getDistance()) ? "-.-m" : String.format("%sm", item.getDistance()));
    }
}
