/*
 * Wraps an Android WebView in a chainable controller that installs its own page client and chrome
 * client, applies a fixed set of web settings, and remembers the last requested URL. An instance
 * is built through with(), which attaches both nested clients and registers itself as download
 * listener before any setter is chained. The nested clients keep a back-reference to the browser
 * and share its public progress view, title view and lastUrl: navigations and errors update
 * lastUrl, page start and finish toggle the progress bar, and progress and title events fill the
 * views. JavaScript dialogs and downloads go to app dialogs shown on the WebView's activity, and
 * each resource request is checked against allow and block lists.
 */
package com.garbezo.xiaoba.life.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garbezo.xiaoba.life.utils.AdBlockUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetworkUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.Locale;
import java.util.Map;

/**
 * webview加载控制器，功能：
 *   1、支持本地调用
 *   2、支持缓存控制
 *   <br>
 *
 */

public final class WebBrowser implements DownloadListener {

    /**
     * Receives each page title from the chrome client; it may stay null, because every use is
     * null-checked and titles are then ignored.
     */
    public TextView titleView;
    /**
     * Made visible on page start, hidden on finish or error, and set to each reported progress
     * value; optional like the title view.
     */
    public ProgressBar progressView;
    /**
     * Last URL this controller asked to load, or that the page client saw navigate or fail;
     * currentUrl falls back to it when the WebView reports none.
     */
    public String lastUrl;

    private WebView webView;
    private BaseWebChromeClient webChromeClient;
    private BaseWebViewClient webViewClient;

    /**
     * Use this factory to get an instance, because init is private; the returned browser already
     * owns the view's clients and settings, so setters can be chained after it.
     */
    public static WebBrowser with(WebView wv) {
        WebBrowser browser = new WebBrowser();
        return browser.init(wv);
    }

