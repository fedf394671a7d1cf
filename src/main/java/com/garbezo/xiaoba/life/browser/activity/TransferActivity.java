/*
 * Forwards to a goods detail screen and then closes itself. goodsId is filled by autowiring in
 * onCreateViewBefore; onCreate opens the detail with "0" and that id, then finishes at once.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.os.Bundle;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;

/**
 * 中转类
 */
public class TransferActivity extends BaseActivity {

    String goodsId;

    @Override
    protected void onCreateViewBefore() {
        //UI注册路由必须,Autowired注解需要
        UIRouterUtils.autowire(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // goodsId is passed as is, so it is null when the intent lacked "goods_id".
        MyRouterUtils.openGoodsDetail(this, "0", goodsId);
        finish();

    }


    @Override
    protected int getLayoutRes() {
        return 0;
    }

}
