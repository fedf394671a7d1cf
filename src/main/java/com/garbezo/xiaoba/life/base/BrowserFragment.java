/*
 * Hosts a WebView inside a pull-to-refresh layout, with a JS bridge, an optional title bar, back
 * navigation and ad-block filtering of resource requests. initView builds the views, attaches the
 * bridge and progress bar, starts loading getUrl() and then installs the page and chrome clients.
 * Subclasses shape the page through the overridable hooks and get page events through the
 * protected callbacks. Each page start posts a timeout that page finish or error removes. The
 * hasError flag keeps the error screen and failure title through the onPageFinished that follows
 * an error, and notifyPageFinished clears it afterwards.
 */
package com.garbezo.xiaoba.life.base;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.WebBrowser;
import com.garbezo.xiaoba.life.utils.AdBlockUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * Subclasses must supply getUrl(); every other hook has a default.
 */
public abstract class BrowserFragment extends BaseFragment implements OnRefreshListener {

    protected WebBrowser browser;
    private SwipeToLoadLayout swipeToLoadLayout;
    private WebView webView;
    private View topBarView;
    private TextView titleView;
    private TextView backHintView;
    public ProgressBar mProgressBar;
    private View errorView;
    /**
     * Set only by onReceivedError and reset at the end of notifyPageFinished, so it lasts until
     * the next page finish or timeout.
     */
    private boolean hasError = false;
    /**
     * Holds the single pending load timeout; each page start replaces it.
     */
    private TimeoutRunnable timeoutRunnable;

    /**
     * 由子类返回链接给出的要加载的链接
     *
     * @return 要加载的链接
     */
    protected abstract String getUrl();

    /**
     * 由子类指定的要添加给JS调用的对象，对应"AndroidToast"
     *
     * @return jsBridge
     */
    protected Object getJsBridge() {
        // Returns a new BaseJsBridge bound to this fragment; initView registers it under the name
        // "AndroidToast".
        return new BaseJsBridge(BrowserFragment.this);
    }

    /**
     * 标题文字，为空则用h5的标题
     *
     * @return 标题, 不应为null
     */
    protected String getTitleText() {
        // An empty string hides the top bar, and changeTitle then fills the title view from the
        // page's title.
        return "";
    }

    /**
     * 返回按钮的文字
     *
     * @return 返回文字，不应为null
     */
    protected String getBackText() {
        // With an empty string, onBackPressed always goes straight to the activity, and the back
        // hint is never changed after a page finishes.
        return "";
    }

    /**
     * 是否可以下拉刷新
     *
     * @return 是否可以下拉刷新
     */
    protected boolean enableRefresh() {
        return false;
    }

