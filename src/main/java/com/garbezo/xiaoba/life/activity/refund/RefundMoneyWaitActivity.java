/*
 * Shows the details of one after-sales refund request and lets the user act on it. onCreate
 * inflates and binds the layout, then posts the refund id taken from the launching Intent to the
 * server. The success callback fills the labels and saves the store phone, express data, thumbnail
 * and a refund type code into fields. onClick reads those fields, so the call, express and copy
 * actions reflect the refund only after that callback has run.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.activity.order.ExpressActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请售后，记录页面
 * Tips:注意判断不同的退款状态
 */

public class RefundMoneyWaitActivity extends BaseActivity {

    @Bind(R.id.top_bar_title)
    TextView tvTitle;
    @Bind(R.id.refund_money_wait_status_tips)
    TextView tvStatusTips;

    @Bind(R.id.refund_money_wait_goods_container)
    View vGoodsContainer;
    @Bind(R.id.refund_money_wait_goods_number)
    TextView tvGoodsNumber;
    @Bind(R.id.refund_money_wait_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.refund_money_wait_goods_price_total)
    TextView tvGoodsPriceTotal;
    @Bind(R.id.refund_money_wait_goods_desc1)
    TextView tvGoodsDesc1;
    @Bind(R.id.refund_money_wait_goods_desc2)
    TextView tvGoodsDesc2;

    @Bind(R.id.refund_money_wait_type)
    TextView tvType;
    @Bind(R.id.refund_money_wait_price)
    TextView tvPrice;

    @Bind(R.id.refund_money_wait_orderno)
    TextView tvOrderNo;
    @Bind(R.id.refund_money_wait_datetime)
    TextView tvDateTime;

    @Bind(R.id.refund_money_wait_express)
    TextView tvExpress;

    @Bind(R.id.refund_money_wait_goods_icon)
    RoundImageView refundMoneyWaitGoodsIcon;

    /**
     * Thumbnail URL from the response. It is shown in the icon and later handed to the express
     * screen.
     */
    private String goodsthumb;
    /**
     * Overwritten from the Intent extra, so it is null if the launcher omitted it. Only the
     * reorder action uses it.
     */
    private String goodsid = "";
    /**
     * Stays empty until the response arrives. An empty value makes the call button show a toast
     * instead of dialing.
     */
    private String storePhone = "";
    /**
     * Action code for the express button: 10 after a refund-only response, 20 after a
     * return-and-refund one. The initial 111 matches neither case in onClick, so the button does
     * nothing before data loads.
     */
    private int typeValue = 111;

