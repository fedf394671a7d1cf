/*
 * Screen for transferring red packets in: it only hands its own layout resource to the base
 * group-assets activity.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import com.garbezo.xiaoba.life.pintuan.R;

/**
 * 红包转入/转移
 */

public class PinTuanRedPacketTransferActivity extends BaseGroupAssetsActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_activity_group_coin_transfer;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {

    }


    @Override
    public void initListener() {

    }

}
