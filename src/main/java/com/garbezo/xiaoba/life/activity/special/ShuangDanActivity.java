/*
 * Configures the double-festival goods special. Its start URL is built by putting the current
 * member id into a template, and its share data ends up with fixed values. Unlike the other goods
 * specials, it keeps the more icon enabled and shows an empty back label. It adds a bridge call
 * that opens a ranking page in a plain browser screen. Back from the rank or gift page closes the
 * whole screen.
 */
package com.garbezo.xiaoba.life.activity.special;

import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;

import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.RepeatUtils;

/**
 * 双旦专题活动
 */

public class ShuangDanActivity extends GoodsSpecialActivity {

    @Override
    @NonNull
    protected ShareData getShareData() {
        ShareData shareData = super.getShareData();
        shareData.setTitle("12月23-1月3日，iPhone XS、空调电视、微币积分任性抢！");
        shareData.setContent("双旦期间，有买有赠有豪礼，点击开抢>>>");
        shareData.setIcon("drawable://2130839112");
        shareData.setUrl(Html5Url.SPECIAL_CHRISTMAS_NEW_YEARS_DAY_SHARE);
        return shareData;
    }

    @Override
    @NonNull
    protected String getAnalyticsEventId() {
        return "activity_shuangdan";
    }

    @Override
    protected String getUrl() {
        // The "{mid}" placeholder is filled on every call, so each caller, including the analytics
        // event and host check, sees the current member id.
        return Html5Url.SPECIAL_CHRISTMAS_NEW_YEARS_DAY_INDEX.replace("{mid}", Constants.getMid());
    }

    @Override
    protected boolean shouldChangeTitle() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "双旦寻礼";
    }

    @Override
    protected String getBackText() {
        return "";
    }

    @Override
    protected boolean enableMoreIcon() {
        return true;
    }

    @Override
    protected boolean isSpecialHomePage(String url) {
        // A case-insensitive substring match, so the index page still counts with a query string
        // or member id in the URL, unlike the parent's exact matches.
        return url.toLowerCase().contains("/shuangdan/index") || super.isSpecialHomePage(url);
    }

    @Override
    protected String getSpecialType() {
        return "shuangdan";
    }

    @Override
    protected Object getJsBridge() {
        return new ShuangDanJsBridge(this);
    }

    @Override
    public void onBackPressed() {
        String url = browser.currentUrl().toLowerCase();
        // The rank and gift pages close the screen directly. Any other page goes to the parent,
        // which closes on the index page and otherwise steps back through web history.
        if (url.contains("/shuangdan/rank") || url.contains("/shuangdan/gift")) {
            finishAll();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Extends the parent bridge, so goRec, consultation and goDetail stay available next to
     * goRank.
     */
    static class ShuangDanJsBridge extends H5SpecialActivity.H5JsBridge<ShuangDanActivity> {

        ShuangDanJsBridge(final ShuangDanActivity activity) {
            super(activity);
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void goRank(final String info) {
            LogUtils.d(TAG + "排行榜: " + info);
            // A call judged a fast repeat is ignored. The member id is read when the tap is
            // handled, not when the bridge is created.
            if (!RepeatUtils.isFastDoubleAction()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String url = Html5Url.SPECIAL_CHRISTMAS_NEW_YEARS_DAY_RANK.replace("{mid}", Constants.getMid());
                        BrowserActivity.launchUrl(activity, url, "双旦消费排行榜");
                    }
                });
            }
        }

    }

}
