/*
 * Shows one after-sales request after the store has agreed to it, and lets the user copy details,
 * call the store, enter shipping info or cancel the request. onCreate binds the views and reads
 * the request, order and goods ids from the launching Intent, then fetchData posts the refund id
 * and fills every label from the reply. The reply also fills the express and phone fields that the
 * click handlers read later, so those are null until the first load succeeds. Returning from the
 * shipping-info screen reloads the data. A reply with refundstatus "3" hands off to
 * RefundGoodsSentActivity and closes this screen.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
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
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 换货，商家同意退款申请后界面
 */
public class RefundStoreAgreeActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult for the shipping-info screen; onActivityResult
     * reloads data when it comes back.
     */
    private static final int REQUEST_EXPRESS_UPDATE = 0; // 请求：填写换货单号

    @Bind(R.id.top_bar_title)
    TextView tvTitle;

    @Bind(R.id.refund_store_agree_person)
    TextView tvPerson;

    @Bind(R.id.refund_store_agree_phone)
    TextView tvPhone;

    @Bind(R.id.refund_store_agree_address)
    TextView tvAddress;

    @Bind(R.id.refund_store_agree_goods_container)
    View vGoodsContainer;

    @Bind(R.id.refund_store_agree_goods_number)
    TextView tvGoodsNumber;

    @Bind(R.id.refund_store_agree_goods_price)
    TextView tvGoodsPrice;

    @Bind(R.id.refund_store_agree_goods_price_total)
    TextView tvGoodsPriceTotal;

    @Bind(R.id.refund_store_agree_goods_desc1)
    TextView tvGoodsDesc1;

    @Bind(R.id.refund_store_agree_goods_desc2)
    TextView tvGoodsDesc2;

    @Bind(R.id.refund_store_agree_type)
    TextView tvType;

    @Bind(R.id.refund_store_agree_price)
    TextView tvPrice;

    @Bind(R.id.refund_store_agree_orderno)
    TextView tvOrderNo;

    @Bind(R.id.refund_store_agree_datetime)
    TextView tvDateTime;

    @Bind(R.id.refund_store_agree_goods_icon)
    RoundImageView refundStoreAgreeGoodsIcon;    // 商品图标

    @Bind(R.id.tv_contract_seller)
    TextView tvContractSeller;

    @Bind(R.id.tv_cancle_refund)
    TextView tvCancleRefund;

    private String id; // 退换货单号
    private String goodsid; // 商品ID
    private String orderid; // 单据ID

    /**
     * Express and phone values come from the latest fetchData reply and are null before it
     * arrives.
     */
    private String expressName;
    private String expressCode;
    private String expressSn;
    private String expressImages;
    private String storePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, or the bound fields would find no
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_store_agree);
        ButterKnife.bind(this);
        // Runs after binding because it writes to tvTitle and the load callback writes to the
        // other bound fields.
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields after the base class has finished tearing down.
        ButterKnife.unbind(this);
    }

    private void initViewAndData() {
        tvTitle.setText("售后详情");
        Intent intent = getIntent();
        // Each extra is null if the caller did not supply it; id is then sent as the refundid
        // parameter unchanged.
        id = intent.getStringExtra("id");
        orderid = intent.getStringExtra("orderid");
        goodsid = intent.getStringExtra("goodsid");

        LogUtils.d("id=" + id + ",orderid=" + orderid + ",goodsid=" + goodsid);
        fetchData(id);
    }

    /**
     * Posts refundid to order/refund/detail-goods1 and, on success, fills every label from the
     * data object; the express, phone and navigation steps all depend on this reply.
     */
    private void fetchData(final String id) {
        Map<String, String> params = new HashMap<>();
        params.put("refundid", id);
        VolleyUtils.with(this).postShowLoading("order/refund/detail-goods1", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(final JSONObject jsonObject) throws JSONException {
                // getJSONObject throws JSONException if data is missing, which ends the callback
                // before any label is set.
                JSONObject dataObject = jsonObject.getJSONObject("data");
                String marketprice = dataObject.optString("marketprice");
                // optString returns an empty string for a missing key, so a missing price shows as
                // 0.00 instead of an empty label.
                if (TextUtils.isEmpty(marketprice)) {
                    marketprice = "0.00";
                } else {
                    marketprice = StringUtils.formatBalanceKeep2(marketprice);
                }
                tvGoodsPrice.setText(String.format("%s", marketprice));
                NetImageUtils.loadGoodsImage(dataObject.optString("thumb"), refundStoreAgreeGoodsIcon);

                // 商品描述
                CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(dataObject.optString("is_self_support"), dataObject.optString("storeid"), dataObject.optString("title"));
                tvGoodsDesc1.setText(goodsTitle);

                // 商品数量
                String goodsTotal = dataObject.optString("total");
                tvGoodsNumber.setText(String.format("x%s", goodsTotal));
                String optionname = dataObject.optString("optionname");
                // optString never returns null, so the length check is what hides the spec line
                // when optionname is empty or missing.
                if (optionname == null || optionname.length() == 0) {
                    tvGoodsDesc2.setVisibility(View.GONE);
                } else {
                    tvGoodsDesc2.setVisibility(View.VISIBLE);
                    tvGoodsDesc2.setText(String.format("规格: %s", optionname));
                }

                // 退货地址
                String addressJson = dataObject.optString("address");
                // address is itself a JSON string; org.json's optString yields the text "null" for
                // a JSON null, which this check treats as no address and hides the address block.
                if (!TextUtils.isEmpty(addressJson) && !addressJson.equalsIgnoreCase("null")) {
                    JSONObject addressObject = new JSONObject(addressJson);
                    tvPerson.setText(String.format("%s", addressObject.optString("realname")));
                    tvPhone.setText(String.format("%s", addressObject.optString("mobile")));

                    // Only the province is checked for the text "null"; city, area and street are
                    // appended as returned, with no separators.
                    String addressStr = addressObject.optString("province");
                    // 省份为空或为文本 null 时置为空串
                    if (TextUtils.isEmpty(addressStr) || addressStr.equalsIgnoreCase("null")) {
                        addressStr = "";
                    }
                    addressStr += addressObject.optString("city");
                    addressStr += addressObject.optString("area");
                    addressStr += addressObject.optString("address");
                    tvAddress.setText(String.format("地址: %s", addressStr));
                } else {
                    findViewById(R.id.rl_address_container).setVisibility(View.GONE);
                }

                // 退换类型
                tvType.setText(String.format("退货类型: %s", "1".equals(dataObject.optString("type")) ? "仅退款" : "退货退款"));

                // 退款金额
                String price = dataObject.optString("price");
                // Same defaulting as the unit price: empty becomes 0.00, otherwise it is formatted
                // by StringUtils.formatBalanceKeep2.
                if (TextUtils.isEmpty(price)) {
                    price = "0.00";
                } else {
                    price = StringUtils.formatBalanceKeep2(price);
                }
                tvPrice.setText(String.format("退款金额: ¥ %s", price));

                // 商品总金额
                String goodsprice = dataObject.optString("goodsprice");
                // With no goodsprice, the total is derived from the already formatted unit price
                // times the quantity; for example, marketprice 12.50 and total 3 give 37.5 before
                // formatting.
                if (TextUtils.isEmpty(goodsprice)) {
                    double totalPrice = StringUtils.strToDouble(marketprice) * StringUtils.strToDouble(goodsTotal);
                    goodsprice = StringUtils.formatBalanceKeep2(totalPrice);
                } else {
                    goodsprice = StringUtils.formatBalanceKeep2(goodsprice);
                }
                // The label part stays in the default color and only the amount part gets the
                // color span.
                SpannableStringBuilder totalPriceSsb = new SpannableStringBuilder("总金额: ");
                SpannableString totalPriceSs1 = new SpannableString(String.format("¥ %s", goodsprice));
                totalPriceSs1.setSpan(new ForegroundColorSpan(0xFFEC1F26), 0, totalPriceSs1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                totalPriceSsb.append(totalPriceSs1);

                tvGoodsPriceTotal.setText(totalPriceSsb);

                // 退换货编号
                tvOrderNo.setText(String.format("订单编号: %s", dataObject.optString("refundno")));

                // 申请时间
                String createtime = DateTimeUtils.stampToDate(dataObject.optString("createtime"), "yyyy-MM-dd HH:mm:ss");
                // createtime is converted from a timestamp string by DateTimeUtils.stampToDate
                // before being shown.
                tvDateTime.setText(String.format("申请时间: %s", createtime));

                expressName = dataObject.optString("expresscom"); // 物流公司
                expressCode = dataObject.optString("express"); // 物流公司编码
                expressSn = dataObject.optString("expresssn"); // 物流单号
                expressImages = dataObject.optString("voucher"); // 物流图片

                // An empty or missing phone makes the contact-seller tap show a toast instead of
                // dialing.
                storePhone = dataObject.optString("phone"); // 商户电话
                // 退货状态为 3 时转到退货已寄出界面
                if ("3".equals(dataObject.optString("refundstatus"))) {
                    // Status "3" forwards the same three ids to RefundGoodsSentActivity and
                    // finishes this screen, so the labels set above are never seen.
                    Intent intent = new Intent(activity, RefundGoodsSentActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("goodsid", goodsid);
                    activity.startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.top_bar_back, R.id.refund_store_agree_express, R.id.tv_cancle_refund,
            R.id.tv_contract_seller,R.id.refund_store_agree_address_copy,R.id.refund_store_agree_order_sn_copy})
    public void onClick(View view) {
        // Every id listed in @OnClick reaches this switch; each case ends with break, so one tap
        // runs one action.
        switch (view.getId()) {
            case R.id.top_bar_back: // 点击返回上一层
                finish();
                break;

            case R.id.refund_store_agree_address_copy: // 收货地址复制
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                if (cm != null) {
                    // Copies the labels as shown, so the copied text keeps the "地址: " prefix and
                    // joins the parts with four spaces.
                    String address = tvPerson.getText() + "    " + tvPhone.getText() + "    " + tvAddress.getText();
                    cm.setPrimaryClip(ClipData.newPlainText("content", address));
                    ToastUtils.showToast("收货人信息复制成功");
                }
                break;

            case R.id.refund_store_agree_order_sn_copy: // 订单编号复制
                ClipboardManager cm1 = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                if (cm1 != null) {
                    // Strips the prefix that fetchData put on tvOrderNo and trims the space after
                    // it, leaving only the refund number.
                    String orderSn = tvOrderNo.getText().toString().replace("订单编号:", "").trim();
                    cm1.setPrimaryClip(ClipData.newPlainText("content", orderSn));
                    ToastUtils.showToast("复制成功");
                }
                break;

            case R.id.tv_contract_seller: //联系卖家
                // TextUtils.isEmpty also covers null, which is the case when no reply has loaded
                // yet.
                if(TextUtils.isEmpty(storePhone)) {
                    ToastUtils.showToast("商家没有提供电话号码");
                } else {
                    DialogUtils.callPhone(activity,storePhone);
                }
                break;
            case R.id.refund_store_agree_express: // 填写物流信息
                // Passes the current shipping fields so the next screen can show any existing
                // values; they are null before the first load.
                Intent intent = new Intent(activity, RefundExpressUpdateActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("goodsid", goodsid);
                intent.putExtra("expressSn", expressSn);
                intent.putExtra("expressName", expressName);
                intent.putExtra("expressCode", expressCode);
                intent.putExtra("expressImages", expressImages);
                startActivityForResult(intent, REQUEST_EXPRESS_UPDATE);
                break;

            case R.id.tv_cancle_refund: {
                // Cancellation is sent only after the user confirms the alert.
                DialogUtils.showAlert(activity, getString(R.string.tips_refund_cancel_confirm), new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        doApplyCancel();
                    }
                });
                break;
            }
        }
    }

    // 由填写物流信息页面返回，需要刷新本界面数据。
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads whatever the result code is, so leaving the shipping screen without saving still
        // triggers a new request.
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_EXPRESS_UPDATE == requestCode) {
            // 由填写物流信息页面返回
            fetchData(id);
        }
    }

    // 提交取消申请
    private void doApplyCancel() {
        // Posts the same refundid to order/refund/cancel; nothing on this screen changes unless
        // the call succeeds.
        Map<String, String> params = new HashMap<>();
        params.put("refundid", id);
        VolleyUtils.with(this).postShowLoading("order/refund/cancel", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(final JSONObject jsonObject) throws JSONException {
                // The broadcast and the stored preference flag tell other screens that order
                // counts and the after-sales list need refreshing before this screen closes.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_NUMBER"));
                PrefUtils.putBoolean(activity, "pref_key_need_update_aftermarket_list", true);
                ToastUtils.showToastLong("退款申请已取消！");
                finish();
            }
        });
    }
}
