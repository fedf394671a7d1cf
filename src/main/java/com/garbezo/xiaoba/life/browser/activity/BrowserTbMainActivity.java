/*
 * Loads a web page through the router's browser service in a layout with a bottom back bar.
 * onViewCreated sets up the title bar, pads the root layout by the status bar height, wires the
 * back bar's click to onClick, attaches the page and loads the url, adding a token for app hosts.
 * The back bar becomes visible once a page finishes loading. Tapping it, or the title bar's left
 * container, finishes the activity.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;

public class BrowserTbMainActivity extends AbstractTitleBarActivity implements IBrowserService.Callback {
    // 网页地址
    String url;

    // 是否显示标题
    boolean showTitle = false;

    boolean changeTitle = true;

    // 指定标题内容
    String titleText;

    boolean showClose = false;

    private IBrowserService.Business business;
    private LinearLayout llBrowserAll;
    /**
     * Bottom back bar, made visible by onPageFinished.
     */
    private LinearLayout browserTakingBack;


    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_taobao_entrance;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills url and the title flags from Intent extras, which onViewCreated then reads.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View rootView) {
        LogUtils.e("url="+url+",show_title="+showTitle);
        if (showTitle) {
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if (showClose) {
                showRightIcon(R.mipmap.common_close_icon);
            }
        } else {// 不显示标题栏
            hideTitleBar();
        }
        // 1.1 创建Activity时，创建WebView实例
        Router router = Router.getInstance();
        IBrowserService browserService = (IBrowserService) router.getService(RouterService.BROWSER);
        // Without the service no views are wired and business stays null. onBackPressed handles
        // that case.
        if (browserService != null) {
            // 1.2 WebView 创建动作
            ViewGroup container = rootView.findViewById(R.id.fl_browser_content);
            //淘宝底部控件
            llBrowserAll = (LinearLayout) rootView.findViewById(R.id.ll_browser_all);
            browserTakingBack = (LinearLayout) rootView.findViewById(R.id.browser_taking_back);
            //因为全屏 所以的获取状态栏的方法
            llBrowserAll.setPadding(0,BarUtils.getStatusBarHeight(),0,0);
            //淘宝底部的事件监听

            browserTakingBack.setOnClickListener(this);
            business = browserService.attachWebPage(activity, container);
            business.setCallback(BrowserTbMainActivity.this);

            // 1.3 绑定容器 + 添加到Activity + 设置设置（必须处理事件） + 加载页面
            if (TextUtils.isEmpty(url)) {
                // An empty or null url loads a blank page.
                url = "about:blank";
            } else {
                // Only URLs that ServerUrl.isAppHost accepts get the token, joined with & when a
                // query is already present and with ? otherwise. The progress colour is fixed to
                // transparent whatever the extras say.
                if (!ServerUrl.isAppHost(url)) {
                    // 其他域名的页面原样加载，不带token
                } else if (url.contains("?")) {
                    url = url + "&token=" + TokenUtils.obtainAuthorization();
                } else {
                    url = url + "?token=" + TokenUtils.obtainAuthorization();
                }
            }
            // 默认设置 , 使用Native的状态栏 , 就显示为透明
            business.readyGo(url, Color.TRANSPARENT, true);
        } else {
            LogUtils.w("browser service not exists");
        }
    }


    @Override // 1.4  onBackPressed
    public void onBackPressed() {
        // Page history is used up first. The activity closes only when goBack returns false or no
        // page exists.
        if (business == null || !business.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onMorePressed() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first. Then both the bottom back bar and the title bar's left
        // container finish the activity.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.browser_taking_back) {
            finish();
        }
        if (id == R.id.ll_title_bar_left_container) {
            finish();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        if (url.startsWith("xblife://")){
            return UIRouterUtils.openRouterUri(this, url);
        }
        return false;
    }

    @Override
    public void onPageStarted(String url, Bitmap bitmap) {

    }

    @Override
    public void onPageFinished(String s) {
        // 页面请求结束后显示
        browserTakingBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onReceivedError(int i, String s, String s1) {

    }
    @Override
    public void onReceivedTitle(String title) {
        if (showTitle && changeTitle) {
            // Titles containing mall.example are not shown, so the title bar keeps its earlier
            // text.
            if (title.contains("mall.example")) return;

            changeTitleText(title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
