/*
 * Hosts a web page in a browser obtained from a router service and steers its navigation. Each
 * link is sorted by URL patterns and then blocked, redirected, converted through a server call, or
 * left to the WebView. Launch extras are injected before the view is built, and onViewCreated
 * attaches the browser and installs the custom clients. From then on, WebView callbacks drive the
 * work. A finished product page triggers a rebate check that sets the tag view, and order or
 * payment pages trigger an order-binding call whose paySuccess flag can close the activity.
 */
package com.garbezo.xiaoba.life.onlineshopping.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kepler.jd.sdk.JdView;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.api.ShoppingJdBindInfoApi;
import com.garbezo.xiaoba.life.onlineshopping.api.ShoppingJdCheckRateApi;
import com.garbezo.xiaoba.life.onlineshopping.api.ShoppingJdTransferUrlApi;
import com.garbezo.xiaoba.life.onlineshopping.config.JDConfig;
import com.garbezo.xiaoba.life.onlineshopping.util.KeplerUtils;
import com.garbezo.xiaoba.life.onlineshopping.widget.RabateTagView;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 京东WEB网页容器型界面 <br/>
 */
public class JDWebActivity extends AbstractTitleBarActivity implements IBrowserService.Callback {

    private WebView webView;
    /**
     * Stays null if the router has no browser service; onBackPressed checks for that case.
     */
    private IBrowserService.Business business;

    private RabateTagView rebateTagView;

    /**
     * Filled by autowire from the "url" extra; onViewCreated replaces an empty value with the
     * mobile home page.
     */
    String url;//欲加载的网页地址

    /**
     * These values act as defaults, because injection passes each field's current value as the
     * fallback when the extra is absent.
     */
    boolean showTitle = false;
    boolean changeTitle = true;
    String titleText;
    boolean showClose = false;
    int progressColor = 0;

    private boolean isRebate = false;//是否有返利
    private boolean isBack = false;//是否是回退动作
    /**
     * Extra request header sent with product-page loads; onViewCreated puts its single entry.
     */
    private HashMap<String, String> header = new HashMap<>();
    private UserInfoBean userInfoBean = null;

    /**
     * Set by obtainOrderId according to which order parameter the URL carries, and read in the
     * bind callback to decide whether to close the page.
     */
    private boolean paySuccess = false;

    @Override
    protected void onCreateViewBefore() {
        // Fills url, showTitle and the other launch fields, which onViewCreated reads, so this has
        // to run first.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.onlineshopping_activity_jingdong;
    }

    @Override
    public void onViewCreated(View vMain) {
        // Read once here; doOrderBind skips binding while it is null.
        userInfoBean = UserServiceUtils.obtainUserInfo();
        header.put("keplerm", "keplerm");
        if (showTitle) {
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if (showClose) showRightIcon(R.mipmap.common_close_icon);
        } else {
            hideTitleBar();
        }

        showRightText("关闭");


        // With no browser service, none of the views or clients below are set up, and webView and
        // business stay null.
        Object obj = Router.getInstance().getService(RouterService.BROWSER);
        if (obj != null) {
            ViewGroup con = vMain.findViewById(R.id.fl_browser_content);
            rebateTagView = vMain.findViewById(R.id.jingdong_web_rebate);
            rebateTagView.setVisibility(View.GONE);
            // The service places its page into the content container and returns the business
            // object whose WebView is used from here on.
            business = ((IBrowserService) obj).attachWebPage(activity, con);
            business.setCallback(this);

            webView = business.getWebView();

            if (TextUtils.isEmpty(url)) {
                url = "https://m.jd.com";
            }
            //设置 进度条
            business.readyGo(url, progressColor, false);

            // setWebViewClient and setWebChromeClient replace any clients set before, so all
            // navigation after this point goes through the classes below.
            webView.setWebViewClient(new CustomWebViewClient());
            webView.setWebChromeClient(new CustomWebChromeClient());
        }
    }


    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onBackPressed() {
        // The browser's own back step is tried first; only when it cannot go back does the
        // activity take the default back action.
        boolean busBool = business != null && business.goBack();
        MyLogUtils.d("返回类型：" + "busBool:" + busBool + "--" + "webBool:" + (webView != null && webView.canGoBack()));
        if (!busBool) {
            super.onBackPressed();
            isBack = true;
        }
    }

