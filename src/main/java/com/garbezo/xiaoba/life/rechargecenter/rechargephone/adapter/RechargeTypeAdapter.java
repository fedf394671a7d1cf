/*
 * Adapter for the recharge type entries; each row shows an icon and a text label taken from a
 * RechargeTypeBean.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.bean.RechargeTypeBean;

import java.util.ArrayList;

public class RechargeTypeAdapter extends BaseQuickAdapter<RechargeTypeBean, BaseViewHolder> {

    public RechargeTypeAdapter() {
        super(R.layout.rechargecenter_adapter_phone_type, new ArrayList<RechargeTypeBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeTypeBean item) {
        // getIcon is used as a drawable resource id, not a URL.
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        helper.setText(R.id.tv_text, item.getText());
    }
}
