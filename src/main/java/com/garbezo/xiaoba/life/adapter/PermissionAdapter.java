/*
 * Lists permission entries as rows of icon, title and description, all bound in convert straight
 * from the bean getters.
 */
package com.garbezo.xiaoba.life.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.PermissionBean;
import com.garbezo.xiaoba.life.common.R;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {

    public PermissionAdapter(Context mContext, List<PermissionBean> data) {
        super(R.layout.common_item_permission_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionBean item) {
        // getPer_icon must return a drawable resource id, since it is passed to setImageResource.
        helper.setImageResource(R.id.iv_icon,item.getPer_icon())
                .setText(R.id.tv_title,item.getPer_title())
                .setText(R.id.tv_content,item.getPer_content());
    }
}