    @Override
    public void onMorePressed() {
        super.onMorePressed();
        // The right-hand "关闭" action ends the activity after the base handling.
        finish();
    }

    /**
     * The browser service callbacks are left empty; the custom WebView clients installed in
     * onViewCreated do the work.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onReceivedError(int errCode, String errMsg, String failUrl) {

    }

    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    /**
     * Hack京东内部View
     *
     * @param view root view
     */
    private void hackJdWebView(View view) {
        JdView jdView = KeplerUtils.getJdView(view);
        webView = KeplerUtils.getWebView(view);
        LogUtils.w("JdView: " + jdView + ", WebView: " + webView);
    }

    private void showToast(String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * 通过隐藏Banner元素的方式移除京东APP Banner，如果失效，请及时更新该机制
     */
    private void removeJingDongBanner() {

        // Each rule is a pair of URL pattern and script body, and a pattern of "*" matches every
        // page. Each matching rule is injected as its own javascript: URL, wrapped in try/catch so
        // a failing script only logs to the console. A null current URL or any other exception
        // stops the loop and is only printed.
        try {
            String code = "";
            for (String[] rules : JDConfig.BANNER_RULES) {
                if ("*".equals(rules[0]) || webView.getUrl().matches(rules[0])) {
                    code = "javascript:(function () { try {" + rules[1] + "}catch(e){console.log(e)}})()";
                    webView.loadUrl(code);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否是已经转换为联盟分销地址
     *
     * @param url 商品详情地址
     * @return true:已转，否则为false
     */
    private boolean isConvertedUnionUrl(String url) {
        // Any one of the three markers is enough; for example, a URL containing cu=true returns
        // true.
        return url.contains("utm_source=unionkcps") || url.contains("cu=true") || url.contains("jd_pop=none");
    }

    /**
     * 是否是京东APP地址
     */
    private boolean isJingDongAppUrl(String url) {
        // String.matches needs the whole string to match, so only URLs that start with one of the
        // two app schemes followed by :// qualify.
        return url.matches("(openapp\\.jdmobile|openjd)://.*");
    }

    /**
     * 是否是京东APP下载地址
     */
    private boolean isJingDongDownloadUrl(String url) {
        return url.matches(".*h5\\.m\\.jd\\.com/active/download/download\\.html.*");
    }

    /**
     * 是否是京东登录地址
     */
    private boolean isLoginUrl(String url) {
        // Patterns come from JDConfig and must match the whole URL; the first hit returns true,
        // and an empty list gives false.
        for (String reg : JDConfig.LOGIN_URL_REGEX) {
            if (url.matches(reg)) return true;
        }
        return false;
    }

    /**
     * 是否是京东退出地址
     */
    private boolean isLogoutUrl(String url) {
        return url.matches(".*passport\\.m\\.jd\\.com/user/logout.*");
    }

    /**
     * 是否是京东商品详情地址
     */
    private boolean isProductDetailUrl(String url) {
        for (String reg : JDConfig.PRODUCT_URL_REGEX) {
            if (url.matches(reg)) return true;
        }
        return false;
    }

    /**
     * 是否是商品地址
     */
    private boolean isProductWareDetailUrl(String url) {
        for (String reg : JDConfig.PRODUCT_WARE_URL_REGEX) {
            if (url.matches(reg)) return true;
        }
        return false;
    }

    /**
     * 是否是商品地址
     */
    private boolean isProductHKDetailUrl(String url) {
        for (String reg : JDConfig.PRODUCT_HK_URL_REGEX) {
            if (url.matches(reg)) return true;
        }
        return false;
    }

    private boolean isSkuUrl(String url) {
        // The whole URL must match and sku= needs at least one digit after it, so an item/view URL
        // with sku=123 matches while one with sku=abc does not.
        return url.matches(".*\\.jd\\.com/item/view.*sku=(\\d).*");
    }

    private boolean isUnionUrl(String url) {
        return url.matches(".*union-click\\.jd\\.com.*");
    }

    private boolean isCpsUrl(String url) {
        return url.matches(".*re\\.m\\.jd\\.com/cps/item.*");
    }

    /**
     * 是否是订单URL地址
     */
    private boolean isOrderPayUrl(String url) {
        for (String reg : JDConfig.ORDER_PAY_URL_REGEX) {
            if (url.matches(reg)) return true;
        }
        return false;
    }

    /**
     * 如果用户点击拉起京东APP，那么给予提示，不拉起APP
     */
    private void doJingDongAppUrl(String url) {
        // Only the JSON in the params query value is read, and a missing or empty value returns
        // quietly. The caller returns true afterwards, so the app is not launched on any path.
        Uri uri = Uri.parse(url);
        String params = uri.getQueryParameter("params");
        if (TextUtils.isEmpty(params)) return;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String type = jsonObject.optString("msf_type");
            // optString gives an empty string when msf_type is absent, so that case takes the
            // non-click branch.
            if (type.equalsIgnoreCase("click")) {
                LogUtils.d("用户点击想要拉起京东APP");
                showToast("请在" + AppUtils.getAppName() + "内购买以便返积分");
            } else {
                LogUtils.d("非用户点击想要拉起京东APP");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void checkRebateState(final String url, String productId) {
        // The tag is made visible first, and the result below decides what show() displays.
        rebateTagView.setVisibility(View.VISIBLE);
        // With no product id, the page is loaded without the extra header and the tag is shown in
        // its negative state.
        if (TextUtils.isEmpty(productId)) {
            //不是商品详情地址，直接加载，不作返利检测
            webView.loadUrl(url);
            rebateTagView.show(false);
            return;
        }
        // The server's data is parsed with Boolean.parseBoolean, so anything other than "true"
        // (any case) counts as no rebate.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", productId);
        ShoppingJdCheckRateApi api = new ShoppingJdCheckRateApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    if (bean.getCode() == 0) {
                        isRebate = Boolean.parseBoolean(bean.getData());
                        rebateTagView.show(isRebate);
                    } else {
                        rebateTagView.show(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    rebateTagView.show(false);
                }
            }

            @Override
            public void onError(ApiException error) {
                rebateTagView.show(false);

                showToast(error.getDisplayMessage());
            }
        });
    }

    /**
     * 执行处理商品详情地址
     *
     * @param url 商品详情地址
     */
    private void doProductDetailUrl(String url) {
        // Three outcomes: without an id the URL loads as it is; an already converted URL or a
        // global-purchase page loads directly with the header; anything else is sent to the server
        // to be converted first.
        String productId = obtainProductId(url);
        if (TextUtils.isEmpty(productId)) {
            webView.loadUrl(url, header);
            return;
        }
        if (isConvertedUnionUrl(url)) {
            LogUtils.d("已是转换后的联盟分销地址，无需进行联盟分销地址转换，直接进行返利判断: productId=" + productId);
            webView.loadUrl(url, header);
        } else if (isProductHKDetailUrl(url)) {
            LogUtils.d("是全球购商品，不能进行联盟分销地址转换，否则可能会陷入死循环重定向，直接进行返利判断: productId=" + productId);
            webView.loadUrl(url, header);
        } else {
            LogUtils.d("开始进行联盟分销地址转换，然后拼接自定义参数后重定向访问");
            convertToCpsUrl(url);
        }
    }

    /**
     * 转CPS链接
     *
     * @param url 商品详情地址
     */
    private void convertToCpsUrl(final String url) {
        // The server converts the URL. On code 0 with data, JDConfig.customInfoUrl builds the
        // final address from it, and empty data falls back to the original URL.
        Map<String, Object> params = new HashMap<>();
        params.put("uri", url);
        ShoppingJdTransferUrlApi api = new ShoppingJdTransferUrlApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // On a non-zero code nothing is loaded here.
                if (bean.getCode() == 0) {
                    final String data = bean.getData();
                    // Loads are posted to the UI thread because WebView methods must be called
                    // there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(data)) {
                                String customInfoUrl = JDConfig.customInfoUrl(data);
                                LogUtils.d("联盟分销地址传递自定义参数: url=" + customInfoUrl);
                                webView.loadUrl(customInfoUrl, header);
                            } else {
                                webView.loadUrl(url, header);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(final ApiException error) {
                MyLogUtils.e("联盟分销地址转换出错：" + url + "--" + error.getDisplayMessage());
                // On error the original URL is loaded, so navigation still goes ahead.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(url, header);
                    }
                });
            }
        });
    }

    /**
     * 解析商品的ID
     *
     * @param url 商品详情地址
     * @return productId
     */
    private String obtainProductId(String url) {
        // The default pattern takes the digits before .htm in a /product/ path, and wareId= takes
        // priority over sku=. For example, .../product/100012.html gives 100012, and
        // ?sku=55&wareId=77 gives 77.
        String regex = ".*/product/(\\d+)\\.htm.*";
        if (url.contains("wareId=")) {
            regex = ".*wareId=(\\d+).*";
        } else if (url.contains("sku=")) {
            regex = ".*sku=(\\d+).*";
        }

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }

        // If sku= is present but not followed by digits, the raw query value is returned, so
        // sku=abc gives abc.
        if (url.contains("sku=")) {
            return getIntUriParam(Uri.parse(url), "sku");
        }

        // An empty string means no id; callers test for it with TextUtils.isEmpty.
        return "";
    }


