/*
 * Binds each app version history entry to a row of mine_item_app_version_history, showing its
 * version label, shelf time and update log.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.AppVersionHistoryBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class AppVersionHistoryAdapter
        extends BaseQuickAdapter<AppVersionHistoryBean.DataBean.ListBean, BaseViewHolder> {

    public AppVersionHistoryAdapter(List<AppVersionHistoryBean.DataBean.ListBean> data) {
        super(R.layout.mine_item_app_version_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppVersionHistoryBean.DataBean.ListBean item) {
        // The version is prefixed with "版本号：V", so 2.1.0 is shown as "版本号：V2.1.0".
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_version_name), String.format("版本号：V%s", item.getVersion()));
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_update_time), item.getShelf_time());
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_version_info), item.getUpdate_log());
    }
}