    /**
     * 是否只加载白名单内的资源
     *
     * @return 只加载白名单内的资源
     */
    protected boolean onlyRequestUrlInWhiteList() {
        // When true, only whitelisted URLs load and all others are blocked; when false, only
        // blacklisted URLs are blocked.
        return false;
    }

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_browser, null);

        // 加载错误页面
        errorView = view.findViewById(R.id.browser_error);
        // INVISIBLE keeps the error view's layout space; only onReceivedError shows it.
        errorView.setVisibility(View.INVISIBLE);

        // 下拉刷新
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_refresh_widget);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Pull-to-refresh depends on the subclass, and load-more is always off.
        swipeToLoadLayout.setRefreshEnabled(enableRefresh());
        swipeToLoadLayout.setLoadMoreEnabled(false);

        // 浏览器
        webView = (WebView) view.findViewById(R.id.swipe_target);
        browser = WebBrowser.with(webView);
        // The bridge and progress view are attached before loadUrl, so the first load already uses
        // them.
        browser.addJsBridge("AndroidToast", getJsBridge());
        // mProgressBar is the same view that is passed to the browser as its progress view, found
        // by the same id.
        mProgressBar = (ProgressBar) view.findViewById(R.id.browser_progress);
        browser.progressView((ProgressBar) view.findViewById(R.id.browser_progress));
        browser.loadUrl(getUrl());

        // 标题栏
        topBarView = view.findViewById(R.id.browser_top_bar);
        titleView = (TextView) topBarView.findViewById(R.id.top_bar_title);
        String titleText;
        // A non-empty fixed title shows the bar with that text, and changeTitle will never replace
        // it.
        if (!TextUtils.isEmpty(titleText = getTitleText())) {
            topBarView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        } else {
            topBarView.setVisibility(View.GONE);
        }

        // 返回键
        backHintView = (TextView) topBarView.findViewById(R.id.top_bar_back_hint);
        backHintView.setText(getBackText());
        View backView = topBarView.findViewById(R.id.top_bar_back_container);
        // One listener is shared by the container, the arrow and the hint, so tapping any of them
        // runs onBackPressed.
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        backView.setOnClickListener(backListener);
        topBarView.findViewById(R.id.top_bar_back).setOnClickListener(backListener);
        topBarView.findViewById(R.id.top_bar_back_hint).setOnClickListener(backListener);

        // 加载部分事件监听
        browser.webViewClient(new WebBrowser.BaseWebViewClient(browser) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Any RuntimeException from a view lookup or a subclass hook is logged and
                // swallowed, so it does not escape the WebView callback.
                try {
                    super.onPageStarted(view, url, favicon);
                    // Every page start posts its own timeout of 60 * 1000 = 60000 ms. It replaces
                    // any earlier pending timeout and is removed when the page finishes or fails.
                    webView.removeCallbacks(timeoutRunnable);
                    timeoutRunnable = new TimeoutRunnable(BrowserFragment.this);
                    webView.postDelayed(timeoutRunnable, 60 * 1000);
                    // The subclass hook runs after the timeout has been posted.
                    BrowserFragment.this.onPageStarted(view, url, favicon);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    super.onPageFinished(view, url);
                    webView.removeCallbacks(timeoutRunnable);
                    // The page title is applied first; changeTitle ignores it while hasError is
                    // set or a fixed title exists.
                    changeTitle(view.getTitle());
                    notifyPageFinished();
                    String text = getBackText();
                    if (!TextUtils.isEmpty(text)) {
                        // The configured back label shows only while the finished URL exactly
                        // equals getUrl(); any other URL, including a redirect, shows 返回. This
                        // matches onBackPressed, which walks WebView history when not on the start
                        // page.
                        if (url.equals(getUrl())) {
                            backHintView.setText(text);
                        } else {
                            backHintView.setText("返回");
                        }
                    }
                    BrowserFragment.this.onPageFinished(view, url);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                }
            }

            @Override
            public void onReceivedError(WebView view, final int errorCode, final String description, final String failingUrl) {
                try {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    webView.removeCallbacks(timeoutRunnable);
                    // The WebView still calls onPageFinished after an error. Trace: error sets
                    // hasError, so finish skips changeTitle, leaves the error view visible, then
                    // resets hasError. A later successful finish hides the error view.
                    hasError = true;
                    errorView.setVisibility(View.VISIBLE);
                    ((TextView) errorView.findViewById(R.id.errorText)).setText(activity.getString(R.string.tips_web_page_error));
                    errorView.findViewById(R.id.errorButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry reloads the URL that failed, which may differ from getUrl().
                            browser.loadUrl(failingUrl);
                        }
                    });
                    swipeToLoadLayout.setRefreshing(false);
                    // The bar is forced visible even without a fixed title, so "加载失败" is seen.
                    topBarView.setVisibility(View.VISIBLE);
                    titleView.setText("加载失败");
                    LogUtils.insertRecord("onReceivedError:[" + errorCode + "]" + description + "," + failingUrl);
                    BrowserFragment.this.onReceivedError(view, errorCode, description, failingUrl);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean res = BrowserFragment.this.shouldOverrideUrlLoading(view, url);
                // The subclass hook is asked first; if it returns true, the base client's handling
                // is skipped by short-circuit.
                return res || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Returning null lets the WebView load the resource normally. A
                // WebResourceResponse with null mime type, encoding and data replaces the resource
                // with empty content, which blocks it.
                if (onlyRequestUrlInWhiteList()) {
                    if (AdBlockUtils.isInWhiteList(view.getContext(), url)) {
                        LogUtils.d("直接加载白名单资源: " + url);
                        return null;
                    } else {
                        LogUtils.d("拦截非白名单资源: " + url);
                        return new WebResourceResponse(null, null, null);
                    }
                } else {
                    if (AdBlockUtils.isInBlackList(view.getContext(), url)) {
                        LogUtils.d("黑名单资源，拦截: " + url);
                        return new WebResourceResponse(null, null, null);

                    } else {
                        LogUtils.d("非黑名单及白名单的资源，不做处理: " + url);
                        return super.shouldInterceptRequest(view, url);
                    }
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The request-based overload forwards the URL string, so both overloads share
                    // the same filtering.
                    return shouldInterceptRequest(view, request.getUrl().toString());
                } else {
                    return null;
                }
            }
        });
        browser.webChromeClient(new WebBrowser.BaseWebChromeClient(browser) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title change is guarded so a failure in changeTitle is only logged.
                try {
                    changeTitle(title);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                }
            }

        });
        return view;
    }

    /**
     * With a back label set, leaving the start URL means navigating WebView history first. On
     * getUrl() itself, or with no history left, the activity handles back. Without a label, back
     * always goes to the activity.
     */
    protected void onBackPressed() {
        String text = getBackText();
        if (!TextUtils.isEmpty(text)) {
            if (browser.currentUrl().equals(getUrl())) {
                activity.onBackPressed();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.onBackPressed();
                }
            }
        } else {
            activity.onBackPressed();
        }
    }

    protected void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    protected void onPageFinished(WebView view, String url) {

    }

    protected void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected void changeTitle(String title) {
        // A fixed title always wins, and during an error the failure text is kept.
        if (!hasError && TextUtils.isEmpty(getTitleText())) {
            titleView.setText(title);
        }
    }

    /**
     * Called on page finish and on timeout. It hides the error view only if no error occurred
     * since the last finish, stops the refresh spinner, then clears hasError for the next load.
     */
    private void notifyPageFinished() {
        if (!hasError) {
            errorView.setVisibility(View.INVISIBLE);
        }
        swipeToLoadLayout.setRefreshing(false);
        this.hasError = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is cleared and blanked, then detached from its parent, along with any
        // sibling views, and only then destroyed.
        webView.clearCache(false);
        webView.clearHistory();
        webView.loadUrl("about:blank");
        ((ViewGroup) webView.getParent()).removeAllViews();
        webView.destroy();
    }

    @Override
    public void onRefresh() {
        // The progress bar is hidden during a pull refresh so only the refresh indicator shows;
        // notifyPageFinished later stops that indicator.
        this.browser.progressView.setVisibility(View.GONE);
        this.browser.onReload();
    }

    /**
     * A static class with a weak reference, so a pending 60-second post does not keep the fragment
     * alive.
     */
    static class TimeoutRunnable implements Runnable {
        WeakReference<BrowserFragment> reference;

        TimeoutRunnable(BrowserFragment fragment) {
            reference = new WeakReference<BrowserFragment>(fragment);
        }

        @Override
        public void run() {
            BrowserFragment fragment = reference.get();
            // If the fragment has already been collected, the timeout does nothing.
            if (fragment != null) {
                WebBrowser browser = fragment.browser;
                String url = browser.currentUrl();
                LogUtils.insertRecord("网页加载超时: " + url);
                // The timeout only hides the progress bar and runs the finish bookkeeping; it does
                // not stop the WebView's load.
                if (browser.progressView != null && browser.progressView.isShown()) {
                    browser.progressView.setVisibility(View.GONE);
                }
                try {
                    fragment.notifyPageFinished();
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                }
            }
        }
    }
}