    /**
     * Both clients are given this browser before they are attached, so their callbacks can reach
     * the shared views and lastUrl from the first event on.
     */
    private WebBrowser init(WebView wv) {
        webView = wv;
        webViewClient = new BaseWebViewClient(this);
        webChromeClient = new BaseWebChromeClient(this);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.setDownloadListener(this);
        // Some older platform versions expose objects under these three names to page script;
        // removing them keeps page script from reaching them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Runs last because configWebSettings and its allowZoom call read settings from the
        // webView set above.
        configWebSettings();
        return this;
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJsBridge(String name, Object object) {
        // Any object already bound under this name is dropped before the new one is bound, so each
        // name maps to one object.
        webView.removeJavascriptInterface(name);
        webView.addJavascriptInterface(object, name);
    }

    public ProgressBar progressView() {
        return this.progressView;
    }

    /**
     * Returns this for chaining; passing null turns progress display off, since the clients check
     * for null.
     */
    public WebBrowser progressView(ProgressBar progressView) {
        this.progressView = progressView;
        return this;
    }

    public TextView titleView() {
        return titleView;
    }

    public WebBrowser titleView(TextView titleView) {
        this.titleView = titleView;
        return this;
    }

    /**
     * Never returns null or empty. Example: if getUrl() gives "about:blank" and lastUrl is null,
     * the result is "javascript:void(0);", which onReload treats as a request to reload the view.
     */
    public String currentUrl() {
        String url = this.webView.getUrl();
        if (TextUtils.isEmpty(url)) {
            url = this.lastUrl;
        } else if (url.contains("about:blank")) {
            url = this.lastUrl;
        }
        if (TextUtils.isEmpty(url)) {
            url = "javascript:void(0);";
        }
        return url;
    }

    // 根据规则得到原始Url
    public String originalUrl() {
        // getOriginalUrl is the URL before any redirect; when it is empty, the URL currently shown
        // is used instead, and that can still be null before the first load.
        String url = this.webView.getOriginalUrl();
        if (TextUtils.isEmpty(url)) {
            url = this.webView.getUrl();
        }
        return url;
    }

    public BaseWebViewClient webViewClient() {
        return webViewClient;
    }

    /**
     * Only the view's client is replaced; the field and webViewClient() keep the original
     * BaseWebViewClient, and a replacement that does not extend it no longer updates lastUrl or
     * the progress view.
     */
    public WebBrowser webViewClient(WebViewClient webViewClient) {
        this.webView.setWebViewClient(webViewClient);
        return this;
    }
    public BaseWebChromeClient webChromeClient() {
        return webChromeClient;
    }
    public WebBrowser webChromeClient(WebChromeClient webChromeClient) {
        this.webView.setWebChromeClient(webChromeClient);
        return this;
    }

    /**
     * Preset user-agent identities, each with a display name and a header value for
     * userAgent(String); Default and Android build their value from the device's release and
     * codename when the enum is loaded.
     */
    public enum UserAgent {
        Default("Default", "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; zh-cn; Build/" + Build.VERSION.CODENAME + ") AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile GarbeZo/1.0 appdev/2017"),
        Android("Android", "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; en-gb; GT-P1000 Build/" + Build.VERSION.CODENAME + ") AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1"),
        iPhone("iPhone", "Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1C28 Safari/419.3"),
        iPod("iPod", "Mozilla/5.0 (iPod; U; CPU like Mac OS X; en) AppleWebKit/420.1 (KHTML, like Gecko) Version/3.0 Mobile/3A100a Safari/419.3"),
        iPad("iPad", "Mozilla/5.0 (iPad; CPU OS 5_0_1 like Mac OS X) AppleWebKit/534.46 (KHTML, like Gecko) Version/5.1 Mobile/9A405 Safari/7534.48.3"),

        WindowsPhone("Windows Phone", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; KDDI-TS01; Windows Phone 6.5.3.5)"),
        BlackBerry("BlackBerry", "Mozilla/5.0 (BlackBerry; U; BlackBerry 9900; ja) AppleWebKit/534.11+ (KHTML, like Gecko) Version/7.1.0.74 Mobile Safari/534.11+"),
        Symbian("Symbian", "Mozilla/5.0 (SymbianOS/9.1; U; [en]; Series60/3.0 NokiaE60/4.06.0) AppleWebKit/413 (KHTML, like Gecko) Safari/413"),
        Kjava("nokia 1680c", "Nokia1680c_CMCC/2.0 (05.61) Profile/MIDP-2.1 Configuration/CLDC-1.1 nokia1680c"),

        InternetExplorer("Internet Explorer", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1; WOW64; Trident/4.0; SLCC2; .NET CLR 2.0.50727; .NET CLR 3.5.30729; .NET CLR 3.0.30729; Media Center PC 6.0; .NET4.0C; .NET4.0E)"),
        GoogleChrome("Google Chrome", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/535.7 (KHTML, like Gecko) Chrome/16.0.912.75 Safari/535.7"),
        Firefox("Firefox", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:32.0) Gecko/20100101 Firefox/32.0"),
        Safari("Safari", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_8) AppleWebKit/536.25 (KHTML, like Gecko) Version/6.0 Safari/536.25"),
        UCBrowser("UCBrowser", "UCWEB/2.0 (Linux; U; Adr 2.3; zh-CN; MI-ONEPlus) U2/1.0.0 UCBrowser/8.6.0.199 U2/1.0.0 Mobile"),
        OperaDestop("Opera", "Opera/9.80 (Windows NT 6.1; U; ja) Presto/2.10.229 Version/11.60"),
        OperaMobile("Opera Mobile", "Opera/9.80 (Android 4.2.2; Linux; Opera Mobi/ADR-1210241554) Presto/2.11.355 Version/12.10"),
        OperaTablet("Opera Tablet","Opera/9.80 (Android 3.2.1; Linux; Opera Tablet/ADR-1109081720; U; ja) Presto/2.8.149 Version/11.10"),

        WeiXin("MicroMessenger", "Mozilla/5.0 (Linux; U; Android 4.2.2; zh-cn; HUAWEI P6-T00V Build/HuaweiP6-T00V) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1 MicroMessenger/4.5.255"),
        QQ("MobileQQ", "Mozilla/5.0 (Linux; U; Android 4.2.2; zh-cn; HUAWEI P6-T00V Build/HuaweiP6-T00V) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30 V1_AND_SQ_5.1.0_148_HDBM_T QQ/5.1.0.2220"),

        BaiduSpider("BaiduSpider", "Baiduspider+(+http://www.baidu.com/search/spider.htm)"),
        BaiduTranscoder("baidu Transcoder", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0; baidu Transcoder;)"),
        GoogleBot("GoogleBot", "Googlebot/2.1 (+http://www.googlebot.com/bot.html)"),
        iAskSpider("iAskSpider", "iaskspider/2.0(+http://iask.com/help/help_index.html)"),
        SogouWebSpider("Sogou web spider", "Sogou web spider/3.0(+http://www.sogou.com/docs/help/webmasters.htm#07)"),
        YodaoBot("YodaoBot", "Mozilla/5.0 (compatible; YodaoBot/1.0; http://www.yodao.com/help/webmaster/spider/)");

        private String name;
        private String value;

        UserAgent(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Applies to requests made after this call; pass UserAgent.x.getValue() to use a preset.
     */
    public WebBrowser userAgent(String value) {
        this.webView.getSettings().setUserAgentString(value);
        return this;
    }

    public WebBrowser userAgent() {
        this.webView.getSettings().getUserAgentString();
        return this;
    }

    public WebSettings webSettings() {
        return webView.getSettings();
    }

    /**
     * Zoom support and built-in pinch zoom follow the flag, while the on-screen zoom buttons stay
     * hidden either way; configWebSettings turns zoom on by default.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public WebBrowser allowZoom(boolean allowZoom) {
        WebSettings ws = this.webView.getSettings();
        //设置支持缩放
        ws.setSupportZoom(allowZoom);
        //如果这个值设置为 true，用户需要在手势中将屏幕放大缩小。但如果是 false，即使 WebView 允许缩放，用户仍然看不到或访问这些控件。
        ws.setBuiltInZoomControls(allowZoom);
        // 去除默认的那个缩放按钮
        ws.setDisplayZoomControls(false);
        return this;
    }

    /**
     * Writes a raw cookie string such as "k=v; path=/" for the URL's domain into the process-wide
     * CookieManager, so every WebView in the app sees it.
     */
    public WebBrowser cookie(String url, String value) {
        CookieManager.getInstance().setCookie(url, value);
        return this;
    }

    /**
     * Returns the cookie header string the CookieManager holds for this URL, or null when it holds
     * none.
     */
    public String cookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    /**
     * Records the URL as lastUrl so currentUrl has an answer before the WebView reports its own
     * URL.
     */
    public WebBrowser loadUrl(String url) {
        this.webView.loadUrl(url);
        this.lastUrl = url;
        return this;
    }

    public WebBrowser loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        this.webView.loadUrl(url, additionalHttpHeaders);
        this.lastUrl = url;
        return this;
    }


    /**
     * Loads the HTML as UTF-8 text/html with no history URL; lastUrl becomes "about:blank", so if
     * the view also reports about:blank, currentUrl returns it and onReload calls reload() rather
     * than loading a URL.
     */
    public WebBrowser loadDataWithBaseURL(String baseUrl, String data) {
        this.webView.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null);
        this.lastUrl = "about:blank";
        return this;
    }

    /**
     * From KitKat the script runs without a navigation and its result is discarded through the
     * null callback; older versions load it as a javascript: URL instead.
     */
    public WebBrowser evalJs(String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.webView.evaluateJavascript(js, null);
        } else {
            this.webView.loadUrl("javascript:" + js);
        }
        return this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void configWebSettings() {

        final WebSettings ws = this.webView.getSettings();
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(false);
        // 注意：file域安全漏洞，不要使用此接口获取高危数据。防止不信任的远程内容获取本地数据，需要有一个完全可控的好的html（https）。
        ws.setDomStorageEnabled(true); // 设置支持DOM存储API
        ws.setAllowFileAccess(false);
        ws.setAllowFileAccessFromFileURLs(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSaveFormData(true);

        ws.setDatabaseEnabled(true);
        ws.setGeolocationEnabled(true);

        // H5 api，如果不设置缓存文件路径，H5中的Application Cache api不可用
        ws.setAppCacheEnabled(true);
        // Application Cache files go in the app-private directory returned by getDir for
        // "webview", which creates it when missing.
        ws.setAppCachePath(this.webView.getContext().getApplicationContext().getDir("webview", Context.MODE_PRIVATE).getAbsolutePath());
        // 有网络时不使用缓存，无网络时使用默认缓存策略
        if (NetworkUtils.isNetworkOk(this.webView.getContext())) {
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Remote debugging of page contents is switched on only when the app is built debuggable;
        // the switch is static and covers every WebView in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (this.webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // enable Web Contents Debugging
            WebView.setWebContentsDebuggingEnabled(true);
        }

        allowZoom(true);
    }


    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        LogUtils.d("will download " + url);
        final Activity activity = UIUtils.getActivityFromView(this.webView);
        String size = StringUtils.formatFileSize(contentLength);
        DialogUtils.showAlert(activity, "亲，该文件约"+size+"，确认下载吗？", new DialogUtils.AlertCallback() {
            @Override
            public void onYes() {
                // BROWSABLE limits the match to activities that accept links opened from a
                // browser, and NEW_TASK starts the handler in its own task.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }


    /**
     * Does nothing when there is no back history; the caller cannot tell from the return value
     * whether it moved.
     */
    public WebBrowser onGoBack() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        }
        return this;
    }

    public WebBrowser onGoForward() {
        if (this.webView.canGoForward()) {
            this.webView.goForward();
        }
        return this;
    }


    public WebBrowser onReload() {
        String currentUrl = currentUrl();
        if (TextUtils.isEmpty(currentUrl) || currentUrl.startsWith("javascript:") || currentUrl.contains("about:blank")) {
            this.webView.reload();
        }else {
            this.webView.loadUrl(currentUrl);
        }
        return this;
    }

    /**
     * Forward the host's lifecycle here and to onPause so the view resumes and pauses with its
     * activity.
     */
    public WebBrowser onResume() {
        this.webView.onResume();
        return this;
    }

    public WebBrowser onPause() {
        this.webView.onPause();
        return this;
    }

    /**
     * Page-level client shared with the browser: it records lastUrl, drives the progress view,
     * routes navigations and filters resource requests.
     */
    public static class BaseWebViewClient extends WebViewClient {
        public BaseWebViewClient(WebBrowser browser) {
            this.browser = browser;
        }

        protected WebBrowser browser;

        // api < 24
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            if (hitTestResult != null && hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                //此时肯定重定向（302）了
                LogUtils.d("重定向（302）: hitTestResultExtra=" + hitTestResult.getExtra());
            }
            boolean isHandled = true;
            if (!TextUtils.isEmpty(url)) {
                handleUrl(view, url);
            } else {
                isHandled = super.shouldOverrideUrlLoading(view, url);
            }
            return isHandled;
        }

        private void handleUrl(WebView view, String url) {
            this.browser.lastUrl = url;
            // The prefix check sends both http and https into the view; for example "tel:123" goes
            // to the intent path below instead.
            if (this.browser.lastUrl.startsWith("http")) {
                view.loadUrl(this.browser.lastUrl);
            } else {
                LogUtils.d("处理非http/https协议");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(this.browser.lastUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // When no app handles the scheme, the exception is caught and logged, and the
                    // page stays where it was.
                    UIUtils.getActivityFromView(view).startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtils.w(e);
                }
            }
        }

        // api level >= 24
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer platforms call this overload; it forwards the URL string so both API levels
            // share one code path.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            LogUtils.d("load resource: " + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (this.browser.progressView != null) {
                this.browser.progressView.setVisibility(View.VISIBLE);
            }
            // Logs lastUrl rather than the url argument, so it shows what this client last
            // recorded.
            LogUtils.d("url load started: " + this.browser.lastUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (this.browser.progressView != null) {
                this.browser.progressView.setVisibility(View.GONE);
            }
            LogUtils.d("url load finished: " + this.browser.lastUrl);
        }

        // api level < 23
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Stops and clears the failed page, hides progress and stores failingUrl in lastUrl,
            // so a following onReload asks for the failed URL again.
            view.stopLoading();
            view.clearView();

            if (this.browser.progressView != null) {
                this.browser.progressView.setVisibility(View.GONE);
            }
            LogUtils.d("url load error: " + String.format(Locale.CHINESE, "[%d]%s", errorCode, description));
            this.browser.lastUrl = failingUrl;
        }

        // api level >= 23
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame errors on M or later are forwarded; subresource errors, and all
            // errors below M on this overload, are ignored here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (request.isForMainFrame()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }
        }

        // https ssl证书校验时调用
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Logging comes before cancel, so each rejected certificate still leaves a trace.
            LogUtils.d("ssl error: " + error);
            // 证书校验失败时取消加载
            handler.cancel();
        }

