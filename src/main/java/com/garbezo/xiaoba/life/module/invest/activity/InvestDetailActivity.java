/*
 * Shows an investment's detail page in the shared browser screen and lets the page start the join
 * flow. After the page loads, the token and the investment id are passed into it. When the page
 * calls joinIn, the status from the intent decides whether a toast is shown or the server is asked
 * whether the user may join, and only a success opens InvestInvolveActivity.
 */
package com.garbezo.xiaoba.life.module.invest.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestDetailActivity extends BrowserActivity {
	private String id;
	private String status;

	@Override
	protected Object getJsBridge() {
		return new InvestDetailJsBridge(this);
	}

	@Override
	protected void handleIntentData(Intent intent) {
		id = intent.getStringExtra("id");
		// Missing extras default to "0", which for status means the join check is sent to the
		// server.
		status = intent.getStringExtra("status");
		if (TextUtils.isEmpty(id)) {
			id = "0";
		}
		if (TextUtils.isEmpty(status)) {
			status = "0";
		}
	}

	@Override
	public void onBackPressed() {
		finishAll();
	}

	@Override
	protected boolean enableRefresh() {
		return false;
	}

	@Override
	protected boolean onlyRequestUrlInWhiteList() {
		return true;
	}

	@Override
	protected String getUrl() {
		// The analytics event is logged each time the base class asks for the URL.
		AnalyticsUtils.onEvent(activity, "investment_detail_click");
		return Html5Url.MY_INVEST_DETAIL;
	}

	@Override
	protected View getBottomView() {
		return null;
	}

	private void checkStatus() {
		// Only status "0" reaches the server check; "1", "2" and "-2" show a toast, and "-1" or
		// any other value does nothing.
		switch (status) {
		case "1": // 1筹建完成
			ToastUtils.showToastLong(activity, "已筹建完成，不能参与了");
			break;
		case "2": // 2正在营业
			ToastUtils.showToastLong(activity, "正在营业，不能参与了");
			break;
		case "-2": // -2筹建中止
			ToastUtils.showToastLong(activity, "筹建已中止，不能参与了");
			break;
		case "0": // 0可参与
			checkIsCanJoin();
			AnalyticsUtils.onEvent(activity, "investment_commit_order_click");
			break;
		case "-1":
		default:
			break;
		}
	}

	private void checkIsCanJoin() {
		VolleyUtils.with(this).postShowLoading("investment/index/purchase",
				new VolleyUtils.Callback() {
					@Override
					public void onSuccess(JSONObject jsonObject) throws JSONException {
						Intent intent = new Intent(activity, InvestInvolveActivity.class);
						intent.putExtra("id", id);
						activity.startActivity(intent);
					}

					@Override
					public void onFailure(JSONObject jsonObject) {
						int code = jsonObject.optInt("code");
						// Code 1007 carries a date in data, formatted into an alert without a
						// cancel button; other failures use the default handling.
						if (1007 == code) {
							String data = jsonObject.optString("data");
							String dateYM4 = DateTimeUtils.getDateYM4(data);
							DialogUtils.showAlert(activity, "您近期有操作退股，" + dateYM4 + "之前暂不能参与投资项目。").hideCancel(true);
						} else {
							super.onFailure(jsonObject);
						}
					}
				});
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// The token is stored in the page's localStorage, and id is inserted unquoted into the
		// initParams call, e.g. initParams(0).
		browser.evalJs("localStorage.setItem('token','" + Constants.getToken() + "');" +
				"initParams(" + id + ");");
		super.onPageFinished(view, url);
	}

	private static class InvestDetailJsBridge extends BaseJsBridge {
		private InvestDetailActivity activity;

		public InvestDetailJsBridge(InvestDetailActivity activity) {
			super(activity);
			this.activity = activity;
		}

		@JavascriptInterface
		public void joinIn(final String arg) {
			LogUtils.d(TAG + "我要参与: " + arg);
			// Methods marked @JavascriptInterface run on a WebView background thread, so the
			// status check, which shows toasts and starts requests, is posted to the UI thread;
			// arg is only logged.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.checkStatus();
				}
			});
		}
	}
}
