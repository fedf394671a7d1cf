/*
 * Shows an order's number and amounts and lets the user pay it through alipay, wx or upacp.
 * onCreate reads the order type and amounts from the intent and then takes one path: create a
 * recharge order from recharge_id, load an existing order by orderid, or create a weibi order from
 * an amount. The network callbacks fill in orderId and the labels. A click on a pay row passes
 * orderId and the channel name to the PayUtils singleton. onResume and onActivityResult keep that
 * singleton informed, and it reports the outcome through onPayBack. The type field is set once in
 * onCreate and selects the endpoints, payment calls, success texts and the screen shown
 * afterwards.
 */
package com.garbezo.xiaoba.life.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.assets.AssetsDetailActivity;
import com.garbezo.xiaoba.life.activity.order.OrderListActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.ApiRequestHelper;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.fragment.MyOrderFragment;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PayUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 订单支付界面
 * 参数：RECHARGE_TYPE 代表订单类型
 * phone 待充值的手机号码
 * recharge_id  充值ID，有则先生成充值订单
 * orderid  已有的订单ID
 * weibi  微币充值金额
 * price  原始订单金额
 * realPrice 实际支付金额
 */
public class OrderPayActivity extends BaseActivity implements PayUtils.OnBackListener {

    /**
     * Order type codes held in type; the values are not in listing order, and RECHARGE_UNKNOWN (0)
     * is also the default when no type is passed.
     */
    public static int RECHARGE_UNKNOWN = 0;
    public static int RECHARGE_FLOW = 1;
    public static int RECHARGE_FEE = 2;
    public static int RECHARGE_OIL = 5;
    public static int RECHARGE_WEIBI = 6;
    public static int SCAN_QR_PAY = 3;
    public static int GOODS_PAY = 4;
    /**
     * Extra key under which callers pass one of the type codes above.
     */
    public static String RECHARGE_TYPE = "recharge_type";

    @Bind(R.id.top_bar_title) TextView mTvTitle;
    @Bind(R.id.tv_order_number) TextView mTvOrderNumber;    // 订单号
    @Bind(R.id.tv_order_price) TextView mTvOrderPrice;    // 订单金额
    @Bind(R.id.tv_order_price_really_container) View mTvOrderPriceReallyContainer;
    @Bind(R.id.tv_order_price_really) TextView mTvOrderPriceReally;    // 实付款
    @Bind(R.id.tv_order_scan_pay_hint) TextView mTvOrderScanPayHint;    // 扫码支付提示
    /**
     * Read once in onCreate; every later branch compares it with the codes above.
     */
    private int type;
    /**
     * Id used by every payment call. It is filled from the extras or by the order-creation
     * callbacks, and while it is empty the pay rows only show a toast.
     */
    private String orderId;
    /**
     * Card holder name and number, read only on the recharge_id path and posted only for
     * RECHARGE_OIL orders.
     */
    private String oilCardName;
    private String oilCardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // Must run before any bound field is used below, because the fields stay null until
        // ButterKnife.bind assigns them.
        ButterKnife.bind(this);

        mTvTitle.setText("确认支付");
        // The hint starts hidden; it is passed to checkPayEnable below, and getOrderInfo sets its
        // text for SCAN_QR_PAY.
        mTvOrderScanPayHint.setVisibility(View.GONE);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras an empty Bundle is used, so the bundle reads below return null or
        // defaults instead of failing.
        if (bundle == null) {
            bundle = new Bundle();
        }

        // Each value is read from the bundle first and from the intent getter only when that read
        // gives the default or an empty string; a type of 0 from the bundle triggers the second
        // read.
        type = bundle.getInt(RECHARGE_TYPE, RECHARGE_UNKNOWN);
        if (type == RECHARGE_UNKNOWN) {
            type = intent.getIntExtra(RECHARGE_TYPE, RECHARGE_UNKNOWN);
        }

        String price = bundle.getString("price");
        if (TextUtils.isEmpty(price)) {
            price = intent.getStringExtra("price");
        }

        String realPrice = bundle.getString("realPrice");
        if (TextUtils.isEmpty(realPrice)) {
            realPrice = intent.getStringExtra("realPrice");
        }

