/*
 * Shows the detail screen for one order, either a goods order or a recharge or offline scan-pay
 * order, from the buyer's side or the store's side. onCreate reads the order id, the order kind,
 * the side and an auto-open flag from the launching intent. onResume fetches the detail on every
 * resume, from order/detail for goods and from order/detail/other-order otherwise, and the
 * callback fills the bound views and sets the bottom buttons by order status. Those buttons open
 * the payment, logistics, comment or chat screens, or call confirmOrder, which asks for
 * confirmation before doOrder posts a cancel, complete or delete request, broadcasts list
 * refreshes and closes the screen. isFirstVisible decides whether a fetch shows a loading
 * indicator, and remark and isShowPop carry state from a fetch to later clicks.
 */
package com.garbezo.xiaoba.life.activity.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Size;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.pay.OrderPayActivity;
import com.garbezo.xiaoba.life.adapter.order.MyOrderAdapter;
import com.garbezo.xiaoba.life.adapter.order.OrderDetailAdapter;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.fragment.MyOrderFragment;
import com.garbezo.xiaoba.life.response.order.GoodsOrderDetailResponse;
import com.garbezo.xiaoba.life.response.order.RechargeOrderDetailResponse;
import com.garbezo.xiaoba.life.rongyun.RyMessageBodyBean;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.HtmlUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.RYChatUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the copy and edit-logistics ids are routed through onClick here. The status-dependent
 * buttons instead get new anonymous listeners on each successful fetch, and these replace the
 * listeners from the previous fetch.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.top_bar_title)
    TextView tvTitle;

    @Bind(R.id.rl_address_container)
    View vAddressContainer;

    @Bind(R.id.ll_contact_container)
    View vContactContainer;

    @Bind(R.id.v_contact_divider)
    View vContactDivider;

    @Bind(R.id.iv_dressed_icon)
    ImageView ivDressedIcon;            // 店铺入驻的图标

    @Bind(R.id.tv_order_state_detail)
    TextView tvOrderStateDetail;        // 订单状态

    @Bind(R.id.tv_phone)
    TextView tvPhone;                   // 电话

    @Bind(R.id.tv_address)
    TextView tvAddress;                 // 地址

    @Bind(R.id.tv_name)
    TextView tvName;                    // 收货人

    @Bind(R.id.tv_store_name)
    TextView tvStoreName;               // 店铺名

    @Bind(R.id.order_item_goods_list)
    RecyclerView orderItemGoodsList;    // 商品列表

    @Bind(R.id.all_price)
    TextView allPrice;                  // 商品总金额

    @Bind(R.id.all_weibi)
    TextView allWeibi;                  // 微币抵扣

    @Bind(R.id.all_youhui)
    TextView allYouhui;                 // 优惠

    @Bind(R.id.tv_yunfei_price)
    TextView tvYunfeiPrice;             // 运费

    @Bind(R.id.tv_numberorder_list)
    TextView tvNumberorderList;         // 订单号

    @Bind(R.id.back_coin)
    TextView backCoin;                  // 返积分

    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;               // 下单时间

    /**
     * tvDaifu, tvCancel and tvPay are the three reusable bottom buttons. Both fetch callbacks
     * reassign their text, visibility and listener per status, so one view can mean delete, view
     * logistics or modify logistics depending on the last render.
     */
    @Bind(R.id.tv_daifu)
    TextView tvDaifu;

    @Bind(R.id.tv_cancel)
    TextView tvCancel;

    @Bind(R.id.tv_pay)
    TextView tvPay;

    @Bind(R.id.real_pay_hint)
    TextView realPayHint;

    @Bind(R.id.real_pay)
    TextView realPay;                   // 实付金额

    @Bind(R.id.activity_affirm_order)
    View activityAffirmOrder;

    @Bind(R.id.chat_with_seller)
    View chatWithSeller;                // 与卖家沟通

    @Bind(R.id.call_store)
    View callLayout;                    // 电话

    @Bind(R.id.btn_edit_Logistics_info)
    TextView btnEditLogisticsInfo;      // 填写物流信息

    @Bind(R.id.tv_imusername)
    TextView tvImusername;

    /**
     * Action codes passed from the status buttons to confirmOrder and doOrder, which use them to
     * pick the endpoint, the prompt and the success toast. Any other value gets a generic prompt
     * and toast.
     */
    public static int DELETE_ORDER = 0;
    public static int CANCEL_ORDER = 1;
    public static int COMPLETE_ORDER = 2;


    /**
     * Extra keys read in onCreate; callers launching this screen put their values under these
     * names. The pop-up flag is read under the literal key isShowPop instead.
     */
    public static String ORDER_IS_GOODS = "order_is_goods";
    public static String ORDER_ID = "order_id";
    public static String PAGE_TYPE = "page_type";

    /**
     * Decides which detail endpoint onResume calls. It stays true when the launching intent leaves
     * out ORDER_IS_GOODS.
     */
    private boolean isGoodsOrder = true;
    private String order_id = "";
    /**
     * Remark from the last goods fetch, handed to the logistics editor. It stays empty until a
     * goods fetch succeeds, and the recharge path never sets it.
     */
    private String remark = "";
    /**
     * MyOrderFragment.ORDER_PERSON gives the buyer's buttons and contact bar, and ORDER_STORE
     * gives the store's. The default applies when the extra is absent.
     */
    private int page_type = MyOrderFragment.ORDER_PERSON;
    /**
     * True only from onCreate until the first onPause. Only the fetch made on first display
     * therefore shows a loading indicator; later fetches on resume or after the logistics editor
     * post silently.
     */
    private boolean isFirstVisible = false;
    /**
     * It is set to no after its single use, so the fetch repeated on every onResume does not open
     * the logistics editor again.
     */
    private String isShowPop;//是否显示弹框  yes:显示 no:不显示

    @Bind(R.id.controling_layout)
    View controling_layout;

    @Bind(R.id.rl_sendtime_container)
    View sendtimeContainer;

    @Bind(R.id.tv_sendtime_content)
    TextView tvSendtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the first onResume so that fetch uses the loading variant of the request.
        isFirstVisible = true;
        setContentView(R.layout.activity_order_detail);
        // Binding must come after setContentView so that the ids resolve against this layout.
        ButterKnife.bind(this);
        isGoodsOrder = getIntent().getBooleanExtra(ORDER_IS_GOODS, true);
        // getStringExtra returns null when the extra is absent, which replaces the empty default
        // of the field.
        order_id = getIntent().getStringExtra(ORDER_ID);
        page_type = getIntent().getIntExtra(OrderDetailActivity.PAGE_TYPE,MyOrderFragment.ORDER_PERSON);
        isShowPop = getIntent().getStringExtra("isShowPop");
        tvTitle.setText("订单详情");
    }

    @Override
    protected void onResume() {
        // Because the fetch runs on every resume rather than once in onCreate, coming back from
        // the payment, comment, logistics or chat screens reloads the order and redraws its status
        // and buttons.
        super.onResume();
        if (isGoodsOrder) {
            getOrderDetailForGoods();
        } else {
            getOrderDetailForRecharge();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here so that later fetches, including the one from onActivityResult and the next
        // onResume, skip the loading indicator.
        isFirstVisible = false;
    }


    @OnClick({R.id.tv_order_sn_copy,R.id.btn_edit_Logistics_info})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_sn_copy:
                // Copies the displayed order number rather than a bean field. The fetch writes
                // 订单编号: followed by a space and the number, the replace removes the prefix and
                // trim removes the space, so 订单编号: A123 becomes A123. If no order number was ever
                // set, the layout's own text is copied.
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("content", tvNumberorderList.getText().toString().replace("订单编号:", "").trim()));
                    ToastUtils.showToast("复制成功");
                }
                break;
            case R.id.btn_edit_Logistics_info:  //填写物流信息
                // Opens the logistics editor with request code 66. onActivityResult reloads the
                // goods detail when the editor returns result code 67. remark holds whatever the
                // last goods fetch stored.
                Intent intent  = new Intent(this , EditLogisticsInfoActivity.class);
                intent.putExtra("orderId" , order_id);
                intent.putExtra("remark" , remark);
                intent.putExtra("tag","from_order_detail");
                startActivityForResult(intent,66);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without a data intent are ignored even when the result code is 67, so the editor
        // has to return an intent for the refresh to run.
        if (null != data) {
            switch (requestCode) {
                // 66 is the request sent from onClick, and 77 is the request from the store's
                // modify-logistics button in status 2; both share the same refresh.
                case 66:
                case 77:
                    if (resultCode == 67) { //编辑物流信息后返回刷新界面
                        // Always reloads from the goods endpoint, whatever isGoodsOrder holds.
                        getOrderDetailForGoods();
                    }
                    break;
            }
        }
    }

    /**
     * Posts orderid to order/detail. The callback parses the reply with Gson into
     * GoodsOrderDetailResponse and then writes every section of the screen, including new
     * listeners on all bottom buttons.
     */
    private void getOrderDetailForGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", order_id);
        VolleyUtils.Callback callback = new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {

                // Converts the org.json object back to text so Gson can map it onto the response
                // bean. The next lines read data, order, store and goods from it, and getOrder is
                // called on the result of getData with no check.
                String response = jsonObject.toString();
                Gson gson = new Gson();
                final GoodsOrderDetailResponse orderDetailResponse =
                        gson.fromJson(response, GoodsOrderDetailResponse.class);
                final GoodsOrderDetailResponse.DataBean.OrderBean orderBean =
                        orderDetailResponse.getData().getOrder();
                final GoodsOrderDetailResponse.DataBean.StoreBean storeBean =
                        orderDetailResponse.getData().getStore();
                final ArrayList<GoodsOrderDetailResponse.DataBean.GoodsBeanX> goodsBeanXes =
                        orderDetailResponse.getData().getGoods();

                // A null status becomes empty so the string switch below does not throw. An empty
                // status then matches no case.
                String status = orderBean.getStatus();         //”待付款”’待发货’‘待收货’‘交易成功’‘交易关闭’ ’已付款
                if (status == null) {
                    status = "";
                }


                // Goods orders show the shipping address block, while the recharge path hides it.
                vAddressContainer.setVisibility(View.VISIBLE);

                // 个人订单显示联系栏，商家订单隐藏
                if (page_type == MyOrderFragment.ORDER_PERSON) {
                    // Only the buyer side offers the chat and call bar; the store side hides it
                    // along with its divider.
                    vContactDivider.setVisibility(View.VISIBLE);
                    vContactContainer.setVisibility(View.VISIBLE);
                } else {
                    vContactDivider.setVisibility(View.GONE);
                    vContactContainer.setVisibility(View.GONE);
                }
                if (null != storeBean) {
                    tvStoreName.setText(storeBean.getStorename());
                }
                // Stored in the field so the logistics editor opened later from onClick gets it;
                // the status 2 store button also passes it.
                remark = orderBean.getRemark();  //备注信息
                // An empty price shows as 0.00, and any other price is passed through
                // formatBalanceKeep2. This value is both the paid amount on screen and the price
                // sent to the pay screen in status 0.
                String price = orderBean.getPrice();
                if (TextUtils.isEmpty(price)) {
                    price = "0.00";
                } else {
                    price = StringUtils.formatBalanceKeep2(price);
                }

                // 商家端仅在待收货、交易成功时显示控制栏
                if (page_type == MyOrderFragment.ORDER_STORE) {
                    // The control bar holding the bottom buttons is set before the status switch.
                    // On the store side it shows only in status 2 or 3. On the buyer side it hides
                    // only in status 1, so a buyer's closed order (status -1) keeps it visible.
                    if ("2".equals(status) || "3".equals(status)) {
                        controling_layout.setVisibility(View.VISIBLE);
                    } else {
                        controling_layout.setVisibility(View.GONE);
                    }
                }else {
                    // 个人端在已付款（待发货）时不显示控制栏
                    if ("1".equals(status)) {
                        controling_layout.setVisibility(View.GONE);
                    } else {
                        controling_layout.setVisibility(View.VISIBLE);
                    }

                }


                // Each case sets the status title and color, chooses which of tvDaifu, tvCancel
                // and tvPay are shown, and installs new listeners. Going by the inline comments,
                // the cases are -1 closed, 0 unpaid, 1 paid, 2 shipped and 3 completed.
                switch (status) {

                    // Closed orders show only tvDaifu, relabeled as delete, and a tap goes through
                    // confirmOrder with DELETE_ORDER.
                    case "-1":  //关闭交易中
                        tvOrderStateDetail.setText("交易关闭");
                        tvOrderStateDetail.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                        realPayHint.setText("需付款");
                        tvDaifu.setText("删除订单");
                        tvDaifu.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvDaifu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmOrder(order_id, DELETE_ORDER);//删除订单
                            }
                        });
                        break;

                    case "0":  //待付款
                        btnEditLogisticsInfo.setVisibility(View.GONE);
                        tvOrderStateDetail.setText("待付款");
                        tvOrderStateDetail.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
                        realPayHint.setText("需付款");
                        tvCancel.setText("取消订单");
                        tvPay.setText("立即支付");
                        tvDaifu.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.VISIBLE);
                        // Copies the formatted price into an effectively final local so the pay
                        // listener can capture it. The pay screen receives the bean's id, whereas
                        // cancel uses order_id from the intent.
                        final String finalPrice = price;
                        tvPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, OrderPayActivity.class);
                                intent.putExtra("orderid", orderBean.getId());
                                intent.putExtra("price", finalPrice);
                                startActivity(intent);
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmOrder(order_id, CANCEL_ORDER);//取消订单
                            }
                        });
                        break;

                    // The status 1 title depends on the side: stores see 已付款 and buyers see 待发货.
                    case "1":   //已付款 - 待发货
                        if (page_type == MyOrderFragment.ORDER_STORE) {
                            tvOrderStateDetail.setText("已付款");
                        }else {
                            tvOrderStateDetail.setText("待发货");
                        }

                        tvOrderStateDetail.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
                        tvDaifu.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        //  待发货：商家可填写物流信息
                        if(page_type == MyOrderFragment.ORDER_STORE){
                            // At this status only the store side can open the logistics editor.
                            btnEditLogisticsInfo.setVisibility(View.VISIBLE);

                            //isShowPop 为 yes 时直接打开填写物流信息页面，只打开一次
                            if("yes".equals(isShowPop)){
                                // performClick goes through onClick and starts the editor with
                                // request 66. Setting isShowPop to no right afterwards keeps the
                                // next onResume fetch from opening the editor a second time.
                                btnEditLogisticsInfo.performClick();
                                isShowPop = "no";
                            }
                        }else {
                            btnEditLogisticsInfo.setVisibility(View.GONE);

                            if (!"2".equals(orderBean.getOrdertype())) {
                                // On the buyer side, for orders whose ordertype is not 2, the
                                // control bar and pay button are handed to
                                // MyOrderAdapter.checkCuiFaHuo along with the creation time and
                                // id. Both views were hidden earlier in this pass.
                                MyOrderAdapter.checkCuiFaHuo(controling_layout, tvPay, orderBean.getCreatetime(), orderBean.getId());
                            }
                        }

                        break;

                    case "2":   //已发货 - 待收货
                        // The auto-confirm deadline is the send time plus 1296000000 ms, which is
                        // 15 days at 86400000 ms per day.
                        long receiveTimes = DateTimeUtils.parseStamp(orderBean.getSendtime()) + 1296000000L; //发货15天后自动确认收货
                        long diff = receiveTimes - System.currentTimeMillis();
                        if (diff > 0) {
                            sendtimeContainer.setVisibility(View.VISIBLE);
                            // The remaining time is split into whole days and whole leftover
                            // hours, and minutes are dropped. For example, a diff of 90000000 ms
                            // gives 1 day with 3600000 ms left, which is 1 hour, so the text reads
                            // 还剩1天1小时自动确认收货. A deadline that has already passed hides the
                            // countdown row.
                            long days =  diff / 86400000L;
                            long mics = diff % 86400000L;
                            long hours = mics / 3600000L;
                            tvSendtime.setText(String.format("还剩%s天%s小时自动确认收货",days,hours));
                        }else {
                            sendtimeContainer.setVisibility(View.GONE);
                        }

                        btnEditLogisticsInfo.setVisibility(View.GONE);
                        tvOrderStateDetail.setText("待收货");
                        tvOrderStateDetail.setTextColor(UIUtils.getColor(R.color.TextColorOrange));

                        // When shipped, tvCancel means view logistics and tvPay means confirm
                        // receipt. The store side hides confirm receipt and instead shows tvDaifu
                        // labeled as modify logistics.
                        tvCancel.setText("查看物流");
                        tvPay.setText("确认收货");
                        if (page_type == MyOrderFragment.ORDER_STORE) {
                            tvDaifu.setVisibility(View.VISIBLE);
                            tvPay.setVisibility(View.GONE);
                            tvCancel.setVisibility(View.VISIBLE);
                            tvDaifu.setText("修改物流");
                        } else {
                            tvDaifu.setVisibility(View.VISIBLE);
                            tvPay.setVisibility(View.VISIBLE);
                            tvDaifu.setVisibility(View.GONE);
                            if (isGoodsOrder) {
                                tvCancel.setVisibility(View.VISIBLE);
                            } else {
                                tvCancel.setVisibility(View.GONE);
                            }
                        }
                        // Opens the editor filled in with the current express company, number and
                        // code under request 77, which onActivityResult handles the same way as
                        // 66.
                        tvDaifu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent  = new Intent(activity , EditLogisticsInfoActivity.class);
                                intent.putExtra("orderId" , orderBean.getId());
                                intent.putExtra("remark" , remark);
                                intent.putExtra("expressCompany" , orderBean.getExpresscom());
                                intent.putExtra("expressNumber" ,orderBean.getExpresssn());
                                intent.putExtra("expressCode",orderBean.getExpress());
                                startActivityForResult(intent,77);
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showExpress(orderBean, goodsBeanXes);
                            }
                        });
                        tvPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Confirm receipt is blocked only while some item has an
                                // after-sale status from 0 to 5. For example, items with statuses
                                // -1 and 3 give {true, true} and show the alert, while items with
                                // statuses -1 and -2 give {true, false} and go on to confirmOrder.
                                boolean[] booleen = obtainRefundFinishState(goodsBeanXes);
                                LogUtils.d("hasRefund=" + booleen[0] + ",refundNotFinish=" + booleen[1]);
                                //booleen[0]是否存在退款;booleen[1]是否有未结束的售后。没有售后，才可以确认收货
                                if (booleen[0] && booleen[1]) {
                                    DialogUtils.showAlert(activity, "您好，您的订单中有售后商品，请确认售后已结束再操作确认收货。");
                                } else {
                                    confirmOrder(order_id, COMPLETE_ORDER);//确认收货
                                }
                            }
                        });

                        break;
                    case "3":   // 已成交

                        btnEditLogisticsInfo.setVisibility(View.GONE);
                        tvOrderStateDetail.setText("交易成功");
                        tvOrderStateDetail.setTextColor(UIUtils.getColor(R.color.TextColorRed));

                        tvDaifu.setText("查看物流");
                        tvPay.setText("立即评价");
                        tvCancel.setText("删除订单");

                        tvCancel.setVisibility(View.GONE);
                        tvDaifu.setVisibility(View.VISIBLE);
                        // The store side sees neither comment nor delete, only view logistics.
                        // Buyers see the comment button only for goods orders whose iscomment is
                        // 0; otherwise tvCancel appears in its place offering delete.
                        if (page_type == MyOrderFragment.ORDER_STORE) {
                            tvPay.setVisibility(View.GONE);
                        } else {
                            if (isGoodsOrder && "0".equals(orderBean.getIscomment())) {
                                tvPay.setVisibility(View.VISIBLE);
                                tvCancel.setVisibility(View.GONE);
                            } else {
                                tvPay.setVisibility(View.GONE);
                                tvCancel.setVisibility(View.VISIBLE);
                            }
                        }

                        // Delete applies the same after-sale check as confirm receipt, with its
                        // own message.
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //判断商品，是否有退款
                                boolean[] booleen = obtainRefundFinishState(goodsBeanXes);
                                LogUtils.d("hasRefund=" + booleen[0] + ",refundNotFinish=" + booleen[1]);
                                //booleen[0]是否存在退款;booleen[1]是否有未结束的售后。售后结束后才可以删除
                                if (booleen[0] && booleen[1]) {
                                    DialogUtils.showAlert(activity, "您好，您的订单中有售后商品，请等待售后结束后再删除。");
                                } else {
                                    confirmOrder(order_id, DELETE_ORDER);//删除订单
                                }
                            }
                        });

                        tvDaifu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showExpress(orderBean, goodsBeanXes);
                            }
                        });

                        tvPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commentOrder(goodsBeanXes, orderBean);
                            }
                        });

                        break;
                    // An unmatched status, including an empty one, changes no button, so the
                    // buttons keep their layout state or whatever an earlier fetch set.
                    default:
                        break;
                }

                // The summary amounts below are written after the switch, for every status.
                allPrice.setText(String.format("¥ %s", StringUtils.formatBalanceKeep2(orderBean.getGoodsprice())));

                // fromHtml renders the credit amount inside a red font tag within the sentence.
                backCoin.setText(HtmlUtils.fromHtml(String.format("返积分<font color='#FF0000'>%s</font>点",
                        StringUtils.formatBalanceKeep2(orderBean.getReturncredit1()))));

                realPay.setText(price);

                // A null order number leaves the earlier text in place, and the copy button then
                // reads that text.
                if (orderBean.getOrdersn() != null) {
                    tvNumberorderList.setText(String.format("订单编号: %s", orderBean.getOrdersn()));
                }
                tvOrderTime.setText(String.format("创建时间: %s", DateTimeUtils.stampToDate(orderBean.getCreatetime())));

                // cut, postage and the deductcredit2 amount each show -¥ 0.00 when empty.
                // Otherwise the formatted amount is shown, with a minus sign for cut and the
                // deduction but not for postage.
                String cut = orderBean.getCut();
                if (TextUtils.isEmpty(cut)) {
                    allYouhui.setText("-¥ 0.00");
                } else {
                    cut = StringUtils.formatBalanceKeep2(cut);
                    allYouhui.setText(String.format("-¥ %s", cut));
                }

                String postage = orderBean.getPostage();
                if (TextUtils.isEmpty(postage)) {
                    tvYunfeiPrice.setText("-¥ 0.00");
                } else {
                    postage = StringUtils.formatBalanceKeep2(postage);
                    tvYunfeiPrice.setText(String.format("¥ %s", postage));
                }

                String weibi = orderBean.getDeductcredit2();
                if (TextUtils.isEmpty(weibi)) {
                    allWeibi.setText("-¥ 0.00");
                } else {
                    weibi = StringUtils.formatBalanceKeep2(weibi);
                    allWeibi.setText(String.format("-¥ %s", weibi));
                }

                // Chat needs at least one goods item, because the first item supplies the goods id
                // for RYChatUtils.launchChat and the name and image shown in the message card.
                chatWithSeller.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsBeanXes == null || goodsBeanXes.size() == 0) {
                            ToastUtils.showToast("获取客服账号失败");
                            return;
                        }

                        RyMessageBodyBean messageBodyBean = new RyMessageBodyBean();
                        messageBodyBean.setMsgType(0);
                        messageBodyBean.setFlagValue("2");
                        messageBodyBean.setOrderNum(orderBean.getOrdersn());
                        messageBodyBean.setOrderIdStr(order_id);
                        // The status text is read from the title view at tap time, so it carries
                        // whatever label the switch set.
                        messageBodyBean.setStatusStr(tvOrderStateDetail.getText().toString().trim());
                        GoodsOrderDetailResponse.DataBean.GoodsBeanX.GoodsBean goodsBean = goodsBeanXes.get(0).getGoods();
                        if (goodsBean != null) {
                            messageBodyBean.setGoodsName(goodsBean.getTitle());
                            messageBodyBean.setGoodsImageUrl(goodsBeanXes.get(0).getThumb());
                        }

                        String mPrice = orderBean.getPrice();
                        String mWeibi = orderBean.getDeductcredit2();
                        if (TextUtils.isEmpty(mWeibi)) {
                            mWeibi = "0.00";
                        } else {
                            mWeibi = StringUtils.formatBalanceKeep2(mWeibi);
                        }
                        if (TextUtils.isEmpty(mPrice)) {
                            mPrice = "0.00";
                        } else {
                            mPrice = StringUtils.formatBalanceKeep2(mPrice);
                        }
                        // The card price adds the deduction back onto the paid price. For example,
                        // deductcredit2 of 5 and price of 20 are formatted, parsed and summed to
                        // 25.0, and the sum is then passed through formatBalanceKeep2 again.
                        String realPay = String.valueOf(Double.parseDouble(mWeibi) + Double.parseDouble(mPrice));
                        messageBodyBean.setPrice(StringUtils.formatBalanceKeep2(realPay));
                        messageBodyBean.setTime(orderBean.getCreatetime());

                        RYChatUtils.launchChat(activity, goodsBeanXes.get(0).getGoodsid(), messageBodyBean);
                    }
                });
                callLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialer opens only when store data and a phone number were returned;
                        // otherwise a toast says no number is provided.
                        if (storeBean == null || TextUtils.isEmpty(storeBean.getPhone())) {
                            ToastUtils.showToast("商家没有提供电话号码");
                            return;
                        }
                        DialogUtils.callPhone(activity, storeBean.getPhone());
                    }
                });
                // Name and phone are set only when they are non-null. The address line joins
                // province, city, area and street with no separators.
                GoodsOrderDetailResponse.DataBean.OrderBean.AddressBean addressBean = orderBean.getAddress();
                if (addressBean != null) {
                    if (addressBean.getRealname() != null) {
                        tvName.setText(addressBean.getRealname());
                    }
                    if (addressBean.getMobile() != null) {
                        tvPhone.setText(addressBean.getMobile());
                    }
                    tvAddress.setText(String.format("收货地址: %s%s%s%s",
                            addressBean.getProvince(), addressBean.getCity(), addressBean.getArea(), addressBean.getAddress()));
                }


                orderItemGoodsList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                orderItemGoodsList.setNestedScrollingEnabled(false);
                // isSelf is true when is_self_support is 1 or storeid is 1. The adapter receives
                // it together with the side, the status, the order kind and refund_powers.
                boolean isSelf = "1".equals(orderBean.getIs_self_support()) || "1".equals(orderBean.getStoreid());
                orderItemGoodsList.setAdapter(new OrderDetailAdapter(page_type, goodsBeanXes, orderBean.getId(), status, isGoodsOrder, orderBean.getRefund_powers(), isSelf));

            }

        };
        // The request is the same in both branches. Only the first display after onCreate shows
        // loading; later reloads post quietly.
        if (isFirstVisible) {
            VolleyUtils.with(this).postShowLoading("order/detail", map, callback);
        } else {
            VolleyUtils.post("order/detail", map, callback);
        }
    }

    /**
     * 显示物流信息
     *
     * @param orderBean 订单
     * @param goodsBeanXes 商品列表
     */
    private void showExpress(GoodsOrderDetailResponse.DataBean.OrderBean orderBean, ArrayList<GoodsOrderDetailResponse.DataBean.GoodsBeanX> goodsBeanXes) {
        //没有物流信息
        String expresssn = orderBean.getExpresssn();
        // Without an express number nothing is opened and a toast is shown. Otherwise
        // ExpressActivity receives the number, an optional thumbnail and the company.
        if (TextUtils.isEmpty(expresssn)) {
            ToastUtils.showToast(context, "暂无物流信息");
        } else {
            // 显示物流信息的activity
            Intent intent = new Intent(activity, ExpressActivity.class);
            if (goodsBeanXes != null && goodsBeanXes.size() > 0) {
                // The thumbnail prefers the first item's own thumb and falls back to the thumb of
                // that item's goods.
                String thumb = goodsBeanXes.get(0).getThumb();
                if (TextUtils.isEmpty(thumb)) {
                    thumb = goodsBeanXes.get(0).getGoods().getThumb();
                }
                intent.putExtra(ExpressActivity.GET_THUMB, thumb);
            }
            intent.putExtra(ExpressActivity.GET_NUMBER, expresssn);

            String expresscom = orderBean.getExpresscom();
            String express = orderBean.getExpress();
            // The company name falls back to the express code when expresscom is empty. The code
            // extra is express in both branches.
            if (TextUtils.isEmpty(expresscom)) {
                intent.putExtra(ExpressActivity.GET_COMPANY, express);
                intent.putExtra(ExpressActivity.GET_COMPANY_CODE, express);
            } else {
                intent.putExtra(ExpressActivity.GET_COMPANY, expresscom);
                intent.putExtra(ExpressActivity.GET_COMPANY_CODE, express);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 商品评价
     *
     * @param goodsBeanXes 列表
     * @param orderBean 订单
     */
    private void commentOrder(ArrayList<GoodsOrderDetailResponse.DataBean.GoodsBeanX> goodsBeanXes, GoodsOrderDetailResponse.DataBean.OrderBean orderBean) {
        // A null or empty goods list ends here with a toast.
        if (goodsBeanXes == null || goodsBeanXes.size() == 0) {
            ToastUtils.showToast("该订单不支持评价！");
            return;
        }
        GoodsOrderDetailResponse.DataBean.GoodsBeanX goodsBeanX = null;
        //遍历商品，找出可评论的商品
        for (GoodsOrderDetailResponse.DataBean.GoodsBeanX gbx : goodsBeanXes) {
            // Only the first item whose refundstatus is empty, -2, -1 or 0 is chosen, and later
            // items are not offered. For example, with items whose statuses are 3 then -1, the
            // second item is picked.
            GoodsOrderDetailResponse.DataBean.GoodsBeanX.GoodsBean gb = gbx.getGoods();
            // 无售后，或者售后状态为 -2、-1（拒绝了售后）、0 的商品可以评价
            if (TextUtils.isEmpty(gb.getRefundstatus())
                    || "-2".equals(gb.getRefundstatus())
                    || "-1".equals(gb.getRefundstatus())
                    || "0".equals(gb.getRefundstatus())) {
                goodsBeanX = gbx;
                break;
            }
        }

        //假如没有找到可评论的商品
        if (goodsBeanX == null) {
            // Reached when every item has a refund status outside that set.
            DialogUtils.showAlert(activity, "亲，不能对退款中、退款完成的商品进行评论");
        } else {
            // OrderCommentActivity receives the goods id, order_id, storeid and a thumbnail chosen
            // with the same fallback that showExpress uses.
            Intent intent = new Intent(this, OrderCommentActivity.class);
            intent.putExtra("goodsid", goodsBeanX.getGoodsid());
            intent.putExtra("orderid", order_id);
            intent.putExtra("storeid" , orderBean.getStoreid());
            String thumb = goodsBeanX.getThumb();
            if (TextUtils.isEmpty(thumb)) {
                thumb = goodsBeanX.getGoods().getThumb();
            }
            intent.putExtra(OrderCommentActivity.GET_PHOTO, thumb);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 返回值的第一项：有没有退款；第二项：是否有售后状态为 0~5 的商品
     */
    @Size(2)
    private boolean[] obtainRefundFinishState(ArrayList<GoodsOrderDetailResponse.DataBean.GoodsBeanX> goodsBeanXes) {

        // The first flag is set when any item has a non-empty refundstatus, and the second when
        // any item's refundstatus is 0 through 5. The second can only be set inside the check for
        // the first, so {false, true} never occurs, and a null or empty list gives {false, false}.
        boolean hasRefund = false;//是否存在退款;
        boolean refundNotFinish = false;//是否有未结束的售后

        if (goodsBeanXes != null && goodsBeanXes.size() > 0) {
            for (GoodsOrderDetailResponse.DataBean.GoodsBeanX goodsBeanX : goodsBeanXes) {
                GoodsOrderDetailResponse.DataBean.GoodsBeanX.GoodsBean goods = goodsBeanX.getGoods();
                // Each item's goods must be non-null, since getRefundstatus is called on it
                // directly.
                String refundstatus = goods.getRefundstatus();
                if (!TextUtils.isEmpty(refundstatus)) {
                    hasRefund = true;
                    switch (refundstatus) {
                        case "0":
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "5":
                            refundNotFinish = true;
                            break;
                    }
                }
            }
        }
        return new boolean[]{hasRefund, refundNotFinish};
    }

    /**
     * 充值及线下扫码支付的订单详情
     */

    private void getOrderDetailForRecharge() {
        // Posts orderid to order/detail/other-order and renders the same screen for recharge or
        // offline scan-pay orders. These have no address or contact bar, a fixed zero discount and
        // postage, and one synthetic row in the list.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", order_id);
        VolleyUtils.Callback callback = new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                Gson gson = new Gson();
                RechargeOrderDetailResponse response = gson.fromJson(jsonObject.toString(), RechargeOrderDetailResponse.class);
                final RechargeOrderDetailResponse.DataBean.OrderBean orderBean= response.getData().getOrder();
                final RechargeOrderDetailResponse.DataBean.StoreBean storeBean = response.getData().getStore();
                String status = orderBean.getStatus();         //”待付款”’待发货’‘待收货’‘交易成功’‘交易关闭’ ’已付款
                if (status == null) {
                    status = "";
                }
                // recharge arrives as an untyped object and is converted to RechargeBean only when
                // it is not empty. Its presence marks the order as a recharge rather than a
                // scan-pay order.
                Object recharge = response.getData().getRecharge();
                RechargeOrderDetailResponse.DataBean.RechargeBean rechargeBeanTemp = null;
                if(!StringUtils.objectIsEmpty(recharge)){
                    rechargeBeanTemp =  StringUtils.objectToJavaBean(recharge, RechargeOrderDetailResponse.DataBean.RechargeBean.class);
                }
                final RechargeOrderDetailResponse.DataBean.RechargeBean rechargeBean = rechargeBeanTemp;
                final boolean isRecharge = (rechargeBean != null);
                // The address, contact bar and its divider are hidden on both sides.
                vAddressContainer.setVisibility(View.GONE);
                vContactDivider.setVisibility(View.GONE);
                vContactContainer.setVisibility(View.GONE);
                if (null != storeBean) {
                    tvStoreName.setText(storeBean.getStorename());
                }

                String price = orderBean.getPrice();
                if (TextUtils.isEmpty(price)) {
                    price = "0.00";
                } else {
                    price = StringUtils.formatBalanceKeep2(price);
                }

                // 商家端仅在待收货、交易成功时显示控制栏
                if (page_type == MyOrderFragment.ORDER_STORE) {
                    // Applies the same control bar rule as the goods path. Status 2 later hides
                    // the bar on either side.
                    if ("2".equals(status) || "3".equals(status)) {
                        controling_layout.setVisibility(View.VISIBLE);
                    } else {
                        controling_layout.setVisibility(View.GONE);
                    }
                }else {
                    // 个人端在已付款时不显示控制栏
                    if ("1".equals(status)) {
                        controling_layout.setVisibility(View.GONE);
                    } else {
                        controling_layout.setVisibility(View.VISIBLE);
                    }

                }


                // These orders offer pay and cancel when unpaid and delete when closed or
                // completed. Paid and shipped orders show no buttons.
                switch (status) {
                    case "-1":  //关闭交易中
                        btnEditLogisticsInfo.setVisibility(View.GONE);
                        tvOrderStateDetail.setText("交易关闭");
                        tvOrderStateDetail.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                        realPayHint.setText("需付款");
                        tvDaifu.setText("删除订单");
                        tvDaifu.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvDaifu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmOrder(order_id, DELETE_ORDER);//删除订单
                            }
                        });
                        break;

                    case "0":   //待付款
                        btnEditLogisticsInfo.setVisibility(View.GONE);
                        tvOrderStateDetail.setText("待付款");
                        tvOrderStateDetail.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
                        realPayHint.setText("需付款");
                        tvCancel.setText("取消订单");
                        tvPay.setText("立即支付");
                        tvDaifu.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.VISIBLE);
                        final String finalPrice = price;
                        tvPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, OrderPayActivity.class);
                                intent.putExtra("orderid", orderBean.getId());
                                intent.putExtra("price", finalPrice);
                                //非充值订单按扫码支付处理
                                if(!isRecharge){
                                    // Scan-pay orders are marked with SCAN_QR_PAY for
                                    // OrderPayActivity, and recharge orders are sent without a
                                    // type.
                                    intent.putExtra(OrderPayActivity.RECHARGE_TYPE, OrderPayActivity.SCAN_QR_PAY);
                                }
                                startActivity(intent);
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmOrder(order_id, CANCEL_ORDER);//取消订单
                            }
                        });
                        break;
                    case "1":   //已付款
                        tvDaifu.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvOrderStateDetail.setText("已付款");
                        tvOrderStateDetail.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
                        btnEditLogisticsInfo.setVisibility(View.GONE);
                        break;
                    case "2":  //待收货
                        btnEditLogisticsInfo.setVisibility(View.GONE);
                        tvOrderStateDetail.setText("待收货");
                        tvOrderStateDetail.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
                        controling_layout.setVisibility(View.GONE);
                        // 待收货不显示操作按钮
                        tvDaifu.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case "3":   //交易成功
                        btnEditLogisticsInfo.setVisibility(View.GONE);
                        tvOrderStateDetail.setText("交易成功");
                        tvOrderStateDetail.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                        tvDaifu.setText("删除订单");
                        tvDaifu.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        tvDaifu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmOrder(order_id, DELETE_ORDER);//删除订单
                            }
                        });
                        break;
                }
                allPrice.setText(String.format("¥ %s", StringUtils.formatBalanceKeep2(orderBean.getGoodsprice())));
                backCoin.setText(HtmlUtils.fromHtml(String.format("返积分<font color='#FF0000'>%s</font>点",
                        StringUtils.formatBalanceKeep2(orderBean.getReturncredit1()))));
                realPay.setText(price);
                if (orderBean.getOrdersn() != null) {
                    tvNumberorderList.setText(String.format("订单编号: %s", orderBean.getOrdersn()));
                }
                tvOrderTime.setText(String.format("创建时间: %s", DateTimeUtils.stampToDate(orderBean.getCreatetime())));
                // Discount and postage are written as zero for these orders.
                allYouhui.setText("-¥ 0.00");
                tvYunfeiPrice.setText("-¥ 0.00");
                String weibi = orderBean.getDeductcredit2();
                if (TextUtils.isEmpty(weibi)) {
                    allWeibi.setText("-¥ 0.00");
                } else {
                    weibi = StringUtils.formatBalanceKeep2(weibi);
                    allWeibi.setText(String.format("-¥ %s", weibi));
                }

                // The adapter expects goods rows, so a single GoodsBeanX is built. For a recharge
                // it takes the recharge id, price, title and image; for scan-pay it takes the
                // order price, a fixed title and the store logo if present.
                ArrayList<GoodsOrderDetailResponse.DataBean.GoodsBeanX> goodsBeanXes = new ArrayList<>();
                GoodsOrderDetailResponse.DataBean.GoodsBeanX goodsBeanX = new GoodsOrderDetailResponse.DataBean.GoodsBeanX();
                if(isRecharge){
                    goodsBeanX.setGoodsid(rechargeBean.getId());
                    goodsBeanX.setOptionname("");
                    goodsBeanX.setPrice(rechargeBean.getPrice());
                    goodsBeanX.setTotal("1");
                    GoodsOrderDetailResponse.DataBean.GoodsBeanX.GoodsBean goodsBean = new  GoodsOrderDetailResponse.DataBean.GoodsBeanX.GoodsBean();
                    goodsBean.setMarketprice(rechargeBean.getPrice());
                    goodsBean.setTitle(rechargeBean.getTitle());
                    goodsBean.setThumb(rechargeBean.getImg());
                    goodsBeanX.setGoods(goodsBean);
                }else{
                    goodsBeanX.setGoodsid("");
                    goodsBeanX.setOptionname("");
                    goodsBeanX.setPrice(orderBean.getPrice());
                    goodsBeanX.setTotal("1");
                    GoodsOrderDetailResponse.DataBean.GoodsBeanX.GoodsBean goodsBean = new  GoodsOrderDetailResponse.DataBean.GoodsBeanX.GoodsBean();
                    goodsBean.setMarketprice(orderBean.getPrice());
                    goodsBean.setTitle("线下扫码支付订单");
                    if (null != storeBean){
                        goodsBean.setThumb(storeBean.getLogo());
                    }
                    goodsBeanX.setGoods(goodsBean);
                }
                goodsBeanXes.add(goodsBeanX);
                orderItemGoodsList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                // For this row the adapter receives isGoodsOrder false, refund_powers 0 and isSelf
                // true.
                orderItemGoodsList.setAdapter(new OrderDetailAdapter(page_type, goodsBeanXes, orderBean.getId(), status, false, "0", true));
            }
        };
        if (isFirstVisible) {
            VolleyUtils.with(this).postShowLoading("order/detail/other-order", params, callback);
        } else {
            VolleyUtils.post("order/detail/other-order", params, callback);
        }
    }

    /**
     * Maps the type to an endpoint and a prompt, then waits for the alert's yes before calling
     * doOrder, so dismissing the dialog sends nothing. The url is copied into the final s so the
     * callback can capture it.
     */
    private void confirmOrder(final String orderId, final int type) {
        String url = "";
        String msg = "";
        if (type == CANCEL_ORDER) {
            url = "order/op/cancel";
            msg = "亲，您确定要取消该订单吗？";
        } else if (type == COMPLETE_ORDER) {
            url = "order/op/complete";
            msg = "亲，您确定要完成该订单吗？";
        } else if (type == DELETE_ORDER) {
            url = "order/op/delete";
            msg = "亲，您确定要删除该订单吗？";
        } else {
            msg = "亲，您确定？";
        }
        final String s = url;
        DialogUtils.showAlert(this, msg, new DialogUtils.AlertCallback() {
            @Override
            public void onYes() {
                doOrder(orderId, s, type);
            }
        });
    }

    private void doOrder(String orderId, String url, final int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", orderId);
        // Posts with a loading indicator. The toasts, broadcasts and finish run only from
        // onSuccess.
        VolleyUtils.with(activity).postShowLoading(url, params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                if (type == CANCEL_ORDER) {
                    ToastUtils.showToast("订单已取消");
                } else if (type == COMPLETE_ORDER) {
                    ToastUtils.showToast("订单已完成");
                } else if (type == DELETE_ORDER) {
                    ToastUtils.showToast("订单已删除");
                } else {
                    ToastUtils.showToast("完成");
                }

                // The two local broadcasts let receivers in this process refresh order lists and
                // counts. The screen then finishes because the order has been changed or removed.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_LIST"));
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_NUMBER"));
                finish();
            }
        });
    }

}
