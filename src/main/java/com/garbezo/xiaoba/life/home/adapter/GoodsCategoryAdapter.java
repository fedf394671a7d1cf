/*
 * Shows shop goods categories as a list of rows; each row's text is the category name, written
 * through StringUtils.setNotNullText, while BaseQuickAdapter inflates the row layout and recycles
 * the holders.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.ShopGoodsCategoryBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * @类名： GoodsCategoryAdapter
 */
public class GoodsCategoryAdapter extends BaseQuickAdapter<ShopGoodsCategoryBean.DataBean.ListBean, BaseViewHolder> {


    public GoodsCategoryAdapter(List<ShopGoodsCategoryBean.DataBean.ListBean> data) {
        super(R.layout.home_item_goods_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsCategoryBean.DataBean.ListBean item) {
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_category_name), item.getName());
    }
}
