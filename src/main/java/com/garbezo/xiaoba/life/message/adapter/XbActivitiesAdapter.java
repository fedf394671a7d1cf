/*
 * Binds activity list entries to rows of the message_item_xb_activities layout; for each entry,
 * convert fetches the icon view and sets the title text to an empty string, without reading any
 * field of the item.
 */
package com.garbezo.xiaoba.life.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.message.R;
import com.garbezo.xiaoba.life.message.bean.XbActivityBean;

public class XbActivitiesAdapter extends BaseQuickAdapter<XbActivityBean.ListBean, BaseViewHolder> {

    public XbActivitiesAdapter() {
        super(R.layout.message_item_xb_activities);
    }


    @Override
    protected void convert(BaseViewHolder helper, XbActivityBean.ListBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_message_type);
        helper.setText(R.id.tv_message_title, "");
    }
}
