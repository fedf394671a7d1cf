/*
 * Hosts a WebView in an activity and funnels its page, resource, dialog and title callbacks
 * through overridable methods on the activity. onCreate inflates the layout, reads the launch
 * intent, sets the soft-input mode, then builds a WebBrowser around the subclass's WebView and
 * loads either a URL or inline HTML. Each callback from the installed WebViewClient and
 * WebChromeClient calls the matching activity method, and if that throws a RuntimeException it
 * logs it and falls back to the framework default. A 60-second timer, armed at page start and
 * cancelled on finish or error, reports slow loads through onPageTimeout.
 */
package com.garbezo.xiaoba.life.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.common.WebBrowser;
import com.garbezo.xiaoba.life.utils.AdBlockUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.LogcatRecordUtils;

import java.lang.ref.WeakReference;

/**
 * Subclasses supply the layout, WebView, progress bar and URL; all other hooks have defaults that
 * delegate to the clients held by the WebBrowser.
 */
public abstract class BaseWebActivity extends BaseActivity {

    /**
     * Set in initWebView from getWebView(), so lifecycle methods that use it assume initWebView
     * has already run.
     */
    protected WebView webView;
    /**
     * Wrapper used for loading, bridges and the progress view; TimeoutRunnable reads its current
     * URL and progress view.
     */
    protected WebBrowser browser;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        // Binding happens before initWebView, so any fields it injects are set by the time
        // getWebView and getProgressView are called.
        ButterKnife.bind(this);

