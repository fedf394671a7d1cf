/*
 * Binds order items to the order row layout, but convert sets nothing, so each row shows only what
 * the layout itself defines.
 */
package com.garbezo.xiaoba.life.onlineshopping.adapter;

import com.garbezo.xiaoba.life.adapter.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.RecyclerViewHolder;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.bean.OrderBean;

public class OrderAdapter extends RecyclerViewAdapter<OrderBean.ListBean> {

    public OrderAdapter() {
        super(R.layout.onlineshopping_adapter_order);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, OrderBean.ListBean order) {
    }
}
