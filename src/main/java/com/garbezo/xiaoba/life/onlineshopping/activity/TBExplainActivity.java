/*
 * Shows an authorization explanation page before opening the shopping site in the in-app browser.
 * The target url is injected by the router before the view is built, and initView hides the title
 * bar and loads a fixed HTML5 agreement page into a container. Declining just closes the activity.
 * Accepting passes url and some display flags in a Bundle to the browser route, then closes this
 * screen so it does not return on back.
 */
package com.garbezo.xiaoba.life.onlineshopping.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.BrowserServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

/**
 * 京东/淘宝授权说明
 *
 */
public class TBExplainActivity extends AbstractTitleBarActivity {

  String url;

  @Override
  protected void onCreateViewBefore() {
    UIRouterUtils.autowire(this);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.onlineshopping_activity_jingdong_explain;
  }

  @Override
  protected void initView() {
    hideTitleBar();
    findViewById(R.id.rl_title_bar_root).setVisibility(View.GONE);
    ViewGroup fl_state_container = findViewById(R.id.fl_jd_explain_content);
    BrowserServiceUtils.loadWebPage(this, fl_state_container, Html5Url.THREE_TAOBAO_AGGREMENT);
  }

  @Override
  protected void initEvent() {
    addClickListener(R.id.tv_jd_explain_no, R.id.tv_jd_explain_yes);
  }

  @Override
  protected void initData() {

  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    // Fast repeated taps are ignored, so one accept cannot open the browser route twice.
    if (MyCommonUtils.isFastDoubleClick()) {
      return;
    }
    int id = v.getId();
    if (id == R.id.tv_jd_explain_no) {
      finish();
    } else if (id == R.id.tv_jd_explain_yes) {
      Bundle bundle = new Bundle();
      bundle.putString("url", url);
      bundle.putBoolean("show_title", false);
      bundle.putBoolean("change_title", true);
      bundle.putString("title_text", "淘宝商城");
      bundle.putBoolean("change_statusBar", true);
      UIRouterUtils.openRouterUri(this, "xblife://browser/index/taobao", bundle);
      finish();
    }
  }
}
