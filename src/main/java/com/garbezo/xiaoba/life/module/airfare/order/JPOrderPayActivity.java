/*
 * Shows a flight order's details, counts down its payment window and starts payment through one of
 * three channels. onCreate reads the "from" and "id" extras, then init wires the pay rows and
 * posts the id to "new_air/order/order-info"; the response's "data" object is parsed with Gson and
 * rendered by showInfo, which also records airType and starts a CountDownTimer. Payment goes
 * through the shared PayUtils instance: onResume registers this activity as its listener,
 * onActivityResult forwards results to it, and onPayBack opens the main flight screen that matches
 * airType.
 */
package com.garbezo.xiaoba.life.module.airfare.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.ApiRequestHelper;
import com.garbezo.xiaoba.life.module.airfare.qianmi.JPMainActivity;
import com.garbezo.xiaoba.life.module.airfare.util.JPTools;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.PayUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JPOrderPayActivity extends BaseActivity implements
		View.OnClickListener, PayUtils.OnBackListener {

	/**
	 * Value "order_add" makes onPayBack navigate even when no payment succeeded.
	 */
	private String from = "";
	/**
	 * Sent as "id" in the info request and passed to createAirfarePayment for every channel.
	 */
	private String orderId = "";
	/**
	 * Empty until showInfo reads it from the response; it picks the airport label format and the
	 * screen onPayBack opens.
	 */
	private String airType = "";

	/**
	 * 20 × 60 × 1000 = 1,200,000 ms, added to the order's creation time to get its expiry.
	 */
	private static final int EXPIRE_TIME_MILLIS = 20 * 60 * 1000;
	/**
	 * Stays null until showInfo finds time left; onDestroy cancels it.
	 */
	private CountDownTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		from = getIntent().getStringExtra("from");
		orderId = getIntent().getStringExtra("id");
		setContentView(R.layout.activity_airfare_order_pay);
		init();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume because the PayUtils instance is shared; the two strings are the
		// success and failure messages it shows.
		PayUtils.getInstance()
				.onResume(this, this, "airfare")
				.resultMessage("恭喜，机票订单支付成功！",
						"抱歉，机票订单支付失败！");
	}

	private void init() {
		((TextView) findViewById(R.id.top_bar_title)).setText("订单支付");
		findViewById(R.id.top_bar_back).setOnClickListener(this);
		View alipayView = findViewById(R.id.rl_pay_alipay);
		View wxpayView = findViewById(R.id.rl_pay_weixin);
		View upacpView = findViewById(R.id.rl_pay_upacp);
		alipayView.setOnClickListener(this);
		wxpayView.setOnClickListener(this);
		upacpView.setOnClickListener(this);
		ApiRequestHelper.checkPayEnable(alipayView, wxpayView, upacpView,
				findViewById(R.id.pay_divider),
				findViewById(R.id.pay_divider_2));
		// Requested after the click listeners are set, so the rows respond before the order info
		// arrives.
		fetchDataFromNetwork();
	}

	private void fetchDataFromNetwork() {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", orderId);

		VolleyUtils.with(this).postShowLoading("new_air/order/order-info",
				params, new VolleyUtils.Callback() {

					@Override
					public void onSuccess(JSONObject jsonObject)
							throws JSONException {
						String jsonStr = jsonObject.optJSONObject("data")
								.toString();
						JPOrderInfoBean data = new Gson().fromJson(jsonStr,
								JPOrderInfoBean.class);
						showInfo(data);
					}

				});
	}

	private void showInfo(final JPOrderInfoBean data) {
		// On null the toast is shown, views keep their layout defaults and airType stays empty.
		if (null == data) {
			ToastUtils.showToast("获取订单信息失败！");
			return;
		}
		airType = data.getAirType();
		TextView nameView = (TextView) findViewById(R.id.airfare_order_pay_name);
		nameView.setText(String.format("%s%s  %s", data.getCompanyName(),
				data.getFlightNo(), data.getSeatName()));
		TextView depDateView = (TextView) findViewById(R.id.airfare_order_pay_dep_date);
		depDateView.setText(data.getForm_floor());
		TextView arriDateView = (TextView) findViewById(R.id.airfare_order_pay_arri_date);
		arriDateView.setText(data.getArriveCityName());
		TextView depTimeView = (TextView) findViewById(R.id.airfare_order_pay_dep_time);
		depTimeView.setText(data.getDepTime());
		TextView arriTimeView = (TextView) findViewById(R.id.airfare_order_pay_arri_time);
		String arriTime = data.getArriTime();
		if (TextUtils.isEmpty(arriTime)) {
			arriTime = "未知";
		}
		arriTimeView.setText(arriTime);
		TextView totalTimeView = (TextView) findViewById(R.id.airfare_order_pay_total_time);
		totalTimeView.setText(JPTools.formatDuration(data.getDuration()));

		TextView fromFloorView = (TextView) findViewById(R.id.airfare_order_pay_from_floor);
		TextView toFloorView = (TextView) findViewById(R.id.airfare_order_pay_to_floor);

		// "1" shows the floor strings as given, "2" builds labels with terminals, "3" builds them
		// without; any other value leaves both views unchanged.
		if ("1".equals(airType)) {
			fromFloorView.setText(data.getForm_floor());
			toFloorView.setText(data.getTo_floor());
		} else if ("2".equals(airType)) {
			fromFloorView.setText(JPTools.formatAirport(data
					.getDepartCityName(), data.getDepartAirportName(),
					data.getDepartAirportTerminal()));
			toFloorView.setText(JPTools.formatAirport(data
					.getArriveCityName(), data.getArriveAirportName(),
					data.getArriveAirportTerminal()));
		} else if("3".equals(airType)){
			fromFloorView.setText(JPTools.formatAirport(data
					.getDepartCityName(), data.getDepartAirportName(),
					""));
			toFloorView.setText(JPTools.formatAirport(data
					.getArriveCityName(), data.getArriveAirportName(),
					""));
		}
		ImageView iv_airfare_icon = (ImageView) findViewById(R.id.iv_airfare_icon);
		// The icon key is the flight number's first two characters, e.g. "CA1234" gives "CA"; a
		// shorter flight number throws here.
		NetImageUtils.loadAirFareMipmapIcon(iv_airfare_icon, data.getFlightNo().substring(0, 2));

		TextView totalPriceView = (TextView) findViewById(R.id.airfare_order_pay_price);
		totalPriceView.setText(StringUtils.strToDouble_new(data.getRealprice()));
		final TextView tipsView = (TextView) findViewById(R.id.airfare_order_pay_tips);
		tipsView.setVisibility(View.VISIBLE);
		// Remaining time is measured against the server's current_time, not the device clock:
		// created 10:00:00 and current 10:05:30 gives 1,200,000 − 330,000 = 870,000 ms.
		long expireTimestamp = DateTimeUtils.parseStamp(data.getCreatetime())
				+ EXPIRE_TIME_MILLIS;
		long current_time = DateTimeUtils.parseStamp(data.getCurrent_time());
		long diffTimestamp = expireTimestamp - current_time;
		LogUtils.d("diffTimestamp=" + diffTimestamp);
		// One second or less counts as expired; hiding pay_container removes every pay row so no
		// payment can start.
		if (diffTimestamp <= 1000) {
			// The 20 here is typed by hand and must match EXPIRE_TIME_MILLIS.
			String hlStr = String.format("%s分钟", 20);
			String ctStr = String.format("说明: 订单超过%s仍未支付，已失效！", hlStr);
			tipsView.setText(StringUtils.getHighLightText(ctStr, hlStr,
					0xFFFF0000));
			findViewById(R.id.pay_container).setVisibility(View.GONE);
		} else {//倒计时
			timer = new CountDownTimer(diffTimestamp, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
					// With 870,000 ms left: 870,000 / 60,000 = 14 minutes and (870,000 % 60,000) /
					// 1000 = 30 seconds, shown as "14分30秒".
					long minutes = millisUntilFinished / (60 * 1000);
					long seconds = (millisUntilFinished % (60 * 1000)) / 1000;
					String hlStr = String.format("%s分%s秒", minutes, seconds);
					String ctStr = String.format(
							"说明: 请在%s内完成支付，超时订单将失效。", hlStr);
					tipsView.setText(StringUtils.getHighLightText(ctStr,
							hlStr, 0xFFFF0000));
				}

				@Override
				public void onFinish() {
					String hlStr = String.format("%s分钟", 20);
					String ctStr = String.format("说明: 订单超过%s仍未支付，已失效！",
							hlStr);
					tipsView.setText(StringUtils.getHighLightText(ctStr,
							hlStr, 0xFFFF0000));
					// Reaches the same expired state as the branch above once the countdown runs
					// out on screen.
					findViewById(R.id.pay_container).setVisibility(View.GONE);
				}
			};
			timer.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks from writing to views of a destroyed activity.
		if (null != timer) {
			timer.cancel();
		}
	}

	@Override
	public void onBackPressed() {
		// Passing false means only a "order_add" origin triggers navigation; the activity finishes
		// in either case.
		onPayBack(this, false);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PayUtils.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPayBack(Activity activity, boolean isPaySuccess) {
		LogUtils.d("isPaySuccess=" + isPaySuccess + ",from=" + from);
		// 下单时调用或支付成功回调后做相同的操作
		if (isPaySuccess || "order_add".equals(from)) {
			UIUtils.switchTabPager(this, 0);
			Intent intent ;
			// "1" opens the qianmi main screen, "2" the dyfoo one, and "3" or any other value,
			// including the empty airType left after a failed info load, the greenxin one.
			if ("1".equals(airType)){
				intent = new Intent(JPOrderPayActivity.this, JPMainActivity.class);
			} else if("2".equals(airType)){
				intent = new Intent(JPOrderPayActivity.this, com.garbezo.xiaoba.life.module.airfare.dyfoo.JPMainActivity.class);
			} else if("3".equals(airType)){
				intent = new Intent(JPOrderPayActivity.this, com.garbezo.xiaoba.life.module.airfare.greenxin.JPMainActivity.class);
			} else {
				intent = new Intent(JPOrderPayActivity.this, com.garbezo.xiaoba.life.module.airfare.greenxin.JPMainActivity.class);
			}
			// Both extras are sent whether navigation came from a successful payment or only from
			// the "order_add" origin.
			intent.putExtra("index", 2);
			intent.putExtra("pay_is_success", true);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_back:
			onBackPressed();
			break;
		case R.id.rl_pay_weixin:
			// Each row first asks for confirmation; only onYes calls createAirfarePayment, with
			// the channel string "wx", "alipay" or "upacp".
			doPay(new DialogUtils.AlertCallback() {
				@Override
				public void onYes() {
					PayUtils.getInstance().createAirfarePayment(
							orderId, "wx");
				}
			});
			break;
		case R.id.rl_pay_alipay:
			doPay(new DialogUtils.AlertCallback() {
				@Override
				public void onYes() {
					PayUtils.getInstance().createAirfarePayment(
							orderId, "alipay");
				}
			});
			break;
		case R.id.rl_pay_upacp:
			doPay(new DialogUtils.AlertCallback() {
				@Override
				public void onYes() {
					PayUtils.getInstance().createAirfarePayment(
							orderId, "upacp");
				}
			});
			break;
		}
	}

	private void doPay(DialogUtils.AlertCallback callback) {
		// Shows the tips_airfare_pay_before text with the OK button relabeled "确认支付"; tapping it
		// runs the callback's onYes.
		DialogUtils.showAlert(activity, getString(R.string.tips_airfare_pay_before),
				callback).setOkText("确认支付");
	}
}
