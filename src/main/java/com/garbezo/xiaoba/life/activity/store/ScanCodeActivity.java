/*
 * Shows a store payment screen where the user types a spend amount and may offset part of it with
 * a coin balance before an order is created. The store id comes from the launching intent, and
 * each resume posts it to order/scanpay, which fills in the store name and the available balance
 * in totalWeibi. Typing and toggling the checkbox recompute the account, the deduction and the
 * payable amount, keeping realWeibi and realPrice current. The finish click validates these values
 * and calls createOrder, whose returned order id is handed to OrderPayActivity.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.pay.OrderPayActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.response.home.ScanCodeResponse;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.math.RoundingMode;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanCodeActivity extends BaseActivity {
    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.iv_state)
    CheckBox iv_State;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_xaiofei_count)
    EditText etXaiofeiCount;
    @Bind(R.id.tv_get_weibi)
    TextView tvGetWeibi;
    @Bind(R.id.can_get_jifen)
    TextView canGetJifen;
    @Bind(R.id.tv_money_account)
    TextView tvMoneyAccount;

    private String storeid;
    private String orderid = "";
    private double totalWeibi; //总共可用微币
    private double realWeibi; //微币抵扣
    private double realPrice; //实付金额
    private String account;   //消费金额(用户输入)

    /**
     * Cap on the amount actually paid per order, checked in onClick against realPrice when
     * deducting, otherwise against account.
     */
    private static final int PAY_MAX_LIMIT = 3000;
    /**
     * Minimum balance before deduction is offered; below it the checkbox is disabled once store
     * data arrives.
     */
    private static final int DIKOU_MIN_LIMIT = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        ButterKnife.bind(this);
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the balance is refetched after returning
        // from another screen; storeid is already set because onCreate runs initData first.
        getShopItem(storeid);
    }

    private void initData() {
        String from;
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            from = bundle.getString("from");
            storeid = bundle.getString("storeid");
        } else {
            from = getIntent().getStringExtra("from");
            storeid = getIntent().getStringExtra("storeid");
        }
        LogUtils.d("storeid from " + from + " activity: " + storeid);
        // Any from value other than scan, compared case-insensitively, including null, gets the
        // pay-now title.
        if ("scan".equalsIgnoreCase(from)) {
            mTvTitle.setText("扫码支付");
        } else {
            mTvTitle.setText("立即买单");
        }

        // Unchecking restores the undiscounted view: points and payable both show the raw account,
        // and the hint shows either the shortfall message or the available balance.
        iv_State.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    weiBiDikou();
                } else {
                    if(totalWeibi < DIKOU_MIN_LIMIT){
                        tvGetWeibi.setText(String.format("您的微币不足%s，暂不可抵扣现金",DIKOU_MIN_LIMIT));
                    } else {
                        tvGetWeibi.setText(String.format("可用微币为%s", StringUtils.formatBalanceKeep2(totalWeibi)));
                    }
                    canGetJifen.setText(String.format("交易完成后即可获得%s积分", account));
                    tvMoneyAccount.setText(account);
                }
            }
        });
        // CompoundButton calls the listener only when this changes the state, so a box already
        // unchecked redraws nothing here.
        iv_State.setChecked(false);
        etXaiofeiCount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // An empty field counts as 0.00; text that StringUtils.isDecimal rejects leaves
                // account at its previous value.
                if (s.length() == 0) {
                    account = "0.00";
                } else {
                    String balance = s.toString();

                    if (StringUtils.isDecimal(balance)) {
                        account = StringUtils.formatBalanceKeep2(balance);
                    }
                }

                if (iv_State.isChecked()) {
                    weiBiDikou();
                } else {
                    canGetJifen.setText(String.format("交易完成后即可获得%s积分", account));
                    tvMoneyAccount.setText(account);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * The deduction is the lower of the balance and half the price rounded down to cents. Example:
     * account 300.00 and balance 120 give half 150.00; 120 is not above 150, so realWeibi is 120
     * and realPrice 180.00. With balance 500 the half wins: realWeibi 150, realPrice 150.00.
     */
    private void weiBiDikou() {
        // account stays null until the first text change, so it is treated as 0.00 before parsing.
        if (TextUtils.isEmpty(account)) {
            account = "0.00";
        }
        canGetJifen.setText(String.format("交易完成后即可获得%s积分", account));
        double totalPrice = Double.parseDouble(account);
        if (totalPrice == 0d) {
            realPrice = 0d;
            realWeibi = 0d;
            tvGetWeibi.setText("微币可抵扣0.00元");
            tvMoneyAccount.setText("0.00");
        } else {
            // FLOOR keeps the deduction from exceeding half the price, e.g. 10.05 halves to 5.025
            // and floors to 5.02.
            double halfPrice = Double.parseDouble(StringUtils.formatBalance(String.valueOf(totalPrice * 0.5f), 2, RoundingMode.FLOOR));
            if (totalWeibi > halfPrice) {
                realWeibi = halfPrice;
                realPrice = (totalPrice * 100 - realWeibi * 100) / 100;
            } else {
                realWeibi = totalWeibi;
                realPrice = (totalPrice * 100 - totalWeibi * 100) / 100;
            }
            LogUtils.d("totalPrice=" +totalPrice+",halfPrice="+halfPrice+",realWeibi="+realWeibi+",realPrice="+realPrice);
            tvGetWeibi.setText(String.format("微币可抵扣%s元", StringUtils.formatBalanceKeep2(realWeibi)));
            tvMoneyAccount.setText(StringUtils.formatBalanceKeep2(realPrice));
        }
    }

    //获取商户信息
    public void getShopItem(final String storeid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("storeid", storeid);
        VolleyUtils.with(this).postShowLoading("order/scanpay", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The data object carries the store and the deductible balance; a missing or empty
                // deductcredit2 counts as a zero balance.
                String data = jsonObject.getJSONObject("data").toString();
                ScanCodeResponse response = new Gson().fromJson(data, ScanCodeResponse.class);
                tvName.setText(response.getStore().getStorename());
                String deductcredit2 = response.getDeductcredit2();
                if (!TextUtils.isEmpty(deductcredit2)) {
                    totalWeibi = Double.parseDouble(deductcredit2);
                } else {
                    totalWeibi = 0d;
                }
                // Forcing the box off before disabling it fires the uncheck listener if it was
                // checked, but the text that listener writes is then replaced by the
                // insufficient-balance message.
                if(totalWeibi < DIKOU_MIN_LIMIT){
                    iv_State.setChecked(false);
                    iv_State.setEnabled(false);
                    tvGetWeibi.setText(String.format("微币可用余额不足%s，无法抵扣",DIKOU_MIN_LIMIT));
                } else {
                    iv_State.setEnabled(true);
                    // A box left checked across a resume is recomputed against the new balance.
                    if (iv_State.isChecked()) {
                        weiBiDikou();
                    } else {
                        tvGetWeibi.setText(String.format("可用微币为%s", StringUtils.formatBalanceKeep2(totalWeibi)));
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Without store data the screen cannot price an order, so both failure paths close
                // it; this one first shows the server message.
                ToastUtils.showToastLong(msg);
                finish();
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                finish();
            }
        });
    }

    /**
     * money is always the raw account; deductcredit2 and pay come from the last weiBiDikou result
     * when deducting, otherwise zero and the full account.
     */
    private void createOrder(String storeid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("storeid", storeid);
        params.put("money", account);
        if (iv_State.isChecked()) {
            params.put("deductcredit2", StringUtils.formatBalanceKeep2(realWeibi));
            params.put("pay", StringUtils.formatBalanceKeep2(realPrice));
        } else {
            params.put("deductcredit2", "0");
            params.put("pay", StringUtils.formatBalanceKeep2(account));
        }
        VolleyUtils.with(this).postShowLoading("order/scanpay/pay", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The response data is the order id; an empty one shows an error toast and the
                // user stays on this screen.
                orderid = jsonObject.optString("data");
                Intent intent = new Intent(activity, OrderPayActivity.class);
                if (!TextUtils.isEmpty(orderid)) {
                    Bundle bundle = new Bundle();
                    // price carries the full amount and realPrice the amount payable after any
                    // deduction.
                    bundle.putString("price", account);
                    if (iv_State.isChecked()) {
                        bundle.putString("realPrice", StringUtils.formatBalanceKeep2(realPrice));
                    } else {
                        bundle.putString("realPrice", account);
                    }
                    bundle.putString("orderid", orderid);
                    bundle.putInt(OrderPayActivity.RECHARGE_TYPE, OrderPayActivity.SCAN_QR_PAY);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(activity, "生成订单失败！");
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                // Checks run in order: empty input, below 0.01, then the 3000 cap on what is
                // actually paid. Example: 4000.00 with a 2000 deduction pays 2000.00 and passes,
                // while the same amount unchecked is rejected.
                String inputPrice = etXaiofeiCount.getText().toString().trim();
                if (TextUtils.isEmpty(inputPrice)) {
                    ToastUtils.showToast(activity, "请先输入金额！");
                } else if (StringUtils.strToDouble(inputPrice) < 0.01) {
                    ToastUtils.showToast(activity, "金额不能小于0.01");
                } else if ((iv_State.isChecked() && realPrice > PAY_MAX_LIMIT) || (!iv_State.isChecked() && StringUtils.strToDouble(account) > PAY_MAX_LIMIT)) {
                    ToastUtils.showToast(activity, "单笔支付金额不能超过3000");
                } else {
                    createOrder(storeid);
                }
                break;
        }
    }

}
