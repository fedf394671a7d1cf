/*
 * Shows goods parameters as rows, with the parameter name in tv_key and its value in tv_value. Its
 * own holder subclass finds both views once when it is created, so convert only sets text.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.GoodsDetailBean;

import java.util.List;

/**
 * @类名： GoodsParamAdapter
 */
public class GoodsParamAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.GoodsBean.GoodsParams, GoodsParamAdapter.MyViewHolder> {


    public GoodsParamAdapter(List<GoodsDetailBean.DataBean.GoodsBean.GoodsParams> data) {
        super(R.layout.home_item_goods_param, data);
    }

    @Override
    protected void convert(MyViewHolder helper, GoodsDetailBean.DataBean.GoodsBean.GoodsParams item) {
        helper.tv_key.setText(item.getName());
        helper.tv_value.setText(item.getValue());
    }

    /**
     * BaseQuickAdapter creates holders of the class named as its second type argument, so this
     * subclass keeps the single-View constructor.
     */
    protected class MyViewHolder extends BaseViewHolder{
        TextView tv_key;
        TextView tv_value;

        public MyViewHolder(View view) {
            super(view);
            tv_key=view.findViewById(R.id.tv_key);
            tv_value=view.findViewById(R.id.tv_value);
        }
    }
}
