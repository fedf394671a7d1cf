/*
 * Shows the details of one after-sales refund. onCreate inflates the layout, binds the views and
 * reads the refund id, order id and goods id from the launching Intent. The refund id is posted to
 * order/refund/detail-goods1, and the success callback fills the goods, price, status, type,
 * refund number and time views from the data object. Two values are kept in fields for later
 * clicks: the goods id for buying again and the store phone for calling the merchant. One onClick
 * handles back, calling the merchant, calling support, buying again and copying the refund number.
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
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundApplyCancelActivity extends BaseActivity {
    @Bind(R.id.top_bar_title)
    TextView tvTitle;
    @Bind(R.id.refund_apply_cancel_status_tips)
    TextView tvStatusTips;
    @Bind(R.id.refund_apply_cancel_goods_container)
    View vGoodsContainer;
    @Bind(R.id.refund_apply_cancel_goods_number)
    TextView tvGoodsNumber;
    @Bind(R.id.refund_apply_cancel_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.refund_apply_cancel_goods_price_total)
    TextView tvGoodsPriceTotal;
    @Bind(R.id.refund_apply_cancel_goods_desc1)
    TextView tvGoodsDesc1;
    @Bind(R.id.refund_apply_cancel_goods_desc2)
    TextView tvGoodsDesc2;
    @Bind(R.id.refund_apply_cancel_type)
    TextView tvType;
    @Bind(R.id.refund_apply_cancel_price)
    TextView tvPrice;
    @Bind(R.id.refund_apply_cancel_orderno)
    TextView tvOrderNo;
    @Bind(R.id.refund_apply_cancel_datetime)
    TextView tvDateTime;
    @Bind(R.id.refund_apply_cancel_goods_icon)
    RoundImageView refundApplyCancelGoodsIcon;
    @Bind(R.id.refund_goods_official)
    TextView tvOfficial;
    /**
     * Overwritten in initViewAndData with the Intent extra, which is null if the launcher put
     * none. Only the buy-again click reads it.
     */
    private String goodsid = "";
    /**
     * Stays empty until the detail reply arrives. A call tap before then, or after a reply without
     * a phone, shows a toast instead of dialing.
     */
    private String storePhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must finish before
        // initViewAndData touches tvTitle.
        setContentView(R.layout.activity_refund_apply_cancel);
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
        String id = intent.getStringExtra("id");
        // orderid is only logged; the request needs just the refund id.
        String orderid = intent.getStringExtra("orderid");
        goodsid = intent.getStringExtra("goodsid");
        LogUtils.d("id=" + id + ",orderid=" + orderid + ",goodsid=" + goodsid);
        fetchData(id);
    }

    private void fetchData(String id) {
        HashMap<String, String> params = new HashMap<>();
        // The server key is refundid even though the Intent extra is named id.
        params.put("refundid", id);

        VolleyUtils.with(this)
                .postShowLoading("order/refund/detail-goods1",
                        params,
                        new VolleyUtils.Callback() {
                            @Override
                            public void onSuccess(JSONObject response) throws JSONException {
                                JSONObject data = response.getJSONObject("data");
                                String marketprice = data.optString("marketprice");
                                // A missing market price shows 0.00; otherwise formatBalanceKeep2
                                // formats it. This value is reused below when the total has to be
                                // computed.
                                if (TextUtils.isEmpty(marketprice)) {
                                    marketprice = "0.00";
                                } else {
                                    marketprice = StringUtils.formatBalanceKeep2(marketprice);
                                }
                                //价格
                                tvGoodsPrice.setText(String.format("%s", marketprice));

                                NetImageUtils.loadGoodsImage(data.optString("thumb"), refundApplyCancelGoodsIcon);

                                tvGoodsDesc1.setText(data.optString("title"));
                                String total = data.optString("total");
                                tvGoodsNumber.setText(String.format("x%s", total));
                                String optionname = data.optString("optionname");
                                // optString gives an empty string for a missing key, so goods
                                // without a spec name hide the second description line instead of
                                // showing an empty label.
                                if (optionname == null || optionname.length() == 0) {
                                    tvGoodsDesc2.setVisibility(View.GONE);
                                } else {
                                    tvGoodsDesc2.setVisibility(View.VISIBLE);
                                    tvGoodsDesc2.setText(String.format("规格: %s", optionname));
                                }
                                //自营商品标识
                                if (!"1".equals(data.optString("is_self_support")) && !"1".equals(data.optString("storeid"))) {
                                    tvOfficial.setVisibility(View.GONE);
                                } else {
                                    tvOfficial.setVisibility(View.VISIBLE);
                                }

                                String mRefundstatus = data.optString("refundstatus");
                                // Only -2 (user cancelled the refund), -1 (merchant refused) and 0
                                // (application not handled for now) set a message. Any other
                                // status leaves tvStatusTips with the text it already had.
                                if ("-2".equals(mRefundstatus)) {
                                    tvStatusTips.setText("用户取消退款");
                                } else if ("-1".equals(mRefundstatus)) {
                                    tvStatusTips.setText("商家拒绝退款");
                                } else if ("0".equals(mRefundstatus)) {
                                    tvStatusTips.setText("退款申请暂不处理！");
                                }
                                // Type "1" means refund only. Every other value, including a
                                // missing one, is shown as return goods and refund.
                                if ("1".equals(data.optString("type"))) {
                                    tvType.setText(String.format("退款类型: %s", "仅退款"));
                                } else {
                                    tvType.setText(String.format("退款类型: %s", "退货退款"));
                                }

                                String price = data.optString("price");
                                if (TextUtils.isEmpty(price)) {
                                    price = "0.00";
                                } else {
                                    price = StringUtils.formatBalanceKeep2(price);
                                }
                                tvPrice.setText(String.format("退款金额: ¥ %s", price));

                                String goodsprice = data.optString("goodsprice");
                                if (TextUtils.isEmpty(goodsprice)) {
                                    // Without goodsprice, the total is unit price times quantity.
                                    // For example, marketprice "12.50" and total "3" give 37.5,
                                    // which is then formatted; the quantity is the same string
                                    // shown as x3 above.
                                    double price1 = StringUtils.strToDouble(marketprice) * StringUtils.strToDouble(total);
                                    goodsprice = StringUtils.formatBalanceKeep2(price1);
                                } else {
                                    goodsprice = StringUtils.formatBalanceKeep2(goodsprice);
                                }

                                SpannableStringBuilder ssb = new SpannableStringBuilder("总金额: ");
                                SpannableString ss = new SpannableString(String.format("¥ %s", goodsprice));
                                ForegroundColorSpan fcs = new ForegroundColorSpan(0xffec1f26);
                                // The colour span covers only the amount, from index 0 to its end.
                                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at either edge
                                // uncoloured, so the label prefix keeps the default colour.
                                ss.setSpan(fcs, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ssb.append(ss);
                                tvGoodsPriceTotal.setText(ssb);

                                // This label must match the prefix removed in the copy handler, or
                                // the copied text will keep the label.
                                tvOrderNo.setText(String.format("订单编号: %s", data.optString("refundno")));

                                // createtime is handed to stampToDate as a string together with
                                // the display pattern.
                                String time = DateTimeUtils.stampToDate(data.optString("createtime"), "yyyy-MM-dd HH:mm:ss");
                                tvDateTime.setText(String.format("申请时间: %s", time));

                                storePhone = data.optString("phone");
                            }
                        });
    }

    /**
     * One handler serves all five clickable IDs, and they must match the IDs wired in the view
     * binder.
     */
    @OnClick({R.id.top_bar_back, R.id.refund_apply_cancel_call, R.id.refund_apply_cancel_service, R.id.refund_apply_cancel_rebuy, R.id.refund_apply_cancel_order_sn_copy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back:
                finish();
                break;
            //拨打商家电话
            case R.id.refund_apply_cancel_call:
                if (TextUtils.isEmpty(storePhone)) {
                    ToastUtils.showToast("商家没有提供电话号码");
                    // Returning early means no dial dialog opens for an empty number.
                    return;
                }
                DialogUtils.callPhone(activity, storePhone);
                break;
            //联系客服
            case R.id.refund_apply_cancel_service:
                // Support uses a fixed number, so this works even before the reply arrives.
                DialogUtils.callPhone(activity, "400-000-0000");
                break;
            //再次购买
            case R.id.refund_apply_cancel_rebuy:
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // goodsid comes from the Intent, not from the reply, so this works even if the
                // detail request failed. product_from is sent empty.
                intent.putExtra("product_id", goodsid);
                intent.putExtra("product_from", "");
                startActivity(intent);
                break;
            //订单编号复制
            case R.id.refund_apply_cancel_order_sn_copy:
                ClipboardManager copy;
                // getSystemService can return null; in that case nothing is copied and no toast
                // appears.
                copy = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (copy != null) {
                    String str = tvOrderNo.getText().toString();
                    // Strips the label written in onSuccess: "订单编号: R123" becomes " R123" after
                    // the replace and "R123" after trim.
                    String replace = str.replace("订单编号:", "").trim();
                    ClipData clip = ClipData.newPlainText("content", replace);
                    copy.setPrimaryClip(clip);
                    ToastUtils.showToast("复制成功");
                }
                break;
        }
    }
}
