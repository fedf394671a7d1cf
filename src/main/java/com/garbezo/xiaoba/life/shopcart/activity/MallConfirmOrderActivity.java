/*
 * Shows the order confirmation screen for a cart or buy-now purchase and submits the order. Launch
 * extras are injected into the fields before the layout is built, and initViews adapts the layout
 * to goodstype. getOrderInfo posts a parameter map to ConfirmOrderApi and fills the prices, the
 * deduction row, the address and the valid and invalid goods lists from the response. The
 * response's order area is kept in mSubmitOrderBean, and submitOrderInfo replays it as indexed
 * order[confirm] entries to SubmitOrderApi, so a successful confirm request has to come before
 * submission. Toggling the deduction or picking a new address requests the confirmation again, and
 * a successful submit opens the payment route and closes this screen.
 */
package com.garbezo.xiaoba.life.shopcart.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.AddressBean;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.ReturnRreditsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.shopcart.R;
import com.garbezo.xiaoba.life.shopcart.adapter.MyConfirmOrderAdapter;
import com.garbezo.xiaoba.life.shopcart.adapter.MyConfirmOrderAdapterFail;
import com.garbezo.xiaoba.life.shopcart.api.ConfirmOrderApi;
import com.garbezo.xiaoba.life.shopcart.api.SubmitOrderApi;
import com.garbezo.xiaoba.life.shopcart.bean.ConfirmOrderBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.toolkit.keyboardutil.KeyboardVisibilityEvent;
import com.garbezo.xiaoba.life.toolkit.keyboardutil.KeyboardVisibilityEventListener;
import com.garbezo.xiaoba.life.toolkit.keyboardutil.Unregistrar;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class MallConfirmOrderActivity extends AbstractTitleBarActivity {

    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewFail;
    private TextView tv_total_number;
    private TextView tv_money;
    private TextView tv_money_fail;
    private TextView tv_small_total_text;
    private TextView tv_micro_coin_tips;
    private TextView tv_micro_replace_info;
    private ImageView iv_use_micro_coin;
    private RelativeLayout rl_micro_coin_area;
    private RelativeLayout rl_micro_coin_area_fapiao;
    private TextView tv_no_address_tips;
    private TextView tv_address_detail;
    private TextView tv_user_name;
    private TextView tv_phone_number;
    private TextView tv_money_confirm;
    private TextView tv_confirm_order;
    /**
     * Filled from the launch intent; initViews, getOrderInfo and submitOrderInfo all call equals
     * on goodstype, so it has to be set before the layout is built.
     */
    String goodsId;
    String goodstype;
    /**
     * The three buy-now strings start empty but are overwritten by the intent extras, which are
     * null when the keys are absent.
     */
    String isBuyNow = "";
    String skuId = "";
    String buyNumber = "";
    /**
     * Empty until a response or a picked address sets it; getOrderInfo leaves out both "" and "0",
     * while submitOrderInfo only leaves out "".
     */
    private String addressId = "";
    private MultipleStateLayout multiple_state;
    private LinearLayout ll_address_info;
    private RelativeLayout rl_success;
    private RelativeLayout rl_fail;
    //是否使用微金币
    private String isUseMicroCoin = "0";
    /**
     * Replaced by every successful confirm response; each entry's shop id and buyer remark are
     * read back into the next request map.
     */
    private List<ConfirmOrderBean.DataBean.area_list.SuccessBean> listData;
    private List<ConfirmOrderBean.DataBean.area_list.FailBean> listDataFail;
    private MyConfirmOrderAdapter myConfirmOrderAdapter;
    private MyConfirmOrderAdapterFail myConfirmOrderAdapterFail;
    private String actStr = "";//当前的动作状态，是否提交订单
    private Unregistrar unregistrar;
    private String totalMoney;
    private boolean isUserChecked = false;//标志当前是否使用了微币
    private ReturnRreditsDialog dialog = new ReturnRreditsDialog();
    private TextView tv_jifeng_number;
    private LinearLayout ll_bonus_jifeng;
    private LinearLayout rl_three_year;
    private RelativeLayout rl_equipment;
    private String order_goods_type;
    private ConfirmOrderBean.DataBean dataBean;
    private String can_deduct_credit2;
    private TextView tv_money_unit;
    private TextView tv_money_unit2;
    private TextView tv_points_remarks;
    private TextView tv_small_total_text_fail;


    /**
     * Read only in submitOrderInfo: 3 sends order[client] "13", and any other value sends "10".
     */
    int flagValue;

    /**
     * Group-buy fields are sent only when activity_type is 1 and group_id is not -1.
     */
    int group_id;

    /**
     * 1 marks group buying and 2 marks panic buying; either value changes the order type, the
     * visible rows and the payment route's orderType.
     */
    int activity_type;
    int is_onorder_sp;
    String managerId;
    /**
     * Order area from the last successful confirm response, and the source of the order[confirm]
     * entries at submission.
     */
    private SubmitOrderBean.Order mSubmitOrderBean;

    @Override
    protected void onCreateViewBefore() {
        // Injects the intent extras before the layout exists, so goodstype and the other launch
        // fields are ready when onViewCreated runs.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shopcart_activity_confirm_order;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        initViews();
        // The first confirm request is sent right after the views are bound, because its callback
        // writes into them.
        getOrderInfo();
        RelativeLayout rl_micro_coin_info = findViewById(R.id.rl_micro_coin_info);
        ShapeHelper.getInstance().setRectRoundBg(rl_micro_coin_info, Color.parseColor("#FAEDED"), ConvertUtils.dp2px(12));
        registerListener();
    }

    private void initViews() {
        showTitleBar("确认订单");
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerViewFail = (RecyclerView) findViewById(R.id.mRecyclerViewFail);
        tv_confirm_order = findViewById(R.id.tv_confirm_order);
        rl_success = findViewById(R.id.rl_success);
        rl_fail = findViewById(R.id.rl_fail);
        RecyclerViewHelper.getInstance().initLinerLayout(MallConfirmOrderActivity.this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(MallConfirmOrderActivity.this, RecyclerViewHelper.VERTICAL, mRecyclerViewFail);
        tv_money = findViewById(R.id.tv_money);
        tv_money_unit = findViewById(R.id.tv_money_unit);
        tv_money_confirm = findViewById(R.id.tv_money_confirm);
        tv_money_unit2 = findViewById(R.id.tv_money_unit2);
        tv_total_number = findViewById(R.id.tv_total_number);
        tv_money_fail = findViewById(R.id.tv_money_fail);
        tv_small_total_text = findViewById(R.id.tv_small_total_text);
        tv_small_total_text_fail = (TextView) findViewById(R.id.tv_small_total_text_fail);
        tv_micro_coin_tips = findViewById(R.id.tv_micro_coin_tips);
        tv_micro_replace_info = findViewById(R.id.tv_micro_replace_info);
        iv_use_micro_coin = findViewById(R.id.iv_use_micro_coin);
        rl_micro_coin_area = findViewById(R.id.rl_micro_coin_area);
        tv_no_address_tips = findViewById(R.id.tv_no_address_tips);
        tv_address_detail = findViewById(R.id.tv_address_detail);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_phone_number = findViewById(R.id.tv_phone_number);
        multiple_state = findViewById(R.id.multiple_state);
        ll_address_info = findViewById(R.id.ll_address_info);
        tv_jifeng_number = findViewById(R.id.tv_jifeng_number);
        ll_bonus_jifeng = (LinearLayout) findViewById(R.id.ll_bonus_jifeng);
        rl_three_year = findViewById(R.id.rl_three_year);
        rl_equipment = findViewById(R.id.rl_equipment);
        rl_micro_coin_area_fapiao = (RelativeLayout) findViewById(R.id.rl_micro_coin_area_fapiao);
        tv_points_remarks = (TextView) findViewById(R.id.tv_points_remarks);
        // Type "3" shows the three-year row; type "4" hides it, shows the equipment row and
        // replaces the points remark text.
        if (goodstype.equals("3")) {
            rl_three_year.setVisibility(View.VISIBLE);
        } else if (goodstype.equals("4")) {
            rl_three_year.setVisibility(View.GONE);
            rl_equipment.setVisibility(View.VISIBLE);
            tv_points_remarks.setText("订单确认收货后，积分立即到账，认领金将从次月开始36期全部退还到小巴红包。");
        }
        // The currency unit labels are hidden only when goodstype is "1"; any other value,
        // including empty, shows them.
        tv_money_unit.setVisibility(!TextUtils.isEmpty(goodstype)&&goodstype.equals("1")? View.GONE : View.VISIBLE);
        tv_money_unit2.setVisibility(!TextUtils.isEmpty(goodstype)&&goodstype.equals("1")? View.GONE : View.VISIBLE);
    }


    //请求订单信息
    private void getOrderInfo() {
        Map<String, String> map = new HashMap<>();
        // "0" is treated like no address, so the server decides which address to use.
        if (addressId != null && addressId.length() > 0 && !addressId.equals("0")) {
            map.put("address_id", addressId);
        }
        if (activity_type == 1 && group_id != -1) {
            map.put("activity_type", String.valueOf(activity_type));
            map.put("group_id", String.valueOf(group_id));
        }

        // Order type mapping: goodstype "3" or "4" gives three_year_rebate; otherwise
        // activity_type 2 gives panic-buying, 1 gives group-buying, and otherwise is_onorder_sp 1
        // gives onorder_sp and anything else gives onorder.
        if (goodstype.equals("3")) {
            map.put("order[type]", "three_year_rebate");
        } else if (goodstype.equals("4")) {
            map.put("order[type]", "three_year_rebate");
        } else {
            if (activity_type == 2) {
                map.put("order[type]", "panic-buying");
                map.put("activity_type", String.valueOf(activity_type));
            } else if (activity_type == 1) {
                map.put("order[type]", "group-buying");
                map.put("activity_type", String.valueOf(activity_type));
            } else {
                if (is_onorder_sp==1) {
                    map.put("order[type]", "onorder_sp");
                } else {
                    map.put("order[type]", "onorder");
                }
            }
        }


        // Sends "1" or "0" from the deduction toggle, so the server recomputes the totals with or
        // without the deduction.
        map.put("is_use_deduct_credit2", isUseMicroCoin);
        map.put("is_buy_now", isBuyNow);
        map.put("order_source", "APP");
        map.put("app_version_area", "1");
        // Buy-now adds the single goods, sku and quantity; an empty or "0" quantity shows a toast
        // and returns before any request, leaving the screen as it was.
        if ("1".equals(isBuyNow)) {
            map.put("goods_id", goodsId);
            map.put("sku_id", skuId);
            if (TextUtils.isEmpty(buyNumber) || buyNumber.equals("0")) {
                showToast("请输入正确的购买数量");
                return;
            }
            map.put("quantity", buyNumber);
        }
        // actStr is empty until the confirm button is tapped; after that, every later confirm
        // request also sends act=submit_order.
        if (actStr != null && actStr.length() > 0) {
            map.put("act", actStr);
        }
        // Keeps the remarks typed into the adapter rows by keying them by shop id, so shop 12 with
        // remark "x" adds buyer_remark[12]=x; empty remarks are skipped.
        if (listData != null && listData.size() > 0) {
            for (int i = 0; i < listData.size(); i++) {
                int shop_id = listData.get(i).getShop_id();
                String buyer_remark = listData.get(i).getBuyer_remark();
                String key = "buyer_remark[" + shop_id + "]";
                if (buyer_remark != null && buyer_remark.length() > 0) {
                    map.put(key, listData.get(i).getBuyer_remark());
                }
            }
        }

        // Only a buy-now of goodstype "1" sends "2": isBuyNow "1" with goodstype "1" gives "2",
        // isBuyNow "1" with goodstype "3" gives "1", and a cart order always gives "1".
        map.put("order_goods_type", "1".equals(isBuyNow) ? goodstype.equals("1") ? "2" : "1" : "1");

        HttpUtils.doHttp(this, new ConfirmOrderApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A null bean leaves every view unchanged.
                dataBean = bean.getDataAsBean(ConfirmOrderBean.DataBean.class);
                if (dataBean != null) {
                    mSubmitOrderBean = dataBean.getOrder_area();
                    order_goods_type = dataBean.getOrder_goods_type();
                    // Goods type "2" is priced in points, so both totals show the deducted points
                    // and the deduction and bonus-points rows are hidden.
                    if ("2".equals(order_goods_type)) {
                        totalMoney = StringUtils.formatBalance2(Double.parseDouble(dataBean.getDeduct_credit1_total()));
                        rl_micro_coin_area.setVisibility(View.GONE);
                        rl_micro_coin_area_fapiao.setVisibility(View.GONE);
                        StringUtils.setNotNullText(tv_money, String.format("%s积分", totalMoney));
                        StringUtils.setNotNullText(tv_money_confirm, String.format("%s积分", totalMoney));
                        ll_bonus_jifeng.setVisibility(View.GONE);
                    } else {
                        // Cash order: the bottom bar shows the order total, while tv_money shows
                        // only the valid goods' sku total.
                        totalMoney = StringUtils.formatBalance2(Double.parseDouble(dataBean.getTotal()));
                        StringUtils.setNotNullText(tv_money, StringUtils.formatBalance2(Double.parseDouble(dataBean.getIs_failure_goods_info().getSuccess().getGoods_sku_total())));
                        StringUtils.setNotNullText(tv_money_confirm, totalMoney);
                        // Panic buying hides both deduction rows; any other activity shows the
                        // invoice-area row.
                        if (activity_type == 2) {
                            rl_micro_coin_area.setVisibility(View.GONE);
                            rl_micro_coin_area_fapiao.setVisibility(View.GONE);
                        } else {
                            rl_micro_coin_area.setVisibility(View.GONE);
                            rl_micro_coin_area_fapiao.setVisibility(View.VISIBLE);
                        }
                        if (goodstype.equals("3")) {
                            ll_bonus_jifeng.setVisibility(View.GONE);
                        } else {
                            if (activity_type == 2) {
                                ll_bonus_jifeng.setVisibility(View.GONE);
                            } else {
                                ll_bonus_jifeng.setVisibility(View.VISIBLE);
                                tv_jifeng_number.setText("现在下单，完成交易之后立赠" + dataBean.getMember_return_credits() + "积分");
                            }

                        }
                    }
                    // The bottom bar counts all cart skus, while the two section headers count the
                    // valid and invalid goods separately.
                    String s = String.format("共%s件，合计：", dataBean.getCart_goods_sku());
                    String s1 = String.format("共%s件，合计 ", dataBean.getIs_failure_goods_info().getSuccess().getGoods_sku_num());
                    StringUtils.setNotNullText(tv_total_number,s );
                    StringUtils.setNotNullText(tv_small_total_text,s1 );
                    String s2 = String.format("共%s件，合计：", dataBean.getIs_failure_goods_info().getFail().getGoods_sku_num());
                    StringUtils.setNotNullText(tv_small_total_text_fail,s2);
                    String total = StringUtils.formatBalance2(Double.parseDouble(dataBean.getIs_failure_goods_info().getFail().getGoods_sku_total()));
                    StringUtils.setNotNullText(tv_money_fail, total);
                    can_deduct_credit2 = dataBean.getCan_deduct_credit2();
                    // Only "1" enables the deduction toggle and shows the deductible amount;
                    // otherwise the toggle is hidden and disabled.
                    if ("1".equals(can_deduct_credit2)) {
                        iv_use_micro_coin.setEnabled(true);
                        iv_use_micro_coin.setVisibility(View.VISIBLE);
                        tv_micro_replace_info.setText(String.format("可使用红包抵扣%s元",dataBean.getDeduct_credit2()));
                    } else {
                        iv_use_micro_coin.setEnabled(false);
                        iv_use_micro_coin.setVisibility(View.GONE);
                        // The message is chosen in order: a return deduction of 0 means
                        // unavailable, then a total of at most 1 means the goods is not eligible,
                        // and any other total means the balance is too low.
                        if (dataBean.getReturn_deduct_credit2() == 0) {
                            tv_micro_replace_info.setText("红包抵扣功能暂不能使用");
                        } else {
                            if (Double.parseDouble(totalMoney) <= 1) {
                                tv_micro_replace_info.setText("当前商品不支持红包抵扣");
                            } else {
                                tv_micro_replace_info.setText("您的红包不足100，暂不可抵扣现金");
                            }
                        }
                    }
                    // The new lists replace the old ones, so the next request reads remarks from
                    // the adapters built here.
                    listData = dataBean.getArea_list().getSuccess();
                    listDataFail = dataBean.getArea_list().getFail();
                    ConfirmOrderBean.DataBean.AddressBean addressBean = dataBean.getAddress();
                    // An empty address id in the response keeps the one already held, such as an
                    // address picked just before.
                    if (!TextUtils.isEmpty(dataBean.getAddress_id())) {
                        addressId = dataBean.getAddress_id();
                    }
                    // A non-empty valid list builds a new adapter and enables the confirm button;
                    // an empty list greys the button out and makes it unclickable. A null list
                    // leaves both as they were.
                    if (null != listData) {
                        if (listData.size() > 0) {
                            multiple_state.showSuccess();
                            myConfirmOrderAdapter = new MyConfirmOrderAdapter(activity, listData);
                            mRecyclerView.setAdapter(myConfirmOrderAdapter);
                            myConfirmOrderAdapter.setAddressId(addressId);
                            tv_confirm_order.setBackgroundResource(R.drawable.common_shape_ff6059_button_filled_corner_30);
                            tv_confirm_order.setClickable(true);
                            rl_success.setVisibility(View.VISIBLE);
                        } else {
                            tv_confirm_order.setBackgroundResource(R.drawable.common_shape_c6c6c6_button_filled_corner_30);
                            tv_confirm_order.setClickable(false);
                            rl_success.setVisibility(View.GONE);
                        }

                    }
                    // The invalid goods are shown in their own section; showSuccess also runs
                    // here, so the page leaves its loading state even when only invalid goods come
                    // back.
                    if (null != listDataFail) {
                        if (listDataFail.size() > 0) {
                            multiple_state.showSuccess();
                            myConfirmOrderAdapterFail = new MyConfirmOrderAdapterFail(activity, listDataFail);
                            mRecyclerViewFail.setAdapter(myConfirmOrderAdapterFail);
                            myConfirmOrderAdapterFail.setAddressId(addressId);
                            rl_fail.setVisibility(View.VISIBLE);
                        } else {
                            rl_fail.setVisibility(View.GONE);
                        }
                    }
                    // A null address shows the "no address" tip, which the confirm button later
                    // checks.
                    setAddressInfo(addressBean);
                }
            }

            @Override
            public void onError(ApiException exception) {
                // Code 151111 offers an identity check: confirm opens the verification route and
                // closes the screen, and cancel only closes the screen. Any other error closes the
                // screen and shows the failure state.
                if (exception.getCode() == 151111) {
                    activity.showAlert("实名认证", exception.getMessage(), "取消", "认证", new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");
                            activity.finish();
                        }

                        @Override
                        public void onCancel() {
                            activity.finish();
                            MallConfirmOrderActivity.this.finish();
                        }
                    });
                } else {
                    MallConfirmOrderActivity.this.finish();
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "数据请求失败");
                }
            }
        });
    }

    //提交订单
    private void submitOrderInfo() {
        Map map = new HashMap<>();
        if (addressId != null && addressId.length() > 0) {
            map.put("address_id", addressId);
        }
        map.put("is_use_deduct_credit2", isUseMicroCoin);
        map.put("is_buy_now", isBuyNow);
        map.put("order_source", "APP");
        map.put("app_version_area", "1");
        if (activity_type == 1 && group_id != -1) {
            map.put("activity_type", String.valueOf(activity_type));
            map.put("group_id", String.valueOf(group_id));
        }
        // Unlike getOrderInfo, the quantity is not checked here; it relies on the earlier confirm
        // request having passed that check.
        if ("1".equals(isBuyNow)) {
            map.put("goods_id", goodsId);
            map.put("sku_id", skuId);
            map.put("quantity", buyNumber);
        }
        if (actStr != null && actStr.length() > 0) {
            map.put("act", actStr);
        }
        if (listData != null && listData.size() > 0) {
            for (int i = 0; i < listData.size(); i++) {
                int shop_id = listData.get(i).getShop_id();
                String buyer_remark = listData.get(i).getBuyer_remark();
                String key = "buyer_remark[" + shop_id + "]";
                if (buyer_remark != null && buyer_remark.length() > 0) {
                    map.put(key, listData.get(i).getBuyer_remark());
                }
            }
        }

        if (goodstype.equals("3")) {
            map.put("order[type]", "three_year_rebate");
        } else if (goodstype.equals("4")) {
            map.put("order[type]", "three_year_rebate");
        } else {
            if (activity_type == 2) {
                map.put("order[type]", "panic-buying");
                map.put("activity_type", String.valueOf(activity_type));
            } else if (activity_type == 1) {
                map.put("order[type]", "group-buying");
                map.put("activity_type", String.valueOf(activity_type));
            } else {
                if (is_onorder_sp==1) {
                    map.put("order[type]", "onorder_sp");
                } else {
                    map.put("order[type]", "onorder");
                }
            }
        }

        if (flagValue == 3) {
            map.put("order[client]", "13");
        } else {
            map.put("order[client]", "10");
        }

        map.put("order_goods_type", "1".equals(isBuyNow) ? goodstype.equals("1") ? "2" : "1" : "1");

        // A non-empty managerId sends is_member_manager "1" with the id; otherwise it sends "0".
        if (!TextUtils.isEmpty(managerId)) {

            map.put("is_member_manager", "1");
            map.put("member_manager_id", managerId);

        } else {

            map.put("is_member_manager", "0");
        }





        // Needs mSubmitOrderBean from a successful confirm response; the confirm button becomes
        // clickable only after such a response.
        List<SubmitOrderBean.Confirm> confirm = mSubmitOrderBean.getConfirm();
        Log.e("jsoBean", JsonUtils.toJson(confirm));
        if (confirm != null && confirm.size() > 0) {
            for (int i = 0; i < confirm.size(); i++) {
                SubmitOrderBean.Confirm confirm1 = confirm.get(i);
                // Each entry goes under its list index, so the second store's goods id is sent as
                // order[confirm][1][goods_id].
                map.put("order[confirm][" + i + "][storeid]", confirm1.getStoreid());
                map.put("order[confirm][" + i + "][goods_id]", confirm1.getGoods_id());
                map.put("order[confirm][" + i + "][deduct_coin]", confirm1.getDeduct_coin());
                map.put("order[confirm][" + i + "][actual_amount]", confirm1.getActual_amount());
                map.put("order[confirm][" + i + "][order_amount]", confirm1.getOrder_amount());
                map.put("order[confirm][" + i + "][return_credits]", confirm1.getReturn_credits());
                map.put("order[confirm][" + i + "][deduct_credits]", confirm1.getDeduct_credits());
                map.put("order[confirm][" + i + "][deduct_active]", confirm1.getDeduct_active());
                map.put("order[confirm][" + i + "][total_amount]", confirm1.getTotal_amount());
                map.put("order[confirm][" + i + "][store_service_rate]", confirm1.getStore_service_rate());
                map.put("order[confirm][" + i + "][deduct_balance]", confirm1.getDeduct_balance());
            }
        }




        HttpUtils.doHttp(this, new SubmitOrderApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The result is used only when act was sent, which is always true after the
                // confirm button has been tapped.
                if (actStr != null && actStr.length() > 0) {
                    OrderResultBean orderResultBean = bean.getDataAsBean(OrderResultBean.class);
                    if (orderResultBean != null) {
                        Bundle bundle = new Bundle();

                        bundle.putString("goodsType", StringUtils.notNullStr(order_goods_type));
                        // Group buy gives onorder_pintuan and anything else gives onorder;
                        // activity_type 2 then overrides the value with onorder_tuanqianggou.
                        if (activity_type == 1 && group_id != -1) {
                            bundle.putString("orderType", "onorder_pintuan");
                        } else {
                            bundle.putString("orderType", "onorder");
                        }
                        if (activity_type == 2) {
                            bundle.putString("orderType", "onorder_tuanqianggou");
                        }
                        bundle.putString("pay_money", String.valueOf(orderResultBean.getActual_amount()));
                        bundle.putString("integral_number", String.valueOf(orderResultBean.getDeduct_credits()));
                        bundle.putString("order_amount", String.valueOf(orderResultBean.getOrder_amount()));
                        bundle.putString("order_sn", orderResultBean.getOrdersn());

                        if (!TextUtils.isEmpty(managerId)){
                            bundle.putString("member_manager_id", managerId);
                        }
                        // The payment screen gets the amounts and the order number; the cart list
                        // is refreshed and this screen closes, so a back press does not return
                        // here.
                        UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.REFRESH_SHOPCART_LIST));
                        MallConfirmOrderActivity.this.finish();
                    }
                }

            }

            @Override
            public void onError(ApiException exception) {
                // Code 150000 reloads the confirmation, which rebuilds both goods lists; any other
                // code only shows the server's message.
                if (exception.getCode() == 150000) {
                    ToastUtils.showToast("有商品失效，正在为你重新生成订单。");
                    getOrderInfo();
                } else {
                    ToastUtils.showToast(exception.getDisplayMessage());
                }
            }
        });
    }

    /**
     * Shows the consignee, phone number and full address from the confirm response, or the "no
     * address" tip when the address is null.
     */
    private void setAddressInfo(ConfirmOrderBean.DataBean.AddressBean address) {
        if (null != address) {
            tv_no_address_tips.setVisibility(View.GONE);
            ll_address_info.setVisibility(View.VISIBLE);
            StringBuilder user = new StringBuilder();
            // Two spaces separate the name from the phone number; a null part would be added as
            // the text "null".
            user.append(address.getConsignee() + "  ").append(address.getConsignee_mobile());
            StringUtils.setNotNullText(tv_user_name, user.toString());
            String address_name = address.getAddress_name();
            String detail_address = address.getAddress();
            StringUtils.setNotNullText(tv_address_detail, address_name + detail_address);
        } else {
            tv_no_address_tips.setVisibility(View.VISIBLE);
            ll_address_info.setVisibility(View.GONE);
        }

    }

    private void registerListener() {
        // All four ids are sent to onClick, which tells them apart by view id.
        addClickListener(R.id.tv_micro_coin_tips, R.id.rl_address, R.id.iv_use_micro_coin, R.id.tv_confirm_order);
        /**
         * 监听键盘的显示隐藏
         */
        unregistrar = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
            }
        });

    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A fast repeated tap on the same view is dropped, so a double tap cannot send the submit
        // request twice.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        // This check is separate from the else-if chain below, but the ids are different, so only
        // one branch runs per tap.
        if (v.getId() == R.id.rl_address) {//选择地址
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_mall_order", true);
            // Needs dataBean from a successful confirm response; the address list is opened with
            // request code 10, and its result comes back in onActivityResult.
            bundle.putString("skuId", dataBean.getSku_ids_array());
            UIRouterUtils.openRouterUri(this, "xblife://mine/address/list", bundle, 10);
        }
        if (v.getId() == R.id.tv_micro_coin_tips) {//红包使用规则说明
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.SHOP_HONGBAO_SHUOMING);
            bundle.putBoolean("change_title", true);
            bundle.putBoolean("show_title", true);
            bundle.putBoolean("show_title_new", true);
            bundle.putString("title_text", "个人红包使用规则");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (v.getId() == R.id.iv_use_micro_coin) {//使用微币
            // Flips between checked and unchecked, updating the icon and the "1"/"0" flag, then
            // asks the server for new totals below.
            if (!isUserChecked) {
                isUserChecked = true;
                iv_use_micro_coin.setImageResource(R.mipmap.shopcart_checked_icon);
                isUseMicroCoin = "1";

                double total = StringUtils.strToDouble(totalMoney);
                double canUse = StringUtils.strToDouble(can_deduct_credit2);
                if (total > canUse) {//当微币大于可抵扣微币时
                }

            } else {
                isUseMicroCoin = "0";
                iv_use_micro_coin.setImageResource(R.mipmap.shopcart_unchecked_icon);
                isUserChecked = false;
            }
            // The totals shown are always the server's numbers for the new flag, not values
            // computed on this device.
            getOrderInfo();

        } else if (v.getId() == R.id.tv_confirm_order) {//确认生成订单
            // Set before the address check, so even a tap that is blocked marks later confirm
            // requests with act.
            actStr = "submit_order";
            // Needs both an address id and a hidden "no address" tip; a missing address in the
            // response shows the tip even when an id is still held.
            if (addressId == null || addressId.length() == 0
                    || tv_no_address_tips.getVisibility() == View.VISIBLE) {
                showToast("请先设置收货地址");
                return;
            }
            submitOrderInfo();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data means nothing was chosen, so the current address is kept.
        if (data == null) return;
        // Only result code 100 carries a chosen address as JSON in address_data; other results are
        // ignored.
        if (resultCode == 100) {//当前选择新的地址
            AddressBean.ListBean addressBean = JsonUtils.fromJson(data.getStringExtra("address_data"), AddressBean.ListBean.class);
            if (addressBean != null) {
                // The address is shown at once from the returned JSON, then the confirm request is
                // sent again so the totals use this address.
                addressId = String.valueOf(addressBean.getId());
                tv_no_address_tips.setVisibility(View.GONE);
                ll_address_info.setVisibility(View.VISIBLE);
                StringBuilder user = new StringBuilder();
                user.append(addressBean.getRealname() + "  ").append(addressBean.getMobile());
                StringUtils.setNotNullText(tv_user_name, user.toString());
                String address_name = addressBean.getAddress_name();
                String detail_address = addressBean.getDetail_address();
                StringUtils.setNotNullText(tv_address_detail, address_name + detail_address);
                getOrderInfo();
            } else {
                tv_no_address_tips.setVisibility(View.VISIBLE);
                ll_address_info.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the keyboard listener registered in registerListener when the screen is
        // destroyed.
        if (unregistrar != null) {
            unregistrar.unregister();
        }
    }

}
