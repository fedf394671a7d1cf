/*
 * Hosts an H5 page in a browser-service web view, much like BrowserAirActivity, but without city
 * events. The activity is itself the CommonEvent listener and closes on THREE_AIR_WEBVIEW.
 * onCreateViewBefore autowires url and the title flags. onViewCreated builds the title bar,
 * attaches the page, adds a token for app-host URLs and loads the result. An OK result for request
 * 1001 reloads that same url.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 主要用于H5页面
 */
public class BrowserAirOrderActivity extends AbstractTitleBarActivity implements IBrowserService.Callback, EventListener<CommonEvent> {
    String url;

    boolean showTitle = false;

    String titleText;

    boolean changeTitle = true;

    boolean showClose = false;

    private WebView webView;
    private IBrowserService.Business business;

    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_entrance;
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        if(commonEvent == null) return;
        if (EventType.THREE_AIR_WEBVIEW == commonEvent.getType()) {
            finish();
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        // Paired with the unsubscribe in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        if (showTitle) {
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if (showClose)
                showRightIcon(R.mipmap.common_close_icon);
        } else
            hideTitleBar();

        Object browserService = Router.getInstance().getService(RouterService.BROWSER);
        if (browserService != null) {
            IBrowserService service = (IBrowserService) browserService;
            ViewGroup group = contentView.findViewById(R.id.fl_browser_content);
            business = service.attachWebPage(activity, group);
            business.setCallback(this);
            webView = business.getWebView();
            if (TextUtils.isEmpty(url)) {
                // readyGo below runs in both branches, so an empty url loads about:blank.
                url = "about:blank";
            } else {
                if (!ServerUrl.isAppHost(url)) {
                    // 其他域名的页面原样加载，不带token
                } else if (url.contains("?")) {
                    // Example: "h/p?id=3" becomes "h/p?id=3&token=T", and "h/p" becomes
                    // "h/p?token=T".
                    url = url + "&token=" + TokenUtils.obtainAuthorization();
                } else {
                    url = url + "?token=" + TokenUtils.obtainAuthorization();
                }
            }
            business.readyGo(url, 0, true);
        } else {
            LogUtils.w("browser service not exists");
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only if business is null or goBack returns false.
        if (business == null || !business.goBack())
            super.onBackPressed();
    }

    @Override
    public void onMorePressed() {
        finish();
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        //拦截处理自定义URI格式
        if (url.startsWith("xblife://")) {
            // Custom-scheme links go to the router, and its return value becomes the override
            // decision.
            return UIRouterUtils.openRouterUri(this, url);
        }
        return false;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {
        // Each finished non-empty page clears the back history.
        if (!TextUtils.isEmpty(url))
            webView.clearHistory();
    }

    @Override
    public void onReceivedTitle(String title) {
        if (showTitle && changeTitle) {
            changeTitleText(title);
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    protected void onCreateViewBefore() {
        // Autowires the url, title and flag fields from the intent for this activity.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onDestroy() {
        EventManager.getInstance().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent stops here even when resultCode is RESULT_OK.
        if (data == null) return;
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // webView is null if the browser service was missing. url here already includes any
            // appended token.
            if (webView != null)
                webView.loadUrl(url);
        }
    }
}