        String phone = bundle.getString("phone");
        if (TextUtils.isEmpty(phone)) {
            phone = intent.getStringExtra("phone");
        }
        // phone is kept non-null because createRechargeOrder posts it as recharge_phone.
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        String recharge_id = bundle.getString("recharge_id");
        if (TextUtils.isEmpty(recharge_id)) {
            recharge_id = intent.getStringExtra("recharge_id");
        }
        orderId = bundle.getString("orderid");
        // weibi is read only from the bundle, with no intent fallback.
        String rechargeWB = bundle.getString("weibi");
        if (TextUtils.isEmpty(orderId)) {
            orderId = intent.getStringExtra("orderid");
        }

        // Only one path runs, in this order of priority: recharge_id creates a new order, then
        // orderid loads an existing one, then weibi creates a weibi order. With none of them set,
        // orderId stays empty.
        if (!TextUtils.isEmpty(recharge_id)) {
            oilCardName = bundle.getString("oil_card_name");
            oilCardNumber = bundle.getString("oil_card_number");
            createRechargeOrder(phone, recharge_id);
        } else if (!TextUtils.isEmpty(orderId)) {
            // Oil orders are loaded from their own endpoint.
            if (type == RECHARGE_OIL) {
                getOilOrderInfo(orderId);
            } else {
                getOrderInfo(orderId);
            }
        } else if (!TextUtils.isEmpty(rechargeWB)) {
            createWeiBiOrder(rechargeWB);
            // The weibi amount fills both labels until the server reply replaces the order price.
            price = rechargeWB;
            realPrice = rechargeWB;
        }

        // These run before any reply arrives, so they show the passed-in amounts until the
        // callbacks overwrite them.
        if (!TextUtils.isEmpty(price)) {
            mTvOrderPrice.setText(price);
        }
        // The real price falls back to the order price; price "50" with no realPrice shows 50 in
        // both labels.
        if (TextUtils.isEmpty(realPrice)) {
            realPrice = price;
        }
        mTvOrderPriceReally.setText(realPrice);

        View alipayView = findViewById(R.id.rl_pay_alipay);
        View dividerView1 = findViewById(R.id.pay_divider);
        View wxpayView = findViewById(R.id.rl_pay_weixin);
        View dividerView2 = findViewById(R.id.pay_divider_2);
        View upacpView = findViewById(R.id.rl_pay_upacp);
        // Oil orders offer only the alipay row, and both dividers are hidden, without calling
        // checkPayEnable.
        if (type == RECHARGE_OIL) {
            alipayView.setVisibility(View.VISIBLE);
            dividerView1.setVisibility(View.GONE);
            wxpayView.setVisibility(View.GONE);
            dividerView2.setVisibility(View.GONE);
            upacpView.setVisibility(View.GONE);
        } else {
            // For every other type, checkPayEnable receives the three rows, both dividers and the
            // hint view.
            ApiRequestHelper.checkPayEnable(
                    alipayView,
                    wxpayView,
                    upacpView,
                    dividerView1,
                    dividerView2,
                    mTvOrderScanPayHint
            );
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so PayUtils is given this activity as context and listener again
        // each time, along with the "order" tag and the texts for success and failure.
        super.onResume();
        String successMessage = "恭喜您，您已支付成功！";
        // GOODS_PAY and RECHARGE_WEIBI have their own success text; all other types share the
        // default.
        if (type == GOODS_PAY) {
            successMessage = "您的订单已支付成功，购买的商品会尽快为您发出";
        } else if (type == RECHARGE_WEIBI) {
            successMessage = "恭喜您，您已充值成功！";
        }
        PayUtils.getInstance().onResume(this, this, "order")
                .resultMessage(
                        "支付成功",
                        successMessage,
                        "支付失败",
                        "很抱歉，支付失败，请再次尝试！"
                );
    }

    @Override
    public void onBackPressed() {
        // Back is reported as an unpaid result, so leaving the screen follows the same navigation
        // rules as a failed payment.
        onPayBack(this, false);
    }

