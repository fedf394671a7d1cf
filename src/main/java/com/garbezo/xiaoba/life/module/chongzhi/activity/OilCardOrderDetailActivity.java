/*
 * Shows one oil-card order. onCreate reads the order id from the launching intent, binds the views
 * and calls httpData, which posts that id to the order-detail endpoint and fills the screen from
 * the returned bean. Which rows, containers and texts are visible depends on the bean's status,
 * type, time fields, address and refund flag, while the status label and the delete and pay
 * buttons are handed to OilCardOrderAdapter.handleStatus. A refresh receiver stays registered from
 * onCreate to onDestroy, and a successful pay result broadcasts the same action it listens for.
 */
package com.garbezo.xiaoba.life.module.chongzhi.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.module.chongzhi.adapter.OilCardOrderAdapter;
import com.garbezo.xiaoba.life.module.chongzhi.adapter.OilCardRechargeDetailAdapter;
import com.garbezo.xiaoba.life.module.chongzhi.bean.OilCardOrderDetailBean;
import com.garbezo.xiaoba.life.module.chongzhi.fragment.OilCardOrderFragment;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OilCardOrderDetailActivity extends BaseActivity {

    @Bind(R.id.top_bar_title)
    TextView tvTitle;

    @Bind(R.id.oil_card_order_provider)
    TextView tvProvider;
    @Bind(R.id.oil_card_order_status)
    TextView tvStatus;
    @Bind(R.id.oil_card_order_promotion)
    TextView tvPromotion;
    @Bind(R.id.oil_card_order_card_number)
    TextView tvCardNumber;
    @Bind(R.id.oil_card_order_price)
    TextView tvPrice;
    @Bind(R.id.oil_card_order_people)
    TextView tvPeople;
    @Bind(R.id.oil_card_order_address)
    TextView tvAddress;
    @Bind(R.id.oil_card_order_createtime)
    TextView tvCreatetime;
    @Bind(R.id.oil_card_order_paytime)
    TextView tvPaytime;
    @Bind(R.id.oil_card_order_recvtime)
    TextView tvRecvtime;
    @Bind(R.id.oil_card_order_activetime)
    TextView tvActivetime;
    @Bind(R.id.oil_card_order_sn)
    TextView tvSn;

    /**
     * Shown for statuses -1, 4, 5 and 6 and hidden for 0, 1, 2 and 3.
     */
    @Bind(R.id.oil_card_order_recharge_detail_container)
    View vRechargeDetailContainer;
    /**
     * Visible only when the status is 3.
     */
    @Bind(R.id.oil_card_order_need_active)
    TextView tvNeedActive;

    /**
     * Visible only when the order's isrefund flag is "1"; the refund rows are filled only in that
     * case.
     */
    @Bind(R.id.oil_card_order_refund_container)
    View vRefundContainer;
    @Bind(R.id.oil_card_order_refund_price)
    TextView tvRefundPrice;
    @Bind(R.id.oil_card_order_refund_credit)
    TextView tvRefundCredit;
    @Bind(R.id.oil_card_order_refund_datetime)
    TextView tvRefundDatetime;

    @Bind(R.id.oil_card_order_listView)
    ListView listView;

    /**
     * Declared as TextView but used as the delete and pay buttons; httpData passes both to
     * OilCardOrderAdapter.handleStatus together with tvStatus.
     */
    @Bind(R.id.oil_card_order_delete)
    TextView btnDelete;
    @Bind(R.id.oil_card_order_pay)
    TextView btnPay;

    /**
     * Read from the intent extra "orderid" and sent as the only request parameter in httpData;
     * null if the extra is absent.
     */
    private String orderId;
    /**
     * Kept in a field so onDestroy unregisters exactly the instance that onCreate registered.
     */
    private OilCardOrderFragment.RefreshBroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_order_detail);
        // Must run after setContentView and before anything touches the @Bind fields; until then
        // tvTitle, listView and the rest are null.
        ButterKnife.bind(this);

        orderId = getIntent().getStringExtra("orderid");

        tvTitle.setText("充值详情");
        listView.setFocusable(false);

        // Loads the detail once at creation; the bound views keep their layout contents until the
        // success callback fills them.
        httpData();


        receiver = new OilCardOrderFragment.RefreshBroadcastReceiver(this);
        // This is the action string that onActivityResult broadcasts, so a pay result reaches this
        // receiver as well as any other registered for the same action.
        IntentFilter filter = new IntentFilter(".action.REFRESH");
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this call the local broadcast manager would keep holding the receiver after the
        // activity is gone.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }

    /**
     * Posts orderid to "oil_card/order/detail" with a loading indicator and, on success, maps the
     * response's "data" object onto OilCardOrderDetailBean. When the conversion returns null, no
     * view is changed. Most sections below set both visibility and text, so calling this again
     * redraws the screen from fresh data.
     */
    public void httpData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", orderId);
        VolleyUtils.with(this).postShowLoading("oil_card/order/detail", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                JSONObject jsonData = jsonObject.optJSONObject("data");
                OilCardOrderDetailBean bean = StringUtils.objectToJavaBean(jsonData, OilCardOrderDetailBean.class);

                if (bean != null) {
                    //provider
                    tvProvider.setText("1".equals(bean.getCard_type()) ? "中石油" : "中石化");

                    //status
                    String status = bean.getStatus();
                    // handleStatus receives the status view and both buttons along with id, price
                    // and express fields; what they show is decided there.
                    OilCardOrderAdapter.handleStatus(activity, status, tvStatus, btnDelete, btnPay,
                            bean.getId(), bean.getPrice(), bean.getExpresscom(), bean.getExpresssn(), bean.getExpress());

                    // Recharge details appear for -1, 4, 5 and 6, the activation hint only for 3,
                    // and neither for 0, 1 or 2. Any other status string matches no case, so both
                    // views keep the visibility they had before.
                    switch (status) {
                        case "-1":
                            vRechargeDetailContainer.setVisibility(View.VISIBLE);
                            tvNeedActive.setVisibility(View.GONE);
                            break;
                        case "0":
                            vRechargeDetailContainer.setVisibility(View.GONE);
                            tvNeedActive.setVisibility(View.GONE);
                            break;
                        case "1":
                            vRechargeDetailContainer.setVisibility(View.GONE);
                            tvNeedActive.setVisibility(View.GONE);
                            break;
                        case "2":
                            vRechargeDetailContainer.setVisibility(View.GONE);
                            tvNeedActive.setVisibility(View.GONE);
                            break;
                        case "3":
                            vRechargeDetailContainer.setVisibility(View.GONE);
                            tvNeedActive.setVisibility(View.VISIBLE);
                            break;
                        case "4":
                            vRechargeDetailContainer.setVisibility(View.VISIBLE);
                            tvNeedActive.setVisibility(View.GONE);
                            break;
                        case "5":
                            vRechargeDetailContainer.setVisibility(View.VISIBLE);
                            tvNeedActive.setVisibility(View.GONE);
                            break;
                        case "6":
                            vRechargeDetailContainer.setVisibility(View.VISIBLE);
                            tvNeedActive.setVisibility(View.GONE);
                            break;
                    }

                    //promotion
                    String promotionType = "充值";
                    // Types "1", "2" and "3" choose the instant, half-year or one-year label; any
                    // other type keeps the generic default. For type "2" the line shows the
                    // half-year label followed by the period price, formatted by
                    // formatBalanceKeep2, per month.
                    switch (bean.getType()) {
                        case "1":
                            promotionType = "即时充";
                            break;
                        case "2":
                            promotionType = "半年充";
                            break;
                        case "3":
                            promotionType = "一年充";
                            break;
                    }
                    tvPromotion.setText(String.format("充值类型:  %s，%s元/月", promotionType, StringUtils.formatBalanceKeep2(bean.getPeriod_price())));

                    //card
                    String cardNumber = bean.getCard();
                    // An empty or null card number shows a placeholder saying the card number is
                    // random; otherwise the number is passed through divideBy4Space before
                    // display.
                    if (TextUtils.isEmpty(cardNumber)) {
                        cardNumber = "卡号随机";
                    } else {
                        cardNumber = StringUtils.divideBy4Space(cardNumber);
                    }
                    tvCardNumber.setText(String.format("油卡号:  %s", cardNumber));

                    //price
                    String title = TextUtils.isEmpty(bean.getPay_time()) ? "需支付金额" : "实付金额";
                    tvPrice.setText(String.format("%s:  %s元(返%s积分)", title, StringUtils.formatBalanceKeep2(bean.getPrice()), StringUtils.formatBalanceKeep2(bean.getGive_credit1())));

                    //address
                    Object objectAddress = bean.getAddress();
                    // The address arrives as an untyped Object, so it is checked with
                    // objectIsEmpty and then converted to AddressBean. If that conversion returns
                    // null, both rows are made visible but keep their previous text.
                    if (StringUtils.objectIsEmpty(objectAddress)) {
                        tvPeople.setVisibility(View.GONE);
                        tvAddress.setVisibility(View.GONE);
                    } else {
                        tvPeople.setVisibility(View.VISIBLE);
                        tvAddress.setVisibility(View.VISIBLE);
                        OilCardOrderDetailBean.AddressBean addressBean = StringUtils.objectToJavaBean(objectAddress, OilCardOrderDetailBean.AddressBean.class);

                        if (addressBean != null) {
                            // Name and mobile are separated by two tabs; the address line joins
                            // province, city, area and the address field with no separators.
                            tvPeople.setText(String.format("收货人:  %s\t\t%s", addressBean.getRealname(), addressBean.getMobile()));
                            tvAddress.setText(String.format("地址:  %s%s%s%s", addressBean.getProvince(), addressBean.getCity(), addressBean.getArea(), addressBean.getAddress()));
                        }
                    }

                    //createtime
                    String createTime = DateTimeUtils.stampToDate(bean.getCreate_time(), "yyyy.MM.dd HH:mm:ss");
                    tvCreatetime.setText(String.format("创建时间:  %s", createTime));

                    //paytime
                    String payTime = bean.getPay_time();
                    // Pay, receive and activation times follow one pattern: hide the row when the
                    // field is empty, otherwise convert the stamp with the same format as the
                    // creation time and show it.
                    if (TextUtils.isEmpty(payTime)) {
                        tvPaytime.setVisibility(View.GONE);
                    } else {
                        tvPaytime.setVisibility(View.VISIBLE);
                        payTime = DateTimeUtils.stampToDate(payTime, "yyyy.MM.dd HH:mm:ss");
                        tvPaytime.setText(String.format("支付时间:  %s", payTime));
                    }

                    //recvtime
                    String recvTime = bean.getCollect_time();
                    if (TextUtils.isEmpty(recvTime)) {
                        tvRecvtime.setVisibility(View.GONE);
                    } else {
                        tvRecvtime.setVisibility(View.VISIBLE);
                        recvTime = DateTimeUtils.stampToDate(recvTime, "yyyy.MM.dd HH:mm:ss");
                        tvRecvtime.setText(String.format("收货时间:  %s", recvTime));
                    }

                    //activetime
                    String activetime = bean.getActivation_time();
                    if (TextUtils.isEmpty(activetime)) {
                        tvActivetime.setVisibility(View.GONE);
                    } else {
                        tvActivetime.setVisibility(View.VISIBLE);
                        activetime = DateTimeUtils.stampToDate(activetime, "yyyy.MM.dd HH:mm:ss");
                        tvActivetime.setText(String.format("激活时间:  %s", activetime));
                    }

                    //sn
                    tvSn.setText(String.format("订单编号:  %s", bean.getOrdersn()));

                    //refund info
                    String isrefund = bean.getIsrefund();
                    // Only the exact string "1" opens the refund section; any other value,
                    // including null, hides it.
                    if ("1".equals(isrefund)) {
                        vRefundContainer.setVisibility(View.VISIBLE);

                        //退款
                        String refundMoney = StringUtils.formatBalanceKeep2(bean.getRefund_money());
                        String refundCredit1 = StringUtils.formatBalanceKeep2(bean.getRefund_credit1());
                        String refundCredit2 = StringUtils.formatBalanceKeep2(bean.getRefund_credit2());

                        // When credit2 is present the refund is split as cash = refund money -
                        // credit2; a refund of 100.00 with credit2 30.00 gives a cash part of 70,
                        // shown through formatBalanceKeep2. The check is made on the formatted
                        // string, so it depends on what formatBalanceKeep2 returns for a missing
                        // value.
                        if (TextUtils.isEmpty(refundCredit2)) {
                            tvRefundPrice.setText(String.format("退款金额:  %s元", refundMoney));
                        } else {
                            double cash = StringUtils.strToDouble(refundMoney) - StringUtils.strToDouble(refundCredit2);
                            tvRefundPrice.setText(String.format("退款金额:  %s元(微币%s+%s元)", refundMoney, refundCredit2, StringUtils.formatBalanceKeep2(cash)));
                        }

                        // The deducted-credit row is hidden when the formatted credit1 is empty.
                        if (TextUtils.isEmpty(refundCredit1)) {
                            tvRefundCredit.setVisibility(View.GONE);
                        } else {
                            tvRefundCredit.setVisibility(View.VISIBLE);
                            tvRefundCredit.setText(String.format("扣减积分:  %s", refundCredit1));
                        }

                        //退款时间
                        String refundDateTime = DateTimeUtils.stampToDate(bean.getRefund_time(),"yyyy.MM.dd HH:mm:ss");
                        tvRefundDatetime.setText(String.format("关闭时间:  %s", refundDateTime));
                    } else {
                        vRefundContainer.setVisibility(View.GONE);
                    }

                    //list
                    listView.setAdapter(new OilCardRechargeDetailAdapter(bean.getDetailed(), bean.getStatus()));
                }
            }
        });
    }

    /**
     * Serves both bound click targets, which are told apart by view id.
     */
    @OnClick({R.id.top_bar_back_container, R.id.oil_card_order_order_sn_copy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back_container:
                finish();
                break;
            case R.id.oil_card_order_order_sn_copy:
                // getSystemService can return null; in that case nothing is copied and no toast is
                // shown.
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    String sn = tvSn.getText().toString();
                    // Strips the label written in httpData and trims the two spaces after the
                    // colon, so "订单编号:  SN123" becomes "SN123". Before the detail loads, the text
                    // is whatever the layout holds.
                    sn = sn.replace("订单编号:", "").trim();

                    // "content" is only the clip's label; the clip text is the order number.
                    ClipData mClipData = ClipData.newPlainText("content", sn);
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showToast("复制成功");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_PAY with RESULT_OK triggers the broadcast. It goes to every
        // ".action.REFRESH" receiver, including the one this activity registered.
        if (requestCode == OilCardOrderFragment.REQUEST_PAY && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(".action.REFRESH");
            // Receivers can read "oil_card_order_op" to see that this refresh follows a payment.
            intent.putExtra("oil_card_order_op", "pay");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }
}
