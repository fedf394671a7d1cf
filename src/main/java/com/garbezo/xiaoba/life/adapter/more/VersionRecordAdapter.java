/*
 * Fills the app's version history list through BaseQuickAdapter. Each VersionRecordBean.DataBean
 * is bound into an item_version_record row showing the version name, update date and upgrade
 * notes.
 */
package com.garbezo.xiaoba.life.adapter.more;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.response.more.VersionRecordBean;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;

import java.util.List;

public class VersionRecordAdapter extends BaseQuickAdapter<VersionRecordBean.DataBean, BaseViewHolder> {
    private Context mContext;

    public VersionRecordAdapter(Context mContext, List<VersionRecordBean.DataBean> mData) {
        super(R.layout.item_version_record, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VersionRecordBean.DataBean item) {
        // The version string gets a "V" prefix inside the label, so "2.1.0" shows as "版本号：V2.1.0".
        helper.setText(R.id.tv_version_name, String.format("版本号：V%s", item.getApp_version()));
        // The raw create time is formatted by DateTimeUtils.getDateYM before display.
        helper.setText(R.id.tv_update_time, DateTimeUtils.getDateYM(item.getCreatetime()));
        helper.setText(R.id.tv_update_detail, item.getUpgrade_log());
    }
}