    @OnClick({R.id.iv_alipay, R.id.rl_pay_alipay, R.id.rl_pay_weixin, R.id.rl_pay_upacp})
    @Override
    public void onClick(View v) {
        // Each channel follows the same steps: show a toast if orderId is empty, otherwise choose
        // the PayUtils call by type and pass the channel name "alipay", "wx" or "upacp". The icon
        // and its row both pay with alipay.
        switch (v.getId()) {
            case R.id.iv_alipay:
            case R.id.rl_pay_alipay:
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtils.showToast(activity, "请重新获取订单信息");
                } else {
                    // Weibi and oil orders have their own payment calls; any other type uses
                    // createPayment.
                    if (type == RECHARGE_WEIBI) {
                        PayUtils.getInstance().createWBRechargePayment(orderId, "alipay");
                    } else if (type == RECHARGE_OIL) {
                        PayUtils.getInstance().createOilRechargePayment(orderId, "alipay");
                    } else {
                        PayUtils.getInstance().createPayment(orderId, "alipay");
                    }
                }
                break;
            case R.id.rl_pay_weixin:
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtils.showToast(activity, "请重新获取订单信息");
                } else {
                    if (type == RECHARGE_WEIBI) {
                        PayUtils.getInstance().createWBRechargePayment(orderId, "wx");
                    } else if (type == RECHARGE_OIL) {
                        PayUtils.getInstance().createOilRechargePayment(orderId, "wx");
                    } else {
                        PayUtils.getInstance().createPayment(orderId, "wx");
                    }
                }
                break;
            case R.id.rl_pay_upacp:
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtils.showToast(activity, "请重新获取订单信息");
                } else {
                    if (type == RECHARGE_WEIBI) {
                        PayUtils.getInstance().createWBRechargePayment(orderId, "upacp");
                    } else if (type == RECHARGE_OIL) {
                        PayUtils.getInstance().createOilRechargePayment(orderId, "upacp");
                    } else {
                        PayUtils.getInstance().createPayment(orderId, "upacp");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to PayUtils without filtering by request code.
        PayUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 生成订单号
     *
     * @param phone
     */
    private void createRechargeOrder(String phone, String id) {
        // The endpoint depends on type: RECHARGE_FLOW and RECHARGE_OIL have their own, and any
        // other type, such as RECHARGE_FEE, posts to post-recharge.
        String url;
        if (type == RECHARGE_FLOW) {
            url = "recharge/telrecharge/postflow";
        } else if (type == RECHARGE_OIL) {
            url = "recharge/telrecharge/postoil";
        } else {
            url = "recharge/telrecharge/post-recharge";
        }

        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("recharge_phone", phone);
        postParams.put("recharge_id", id);
        // Only oil orders send the card holder name and number read in onCreate.
        if (type == RECHARGE_OIL) {
            postParams.put("username", oilCardName);
            postParams.put("oil_card", oilCardNumber);
        }

        VolleyUtils.with(this)
                .postShowLoading(url, postParams, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject result) throws JSONException {
                        // The reply's data field is the new order id. It is stored so the pay rows
                        // can use it, and then the full order is loaded through getOrderInfo for
                        // every type, oil included.
                        orderId = result.optString("data");
                        if (!TextUtils.isEmpty(orderId)) {
                            getOrderInfo(orderId);
                        } else {
                            // With an empty id, orderId is now empty as well, so paying only shows
                            // a toast.
                            mTvOrderNumber.setText("");
                            mTvOrderPrice.setText("");
                            ToastUtils.showToast(activity, "生成订单失败！");
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // On a request error the labels are cleared but orderId keeps whatever it
                        // held before.
                        mTvOrderNumber.setText("");
                        mTvOrderPrice.setText("");
                        ToastUtils.showToast(UIUtils.getContext(), "获取订单信息出错");
                    }
                });
    }

    /**
     * 生成微币充值订单
     * @param money
     */
    private void createWeiBiOrder(String money) {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("money", money);
        VolleyUtils.with(this)
                .postShowLoading("member/payment", postParams, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject result) throws JSONException {
                        // getJSONObject and getString throw JSONException when data or id is
                        // absent, which onSuccess declares; optString fields fall back to empty
                        // text.
                        JSONObject jsonObject = result.getJSONObject("data");
                        mTvOrderNumber.setText(jsonObject.optString("logno"));
                        String price = jsonObject.optString("money");
                        // Payment uses the server's id, while the number label shows logno.
                        orderId = jsonObject.getString("id");
                        mTvOrderPrice.setText(price);
                    }
                });
    }

    /**
     * 获取订单信息
     *
     * @param orderId
     */
    private void getOrderInfo(String orderId) {
        // The parameter shadows the orderId field; this request reads the order but leaves the
        // field unchanged.
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("orderid", orderId);

        VolleyUtils.with(this)
                .postShowLoading("order/pay", postParams, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject result) throws JSONException {
                        JSONObject data = result.getJSONObject("data");
                        JSONObject order = data.optJSONObject("order");
                        mTvOrderNumber.setText(order.optString("ordersn"));
                        // A loaded order shows the real-price row filled from price, while the
                        // order price label takes goodsprice.
                        mTvOrderPriceReallyContainer.setVisibility(View.VISIBLE);
                        mTvOrderPriceReally.setText(order.optString("price"));
                        mTvOrderPrice.setText(order.optString("goodsprice"));
                        // Only scan-to-pay orders show the server's prompt text.
                        if (type == SCAN_QR_PAY) {
                            mTvOrderScanPayHint.setText(data.optString("prompt"));
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        // Any failure shows the server message and closes the screen; status 1011
                        // also stores true under pref_key_need_update_order_list before closing.
                        ToastUtils.showToastLong(message);
                        if (statusCode == 1011) {
                            // 标记需要刷新订单列表
                            PrefUtils.putBoolean(activity, "pref_key_need_update_order_list", true);
                        }
                        finish();
                    }
                });
    }

    /**
     * 获取加油卡订单信息
     *
     * @param orderId
     */
    private void getOilOrderInfo(String orderId) {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("orderid", orderId);

        VolleyUtils.with(this)
                .postShowLoading("oil_card/pay", postParams, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject result) throws JSONException {
                        JSONObject data = result.getJSONObject("data");
                        JSONObject order = data.optJSONObject("order");
                        // Both price labels take the same price field, and no scan hint is set.
                        mTvOrderNumber.setText(order.optString("ordersn"));
                        mTvOrderPriceReallyContainer.setVisibility(View.VISIBLE);
                        mTvOrderPriceReally.setText(order.optString("price"));
                        mTvOrderPrice.setText(order.optString("price"));
                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        ToastUtils.showToastLong(message);
                        // Failures close the screen after the toast, without the preference flag
                        // set for ordinary orders.
                        finish();
                    }
                });
    }

    @Override
    public void onBack(View view) {
        // Goes through onBackPressed and so ends in onPayBack(this, false).
        onBackPressed();
    }

    @Override
    public void onPayBack(Activity activity, boolean isPaySuccess) {
        // Decides what follows a payment attempt or a back press, using type and the result.
        LogUtils.d("onPayBack: type=" + type + ",isPaySuccess=" + isPaySuccess);

        // For every type except weibi and oil, the cached user index info is removed.
        if (type != RECHARGE_WEIBI && type != RECHARGE_OIL) {
            // 清除缓存，下次进入强制更新个人中心的订单数量
            LogUtils.d("需要强制更新个人中心指示的订单数量");
            CacheUtils.removeCache(activity, CacheKey.USER_INDEX_INFO);
        }

        // 这几种直接关闭，无需跳转
        if (type == RECHARGE_UNKNOWN
                || type == RECHARGE_FEE
                || type == RECHARGE_FLOW
                || type == SCAN_QR_PAY
                || type == RECHARGE_WEIBI && !isPaySuccess
                || type == RECHARGE_OIL && !isPaySuccess
                ) {
            // Reached for unknown, fee, flow and scan-pay orders whatever the result, and for
            // weibi or oil orders whose payment failed; for example, a paid RECHARGE_FEE order
            // simply closes.
            finish();
        } else if (isPaySuccess && type == RECHARGE_OIL) {
            // A paid oil order returns RESULT_OK to the caller instead of opening another screen.
            setResult(RESULT_OK);
            finish();
        } else {
            // 按支付结果跳转到对应页面
            UIUtils.switchTabPager(this, 4);

            // Reached only for GOODS_PAY, type codes not listed above, or a paid weibi order,
            // after switching to tab 4. Success opens weibi details, or the order list at index 2
            // for goods and 0 otherwise; failure opens the list at index 1.
            if (isPaySuccess) {
                if (type == RECHARGE_WEIBI) {
                    AssetsDetailActivity.launchWeibiDetail(activity);
                } else if (type == GOODS_PAY) {
                    OrderListActivity.launch(activity, 2, MyOrderFragment.ORDER_PERSON, "");
                } else {
                    OrderListActivity.launch(activity, 0, MyOrderFragment.ORDER_PERSON, "");
                }
            } else {
                OrderListActivity.launch(activity, 1, MyOrderFragment.ORDER_PERSON, "");
            }

            // Every branch of onPayBack ends in finish, so the pay screen never stays open after
            // it.
            finish();
        }
    }
}
