/*
 * Shows a full-screen web page: it creates a WebView at runtime, exposes a JavaScript bridge named
 * nplusapp, loads the url from the Intent, and routes every navigation through its own client. On
 * the event bus it listens for a city choice, which rewrites query parameters of the current page
 * and reloads it, and for a common event that closes the screen. The order matters:
 * onCreateViewBefore autowires the fields, initView builds the WebView and subscribes, and
 * onDestroy unsubscribes both listeners before destroying the WebView.
 */
package com.garbezo.xiaoba.life.browser.activity;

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
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class BrowserGameActivity extends AbstractTitleBarActivity implements EventListener<CityChooseEvent> {

    /**
     * Created in initView, not inflated; onBackPressed tolerates null, but onEvent and onDestroy
     * assume it exists.
     */
    private WebView mWebView;
    /**
     * Filled by autowiring before initView, which loads it as the first page.
     */
    String mUrl;
    /**
     * Sent as the Referer header when a payment page loads, then replaced by that page's url;
     * onResume restores the initial value.
     */
    String referer = "http://www.shandw.com";
    private ViewGroup mViewParent;
    /**
     * By default the bar is hidden, the title follows the page, there is no close icon and no
     * status-bar padding; extras can override each of these.
     */
    boolean showTitle = false;
    boolean changeTitle = true;
    boolean showClose = false;
    boolean changeStatusBar = false;
    String titleText;
    private LinearLayout llLayoutAll;
    private MultipleStateLayout multipleStateLayout;//多状态切换

    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_x5_game;
    }

    @Override
    protected void onCreateViewBefore() {
        // Must run before initView so the flags are read with their Intent values.
        UIRouterUtils.autowire(this);
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }

    /**
     * Holds the url built by the city handler; it is reset at the start of each event, so an
     * unhandled back code leaves nothing to load.
     */
    private String suffix_url="";
    @Override
    protected void initView() {
        super.initView();
        EventManager.getInstance().subscribe(CityChooseEvent.class, this);
        EventManager.getInstance().subscribe(CommonEvent.class, commonEventEventListener);
        if (showTitle) {
            // An empty or null titleText shows a loading placeholder until onReceivedTitle
            // replaces it.
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if (showClose) {
                showRightIcon(R.mipmap.common_close_icon);
            }
        } else {
            hideTitleBar();
        }
        llLayoutAll = (LinearLayout) findViewById(R.id.ll_layout_all);
        multipleStateLayout = (MultipleStateLayout) findViewById(R.id.multiple_stateLayout);
        mViewParent = (ViewGroup) findViewById(R.id.fl_content);
        if (changeStatusBar) {
            // Pads the whole layout by the status bar height so content starts below that area.
            llLayoutAll.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
        // Built in code with a null attribute set and sized to fill the fl_content container.
        mWebView = new WebView(this, null);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Loads mUrl at its end, so the settings, clients and bridge are in place before the first
        // request.
        initWebSetting();
    }

    private void initWebSetting() {
        mWebView.setWebViewClient(new CustomWebViewClient());
        mWebView.setWebChromeClient(new CustomWebChromeClient());
        WebSettings settings = mWebView.getSettings();

        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setTextZoom(100);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);

        // 网络缓存
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);


        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);

        // App cache, database and geolocation stores go in private per-app directories (getDir
        // mode 0).
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(this.getDir("app_cache", 0).getPath());
        settings.setDatabasePath(this.getDir("data_base", 0).getPath());
        settings.setGeolocationDatabasePath(this.getDir("geo_location", 0).getPath());

        if (NetworkUtils.isNetworkOk(activity)) {
            // 有网，不使用缓存
            settings.setCacheMode(2);
        } else {
            // 没网，按默认方式加载
            settings.setCacheMode(-1);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets http subresources load on https pages; it is only set on API
            // 21 and above.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Page scripts reach CustomJsBridgeAction as window.nplusapp.
        mWebView.addJavascriptInterface(new CustomJsBridgeAction(activity), "nplusapp");
        mWebView.loadUrl(mUrl);

    }


    /**
     * Keeps navigation inside this activity: http(s) urls load in the same WebView, and other
     * schemes go to external apps.
     */
    private class CustomWebViewClient extends WebViewClient {

        /**
         * Empty, so page completion has no effect on the title bar or the state layout.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            LogUtils.e("网址的url======>" + url);
            // 微信支付页面需带上Referer请求头
            if (url.contains("https://wx.tenpay.com")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", referer);
                webView.loadUrl(url, extraHeaders);
                referer = url;
                return true;
            }
            // Any non-empty url goes to handleUrl, and returning true cancels the default
            // navigation.
            if (!TextUtils.isEmpty(url)) {
                handleUrl(webView, url);
                return true;
            } else {
                // An empty url is passed to loadUrl unchanged, and true is still returned.
                webView.loadUrl(url);
                return true;
            }

        }

        //新接口，替代上一个shouldOverrideUrlLoading
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            // Below API 21 this returns false, so the WebView loads the request itself without the
            // checks above.
            if (Build.VERSION.SDK_INT >= 21) {
                String url = request.getUrl().toString();
                return shouldOverrideUrlLoading(view, url);
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling stops any load whose certificate fails validation instead of proceeding.
            sslErrorHandler.cancel();
        }
    }


    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // A page title replaces the bar text only when the bar is shown and change_title was
            // not turned off.
            if (showTitle && changeTitle) {
                changeTitleText(title);
            }
            super.onReceivedTitle(webView, title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen restarts the Referer chain from its initial value.
        referer = "http://www.shandw.com";
    }

    @Override
    public void onBackPressed() {
        // Walks back through WebView history first; the activity closes only when there is nothing
        // to go back to.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }

    }

    @Override
    public void onMorePressed() {
        // The right-side icon, shown as a close icon when showClose is set, ends the activity.
        finish();
    }

    private void handleUrl(WebView webView, String url) {
        // A prefix check, so both http and https stay in the WebView.
        if (url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            LogUtils.d("处理非http/https协议");
            // Other schemes open through ACTION_VIEW in a new task; if no app handles the scheme,
            // the failure is logged and the page stays as it is.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUiUtils.getActivityFromView(webView).startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtils.w(e);
            }
        }
    }


    /**
     * 通用触发
     */
    private EventListener<CommonEvent> commonEventEventListener = new EventListener<CommonEvent>() {
        @Override
        public void onEvent(CommonEvent commonEvent) {
            if (commonEvent == null) {
                return;
            }
            // Only the THREE_AIR_WEBVIEW type closes this screen; other common events are ignored.
            if (EventType.THREE_AIR_WEBVIEW == commonEvent.getType()) {
                finish();
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both listeners are removed before the WebView is destroyed, so later events do not call
        // into the destroyed view.
        EventManager.getInstance().unsubscribe(this);
        EventManager.getInstance().unsubscribe(commonEventEventListener);
        mWebView.destroy();
    }

    /**
     * Rewrites the city parameters of the current page and reloads it. Back code 1001 edits
     * city1/character1 and 1002 edits city2/character2; if the url lacks the parameter name, both
     * pairs are appended with '&'. For example, page p?a=1 with code 1001, name X and code C
     * becomes p?a=1&city1=X&character1=C. An empty chosen name or any other back code leaves the
     * page unchanged.
     */
    @Override
    public void onEvent(CityChooseEvent bean) {
        try {
            suffix_url = "";
            String url = mWebView.getUrl();
            if (TextUtils.isEmpty( bean.getBean().getName())){
                return;
            }
            if (bean.getBean().getBack_code()==1001){
                if (url.contains("city1")) {
                    String s1 = replaceAccessToken(url, "city1", bean.getBean().getName());
                    suffix_url = replaceAccessToken(s1, "character1", bean.getBean().getCode());
                }else {
                    suffix_url = url+"&city1="+bean.getBean().getName()+"&character1="+bean.getBean().getCode();
                }
            }

            if (bean.getBean().getBack_code()==1002){
                if (url.contains("city2")) {
                    String s1 = replaceAccessToken(url, "city2", bean.getBean().getName());
                    suffix_url = replaceAccessToken(s1, "character2", bean.getBean().getCode());
                }else {
                    suffix_url = url+"&city2="+bean.getBean().getName()+"&character2="+bean.getBean().getCode();
                }
            }
            if (TextUtils.isEmpty(suffix_url)) {
                return;
            }
            // History is cleared so Back does not return to the url with the previous city.
            mWebView.clearHistory();
            mWebView.loadUrl(suffix_url);
        }catch (Exception e){
            e.printStackTrace();
            // Any exception while building or loading the url shows a failure state, and its
            // button closes the activity.
            if (multipleStateLayout != null) {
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
     * Replaces the value after the first key= with newValue, up to the next & or the end of the
     * string. For example, x?city1=A&character1=B with key city1 and value Z gives
     * x?city1=Z&character1=B. A blank input or value, or a missing key=, returns the input
     * unchanged.
     */
    public static String replaceAccessToken(String infoParams, String key, String newValue) {
        if (StringUtils.isNotBlank(infoParams) && StringUtils.isNotBlank(newValue)) {
            int begin = infoParams.indexOf(key + "=");
            if (begin != -1) {
                StringBuilder sb = new StringBuilder();
                sb.append(infoParams.substring(0, begin));
                sb.append(key + "=");
                sb.append(newValue);
                // Searching from begin finds the & that ends this parameter; if there is none, the
                // old value ran to the end and is dropped.
                int end = infoParams.indexOf("&", begin);
                if (end != -1) {
                    sb.append(infoParams.substring(end));
                }
                infoParams = sb.toString();
            }
        }

        return infoParams;

    }
}