        // api < 21
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // The allow list is checked first, so a URL on both lists is let through. Returning
            // null lets the WebView fetch normally, while a response with null type, encoding and
            // stream gives the page no content for a blocked resource. The WebView calls this off
            // the UI thread.
            WebResourceResponse resourceResponse = null;
            LogUtils.d("should intercept request: " + url);
            if (AdBlockUtils.isInWhiteList(view.getContext(), url)) {
                LogUtils.d("白名单资源，放行: " + url);
            } else if (AdBlockUtils.isInBlackList(view.getContext(), url)) {
                LogUtils.d("黑名单资源，拦截: " + url);
                resourceResponse = new WebResourceResponse(null, null, null);
            } else {
                LogUtils.d("非黑名单及白名单的资源，不做处理: " + url);
                resourceResponse = super.shouldInterceptRequest(view, url);
            }
            return resourceResponse;
        }

        // api level >= 21
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Forwards the request URL to the string overload so both API levels filter by the
            // same lists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }
            return null;
        }
    }

    /**
     * Browser-level client that fills the shared title and progress views and shows page
     * JavaScript dialogs through app dialogs.
     */
    public static class BaseWebChromeClient extends WebChromeClient {
        public BaseWebChromeClient(WebBrowser browser) {
            this.browser = browser;
        }
        protected WebBrowser browser;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, which matches a ProgressBar's default maximum.
            if (this.browser.progressView != null) {
                this.browser.progressView.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (this.browser.titleView != null) {
                this.browser.titleView.setText(title);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            DialogUtils.showAlert(UIUtils.getActivityFromView(view), message, new DialogUtils.AlertCallback() {
                @Override
                public void onYes() {
                    result.confirm();
                }
            });
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            DialogUtils.showAlert(UIUtils.getActivityFromView(view), message, new DialogUtils.AlertCallback() {
                @Override
                public void onYes() {
                    result.confirm();
                }

                @Override
                public void onNo() {
                    result.cancel();
                }
            });
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            // The entered text becomes the return value of the page's prompt(), and cancelling
            // makes prompt() return null.
            DialogUtils.showInput(UIUtils.getActivityFromView(view), message, defaultValue, new DialogUtils.InputCallback() {
                @Override
                public void onInput(String value) {
                    result.confirm(value);
                }

                @Override
                public void onNo() {
                    result.cancel();
                }
            });
            return true;
        }
    }
}
