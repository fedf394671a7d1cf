/*
 * Shows one group-buy order, found by the ordersn injected from the Intent in onCreateViewBefore,
 * and lets the user pay, invite friends, cancel, delete, join again, contact the shop or open
 * after-sale screens. Each onResume calls httpOrderDetail, which stops any running countdown,
 * fetches the order, fills the views, and stores dataBean, group_type and three status ints in
 * fields. setStatusData then picks the title, visible rows and bottom-button text from orderStatus
 * and group_type, and calls setPanicTips. Depending on the status it may start a MyCountDownTimer
 * whose finish fetches again, or call saleDetail for the refund box. onClick and the dialog read
 * the same fields, so they act on the last loaded order, and dataBean is null until the first
 * successful load.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.RcloudStoreGoodsBean;
import com.garbezo.xiaoba.life.bean.RyMessageBodyBean;
import com.garbezo.xiaoba.life.component.api.CancelOrderApi;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.api.BuyingDeleteOrderApi;
import com.garbezo.xiaoba.life.pintuan.api.PinTuanOrderDetailsApi;
import com.garbezo.xiaoba.life.pintuan.api.RePinTuianOrderApi;
import com.garbezo.xiaoba.life.pintuan.api.SaleDetailApi;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanOrderDetailBean;
import com.garbezo.xiaoba.life.pintuan.bean.SaleDetailBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringStateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团订单详情
 */
public class PinTuanOrderDetailActivity extends AbstractTitleBarActivity {

    private LinearLayout ll_bottom_button;
    private TextView tv_btn_payment;
    private TextView tv_btn_cancel;
    private TextView tv_order_status;
    private TextView tv_order_info_or_countdown;
    private TextView tv_store_name;
    /**
     * The last successfully loaded order, replaced on every fetch. Click handlers and dialogs read
     * it, so they always act on the most recent response.
     */
    private PinTuanOrderDetailBean.DataBean dataBean;
    /**
     * Only element 0 is ever displayed, so every response is expected to carry at least one goods
     * entry.
     */
    private List<PinTuanOrderDetailBean.DataBean.OrderGoodsBean> order_goods;
    private TextView tv_goods_name1;
    private TextView tv_goods_name2;
    private TextView tv_goods_name3;
    private TextView tv_real_pay_price;
    private TextView tv_after_points_money;
    private TextView tv_number_total_txt;
    private ImageView iv_image1;
    private ImageView iv_image2;
    private ImageView iv_image3;
    private ImageView iv_image4;
    private ImageView iv_image5;
    private LinearLayout ll_order_create_time;
    private LinearLayout ll_order_pay_time;
    private LinearLayout ll_delivery_time;
    private LinearLayout ll_order_close_time;
    /**
     * Taken from group_info.group. The values 2 and 1 get fixed labels, any other value shows the
     * member count instead, and only 2 turns on the extra tips in setPanicTips.
     */
    private int group_type;
    private TextView tv_order_number;
    private TextView tv_order_create_time;
    private TextView tv_order_pay_time;
    private TextView tv_delivery_time;
    private TextView tv_order_buyer_remark;
    private LinearLayout ll_order_buyer_remark;

    /**
     * Holds at most one live timer. httpOrderDetail and onDestroy cancel it, and setStatusData
     * replaces it when a countdown is needed.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Shows loading from initView until the detail request answers, then shows success or a
     * failure placeholder with the error text.
     */
    private MultipleStateLayout multiple_state;
    private TextView tv_jifeng;

