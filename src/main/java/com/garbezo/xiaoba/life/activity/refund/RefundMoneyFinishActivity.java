/*
 * Shows one after-sale refund. The refund id and goods id come from the launching Intent, and the
 * refund id is posted to the refund detail endpoint. The response's data object then fills the
 * goods picture, title, option, price and quantity, plus the refund type, amounts, refund number
 * and request time. The same refund id is used to delete the refund after the user confirms, and
 * the goods id opens the goods page to buy again. storePhone is shared between the response
 * callback and the call button, so it stays empty until the detail has loaded.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.app.Activity;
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
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.base.RefreshListActivity;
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

public class RefundMoneyFinishActivity extends BaseActivity {


    @Bind(R.id.top_bar_title)
    TextView tvTitle;
    @Bind(R.id.refund_money_finish_goods_container)
    View vGoodsContainer;
    @Bind(R.id.refund_money_finish_goods_number)
    TextView tvGoodsNumber;
    @Bind(R.id.refund_money_finish_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.refund_money_finish_goods_price_total)
    TextView tvGoodsPriceTotal;
    @Bind(R.id.refund_money_finish_goods_desc1)
    TextView tvGoodsDesc1;
    @Bind(R.id.refund_money_finish_goods_desc2)
    TextView tvGoodsDesc2;

    @Bind(R.id.refund_money_finish_type)
    TextView tvType;
    @Bind(R.id.refund_money_finish_price)
    TextView tvPrice;

    @Bind(R.id.refund_money_finish_orderno)
    TextView tvOrderNo;
    @Bind(R.id.refund_money_finish_datetime)
    TextView tvDateTime;
    @Bind(R.id.refund_money_finish_goods_icon)
    RoundImageView refundMoneyFinishGoodsIcon;
    @Bind(R.id.tv_delete_order)
    TextView tvDeleteOrder;

    /**
     * Set from the response's phone field at the end of the success callback. The call button
     * treats the initial empty value as "no number".
     */
    private String storePhone="";
    /**
     * Replaced in initViewAndData by the goodsid extra, which is null when the Intent lacks it.
     */
    private  String goodsid="";
    /**
     * Refund id from the id extra. It is sent as refundid both to load the detail and to delete
     * the refund.
     */
    private String idValue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which resolves every bound id in it.
        // initViewAndData comes last because it writes to tvTitle at once.
        setContentView(R.layout.activity_refund_money_finish);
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
        idValue = intent.getStringExtra("id");
        // orderid is only logged; nothing else reads it.
        String orderid = intent.getStringExtra("orderid");
        goodsid = intent.getStringExtra("goodsid");
        LogUtils.d("id=" + idValue + ",orderid=" + orderid + ",goodsid=" + goodsid);

        fetchData(idValue);
    }


    /**
     * Handles every id that the view binder wires to a click listener, choosing the action from
     * the clicked view's id.
     */
    @OnClick({
            R.id.top_bar_back,
            R.id.refund_money_finish_order_sn_copy,
            R.id.refund_money_finish_call,
            R.id.tv_delete_order,
            R.id.refund_money_finish_service,
            R.id.refund_money_finish_rebuy

    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back: {
                finish();
                break;
            }
            case R.id.refund_money_finish_order_sn_copy: {
                //复制订单号
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                //把内容放到剪切板
                if (cm != null) {
                    // Strips the label that fetchData writes. For example, "订单编号: R123" becomes "
                    // R123" after replace and "R123" after trim, so only the number reaches the
                    // clipboard.
                    cm.setPrimaryClip(ClipData.newPlainText("content", tvOrderNo.getText().toString()
                            .replace("订单编号:", "")
                            .trim()));
                    ToastUtils.showToast("复制成功");
                }
                break;
            }
            case R.id.refund_money_finish_call: {
                // Before the detail response arrives, storePhone is still "", so a tap here shows
                // the toast instead of dialing.
                if (TextUtils.isEmpty(storePhone)){
                    ToastUtils.showToast("商家没有提供电话号码");
                }else {
                    DialogUtils.callPhone(activity, storePhone);
                }
                break;
            }

            case R.id.refund_money_finish_rebuy: {
                goToGoodsDetail(goodsid);
                break;
            }
            case R.id.tv_delete_order: {
                // Deletion runs only from onYes, so dismissing the alert leaves the refund in
                // place.
                DialogUtils.showAlert(activity, "亲，您确定要删除该售后订单吗？", new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        doRefundDelete(activity, idValue);
                    }
                });
                break;
            }
            case R.id.refund_money_finish_service: {
                // Dials a fixed service number, independent of the loaded store phone.
                DialogUtils.callPhone(activity,"400-0000-000");
                break;
            }
            default:
                break;
        }

    }

    private void fetchData(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("refundid", id);
        // Only the success path is handled here; every view update happens inside this callback.
        VolleyUtils.with(this).postShowLoading("order/refund/detail-goods1", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // getJSONObject throws JSONException when data is missing or is not an object. The
                // exception leaves onSuccess before any view is updated, and storePhone stays "".
                JSONObject dataObject = jsonObject.getJSONObject("data");


                String marketprice = dataObject.optString("marketprice");
                // optString returns "" for an absent key, so a missing price shows "0.00";
                // otherwise it is formatted to two decimals. price, refundcredit2 and refundPrice
                // below follow the same rule.
                if (TextUtils.isEmpty(marketprice)) {
                    marketprice = "0.00";
                } else {
                    marketprice = StringUtils.formatBalanceKeep2(marketprice);
                }
                tvGoodsPrice.setText(String.format("%s", marketprice));

                //商品图片
                NetImageUtils.loadGoodsImage(dataObject.optString("thumb"), refundMoneyFinishGoodsIcon);
                //商品标题
                CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(dataObject.optString("is_self_support"), dataObject.optString("storeid"), dataObject.optString("title"));
                tvGoodsDesc1.setText(goodsTitle);
                String  goodsTotal=dataObject.optString("total");
                // The quantity is shown with an x prefix, e.g. total "3" shows "x3".
                tvGoodsNumber.setText(String.format("x%s", goodsTotal));

                String optionname = dataObject.optString("optionname");
                // Because optString gives "" for an absent key, a missing option hides the spec
                // line rather than showing an empty "规格: ".
                if (optionname == null || optionname.length() == 0) {
                    tvGoodsDesc2.setVisibility(View.GONE);
                } else {
                    tvGoodsDesc2.setVisibility(View.VISIBLE);
                    tvGoodsDesc2.setText(String.format("规格: %s", optionname));
                }

                String typeStr = "退货退款";
                // Only type "1" means refund only. Any other value, including a missing type,
                // shows return and refund.
                if ("1".equals(dataObject.optString("type"))){
                    typeStr="仅退款";

                }
                tvType.setText(String.format("退款类型: %s",typeStr));
                String price = dataObject.optString("price");
                if (TextUtils.isEmpty(price)) {
                    price = "0.00";
                } else {
                    price = StringUtils.formatBalanceKeep2(price);
                }

                String weibi = dataObject.optString("refundcredit2");
                if (TextUtils.isEmpty(weibi)) {
                    weibi = "0.00";
                } else {
                    weibi = StringUtils.formatBalanceKeep2(weibi);
                }

                String refundPrice = dataObject.optString("refundPrice");
                if (TextUtils.isEmpty(refundPrice)) {
                    refundPrice = "0.00";
                } else {
                    refundPrice = StringUtils.formatBalanceKeep2(refundPrice);
                }

                // Shows the refund total followed by its split into weibi and cash, each either
                // formatted or "0.00".
                tvPrice.setText(String.format("退款金额: ¥ %s（微币%s+现金¥%s）", price, weibi, refundPrice));


                String goodsprice = dataObject.optString("goodsprice");
                if (TextUtils.isEmpty(goodsprice)) {
                    // When goodsprice is absent, the total is the already formatted unit price
                    // times the quantity. marketprice "12.50" and total "3" give 37.5 before
                    // formatting, and an empty marketprice becomes "0.00" and yields 0.
                    double totalPrice = StringUtils.strToDouble(marketprice) * StringUtils.strToDouble(goodsTotal);
                    goodsprice = StringUtils.formatBalanceKeep2(totalPrice);
                } else {
                    goodsprice = StringUtils.formatBalanceKeep2(goodsprice);
                }
                SpannableStringBuilder totalPriceSsb = new SpannableStringBuilder("总金额: ");
                SpannableString totalPriceSs1 = new SpannableString(String.format("¥ %s", goodsprice));
                // The color span covers only the "¥ amount" part, so the "总金额: " label keeps the
                // view's default text color.
                totalPriceSs1.setSpan(new ForegroundColorSpan(0xFFEC1F26), 0, totalPriceSs1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                totalPriceSsb.append(totalPriceSs1);
                tvGoodsPriceTotal.setText(totalPriceSsb);


                tvOrderNo.setText(String.format("订单编号: %s",dataObject.optString("refundno")));
                // createtime is converted by DateTimeUtils.stampToDate into the given date-time
                // pattern.
                String createtime =  DateTimeUtils
                        .stampToDate(dataObject.optString("createtime"), "yyyy-MM-dd HH:mm:ss");

                tvDateTime.setText(String.format("申请时间: %s", createtime));

                // This is stored after every view is filled, so any exception earlier in the
                // callback leaves storePhone empty.
                storePhone = dataObject.optString("phone");
            }
        });
    }

    //前往商品详情页
    private void goToGoodsDetail(String goodsid) {
        // The goods id passes through unchanged, even when it is null because the extra was
        // missing.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("product_id", goodsid);
        intent.putExtra("product_from", "");
        startActivity(intent);
    }


    //删除售后订单
    private void doRefundDelete(final Activity activity, String idVal) {
        // Posts refundid to the delete endpoint. On success it shows a toast and sends the
        // action.UPDATE_ORDER_NUMBER broadcast locally. It then reloads the passed activity when
        // that activity is a RefreshListActivity, and finishes this screen.
        HashMap<String, String> params = new HashMap<>();
        params.put("refundid", idVal);
        VolleyUtils.with(activity).postShowLoading("order/refund/refund-del", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("订单已删除！");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_NUMBER"));
                // onReload runs only when the passed activity is of that list type; otherwise the
                // local broadcast is the only signal sent.
                if (activity instanceof RefreshListActivity) {
                    ((RefreshListActivity)activity).onReload();
                }
                // finish() closes this screen, whichever activity was passed in.
                finish();

            }
        });
    }
}
