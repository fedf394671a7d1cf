/*
 * Shows a vending-machine item looked up by serial and aisle number, and turns it into an order
 * that is handed to a payment page. initData fetches the item. For items not paid in points, it
 * then requests an order preview to read the user's red-packet balance and credits, and decides
 * whether the deduction checkbox is offered. Ticking the box asks the server how much can be
 * deducted. Paying requests the preview again with the current deduction flag, flattens its
 * confirm entries into an order-create request, and routes to payment with the returned order
 * data. The fields machineScanBean, mSubmitOrderBean, goodsPrice and formatNowCoin carry state
 * between these asynchronous steps.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.component.api.CoinCalculateApi;
import com.garbezo.xiaoba.life.component.bean.CoinCalculateBean;
import com.garbezo.xiaoba.life.component.bean.MachineSubmitOrderBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.api.OffineMachineScanDetailsApi;
import com.garbezo.xiaoba.life.offlineold.api.OffineOrderCreateApi;
import com.garbezo.xiaoba.life.offlineold.api.OffineScanOrderInfoApi;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineMachineScanBean;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineScanCreateOrderBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.garbezo.xiaoba.life.toolkit.TextSpanBuilder.create;

public class OfflineMachineDetailsActivity extends BaseOfflineActivity {
    /**
     * These three fields are filled from Intent extras by the router's injector. initData sends no
     * request if serial_number or aisle_number is empty.
     */
    String serial_number;
    String aisle_number;
    /**
     * Only read in orderCreate, where it is sent as "rand_num".
     */
    String randNum;


    private LinearLayout llAll;
    private LinearLayout llTips;
    private RelativeLayout relCoin;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private CircleImageView ivGoodsImg;
    private TextView tvMicroTips;
    private TextView tvCoinDeduction;
    private CheckBox cbCoins;
    private TextView tvScanTips;

    /**
     * Only shown in the "balance too low" message; the 100 threshold checked in initDataInfo is
     * written there as a literal.
     */
    private static int COIN_DEDUCTION_MIN_LIMIT = 100;//微电价值开启最低限制
    private static int MICRO_MAX_LIMIT = 10000;//微店最大限制

    /**
     * Sent as is_use_deduct_coin by both confirmOrder and orderCreate, so the checkbox state at
     * tap time decides whether the order uses the red packet.
     */
    private int isCoinsDeduct = 0;         //微电否使用  0:未选中 1:选中
    /**
     * Written by getCoinCalculate and doCalculateCoins; realDeduct is what the tip text shows.
     */
    private double realDeduct;             //计算后金额
    private double realPrice;              //计算后价格
    /**
     * Parsed from nowCoin once the preview returns. Until then it stays 0.0, so a deduction
     * computed earlier falls to 0.
     */
    private double formatNowCoin = 0.0;    //转化后的余额
    private String nowCoin;                //格式化后的账户真实余额
    private String nowIntegral;             //积分
    private double formatIntegral = 0.0;
    private double formatDeduct;
    private String goodsPrice;
    /**
     * Set in initData's success callback and forwarded to the payment page. It stays null if the
     * details request never succeeds.
     */
    private String goodsType;//商品类型 1--余额商品，2--积分商品
    private String  scanTips = "请按规范使用红包抵扣/个人余额抵扣，确保消费真实有效，如有虚假交易则按平台规则处理。";

    /**
     * Null until the details request succeeds; the pay button checks it before building any order.
     */
    private OfflineMachineScanBean machineScanBean;
    /**
     * Holds the latest preview order. confirmOrder replaces it just before orderCreate reads its
     * confirm list.
     */
    private MachineSubmitOrderBean.Order mSubmitOrderBean = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_machine_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        hideTitleBar();
        llAll = (LinearLayout) findViewById(R.id.ll_header);
        llTips = (LinearLayout) findViewById(R.id.ll_tips);
        relCoin = (RelativeLayout) findViewById(R.id.rel_coin);
        tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        tvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        ivGoodsImg = (CircleImageView) findViewById(R.id.iv_goods_image);
        tvMicroTips = (TextView) findViewById(R.id.tv_micro_tips);
        tvCoinDeduction = (TextView) findViewById(R.id.tv_deduction_hint);
        cbCoins = (CheckBox) findViewById(R.id.cb_coins);
        tvScanTips = (TextView) findViewById(R.id.tv_machine_scan_tips);


        ivGoodsImg.setBorderWidthDp(0);
        StatusBarUtil.setLightMode(this);
        tvScanTips.setText(scanTips);
        // The title bar is hidden and the status bar is drawn over the layout, so the header is
        // padded down by the status bar height.
        llAll.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.iv_back, R.id.tv_deduction_hint, R.id.tv_pay);
        cbCoins.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String price = goodsPrice;
                // goodsPrice is empty until the item details arrive, so toggling before then
                // changes only the box, not the flag.
                if (TextUtils.isEmpty(price)) return;

                double parDouble = Double.parseDouble(price);
                // Prices under 0.02, e.g. "0.01", cannot take a deduction, so the tick is undone
                // and a toast is shown.
                if (parDouble < 0.02) {
                    cbCoins.setChecked(false);
                    showToast("使用红包抵扣必须大于0.01元整");
                    return;
                }

                // Ticking sets the flag and asks the server for the deductible amount. Unticking
                // clears the flag and restores the plain balance tip.
                if (isChecked) {
                    isCoinsDeduct = 1;
                    getCoinCalculate();
                } else {
                    isCoinsDeduct = 0;
                    tvMicroTips.setText(create("红包可用余额").append(nowCoin).foregroundColor(0xFFFE6212).append("元").build());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();


        if (!TextUtils.isEmpty(serial_number) && !TextUtils.isEmpty(aisle_number)) {
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("serial_number", serial_number);
            stringObjectMap.put("aisle_number", aisle_number);

            OffineMachineScanDetailsApi api = new OffineMachineScanDetailsApi(stringObjectMap);
            HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean commonBean) {

                    // If the payload cannot be read as a bean, the screen keeps its empty state
                    // and paying shows the rescan toast.
                    machineScanBean = commonBean.getDataAsBean(OfflineMachineScanBean.class);
                    if (machineScanBean == null) {
                        return;
                    }
                    // A missing sale price becomes "0.00". Through the listener's 0.02 rule, this
                    // disables deduction.
                    goodsPrice = StringUtils.isEmptyStr(machineScanBean.getSale_price(), "0.00");
                    NetImageUtils.display(ivGoodsImg, machineScanBean.getThumb(), R.mipmap.common_user_header_avater);
                    tvGoodsName.setText(StringUtils.isEmptyStr(machineScanBean.getGoods_name(), "商品未知"));
                    // Points items hide the coin row and tips, and skip the preview. nowCoin and
                    // formatNowCoin therefore keep their defaults.
                    if (machineScanBean.getIs_point() == 1) {//积分支付
                        relCoin.setVisibility(View.GONE);
                        llTips.setVisibility(View.GONE);
                        goodsType = "2";
                        tvGoodsPrice.setText(String.format("积分 %s", goodsPrice));
                    } else {//余额支付
                        relCoin.setVisibility(View.VISIBLE);
                        llTips.setVisibility(View.VISIBLE);
                        goodsType = "1";
                        tvGoodsPrice.setText(String.format("￥ %s", goodsPrice));
                        initDataInfo();
                    }

                }

                @Override
                public void onError(ApiException apiException) {

                }

            });

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores rapid repeat taps, so one tap cannot send two order requests.
        if (MyCommonUtils.isFastDoubleClick(v)){
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_pay) {
            if (machineScanBean == null) {
                showToast("商品出错了，请重新扫码");
                return;
            }
            confirmOrder();

        } else if (id == R.id.tv_deduction_hint) {
            Bundle bundle = new Bundle();
            // Opens the red-packet rules page through the in-app browser route with a fixed title.
            bundle.putString("url", ServerUrl.html5("cms-agreement/detail?number=GRHB&isApp=3"));
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", true);
            bundle.putString("title_text","红包规则");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        }
    }


    /**
     * Requests the order preview with deduction off, only to read the user's balance and credits
     * and set up the checkbox.
     */
    private void initDataInfo() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("order[type]", "micro_shop");//必传
        stringObjectMap.put("shop_id", machineScanBean.getShop_id());
        stringObjectMap.put("machine_id", machineScanBean.getMachine_id());
        stringObjectMap.put("aisle_number", aisle_number);
        stringObjectMap.put("is_use_deduct_coin", 0);
        stringObjectMap.put("is_machine", 0);
        HttpUtils.doHttp(this, new OffineScanOrderInfoApi(stringObjectMap, true), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                MachineSubmitOrderBean mSubmitOrder = commonBean.getDataAsBean(MachineSubmitOrderBean.class);
                if (mSubmitOrder != null) {
                    mSubmitOrderBean = mSubmitOrder.getOrder();
                    // If the preview has no coin value, the checkbox and tip are left as the
                    // layout sets them.
                    if (!TextUtils.isEmpty(mSubmitOrderBean.getCoin())) {
                        // 用户余额
                        nowCoin = StringUtils.formatBalance(mSubmitOrderBean.getCoin(), 2, RoundingMode.FLOOR);
                        // 用户积分
                        nowIntegral = StringUtils.formatBalance(mSubmitOrderBean.getCredits(), 2, RoundingMode.FLOOR);
                        // 用户余额
                        formatNowCoin = Double.parseDouble(nowCoin);
                        // 积分
                        formatIntegral = Double.parseDouble(nowIntegral);

                        //不同等级用户最低限制：积分不超过5000只需余额大于0，超过5000最低限制100
                        if (formatIntegral <= 5000 && formatNowCoin > 0) {
                            // Users with credits up to 5000 may deduct with any positive balance,
                            // e.g. credits 3000 and balance 0.50 shows the box.
                            cbCoins.setVisibility(View.VISIBLE);
                            cbCoins.setClickable(true);
                            tvMicroTips.setText(create("红包可用余额").append(nowCoin).foregroundColor(0xFFFE6212).append("元").build());
                        } else if (formatIntegral > 5000 && formatNowCoin >= 100) {
                            // Users with credits over 5000 need a balance of at least 100.
                            cbCoins.setVisibility(View.VISIBLE);
                            cbCoins.setClickable(true);
                            tvMicroTips.setText(create("红包可用余额").append(nowCoin).foregroundColor(0xFFFE6212).append("元").build());
                        } else if (formatNowCoin <= 5000 && formatNowCoin <= 0) {
                            // A zero or negative balance hides the box and forces it unticked. For
                            // example, credits 6000 with balance 0 lands here.
                            cbCoins.setVisibility(View.INVISIBLE);
                            cbCoins.setClickable(false);
                            cbCoins.setChecked(false);
                            tvMicroTips.setText("红包可用余额不足，无法抵扣");
                        } else {
                            // Remaining case: credits over 5000 and a balance between 0 and 100,
                            // e.g. 50. The message names the COIN_DEDUCTION_MIN_LIMIT value.
                            cbCoins.setVisibility(View.INVISIBLE);
                            cbCoins.setClickable(false);
                            cbCoins.setChecked(false);
                            tvMicroTips.setText(String.format("红包可用余额不足%s，无法抵扣", COIN_DEDUCTION_MIN_LIMIT));
                        }
                    }
                }

            }

            @Override
            public void onError(ApiException apiException) {

            }

        });

    }


    /**
     * Requests the preview again with the current deduction flag, so the confirm amounts reflect
     * the choice, then creates the order from that result.
     */
    private void confirmOrder() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("order[type]", "micro_shop");//必传
        stringObjectMap.put("shop_id", machineScanBean.getShop_id());
        stringObjectMap.put("machine_id", machineScanBean.getMachine_id());
        stringObjectMap.put("aisle_number", aisle_number);
        stringObjectMap.put("is_use_deduct_coin", isCoinsDeduct);
        stringObjectMap.put("is_machine", 0);
        HttpUtils.doHttp(this, new OffineScanOrderInfoApi(stringObjectMap, true), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                MachineSubmitOrderBean mSubmitOrder = commonBean.getDataAsBean(MachineSubmitOrderBean.class);
                if (mSubmitOrder != null) {
                    mSubmitOrderBean = mSubmitOrder.getOrder();
                    // orderCreate is called only after a non-null preview, because it reads
                    // mSubmitOrderBean's confirm list.
                    orderCreate();
                }
            }

            @Override
            public void onError(ApiException apiException) {
                showToast(apiException.getDisplayMessage());
            }

        });
    }


    /**
     * 创建订单
     */
    private void orderCreate() {
        // Builds the order-create request from the item, the scan's rand_num and the deduction
        // flag, plus every field of each preview confirm entry.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("order[type]", "micro_shop");//必传
        // Both keys are marked as required.
        stringObjectMap.put("order[client]", "10");//必传

        stringObjectMap.put("shop_id", machineScanBean.getShop_id());
        stringObjectMap.put("machine_id", machineScanBean.getMachine_id());
        stringObjectMap.put("aisle_number", aisle_number);
        stringObjectMap.put("rand_num", randNum);
        stringObjectMap.put("is_use_deduct_coin", isCoinsDeduct);
        stringObjectMap.put("is_machine", 0);
        // Each confirm entry i becomes keys of the form order[confirm][i][field], e.g. the first
        // entry sends order[confirm][0][storeid]. A null or empty list sends only the top-level
        // fields.
        List<MachineSubmitOrderBean.Confirm> confirms = mSubmitOrderBean.getConfirm();
        if (confirms != null && confirms.size() > 0) {
            for (int i = 0; i < confirms.size(); i++) {
                MachineSubmitOrderBean.Confirm confirm = confirms.get(i);
                // The "storeid" key carries the entry's shop_id value.
                stringObjectMap.put("order[confirm][" + i + "][storeid]", confirm.getShop_id());
                stringObjectMap.put("order[confirm][" + i + "][shop_type]", confirm.getShop_type());
                stringObjectMap.put("order[confirm][" + i + "][deduct_coin]", confirm.getDeduct_coin());
                stringObjectMap.put("order[confirm][" + i + "][actual_amount]", confirm.getActual_amount());

                stringObjectMap.put("order[confirm][" + i + "][order_amount]", confirm.getOrder_amount());
                stringObjectMap.put("order[confirm][" + i + "][is_use_deduct_coin]", confirm.getIs_use_deduct_coin());
                stringObjectMap.put("order[confirm][" + i + "][return_credits]", confirm.getReturn_credits());
                stringObjectMap.put("order[confirm][" + i + "][deduct_credits]", confirm.getDeduct_credits());
                stringObjectMap.put("order[confirm][" + i + "][deduct_active]", confirm.getDeduct_active());
                stringObjectMap.put("order[confirm][" + i + "][total_amount]", confirm.getTotal_amount());
                stringObjectMap.put("order[confirm][" + i + "][store_profit_sharing_amount]", confirm.getStore_profit_sharing_amount());
                stringObjectMap.put("order[confirm][" + i + "][store_service_amount]", confirm.getStore_service_amount());

                stringObjectMap.put("order[confirm][" + i + "][store_service_rate]", confirm.getStore_service_rate());
                stringObjectMap.put("order[confirm][" + i + "][deduct_balance]", confirm.getDeduct_balance());
                stringObjectMap.put("order[confirm][" + i + "][alipay_price]", confirm.getAlipay_price());
                stringObjectMap.put("order[confirm][" + i + "][wechat_price]", confirm.getWechat_price());
                stringObjectMap.put("order[confirm][" + i + "][is_point_goods]", confirm.getIs_point_goods());

                stringObjectMap.put("order[confirm][" + i + "][specification]", confirm.getSpecification());
                stringObjectMap.put("order[confirm][" + i + "][goods_name]", confirm.getGoods_name());
                stringObjectMap.put("order[confirm][" + i + "][goods_id]", confirm.getGoods_id());
                stringObjectMap.put("order[confirm][" + i + "][thumb]", confirm.getThumb());
                stringObjectMap.put("order[confirm][" + i + "][factory_name]", confirm.getFactory_name());

                stringObjectMap.put("order[confirm][" + i + "][machine_id]", confirm.getMachine_id());
                stringObjectMap.put("order[confirm][" + i + "][aisle_number]", confirm.getAisle_number());
                stringObjectMap.put("order[confirm][" + i + "][qrCode]", confirm.getQrCode());
                // These per-entry keys carry the machine, aisle, QR code and random number as the
                // preview returned them, not this activity's own fields.
                stringObjectMap.put("order[confirm][" + i + "][randNum]", confirm.getRandNum());


            }
        }

        OffineOrderCreateApi api = new OffineOrderCreateApi(stringObjectMap);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                OfflineScanCreateOrderBean mOfflineScanCreateOrderBean = commonBean.getDataAsBean(OfflineScanCreateOrderBean.class);
                if (mOfflineScanCreateOrderBean != null) {
                    // Only a non-null result opens the payment page; otherwise nothing further
                    // happens.
                    goToPay(mOfflineScanCreateOrderBean);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                showToast(apiException.getDisplayMessage());
            }

        });
    }


    /**
     * 计算抵扣金额
     */
    private void getCoinCalculate() {
        // Asks the server for the deductible amount on the current price for the "micro_shop"
        // order type.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("orderAmount", goodsPrice);        //价格
        stringObjectMap.put("orderType", "micro_shop");             //类型
        CoinCalculateApi coinCalculateApi = new CoinCalculateApi(stringObjectMap);
        HttpUtils.doHttp(activity, coinCalculateApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                CoinCalculateBean mAmountBean = data.getDataAsBean(CoinCalculateBean.class);
                // The response's reserve amount caps the deduction, and its order amount is the
                // price the final figure is taken from.
                double amountCoin = Double.parseDouble(mAmountBean.getReserveCoinAmount());
                double multiplyRate = Double.parseDouble(mAmountBean.getOrderAmount());
                // The deduction is the smaller of balance and reserve amount. With balance 3.00,
                // reserve 1.50 and order amount 10.00, realDeduct is 1.50 and realPrice is (1000 -
                // 150) / 100 = 8.5. With balance 1.00, the result is 1.00 and 9.0.
                if (formatNowCoin > amountCoin) {
                    realDeduct = amountCoin;
                    realPrice = ((multiplyRate * 100) - (realDeduct * 100)) / 100;
                } else {
                    realDeduct = formatNowCoin;
                    realPrice = ((multiplyRate * 100) - (formatNowCoin * 100)) / 100;
                }
                // Keeps the box tappable after the calculation so the user can untick it.
                cbCoins.setClickable(true);
                tvMicroTips.setText(create("红包可抵扣").append(StringUtils.strToTwoPointsDouble(String.valueOf(realDeduct))).foregroundColor(0xFFFE6212).append("元").build());
            }

            @Override
            public void onError(ApiException apiException) {
                showToast(apiException.getDisplayMessage());
            }

        });
    }


    /**
     * 计算红包抵扣（最大为商品金额一半 + 钱包余额（小于 商品一半钱则直接抵扣余额））
     *
     * @param price
     */
    private void doCalculateCoins(double price) {
        // Caps the deduction at half the price, rounded down to cents. For a price of 9.99, half
        // is 4.995, which floors to 4.99. With a balance of 10, realDeduct is 4.99 and realPrice
        // is (999 - 499) / 100 = 5.0.
        double discountMax = 0.5 * price;
        double formatSubtract = Double.parseDouble(StringUtils.formatBalance(String.valueOf(discountMax), 2, RoundingMode.FLOOR));
        if (formatNowCoin > formatSubtract) {
            realDeduct = formatSubtract;
            realPrice = ((price * 100) - (formatSubtract * 100)) / 100;
        } else {
            realDeduct = formatNowCoin;
            realPrice = ((price * 100) - (formatNowCoin * 100)) / 100;
        }
        tvMicroTips.setText(create("红包可抵扣").append(StringUtils.strToTwoPointsDouble(String.valueOf(realDeduct))).foregroundColor(0xFFFE6212).append("元").build());
    }

    /**
     * Passes the order number, amounts, deducted credits and goods type to the order-confirm
     * payment route. Null amount fields are sent through notNullStr.
     */
    private void goToPay(OfflineScanCreateOrderBean bean) {
        if (bean == null) {
            showToast("订单数据获取失败");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("orderType", "micro_shop");
        bundle.putString("order_sn", bean.getOrdersn());
        bundle.putString("pay_money", StringUtils.notNullStr(bean.getActual_amount()));//实付
        bundle.putString("order_amount", StringUtils.notNullStr(bean.getOrder_amount()));//优惠
        bundle.putString("integral_number", StringUtils.notNullStr(bean.getDeduct_credits()));//积分
        bundle.putString("goodsType", StringUtils.notNullStr(goodsType));//类型
        UIRouterUtils.openRouterUri(this, "xblife://shopcart/order_confirm_pay", bundle);
        // Closes this screen, so returning from payment does not land back on the scanned item.
        finish();
    }


}
