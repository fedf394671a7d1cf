/*
 * Shows one after-sales refund request. The refund id and related ids come in through the
 * launching Intent, and fetchData posts that id to the refund detail endpoint. Its success
 * callback fills every bound view and keeps the fields that a later edit needs. Buttons route
 * through onClick: modify hands the stored fields to RefundApplyAddActivity and re-fetches when
 * that screen returns RESULT_OK. Cancel asks for confirmation and then posts to the cancel
 * endpoint, while copy and call use the order number and store phone from the last fetch. The
 * saved refund fields stay null until the first fetch succeeds.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后详情
 */
public class RefundApplyDetailActivity extends BaseActivity {

    @Bind(R.id.top_bar_title)
    TextView tvTitle;

    @Bind(R.id.refund_apply_detail_goods_container)
    View vGoodsContainer;
    @Bind(R.id.refund_apply_detail_goods_number)
    TextView tvGoodsNumber;
    @Bind(R.id.refund_apply_detail_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.refund_apply_detail_goods_price_total)
    TextView tvGoodsPriceTotal;
    @Bind(R.id.refund_apply_detail_goods_desc1)
    TextView tvGoodsDesc1;
    @Bind(R.id.refund_apply_detail_goods_desc2)
    TextView tvGoodsDesc2;
    @Bind(R.id.refund_apply_detail_goods_state)
    TextView tvGoodsState;
    @Bind(R.id.refund_apply_detail_reason)
    TextView tvReason;
    @Bind(R.id.refund_apply_detail_type)
    TextView tvType;
    @Bind(R.id.refund_apply_detail_price_hope)
    TextView tvPriceHope;
    @Bind(R.id.refund_apply_detail_describe)
    TextView tvDescribe;

    @Bind(R.id.refund_apply_detail_orderno)
    TextView tvOrderNo;
    @Bind(R.id.refund_apply_detail_datetime)
    TextView tvDateTime;

    @Bind(R.id.refund_apply_detail_goods_icon)
    RoundImageView refundApplyDetailGoodsIcon;

    /**
     * These empty defaults last only until initViewAndData, where getStringExtra returns null for
     * any extra the caller did not supply.
     */
    private String id = "";
    private String orderid = "";
    private String goodsid = "";
    private boolean includeGoods = true;

    /**
     * Request code for the modify screen; onActivityResult compares against it to decide whether
     * to reload.
     */
    public static final int REQUEST_MODIFY_REFUND = 0;

    // 售后数据
    private String ogoodsid;
    /**
     * Filled by the fetch callback and forwarded unchanged as extras when the user opens the
     * modify screen, so the edit form starts from the current values.
     */
    private String stateGoods;
    private String reason;
    private String type;
    private String price;
    private String content;
    private String images;
    private String status;
    private String createtime;

