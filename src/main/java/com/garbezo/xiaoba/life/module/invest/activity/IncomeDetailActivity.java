/*
 * Shows the income details of one investment and links to its record, refund and withdraw screens.
 * onResume reloads the details and the withdraw switch each time the screen comes to the front, so
 * the figures are refreshed after returning from another screen. A successful response is stored
 * in bean and drawn by showIncomeInfo. Every action button first checks bean, which stays null
 * until a response arrives, and then passes bean's investment id on.
 */
package com.garbezo.xiaoba.life.module.invest.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.getmoney.CashApplyActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.module.invest.bean.IncomeDetailBean;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投资收益详情界面
 */
public class IncomeDetailActivity extends BaseActivity implements View.OnClickListener {
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_income_detail);
		initViews();
		// initViews runs first, so the views exist before onResume starts the request; a missing
		// id becomes "0" after a toast, and the request is still sent with it.
		id = getIntent().getStringExtra("id");
		if (TextUtils.isEmpty(id)) {
			id = "0";
			ToastUtils.showToast(this, "获取收益信息失败");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		fetchDataFromNetwork();
		checkWithdrawEnable();
	}

	/**
	 * Kept as a field so showIncomeInfo can replace the default title set in initViews.
	 */
	private TextView titleView;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_bar_title);
		titleView.setText("收益详情");
		findViewById(R.id.top_bar_back_container).setOnClickListener(this);
		btnRefund = findViewById(R.id.invest_income_detail_refund);
		btnRefund.setOnClickListener(this);
		btnWithdraw = findViewById(R.id.invest_income_detail_withdraw);
		btnWithdraw.setOnClickListener(this);
		findViewById(R.id.invest_income_detail_jifen).setOnClickListener(this);
		findViewById(R.id.invest_income_detail_weibi).setOnClickListener(this);
	}

	private View btnWithdraw;

	private void checkWithdrawEnable() {
		// The withdraw button's visibility follows a switch from ServerConfig and is checked again
		// on every onResume.
		ServerConfig.checkWithdrawSwitchState(activity, new ServerConfig.SwitchSateCallback() {
			@Override
			public void onSwitchOn(Context application) {
				btnWithdraw.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSwitchOff(Context application) {
				btnWithdraw.setVisibility(View.GONE);
			}
		});
	}

	private View btnRefund;

	private IncomeDetailBean bean;

	private void fetchDataFromNetwork() {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		// Only onSuccess is overridden, so failures use the callback's default handling and bean
		// keeps its previous value, which stays null until a first success.
		VolleyUtils.with(this).postShowLoading("investment/my-income/income-details", params,
				new VolleyUtils.Callback() {
					@Override
					public void onSuccess(JSONObject jsonObject) throws JSONException {
						String jsonStr = jsonObject.optJSONObject("data").toString();
						bean = new Gson().fromJson(jsonStr, IncomeDetailBean.class);
						showIncomeInfo(bean);
					}
				});
	}

	private void showIncomeInfo(IncomeDetailBean bean) {
		// The server title replaces the default "收益详情" only when it is not empty.
		if (!TextUtils.isEmpty(bean.getTitle())) {
			titleView.setText(bean.getTitle());
		}
		TextView totalNumberView = (TextView) findViewById(R.id
				.invest_income_detail_total_number);
		totalNumberView.setText(bean.getTotal_number());

		TextView mineNumberView = (TextView) findViewById(R.id
				.invest_income_detail_mine_number);
		mineNumberView.setText(bean.getTotal());

		View bonusContainerView = findViewById(R.id.invest_income_detail_bonus_container);
		// The bonus block is hidden when there is no bonus; otherwise the bonus value is turned
		// into a BonusBean by writing it to JSON text with fastjson and parsing that text back.
		if (StringUtils.objectIsEmpty(bean.getBonus())) {
			bonusContainerView.setVisibility(View.GONE);
		} else {
			bonusContainerView.setVisibility(View.VISIBLE);
			String json = JSON.toJSONString(bean.getBonus());
			IncomeDetailBean.BonusBean bonusBean = JSON.parseObject(json, IncomeDetailBean
					.BonusBean.class);

			TextView bonusTotalMoneyView = (TextView) findViewById(R.id
					.invest_income_detail_bonus_total_money);
			bonusTotalMoneyView.setText(bonusBean.getBefore_bonus_money());

			TextView bonusNextMoneyView = (TextView) findViewById(R.id
					.invest_income_detail_bonus_next_money);
			bonusNextMoneyView.setText(bonusBean.getNext_bonus_money());

			TextView bonusNextDateView = (TextView) findViewById(R.id
					.invest_income_detail_bonus_next_date);
			bonusNextDateView.setText(bonusBean.getNext_bonus_time());

			View bonusPreviousContainerView = findViewById(R.id
					.invest_income_detail_bonus_previous_container);
			String previousBonusMoney = bonusBean.getBonus_money();
			// The previous-bonus row shows only for a positive amount, e.g. "0.00" parses to 0 and
			// hides it, while "12.5" shows it.
			if (StringUtils.strToDouble(previousBonusMoney) > 0) {
				bonusPreviousContainerView.setVisibility(View.VISIBLE);
				TextView bonusPreviousMoneyView = (TextView) findViewById(R.id
						.invest_income_detail_bonus_previous_money);
				bonusPreviousMoneyView.setText(previousBonusMoney);
			} else {
				bonusPreviousContainerView.setVisibility(View.GONE);
			}
		}

		TextView mineTotalCreditView = (TextView) findViewById(R.id
				.invest_income_detail_mine_total_credit);
		mineTotalCreditView.setText(StringUtils.formatBalanceKeep4(bean.getNowcredit1()));
		TextView mineTodayCreditView = (TextView) findViewById(R.id
				.invest_income_detail_mine_today_credit);
		mineTodayCreditView.setText(StringUtils.formatBalanceKeep4(bean.getDaycredit1()));

		TextView mineTotalWeibiView = (TextView) findViewById(R.id
				.invest_income_detail_mine_total_weibi);
		mineTotalWeibiView.setText(StringUtils.formatBalanceKeep4(bean.getTotalcredit2()));
		TextView mineTodayWebiView = (TextView) findViewById(R.id
				.invest_income_detail_mine_today_weibi);
		mineTodayWebiView.setText(StringUtils.formatBalanceKeep4(bean.getDaycredit2()));
		TextView mineCashWebiView = (TextView) findViewById(R.id
				.invest_income_detail_mine_cash_weibi);
		mineCashWebiView.setText(StringUtils.formatBalanceKeep4(bean.getNowcredit2()));

		// The refund button shows only for status "1"; INVISIBLE rather than GONE keeps its space
		// in the layout.
		if ("1".equals(bean.getStatus())) {
			btnRefund.setVisibility(View.VISIBLE);
		} else {
			btnRefund.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.invest_income_detail_jifen: // 查看积分
			if (bean == null) {
				ToastUtils.showToast(this, "获取收益信息失败");
				return;
			}
			// Both record screens get the same investment id and differ by type: "0" here, which
			// CreditHistoryActivity turns into isJifen true, and "1" for WbCenterActivity.
			Intent intent = new Intent(this, CreditHistoryActivity.class);
			intent.putExtra("type", "0");
			intent.putExtra("id", bean.getInvestmentid());
			startActivity(intent);
			break;
		case R.id.invest_income_detail_weibi: // 查看微币
			if (bean == null) {
				ToastUtils.showToast(this, "获取收益信息失败");
				return;
			}
			Intent intent1 = new Intent(this, WbCenterActivity.class);
			intent1.putExtra("type", "1");
			intent1.putExtra("id", bean.getInvestmentid());
			startActivity(intent1);
			break;
		case R.id.invest_income_detail_refund: // 退股
			if (bean == null) {
				ToastUtils.showToast(this, "获取收益信息失败");
				return;
			}
			Intent intent2 = new Intent(context, InvestRefundActivity.class);
			intent2.putExtra("investid", bean.getInvestmentid());
			startActivity(intent2);
			break;
		case R.id.invest_income_detail_withdraw: // 提现
			if (bean == null) {
				ToastUtils.showToast(this, "获取收益信息失败");
				return;
			}
			Intent intent3 = new Intent(this, CashApplyActivity.class);
			intent3.putExtra("from", "invest");
			intent3.putExtra("investid", bean.getInvestmentid());
			startActivity(intent3);
			break;
		case R.id.top_bar_back_container:
			onBackPressed();
			break;
		}
	}
}
