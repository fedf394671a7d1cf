/*
 * Runs an in-app browser for an online store that catches each navigation and decides whether to
 * handle it itself or pass it to the base browser. Login, logout and authorization addresses are
 * handed to JDAuthHelper. Product addresses are first normalized, then sent to the app's server,
 * either to be converted into an affiliate address or to check whether a rebate applies, and then
 * loaded. Order and payment pages are reported to the server in the background. Two pieces of
 * state link the callbacks: supportRebate, set before a product page loads and read when it
 * finishes, and isBack, set on back presses and consumed by the next navigation.
 */
package com.garbezo.xiaoba.life.module.trade.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.module.trade.config.JDConfig;
import com.garbezo.xiaoba.life.module.trade.util.JDAuthHelper;
import com.garbezo.xiaoba.life.utils.AppUtils;
import com.garbezo.xiaoba.life.utils.Base64Utils;
import com.garbezo.xiaoba.life.utils.HttpUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class JDWebActivity extends BrowserActivity {

    /**
     * These four indicator views are assigned only in getCenterView, and the page callbacks use
     * them without null checks, so they rely on that method having run first.
     */
    private View noRebateIndicator; // 显示"不返利"内容指示
    private View noRebateIndicatorMini; // 显示"不返利"小图标指示
    /**
     * Written by the checkRebateState worker before the product page load is posted, and read in
     * onPageFinished to choose the indicator; false means the no-rebate indicator is shown.
     */
    private boolean supportRebate = false; // 是否支持返利
    private View rebateIndicator; // 显示"正在返利"内容指示
    private View rebateIndicatorMini; // 显示"正在返利"小图标指示
    /**
     * Consumed by the next shouldOverrideUrlLoading call, which clears it on every branch except
     * the desktop home page redirect.
     */
    private boolean isBack = false; // 是否按了返回键
    /**
     * Extra request headers sent with every loadUrl made in this class; the single entry is added
     * in onCreate.
     */
    private HashMap<String, String> header = new HashMap<>();

    /**
     * 处理京东APP授权后回传的授权码
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before any load so that every later request made with this map carries it.
        header.put("keplerm", "keplerm");
        Intent intent = getIntent();
        // The code is read first as a string extra, then from the extras bundle; with no code the
        // screen works as a plain browser.
        String code = intent.getStringExtra("code");
        if (TextUtils.isEmpty(code)) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                code = bundle.getString("code");
            }
        }
        if (!TextUtils.isEmpty(code)) {
            LogUtils.d("authorization code by jd app received");
            // "-1" means the user cancelled in the app, so the screen closes; any other code goes
            // to the helper with true, whereas the web-view authorization branch in
            // shouldOverrideUrlLoading passes false.
            if (code.equals("-1")) { // 用户取消授权
                ToastUtils.showToast("京东APP授权已取消");
                finish();
            } else {
                JDAuthHelper.doTokenAndCookie(this, true, code);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is set after the base back handling so that the navigation caused by going back
        // sees it and can skip an affiliate redirect page instead of following it forward again.
        super.onBackPressed();
        isBack = true;
    }

    @Override
    protected boolean enableRefresh() {
        return false;
    }

    @Override
    protected boolean shouldChangeTitle() {
        return true;
    }

    @Override
    protected View getCenterView() {
        // All four indicators start hidden; each full indicator collapses to its mini form when
        // tapped, and each mini form expands back, so at most one of each pair shows after a tap.
        View view = View.inflate(activity, R.layout.layout_trade_rebate_state, null);
        noRebateIndicator = view.findViewById(R.id.no_rebate_indicator);
        noRebateIndicatorMini = view.findViewById(R.id.no_rebate_indicator_mini);
        rebateIndicator = view.findViewById(R.id.rebate_indicator);
        rebateIndicatorMini = view.findViewById(R.id.rebate_indicator_mini);
        noRebateIndicator.setVisibility(View.GONE);
        noRebateIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noRebateIndicator.setVisibility(View.GONE);
                noRebateIndicatorMini.setVisibility(View.VISIBLE);
            }
        });
        noRebateIndicatorMini.setVisibility(View.GONE);
        noRebateIndicatorMini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noRebateIndicatorMini.setVisibility(View.GONE);
                noRebateIndicator.setVisibility(View.VISIBLE);
            }
        });
        rebateIndicator.setVisibility(View.GONE);
        rebateIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rebateIndicator.setVisibility(View.GONE);
                rebateIndicatorMini.setVisibility(View.VISIBLE);
            }
        });
        rebateIndicatorMini.setVisibility(View.GONE);
        rebateIndicatorMini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rebateIndicatorMini.setVisibility(View.GONE);
                rebateIndicator.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Branches are tested in order and the first match wins; true means this class handled the
        // address and the WebView does not load it, and only the order/pay and fallback branches
        // defer to the base class.
        boolean result = true;
        LogUtils.d("shouldOverrideUrlLoading: " + url);
        // A desktop home address is replaced by the mobile home page; isBack is deliberately left
        // unchanged on this branch.
        if (url.endsWith("www.jd.com")) { // 针对京东WWW主页的特殊处理
            LogUtils.d("检测到是京东WWW主页");
            browser.loadUrl("https://m.jd.com", header);
        } else if (isBack && isUnionUrl(url)) { // 返回时遇到联盟分销地址则继续后退
            browser.onGoBack();
            isBack = false;
        } else { // 常规处理
            // Cleared so that a stale back press cannot cause an extra step back on a later
            // affiliate address.
            isBack = false;
            if (isJingDongAppUrl(url)) {
                LogUtils.d("检测到需要拉起京东APP: " + url);
                doJingDongAppUrl(url);
            } else if (isJingDongDownloadUrl(url)) {
                // Returning true with no load keeps the user on the current page.
                LogUtils.d("检测到是京东APP下载地址，拦截不处理: " + url);
            } else if (isQQLoginUrl(url)) {
                LogUtils.d("检测到是QQ登录地址，拦截不处理: " + url);
                ToastUtils.showToast("请使用京东账号登录");
            } else if (isAuthorizeUrl(url)) {
                LogUtils.d("检测到是开普勒授权地址: " + url);
                // The code is passed on as is, so it is null if the address has no code parameter.
                Uri uri = Uri.parse(url);
                String code = uri.getQueryParameter("code");
                LogUtils.d("authorization code by web view received");
                JDAuthHelper.doTokenAndCookie(this, false, code);
            } else if (isLoginUrl(url)) {
                LogUtils.d("检测到是登录地址: " + url);
                // A login page while the helper reports authorization means the stored
                // authorization no longer works, so it is cancelled before auth restarts; the
                // screen closes in both cases.
                if (JDAuthHelper.isAuthorized(this)) {
                    ToastUtils.showToastLong("登录已过期，请重新授权");
                    JDAuthHelper.cancelAuth(this, false);
                }
                JDAuthHelper.startAuth(this);
                finish();
            } else if (isLogoutUrl(url)) {
                LogUtils.d("检测到是退出地址: " + url);
                JDAuthHelper.cancelAuth(this);
                finish();
            } else if (isSkuUrl(url) || isProductWareDetailUrl(url)) {
                LogUtils.d("检测到是含SKU或WARE的商品地址: " + url);
                // A sku or wareId address is rewritten to the standard product address, for
                // example sku=123 gives JDConfig.productUrl("123"), so doProductDetailUrl receives
                // the product-page form.
                String pid = obtainProductId(url);
                String _url = JDConfig.productUrl(pid);
                LogUtils.d("转换为正常的商品详情地址: " + _url);
                doProductDetailUrl(_url);
            } else if (isProductDetailUrl(url) || isProductHKDetailUrl(url)) {
                LogUtils.d("检测到是商品详情页");
                doProductDetailUrl(url);
            } else if (isCpsUrl(url)) {
                LogUtils.d("检测到是联盟分销地址中转页");
                // Reloaded with the extra header rather than letting the WebView follow it without
                // them.
                browser.loadUrl(url, header);
            } else if (isOrderPayUrl(url)) {
                LogUtils.d("检测到是订单详情页、在线支付页、货到付款页或支付完成页");
                // Binding runs in the background, and the page still loads through the base class.
                doOrderBind(url);
                result = super.shouldOverrideUrlLoading(view, url);
            } else {
                result = super.shouldOverrideUrlLoading(view, url);
            }
        }
        return result;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Hidden at the start of every load so that the previous page's rebate state does not stay
        // visible.
        noRebateIndicator.setVisibility(View.GONE);
        noRebateIndicatorMini.setVisibility(View.GONE);
        rebateIndicator.setVisibility(View.GONE);
        rebateIndicatorMini.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        noRebateIndicator.setVisibility(View.GONE);
        noRebateIndicatorMini.setVisibility(View.GONE);
        rebateIndicator.setVisibility(View.GONE);
        rebateIndicatorMini.setVisibility(View.GONE);
        // The browser's current address is tested rather than the callback's url; both are logged
        // for comparison.
        String _url = browser.currentUrl();
        LogUtils.d("url=" + url + "\ncurrentUrl=" + _url);
        // A sku address counts only when it contains "#main"; a product page always shows a full
        // indicator and never a mini one, which undoes any earlier collapse.
        if (isProductDetailUrl(_url) || isProductHKDetailUrl(_url) ||
                (isSkuUrl(_url) && _url.contains("#main"))) {
            if (supportRebate) {
                noRebateIndicator.setVisibility(View.GONE);
                noRebateIndicatorMini.setVisibility(View.GONE);
                rebateIndicator.setVisibility(View.VISIBLE);
                rebateIndicatorMini.setVisibility(View.GONE);
            } else {
                noRebateIndicator.setVisibility(View.VISIBLE);
                noRebateIndicatorMini.setVisibility(View.GONE);
                rebateIndicator.setVisibility(View.GONE);
                rebateIndicatorMini.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // No indicator is shown for a page that failed to load.
        noRebateIndicator.setVisibility(View.GONE);
        noRebateIndicatorMini.setVisibility(View.GONE);
        rebateIndicator.setVisibility(View.GONE);
        rebateIndicatorMini.setVisibility(View.GONE);
    }

    /**
     * 每加载一个资源后清理顶部横幅
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        // Runs once per loaded resource, so the banner scripts run again and again and also catch
        // banners added late by the page.
        super.onLoadResource(view, url);
        removeJingDongBanner();
    }

    /**
     * 清理顶部横幅
     */
    private void removeJingDongBanner() {
        // Each rule is a pair of a URL regex, or "*" for every page, and a script; matches()
        // requires the whole current address to match.
        for (String[] rules : JDConfig.BannerRules) {
            if ("*".equals(rules[0]) || browser.currentUrl().matches(rules[0])) {
                // Wrapping the script in a function with try/catch means a failing rule only logs
                // to the console and cannot stop the page's own scripts or later rules.
                browser.evalJs("(function () { try {" + rules[1] + "}catch(e){console.log(e)}})()");
            }
        }
    }

    /**
     * 是否是转换后的联盟分销地址
     *
     * @param url 地址
     * @return true or false
     */
    private boolean isConvertedUnionUrl(String url) {
        // Plain substring checks, so either marker anywhere in the address counts, including
        // inside another parameter's value.
        return url.contains("utm_source=unionkcps") || url.contains("cu=true");
    }

    /**
     * 是否是京东应用地址
     *
     * @param url 地址
     * @return true or false
     */
    private boolean isJingDongAppUrl(String url) {
        // The whole address must match, with either deep-link scheme as its prefix.
        return url.matches("(openapp\\.jdmobile|openjd)://.*");
    }

    /**
     * 是否是京东下载地址
     *
     * @param url 地址
     * @return true or false
     */
    private boolean isJingDongDownloadUrl(String url) {
        return url.matches(".*h5\\.m\\.jd\\.com/active/download/download\\.html.*");
    }

    /**
     * 是否是登录地址
     *
     * @param url 地址
     * @return true or false
     */
    private boolean isLoginUrl(String url) {
        // Returns true on the first regex that matches the whole address, and false for an empty
        // rule list; the other regex-list checks below work the same way.
        for (String regex : JDConfig.LoginUrlRegex) {
            if (url.matches(regex)) return true;
        }
        return false;
    }

    /**
     * 是否是QQ登录地址
     *
     * @param url 地址
     * @return true or false
     */
    private boolean isQQLoginUrl(String url) {
        for (String regex : JDConfig.QQLoginUrlRegex) {
            if (url.matches(regex)) return true;
        }
        return false;
    }

    /**
     * 是否是退出地址
     *
     * @param url 地址
     * @return true or false
     */
    private boolean isLogoutUrl(String url) {
        return url.matches(".*passport\\.m\\.jd\\.com/user/logout.*");
    }

    /**
     * 是否是商品详情页
     *
     * @param url 地址
     * @return true or false
     */
    private boolean isProductDetailUrl(String url) {
        for (String regex : JDConfig.ProductUrlRegex) {
            if (url.matches(regex)) return true;
        }
        return false;
    }

    /**
     * Same whole-address regex-list check, for product addresses that carry a wareId.
     */
    private boolean isProductWareDetailUrl(String url) {
        for (String regex : JDConfig.ProductWareUrlRegex) {
            if (url.matches(regex)) return true;
        }
        return false;
    }

    /**
     * Same check for cross-border product addresses, which doProductDetailUrl never converts.
     */
    private boolean isProductHKDetailUrl(String url) {
        for (String regex : JDConfig.ProductHKUrlRegex) {
            if (url.matches(regex)) return true;
        }
        return false;
    }

    /**
     * 是否是商品SKU地址
     *
     * @param url 地址
     * @return true or false
     */
    private boolean isSkuUrl(String url) {
        // At least one digit must follow "sku=" for the address to count.
        return url.matches(".*\\.jd\\.com/item/view.*sku=(\\d).*");
    }

    /**
     * 是否是联盟分销地址
     *
     * @param url 地址
     * @return true or false
     */
    private boolean isUnionUrl(String url) {
        return url.matches(".*union-click\\.jd\\.com.*");
    }

    /**
     * 是否是联盟分销地址中转页
     *
     * @param url 地址
     * @return true or false
     */
    private boolean isCpsUrl(String url) {
        return url.matches(".*re\\.m\\.jd\\.com/cps/item.*");
    }

    /**
     * 是否是订单详情页、在线支付页、货到付款页或支付完成页
     *
     * @param url 地址
     * @return true or false
     */
    private boolean isOrderPayUrl(String url) {
        for (String regex : JDConfig.OrderPayUrlRegex) {
            if (url.matches(regex)) return true;
        }
        return false;
    }

    /**
     * 是否是开普勒SDK授权地址
     *
     * @param url 地址
     * @return true or false
     */
    private boolean isAuthorizeUrl(String url) {
        // A plain prefix test, so only this exact http form counts, and an https address does not
        // match.
        return url.startsWith("http://kepler.jd.com/oauth/code.do");
    }

    /**
     * 处理拉起京东APP的请求，用户点击时提示在本APP内购买
     *
     * @param url 地址
     */
    private void doJingDongAppUrl(String url) {
        // The app is never launched here; the caller has already returned true. optString gives ""
        // for a missing msf_type, so the comparison cannot throw, and a toast appears only when
        // the value is "click" in any letter case.
        Uri uri = Uri.parse(url);
        String params = uri.getQueryParameter("params");
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject json = new JSONObject(params);
                if (json.optString("msf_type").equalsIgnoreCase("click")) {
                    LogUtils.d("用户点击想要拉起京东APP");
                    ToastUtils.showToastLong("请在" + getString(R.string.app_name) + "内购买以便返积分");
                } else {
                    LogUtils.d("非用户点击想要拉起京东APP");
                }
            } catch (JSONException e) {
                // Malformed params only print a stack trace, and the deep link is still blocked.
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开商品详情页
     *
     * @param url 商品地址
     */
    private void doProductDetailUrl(final String url) {
        // There are three outcomes: with no ID the address loads directly, an address already
        // converted or a cross-border one goes to the rebate check, and anything else is converted
        // first. The converted address carries the markers that isConvertedUnionUrl looks for, so
        // a later pass through here does not convert it again.
        String productId = obtainProductId(url);
        if (TextUtils.isEmpty(productId)) {
            LogUtils.w("未获取到商品ID");
            browser.loadUrl(url, header);
        } else {
            if (isConvertedUnionUrl(url)) {
                LogUtils.d("已是转换后的联盟分销地址，无需进行联盟分销地址转换，直接进行返利判断: productId=" + productId);
                checkRebateState(url, productId);
            } else if (isProductHKDetailUrl(url)) {
                LogUtils.d("不是转换后的联盟分销地址，由于死循环重定向问题，全球购商品不进行联盟分销地址转换，直接进行返利判断: productId=" + productId);
                checkRebateState(url, productId);
            } else {
                LogUtils.d("是转换后的联盟分销地址，开始进行联盟分销地址转换");
                convertToCpsUrl(url);
            }
        }
    }

    /**
     * 判断是否支持返利
     *
     * @param url       商品地址
     * @param productId 商品ID
     */
    private void checkRebateState(final String url, final String productId) {
        // Reset before the request so that a result left over from an earlier product cannot show
        // while this one is pending.
        supportRebate = false;
        // The progress view is hidden again on every outcome below, together with the page load.
        browser.progressView.setVisibility(View.VISIBLE);
        // A new one-thread executor per call; shutdown right after submit lets the queued task
        // finish and then frees the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request carries {"id","token"} as JSON, Base64-encoded into the p query
                    // parameter.
                    JSONObject json = new JSONObject();
                    json.put("id", productId);
                    json.put("token", JDAuthHelper.obtainToken(activity));
                    String p = Base64Utils.encode(json.toString());
                    String result = HttpUtils.get(Constants.baseJingDongUrl() + "jingdong/goodsInfo?p=" + p);
                    // With an empty response the product still loads, showing the no-rebate
                    // indicator.
                    if (TextUtils.isEmpty(result)) {
                        LogUtils.insertRecord("返利判断结果为空：" + url);
                        supportRebate = false;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                browser.progressView.setVisibility(View.GONE);
                                browser.loadUrl(url, header);
                            }
                        });
                    } else {
                        JSONObject responseJson = new JSONObject(result);
                        // optBoolean gives false when "data" is missing or not a boolean; for
                        // example {"data":true} makes onPageFinished show the rebate indicator.
                        supportRebate = responseJson.optBoolean("data");
                        LogUtils.d("返利判断结果: supportRebate=" + supportRebate);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                browser.progressView.setVisibility(View.GONE);
                                browser.loadUrl(url, header);
                            }
                        });
                    }
                } catch (JSONException e) {
                    LogUtils.insertRecord("返利判断出错：" + url, e);
                    supportRebate = false;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            browser.progressView.setVisibility(View.GONE);
                            browser.loadUrl(url, header);
                        }
                    });
                }
            }
        });
        executor.shutdown();
    }

    /**
     * 调用服务器的接口进行联盟分销地址转换
     *
     * @param url 待转换的地址
     */
    private void convertToCpsUrl(final String url) {
        // Same worker pattern as checkRebateState; every failure path loads the original address,
        // so the user always reaches the product.
        browser.progressView.setVisibility(View.VISIBLE);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("uri", url);
                    json.put("token", JDAuthHelper.obtainToken(activity));
                    // The payload adds a device tag next to the address and token before Base64
                    // encoding.
                    json.put("device", "AND");
                    String p = Base64Utils.encode(json.toString());
                    String result = HttpUtils.get(Constants.baseJingDongUrl() + "jingdong/getCode?p=" + p);
                    if (TextUtils.isEmpty(result)) {
                        LogUtils.insertRecord("联盟分销地址转换结果为空：" + url);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                browser.progressView.setVisibility(View.GONE);
                                browser.loadUrl(url, header);
                            }
                        });
                    } else {
                        // optString gives "" when "data" is missing, which falls into the
                        // empty-result fallback below.
                        final String cpsUrl = new JSONObject(result).optString("data");
                        LogUtils.d("联盟分销地址转换结果: url=" + cpsUrl);
                        if (TextUtils.isEmpty(cpsUrl)) {
                            LogUtils.insertRecord("联盟分销地址转换结果为空：" + url);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    browser.progressView.setVisibility(View.GONE);
                                    browser.loadUrl(url, header);
                                }
                            });
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The affiliate address is wrapped by JDConfig.customInfoUrl
                                    // on the UI thread just before it loads.
                                    String _url = JDConfig.customInfoUrl(cpsUrl);
                                    LogUtils.d("联盟分销地址传递自定义参数: url=" + _url);
                                    browser.progressView.setVisibility(View.GONE);
                                    browser.loadUrl(_url, header);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    // JSON building or parsing errors are recorded and the original address loads
                    // instead.
                    LogUtils.insertRecord("联盟分销地址转换出错：" + url, e);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            browser.progressView.setVisibility(View.GONE);
                            browser.loadUrl(url, header);
                        }
                    });
                }
            }
        });
        executor.shutdown();
    }

    /**
     * 获取商品ID
     *
     * @param url 商品地址
     * @return 商品ID
     */
    private String obtainProductId(String url) {
        String regex;
        // The pattern is chosen by which key the address contains, checked in order wareId, sku,
        // then the product path. For example ".../ware/view?wareId=456&a=1" gives "456", and
        // ".../product/100012.html" gives "100012".
        if (url.contains("wareId="))
            regex = ".*/ware/view.*wareId=(\\d+).*";
        else if (url.contains("sku="))
            regex = ".*/item/view.*sku=(\\d+).*";
        else
            regex = ".*/product/(\\d+)\\.html.*";
        // Stays "" when the chosen pattern does not match, and callers treat that as no ID.
        String productId = "";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);
        // Because the digits follow a literal key, the greedy leading ".*" still leaves the whole
        // number in group 1.
        if (matcher.find()) {
            productId = matcher.group(1);
        }
        return productId;
    }

    /**
     * 获取订单ID
     *
     * @param url 订单相关地址
     * @return 订单ID
     */
    private String obtainOrderId(String url) {
        String regex;
        // Keys are checked in the order orderId, dealId, deal_id, and each needs its page word
        // earlier in the address; for example ".../finish?orderId=789" gives "789". With none of
        // these keys the regex is null and "" is returned.
        if (url.contains("orderId=")) regex = ".*finish.*orderId=(\\d+).*";
        else if (url.contains("dealId=")) regex = ".*paysuc.*dealId=(\\d+).*";
        else if (url.contains("deal_id=")) regex = ".*detail.*deal_id=(\\d+).*";
        else regex = null;
        String orderId = "";
        if (regex != null) {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                orderId = matcher.group(1);
            }
        }
        return orderId;
    }

    /**
     * 订单信息异步传递到服务器，与当前用户绑定
     */
    private void doOrderBind(final String url) {
        // The order ID is taken on the calling thread before the background request starts.
        final String orderId = obtainOrderId(url);
        LogUtils.d("orderId=" + orderId);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    // ordersn is left out when no order ID was found, so the bind still sends the
                    // user fields.
                    if (!TextUtils.isEmpty(orderId)) json.put("ordersn", orderId);
                    json.put("mobile", Constants.getUserPhone());
                    json.put("mid", Constants.getMid());
                    json.put("device", "AND" + AppUtils.getInstance().getVersionName());
                    String p = Base64Utils.encode(json.toString());
                    // Fire-and-forget: the response is ignored and nothing on screen depends on
                    // it.
                    HttpUtils.get(Constants.baseJingDongUrl() + "jingdong/bind?p=" + p);
                } catch (Throwable e) {
                    LogUtils.insertRecord("京东订单绑定用户出错：" + url, e);
                }
            }
        });
        executor.shutdown();
    }
}