    /**
     * Empty until a fetch succeeds; the call button checks for an empty value and shows a toast
     * instead of dialling.
     */
    private String storePhone = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_apply_detail);
        // Binding must follow setContentView so the views exist. It must also precede
        // initViewAndData, which writes to tvTitle and starts the fetch whose callback uses every
        // bound view.
        ButterKnife.bind(this);
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }

    private void initViewAndData(){
        tvTitle.setText("售后详情");

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        orderid = intent.getStringExtra("orderid");
        goodsid = intent.getStringExtra("goodsid");
        // A missing includeGoods extra counts as true; the value is only passed through to the
        // modify screen.
        includeGoods = intent.getBooleanExtra("includeGoods", true);
        LogUtils.d("id=" + id + ",orderid=" + orderid + ",goodsid=" + goodsid + ",includeGoods=" + includeGoods);

        fetchData(id);
    }

    private void fetchData(String id) {
        HashMap<String, String> params = new HashMap<>();
        // The server identifies the refund by the refundid parameter, and the cancel request uses
        // the same key.
        params.put("refundid", id);

        VolleyUtils.with(this).postShowLoading("order/refund/detail-goods1", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                JSONObject dataObject  = jsonObject.getJSONObject("data");

                // 单价
                String marketprice = dataObject.optString("marketprice");
                // An empty unit price is shown as the literal 0.00 without formatting; any other
                // value goes through formatBalanceKeep2.
                if (TextUtils.isEmpty(marketprice)) {
                    marketprice = "0.00";
                } else {
                    marketprice = StringUtils.formatBalanceKeep2(marketprice);
                }
                tvGoodsPrice.setText(String.format("%s", marketprice));

                // 商品图片
                NetImageUtils.loadGoodsImage(dataObject.optString("thumb"), refundApplyDetailGoodsIcon);

                // 商品标题
                CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(dataObject.optString("is_self_support"), dataObject.optString("storeid"), dataObject.optString("title"));
                tvGoodsDesc1.setText(goodsTitle);

                // 数量
                String goodsTotal = dataObject.optString("total");
                tvGoodsNumber.setText(String.format("x%s", goodsTotal));

                // 规格
                String optionname = dataObject.optString("optionname");
                // With an empty spec name the second description line is hidden rather than left
                // showing a bare label.
                if (optionname != null && optionname.length() != 0) {
                    tvGoodsDesc2.setVisibility(View.VISIBLE);
                    tvGoodsDesc2.setText(String.format("规格: %s", optionname));
                } else {
                    tvGoodsDesc2.setVisibility(View.GONE);
                }

                ogoodsid = dataObject.optString("ogoodsid");
                // Only the value "1" means the goods were not received; any other value, including
                // an empty one, is shown as received.
                stateGoods = dataObject.optString("stateGoods");

                // 状态
                tvGoodsState.setText(String.format("货物状态: %s", "1".equals(stateGoods) ? "未收到货" : "已收到货"));

                // 退款原因
                reason = dataObject.optString("reason");
                tvReason.setText(String.format("退款原因: %s", reason));

                // 退款类型
                type = dataObject.optString("type");
                // Only type "1" is shown as refund without return; every other value is shown as
                // return and refund.
                tvType.setText(String.format("退款类型: %s", "1".equals(type) ? "仅退款(无需退货)" : "退货退款"));

                // 总金额
                String goodsprice = dataObject.optString("goodsprice");
                // When the server sends no total, it is derived from unit price times quantity.
                // For example, a unit price of 12.50 with a total of 3 gives 37.5, which is then
                // passed through formatBalanceKeep2. The unit price used is the already normalised
                // one, so a missing price is multiplied as 0.00.
                if (TextUtils.isEmpty(goodsprice)) {
                    double totalPrice = StringUtils.strToDouble(marketprice) * StringUtils.strToDouble(goodsTotal);
                    goodsprice = StringUtils.formatBalanceKeep2(totalPrice);
                } else {
                    goodsprice = StringUtils.formatBalanceKeep2(goodsprice);
                }

                SpannableStringBuilder totalPriceSsb = new SpannableStringBuilder("总金额: ");
                SpannableString totalPriceSs1 = new SpannableString(String.format("¥ %s", goodsprice));
                // The colour span covers only the appended currency-and-amount piece, so the total
                // label before it keeps the TextView's default colour. EXCLUSIVE_EXCLUSIVE keeps
                // text inserted at either edge from picking up the colour.
                totalPriceSs1.setSpan(new ForegroundColorSpan(0xffec1f26), 0, totalPriceSs1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                totalPriceSsb.append(totalPriceSs1);

                tvGoodsPriceTotal.setText(totalPriceSsb);

                // 期望金额
                price = dataObject.optString("price");
                // The stored price is the display form, either 0.00 or the formatted value. That
                // same form is what goToApplyModify later sends as the price extra.
                if (TextUtils.isEmpty(price)) {
                    price = "0.00";
                } else {
                    price = StringUtils.formatBalanceKeep2(price);
                }
                tvPriceHope.setText(String.format("退款金额: ¥ %s (默认原路退回)", price));

                // 退款说明
                content = dataObject.optString("content");
                tvDescribe.setText(String.format("退款说明: %s", content));

                // 订单编号
                tvOrderNo.setText(String.format("订单编号: %s", dataObject.optString("refundno")));

                // 申请时间
                createtime = dataObject.optString("createtime");
                // The createtime field keeps the raw server value; only the displayed text is
                // converted with the given pattern.
                String createtimeFormat = DateTimeUtils.stampToDate(createtime, "yyyy-MM-dd HH:mm:ss");
                tvDateTime.setText(String.format("申请时间: %s", createtimeFormat));

                // 商家电话
                storePhone = dataObject.optString("phone");

                // isNull is true both for a missing key and for an explicit JSON null. In either
                // case images keeps whatever it held before, so a re-fetch after a modify does not
                // clear an earlier list.
                if (!dataObject.isNull("images")) {
                    // 图片列表
                    images = dataObject.optString("images");
                }

                status = dataObject.optString("status");
            }
        });
    }

    @Override
    @OnClick({R.id.top_bar_back, R.id.refund_apply_detail_call, R.id.refund_apply_detail_modify, R.id.refund_apply_detail_cancel, R.id.refund_apply_detail_order_sn_copy})
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.top_bar_back:
                finish();
                break;

            // 订单号复制
            case R.id.refund_apply_detail_order_sn_copy:
                // The copied text is the order number view's text with its label removed and
                // trimmed, so "订单编号: R123" becomes "R123". The toast appears only when a clipboard
                // service was returned.
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("content", tvOrderNo.getText().toString().replace("订单编号:", "").trim()));
                    ToastUtils.showToast("复制成功");
                }
                break;

            // 修改申请
            case R.id.refund_apply_detail_modify:
                goToApplyModify();
                break;

            // 拨打商家电话
            case R.id.refund_apply_detail_call:
                if (TextUtils.isEmpty(storePhone)) {
                    ToastUtils.showToast("商家没有提供电话号码");
                } else {
                    DialogUtils.callPhone(activity, storePhone);
                }
                break;

            // 取消申请
            case R.id.refund_apply_detail_cancel:
                // Cancelling needs a confirmation; doApplyCancel runs only from the dialog's onYes
                // callback.
                DialogUtils.showAlert(activity, getString(R.string.tips_refund_cancel_confirm), new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        doApplyCancel();
                    }
                });
                break;
        }
    }

    /**
     * 修改申请
     */
    private void goToApplyModify() {
        Intent intent = new Intent(activity, RefundApplyAddActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderid", orderid);
        intent.putExtra("goodsid", goodsid);

        intent.putExtra("ogoodsid", ogoodsid);
        // includeGoods and the ids are the values this screen was launched with, while the fields
        // below come from the last successful fetch.
        intent.putExtra("includeGoods", includeGoods);

        intent.putExtra("stateGoods", stateGoods);
        intent.putExtra("reason", reason);
        intent.putExtra("type", type);
        intent.putExtra("price", price);
        intent.putExtra("content", content);
        intent.putExtra("images", images);

        // Launched for a result so that onActivityResult can reload the details after the edit is
        // saved.
        startActivityForResult(intent, REQUEST_MODIFY_REFUND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 修改申请成功
        if (requestCode == REQUEST_MODIFY_REFUND && resultCode == RESULT_OK) {
            // Reloads only when the modify screen reports RESULT_OK; a cancelled edit leaves the
            // shown data as it is.
            fetchData(id);
        }
    }

    private static final int MODIFY_TIMEOUT_HOURS = 0;

    /**
     * 取消申请
     */
    private void doApplyCancel() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the same refundid key and id as fetchData.
        params.put("refundid", id);

        VolleyUtils.with(this).postShowLoading("order/refund/cancel", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // 发送广播更新订单数量
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_NUMBER"));

                // 更新售后列表
                PrefUtils.putBoolean(activity, "pref_key_need_update_aftermarket_list", true);

                // finish comes last, so the order-number broadcast has been sent and the
                // pref_key_need_update_aftermarket_list flag saved before this screen closes.
                ToastUtils.showToastLong("退款申请已取消！");
                finish();
            }
        });
    }
}