    /**
     * Returns the raw query value without checking that it is numeric. A null uri or key, an empty
     * key, a missing value or an exception all give an empty string.
     */
    public static String getIntUriParam(Uri uri, String key) {
        if (uri == null || key == null || key.length() == 0) return "";

        try {
            String value = uri.getQueryParameter(key);
            if (value == null || value.length() == 0) return "";

            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 解析订单号
     */
    private String obtainOrderId(String url) {
        // The first parameter found, in this order, picks both the pattern and the paySuccess
        // flag. orderId and dealId set the flag true, deal_id sets it false, and payId leaves it
        // unchanged. The flag is set even if the pattern then fails to match. For example, a
        // finish URL with orderId=123456789012 gives that number with paySuccess true.
        String regex = null;
        if (url.contains("orderId=")) {
            paySuccess = true;
            regex = ".*finish.*orderId=(\\d+).*";
        } else if (url.contains("dealId=")) {//支付完成
            paySuccess = true;
            regex = ".*paysuc.*dealId=(\\d+).*";
        } else if (url.contains("deal_id=")) {
            paySuccess = false;
            regex = ".*detail.*deal_id=(\\d+).*";
        } else if (url.contains("payId=")) {//在线支付
            regex = ".*cpay.*payId=(\\d+).*";
        }
        // If none of the four parameters is present, there is no order id.
        if (regex == null) {
            return "";
        }

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }

        return "";
    }


    /**
     * 订单绑定
     *
     * @param url 订单相关地址
     */
    private void doOrderBind(final String url) {
        String orderId = obtainOrderId(url);
        LogUtils.d("orderId=" + orderId);

        // No user info, or an id shorter than 12 characters, ends here without a request.
        if (userInfoBean == null) {
            return;
        }
        if (TextUtils.isEmpty(orderId) || (orderId.length() < 12)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("memberId", userInfoBean.getInfos().getMember_id());
        params.put("orderNo", orderId);
        params.put("device", "android");
        params.put("deviceVersion", MyCommonUtils.getVersionName(activity));
        params.put("mobile", userInfoBean.getUsername());
        ShoppingJdBindInfoApi api = new ShoppingJdBindInfoApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only a completed payment closes the page after binding; errors are ignored.
                if (paySuccess) {
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }


    /**
     * Checks run in a fixed order and the first match wins, so a URL that fits several rules gets
     * the earliest one's handling. Returning true means the load was handled here or blocked; the
     * super calls keep the WebView's default behaviour.
     */
    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            isBack = false;
            // Any URL ending with the desktop home host is swapped for the mobile home page.
            if (url.endsWith("www.jd.com")) {
                LogUtils.d("检测到是重定向后的京东WWW主页：" + url);
                webView.loadUrl("https://m.jd.com");
                return true;
            }

            if (isBack && isUnionUrl(url)) {
                business.goBack();
                isBack = false;
                return true;
            }

            if (isJingDongAppUrl(url)) {
                LogUtils.d("检测到需要拉起京东APP: " + url);
                doJingDongAppUrl(url);
                return true;
            } else if (isJingDongDownloadUrl(url)) {
                LogUtils.d("检测到是京东APP下载地址，拦截不处理: " + url);
                // 重要：拦截不进行跳转
                return true;
            } else if (isLoginUrl(url)) {
                LogUtils.d("检测到是登录地址: " + url);
                return super.shouldOverrideUrlLoading(webView, url);
            } else if (isLogoutUrl(url)) {
                LogUtils.d("检测到是退出地址: " + url);
                return super.shouldOverrideUrlLoading(webView, url);
            } else if (isSkuUrl(url) || isProductWareDetailUrl(url)) {
                LogUtils.d("检测到是含SKU或WARE的商品地址: " + url);
                String productId = obtainProductId(url);
                url = JDConfig.productUrl(productId);
                LogUtils.d("转换为正常的商品详情地址: " + url);
                doProductDetailUrl(url);
                return true;
            } else if (isProductDetailUrl(url) || isProductHKDetailUrl(url)) {
                LogUtils.d("检测到是商品详情页：" + url);
                doProductDetailUrl(url);
                return true;
            } else if (isCpsUrl(url)) {
                LogUtils.d("检测到是联盟分销地址中转页：" + url);
                return super.shouldOverrideUrlLoading(webView, url);
            } else if (isOrderPayUrl(url)) {
                LogUtils.d("检测到是订单详情页、在线支付页、货到付款页或支付完成页：" + url);
                // Binding runs alongside the normal load and does not hold up the navigation.
                doOrderBind(url);
                return super.shouldOverrideUrlLoading(webView, url);
            } else if (!TextUtils.isEmpty(url)) {
                // Non-http schemes go to another app through a browsable VIEW intent with
                // component and selector cleared, so only implicit matching picks the handler. If
                // no app handles it, the exception is logged and the default handling at the end
                // applies.
                if (!url.startsWith("http")) {
                    LogUtils.d("处理非http/https协议");
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        LogUtils.w(e);
                    }
                } else {
                    // http and https URLs are loaded into the view directly instead of being left
                    // to the default handling.
                    view.loadUrl(url);
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The tag is hidden at the start of every page; onPageFinished may show it again on
            // product pages.
            rebateTagView.hide();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The business object's current URL is tested, not the callback's url, and SKU pages
            // count only once that URL contains #main.
            String currentUrl = business.getCurrentUrl();
            LogUtils.d("url=" + url + "\n" + "currentUrl=" + currentUrl);
            if (isProductDetailUrl(currentUrl) || isProductHKDetailUrl(currentUrl)
                    || (isSkuUrl(currentUrl) && currentUrl.contains("#main"))) {
                //重点：加载商品详情WebView，进行返利标识判断
                String productId = obtainProductId(currentUrl);
                // The callback's url is passed on, and it is what checkRebateState loads when the
                // id is empty.
                checkRebateState(url, productId);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            rebateTagView.hide();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

            // Runs for every resource the page loads, so the banner scripts are injected again
            // many times during one page load.
            removeJingDongBanner();
        }
    }

    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title replaces the bar text only when the bar is shown and title changes
            // were allowed at launch.
            if (showTitle && changeTitle) {
                changeTitleText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }
    }
}
