/*
 * Opens the page without the app's token: needAddToken is cleared after the base
 * onCreateViewBefore has run, so it replaces whatever that step set.
 */
package com.garbezo.xiaoba.life.browser.activity;

/**
 * 医药健康H5（合作方页面通过 nplusapp.goOrderPage 打开的订单页）。页面属于合作方，地址不拼接本应用的 token。
 */
public class BrowserMedicalActivity extends BrowserActivity {

    @Override
    protected void onCreateViewBefore() {
        super.onCreateViewBefore();
        needAddToken = false;
    }
}