    private RelativeLayout rl_order_number;
    private TextView tv_delete_order;
    private ImageView iv_goods;
    private TextView tv_get_points;
    private TextView tv_spec;
    private TextView tv_goods_number;
    private TextView tv_real_unit;
    private TextView tv_group_end_at;
    private TextView tv_goods_price;
    private TextView tv_goods_price_yuanjia;
    private TextView tv_panic_order_tips;
    private LinearLayout ll_points_info;
    private LinearLayout ll_order_state_address;
    private RelativeLayout rl_order_state;
    /**
     * Package-private rather than private so the generated injector in the same package can assign
     * it. The fetch, cancel, pay and invite actions all use this value, not the order number
     * returned by the server.
     */
    String ordersn;
    private boolean ifOpen = true;
    private TextView tv_user_name;
    private TextView tv_user_phone;
    private TextView tv_address;
    private TextView tv_btn_one;
    private TextView tv_tuikuan_state;
    private TextView tv_user_name_tuikuan;
    private ImageView iv_tuikuan_logo;
    private TextView tv_look_detail;
    private LinearLayout ll_order_state_tuikuan;
    private TextView tv_fare_price;
    private TextView tv_fukuan_renshu;
    /**
     * group_info.order_status. It selects one of the six branches in setStatusData and the action
     * of the bottom-right button.
     */
    private int orderStatus;
    /**
     * The order's own status, not the group status. It is only used in setPanicTips, where values
     * below 40 pick the "after receipt" wording.
     */
    private int deliveryOrderStatus;
    private TextView tv_red_bag_dk;
    private TextView tv_red_bag_dk_txt;
    private TextView tv_close_time;
    private TextView tv_close_txt;
    /**
     * group_info.sale_status. It chooses among three tip texts for status 4 in setPanicTips.
     */
    private int saleOrderStatus;
    private View view_panic_order;
    private LinearLayout ll_three_year;
    /**
     * 解析后的售后单号、
     * 根据售后单号 去查询售后退款状态
     */
    private String saleSn;
    /**
     * 点击弹框的标示
     */
    private boolean isClickAlert = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_activity_mall_order_detail;
    }

    @Override
    protected void onCreateViewBefore() {
        // Runs the generated injector so ordersn is filled in before onResume issues the first
        // detail request.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // A placeholder title. setStatusData replaces it once the order status is known.
        showTitleBar("加载中...");
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff5f6f7));
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        tv_store_name = findViewById(R.id.tv_store_name);
        tv_order_status = findViewById(R.id.tv_order_status);
        tv_order_info_or_countdown = findViewById(R.id.tv_order_info_or_countdown);
        tv_panic_order_tips = findViewById(R.id.tv_panic_order_tips);
        view_panic_order = findViewById(R.id.view_panic_order);
        tv_user_name_tuikuan = findViewById(R.id.tv_user_name_tuikuan);
        tv_look_detail = findViewById(R.id.tv_look_detail);
        iv_goods = findViewById(R.id.iv_goods);
        tv_goods_name1 = findViewById(R.id.tv_goods_name1);
        tv_goods_name2 = findViewById(R.id.tv_goods_name2);
        tv_goods_name3 = findViewById(R.id.tv_goods_name3);
        tv_spec = findViewById(R.id.tv_spec);
        tv_goods_number = findViewById(R.id.tv_goods_number);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_goods_price_yuanjia = findViewById(R.id.tv_goods_price_yuanjia);
        tv_real_pay_price = findViewById(R.id.tv_real_pay_price);
        tv_get_points = findViewById(R.id.tv_get_points);
        iv_image1 = findViewById(R.id.iv_image1);
        iv_image2 = findViewById(R.id.iv_image2);
        iv_image3 = findViewById(R.id.iv_image3);
        iv_image4 = findViewById(R.id.iv_image4);
        iv_image5 = findViewById(R.id.iv_image5);
        ll_image1 = findViewById(R.id.ll_image1);
        ll_image2 = findViewById(R.id.ll_image2);
        ll_image3 = findViewById(R.id.ll_image3);
        ll_image4 = findViewById(R.id.ll_image4);
        ll_image5 = findViewById(R.id.ll_image5);
        tv_jifeng = findViewById(R.id.tv_jifeng);
        iv_tuikuan_logo = findViewById(R.id.iv_tuikuan_logo);
        tv_number_total_txt = findViewById(R.id.tv_number_total_txt);
        tv_btn_cancel = findViewById(R.id.tv_btn_cancel);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_phone = findViewById(R.id.tv_user_phone);
        tv_address = findViewById(R.id.tv_address);
        ll_order_state_address = findViewById(R.id.ll_order_state_address);
        tv_fare_price = findViewById(R.id.tv_fare_price);
        tv_delete_order = findViewById(R.id.tv_delete_order);
        tv_group_end_at = findViewById(R.id.tv_group_end_at);
        rl_order_state = findViewById(R.id.rl_order_state);
        ll_order_state_tuikuan = findViewById(R.id.ll_order_state_tuikuan);
        tv_close_time = findViewById(R.id.tv_close_time);
        tv_red_bag_dk = findViewById(R.id.tv_red_bag_dk);
        tv_close_txt = findViewById(R.id.tv_close_txt);
        tv_btn_payment = findViewById(R.id.tv_btn_payment);
        tv_real_unit = findViewById(R.id.tv_real_unit);
        ll_points_info = findViewById(R.id.ll_points_info);
        rl_order_number = findViewById(R.id.rl_order_number);
        ll_order_create_time = findViewById(R.id.ll_order_create_time);
        ll_order_pay_time = findViewById(R.id.ll_order_pay_time);
        ll_delivery_time = findViewById(R.id.ll_delivery_time);
        ll_order_close_time = findViewById(R.id.ll_order_close_time);
        tv_after_points_money = findViewById(R.id.tv_after_points_money);
        tv_order_number = findViewById(R.id.tv_order_number);
        tv_order_create_time = findViewById(R.id.tv_order_create_time);
        tv_order_pay_time = findViewById(R.id.tv_order_pay_time);
        tv_delivery_time = findViewById(R.id.tv_delivery_time);
        tv_order_buyer_remark = findViewById(R.id.tv_order_buyer_remark);
        ll_order_buyer_remark = findViewById(R.id.ll_order_buyer_remark);
        ll_bottom_button = findViewById(R.id.ll_bottom_button);
        tv_btn_one = findViewById(R.id.tv_btn_one);
        multiple_state = findViewById(R.id.multiple_state);
        tv_fukuan_renshu = findViewById(R.id.tv_fukuan_renshu);
        tv_tuikuan_state = findViewById(R.id.tv_tuikuan_state);
        // The page stays in the loading state until httpOrderDetail's callback switches it.
        multiple_state.showLoading();

        // Only these ids are routed to onClick. A view id missing here never reaches the dispatch
        // below.
        addClickListener(R.id.rl_goods_item,
                R.id.ll_store_name,
                R.id.tv_btn_cancel,
                R.id.ll_order_state_tuikuan,
                R.id.tv_delete_order,
                R.id.tv_btn_payment,
                R.id.tv_copy_order_number,
                R.id.tv_store_name,
                R.id.tv_btn_one
        );
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in initData reloads the order each time the page returns to the
        // foreground, for example after the payment or after-sale screens, so the status shown
        // matches the server.
        httpOrderDetail();
    }

    /**
     * Containers for the member avatars. Their visibility is set from the size of member_head
     * after each load.
     */
    private LinearLayout ll_image1;
    private LinearLayout ll_image2;
    private LinearLayout ll_image3;
    private LinearLayout ll_image4;
    private LinearLayout ll_image5;
    /**
     * Loads the order by ordersn and rebuilds the page from the response. It is called from
     * onResume, from both countdown finishes, and after a successful cancel.
     */
    private void httpOrderDetail() {
        // Stops the previous countdown so an old timer cannot keep updating the text or fire a
        // second refetch alongside the new one.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("ordersn", StringUtils.notNullStr(ordersn));
        PinTuanOrderDetailsApi pinTuanOrderDetailsApi = new PinTuanOrderDetailsApi(map);
        pinTuanOrderDetailsApi.setShowProgress(true);
        pinTuanOrderDetailsApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, pinTuanOrderDetailsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The state switches to success even when the data parses to null. In that case no
                // view is filled and the bottom buttons keep their previous visibility.
                multiple_state.showSuccess();
                dataBean = commonBean.getDataAsBean(PinTuanOrderDetailBean.DataBean.class);
                if (dataBean != null) {
                    // The bottom buttons appear only once real data has arrived. setStatusData
                    // then hides the ones that do not apply.
                    ll_bottom_button.setVisibility(View.VISIBLE);
                    StringUtils.setNotNullText(tv_store_name, dataBean.getShop_name());
                    order_goods = dataBean.getOrder_goods();
                    // These chained reads expect group_info and its group to be present in every
                    // response, since nothing here checks them.
                    group_type = dataBean.getGroup_info().getGroup().getGroup_type();
                    orderStatus = dataBean.getGroup_info().getOrder_status();
                    deliveryOrderStatus = dataBean.getStatus();
                    saleOrderStatus = dataBean.getGroup_info().getSale_status();
                    PinTuanOrderDetailBean.DataBean.DeliveryAddressBean deliveryAddressBean = dataBean.getDelivery_address();
                    if (deliveryAddressBean != null) {
                        StringUtils.setNotNullText(tv_user_name, deliveryAddressBean.getConsignee());
                        StringUtils.setNotNullText(tv_user_phone, deliveryAddressBean.getConsignee_mobile());
                        String areaAddress = deliveryAddressBean.getAddress_name();
                        String detailAddress = deliveryAddressBean.getAddress();
                        // The area and the detail address are joined with no separator, so "A区"
                        // and "B路1号" are shown as "A区B路1号".
                        StringUtils.setNotNullText(tv_address, areaAddress + detailAddress);
                    }

                    // group_type 2 and 1 show fixed labels. Any other type shows the group size,
                    // so group_num 3 gives "3人团".
                    if (group_type == 2) {
                        tv_goods_name1.setText("抢购团");
                    }else if (group_type == 1) {
                        tv_goods_name1.setText("普通团");
                    } else {
                        tv_goods_name1.setText(dataBean.getGroup_info().getGroup().getGroup_num() + "人团");
                    }

                    /*图片*/
                    NetImageUtils.loadRoundImage(iv_goods, order_goods.get(0).getSku_image(), 8);

                    /*商品名*/
                    final String textString = order_goods.get(0).getGoods_name();
                    tv_goods_name2.setText(textString);
                    // The view's Layout exists only after measuring, so the one-line split waits
                    // for the first pre-draw pass, when the line breaks of the full name are
                    // known.
                    tv_goods_name2.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener is removed first so it runs once. Otherwise setting the
                            // shorter text below would trigger the same split again on every draw.
                            tv_goods_name2.getViewTreeObserver().removeOnPreDrawListener(this);
                            Layout layout=tv_goods_name2.getLayout();
                            if(layout!=null){
                                // These are character offsets of the first visual line. They index
                                // textString directly because the view holds exactly that string
                                // at this point.
                                int line3=layout.getLineStart(0);
                                int line4=layout.getLineEnd(0);
                                String text = textString.substring(line3, line4);
                                tv_goods_name2.setText(text);

                                // The remainder is the part of the full name after the end of the
                                // first line: "ABCDEFGH" becomes "GH". If the whole name fits on
                                // one line, the third view is hidden.
                                text=textString.substring(line4);
                                if (TextUtils.isEmpty(text)) {
                                    tv_goods_name3.setVisibility(View.GONE);
                                } else {
                                    tv_goods_name3.setText(text);
                                }
                            }
                            // Returning false skips this frame's drawing, so the full name is
                            // never drawn and the next frame shows the first-line text.
                            return false;
                        }
                    });


                    StringUtils.setDoubleValue(dataBean.getActual_amount(), tv_real_pay_price, tv_after_points_money, false);
                    PinTuanOrderDetailBean.DataBean.MainOrder mainOrder = dataBean.getMain_order();
                    // main_order may be absent. In that case the points view keeps whatever text
                    // it already had.
                    if (mainOrder != null) {
                        StringUtils.setNotNullText(tv_get_points, String.format("%s", mainOrder.getReturn_credits()));
                    }
                    // Specification and quantity are read from list_extend's own goods list, not
                    // from order_goods, so both lists need a first entry.
                    if (!TextUtils.isEmpty(dataBean.getList_extend().getOrder_goods().get(0).getSpecification_name())) {
                        StringUtils.setNotNullText(tv_spec, String.format("规格：%s", dataBean.getList_extend().getOrder_goods().get(0).getSpecification_name()));
                    } else {
                        tv_spec.setText("");
                    }
                    // Quantity 2 is shown as "x2".
                    tv_goods_number.setText("x" + dataBean.getList_extend().getOrder_goods().get(0).getQuantity());
                    StringUtils.setNotNullText(tv_goods_price, "¥" + dataBean.getGroup_info().getSku_activity_price());
                    StringUtils.setNotNullText(tv_goods_price_yuanjia, "¥" + dataBean.getGroup_info().getSku_origin_price());
                    StringUtils.setTextLine(tv_goods_price_yuanjia);
                    StringUtils.setNotNullText(tv_order_number, dataBean.getOrdersn());
                    StringUtils.setNotNullText(tv_order_create_time, dataBean.getCreated_at());
                    StringUtils.setNotNullText(tv_close_time, dataBean.getClose_time());
                    StringUtils.setNotNullText(tv_red_bag_dk, dataBean.getDeduct_credit2());
                    StringUtils.setNotNullText(tv_order_pay_time, dataBean.getPay_time());
                    // The delivery-time row shows group_info end_at. The same value becomes the
                    // failure time in status 4 and in status 5 for group_type 2.
                    StringUtils.setNotNullText(tv_delivery_time, dataBean.getGroup_info().getEnd_at());
                    // The remark row is shown only for a non-empty remark and hidden otherwise, so
                    // a remark cleared between loads disappears.
                    if (!TextUtils.isEmpty(dataBean.getBuyer_remark())) {
                        ll_order_buyer_remark.setVisibility(View.VISIBLE);
                        StringUtils.setNotNullText(tv_order_buyer_remark, dataBean.getBuyer_remark());
                    } else {
                        ll_order_buyer_remark.setVisibility(View.GONE);
                    }

                    // One avatar slot is filled per member for 1 to 5 members. With zero members
                    // no branch runs and the slots keep their earlier state.
                    if (dataBean.getGroup_info().getGroup().getMember_head().size() == 1) {
                        ll_image1.setVisibility(View.VISIBLE);
                        ll_image2.setVisibility(View.GONE);
                        ll_image3.setVisibility(View.GONE);
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1, dataBean.getGroup_info().getGroup().getMember_head().get(0));
                    } else if (dataBean.getGroup_info().getGroup().getMember_head().size() == 2) {
                        ll_image1.setVisibility(View.VISIBLE);
                        ll_image2.setVisibility(View.VISIBLE);
                        ll_image3.setVisibility(View.GONE);
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1,  dataBean.getGroup_info().getGroup().getMember_head().get(0));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image2,  dataBean.getGroup_info().getGroup().getMember_head().get(1));
                    } else if (dataBean.getGroup_info().getGroup().getMember_head().size() == 3) {
                        ll_image1.setVisibility(View.VISIBLE);
                        ll_image2.setVisibility(View.VISIBLE);
                        ll_image3.setVisibility(View.VISIBLE);
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1,  dataBean.getGroup_info().getGroup().getMember_head().get(0));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image2,  dataBean.getGroup_info().getGroup().getMember_head().get(1));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image3, dataBean.getGroup_info().getGroup().getMember_head().get(2));
                    } else if (dataBean.getGroup_info().getGroup().getMember_head().size() == 4) {
                        ll_image1.setVisibility(View.VISIBLE);
                        ll_image2.setVisibility(View.VISIBLE);
                        ll_image3.setVisibility(View.VISIBLE);
                        ll_image4.setVisibility(View.VISIBLE);
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1,  dataBean.getGroup_info().getGroup().getMember_head().get(0));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image2,  dataBean.getGroup_info().getGroup().getMember_head().get(1));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image3,  dataBean.getGroup_info().getGroup().getMember_head().get(2));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image4,  dataBean.getGroup_info().getGroup().getMember_head().get(3));
                    } else if (dataBean.getGroup_info().getGroup().getMember_head().size() == 5) {
                        ll_image1.setVisibility(View.VISIBLE);
                        ll_image2.setVisibility(View.VISIBLE);
                        ll_image3.setVisibility(View.VISIBLE);
                        ll_image4.setVisibility(View.VISIBLE);
                        ll_image5.setVisibility(View.VISIBLE);
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1,  dataBean.getGroup_info().getGroup().getMember_head().get(0));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image2,  dataBean.getGroup_info().getGroup().getMember_head().get(1));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image3,  dataBean.getGroup_info().getGroup().getMember_head().get(2));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image4,  dataBean.getGroup_info().getGroup().getMember_head().get(3));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image5,  dataBean.getGroup_info().getGroup().getMember_head().get(4));
                    } else if (dataBean.getGroup_info().getGroup().getMember_head().size() > 5) {
                        ll_image1.setVisibility(View.VISIBLE);
                        ll_image2.setVisibility(View.VISIBLE);
                        ll_image3.setVisibility(View.VISIBLE);
                        ll_image4.setVisibility(View.VISIBLE);
                        ll_image5.setVisibility(View.VISIBLE);
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1,  dataBean.getGroup_info().getGroup().getMember_head().get(0));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image2,  dataBean.getGroup_info().getGroup().getMember_head().get(1));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image3,  dataBean.getGroup_info().getGroup().getMember_head().get(2));
                        ll_image4.setBackgroundResource(R.mipmap.home_bg_pintuan_head_image);
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image5,  dataBean.getGroup_info().getGroup().getMember_head().get(dataBean.getGroup_info().getGroup().getMember_head().size() - 1));
                    }

                    // The count comes from the number of member heads, not from group_num, so
                    // three heads read "3人已付款".
                    tv_fukuan_renshu.setText(dataBean.getGroup_info().getGroup().getMember_head().size() + "人已付款");
                    // Only the exact strings "0.00", "0" and "0.0" count as free shipping. Any
                    // other text, such as "5.00", is shown as a price after the ￥ sign.
                    if (dataBean.getPostage().equals("0.00")|| dataBean.getPostage().equals("0") || dataBean.getPostage().equals("0.0")) {
                        tv_fare_price.setText("运费:包邮");
                    } else {
                        tv_fare_price.setText(String.format("运费:￥%s", dataBean.getPostage()));
                    }
                    // This must run after the fields above are set, because it reads orderStatus,
                    // group_type and dataBean and may start a timer.
                    setStatusData();

                    /*如果拼团失败，弹框提示售后*/
                    if (4 == orderStatus && group_type == 2 && (dataBean.getGroup_info().getAfter_sale_status() == -20 ||
                            dataBean.getGroup_info().getAfter_sale_status() == 0)
                            && dataBean.getGroup_info().getGroup().getStatus() == 2) {
                        showDealAlert();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure the message is shown twice: once as a toast and once in the failure
                // placeholder that replaces the page.
                showToast(e.getDisplayMessage());
                multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, e.getDisplayMessage());
            }
        });
    }

    /**
     * 抢购团的售后提示
     */
    public void showDealAlert() {
        // The dialog is built from the pintuan_dialog_deal layout, and its three controls are
        // looked up in the returned window.
        Window alertWindow = DialogFactory.getInstance().createDialog(R.layout.pintuan_dialog_deal, activity, 1.0, 1.0, false);
        TextView tv_sellback_button = alertWindow.findViewById(R.id.tv_sellback_button);
        TextView tv_repintuan_button = alertWindow.findViewById(R.id.tv_repintuan_button);
        ImageView iv_close = alertWindow.findViewById(R.id.iv_close);
        tv_sellback_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The after-sale screen receives the first goods entry as JSON, the current
                // orderStatus as a string, a title and the order type "group-buying".
                Bundle bundle = new Bundle();
                bundle.putString("goodsInfo", getGoodsBeanJson());
                bundle.putString("orderStatus", String.valueOf(orderStatus));
                bundle.putString("activity_title", "申请售后");
                bundle.putString("order_type", "group-buying");
                UIRouterUtils.openRouterUri(activity, "xblife://mine/return_refund", bundle);
                DialogFactory.getInstance().dismissDialog();
                isClickAlert = true;
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
                finish();
            }
        });

        tv_repintuan_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*重新拼团*/
                rePintuan(String.valueOf(dataBean.getOrder_goods().get(0).getOrder_id()));
                DialogFactory.getInstance().dismissDialog();
                isClickAlert = true;
            }
        });
    }

    /**
     * 重新拼团
     */
    private void rePintuan(String order_id) {
        // Posts order_id to the join-again API. On success it shows a toast, dismisses the dialog
        // and closes the page. On error it only dismisses the dialog and shows no message.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", StringUtils.notNullStr(order_id));
        RePinTuianOrderApi rePinTuianOrderApi = new RePinTuianOrderApi(params);
        HttpUtils.doHttp(activity, rePinTuianOrderApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                activity.showToast("重新拼团成功");
                // The dismiss also runs when this is reached from the bottom button, where this
                // page has opened no dialog.
                DialogFactory.getInstance().dismissDialog();
                finish();
            }

            @Override
            public void onError(ApiException e) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 生成申请售后所需的商品信息
     */
    private String getGoodsBeanJson() {
        // Builds the goods JSON for the after-sale screen from the first order_goods entry.
        OrderGoodsBean goodsBean = new OrderGoodsBean();
        goodsBean.setGoods_id(String.valueOf(dataBean.getOrder_goods().get(0).getGoods_id()));
        PinTuanOrderDetailBean.DataBean.OrderGoodsBean item = dataBean.getOrder_goods().get(0);
        if (item != null) {
            // order_type carries group_type as a string, so a panic-buy order sends "2".
            goodsBean.setOrder_type(String.valueOf(group_type));


            goodsBean.setSku_image(item.getSku_image());
            goodsBean.setGoods_name(item.getGoods_name());
            goodsBean.setSale_price(item.getSale_price());
            goodsBean.setQuantity(String.valueOf(item.getQuantity()));
            goodsBean.setSpecification_name(item.getSpecification_name());
        }
        return JsonUtils.toJson(goodsBean);
    }

    /**
     * 设置头部订单状态，是否有按钮
     */
    private void setStatusData() {
        // Sets the title, visible rows and bottom-button text from orderStatus, split by
        // group_type where the two kinds differ. A status outside 1 to 6 matches no branch and
        // leaves the views as the layout or the previous load left them.
        if (1 == orderStatus) {
            showTitleBar(group_type == 2 ? "抢购详情" : "待付款");
            StringUtils.setNotNullText(tv_order_status, "等待买家付款");
            ll_order_close_time.setVisibility(View.GONE);
            ll_order_pay_time.setVisibility(View.GONE);
            ll_delivery_time.setVisibility(View.GONE);
            tv_delete_order.setVisibility(View.GONE);
            tv_number_total_txt.setText("应付款 ");
            /*开启倒计时*/
            String countdown_expiry_time = dataBean.getCountdown_expiry_time();
            if (!TextUtils.isEmpty(countdown_expiry_time)) {
                // Time left until countdown_expiry_time, measured against
                // System.currentTimeMillis. A non-positive result means it has already passed, so
                // no timer starts and the text shows 0 minutes.
                final long totalSeconds = MyDateUtils.getTimeMills(countdown_expiry_time) - System.currentTimeMillis();
                if (totalSeconds > 0) {
                    // The timer ticks every 1000 ms, and each tick passes the remaining time in
                    // milliseconds.
                    myCountDownTimer = new MyCountDownTimer(totalSeconds, 1000, new MyCountDownTimer.Callback() {
                        @Override
                        public void onTick(long remainSeconds) {
                            if (remainSeconds > 0) {
                                // Only the minutes within the current hour are kept: 5,400,000 ms
                                // (90 minutes) gives 30.
                                long minute = remainSeconds % (1000 * 60 * 60) / (1000 * 60);
                                StringUtils.setNotNullText(tv_order_info_or_countdown, String.format("剩余%s分钟订单自动关闭，若活动结束订单将提前关闭", MyDateUtils.fillZero(minute)));
                            }
                        }

                        @Override
                        public void onFinish() {
                            // When the deadline passes, the order is fetched again so the page
                            // moves to whatever status the server now reports.
                            myCountDownTimer.cancel();
                            httpOrderDetail();
                        }
                    });
                    myCountDownTimer.start();
                } else {
                    StringUtils.setNotNullText(tv_order_info_or_countdown, String.format("剩余%s分钟订单自动关闭，若活动结束订单将提前关闭", "0"));
                }
            }
            setPanicTips(orderStatus);
            tv_btn_payment.setText("立即支付");
            tv_jifeng.setText("预计赠送积分：");

        } else if (2 == orderStatus) {
            if (group_type == 2) {
                showTitleBar("抢购详情");
                rl_order_state.setVisibility(View.VISIBLE);
                tv_group_end_at.setVisibility(View.GONE);
                StringUtils.setNotNullText(tv_order_status, "进行中");
            } else {
                showTitleBar("进行中");
                rl_order_state.setVisibility(View.GONE);
                tv_group_end_at.setVisibility(View.VISIBLE);
                StringUtils.setNotNullText(tv_order_status, "剩余拼团时间 23:23:23");
            }
            ll_delivery_time.setVisibility(View.GONE);
            ll_order_close_time.setVisibility(View.GONE);
            tv_delete_order.setVisibility(View.GONE);
            tv_btn_cancel.setVisibility(View.GONE);
            tv_btn_payment.setText("邀请好友");
            tv_jifeng.setText("到账积分：");
            tv_number_total_txt.setText("实付款 ");
            // Counts down to the group's group_end_at. When that field is empty, no timer starts
            // and the layout's text stays.
            if (!TextUtils.isEmpty(dataBean.getGroup_info().getGroup().getGroup_end_at())) {
                final long totalSeconds = MyDateUtils.getTimeMills(dataBean.getGroup_info().getGroup().getGroup_end_at()) - System.currentTimeMillis();
                if (totalSeconds > 0) {
                    myCountDownTimer = new MyCountDownTimer(totalSeconds, 1000, new MyCountDownTimer.Callback() {
                        @Override
                        public void onTick(long remainSeconds) {
                            if (remainSeconds > 0) {
                                // For 3,725,000 ms remaining, day is 0, hour 1, minute 2 and
                                // seconds 5.
                                long day = remainSeconds / (60 * 60 * 1000 * 24);
                                long hour = (remainSeconds % (60 * 60 * 1000 * 24)) / (60 * 60 * 1000);
                                long minute = remainSeconds % (1000 * 60 * 60) / (1000 * 60);
                                long seconds = remainSeconds % (1000 * 60) / 1000;
                                // Days are folded into hours, so 1 day and 2 hours shows as 26
                                // hours.
                                long totalHour = day * 24 + hour;

                                // Panic-buy orders write to the header countdown view. Other types
                                // write to tv_group_end_at, which only they make visible.
                                if (group_type == 2) {
                                    StringUtils.setNotNullText(tv_order_info_or_countdown, String.format("剩余拼团时间 %s小时%s分%s秒", MyDateUtils.fillZero(totalHour), MyDateUtils.fillZero(minute), MyDateUtils.fillZero(seconds)));
                                } else {
                                    StringUtils.setNotNullText(tv_group_end_at, String.format("剩余拼团时间 %s:%s:%s", MyDateUtils.fillZero(totalHour), MyDateUtils.fillZero(minute), MyDateUtils.fillZero(seconds)));
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Refetches when the group deadline passes so the new group result is
                            // displayed.
                            httpOrderDetail();
                        }
                    });
                    myCountDownTimer.start();
                } else {
                    // An already expired deadline shows zero time without starting a timer.
                    tv_group_end_at.setText("剩余拼团时间 00:00:00");
                }
            }
            setPanicTips(orderStatus);

        } else if (3 == orderStatus) {
            if (group_type == 2) {
                showTitleBar("抢购详情");
                rl_order_state.setVisibility(View.VISIBLE);
                StringUtils.setNotNullText(tv_order_status, "已抢中");
            } else {
                showTitleBar("拼团成功");
                rl_order_state.setVisibility(View.GONE);
            }
            ll_order_close_time.setVisibility(View.GONE);
            tv_delete_order.setVisibility(View.GONE);
            tv_btn_cancel.setVisibility(View.GONE);
            tv_btn_payment.setVisibility(View.GONE);
            tv_number_total_txt.setText("实付款 ");
            tv_jifeng.setText("到账积分：");
            setPanicTips(orderStatus);

        } else if (4 == orderStatus) {
            if (group_type == 2) {
                showTitleBar("抢购详情");
                rl_order_state.setVisibility(View.VISIBLE);
                StringUtils.setNotNullText(tv_order_status, "未抢中");
                ll_order_state_tuikuan.setBackgroundResource(R.drawable.pintuan_order_detail_panic_tuikuan_bg);
                iv_tuikuan_logo.setVisibility(View.GONE);
                tv_tuikuan_state.setTextColor(getResources().getColor(R.color.text_333333));
                tv_user_name_tuikuan.setTextColor(getResources().getColor(R.color.text_666666));
                tv_look_detail.setTextColor(getResources().getColor(R.color.text_666666));
                tv_btn_payment.setVisibility(View.GONE);
                AppUiUtils.setRightDrawable(tv_look_detail, R.mipmap.pintuan_arrow_gray_more);
            } else {
                showTitleBar("拼团失败");
                rl_order_state.setVisibility(View.GONE);
                ll_order_state_tuikuan.setBackgroundResource(R.drawable.pintuan_order_detail_tuikuan_bg);
                iv_tuikuan_logo.setVisibility(View.VISIBLE);
                tv_tuikuan_state.setTextColor(getResources().getColor(R.color.white));
                tv_user_name_tuikuan.setTextColor(getResources().getColor(R.color.white));
                tv_look_detail.setTextColor(getResources().getColor(R.color.white));
                AppUiUtils.setRightDrawable(tv_look_detail, R.mipmap.pintuan_main_item_right_jiantou);
                tv_btn_payment.setText("重新拼团");
            }
            /*从集合中拿到getSale_sn,去请求售后详情*/
            saleSn = dataBean.getOrder_goods().get(0).getSale_sn();
            tv_delete_order.setVisibility(View.VISIBLE);
            tv_close_txt.setText("失败时间：");
            ll_delivery_time.setVisibility(View.GONE);
            tv_btn_cancel.setVisibility(View.GONE);
            tv_jifeng.setText("预计赠送积分：");
            tv_number_total_txt.setText("实付款 ");
            // The close-time row is relabelled as failure time and filled with group_info end_at.
            tv_close_time.setText(dataBean.getGroup_info().getEnd_at());
            setPanicTips(orderStatus);

            /*根据getSale_sn()的值去判断 售后是否有没有退款*/
            if (TextUtils.isEmpty(saleSn) || "0".equals(saleSn)) {
                ll_order_state_tuikuan.setVisibility(View.GONE);
            } else {
                ll_order_state_tuikuan.setVisibility(View.VISIBLE);
                saleDetail(saleSn);
            }
        } else if (5 == orderStatus) {
            if (group_type == 2) {
                showTitleBar("抢购详情");
                StringUtils.setNotNullText(tv_order_status, "拼团失败");
                /*抢购团-拼团失败，跟拼团失败状态一样*/
                saleSn = dataBean.getOrder_goods().get(0).getSale_sn();
                rl_order_state.setVisibility(View.VISIBLE);
                ll_order_state_tuikuan.setBackgroundResource(R.drawable.pintuan_order_detail_panic_tuikuan_bg);
                iv_tuikuan_logo.setVisibility(View.GONE);
                tv_tuikuan_state.setTextColor(getResources().getColor(R.color.text_333333));
                tv_user_name_tuikuan.setTextColor(getResources().getColor(R.color.text_666666));
                tv_look_detail.setTextColor(getResources().getColor(R.color.text_666666));
                AppUiUtils.setRightDrawable(tv_look_detail, R.mipmap.pintuan_arrow_gray_more);
                tv_btn_payment.setVisibility(View.GONE);
                tv_close_txt.setText("失败时间：");
                tv_close_time.setText(dataBean.getGroup_info().getEnd_at());

                /*根据getSale_sn()的值去判断 售后是否有没有退款*/
                if (TextUtils.isEmpty(saleSn) || "0".equals(saleSn)) {
                    ll_order_state_tuikuan.setVisibility(View.GONE);
                } else {
                    ll_order_state_tuikuan.setVisibility(View.VISIBLE);
                    saleDetail(saleSn);
                }
            } else {
                showTitleBar("已关闭");
                StringUtils.setNotNullText(tv_order_status, "超时未支付已关闭");
                ll_order_pay_time.setVisibility(View.GONE);
                tv_order_info_or_countdown.setVisibility(View.INVISIBLE);
                tv_btn_payment.setText("重新拼团");
            }

            tv_delete_order.setVisibility(View.VISIBLE);
            ll_delivery_time.setVisibility(View.GONE);
            tv_btn_cancel.setVisibility(View.GONE);
            tv_jifeng.setText("预计赠送积分：");
            tv_number_total_txt.setText("实付款 ");
            setPanicTips(orderStatus);

        } else if (6 == orderStatus) {
            showTitleBar("抢购详情");
            StringUtils.setNotNullText(tv_order_status, "已关闭");
            tv_order_info_or_countdown.setVisibility(View.INVISIBLE);
            tv_btn_cancel.setVisibility(View.GONE);
            ll_order_pay_time.setVisibility(View.GONE);
            ll_delivery_time.setVisibility(View.GONE);
            tv_btn_cancel.setVisibility(View.GONE);
            tv_delete_order.setVisibility(View.VISIBLE);
            tv_btn_payment.setText("重新拼团");
            tv_jifeng.setText("预计赠送积分：");
            tv_number_total_txt.setText("应付款 ");
            setPanicTips(orderStatus);
        }
    }

    /**
     * 设置tips
     */
    private void setPanicTips(int status) {
        /*抢购团显示抢购提示*/
        if (group_type == 2) {
            // main_order must exist for panic-buy orders here. coin_amount is parsed with
            // Double.valueOf in each branch that shows it, so a non-numeric value throws
            // NumberFormatException.
            String panicorderReturnCredits = dataBean.getMain_order().getReturn_credits();
            String panicOrderCoinAmount = dataBean.getGroup_info().getCoin_amount();

            // The divider is hidden first and shown again only by the branches for statuses 3 to
            // 6.
            view_panic_order.setVisibility(View.GONE);
            // Statuses 1 and 2 keep the countdown line visible and add a tip with both possible
            // rewards.
            if (status == 1 || status == 2) {
                tv_panic_order_tips.setVisibility(View.VISIBLE);
                tv_panic_order_tips.setText(String.format("抢中预计获得积分%s，未抢中预计获得拼团红包%s", panicorderReturnCredits, StringUtils.formatBalance4(Double.valueOf(panicOrderCoinAmount))));
            } else if (status == 3) {
                // An order status below 40 shows the points as still expected after receipt. At 40
                // or above they are shown as already received.
                if (deliveryOrderStatus < 40) {
                    tv_panic_order_tips.setText(String.format("收货后预计获得积分%s", panicorderReturnCredits));
                } else {
                    tv_panic_order_tips.setText(String.format("已获得积分%s", panicorderReturnCredits));
                }
                tv_order_info_or_countdown.setVisibility(View.GONE);

                view_panic_order.setVisibility(View.VISIBLE);
                tv_panic_order_tips.setVisibility(View.VISIBLE);
            } else if (status == 4) {

                // Below 10, a quarter of coin_amount is promised, so a coin_amount of "8.00"
                // passes 2.0 to formatBalance4. At exactly 80 the full amount is shown as
                // received. Any other value shows the failure text. In the last two cases the
                // detail link is hidden.
                if (saleOrderStatus < 10) {
                    tv_panic_order_tips.setText(String.format("已抢中用户收货后，您预计获得拼团红包%s", StringUtils.formatBalance4(Double.valueOf(panicOrderCoinAmount) / 4)));
                } else if (saleOrderStatus == 80) {
                    tv_look_detail.setVisibility(View.GONE);
                    tv_panic_order_tips.setText(String.format("您已获得拼团红包%s", StringUtils.formatBalance4(Double.valueOf(panicOrderCoinAmount))));
                } else {
                    tv_look_detail.setVisibility(View.GONE);
                    tv_panic_order_tips.setText(String.format("已抢中用户订单产生售后，拼团红包%s赠送失败", StringUtils.formatBalance4(Double.valueOf(panicOrderCoinAmount))));
                }

                tv_order_info_or_countdown.setVisibility(View.GONE);

                view_panic_order.setVisibility(View.VISIBLE);
                tv_panic_order_tips.setVisibility(View.VISIBLE);
            } else if (status == 5) {
                tv_order_info_or_countdown.setVisibility(View.GONE);
                view_panic_order.setVisibility(View.VISIBLE);
                tv_panic_order_tips.setVisibility(View.VISIBLE);
                tv_panic_order_tips.setText(String.format("超时未拼成\n抢中预计获得积分%s，未抢中预计获得拼团红包%s", panicorderReturnCredits, StringUtils.formatBalance4(Double.valueOf(panicOrderCoinAmount))));

            } else if (status == 6) {
                tv_order_info_or_countdown.setVisibility(View.GONE);
                view_panic_order.setVisibility(View.VISIBLE);
                tv_panic_order_tips.setVisibility(View.VISIBLE);
                tv_panic_order_tips.setText(String.format("超时未支付订单关闭\n抢中预计获得积分%s，未抢中预计获得拼团红包%s", panicorderReturnCredits, StringUtils.formatBalance4(Double.valueOf(panicOrderCoinAmount))));
            }
        } else {
            view_panic_order.setVisibility(View.VISIBLE);
            tv_panic_order_tips.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_copy_order_number) {
            /*复制编号*/
            StringUtils.copySth(this, "拼团订单编号", tv_order_number.getText().toString().trim());
        } else if (id == R.id.tv_store_name) {
            /*跳转到店铺首页*/
            if (dataBean != null) {
                // Opens the shop home page with the shop id, name and is_self flag. Nothing
                // happens before the order has loaded.
                MyRouterUtils.goToShopHome(this, String.valueOf(dataBean.getShop_id()), dataBean.getShop_name(), String.valueOf(dataBean.getIs_self()));
            }
        } else if (id == R.id.tv_btn_one) {
            /*联系商家*/
            contractService(dataBean);
        } else if (id == R.id.tv_btn_cancel) {
            /*取消订单*/
            CommonTipsDialog.show(activity)
                    .setLeftButtonText("暂不取消")
                    .setRightButtonText("确认")
                    .setDialogContent("是否确认取消当前订单?")
                    .setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // Cancelling uses the ordersn from the Intent. Success reloads the
                            // page rather than closing it.
                            cancelOrder(ordersn);
                        }
                    });
        } else if (id == R.id.tv_delete_order) {
            //删除订单
            CommonTipsDialog.show(activity)
                    .setLeftButtonText("暂不删除")
                    .setRightButtonText("确认")
                    .setDialogContent("是否确认删除当前订单?")
                    .setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // Deleting uses the group_info id, not ordersn.
                            deleteOrder(String.valueOf(dataBean.getGroup_info().getId()));
                        }
                    });
        } else if (id == R.id.ll_order_state_tuikuan) {
            // The refund detail screen receives the sale number and the group's size, type and
            // order status.
            Bundle bundle = new Bundle();
            bundle.putString("sale_sn", dataBean.getOrder_goods().get(0).getSale_sn());
            bundle.putInt("group_num", dataBean.getGroup_info().getGroup().getGroup_num());
            bundle.putInt("group_type", dataBean.getGroup_info().getGroup().getGroup_type());
            bundle.putInt("order_status", dataBean.getGroup_info().getOrder_status());
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/tuikuan/detail", bundle);
        } else if (id == R.id.ll_store_name) {
            // Same destination as tv_store_name, but passes an empty string in place of is_self.
            MyRouterUtils.goToShopHome(activity, dataBean.getShop_id().toString(), dataBean.getShop_name(), "");
        } else if (id == R.id.rl_goods_item) {
            // Opens goods detail by the group's goods_id, with the same "5" argument the bottom
            // button uses for its fallback.
            MyRouterUtils.openGoodsDetail(activity, "5", String.valueOf(dataBean.getGroup_info().getGroup().getGoods_id()));
        } else if (id == R.id.tv_btn_payment) {
            /*右下角的button*/
            /*等待支付跳转到收银台*/
            if (orderStatus == 1) {
                if (dataBean != null) {
                    MyRouterUtils.goToConfirmPay(activity, ordersn, "onorder_pintuan", String.valueOf(dataBean.getGoods_type()), 0, dataBean.getActual_amount(), dataBean.getDeduct_credit1(), dataBean.getOrdersn(), dataBean.getOrder_amount());
                }
                /*拼团进行中，跳转到邀请好友页*/
            } else if (orderStatus == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("ordersn", ordersn);
                UIRouterUtils.openRouterUri(activity, "xblife://pintuan/invite/friends", bundle);
                /*未抢中的抢购团重新拼团，其余跳转到商品详情*/
            } else if (orderStatus == 4 || orderStatus == 5 || orderStatus == 6) {
                // Only a panic-buy order in status 4 joins again in place. Every other status from
                // 4 to 6 opens the goods detail.
                if (4 == orderStatus && group_type == 2) {
                    rePintuan(String.valueOf(dataBean.getOrder_goods().get(0).getOrder_id()));
                } else {
                    MyRouterUtils.openGoodsDetail(activity, "5", String.valueOf(dataBean.getGroup_info().getGroup().getGoods_id()));
                }
            }
        }
    }

    /**
     * 联系商家
     */
    private void contractService(PinTuanOrderDetailBean.DataBean itemDetailBean) {
        // Opens the shop chat with the first goods entry attached as a goods card and an order
        // message. A null order, or a null first entry, shows a toast instead.
        if (itemDetailBean == null) {
            activity.showToast("跳转客服失败");
            return;
        }
        if (itemDetailBean.getOrder_goods().get(0) == null) {
            activity.showToast("跳转客服失败");
            return;
        }

        /*自定义聊天页面*/
        PinTuanOrderDetailBean.DataBean.OrderGoodsBean orderGoodsBean = itemDetailBean.getOrder_goods().get(0);
        // The card's price is order_amount, and the goods image is used both as the avatar and as
        // the shop logo.
        RcloudStoreGoodsBean storeGoodsBean = new RcloudStoreGoodsBean();
        storeGoodsBean.setGoods_id(String.valueOf(orderGoodsBean.getGoods_id()));
        storeGoodsBean.setTitle(orderGoodsBean.getGoods_name());
        storeGoodsBean.setAvatar(orderGoodsBean.getSku_image());
        storeGoodsBean.setPrice(itemDetailBean.getOrder_amount());
        storeGoodsBean.setShop_id(String.valueOf(itemDetailBean.getShop_id()));
        storeGoodsBean.setShop_name(itemDetailBean.getShop_name());
        storeGoodsBean.setShop_logo(orderGoodsBean.getSku_image());

        // The message body carries the order number, order time, shop id, goods image, status text
        // and the first goods entry's order id, tagged with order type "onorder".
        RyMessageBodyBean ryMessageBodyBean = new RyMessageBodyBean();
        ryMessageBodyBean.setOrderNum(itemDetailBean.getOrdersn());//订单号
        ryMessageBodyBean.setFlagValue("2");//聊天消息页面标识
        ryMessageBodyBean.setProductId("");
        ryMessageBodyBean.setTime(itemDetailBean.getCreated_at());//下单时间
        ryMessageBodyBean.setStoreId(String.valueOf(itemDetailBean.getShop_id()));//店铺ID
        ryMessageBodyBean.setGoodsImageUrl(orderGoodsBean.getSku_image());//商品图片
        ryMessageBodyBean.setMsgType(0);
        ryMessageBodyBean.setStatusStr(TextUtils.isEmpty(String.valueOf(itemDetailBean.getStatus())) ? "未知" : StringStateUtils.getOrderStatus(itemDetailBean.getStatus()));
        ryMessageBodyBean.setOrderIdStr(String.valueOf(orderGoodsBean.getOrder_id()));
        ryMessageBodyBean.setOrderType("onorder");

        IMIntegrateUtils.routeOnlineM2bPreConversation(activity, String.valueOf(itemDetailBean.getShop_id()), storeGoodsBean, ryMessageBodyBean, false);
    }

    /**
     * 删除订单
     */
    private void deleteOrder(String group_order_id) {
        // Deletion is keyed by the group order id from group_info, not by ordersn. On success the
        // page closes. On error the message is shown.
        Map<String, String> params = new HashMap<>();
        params.put("group_order_id", StringUtils.notNullStr(group_order_id));
        BuyingDeleteOrderApi buyingDeleteOrderApi = new BuyingDeleteOrderApi(params);
        HttpUtils.doHttp(activity, buyingDeleteOrderApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                activity.showToast("删除订单成功");
                finish();
            }

            @Override
            public void onError(ApiException e) {
                activity.showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * 售后信息
     */
    private void saleDetail(String sale_sn) {
        // Requests the after-sale record for sale_sn and updates the refund box in place.
        Map<String, String> params = new HashMap<>();
        params.put("sale_sn", StringUtils.notNullStr(sale_sn));
        SaleDetailApi saleDetailApi = new SaleDetailApi(params);
        HttpUtils.doHttp(activity, saleDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // This local dataBean is the after-sale record. It shadows the order field of the
                // same name inside this callback.
                SaleDetailBean.DataBean dataBean = commonBean.getDataAsBean(SaleDetailBean.DataBean.class);
                // Statuses 70 and 60 show the pending refund text, and 80 shows success with the
                // payment date. Any other status leaves the layout's text.
                if (dataBean.getStatus() == 70 || dataBean.getStatus() == 60) {
                    tv_tuikuan_state.setText("待退款/退款中");
                    tv_user_name_tuikuan.setText("订单金额将在3个工作日内退回！");
                    iv_tuikuan_logo.setImageResource(R.mipmap.pintuan_order_detail_tuikuan_icon);
                } else if (dataBean.getStatus() == 80) {
                    tv_tuikuan_state.setText("退款成功");
                    tv_user_name_tuikuan.setText(dataBean.getPayment_date());
                    iv_tuikuan_logo.setImageResource(R.mipmap.pintuan_order_detail_tuikuan_icon1);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String ordersn) {
        // Posts ordersn to the cancel API. Success shows a toast and reloads the order, and
        // failure shows the server message.
        Map<String, Object> params = new HashMap<>();
        params.put("ordersn", StringUtils.notNullStr(ordersn));
        CancelOrderApi cancelOrderApi = new CancelOrderApi(params);
        HttpUtils.doHttp(PinTuanOrderDetailActivity.this, cancelOrderApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                activity.showToast("取消成功");
                // Reloading redraws the page for the new status and stops any pending-payment
                // countdown.
                httpOrderDetail();
            }

            @Override
            public void onError(ApiException e) {
                activity.showToast(e.getDisplayMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so a tick or finish callback cannot update views or start a refetch
        // after the activity is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }
}
