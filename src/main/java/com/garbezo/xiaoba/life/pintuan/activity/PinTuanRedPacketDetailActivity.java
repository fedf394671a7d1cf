/*
 * Asset-detail screen that only supplies its layout to BaseGroupAssetsActivity; its view, listener
 * and data hooks do nothing.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import com.garbezo.xiaoba.life.pintuan.R;

public class PinTuanRedPacketDetailActivity extends BaseGroupAssetsActivity{

    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_activity_group_coins_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
