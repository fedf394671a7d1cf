/*
 * Configures a goods special page on top of GoodsSpecialActivity by supplying its landing address,
 * a fixed title that the web page title never replaces, the analytics event id, the special type
 * key and the share card.
 */
package com.garbezo.xiaoba.life.activity.special;

import android.support.annotation.NonNull;

import com.garbezo.xiaoba.life.config.Html5Url;

public class BeautyFairActivity extends GoodsSpecialActivity {

	@NonNull
	@Override
	protected ShareData getShareData() {
		// Starts from the parent's share data and overrides only title, text, link and icon, so
		// every other field keeps the parent's value.
		ShareData data = super.getShareData();
		data.setTitle("第50届中国国际美博会-移动洗护节在【销巴生活】火爆开抢！");
		data.setContent("洗护商品样样俱全，活动时间8.18-9.04");
		data.setUrl(Html5Url.SPECIAL_BEAUTY_FAIR_SHARE);
		data.setIcon("drawable://2130839108");
		return data;
	}

	@NonNull
	@Override
	protected String getAnalyticsEventId() {
		return "activity_meibohui";
	}

	@Override
	protected String getUrl() {
		return Html5Url.SPECIAL_BEAUTY_FAIR;
	}

	@Override
	protected boolean shouldChangeTitle() {
		return false;
	}

	@Override
	protected String getTitleText() {
		return "移动洗护节";
	}

	@Override
	protected String getSpecialType() {
		return "meibohui";
	}

	@Override
	protected boolean isSpecialHomePage(String url) {
		// The landing address, compared without regard to case, counts as a home page in addition
		// to whatever the parent accepts.
		return Html5Url.SPECIAL_BEAUTY_FAIR.equalsIgnoreCase(url) || super.isSpecialHomePage(url);
	}
}
