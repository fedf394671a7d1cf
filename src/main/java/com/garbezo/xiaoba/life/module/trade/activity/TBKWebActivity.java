/*
 * Hosts a WebView in which the Alibaba Baichuan trade SDK opens shop pages, and shows a rebate
 * indicator on product detail pages. onCreate reads the page type, URL and origin from the Intent,
 * wires custom WebView and Chrome clients, then calls gotoPage, which maps the URL to an SDK page
 * and hands it to AlibcTrade.show. When a page finishes loading, TBKWebViewClient pulls out a
 * numeric goods id and either marks it rebate-eligible straight away or starts TBKRateCheckTask,
 * whose JSON reply chooses which of four indicator layouts is visible. App-scheme links are
 * intercepted and confirmed in dialogs before an external app is launched. TBKTradeCallBack
 * reports each paid order to the backend and reopens this activity on the orders page.
 */
package com.garbezo.xiaoba.life.module.trade.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.webview.AlibcWebChromeClient;
import com.alibaba.baichuan.trade.common.webview.AlibcWebViewClient;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.module.trade.config.TBKConfig;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.AppUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.FileUtils;
import com.garbezo.xiaoba.life.utils.HttpUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class TBKWebActivity extends BaseActivity implements View.OnClickListener, DownloadListener {

    /**
     * Intent extra key and values read in onCreate; PAGE_TYPE_ORDER makes gotoPage open the SDK
     * orders page and ignore PAGE_URL.
     */
    public static String PAGE_TYPE = "page_type";
    public static String PAGE_TYPE_ORDER = "order";
    public static String PAGE_TYPE_NORMAL = "normal";

    public static String PAGE_URL = "url";
    /**
     * A PAGE_FROM value of "favorite", compared case-insensitively, sets isFavorite, so the first
     * detail page shown skips the server rebate check.
     */
    public static String PAGE_FROM = "from";

    protected WebView mWebView;
    protected View mProgressView;
    protected TextView pageTitle;
    /**
     * Four indicator layouts: rebate and no-rebate, each in a full and a mini form. Every block
     * that sets them leaves at most one visible, and tapping a full layout collapses it to its
     * mini form and the reverse.
     */
    protected LinearLayout rateTip;
    protected LinearLayout rateTipMini;
    protected LinearLayout noRateTip;
    protected LinearLayout noRateTipMini;
    protected View mErrorView;

    protected String pageType = "";
    /**
     * Starts as the Intent URL and is then overwritten by shouldOverrideUrlLoading with each
     * navigated URL that does not contain "login".
     */
    protected String getUrl;
    /**
     * Goods id whose rebate state is on screen. It is cleared to "" on non-detail pages and on
     * load errors, so that revisiting the same goods runs the check again.
     */
    protected String itemId = "";
    /**
     * Set by onBackPressed after goBack; while true, shouldOverrideUrlLoading passes URLs straight
     * to the SDK client. onPageFinished clears it on a non-detail page or on a new detail id.
     */
    protected boolean isBack = false;
    protected boolean isFavorite = false;
    /**
     * Set by onReceivedError so that the following onPageFinished leaves the error view showing;
     * onPageFinished resets it afterwards.
     */
    private boolean hasError = false;
    /**
     * Not filled anywhere in this class; passed as-is to every AlibcTrade.show call.
     */
    private HashMap<String, String> exParams = new HashMap<>();
    private TBKWebViewClient webViewClient;
    private TBKWebChromeClient webChromeClient;
    /**
     * The single rate check in flight. getRateByGoodsId cancels it before starting another, and
     * onDestroy cancels it.
     */
    private TBKRateCheckTask rateCheckTask;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tbk_webview);

        findViewById(R.id.web_back).setOnClickListener(this);
        findViewById(R.id.web_close).setOnClickListener(this);

        mWebView = (WebView) findViewById(R.id.webview_webView);
        mErrorView = findViewById(R.id.webview_error);
        // The error and progress views start hidden; the WebView client shows and hides them as
        // loads start, finish or fail.
        mErrorView.setVisibility(View.INVISIBLE);
        mProgressView = findViewById(R.id.webview_progress);
        mProgressView.setVisibility(View.INVISIBLE);
        pageTitle = (TextView) findViewById(R.id.page_title);
        rateTip = (LinearLayout) findViewById(R.id.rate_indicator);
        rateTipMini = (LinearLayout) findViewById(R.id.rate_indicator_mini);
        noRateTip = (LinearLayout) findViewById(R.id.norate_indicator);
        noRateTipMini = (LinearLayout) findViewById(R.id.norate_indicator_mini);
        rateTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateTipMini.setVisibility(View.VISIBLE);
                rateTip.setVisibility(View.GONE);
                noRateTipMini.setVisibility(View.GONE);
                noRateTip.setVisibility(View.GONE);
            }
        });
        rateTipMini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateTipMini.setVisibility(View.GONE);
                rateTip.setVisibility(View.VISIBLE);
                noRateTipMini.setVisibility(View.GONE);
                noRateTip.setVisibility(View.GONE);
            }
        });
        noRateTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateTipMini.setVisibility(View.GONE);
                rateTip.setVisibility(View.GONE);
                noRateTipMini.setVisibility(View.VISIBLE);
                noRateTip.setVisibility(View.GONE);
            }
        });
        noRateTipMini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateTipMini.setVisibility(View.GONE);
                rateTip.setVisibility(View.GONE);
                noRateTipMini.setVisibility(View.GONE);
                noRateTip.setVisibility(View.VISIBLE);
            }
        });

        // pageType and getUrl are null when the extras are absent; gotoPage tests both for null or
        // empty before using them.
        pageType = getIntent().getStringExtra(PAGE_TYPE);
        getUrl = getIntent().getStringExtra(PAGE_URL);
        isFavorite = "favorite".equalsIgnoreCase(getIntent().getStringExtra(PAGE_FROM));
        LogUtils.d("来自Intent: " + getUrl);

        // Both clients keep this activity and read and write its views and flags directly; the
        // same instances are passed again to AlibcTrade.show in gotoPage(AlibcBasePage).
        webViewClient = new TBKWebViewClient(this, mWebView, null);
        webChromeClient = new TBKWebChromeClient(this, mWebView, null);

        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);

        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE sends every load to the network instead of the HTTP cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setGeolocationEnabled(true);

        // setMixedContentMode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Downloads go to onDownloadStart, which asks the user before handing the URL to an
        // external app.
        mWebView.setDownloadListener(this);

        // Runs last because it needs the clients, the settings and the Intent fields set above.
        gotoPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling the AsyncTask means onPostExecute is not called, so no reply touches the
        // views of a destroyed activity.
        if (rateCheckTask != null) rateCheckTask.cancel(true);

        AlibcTradeSDK.destory();

        // The WebView is blanked and detached from its parent before destroy() so that no page
        // keeps running in it.
        mWebView.clearHistory();
        mWebView.loadUrl("about:blank");
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and hides all indicators, because the earlier
        // page's rebate state is no longer known. isBack then steers shouldOverrideUrlLoading
        // until onPageFinished clears it.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            rateTip.setVisibility(View.GONE);
            rateTipMini.setVisibility(View.GONE);
            noRateTipMini.setVisibility(View.GONE);
            noRateTip.setVisibility(View.GONE);
            isBack = true;
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // web_back acts like the system back key; web_close finishes at once, whatever history the
        // WebView holds.
        switch (v.getId()) {
            case R.id.web_back:
                onBackPressed();
                break;
            case R.id.web_close:
                finish();
                break;
        }
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        LogUtils.d("will download: url=" + url + ",mimetype=" + mimetype + ",contentLength=" + contentLength);

        // FileUtils.toFileSizeString formats contentLength for the prompt. Only the OK answer
        // hands the URL to openUrlByExternalApp, so the WebView itself never downloads.
        DialogUtils.showAlert(activity, "该文件约" + FileUtils.toFileSizeString(contentLength) + "，确认下载吗？",
                new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        openUrlByExternalApp(url);
                    }
                });
    }

    /**
     * Plain substring test on the lower-cased URL, so "login" anywhere, including in a query
     * parameter, counts as a login page.
     */
    private boolean isLogin(String url) {
        return url.toLowerCase().contains("login");
    }

    /**
     * A URL counts only if it also lacks the pid string that gotoPage(AlibcBasePage) sets. That
     * pid test is case-sensitive, while the odetail.htm test is not.
     */
    private boolean isOrderDetail(String url) {
        return url.toLowerCase().contains("odetail.htm") && !url.contains("mm_000000000_0_0");
    }

    private boolean isJvHuaSuanOpenUrl(String url) {
        return url.toLowerCase().contains("call-ju-app") || url.toLowerCase().contains("jhs://go/ju/home");
    }

    /**
     * Used only to choose the failure toast in openUrlByExternalApp and the message in
     * onPageFinished.
     */
    private boolean isJvHuaSuanAppUrl(String url) {
        return url.toLowerCase().startsWith("intent://go/ju/webview?url=");
    }

    private boolean isTaoBaoAppUrl(final String url) {
        return url.toLowerCase().startsWith("tbopen://");
    }

    private boolean isTmallAppUrl(final String url) {
        return url.toLowerCase().startsWith("tmall://");
    }

    private boolean doTaoBaoAppUrl(final String url) {
        if (url.toLowerCase().contains("redirect_manual")) {
            LogUtils.d("用户点击想要拉起淘宝APP: " + url);
            DialogUtils.showAlert(activity, "请在" + activity.getString(R.string.app_name) + "内购买以便返积分",
                    new DialogUtils.AlertCallback() {
                        @Override
                        public void onYes() {
                            openUrlByExternalApp(url);
                        }
                    }).setOkText("打开淘宝APP");
        } else {
            LogUtils.d("非用户点击想要拉起淘宝APP: " + url);
        }
        return true;
    }

    private boolean doTmallAppUrl(final String url) {
        LogUtils.d("想要拉起天猫APP: " + url);

        DialogUtils.showAlert(activity, "请在" + activity.getString(R.string.app_name) + "内购买以便返积分",
                new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        openUrlByExternalApp(url);
                    }
                }).setOkText("打开天猫APP");

        return true;
    }

    /**
     * Returns true, consuming the URL, only when the package com.taobao.ju.android is not
     * installed, after a toast. When it is installed, false lets the SDK client's
     * shouldOverrideUrlLoading handle the URL.
     */
    private boolean doJvHuaSuanAppUrl(final String url) {
        LogUtils.d("想要拉起聚划算APP: " + url);

        if (!AppUtils.isInstallled("com.taobao.ju.android")) {
            ToastUtils.showToastLong("未安装聚划算APP");
            return true;
        }

        return false;
    }

    protected void openUrlByExternalApp(String url) {
        Uri uri = Uri.parse(url);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (isTaoBaoAppUrl(url)) {
                ToastUtils.showToast("打开淘宝APP失败");
            } else if (isTmallAppUrl(url)) {
                ToastUtils.showToast("打开天猫APP失败");
            } else if (isJvHuaSuanAppUrl(url)) {
                ToastUtils.showToast("打开聚划算APP失败");
            } else {
                ToastUtils.showToast("不支持加载" + uri.getScheme() + ":" + uri.getHost());
            }
        }
    }

    /**
     * Treats null, empty, the literal text "null", about:blank and an empty data: URL as a blank
     * page, all compared case-insensitively.
     */
    private boolean isEmptyPage(String url) {
        return TextUtils.isEmpty(url) || url.equalsIgnoreCase("null") ||
                url.equalsIgnoreCase("about:blank") || url.equalsIgnoreCase("data:text/html,");
    }

    /**
     * First tries each regex in AlibcContext.detailPatterns with String.matches, which must match
     * the whole URL. Failing that, a URL whose id parameter passes StringUtils.isNumber also
     * counts; for example ...?id=42 qualifies even when no pattern matches.
     */
    private boolean isGoodsDetailPage(String url) {
        boolean isDetailPage = false;

        for (String detailPattern : AlibcContext.detailPatterns) {
            if (url.matches(detailPattern)) {
                LogUtils.d("匹配到是商品详情页: " + url);
                isDetailPage = true;
                break;
            }
        }

        if (!isDetailPage) {
            String tbGoodsId = getGoodsIdByUrl(url);
            if (StringUtils.isNumber(tbGoodsId)) {
                LogUtils.d("匹配到包含ID: " + tbGoodsId);
                isDetailPage = true;
            }
        }
        return isDetailPage;
    }

    /**
     * Reads the id query parameter and falls back to item_id only when id is empty and the URL
     * contains detailwap or detail.ju. Uri.getQueryParameter returns null for an absent parameter
     * and throws for opaque URIs such as mailto:, which the catch turns into "".
     */
    private String getGoodsIdByUrl(String url) {
        String id;
        try {
            Uri uri = Uri.parse(url);
            id = uri.getQueryParameter("id");
            if (TextUtils.isEmpty(id) && (url.contains("detailwap") || url.contains("detail.ju"))) {
                id = uri.getQueryParameter("item_id");
            }
        } catch (Throwable e) {
            id = "";
            LogUtils.insertRecord("匹配商品ID出错：" + url, e);
        }
        return id;
    }

    /**
     * Static with a weak reference, so a slow request does not keep a finished activity alive.
     * doInBackground runs the GET off the main thread and onPostExecute updates the indicators on
     * it.
     */
    private static class TBKRateCheckTask extends AsyncTask<String, Void, String> {

        private WeakReference<TBKWebActivity> reference;
        private String id;

        TBKRateCheckTask(TBKWebActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(String... params) {
            // The goods id from getRateByGoodsId is sent under the shopId query name; id is kept
            // for logging and for the detail page reopened on success.
            id = params[0];
            String url = Constants.baseTaobaoUrl() + "taobao/rate?shopId=" + id;
            LogUtils.d("Request>>>" + url);
            return HttpUtils.get(url);
        }

        @Override
        protected void onPostExecute(final String response) {
            LogUtils.d("Response>>>" + response);

            // An empty or null reply leaves all indicators hidden, as onPageFinished left them
            // before starting the task.
            if (TextUtils.isEmpty(response)) {
                LogUtils.insertRecord("判断商品返利接口返回值为空: goodsId=" + id);
                return;
            }

            final TBKWebActivity activity = reference.get();
            if (activity == null) {
                LogUtils.insertRecord("判断商品返利接口activity is null");
                return;
            }

            // optBoolean gives false when "bool" is missing or not boolean-like, so a parseable
            // reply without it shows the no-rebate indicator; text that is not JSON is caught and
            // logged.
            try {
                JSONObject obj = new JSONObject(response);
                boolean hasRate = obj.optBoolean("bool");
                if (!hasRate) {
                    activity.noRateTipMini.setVisibility(View.GONE);
                    activity.noRateTip.setVisibility(View.VISIBLE);
                    activity.rateTip.setVisibility(View.GONE);
                    activity.rateTipMini.setVisibility(View.GONE);
                } else {
                    activity.noRateTipMini.setVisibility(View.GONE);
                    activity.noRateTip.setVisibility(View.GONE);
                    activity.rateTip.setVisibility(View.VISIBLE);
                    activity.rateTipMini.setVisibility(View.GONE);

                    // If the current URL lacks the pid string set in gotoPage(AlibcBasePage), the
                    // detail page is reopened through the SDK with that pid. The onPageFinished
                    // that follows sees the same itemId and does not check again.
                    String url = activity.mWebView.getUrl();
                    if (url != null && !url.toLowerCase().contains("mm_000000000_0_0")) {
                        LogUtils.d("不包含mm_000000000_0_0");
                        activity.gotoPage(new AlibcDetailPage(id));
                    }
                }
            } catch (Throwable e) {
                LogUtils.insertRecord("判断商品返利接口出错", e);
            }
        }
    }

    /**
     * Static nested client holding the activity directly; after the SDK base class handles a
     * title, the title is copied into pageTitle.
     */
    private static class TBKWebChromeClient extends AlibcWebChromeClient {

        private TBKWebActivity activity;

        TBKWebChromeClient(TBKWebActivity activity, WebView webView, WebChromeClient webChromeClient) {
            super(webView, webChromeClient);
            this.activity = activity;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtils.d("onReceivedTitle: " + title);
            super.onReceivedTitle(view, title);
            activity.pageTitle.setText(title);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            LogUtils.d("onConsoleMessage: message=" + consoleMessage.message() + ",sourceId=" + consoleMessage.sourceId());
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * Records the current URL, honours the back flag, reports order detail pages to analytics and
     * intercepts app schemes, leaving everything else to the SDK base class.
     */
    private static class TBKWebViewClient extends AlibcWebViewClient {

        private TBKWebActivity activity;

        public TBKWebViewClient(TBKWebActivity activity, WebView webView, WebViewClient webViewClient) {
            super(webView, webViewClient);
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.d("shouldOverrideUrlLoading: " + url);

            // With a hit-test result, a back navigation in progress goes to the SDK client, and
            // for a login URL goBack is called once more to step past it. Non-login URLs are
            // stored in getUrl in both branches.
            WebView.HitTestResult hit = view.getHitTestResult();
            if (hit != null) {
                if (!activity.isLogin(url)) {
                    activity.getUrl = url;
                    if (activity.isBack) return super.shouldOverrideUrlLoading(view, url);
                }
                if (activity.isBack) {
                    view.goBack();
                    return super.shouldOverrideUrlLoading(view, url);
                }
            } else if (!activity.isLogin(url)) {
                activity.getUrl = url;
            }

            if (activity.isOrderDetail(url)) {
                HashMap<String, String> map = new HashMap<>();
                // The event value is the URL joined to the user's mid with a separator;
                // onPageFinished sends the same event name under the key detail.
                map.put("order_no_rate", url + "_______user_mid=" + Constants.getMid());
                AnalyticsUtils.onEvent(activity, "taobao_goods_detail", map);
            } else if (activity.isTaoBaoAppUrl(url)) {
                return activity.doTaoBaoAppUrl(url);
            } else if (activity.isTmallAppUrl(url)) {
                return activity.doTmallAppUrl(url);
            } else if (activity.isJvHuaSuanOpenUrl(url)) {
                if (activity.doJvHuaSuanAppUrl(url)) return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.d("onPageStarted: " + url);
            activity.mProgressView.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            LogUtils.d("onPageFinished: " + url);

            // Every finished load hides the progress view and takes the title from the WebView.
            activity.mProgressView.setVisibility(View.INVISIBLE);
            activity.pageTitle.setText(view.getTitle());

            if (activity.isGoodsDetailPage(url)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("detail", url + "_______user_mid=" + Constants.getMid());
                AnalyticsUtils.onEvent(activity, "taobao_goods_detail", map);

                // A new numeric id resets the indicators, then either shows the rebate indicator
                // or starts a server check. The same id again, as after the SDK reload in
                // TBKRateCheckTask, does nothing.
                String goodsId = activity.getGoodsIdByUrl(url);
                if (StringUtils.isNumber(goodsId) && !activity.itemId.equals(goodsId)) {
                    activity.itemId = goodsId;
                    activity.isBack = false;
                    activity.rateTip.setVisibility(View.GONE);
                    activity.rateTipMini.setVisibility(View.GONE);
                    activity.noRateTipMini.setVisibility(View.GONE);
                    activity.noRateTip.setVisibility(View.GONE);
                    if (activity.isFavorite) {
                        LogUtils.d("来自选品库的商品直接就是支持返利的");
                        activity.noRateTipMini.setVisibility(View.GONE);
                        activity.noRateTip.setVisibility(View.GONE);
                        activity.rateTip.setVisibility(View.VISIBLE);
                        activity.rateTipMini.setVisibility(View.GONE);
                        // Cleared here so that only the first detail page after a favorite launch
                        // skips the server check.
                        activity.isFavorite = false;
                    } else {
                        LogUtils.d("非选品库的商品需要调用返利检测接口来确定");
                        activity.getRateByGoodsId(goodsId);
                    }
                } else {
                    LogUtils.d("非商品ID或重复请求同一个商品ID: " + goodsId);
                }
            } else {
                // Leaving detail pages forgets itemId, so coming back to the same goods runs the
                // check again.
                activity.isBack = false;
                activity.itemId = "";
                activity.rateTip.setVisibility(View.GONE);
                activity.rateTipMini.setVisibility(View.GONE);
                activity.noRateTipMini.setVisibility(View.GONE);
                activity.noRateTip.setVisibility(View.GONE);
            }

            // A non-http URL that reaches onPageFinished is stopped and handed off: blank pages
            // and Ju intent URLs only get a toast, and anything else goes to openUrlByExternalApp.
            if (!url.startsWith("http")) {
                view.stopLoading();
                if (activity.isEmptyPage(url)) {
                    ToastUtils.showToast("空网页");
                } else if (activity.isJvHuaSuanAppUrl(url)) {
                    ToastUtils.showToastLong("未安装聚划算APP，不支持打开此网页");
                } else {
                    activity.openUrlByExternalApp(url);
                }
            }

            super.onPageFinished(view, url);
            // hasError from onReceivedError keeps the error view up for the page that failed;
            // resetting it afterwards lets the next successful load hide the view.
            if (!activity.hasError) {
                activity.mErrorView.setVisibility(View.INVISIBLE);
            }
            activity.hasError = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
            // Clears itemId and hides the indicators so that a retry runs the rate check again.
            // The retry button reloads failingUrl directly in the WebView rather than through
            // gotoPage.
            LogUtils.d("onReceivedError: " + failingUrl + ", " + description);
            activity.mProgressView.setVisibility(View.INVISIBLE);
            activity.itemId = "";
            activity.rateTip.setVisibility(View.GONE);
            activity.rateTipMini.setVisibility(View.GONE);
            activity.noRateTipMini.setVisibility(View.GONE);
            activity.noRateTip.setVisibility(View.GONE);
            super.onReceivedError(view, errorCode, description, failingUrl);
            activity.hasError = true;
            activity.mErrorView.setVisibility(View.VISIBLE);
            ((TextView) activity.mErrorView.findViewById(R.id.errorText)).setText(activity.getString(R.string.tips_web_page_error));
            activity.mErrorView.findViewById(R.id.errorButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.mWebView.loadUrl(failingUrl);
                }
            });
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // Runs the banner-removal scripts on every resource load, so they can run many times
            // for one page; removeTaobaoBanner wraps each script in try/catch.
            super.onLoadResource(view, url);
            activity.removeTaobaoBanner();
        }
    }

    /**
     * Cancels any earlier check so only the latest goods id can update the indicators; a cancelled
     * AsyncTask skips onPostExecute.
     */
    private void getRateByGoodsId(String id) {
        LogUtils.d("will get data by id: " + id);
        if (rateCheckTask != null) rateCheckTask.cancel(true);
        rateCheckTask = new TBKRateCheckTask(this);
        rateCheckTask.execute(id);
    }

    /**
     * Tests in order: order page type, then an empty or non-http URL (both fall back to the mobile
     * home page), the exact cart and order list URLs, detail pages, and finally any other URL. For
     * example, a detail URL with id=42 becomes AlibcDetailPage("42").
     */
    private void gotoPage() {
        if (pageType != null && pageType.equals(PAGE_TYPE_ORDER)) {
            LogUtils.d("页面类型为订单");
            // Reset so that pageType asks for the orders page only once.
            pageType = PAGE_TYPE_NORMAL;
            gotoPage(new AlibcMyOrdersPage(0, false));
        } else if (TextUtils.isEmpty(getUrl)) {
            LogUtils.d("getUrl为空，默认为淘宝主页");
            gotoPage(new AlibcPage("https://m.taobao.com"));
        } else if ((!getUrl.toLowerCase().startsWith("http"))) {
            LogUtils.d("getUrl非http开头，默认为淘宝主页");
            gotoPage(new AlibcPage("https://m.taobao.com"));
        } else if (getUrl.equalsIgnoreCase("https://h5.m.taobao.com/mlapp/cart.html")) {
            LogUtils.d("getUrl为购物车页");
            gotoPage(new AlibcMyCartsPage());
        } else if (getUrl.equalsIgnoreCase("https://h5.m.taobao.com/mlapp/olist.html")) {
            LogUtils.d("getUrl为订单页");
            gotoPage(new AlibcMyOrdersPage(0, false));
        } else if (isGoodsDetailPage(getUrl)) {
            LogUtils.d("getUrl为商品详情页");
            String goodsId = getGoodsIdByUrl(getUrl);
            if (StringUtils.isNumber(goodsId)) {
                gotoPage(new AlibcDetailPage(goodsId));
            } else {
                gotoPage(getUrl); // 某些普通详情页没有ID的
            }
        } else {
            LogUtils.d("getUrl为其他淘宝普通网页");
            gotoPage(getUrl);
        }
    }

    private void gotoPage(String url) {
        gotoPage(new AlibcPage(url));
    }

    /**
     * Every page opens in H5 mode inside mWebView, with the fixed pid in the taoke params and a
     * fresh TBKTradeCallBack. Any exception from the SDK is logged instead of crashing the
     * activity.
     */
    private void gotoPage(AlibcBasePage page) {
        try {
            LogUtils.d("AlibcPage：" + page.genOpenUrl());

            AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
            alibcTaokeParams.setPid("mm_000000000_0_0");

            AlibcShowParams showParams = new AlibcShowParams(OpenType.H5, false);
            AlibcTrade.show(this, mWebView, webViewClient, webChromeClient,
                    page, showParams, alibcTaokeParams, exParams, new TBKTradeCallBack(this));
        } catch (Throwable e) {
            LogUtils.insertRecord("打开淘宝页面出错", e);
        }
    }

    /**
     * Each TBKConfig.BannerRules entry holds in element 0 either "*" or a regex that must match
     * the whole current URL, and in element 1 a script body. A matching script runs inside a
     * function with its own try/catch, through evaluateJavascript on API 19 and up and through a
     * javascript: URL below that.
     */
    private void removeTaobaoBanner() {
        for (String[] rules : TBKConfig.BannerRules) {
            String url = mWebView.getUrl();
            if ("*".equals(rules[0]) || (url != null && url.matches(rules[0]))) {
                String js = "(function () { try {" + rules[1] + "}catch(e){console.log(e)}})()";
                LogUtils.d("will evaluate javascript: " + js);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWebView.evaluateJavascript(js, null);
                } else {
                    mWebView.loadUrl("javascript:" + js);
                }
            }
        }
    }

    /**
     * Handles SDK trade results; the weak reference lets a result that arrives late be dropped
     * once the activity is gone.
     */
    private static class TBKTradeCallBack implements AlibcTradeCallback {

        private WeakReference<TBKWebActivity> reference;

        TBKTradeCallBack(TBKWebActivity activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        public void onTradeSuccess(AlibcTradeResult tradeResult) {
            TBKWebActivity activity = reference.get();
            if (activity == null) return;

            // Cart results only show a toast. For payment, a non-null success list, even an empty
            // one, reports each order, reopens the orders page and finishes this instance;
            // otherwise a non-empty failure list shows a toast.
            if (tradeResult.resultType.equals(AlibcResultType.TYPECART)) {
                ToastUtils.showToast("加购成功");
            } else if (tradeResult.resultType.equals(AlibcResultType.TYPEPAY)) {
                if (tradeResult.payResult.paySuccessOrders != null) {
                    ToastUtils.showToast("支付成功");
                    for (String order : tradeResult.payResult.paySuccessOrders) {
                        attachUserForTaobaoOrder(order);
                    }
                    // The new instance carries only PAGE_TYPE_ORDER, so its gotoPage opens
                    // AlibcMyOrdersPage.
                    Intent intent = new Intent(activity, TBKWebActivity.class);
                    intent.putExtra(PAGE_TYPE, PAGE_TYPE_ORDER);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (tradeResult.payResult.payFailedOrders != null && tradeResult.payResult.payFailedOrders.size() > 0) {
                    ToastUtils.showToast("有订单支付失败");
                }
            }
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            LogUtils.insertRecord("淘宝客回调：errCode=" + errCode + ",errMsg=" + errMsg);

            // Messages containing the alipay payment-failure text get a short generic toast; any
            // other SDK error text is shown as it is, in a long toast.
            if (errMsg.contains("alipay支付失败")) {
                ToastUtils.showToast("支付失败");
            } else {
                ToastUtils.showToastLong(errMsg);
            }
        }

        /**
         * Each order gets its own single-thread executor, and shutdown() right after submit lets
         * the queued task finish before the thread ends. The JSON of mid, order id, phone and an
         * AND-prefixed version name is URL-encoded into the orderId query parameter and posted
         * with an empty body; failures are only logged.
         */
        private void attachUserForTaobaoOrder(final String orderId) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new Runnable() {
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("mid", Constants.getMid());
                        jsonObject.put("taobaosn", orderId);
                        jsonObject.put("mobile", Constants.getUserPhone());
                        jsonObject.put("device", "AND" + AppUtils.getInstance().getVersionName());

                        HttpUtils.post(Constants.baseTaobaoUrl() + "taobao/order?orderId="
                                + URLEncoder.encode(jsonObject.toString(), "utf8"), "");
                    } catch (Throwable e) {
                        LogUtils.insertRecord("淘宝订单绑定用户出错", e);
                    }
                }
            });
            executor.shutdown();
        }
    }
}
