/*
 * Shows the details of one refund request. onCreate reads the refund id from the launching intent
 * and posts it to the refund detail endpoint. The response's data object fills the goods,
 * consignee, refund and order text views. The same callback also stores the store phone, courier
 * fields and thumbnail URL, which the click handlers read later to call the store, open courier
 * tracking or launch the courier edit screen. When that edit screen returns RESULT_OK, the request
 * runs again to refresh what is shown.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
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

public class RefundGoodsSentActivity extends BaseActivity {

    /**
     * Request code for the courier edit screen; onActivityResult matches on it to decide whether
     * to reload.
     */
    private static final int REQUEST_EXPRESS_UPDATE = 0;
    private static final int MODIFY_TIMEOUT_HOURS = 0; // 允许用户修改的时间 小时
    /**
     * Starts empty, so the call button shows the no-phone toast until a response supplies a
     * number.
     */
    private String storePhone = "";
    /**
     * The bound view fields are package-private so the binder can assign them directly.
     */
    @Bind(R.id.top_bar_title)
    TextView tvTitle;
    @Bind(R.id.refund_goods_sent_person)
    TextView tvPerson;
    @Bind(R.id.refund_goods_sent_phone)
    TextView tvPhone;
    @Bind(R.id.refund_goods_sent_address)
    TextView tvAddress;
    @Bind(R.id.refund_goods_sent_goods_container)
    View vGoodsContainer;
    @Bind(R.id.refund_goods_sent_goods_number)
    TextView tvGoodsNumber;
    @Bind(R.id.refund_goods_sent_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.refund_goods_sent_goods_price_total)
    TextView tvGoodsPriceTotal;
    @Bind(R.id.refund_goods_sent_goods_desc1)
    TextView tvGoodsDesc1;
    @Bind(R.id.refund_goods_sent_goods_desc2)
    TextView tvGoodsDesc2;
    @Bind(R.id.refund_goods_sent_type)
    TextView tvType;
    @Bind(R.id.refund_goods_sent_price)
    TextView tvPrice;
    @Bind(R.id.refund_goods_sent_orderno)
    TextView tvOrderNo;
    @Bind(R.id.refund_goods_sent_datetime)
    TextView tvDateTime;
    @Bind(R.id.refund_goods_sent_goods_icon)
    RoundImageView refundGoodsSentGoodsIcon;
    /**
     * The refund id is sent as the refundid parameter, resent on every refresh and passed on to
     * the edit screen.
     */
    private String id;
    private String goodsid;
    /**
     * The courier fields are set only in the success callback, so they stay null until the first
     * response arrives.
     */
    private String expressSn;
    private String expressName;
    private String expressCode;
    private String goodsthumb;
    private String expressImages;
    private String createtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_goods_sent);
        // Binding has to come after setContentView because the lookups search the content view,
        // and before initViewAndData, which writes to tvTitle.
        ButterKnife.bind(this);

        initViewAndData();
    }

    private void initViewAndData() {
        tvTitle.setText("售后详情");

        Intent intent = getIntent();
        // A missing extra leaves id null, and it is still posted as the refundid value.
        id = intent.getStringExtra("id");
        // orderid is only logged and is not kept or sent.
        String orderid = intent.getStringExtra("orderid");
        goodsid = intent.getStringExtra("goodsid");
        LogUtils.d("id=" + id + ",orderid=" + orderid + ",goodsid=" + goodsid);

        fetchData(id);
    }

    private void fetchData(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("refundid", id);
        VolleyUtils.with(this).postShowLoading("order/refund/detail-goods1", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // getJSONObject throws JSONException when data is missing or not an object, which
                // stops the whole update; the optString reads below return an empty string for
                // absent keys instead of throwing.
                JSONObject datas = response.getJSONObject("data");

                // 商品信息
                String marketprice = datas.optString("marketprice");
                // A missing market price becomes "0.00" without formatting. The value is reused
                // below as the unit price when goodsprice is absent.
                if (TextUtils.isEmpty(marketprice)) {
                    marketprice = "0.00";
                } else {
                    marketprice = StringUtils.formatBalanceKeep2(marketprice);
                }
                tvGoodsPrice.setText(String.format("%s", marketprice));

                goodsthumb = datas.optString("thumb");
                NetImageUtils.loadGoodsImage(goodsthumb, refundGoodsSentGoodsIcon);

                CharSequence title = GoodsUtils.obtainGoodsTitle(datas.optString("is_self_support"), datas.optString("storeid"), datas.optString("title"));
                tvGoodsDesc1.setText(title);
                String total = datas.optString("total");
                // The quantity is shown with an x prefix, so "2" becomes "x2", and it is also the
                // multiplier for the computed total.
                tvGoodsNumber.setText(String.format("x%s", total));
                String optionname = datas.optString("optionname");
                // Without an option name the second description line is hidden, not shown empty.
                if (optionname == null || optionname.length() == 0) {
                    tvGoodsDesc2.setVisibility(View.GONE);
                } else {
                    tvGoodsDesc2.setVisibility(View.VISIBLE);
                    tvGoodsDesc2.setText(String.format("规格: %s", optionname));
                }

                // 收货人信息
                String address = datas.optString("address");
                // The address arrives as a string that itself holds JSON. The literal "null" is
                // what optString yields for a JSON null, so both that case and an empty value hide
                // the whole address block. new JSONObject throws JSONException on text that is not
                // valid JSON.
                if (!TextUtils.isEmpty(address) && !address.equalsIgnoreCase("null")) {
                    JSONObject addressObj = new JSONObject(address);
                    tvPerson.setText(String.format("%s", addressObj.optString("realname")));
                    tvPhone.setText(String.format("%s", addressObj.optString("mobile")));

                    // Only the province is checked for "null". The four parts are joined with no
                    // separators, so province A, city B, area C and address D display as ABCD
                    // after the label.
                    String total_address = addressObj.optString("province");
                    if (TextUtils.isEmpty(total_address) || total_address.equalsIgnoreCase("null")) {
                        total_address = "";
                    }
                    total_address += addressObj.optString("city");
                    total_address += addressObj.optString("area");
                    total_address += addressObj.optString("address");
                    tvAddress.setText(String.format("地址: %s", total_address));
                } else {
                    findViewById(R.id.rl_address_container).setVisibility(View.GONE);
                }

                // 订单信息
                String type = datas.optString("type"); // 1为仅退款 否则退货退款
                // Only type "1" shows the refund-only label; any other value, including an empty
                // one, shows the return-and-refund label.
                tvType.setText(String.format("退货类型: %s", "1".equals(type) ? "仅退款" : "退货退款"));

                String price = datas.optString("price");
                if (TextUtils.isEmpty(price)) {
                    price = "0.00";
                } else {
                    price = StringUtils.formatBalanceKeep2(price);
                }
                tvPrice.setText(String.format("退款金额: ¥ %s", price));

                // 总金额
                String goodsprice = datas.optString("goodsprice");
                if (TextUtils.isEmpty(goodsprice)) {
                    // With no goodsprice, the total is unit price times quantity: market price
                    // "12.50" and total "2" give 25.0, which is then formatted. A missing market
                    // price has already become "0.00" here, so the product is zero.
                    double aDouble = StringUtils.strToDouble(marketprice) * StringUtils.strToDouble(total);
                    goodsprice = StringUtils.formatBalanceKeep2(aDouble);
                } else {
                    goodsprice = StringUtils.formatBalanceKeep2(goodsprice);
                }
                // The label stays plain and only the amount part carries the ARGB colour span,
                // because the span covers just the appended SpannableString.
                SpannableStringBuilder sb = new SpannableStringBuilder("总金额: ");
                SpannableString spannableString = new SpannableString(String.format("¥ %s", goodsprice));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffec1f26);
                spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(spannableString);
                tvGoodsPriceTotal.setText(sb);
                tvOrderNo.setText(String.format("订单编号: %s", datas.optString("refundno")));
                createtime = datas.optString("createtime");
                // createtime is kept raw in the field and passed to stampToDate as a timestamp
                // string with the given pattern.
                String dates = DateTimeUtils.stampToDate(createtime, "yyyy-MM-dd HH:mm:ss");
                tvDateTime.setText(String.format("申请时间: %s", dates));

                // 其他
                storePhone = datas.optString("phone");
                expressName = datas.optString("expresscom");
                expressCode = datas.optString("express");
                expressSn = datas.optString("expresssn");
                expressImages = datas.optString("voucher");
            }
        });
    }

    /**
     * The id list must match the ids the binder wires to onClick; an id in only one place will
     * either never be clicked through or never be handled.
     */
    @OnClick({R.id.top_bar_back, R.id.refund_goods_sent_address_copy,
            R.id.refund_goods_sent_order_sn_copy, R.id.refund_goods_sent_express_modify,
            R.id.refund_goods_sent_call, R.id.refund_goods_sent_express_detail})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back:
                finish();
                break;
            case R.id.refund_goods_sent_address_copy:
                // 复制收货地址
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    // The copied text is taken from the displayed views, so it includes the
                    // address label prefix and joins the three parts with four spaces.
                    String address = tvPerson.getText() + "    " + tvPhone.getText() + "    " + tvAddress.getText();
                    ClipData clipData = ClipData.newPlainText("content", address);
                    cm.setPrimaryClip(clipData);
                    ToastUtils.showToast("收货人信息复制成功");
                }
                break;
            case R.id.refund_goods_sent_order_sn_copy:
                // 复制订单编号
                ClipboardManager cm2 = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm2 != null) {
                    String orderNo = tvOrderNo.getText().toString();
                    // Removes the label set in fetchData, and trim drops the space that the format
                    // string inserts after the colon: "订单编号: R123" copies as "R123".
                    orderNo = orderNo.replace("订单编号:","").trim();
                    ClipData orderClipData = ClipData.newPlainText("content", orderNo);
                    cm2.setPrimaryClip(orderClipData);
                    ToastUtils.showToast("复制成功");
                }
                break;
            case R.id.refund_goods_sent_express_modify:
                // 修改物流
                goToExpressModify();
                break;
            case R.id.refund_goods_sent_call:
                // 联系商家
                if (!TextUtils.isEmpty(storePhone)) {
                    DialogUtils.callPhone(activity, storePhone);
                } else {
                    ToastUtils.showToast("商家没有提供电话号码");
                }
                break;
            case R.id.refund_goods_sent_express_detail:
                // 物流跟踪详情
                goToExpressDetail();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled edit, leaves the shown data unchanged; on success
        // the refund is fetched again with the same id.
        if (requestCode == REQUEST_EXPRESS_UPDATE && resultCode == RESULT_OK) {
            fetchData(id);
        }
    }

    private void goToExpressModify() {
        // Current courier values are passed through as they are, so before the first response
        // these extras are null.
        Intent intent = new Intent(activity, RefundExpressUpdateActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("goodsid", goodsid);
        intent.putExtra("expressSn", expressSn);
        intent.putExtra("expressName", expressName);
        intent.putExtra("expressCode", expressCode);
        intent.putExtra("expressImages", expressImages);
        startActivityForResult(intent, REQUEST_EXPRESS_UPDATE);
    }

    private void goToExpressDetail() {
        // TextUtils.isEmpty covers both null (data not loaded yet) and an empty string (no
        // expresssn in the response).
        if (TextUtils.isEmpty(expressSn)) {
            ToastUtils.showToast(context, "获取物流信息失败！");
        } else {
            Intent intent = new Intent(activity,ExpressActivity.class);
            intent.putExtra(ExpressActivity.GET_THUMB, goodsthumb);
            intent.putExtra(ExpressActivity.GET_NUMBER, expressSn);
            intent.putExtra(ExpressActivity.GET_COMPANY, expressName);
            intent.putExtra(ExpressActivity.GET_COMPANY_CODE, expressCode);
            startActivity(intent);
        }
    }
}
