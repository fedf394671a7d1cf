/*
 * Shows a web page in a WebView built at runtime, adds a token and timestamp to URLs of the app's
 * own hosts, and reloads the page with new city parameters when a CityChooseEvent arrives. The
 * router fills the launch fields in onCreateViewBefore, before initView reads them to set up the
 * title bar, the status-bar padding and the WebView. initView subscribes two listeners on the
 * EventManager, one for city choices and one that closes the page on a CommonEvent, and onDestroy
 * unsubscribes both and destroys the WebView. CustomWebViewClient routes links, and
 * CustomWebChromeClient drives the title and the loading state of multipleStateLayout.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.browser.web.CustomJsBridgeAction;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CityChooseEvent;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.apache.commons.lang3.StringUtils;
import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 飞机购票网页
 */
public class BrowserAirX5Activity extends AbstractTitleBarActivity implements EventListener<CityChooseEvent> {

    /**
     * Page to open, set from the "url" extra and then rewritten in initWebSetting with token and
     * timestamp, or replaced by about:blank when empty.
     */
    String url;

    /**
     * When false the title bar is hidden, so neither the close icon nor page titles are shown.
     */
    boolean showTitle = false;

    /**
     * Takes effect only together with showTitle; lets each page's own title replace the title bar
     * text.
     */
    boolean changeTitle = true;

    String titleText;

    boolean showClose = false;

    boolean changeStatusBar = false;

    private LinearLayout llLayoutAll;
    private MultipleStateLayout multipleStateLayout;
    private ViewGroup mViewParent;
    private WebView mWebView;