    /**
     * Express company name, company code and tracking number are null until loaded. A null or
     * empty number blocks opening the express screen.
     */
    private String expressName;
    private String expressCode;
    private String expressSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_money_wait);
        // Binding must follow setContentView, because the binder looks ids up in the inflated
        // layout. It must also precede initViewAndData, which writes to the bound views.
        ButterKnife.bind(this);
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void initViewAndData() {
        tvTitle.setText("售后详情");
        Intent intent = getIntent();
        // Only the refund id is sent to the server; orderid is only logged.
        String id = intent.getStringExtra("id");
        String orderid = intent.getStringExtra("orderid");
        goodsid = intent.getStringExtra("goodsid");

        LogUtils.d("id=" + id + ",orderid=" + orderid + ",goodsid=" + goodsid);

        fetchData(id);
    }

    private void fetchData(final String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("refundid", id);
        // The views are filled only inside onSuccess, so everything below runs after the server
        // replies.
        VolleyUtils.with(this).postShowLoading("order/refund/detail-goods1", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                // getJSONObject throws JSONException when data is absent, and onSuccess declares
                // this rather than handling it. The optString reads below give an empty string for
                // missing keys.
                JSONObject data = json.getJSONObject("data");

                String market_price = data.optString("marketprice");
                // An empty market price is shown as 0.00. That value is also reused below to
                // derive the total when goodsprice is missing.
                if (TextUtils.isEmpty(market_price)) {
                    market_price = "0.00";
                } else {
                    market_price = StringUtils.formatBalanceKeep2(market_price);
                }
                tvGoodsPrice.setText(String.format("%s", market_price));
                goodsthumb = data.optString("thumb");
                NetImageUtils.loadGoodsImage(goodsthumb, refundMoneyWaitGoodsIcon);

                CharSequence title = GoodsUtils.obtainGoodsTitle(data.optString("is_self_support"), data.optString("storeid"),
                        data.optString("title"));
                tvGoodsDesc1.setText(title);

                String total = data.optString("total");
                tvGoodsNumber.setText(String.format("x%s", total));

                String optionname = data.optString("optionname");
                // An empty option name hides the spec line instead of showing an empty label.
                if (optionname != null && optionname.length() != 0) {
                    tvGoodsDesc2.setVisibility(View.VISIBLE);
                    tvGoodsDesc2.setText(String.format("规格: %s", optionname));
                } else {
                    tvGoodsDesc2.setVisibility(View.GONE);
                }

                // Only type "1" counts as refund-only; any other value, including a missing one,
                // is treated as return-and-refund. The branch relabels tvExpress and records the
                // code that onClick switches on.
                if ("1".equals(data.optString("type"))) {//退款类型
                    tvType.setText(String.format("退款类型: %s", "仅退款"));
                    tvStatusTips.setText("商家正在退款");
                    //tvExpress是按钮
                    tvExpress.setText("重新下单");
                    typeValue = 10;
                } else {
                    tvType.setText(String.format("退款类型: %s", "退货退款"));
                    tvStatusTips.setText("商家已收货等待退款");
                    tvExpress.setText("查看物流");
                    typeValue = 20;
                }

                String price = data.optString("price");//退款金额
                if (TextUtils.isEmpty(price)) {
                    price = "0.00";
                } else {
                    price = StringUtils.formatBalanceKeep2(price);
                }
                tvPrice.setText(String.format("退款金额: ¥ %s", price));

                String goods_price = data.optString("goodsprice");//总金额
                if (TextUtils.isEmpty(goods_price)) {
                    // The total is derived as unit price times quantity. For example, 12.50 and
                    // "3" give 37.5, which goes to formatBalanceKeep2. An empty market price was
                    // already turned into 0.00, so it yields zero.
                    double dMarketPrice = StringUtils.strToDouble(market_price);
                    double dTotal = StringUtils.strToDouble(total);
                    goods_price = StringUtils.formatBalanceKeep2(dMarketPrice * dTotal);
                } else {
                    goods_price = StringUtils.formatBalanceKeep2(goods_price);
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder("总金额: ");
                SpannableString ss = new SpannableString(String.format("¥ %s", goods_price));
                // The span covers all of ss, which is appended after the plain label, so only the
                // amount is coloured.
                ss.setSpan(new ForegroundColorSpan(0xFFEC1F26), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(ss);
                tvGoodsPriceTotal.setText(ssb);

                // The copy action strips this label prefix again, so both strings must stay the
                // same.
                tvOrderNo.setText(String.format("订单编号: %s", data.optString("refundno")));
                String t = DateTimeUtils.stampToDate(data.optString("createtime"), "yyyy-MM-dd HH:mm:ss");
                tvDateTime.setText(String.format("申请时间: %s", t));

                // Stored for the call button; it is not displayed.
                storePhone = data.optString("phone");

                expressName = data.optString("expresscom");
                expressCode = data.optString("express");
                expressSn = data.optString("expresssn");
            }
        });
    }

    @OnClick({R.id.top_bar_back, R.id.refund_money_wait_call, R.id.refund_money_wait_service, R.id.refund_money_wait_express, R.id.refund_money_wait_order_sn_copy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back:
                finish();
                break;
            case R.id.refund_money_wait_call:
                // storePhone is empty both before the response and when the server sends no phone.
                if (TextUtils.isEmpty(storePhone)) {
                    ToastUtils.showToast("商家没有提供电话号码");
                } else {
                    DialogUtils.callPhone(activity, storePhone);
                }
                break;
            case R.id.refund_money_wait_service:
                // Always dials this fixed number, whatever refund is loaded.
                DialogUtils.callPhone(activity, "400-0000-000");
                break;
            case R.id.refund_money_wait_order_sn_copy:
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // When the clipboard service is null, nothing is copied and no toast appears.
                if (cm != null) {
                    // Removes the label and its colon, then trims, so label-colon-space-RF001
                    // leaves RF001.
                    String orderSn = tvOrderNo.getText().toString().replace("订单编号:", "").trim();
                    cm.setPrimaryClip(ClipData.newPlainText("content", orderSn));
                    ToastUtils.showToast("复制成功");
                }
                break;
            case R.id.refund_money_wait_express:
                // Code 10 reopens the goods page so the user can buy again, and 20 opens the
                // express tracker. The initial 111 falls through both branches.
                if (typeValue == 10) {//重新下单 仅退款
                    goToGoodsDetail(goodsid);
                } else if (typeValue == 20) {//查看物流
                    // A missing tracking number stops here with a toast, and no screen opens.
                    if (TextUtils.isEmpty(expressSn)) {
                        ToastUtils.showToast(context, "获取物流信息失败！");
                        return;
                    }
                    Intent intent = new Intent(activity, ExpressActivity.class);
                    intent.putExtra(ExpressActivity.GET_NUMBER, expressSn);
                    intent.putExtra(ExpressActivity.GET_COMPANY, expressName);
                    intent.putExtra(ExpressActivity.GET_COMPANY_CODE, expressCode);
                    intent.putExtra(ExpressActivity.GET_THUMB, goodsthumb);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 跳转到商品详情页面
     *
     * @param goodsid 商品ID
     */
    private void goToGoodsDetail(String goodsid) {
        // product_from is sent empty, and the goods id is null when the launching Intent lacked
        // it.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("product_id", goodsid);
        intent.putExtra("product_from", "");
        startActivity(intent);
    }
}
