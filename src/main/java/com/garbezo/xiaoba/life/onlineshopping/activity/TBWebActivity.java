/*
 * Hosts a web page inside a title-bar screen, using a browser service fetched from the component
 * router. onCreateViewBefore injects url before any view exists. initView hides the rebate tag and
 * sets the title text and right-hand text, and initData then attaches the page into the layout's
 * container and loads url. Back first asks the embedded page to step back, and the right-hand
 * action closes the screen. Helpers classify URLs by scheme and path, pull order and goods ids out
 * of URLs, pass links to external apps after a confirm dialog, and ask the server whether a goods
 * id earns a rebate so the tag view can be shown or hidden.
 */
package com.garbezo.xiaoba.life.onlineshopping.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.api.ShoppingCheckRateApi;
import com.garbezo.xiaoba.life.onlineshopping.bean.RebateBean;
import com.garbezo.xiaoba.life.onlineshopping.widget.RabateTagView;
import com.garbezo.xiaoba.life.toolkit.LogCatUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TBWebActivity extends AbstractTitleBarActivity {

    /**
     * Captures the digits and commas after pay_order_id=, up to the next &. For example,
     * "...pay_order_id=123,456&x=1" yields "123,456".
     */
    private static final Pattern PATTERN_PAY_ORDER_ID = Pattern.compile(".*pay_order_id=([\\d,]+)&.*");
    /**
     * Same idea for a URL-encoded bizOrderId, where %3D and %26 are the encoded = and &. For
     * example, "a?bizOrderId%3D789%26b" yields "789".
     */
    private static final Pattern PATTERN_BIZ_ORDER_ID = Pattern.compile(".*bizOrderId%3D(\\d+)%26.*");
    private static String PAGE_TYPE_ORDER = "order";
    private static String PAGE_TYPE_NORMAL = "normal";
    /**
     * Package-private so the injector class in this package can assign it straight from the Intent
     * extra.
     */
    String url;
    /**
     * Handle to the attached page. It stays null when the browser service is absent, and
     * onBackPressed checks for that.
     */
    private IBrowserService.Business business;
    private boolean supportRebate = false;
    private RabateTagView rebateTagView;
    private ArrayMap<String, String> exParams = new ArrayMap<>();
    private String goodsId = "";
    protected boolean isBuyNow = false;
    protected boolean isRebate = false;

    @Override
    protected void onCreateViewBefore() {
        // Must run before initData, which reads url.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.onlineshopping_activity_taobao;
    }

    @Override
    protected void initView() {
        rebateTagView = (RabateTagView) findViewById(R.id.taobao_web_rebate);
        rebateTagView.hide();
        showTitleBar("加载中");

        showRightText("关闭");
    }

    @Override
    protected void initData() {
        // The service may not be registered. In that case no page loads and only a warning is
        // logged.
        Object browser = Router.getInstance().getService(RouterService.BROWSER);
        if (browser != null) {
            ViewGroup mParent = (ViewGroup) contentView.findViewById(R.id.taobao_web_fragment);
            business = ((IBrowserService) browser).attachWebPage(activity, mParent);
            business.getWebView();
            IBrowserService.Configure configure = new IBrowserService.Configure();
            business.setConfigure(configure);
            // Catches both a missing extra (null) and an empty string.
            if (TextUtils.isEmpty(url)) {
                url = "about:blank";
            }
            business.readyGo(url, 0, false);

        } else {
            LogUtils.w("browser service not exists");
        }
    }

    @Override
    public void onBackPressed() {
        // Falls back to normal back handling when no page is attached or the page has no history
        // left.
        if (business == null || !(business.goBack())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onMorePressed() {
        // Closes the screen at once instead of stepping back through page history.
        finish();
    }

    /**
     * Substring test ignoring case, so "login" anywhere in the URL, including its query, counts. A
     * null url throws.
     */
    private boolean isNotLoginUrl(String url) {
        return !url.toLowerCase().contains("login");
    }

    private boolean isJvHuaSuanOpenUrl(String url) {
        return url.toLowerCase().contains("call-ju-app")
                || url.toLowerCase().contains("jhs://go/ju/home");
    }

    private boolean isJvHuaSuanAppUrl(String url) {
        return url.toLowerCase().startsWith("intent://go/ju/webview?url=");
    }

    private boolean isTaoBaoAppUrl(String url) {
        return url.toLowerCase().startsWith("tbopen://");
    }

    private boolean isTmallAppUrl(String url) {
        return url.toLowerCase().startsWith("tmall://");
    }

    /**
     * Always returns true, meaning the URL counts as handled. Only URLs containing redirect_manual
     * get the confirm dialog; any other is only logged.
     */
    private boolean doTaoBaoAppUrl(final String url) {
        if (url.toLowerCase().contains("redirect_manual")) {
            LogUtils.d("用户点击想要拉起淘宝APP: " + url);
            showAlert("请在" + AppUtils.getAppName() + "内购买以便返积分", new CommonTipsDialog.IDialogClickListener() {

                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    openUrlByExternalApp(url);
                }
            }).setRightButtonText("打开淘宝APP");
        } else {
            LogUtils.d("非用户点击想要拉起淘宝APP: " + url);
        }
        return true;
    }

    private boolean doTmallAppUrl(final String url) {
        LogUtils.d("想要拉起天猫APP: " + url);
        showAlert("请在" + AppUtils.getAppName() + "内购买以便返积分", new CommonTipsDialog.IDialogClickListener() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                openUrlByExternalApp(url);
            }
        }).setRightButtonText("打开天猫APP");
        return true;
    }

    /**
     * Returns true (handled) only when that package is missing, after a toast. False means nothing
     * was done here.
     */
    private boolean doJvHuaSuanAppUrl(String url) {
        LogUtils.d("想要拉起聚划算APP: " + url);
        if (!AppUtils.isAppInstalled("com.taobao.ju.android")) {
            showToast("未安装聚划算APP");
            return true;
        }
        return false;
    }

    protected void openUrlByExternalApp(String url) {
        Uri mUri = Uri.parse(url);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            if (isTaoBaoAppUrl(url)) {
                showToast("打开淘宝APP失败");
            } else if (isTmallAppUrl(url)) {
                showToast("打开天猫APP失败");
            } else if (isJvHuaSuanAppUrl(url)) {
                showToast("打开聚划算APP失败");
            } else {
                showToast("不支持加载" + mUri.getScheme() + ":" + mUri.getHost());
            }
        }
    }

    /**
     * Null, empty, the literal text null, about:blank and an empty data URL all count as no page,
     * compared ignoring case.
     */
    private boolean isEmptyUrl(String url) {
        return TextUtils.isEmpty(url) || url.equalsIgnoreCase("null") || url.equalsIgnoreCase("about:blank") || url.equalsIgnoreCase("data:text/html,");
    }

    /**
     * String.matches must match the whole string, so each pattern is wrapped in .* to act as a
     * contains test on the lowercased URL.
     */
    private boolean isTaobaoOrderPayUrl(String url) {
        String tmpUrl = url.toLowerCase();
        return tmpUrl.matches(".*alipay\\.com/w/trade_pay.*")
                || tmpUrl.matches(".*alipay\\.com/batch_payment.*");
    }

    private boolean isTaobaoCartUrl(String url) {
        String tmpUrl = url.toLowerCase();
        return tmpUrl.matches(".*mlapp/cart\\.htm.*")
                || tmpUrl.matches(".*cart/index\\.htm.*");
    }

    private boolean isTaobaoOrderListUrl(String url) {
        String tmpUrl = url.toLowerCase();
        return tmpUrl.matches(".*mlapp/olist\\.htm.*")
                || tmpUrl.matches(".*olist/index\\.htm.*");
    }

    /**
     * Tries the pay_order_id form first, then the encoded bizOrderId form. Returns an empty string
     * when neither matches.
     */
    private String getTaoBaoOrderIdByUrl(String url) {
        Matcher payMatcher = PATTERN_PAY_ORDER_ID.matcher(url);
        if (payMatcher.find()) {
            return payMatcher.group(1);
        }
        Matcher bizMatcher = PATTERN_BIZ_ORDER_ID.matcher(url);
        if (bizMatcher.find()) {
            return bizMatcher.group(1);
        }
        return "";
    }

    private boolean isTaobaoH5ErrorIndexUrl(String url) {
        String tmpUrl = url.toLowerCase();
        return tmpUrl.matches(".*album/list\\.htm.*detail_buyer_photo.*")
                || tmpUrl.matches("http[s]?://h5\\.m\\.taobao\\.com/index_error\\.html\\?from=h5error");
    }

    private boolean isGoodsExpiredUrl(String url) {
        String tmpUrl = url.toLowerCase();
        return tmpUrl.contains("/detailplugin/expired.html")
                || tmpUrl.endsWith("ai.m.taobao.com/?pid=mm_121685306_0_0");
    }

    /**
     * Reads the id query parameter. Only when that is empty and the URL contains detailwap or
     * detail.ju does it fall back to item_id. It can return null when neither parameter exists,
     * and returns an empty string only if parsing throws.
     */
    private String getGoodsIdByUrl(String url) {
        try {
            Uri mUri = Uri.parse(url);
            String goodsId = mUri.getQueryParameter("id");
            if (TextUtils.isEmpty(goodsId) && (url.contains("detailwap") || url.contains("detail.ju"))) {
                goodsId = mUri.getQueryParameter("item_id");
            }
            return goodsId;
        } catch (Throwable e) {
            LogCatUtils.insert("匹配商品ID出错：" + url, e);
        }
        return "";
    }

    private boolean goToGoodsDetailPage(String url) {
        // The result rests entirely on StringUtils.isNumber applied to the extracted id, which may
        // be null.
        if (StringUtils.isNumber(getGoodsIdByUrl(url))) {
            return true;
        } else {
            return false;
        }
    }

    private void showGoodsDetailsRebate(String goods_id) {
        // Asks the rate-check API about this goods id. The tag is shown with true only when
        // is_rebate equals "1", and with false on an error or any other value.
        final ShoppingCheckRateApi mShoppingCheckRateApi = new ShoppingCheckRateApi(goods_id);
        HttpUtils.doHttp(activity, mShoppingCheckRateApi, new HttpUtils.Callback() {
            @Override
            public void onError(ApiException error) {
                rebateTagView.show(false);
            }

            @Override
            public void onSuccess(CommonBean bean) {
                RebateBean mRebateBean = bean.getDataAsBean(RebateBean.class);
                if (mRebateBean.getIs_rebate().equals("1")) {
                    rebateTagView.show(true);
                } else {
                    rebateTagView.show(false);

                }
            }
        });
    }
}
