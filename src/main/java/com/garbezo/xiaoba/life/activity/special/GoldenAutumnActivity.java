/*
 * Configures one goods special page around a fixed autumn-themed H5 URL. It keeps a fixed top-bar
 * title instead of the page title and reports opens under its own analytics event id. Goods-detail
 * launches are tagged with its own special type. The share data starts from the parent's
 * page-based choice and then has every field replaced with fixed values.
 */
package com.garbezo.xiaoba.life.activity.special;

import android.support.annotation.NonNull;

import com.garbezo.xiaoba.life.config.Html5Url;

/**
 * 金秋专题活动
 */

public class GoldenAutumnActivity extends GoodsSpecialActivity {

    @Override
    @NonNull
    protected ShareData getShareData() {
        ShareData shareData = super.getShareData();
        shareData.setTitle("金秋福利太棒啦,简直省到家");
        shareData.setContent("9.17-10.7，VIP会员、天堂伞免费送!");
        shareData.setUrl(Html5Url.SPECIAL_GOLDEN_AUTUMN_SHARE);
        shareData.setIcon("drawable://2130839114");
        return shareData;
    }

    @Override
    @NonNull
    protected String getAnalyticsEventId() {
        return "activity_zhongqiu";
    }

    @Override
    protected String getUrl() {
        return Html5Url.SPECIAL_GOLDEN_AUTUMN;
    }

    @Override
    protected boolean shouldChangeTitle() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "金秋有礼";
    }

    @Override
    protected boolean isSpecialHomePage(String url) {
        // An exact, case-insensitive match on the start URL counts as a home page. On that page,
        // back closes the screen and the share entry appears after the page loads.
        return Html5Url.SPECIAL_GOLDEN_AUTUMN.equalsIgnoreCase(url) || super.isSpecialHomePage(url);
    }

    @Override
    protected String getSpecialType() {
        return "zhongqiu";
    }

}
