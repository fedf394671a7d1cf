/*
 * Refund detail screen for a group-buy order. Router autowiring fills sale_sn and the group and
 * order fields before the view is built. initData then asks for the sale detail by sale_sn and
 * fills the goods, amount and status views from the response. The label and amount fields depend
 * on three things: the refund status in the response, group_type, and order_status. The goods name
 * is split across two TextViews after layout, so the first view holds exactly the first rendered
 * line.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.api.SaleDetailApi;
import com.garbezo.xiaoba.life.pintuan.bean.SaleDetailBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class PinTuanTuiKuanDetailActivity extends AbstractTitleBarActivity {

    private TextView tv_order_status;
    private TextView tv_order_number;
    private TextView tv_order_info_or_countdown;
    private TextView tv_tuikuan_money;
    private TextView tv_tuikuan_red;
    private TextView tv_tuikuan_text1;
    private TextView tv_tuikuan_text2;
    private TextView tv_goods_name1;
    private TextView tv_goods_name2;
    private TextView tv_goods_name3;
    private ImageView iv_goods;
    private TextView tv_spec;
    private TextView tv_goods_number;
    private TextView tv_refund_money;
    private TextView tv_apply_time;
    private TextView tv_refund_reason;
    private TextView tv_store_name;
    private LinearLayout ll_order_state_tuikuan;
    /**
     * These four fields are package-private so the $$Router$$Autowired injector in this package
     * can assign them directly from intent extras.
     */
    String sale_sn;
    int group_num;
    int order_status;
    int group_type;



    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_activity_tuikuan_detail;
    }

    @Override
    protected void onCreateViewBefore() {
        // This must run before initView and initData, because saleDetail reads sale_sn and the
        // success callback reads group_type, group_num and order_status.
        UIRouterUtils.autowire(this);

    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("退款详情");
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFF5F6F7));
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        tv_order_status = findViewById(R.id.tv_order_status);
        tv_order_number = findViewById(R.id.tv_order_number);
        tv_order_info_or_countdown = findViewById(R.id.tv_order_info_or_countdown);
        tv_tuikuan_money = findViewById(R.id.tv_tuikuan_money);
        tv_tuikuan_red = findViewById(R.id.tv_tuikuan_red);
        tv_tuikuan_text1 = findViewById(R.id.tv_tuikuan_text1);
        tv_tuikuan_text2 = findViewById(R.id.tv_tuikuan_text2);
        tv_goods_name1 = findViewById(R.id.tv_goods_name1);
        tv_goods_name2 = findViewById(R.id.tv_goods_name2);
        tv_goods_name3 = findViewById(R.id.tv_goods_name3);
        iv_goods = findViewById(R.id.iv_goods);
        tv_spec = findViewById(R.id.tv_spec);
        tv_goods_number = findViewById(R.id.tv_goods_number);
        tv_refund_money = findViewById(R.id.tv_refund_money);
        tv_apply_time = findViewById(R.id.tv_apply_time);
        tv_refund_reason = findViewById(R.id.tv_refund_reason);
        tv_store_name = findViewById(R.id.tv_store_name);
        ll_order_state_tuikuan = findViewById(R.id.ll_order_state_tuikuan);
        // The copy-order-number view is routed through the base click handling to onClick below.
        addClickListener(R.id.tv_copy_order_number);
    }

    @Override
    protected void initData() {
        super.initData();
        // The request is sent once when data is first set up; onResume does not refresh it.
        saleDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * view点击监听
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_copy_order_number) {
            // The copied text is the trimmed order number already shown, placed on the clipboard
            // under the label 商城订单编号.
            StringUtils.copySth(this, "商城订单编号", tv_order_number.getText().toString().trim());
        }
    }

    /**
     * 退款详情
     */
    private void saleDetail() {
        Map<String, String> params = new HashMap<>();
        // A null sale_sn is passed through notNullStr before it is sent, so the params map holds
        // that call's result rather than null.
        params.put("sale_sn", StringUtils.notNullStr(sale_sn));
        SaleDetailApi api = new SaleDetailApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The data section of the response is parsed straight into
                // SaleDetailBean.DataBean, and every view below is filled from it.
                SaleDetailBean.DataBean dataBean = bean.getDataAsBean(SaleDetailBean.DataBean.class);
                NetImageUtils.loadRoundImage(iv_goods, dataBean.getList_extend().getOrder_goods().getSku_image(), 8);
                String text;
                // The first name view gets a group label: 2 gives the flash-sale label, 1 the
                // ordinary label, and any other value uses the group size. For example, group_num
                // 3 gives "3人团".
                if (group_type == 2) {
                    text = dataBean.getList_extend().getOrder_goods().getGoods_name();
                    tv_goods_name1.setText("抢购团");
                    tv_goods_name2.setText(text);
                } else if (group_type == 1) {
                    text = dataBean.getList_extend().getOrder_goods().getGoods_name();
                    tv_goods_name1.setText("普通团");
                    tv_goods_name2.setText(text);
                } else {
                    text = dataBean.getList_extend().getOrder_goods().getGoods_name();
                    tv_goods_name1.setText(group_num + "人团");
                    tv_goods_name2.setText(text);
                }
                // Copies text into a new local so the anonymous pre-draw listener below can
                // capture it.
                String textString = text;
                // The split has to wait until tv_goods_name2 has been laid out, because only then
                // does its Layout know where the first line ends.
                tv_goods_name2.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first so it runs only once, even though the
                        // setText below causes another layout and draw.
                        tv_goods_name2.getViewTreeObserver().removeOnPreDrawListener(this);
                        Layout layout = tv_goods_name2.getLayout();
                        if (layout != null) {
                            // The first line's character range decides the split. For example, if
                            // a 20-character name fits 12 characters on line one, lineEnd is 12:
                            // tv_goods_name2 keeps characters 0–11 and tv_goods_name3 gets 12–19.
                            // If there is no layout yet, the full name stays in tv_goods_name2.
                            int lineStart = layout.getLineStart(0);
                            int lineEnd = layout.getLineEnd(0);
                            String substring = textString.substring(lineStart, lineEnd);
                            tv_goods_name2.setText(substring);
                            String s1 = textString.substring(lineEnd);
                            if (TextUtils.isEmpty(s1)) {
                                // When the whole name fits on one line, the second name view is
                                // hidden rather than left blank.
                                tv_goods_name3.setVisibility(View.GONE);
                            } else {
                                tv_goods_name3.setText(s1);
                            }
                        }
                        // Returning false cancels this draw pass, so the shortened text is what
                        // appears on the next frame.
                        return false;
                    }
                });
                if (!TextUtils.isEmpty(dataBean.getList_extend().getOrder_goods().getSpecification_name())) {
                    // The spec row shows the 规格： prefix only when a specification name exists.
                    // Otherwise the row is cleared, so no bare prefix is shown.
                    StringUtils.setNotNullText(tv_spec, String.format("规格：%s", dataBean.getList_extend().getOrder_goods().getSpecification_name()));
                } else {
                    tv_spec.setText("");
                }
                tv_order_number.setText(dataBean.getOrdersn());
                // The quantity is shown with an "x" prefix, for example 2 becomes "x2".
                tv_goods_number.setText("x" + dataBean.getList_extend().getOrder_goods().getQuantity());
                StringUtils.setNotNullText(tv_apply_time, dataBean.getCreated_at());
                StringUtils.setNotNullText(tv_refund_money, String.format("%s", dataBean.getReturn_amount()));
                tv_store_name.setText(dataBean.getList_extend().getShop_name());
                StringUtils.setNotNullText(tv_refund_reason, dataBean.getReason());

                // 退款中 待退款
                if (dataBean.getStatus() == 70 || dataBean.getStatus() == 60 || dataBean.getStatus() == 10) {
                    // Statuses 70, 60 and 10 share this pending/in-progress display and 80 is the
                    // refunded display. Any other status leaves the status header, amounts and
                    // card background as the layout defined them.
                    tv_order_status.setText("待退款/退款中");
                    tv_order_info_or_countdown.setText("订单金额将在3个工作日内退回！");
                    tv_tuikuan_text1.setText("预计退款金额");
                    // Group type 2 shows return_amount as the expected refund; every other group
                    // type shows actual_refund.
                    if (group_type == 2) {
                        StringUtils.setNotNullText(tv_tuikuan_money, String.format("¥%s", dataBean.getReturn_amount()));
                    } else {
                        StringUtils.setNotNullText(tv_tuikuan_money, String.format("¥%s", dataBean.getActual_refund()));
                    }

                    // back_balance is a boxed number, so the null check must come first; unboxing
                    // a null for the > 0 comparison would throw. A positive balance takes priority
                    // over any red-packet line.
                    if (dataBean.getBack_balance() != null && dataBean.getBack_balance() > 0) {
                        tv_tuikuan_text2.setText("预计退还个人余额");
                        StringUtils.setNotNullText(tv_tuikuan_red, String.format("¥%s", dataBean.getBack_balance()));
                    } else {
                        if (group_type == 2) {
                            tv_tuikuan_text2.setText("预计补贴红包");
                            // With group type 2 and order_status 5, the red-packet line is the
                            // literal "0" without the ¥ sign; otherwise it shows coin_amount.
                            if (order_status == 5){
                                StringUtils.setNotNullText(tv_tuikuan_red, String.format("0"));
                            }else {
                                StringUtils.setNotNullText(tv_tuikuan_red, String.format("¥%s", dataBean.getCoin_amount()));
                            }
                        }else {
                            tv_tuikuan_text2.setText("预计补贴红包");
                            StringUtils.setNotNullText(tv_tuikuan_red, String.format("¥%s", dataBean.getBack_credit2()));
                        }
                    }


                    // The card background marks the pending state; the refunded branch sets its
                    // own drawable.
                    ll_order_state_tuikuan.setBackgroundResource(R.drawable.common_card_radius6);
                }
                // 退款成功
                else if (dataBean.getStatus() == 80) {
                    tv_order_status.setText("退款成功");
                    // When the refund has succeeded, the info line shows the payment date instead
                    // of the three-working-day notice.
                    tv_order_info_or_countdown.setText(dataBean.getPayment_date());
                    tv_tuikuan_text1.setText("退款金额");

                    // All four amount labels are turned white for the refunded display, which sets
                    // its own card background below.
                    tv_tuikuan_text1.setTextColor(Color.parseColor("#ffffff"));
                    tv_tuikuan_text2.setTextColor(Color.parseColor("#ffffff"));
                    tv_tuikuan_money.setTextColor(Color.parseColor("#ffffff"));
                    tv_tuikuan_red.setTextColor(Color.parseColor("#ffffff"));

                    // The refunded amount shown here is the goods' sale_price, not return_amount
                    // or actual_refund as in the pending branch.
                    StringUtils.setNotNullText(tv_tuikuan_money, String.format("¥%s", dataBean.getList_extend().getOrder_goods().getSale_price()));

                    // The same balance-first rule as the pending branch applies. Only the
                    // ordinary-group label changes to 退还红包; group type 2 keeps the 预计补贴红包 label.
                    if (dataBean.getBack_balance() != null && dataBean.getBack_balance()>0) {
                        tv_tuikuan_text2.setText("退还个人余额");
                        StringUtils.setNotNullText(tv_tuikuan_red, String.format("¥%s", dataBean.getBack_balance()));
                    } else {
                        if (group_type == 2) {
                            tv_tuikuan_text2.setText("预计补贴红包");
                            if (order_status == 5){
                                StringUtils.setNotNullText(tv_tuikuan_red, String.format("0"));
                            }else {
                                StringUtils.setNotNullText(tv_tuikuan_red, String.format("¥%s", dataBean.getCoin_amount()));
                            }                        }else {
                            // Group types other than 2 show back_credit2 as the returned red
                            // packet.
                            tv_tuikuan_text2.setText("退还红包");
                            StringUtils.setNotNullText(tv_tuikuan_red, String.format("¥%s", dataBean.getBack_credit2()));
                        }
                    }




                    // The refunded state gets its own rounded card background, replacing the
                    // layout's default.
                    ll_order_state_tuikuan.setBackgroundResource(R.drawable.common_pintuan_tuikuan_radius6);
                }


            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
