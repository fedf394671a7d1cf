/*
 * Shows a car special web page whose address comes from the launching intent's "url" extra, with
 * the default car special address used when there is none. The title is fixed, and the share link
 * depends on which page the browser shows when sharing.
 */
package com.garbezo.xiaoba.life.activity.special;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.config.Html5Url;

public class CarSpecialActivity extends H5SpecialActivity {

	@Override
	protected String getUrl() {
		String url = "";
		Intent intent = getIntent();
		if (intent != null) {
			//获取要打开的url
			url = intent.getStringExtra("url");
		}
		// TextUtils.isEmpty covers a null intent, a missing extra and an empty string alike, so
		// each of them falls back to the default address.
		if (TextUtils.isEmpty(url)) {
			url = Html5Url.SPECIAL_CAR;
		}
		return url;
	}

	@Override
	protected String getTitleText() {
		return "销巴汽车";
	}

	@Override
	protected boolean shouldChangeTitle() {
		return false;
	}

	@NonNull
	@Override
	protected ShareData getShareData() {
		ShareData data = super.getShareData();
		data.setTitle("大年三十，满载幸福开车回家");
		data.setContent("新年好彩头，与幸福零距离");
		data.setIcon("drawable://2130839111");
		// Only the default car special address, compared without case, shares the plain car link;
		// any other page, including the second car page and the cross-year page, shares the
		// cross-year link.
		if (Html5Url.SPECIAL_CAR.equalsIgnoreCase(browser.currentUrl())) {
			data.setUrl(Html5Url.SPECIAL_CAR_SHARE);
		} else {
			data.setUrl(Html5Url.SPECIAL_CAR_CROSS_YEAR_SHARE);
		}
		return data;
	}

	@Override
	protected boolean isSpecialHomePage(String url) {
		return Html5Url.SPECIAL_CAR.equalsIgnoreCase(url)
				|| Html5Url.SPECIAL_CAR_2.equalsIgnoreCase(url)
				|| Html5Url.SPECIAL_CAR_CROSS_YEAR.equalsIgnoreCase(url)
				|| super.isSpecialHomePage(url);
	}
}
