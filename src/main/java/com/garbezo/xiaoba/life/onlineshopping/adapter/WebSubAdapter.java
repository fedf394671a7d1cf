/*
 * Binds each WebEntranceBean into a list row inflated from the onlineshopping_adapter_web_sub
 * layout, showing the name as text with the icon placed above it.
 */
package com.garbezo.xiaoba.life.onlineshopping.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.bean.WebEntranceBean;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

public class WebSubAdapter extends BaseQuickAdapter<WebEntranceBean,BaseViewHolder> {

    public WebSubAdapter() {
        super(R.layout.onlineshopping_adapter_web_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebEntranceBean item) {
        // A single TextView carries both the label and the icon, so no separate image view is
        // looked up.
        TextView textView = (TextView) helper.getView(R.id.tv_web_entrance);
        textView.setText(item.getName());
        ViewUtils.setTopDrawable(textView,item.getIcon());
    }

}
