/*
 * Binds each RcMainBean to a list row, showing its icon, title and description.
 */
package com.garbezo.xiaoba.life.rechargecenter.adapter;

import android.widget.ImageView;

import com.garbezo.xiaoba.life.adapter.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.RecyclerViewHolder;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.bean.RcMainBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

/**
 * 充值中心，列表的适配器
 */
public class RcMainAdapter extends RecyclerViewAdapter<RcMainBean> {

    public RcMainAdapter() {
        super(R.layout.rechargecenter_adapter_main);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, RcMainBean item) {
        ImageView thumb = helper.getView(R.id.iv_main_thumb);
        // The icon may be an Integer, used as a local drawable resource id, or any other object,
        // whose toString is passed to NetImageUtils.display; a null icon throws a
        // NullPointerException at toString.
        Object icon = item.getIcon();
        if(icon instanceof Integer) {
            thumb.setImageResource((Integer)icon);
        } else {
            NetImageUtils.display(thumb, icon.toString());
        }
        helper.setText(R.id.tv_main_name, item.getTitle());
        helper.setText(R.id.tv_main_describe, item.getDescribe());
    }
}