    /**
     * URL built by the last CityChooseEvent; reset to empty at the start of every event so a back
     * code other than 1001 or 1002 loads nothing.
     */
    private String suffix_url = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_x5_entrance;
    }

    @Override
    protected void onCreateViewBefore() {
        // Must run before initView so the launch fields hold the Intent's values rather than the
        // declared defaults.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
    }

    @Override
    protected void initView() {
        super.initView();
        // The activity itself listens for city picks; CommonEvent needs a separate listener field
        // because a class cannot implement EventListener twice with different type arguments.
        EventManager.getInstance().subscribe(CityChooseEvent.class, this);

        EventManager.getInstance().subscribe(CommonEvent.class, commonEventEventListener);

        if (showTitle) {
            // Until a page title arrives, the bar shows a loading placeholder when no title_text
            // was passed.
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if (showClose) {
                showRightIcon(R.mipmap.common_close_icon);
            }
        } else {
            hideTitleBar();
        }

        llLayoutAll = findViewById(R.id.ll_layout_all);
        multipleStateLayout = findViewById(R.id.multiple_stateLayout);
        mViewParent = findViewById(R.id.fl_content);
        // Moves the content below the status bar by the bar's height when change_statusBar was
        // requested.
        if (changeStatusBar)
            llLayoutAll.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // The WebView is created in code and added to fl_content with MATCH_PARENT (-1) for width
        // and height.
        mWebView = new WebView(this, null);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));

        // Must follow the WebView's creation, since initWebSetting configures it and starts the
        // first load.
        initWebSetting();
    }

    /**
     * Closes the page on a THREE_AIR_WEBVIEW CommonEvent; null events and other types are ignored.
     */
    private EventListener<CommonEvent> commonEventEventListener = new EventListener<CommonEvent>() {
        @Override
        public void onEvent(CommonEvent commonEvent) {
            if (null == commonEvent) {
                return;
            }
            switch (commonEvent.getType()) {
                // 关闭页面
                case EventType.THREE_AIR_WEBVIEW:
                    finish();
                    break;
            }
        }
    };
    /**
     * Replaces the value after the first "keyName=" in sourceUrl with keyValue, keeping everything
     * from the next "&" on. Blank sourceUrl or keyValue, or a missing key, return sourceUrl
     * unchanged. Example: "a?city1=x&b=2" with city1 and "y" gives "a?city1=y&b=2"; with no later
     * "&" the rest is dropped, so "a?city1=x" gives "a?city1=y".
     */
    public static String replaceAccessToken(String sourceUrl, String keyName, String keyValue) {
        if (StringUtils.isNotBlank(sourceUrl)) {
            if (StringUtils.isNotBlank(keyValue)) {
                int startIndex = sourceUrl.indexOf(keyName + "=");
                if (startIndex != -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(sourceUrl.substring(0, startIndex)).append(keyName + "=").append(keyValue);
                    // The search for "&" starts at the key, so parameters before it do not end the
                    // value.
                    int endIndex = sourceUrl.indexOf("&", startIndex);
                    if (endIndex != -1) {
                        sb.append(sourceUrl.substring(endIndex));
                    }
                    sourceUrl = sb.toString();
                }
            }
        }
        return sourceUrl;
    }

    private void initWebSetting() {
        // Both clients are set before loadUrl below so the first page already goes through them.
        mWebView.setWebViewClient(new CustomWebViewClient());
        mWebView.setWebChromeClient(new CustomWebChromeClient());
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setTextZoom(100);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportMultipleWindows(false);

        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the application cache size without a practical limit.
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        // Mode 0 is MODE_PRIVATE; getDir creates the directory if needed, so each store gets its
        // own private folder.
        mWebSettings.setAppCachePath(this.getDir("app_cache", 0).getPath());// 设置应用缓存路径
        mWebSettings.setDatabasePath(this.getDir("data_base", 0).getPath());// 设置数据库保存路径
        mWebSettings.setGeolocationDatabasePath(this.getDir("geo_location", 0).getPath());// 设置定位数据库保存路径

        // 5.0+开启混合模式
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Page scripts reach CustomJsBridgeAction through the JavaScript name AndroidToast, which
        // needs JavaScript enabled above.
        mWebView.addJavascriptInterface(new CustomJsBridgeAction(activity), "AndroidToast");

        // Seconds since the epoch, sent as the timestamp parameter next to the token.
        long timestamp = (System.currentTimeMillis() / 1000);
        if (TextUtils.isEmpty(url)) {
            url = "about:blank";
        } else if (ServerUrl.isAppHost(url)) {
            //本应用域名的页面拼接token
            if (url.contains("?")) {
                url = url + "&token=" + TokenUtils.obtainAuthorization() + "&timestamp=" + timestamp;
            } else {
                url = url + "?token=" + TokenUtils.obtainAuthorization() + "&timestamp=" + timestamp;
            }
        }
        mWebView.loadUrl(url);

        // Sets up the cookie sync manager for this context, then asks it to sync cookies.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Both listeners are removed first so no event reaches the page while it is torn down.
        EventManager.getInstance().unsubscribe(this);
        EventManager.getInstance().unsubscribe(commonEventEventListener);
        if (mWebView != null) {
            if (mViewParent != null) {
                // The WebView is detached before destroy, and the field is nulled so onBackPressed
                // and onActivityResult skip it afterwards.
                mViewParent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Back goes to a previous page only while the WebView still has history; onPageFinished
        // clears it after each load and onEvent clears it before a city reload.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onMorePressed() {
        // Finishes the page outright, without stepping back through WebView history.
        finish();
    }

    @Override
    public void onEvent(CityChooseEvent cityChooseEvent) {
        try {
            suffix_url = "";
            // Any exception here, such as a null current URL or bean, is caught below and shows
            // the failure state.
            String currentUrl = mWebView.getUrl();
            if (TextUtils.isEmpty(cityChooseEvent.getBean().getName())) {
                return;
            }
            if (cityChooseEvent.getBean().getBack_code() == 1001) {
                if (currentUrl.contains("city1")) {
                    // 出发地
                    suffix_url = replaceAccessToken(currentUrl, "city1", cityChooseEvent.getBean().getName());
                    // The second replacement works on the result of the first, so both the city
                    // name and its code change.
                    suffix_url = replaceAccessToken(suffix_url, "character1", cityChooseEvent.getBean().getCode());
                } else {
                    suffix_url = currentUrl + "&city1=" + cityChooseEvent.getBean().getName() + "&character1=" + cityChooseEvent.getBean().getCode();
                }
            }
            if (cityChooseEvent.getBean().getBack_code() == 1002) {
                if (currentUrl.contains("city2")) {
                    // 目的地
                    suffix_url = replaceAccessToken(currentUrl, "city2", cityChooseEvent.getBean().getName());
                    suffix_url = replaceAccessToken(suffix_url, "character2", cityChooseEvent.getBean().getCode());
                } else {
                    suffix_url = currentUrl + "&city2=" + cityChooseEvent.getBean().getName() + "&character2=" + cityChooseEvent.getBean().getCode();
                }
            }
            if (TextUtils.isEmpty(suffix_url)) {
                return;
            }
            // History is cleared so back does not return to the page with the earlier city.
            mWebView.clearHistory();
            mWebView.loadUrl(suffix_url);
        } catch (Exception e) {
            e.printStackTrace();
            if (null != multipleStateLayout) {
                // The failure view's button callback finishes the activity.
                multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "数据加载失败", "网络或服务器延迟，请稍后再试", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                    @Override
                    public void onRouterClick() {
                        finish();

                    }
                });
            }
        }


    }


    /**
     * URLs starting with "http" load in the same WebView; other schemes go to an ACTION_VIEW
     * intent in a new task. When no app handles the scheme, ActivityNotFoundException is logged
     * and the page stays as it is.
     */
    private void handleUrl(WebView view, String url) {
        // 处理http/https协议
        if (url.startsWith("http")) {
            view.loadUrl(url);
            return;
        }

        // 处理非http/https协议
        LogUtils.d("处理非http/https协议");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Activity activity = AppUiUtils.getActivityFromView(view);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.w(e);
        }
    }


    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every non-empty URL goes through handleUrl and returns true, so the WebView never
            // loads it by itself.
            if (!TextUtils.isEmpty(url)) {
                handleUrl(view, url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On Lollipop and later the request's URL goes through the string overload; below
            // that, false lets the WebView load the page itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            } else {
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            //清除所有历史记录
            if (!TextUtils.isEmpty(s))
                mWebView.clearHistory();
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书无效时不继续加载
            sslErrorHandler.cancel();
        }
    }

    private class CustomWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            // The title follows the page only when both showTitle and changeTitle are set.
            if (showTitle) {
                //更改标题文字
                if (changeTitle) {
                    changeTitleText(s);
                }
            }
            super.onReceivedTitle(webView, s);
        }

        @Override
        public void onProgressChanged(WebView webView, final int progress) {
            super.onProgressChanged(webView, progress);
            // Posted to the UI thread because it changes multipleStateLayout.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Progress 100 shows the content. Below 100, loading is shown only while the
                    // tag is null; the tag is set to 0 and never cleared, so only the first load
                    // shows the loading state.
                    if (progress == 100) {
                        if (null != multipleStateLayout)
                            multipleStateLayout.showSuccess();
                    } else {
                        if (null != multipleStateLayout && multipleStateLayout.getTag() == null) {
                            multipleStateLayout.setTag(0);
                            multipleStateLayout.showLoading("加载中");
                        }
                    }
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored, even with RESULT_OK.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Request 1001 with RESULT_OK reloads url as prepared in initWebSetting, with the
            // token and timestamp added then.
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    if (null != mWebView) {
                        mWebView.loadUrl(url);
                    }
                }
                break;
            default:
                break;
        }
    }

}