        // Runs before initWebView so a subclass can store intent extras that getUrl or getHtml
        // then return.
        handleIntentData(getIntent());
        bug5497Workaround();
        initWebView();
    }

    protected abstract int getLayoutRes();

    /**
     * Empty by default; override to read extras from the launching intent.
     */
    protected void handleIntentData(Intent intent) {

    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and only leaves the activity once there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle so the WebView pauses and resumes its own work together
        // with the screen.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown order: clear cache (false keeps disk files) and history, navigate to a blank
        // page, drop queued work, detach from the parent, then destroy.
        webView.clearCache(false);
        webView.clearHistory();
        webView.loadUrl("about:blank");
        // Clearing every message and callback on the view's handler also removes a still-pending
        // TimeoutRunnable.
        final Handler handler = webView.getHandler();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The WebView is removed from its parent before destroy() is called on it.
        ViewGroup webParent = (ViewGroup) webView.getParent();
        webParent.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * 是否只加载白名单中的请求，非白名单资源将被拦截
     */
    protected boolean onlyRequestUrlInWhiteList() {
        return false;
    }

    protected abstract String getUrl();

    /**
     * An empty result makes initWebView load getUrl() directly; any non-empty HTML is loaded with
     * getUrl() as its base URL instead.
     */
    protected String getHtml() {
        return "";
    }

    protected abstract WebView getWebView();

    protected abstract ProgressBar getProgressView();

    public void initWebView() {
        webView = getWebView();
        browser = WebBrowser.with(webView);

        // The bridge object from getJsBridge is registered under the JavaScript name AndroidToast.
        browser.addJsBridge("AndroidToast", getJsBridge());
        browser.progressView(getProgressView());
        String url = getUrl();
        String html = getHtml();
        if (TextUtils.isEmpty(html)) {
            browser.loadUrl(url);
        } else {
            browser.loadDataWithBaseURL(url, html);
        }

        browser.webViewClient(new WebViewClient() {

            // At most one pending timeout per client; each new page start replaces it.
            TimeoutRunnable timeoutRunnable;

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Lets the subclass decide; a RuntimeException there is logged and the framework
                // default result is returned.
                try {
                    return BaseWebActivity.this.shouldOverrideUrlLoading(view, url);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On SDK 21 and later the request is reduced to its URL string and handled by the
                // string overload; below that it returns false and the WebView loads the URL
                // itself.
                if (Build.VERSION.SDK_INT >= 21) {
                    return shouldOverrideUrlLoading(view, request.getUrl().toString());
                }
                return false;
            }

            @Override
            @SuppressWarnings("deprecation")
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                try {
                    // A null return lets the WebView fetch the resource normally; see the activity
                    // method for whitelist blocking.
                    return BaseWebActivity.this.shouldInterceptRequest(view, url);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                    return super.shouldInterceptRequest(view, url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= 21) {
                    return shouldInterceptRequest(view, request.getUrl().toString());
                }
                return null;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                try {
                    BaseWebActivity.this.onLoadResource(view, url);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                    super.onLoadResource(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cancelling the old timer first means a redirect or new navigation restarts the
                // full 60-second window instead of stacking timers.
                if (timeoutRunnable != null) {
                    view.removeCallbacks(timeoutRunnable);
                }
                timeoutRunnable = new TimeoutRunnable(BaseWebActivity.this);
                // 超时检测，页面加载完成或出错时取消
                view.postDelayed(timeoutRunnable, 60 * 1000);

                try {
                    BaseWebActivity.this.onPageStarted(view, url, favicon);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // Finishing cancels the timeout, then reports the page title through
                    // onTitleChanged before the subclass hook.
                    if (timeoutRunnable != null) {
                        view.removeCallbacks(timeoutRunnable);
                    }
                    onTitleChanged(view.getTitle());
                    BaseWebActivity.this.onPageFinished(view, url);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Every error routed here is recorded, whether it came from the legacy callback,
                // the API 23 overloads or the title check.
                LogUtils.insertRecord("onReceivedError: [" + errorCode + "]" + description + "," + failingUrl);
                try {
                    if (timeoutRunnable != null) {
                        view.removeCallbacks(timeoutRunnable);
                    }
                    BaseWebActivity.this.onReceivedError(view, errorCode, description, failingUrl);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @RequiresApi(api = 23)
            @Override // API 23+
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures in sub-resources such as images or scripts are only logged; only
                // main-frame failures reach the error handler.
                boolean isMainFrame = request.isForMainFrame();
                LogUtils.d("onReceivedError for API 23+: " + isMainFrame + "," + request.getUrl() + "," + error.getDescription());
                if (isMainFrame) {
                    // Resolves to the four-argument override of this client, so the timeout is
                    // cancelled and the error recorded before the activity hook runs.
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @RequiresApi(api = 23)
            @Override // API 23+
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                boolean isMainFrame = request.isForMainFrame();
                LogUtils.insertRecord("onReceivedHttpError for API 23+: " + isMainFrame + "," + request.getUrl() + "," + errorResponse.getReasonPhrase());
                if (isMainFrame) {
                    // The HTTP status code, for example 404, is passed as the error code and the
                    // reason phrase as the description.
                    onReceivedError(view, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), request.getUrl().toString());
                }
            }
        });
        browser.webChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    BaseWebActivity.this.onProgressChanged(view, newProgress);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                    super.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                try {
                    // API 23以下根据网页标题判断页面是否加载失败
                    if (Build.VERSION.SDK_INT < 23) {
                        // Below API 23 there are no main-frame error callbacks, so a title
                        // containing 403, 404, 500, 503 or Error is treated as a failed load.
                        if (title.contains("403") || title.contains("404") || title.contains("500") || title.contains("503") || title.contains("Error")) {
                            // This resolves to the activity's onReceivedError, not the
                            // WebViewClient override, so it neither cancels the timeout nor writes
                            // the error record; 600 is passed as the code.
                            onReceivedError(view, 600, title, view.getUrl());
                        }
                    }
                    // Titles are reported here and again from onPageFinished, so onTitleChanged
                    // can be called more than once per page.
                    onTitleChanged(title);

                    BaseWebActivity.this.onReceivedTitle(view, title);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                    super.onReceivedTitle(view, title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                try {
                    return BaseWebActivity.this.onJsAlert(view, url, message, result);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                    return super.onJsAlert(view, url, message, result);
                }
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                try {
                    return BaseWebActivity.this.onJsConfirm(view, url, message, result);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                    return super.onJsConfirm(view, url, message, result);
                }
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                try {
                    return BaseWebActivity.this.onJsPrompt(view, url, message, defaultValue, result);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                    return super.onJsPrompt(view, url, message, defaultValue, result);
                }
            }

            // 记录未捕获的JS异常
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // String.matches needs the whole message to match; an optional colon and
                // description may follow the error name. Both "Uncaught ReferenceError" and
                // "Uncaught ReferenceError: x is not defined" are recorded.
                if (consoleMessage.message().matches("(?s)Uncaught[\\s\\w]+(Error|Exception)(:.*)?")) {
                    // Returning false after recording leaves the message to the WebView's default
                    // console handling; other messages go to the superclass.
                    LogcatRecordUtils.insert("[line " + consoleMessage.lineNumber() + "]" + consoleMessage.message() + ", " + consoleMessage.sourceId());
                    return false;
                }
                return super.onConsoleMessage(consoleMessage);
            }

        });
    }

    /**
     * 键盘弹起时调整界面大小，软键盘不覆盖界面
     */
    protected void bug5497Workaround() {
        // Resizes the window when the soft keyboard opens, so focused fields in the page stay
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    protected void onTitleChanged(String title) {

    }

    /**
     * Called from TimeoutRunnable on the main thread; empty by default, and any RuntimeException
     * it throws is logged.
     */
    protected void onPageTimeout(WebView view, String url) {
    }

    /**
     * Default bridge holds this activity; override to expose a different object under the
     * AndroidToast name.
     */
    protected Object getJsBridge() {
        return new BaseJsBridge(BaseWebActivity.this);
    }

    /**
     * Default behaviour hands the decision to the client that browser.webViewClient() returns.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return browser.webViewClient().shouldOverrideUrlLoading(view, url);
    }

    /**
     * @param view 视图
     * @param url  所拦截到的请求
     * @return 返回此次请求的相应资源，拦截非白名单资源时返回空响应
     */
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // With the whitelist enabled, whitelisted URLs return null and load normally, while any
        // other URL gets an empty response with no MIME type, encoding or body, so it is blocked.
        if (onlyRequestUrlInWhiteList()) {
            if (AdBlockUtils.isInWhiteList(view.getContext(), url)) {
                LogUtils.d("直接加载白名单资源: " + url);
                return null;
            } else {
                LogUtils.d("拦截非白名单资源: " + url);
                return new WebResourceResponse(null, null, null);
            }
        }
        // With the whitelist off, interception is left to the client that browser.webViewClient()
        // returns.
        return browser.webViewClient().shouldInterceptRequest(view, url);
    }

    public void onLoadResource(WebView view, String url) {
        // The page, error, progress, title and dialog hooks below likewise forward to the
        // WebBrowser's clients, so a subclass override replaces that default.
        browser.webViewClient().onLoadResource(view, url);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        browser.webViewClient().onPageStarted(view, url, favicon);
    }

    public void onPageFinished(WebView view, String url) {
        browser.webViewClient().onPageFinished(view, url);
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        browser.webViewClient().onReceivedError(view, errorCode, description, failingUrl);
    }

    public void onProgressChanged(WebView view, int newProgress) {
        browser.webChromeClient().onProgressChanged(view, newProgress);
    }

    public void onReceivedTitle(WebView view, String title) {
        browser.webChromeClient().onReceivedTitle(view, title);
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return browser.webChromeClient().onJsAlert(view, url, message, result);
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return browser.webChromeClient().onJsConfirm(view, url, message, result);
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return browser.webChromeClient().onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * 网页加载超时检测：onPageStarted中启动，onPageFinished或加载出错时取消
     */
    static class TimeoutRunnable implements Runnable {

        /**
         * A weak reference, so a timer still queued after the activity is gone does not keep it
         * alive.
         */
        WeakReference<BaseWebActivity> reference;

        TimeoutRunnable(BaseWebActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // If the activity was already collected the timeout does nothing.
            BaseWebActivity activity = reference.get();
            if (activity != null) {
                WebBrowser browser = activity.browser;
                String url = browser.currentUrl();
                LogUtils.insertRecord("网页加载超时: " + url);
                // Hides the progress bar only when it exists and is on screen, so a stalled load
                // does not leave a spinner running.
                if (browser.progressView != null && browser.progressView.isShown()) {
                    browser.progressView.setVisibility(View.GONE);
                }
                try {
                    // Uses the URL read from the browser when the timer fires, which after
                    // redirects may differ from the URL that armed it.
                    activity.onPageTimeout(activity.webView, url);
                } catch (RuntimeException e) {
                    LogUtils.w(e);
                }
            }
        }
    }

}
