/*
 * Configures the romance-themed goods special page around a fixed H5 URL and a fixed top-bar title
 * that page titles do not replace. Opens are reported under its own analytics event id, and
 * goods-detail launches carry its own special type. Share data is built by the parent first, then
 * every field is overwritten with fixed values.
 */
package com.garbezo.xiaoba.life.activity.special;

import android.support.annotation.NonNull;

import com.garbezo.xiaoba.life.config.Html5Url;

/**
 * 为爱献礼
 */

public class MagpieActivity extends GoodsSpecialActivity {

    @Override
    @NonNull
    protected ShareData getShareData() {
        ShareData shareData = super.getShareData();
        shareData.setTitle("浪漫七夕大胆示爱，约惠好礼尽在销巴生活");
        shareData.setContent("七夕爱意，可别让你的小仙女等太久哦~");
        shareData.setUrl(Html5Url.SPECIAL_MAGPIE_SHARE);
        shareData.setIcon("drawable://2130839115");
        return shareData;
    }

    @Override
    @NonNull
    protected String getAnalyticsEventId() {
        return "activity_qixi";
    }

    @Override
    protected String getUrl() {
        return Html5Url.SPECIAL_MAGPIE;
    }

    @Override
    protected boolean shouldChangeTitle() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "为爱献礼";
    }

    @Override
    protected boolean isSpecialHomePage(String url) {
        // An exact, case-insensitive match on the start URL makes back close the screen here and
        // shows the share entry once the page loads.
        return Html5Url.SPECIAL_MAGPIE.equalsIgnoreCase(url) || super.isSpecialHomePage(url);
    }

    @Override
    protected String getSpecialType() {
        return "qixi";
    }

}
