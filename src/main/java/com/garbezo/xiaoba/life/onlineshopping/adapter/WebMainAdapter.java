/*
 * Binds each web entrance item into a text view, showing its name with its icon placed above the
 * text through ViewUtils.setTopDrawable.
 */
package com.garbezo.xiaoba.life.onlineshopping.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.bean.WebEntranceBean;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

public class WebMainAdapter extends BaseQuickAdapter<WebEntranceBean, BaseViewHolder> {

    public WebMainAdapter() {
        super(R.layout.onlineshopping_adapter_web_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebEntranceBean item) {
        TextView tvEntrance = (TextView) helper.getView(R.id.tv_web_entrance);
        tvEntrance.setText(item.getName());

        ViewUtils.setTopDrawable(tvEntrance, item.getIcon());
    }
}
