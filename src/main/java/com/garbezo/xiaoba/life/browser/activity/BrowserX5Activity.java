/*
 * Shows a web page in a WebView that it creates itself. initView reads the autowired flags to set
 * up the title bar, status-bar padding and back button, then adds the WebView and calls
 * initWebSetting. initWebSetting sets the clients and settings, registers the JavaScript bridge
 * and loads the url. CustomWebViewClient sends every non-empty link through handleUrl, which keeps
 * http(s) links in the view and hands other schemes to the system. CustomWebChromeClient updates
 * the title and switches the state layout between loading and success, and onDestroy detaches and
 * destroys the view.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.browser.web.CustomJsBridgeAction;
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

public class BrowserX5Activity extends AbstractTitleBarActivity {
    /**
     * Created in initView and set to null in onDestroy, which is why onBackPressed checks for
     * null.
     */
    private WebView mWebView;
    private ProgressBar mPageLoadingProgressBar;
    /**
     * 标题栏补丁区域 需要设置全屏效果
     */
    private LinearLayout llLayoutAll;
    /**
     * Switched to loading on the first progress value below 100 and to success at 100. Its tag
     * records that loading has already been shown.
     */
    private MultipleStateLayout multipleStateLayout;
    // webview 容器
    private ViewGroup mViewParent;
    /**
     * 网页地址
     */
    String url;

    /**
     * 是否显示标题
     */
    boolean showTitle = false;

    boolean changeTitle = true;

    /**
     * 指定标题内容
     */
    String titleText;

    boolean showClose = false;
    //是否改变顶部状态栏
    boolean changeStatusBar = false;
    //默认不显示返回
    boolean showBack = false;
    //添加webviw请求url的是否 默认添加
    boolean needAddToken = true;

    /**
     * Visible only when showBack is set. Clicking it finishes the activity.
     */
    private View back_layout;

    @Override
    protected void onCreateViewBefore() {
        // Fills the flags below from Intent extras. initView reads them, so they must be set
        // first.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_x5_entrance;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
    }

    @Override
    protected void initView() {
        super.initView();

        if (showTitle) {
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if (showClose) {
                showRightIcon(R.mipmap.common_close_icon);
            }
        } else {// 不显示标题栏
            hideTitleBar();
        }
        //1、所在的总布局
        llLayoutAll = (LinearLayout) findViewById(R.id.ll_layout_all);
        multipleStateLayout = (MultipleStateLayout) findViewById(R.id.multiple_stateLayout);
        //2、mViewParent 放置webview
        mViewParent = (ViewGroup) findViewById(R.id.fl_content);
        // 3、mWebView
        back_layout = (View) findViewById(R.id.back_layout);
        // Pads the whole layout by the status bar height so content sits below the status bar.
        if (changeStatusBar) {
            //添加全面屏脑顶部的的状态栏
            llLayoutAll.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
        // The WebView is built in code and fills fl_content. initWebSetting must follow to attach
        // the clients and load the page.
        mWebView = new WebView(this, null);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        initWebSetting();
        if (showBack) {
            back_layout.setVisibility(View.VISIBLE);
        } else {
            back_layout.setVisibility(View.GONE);
        }
        //监听后退的按钮
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private void initProgressBar() {
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progress_horizontal);

        mPageLoadingProgressBar.setMax(100);
        Drawable drawable = getResources().getDrawable(
                R.drawable.browser_progressbar_color);
        mPageLoadingProgressBar.setProgressDrawable(drawable);
    }

    private void initWebSetting() {
        mWebView.setWebViewClient(new CustomWebViewClient());
        mWebView.setWebChromeClient(new CustomWebChromeClient());
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setTextZoom(100);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // Cache, database and geolocation storage each use a private app directory (mode 0).
        webSetting.setAppCachePath(this.getDir("app_cache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("data_base", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geo_location", 0)
                .getPath());
        // Mixed-content mode exists only from Lollipop, hence the version check. Compatibility
        // mode lets some http subresources load on https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Exposes CustomJsBridgeAction to page scripts under the name AndroidToast. It is only
        // reachable because JavaScript is enabled above.
        mWebView.addJavascriptInterface(new CustomJsBridgeAction(activity),
                "AndroidToast");

        System.out.println("====url:" + url);
        // An empty or null url becomes about:blank.
        if (TextUtils.isEmpty(url)) {
            //如果没有加并且默认为空
            url = "about:blank";
        } else {
            //默认给本应用域名的页面添加token
            if (needAddToken && ServerUrl.isAppHost(url)) {
                if (url.contains("?")) {
                    url = url + "&token=" + TokenUtils.obtainAuthorization();
                } else {
                    url = url + "?token=" + TokenUtils.obtainAuthorization();
                }
            }
        }
        mWebView.loadUrl(url);
        // createInstance is called before getInstance so the manager exists when sync runs.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();// 初始Cookie
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history first and finishes only when there is none.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
    }

    /**
     * 处理非http/https请求
     */
    private void handleUrl(WebView webView, String url) {
        // Any url starting with "http", which covers https, loads in the same view. Other schemes
        // go to an ACTION_VIEW Intent.
        if (url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            LogUtils.d("处理非http/https协议");
            // If no app handles the scheme, the ActivityNotFoundException is only logged and the
            // page stays where it is.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUiUtils.getActivityFromView(webView)
                        .startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                LogUtils.w(ex);
            }
        }
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every non-empty url goes to handleUrl and is reported as overridden, so the WebView
            // never loads it by itself. handleUrl loads http(s) urls explicitly.
            if (!TextUtils.isEmpty(url)) {
                handleUrl(view, url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView,
                                                WebResourceRequest request) {
            // The request-based callback delegates to the string version. request.getUrl needs
            // Lollipop, and older versions return false so the view loads normally.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return this.shouldOverrideUrlLoading(webView, request.getUrl()
                        .toString());
            } else {
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @Override
        public void onReceivedSslError(WebView webView,
                                       SslErrorHandler sslErrorHandler, SslError sslError) { // 网页证书出现问题时停止加载
            // Cancelling stops the load whenever the certificate check fails, instead of
            // proceeding.
            sslErrorHandler.cancel();
        }
    }

    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // The title bar follows the page title only when both showTitle and changeTitle are
            // true.
            if (showTitle && changeTitle) {
                changeTitleText(title);
            }
            super.onReceivedTitle(webView, title);
        }

        @Override
        public void onProgressChanged(WebView webView, final int newProgress) {
            // Progress updates are posted to the UI thread before the state layout is touched.
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // At 100 the success state shows. Below 100 the loading view shows only once,
                    // because setting the tag to 0 makes getTag non-null for every later call. For
                    // example, progress 10, 50, 100 shows loading at 10 and success at 100.
                    if (newProgress == 100) {
                        if (multipleStateLayout != null) {
                            multipleStateLayout.showSuccess();
                        }
                    } else {
                        if (multipleStateLayout != null && multipleStateLayout.getTag() == null) {
                            multipleStateLayout.setTag(0);
                            multipleStateLayout.showLoading("加载中");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onDestroy() {
        // Removes the view from its parent before destroying it, then clears the field so
        // onBackPressed sees null.
        if (mWebView != null) {
            if (mViewParent != null) {
                mViewParent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

}
