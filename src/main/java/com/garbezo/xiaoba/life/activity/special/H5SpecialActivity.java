/*
 * Hosts special campaign H5 pages in the shared browser screen. A JavaScript bridge lets the page
 * open goods detail, the supermarket application form or the car home screen. onCreate styles the
 * top bar, hides the more (share) entry and logs an analytics event. Each page start hides that
 * entry again, and each finish shows it only on a recognised special home page; a finish also
 * passes the login token to pages on the start URL's host. Back presses and title updates both
 * branch on whether the current URL is such a home page.
 */
package com.garbezo.xiaoba.life.activity.special;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.activity.supermarket.SuperMarketApply;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.carmodule.carhome.activity.CarMainActivity;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.response.basic.JavaBean;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.RepeatUtils;
import com.garbezo.xiaoba.life.utils.ShareAuthUtils;

import java.util.HashMap;

public class H5SpecialActivity extends BrowserActivity {

    /**
     * Used as the request code for goods detail; a result with this request code or with
     * RESULT_CHECK_DOUBLE_CALL re-arms isClicked.
     */
    public static final int REQUEST_CHECK_DOUBLE_CALL = 11;
    public static final int RESULT_CHECK_DOUBLE_CALL = 12;
    /**
     * Static, so shared by every instance and bridge in the process. True lets the next goRec call
     * open goods detail, and goRec then clears it, so further calls are dropped until onCreate or
     * onActivityResult sets it again.
     */
    protected static boolean isClicked = false;//修复7.0页面

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.setColor(this, 0xFFC3C3C3);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours and icons come from overridable getters, so subclasses restyle the bar without
        // touching onCreate.
        getTopBarView().setBackgroundColor(getTobBarBackgroundColor());
        getBackIconView().setImageResource(getBackIcon());
        getBackHintView().setTextColor(getTobBarTextColor());
        getTitleView().setTextColor(getTobBarTextColor());
        // Both more views start hidden; onPageFinished shows them only on a special home page, and
        // onMorePressed does nothing while they stay hidden.
        getMoreHintView().setVisibility(View.GONE);
        getMoreIconView().setVisibility(View.GONE);
        getMoreHintView().setTextColor(getTobBarTextColor());
        getMoreIconView().setImageResource(getMoreIcon());
        // With no "from" extra this is null, which the HashMap accepts and the analytics event
        // receives as is.
        String from = getIntent().getStringExtra("from");
        LogUtils.d("from=" + from);
        HashMap<String, String> map = new HashMap<>();
        map.put("from", from);
        map.put("url", getUrl());
        AnalyticsUtils.onEvent(this, getAnalyticsEventId(), map);
        // Arms the guard so the first goRec call after this screen opens goes through.
        isClicked = true;
    }

    @DrawableRes
    protected int getBackIcon() {
        return R.mipmap.black_back_icon;
    }

    @ColorInt
    protected int getTobBarBackgroundColor() {
        return 0xFFFFFFFF;
    }

    @ColorInt
    protected int getTobBarTextColor() {
        return 0xFF333333;
    }

    @Override
    protected int getMoreIcon() {
        return R.drawable.xb_title_share;
    }

    @Override
    protected boolean enableMoreIcon() {
        return true;
    }

    @Override
    protected boolean shouldChangeTitle() {
        return true;
    }

    @Override
    protected Object getJsBridge() {
        return new H5JsBridge<>(this);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Hiding on every page start means moving to any inner page drops the share entry until a
        // home page finishes loading again.
        hideMoreView();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The token goes only to pages on the same host as getUrl(), and only if the page defines
        // an initParams function; it is placed inside a single-quoted JS string.
        if (isSameHostAsStartPage(url)) {
            browser.evalJs("if (typeof(initParams)=='function') { initParams('" + Constants.getToken() + "'); }");
        }
        if (isSpecialHomePage(url)) {
            showMoreView();
        }
    }

    /**
     * Compares hosts ignoring case after trimming, so two URLs that differ only in path or host
     * letter case match. An empty url, an empty start URL or a url with no host gives false.
     */
    private boolean isSameHostAsStartPage(String url) {
        String startUrl = getUrl();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(startUrl)) {
            return false;
        }
        String host = Uri.parse(url.trim()).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(startUrl.trim()).getHost());
    }

    /**
     * Compares the whole trimmed URL with the three fixed home URLs ignoring case, so any extra
     * query string or path makes it false; an empty URL gives false. Subclasses OR their own page
     * into this check.
     */
    protected boolean isSpecialHomePage(String url) {
        boolean isSpecialHomePage = false;
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
            isSpecialHomePage = url.equalsIgnoreCase(Html5Url.SPECIAL_SUPER_MARKET)
                    || url.equalsIgnoreCase(Html5Url.SPECIAL_AGENCY)
                    || url.equalsIgnoreCase(Html5Url.SPECIAL_REAL_ESTATE);
            LogUtils.d("是否专题活动首页：" + isSpecialHomePage + ", url=" + url);
        }
        return isSpecialHomePage;
    }

    @Override
    protected void onMorePressed() {
        // Acts only while a more view is visible, which after any page load is true only on a
        // special home page.
        if (getMoreHintView().isShown() || getMoreIconView().isShown()) {
            ShareData shareData = getShareData();
            DialogUtils.showShare(activity, shareData.getTitle(), shareData.getContent(), shareData.getUrl(), shareData.getIcon());
        }
    }

    @NonNull
    protected String getAnalyticsEventId() {
        return "activity_h5_special";
    }

    @NonNull
    protected ShareData getShareData() {
        ShareData shareData = new ShareData();
        // The title is checked before the URL, in the order supermarket, agency, real estate, and
        // the first match wins. For example, a title containing 超市 picks the supermarket text even
        // on the agency URL. With no match, the page's own title and URL are shared.
        String title = webView.getTitle();
        String url = webView.getUrl();
        if (title.contains("超市") || title.contains("加盟商") || url.contains(Html5Url.SPECIAL_SUPER_MARKET)) {
            shareData.setTitle("零售不好做？加盟销巴生活超市，让实体零售火起来");
            shareData.setContent("来销巴，找风口，让事业逆势上扬！");
            shareData.setIcon("drawable://2130839117");
            shareData.setUrl(url);
        } else if (title.contains("代理") || url.contains(Html5Url.SPECIAL_AGENCY)) {
            shareData.setTitle("闲钱没处投？缺乏好项目？聪明人都选择销巴区县代理");
            shareData.setContent("寻找实力玩家，引领消费新时代！");
            shareData.setIcon("drawable://2130839107");
            shareData.setUrl(url);
        } else if (title.contains("地产") || url.contains(Html5Url.SPECIAL_REAL_ESTATE)) {
            shareData.setTitle("销巴地产全国诚邀合作");
            shareData.setContent("二线以下城市商业项目优先");
            shareData.setIcon("drawable://2130839116");
            shareData.setUrl(url);
        } else {
            shareData.setTitle(title);
            shareData.setContent(url);
            shareData.setIcon("drawable://2130839113");
            shareData.setUrl(url);
        }
        return shareData;
    }

    @Override
    public void onBackPressed() {
        // On a special home page the whole screen is closed instead of stepping through web
        // history. Elsewhere web history is used first, then the default back.
        if (isSpecialHomePage(browser.currentUrl())) {
            finishAll();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onTitleChanged(String title) {
        // Only home pages go through the base title handling; on any inner page the web page's
        // title is put in the bar directly.
        if (isSpecialHomePage(browser.currentUrl())) {
            super.onTitleChanged(title);
        } else {
            changeTitleText(title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share-auth callbacks receive every result, before the double-call check.
        ShareAuthUtils.onActivityResult(this, requestCode, resultCode, data);
        // 处理双击回退的情况
        if (requestCode == REQUEST_CHECK_DOUBLE_CALL || resultCode == RESULT_CHECK_DOUBLE_CALL) {
            isClicked = true;
        }
    }

    protected void goToCarMain() {
        PrefUtils.putBoolean(this, "isShow", true);
        Intent intent = new Intent(this, CarMainActivity.class);
        intent.putExtra("tagCar", "carSpecial");
        startActivity(intent);
    }

    protected void goToGoodsDetail(String goodsId) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("product_id", goodsId);
        // Marked "default" here, whereas GoodsSpecialActivity sends "special" plus its special
        // type.
        intent.putExtra("product_from", "default");
        startActivityForResult(intent, REQUEST_CHECK_DOUBLE_CALL);
    }

    // 咨询
    protected void consultation() {
        Intent intent = new Intent(this, SuperMarketApply.class);
        startActivity(intent);
    }

    /**
     * Object handed to the WebView as the JS bridge. Calls arrive on a non-UI thread, so each
     * method posts its screen change to the UI thread. The type parameter lets subclass bridges
     * reach their own activity's methods.
     */
    static class H5JsBridge<T extends H5SpecialActivity> extends JsBridge<T> {

        H5JsBridge(T activity) {
            super(activity);
        }

        // 跳转到商品详情
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void goRec(final String goodsId) {
            LogUtils.d(TAG + "商品ID: " + goodsId);
            // Only the first call after arming opens detail; a page that fires goRec twice
            // therefore opens one screen.
            if (!isClicked) {
                LogUtils.d("用于解决Android7.0+调用两次需要按两次返回键问题");
            } else {
                isClicked = false;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.goToGoodsDetail(goodsId);
                    }
                });
            }
        }

        // 超市加盟
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void consultation(final String info) {
            LogUtils.d(TAG + "超市加盟: " + info);
            // These calls use RepeatUtils' fast-repeat check instead of isClicked, so they do not
            // consume the goods-detail guard.
            if (RepeatUtils.isFastDoubleAction()) {
                LogUtils.d("用于解决Android7.0+调用两次需要按两次返回键问题");
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.consultation();
                    }
                });
            }
        }

        // 去汽车主页
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void goDetail(final String info) {
            LogUtils.d(TAG + "去汽车主页: " + info);
            // Same repeat check as consultation; a call judged a fast repeat is dropped without
            // opening the car screen.
            if (RepeatUtils.isFastDoubleAction()) {
                LogUtils.d("用于解决Android7.0+调用两次需要按两次返回键问题");
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.goToCarMain();
                    }
                });
            }
        }

    }

    protected static class ShareData extends JavaBean {
        private String title;
        private String content;
        private String url;
        private String icon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

}
