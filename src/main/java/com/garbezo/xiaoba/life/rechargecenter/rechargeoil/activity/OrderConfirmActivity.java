/*
 * Shows an oil-card recharge order for confirmation and turns it into a payable order. Intent
 * extras supply the combo, goods, card type, card id and a serialized summary that fills the price
 * rows. When the card id is 0, the default address is fetched, AddressChooseEvent can replace it,
 * and the current choice is kept in addressBean. Submit runs two requests in order: a confirm call
 * whose result gives per-store confirm lines, then a submit call that resends the same fields plus
 * those lines and opens the payment page. A successful PayResultEvent posts a pay notice and opens
 * the order detail.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.component.api.ConfirmOrderApi;
import com.garbezo.xiaoba.life.component.api.DefaultAddressApi;
import com.garbezo.xiaoba.life.component.api.SubmitOrderApi;
import com.garbezo.xiaoba.life.component.bean.AddressBean;
import com.garbezo.xiaoba.life.component.bean.DefaultAddressBean;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;
import com.garbezo.xiaoba.life.component.event.AddressChooseEvent;
import com.garbezo.xiaoba.life.component.event.PayResultEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.activity.BaseRcActivity;
import com.garbezo.xiaoba.life.rechargecenter.bean.RechargeConfirmBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.OrderPayNoticeApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.OrderConfirmBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.listener.AddressChooseEventListener;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.util.OilCardUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Receives PayResultEvent itself; address events go through the separate
 * addressChooseEventListener field, so the two subscriptions are removed one by one in onDestroy.
 */
public class OrderConfirmActivity extends BaseRcActivity implements EventListener<PayResultEvent> {

    private LinearLayout llDeliveryMethod,llOilFee;
    private RelativeLayout rlAddressHasContainer;
    private RelativeLayout rlAddressNoContainer;
    private TextView tvAddressPerson;
    private TextView tvAddressPhone;
    private TextView tvAddressDetail;
    private TextView tvCardType;
    private TextView tvCardComb;
    private TextView tvLogisticType;
    private TextView tvCardFee;
    private TextView tvSubtotalAmount;
    private TextView tvRechargePrice;
    private TextView tvPayTotal;
    private TextView tvPayDecimal;
    private TextView tvPriceTotal;
    private TextView tvPriceDecimal;

    /**
     * Stays null when the intent has no "confirm_info" extra, and then the price rows keep their
     * layout defaults.
     */
    private OrderConfirmBean orderConfirmBean = null;
    /**
     * Starts as an empty bean, not null, so orderConfirm and doOrderCreate can read getMobile and
     * getId with no null check; an id of 0 keeps every address field out of both request maps.
     */
    private AddressBean.ListBean addressBean = new AddressBean.ListBean();
    private int comboId;
    private int goodsId;
    private int cardType;
    private int cardId;
    /**
     * True when "card_id" is 0 or missing; it turns on the address fetch, the delivery and
     * card-fee rows, and the address check before submit.
     */
    private boolean isNoCard;

    DefaultAddressBean dataAsBean =null;
    /**
     * Filled by the confirm response; doOrderCreate reads its order's confirm list, so
     * doOrderCreate is only called after this is set to a non-null value.
     */
    private RechargeConfirmBean confirmBean = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_order_confirm;
    }

    @Override
    protected void initView() {
        tvAddressPerson = (TextView) findViewById(R.id.tv_address_person);
        tvAddressPhone = (TextView) findViewById(R.id.tv_address_phone);
        tvAddressDetail = (TextView) findViewById(R.id.tv_address_detail);
        rlAddressHasContainer = (RelativeLayout)findViewById(R.id.rl_address_has_container);
        rlAddressNoContainer = (RelativeLayout)findViewById(R.id.rl_address_no_container);
        llDeliveryMethod = (LinearLayout) findViewById(R.id.ll_logistic_type);
        llOilFee = (LinearLayout) findViewById(R.id.ll_oil_fee);
        tvCardType = (TextView) findViewById(R.id.tv_card_type);
        tvCardComb = (TextView) findViewById(R.id.tv_card_comb);
        tvLogisticType = (TextView) findViewById(R.id.tv_logistic_type);
        tvCardFee = (TextView) findViewById(R.id.tv_card_fee);
        tvRechargePrice = (TextView) findViewById(R.id.tv_recharge_price);
        tvPayTotal = (TextView) findViewById(R.id.tv_pay_total);
        tvPayDecimal = (TextView) findViewById(R.id.tv_total_decimal);
        tvPriceTotal = (TextView) findViewById(R.id.tv_price_pay);
        tvPriceDecimal = (TextView) findViewById(R.id.tv_price_decimal);
        tvSubtotalAmount = (TextView) findViewById(R.id.tv_price_total_hint);
    }

    @Override
    protected void initEvent() {
        addClickListener(R.id.tv_submit,R.id.rl_address_has_container,R.id.rl_address_no_container,R.id.tv_address_add);

        EventManager.getInstance().subscribe(PayResultEvent.class,this);
        EventManager.getInstance().subscribe(AddressChooseEvent.class, addressChooseEventListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping both subscriptions stops events that arrive after destroy from touching
        // released views.
        EventManager.getInstance().unsubscribe(this);
        EventManager.getInstance().unsubscribe(addressChooseEventListener);
    }

    @Override
    public void onEvent(PayResultEvent event) {
        LogUtils.d("收到支付结果事件："+event.getResult());
        // Only this exact success text counts; any other result is logged and ignored, and the
        // screen stays open.
        if ("支付成功".equals(event.getResult())){
            orderPaySuccess(event.getOrderId());

        }
    }

    /**
     * The order detail opens, and this screen finishes, only after the server accepts the pay
     * notice; on error a toast shows and the user stays here.
     */
    private void orderPaySuccess(final int id) {
        HttpUtils.doHttp(this, new OrderPayNoticeApi(id), new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean data) {

                Bundle args = new Bundle();
                args.putInt("id",id);
                UIRouterUtils.openRouterUri(activity,"xblife://recharge_center/oil/order/detail",args);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    @Override
    protected void initData() {
        showTitleBar("确认订单");
        handleIntent();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        orderConfirmBean = ((OrderConfirmBean) intent.getSerializableExtra("confirm_info"));
        // Missing int extras default to 0 and are still sent to the server as "0".
        comboId = intent.getIntExtra("combo_id",0);
        goodsId = intent.getIntExtra("goods_id",0);
        cardType = intent.getIntExtra("card_type",0);
        cardId = intent.getIntExtra("card_id",0);
        // without an existing card a new one is mailed, so a delivery address is needed
        isNoCard = cardId==0;
        // The address request is asynchronous, so showOrderData fills the price rows first and the
        // address views update when the response arrives.
        fetchAddress();

        if (orderConfirmBean != null){
            showOrderData(orderConfirmBean);
        }
    }

    /**
     * Runs only for the new-card case. A null response or an id of 0 shows the empty-address
     * container. Otherwise the views are filled and the fields are copied into addressBean so that
     * submit sends this address.
     */
    private void fetchAddress() {
        if (isNoCard){
            DefaultAddressApi defaultAddressApi = new DefaultAddressApi();
            HttpUtils.doHttp(activity, defaultAddressApi, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean data) {
                    dataAsBean = data.getDataAsBean(DefaultAddressBean.class);
                    if (dataAsBean == null || dataAsBean.getId() == 0){
                        rlAddressHasContainer.setVisibility(View.GONE);
                        rlAddressNoContainer.setVisibility(View.VISIBLE);
                    }else {
                        rlAddressHasContainer.setVisibility(View.VISIBLE);
                        rlAddressNoContainer.setVisibility(View.GONE);
                        tvAddressPerson.setText(dataAsBean.getRealname());
                        tvAddressPhone.setText(dataAsBean.getMobile());
                        tvAddressDetail.setText(String.format("%s%s",dataAsBean.getAddress_name(),dataAsBean.getDetail_address()));

                        addressBean.setRealname(dataAsBean.getRealname());
                        addressBean.setId(dataAsBean.getId());
                        addressBean.setMobile(dataAsBean.getMobile());
                        addressBean.setProvince(dataAsBean.getProvince());
                        addressBean.setCity(dataAsBean.getCity());
                        addressBean.setArea(dataAsBean.getArea());
                        addressBean.setAddress_name(dataAsBean.getAddress_name());
                        addressBean.setDetail_address(dataAsBean.getDetail_address());
                    }
                }

                @Override
                public void onError(ApiException e) {
                    showToast(e.getDisplayMessage());
                }
            });
        }

    }


    /**
     * In the new-card case the delivery and card-fee rows are shown. A freight of "12" reads as a
     * 12.00 shipping fee, while an empty string or a value of 0 or less shows the free-shipping
     * text. Amounts pass through StringUtils.strToTwoPointsDouble before display.
     */
    private void showOrderData(OrderConfirmBean orderConfirmBean) {
        if (isNoCard){
            llDeliveryMethod.setVisibility(View.VISIBLE);
            llOilFee.setVisibility(View.VISIBLE);
            tvCardFee.setText(String.format("¥%s", StringUtils.strToTwoPointsDouble(orderConfirmBean.getCard_fee())));
            if (!TextUtils.isEmpty(orderConfirmBean.getFreight())){
                if (Double.parseDouble(orderConfirmBean.getFreight())>0){
                    tvLogisticType.setText(String.format("普通配送 快递费用¥%s",StringUtils.strToTwoPointsDouble(orderConfirmBean.getFreight())));
                }else {
                    tvLogisticType.setText("普通配送 快递免邮");
                }
            }else {
                tvLogisticType.setText("普通配送 快递免邮");
            }
        }else {
            llDeliveryMethod.setVisibility(View.GONE);
            llOilFee.setVisibility(View.GONE);
        }
        tvSubtotalAmount.setText("小计");
        tvCardType.setText(OilCardUtils.formatAsString(orderConfirmBean.getCard_type()));
        tvCardComb.setText(orderConfirmBean.getCombo_name());
        tvRechargePrice.setText(String.format("¥%s", StringUtils.strToTwoPointsDouble(orderConfirmBean.getRecharge_amount())));
        // An empty pay_money falls back to "0.00". Both the pay total pair and the bottom price
        // pair always show the same amount, split into integer and decimal views.
        if (!TextUtils.isEmpty(orderConfirmBean.getPay_money())){
            StringUtils.setDoubleValue(orderConfirmBean.getPay_money(),tvPayTotal,tvPayDecimal,true);
            StringUtils.setDoubleValue(orderConfirmBean.getPay_money(),tvPriceTotal,tvPriceDecimal,true);
        }else {
            StringUtils.setDoubleValue("0.00",tvPayTotal,tvPayDecimal,true);
            StringUtils.setDoubleValue("0.00",tvPriceTotal,tvPriceDecimal,true);
        }

    }

    /**
     * Subscribed in initEvent and unsubscribed in onDestroy; it only passes the chosen address to
     * changeAddressInfo.
     */
    private AddressChooseEventListener addressChooseEventListener= new AddressChooseEventListener() {
        @Override
        public void onEvent(AddressChooseEvent event) {
            AddressBean.ListBean addressBean = event.getAddressBean();
            LogUtils.d("收到收货地址选择事件："+addressBean);
            changeAddressInfo(addressBean);
        }
    };


    /**
     * A null bean or an empty mobile shows the empty-address container. A null bean is replaced
     * with an empty one, so addressBean is never null after this call.
     */
    private void changeAddressInfo(AddressBean.ListBean addressBean){
        if (addressBean == null || TextUtils.isEmpty(addressBean.getMobile())){
            rlAddressNoContainer.setVisibility(View.VISIBLE);
            rlAddressHasContainer.setVisibility(View.GONE);
        }else {
            rlAddressNoContainer.setVisibility(View.GONE);
            rlAddressHasContainer.setVisibility(View.VISIBLE);
            tvAddressPerson.setText(addressBean.getRealname());
            tvAddressPhone.setText(addressBean.getMobile());
            tvAddressDetail.setText(String.format("%s %s",addressBean.getAddress_name(),addressBean.getDetail_address()));
        }
        this.addressBean = addressBean != null ? addressBean : new AddressBean.ListBean();

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_submit){
            // A second tap inside the helper's double-click window returns early, so one press
            // starts one confirm-and-submit chain.
            if (MyCommonUtils.isFastDoubleClick()){
                return;
            }
            orderConfirm();
        }else if (id == R.id.tv_address_add){

            Bundle args0 = new Bundle();
            args0.putString("mode","add");
            UIRouterUtils.openRouterUri(this, "xblife://mine/address/update",args0);
        }else if (id == R.id.rl_address_has_container || id == R.id.rl_address_no_container){

            // Either address container opens the address list with the choose flag set. This
            // screen changes its address only when an AddressChooseEvent arrives.
            Bundle args = new Bundle();
            args.putBoolean("choose",true);
            UIRouterUtils.openRouterUri(this, "xblife://mine/address/list",args);
        }
    }

    /**
     * New-card orders need an address with a mobile number first. All ids go into the map as
     * strings, and the address block is added only when addressBean has a non-zero id.
     */
    private void orderConfirm() {

        if (isNoCard && TextUtils.isEmpty(addressBean.getMobile())){
            showToast("请选择收货地址");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("order[type]","oil");
        params.put("combo_id",String.valueOf(comboId));
        params.put("goods_id",String.valueOf(goodsId));
        params.put("card_type",String.valueOf(cardType));
        params.put("card_id",String.valueOf(cardId));

        if (addressBean.getId() != 0){
            params.put("address[id]",String.valueOf(addressBean.getId()));
            params.put("address[realname]",addressBean.getRealname());
            params.put("address[mobile]",addressBean.getMobile());
            params.put("address[province]",addressBean.getProvince());
            params.put("address[city]",addressBean.getCity());
            params.put("address[area]",addressBean.getArea());
            params.put("address[address_name]",addressBean.getAddress_name());
            params.put("address[detail_address]",addressBean.getDetail_address());
        }

        ConfirmOrderApi confirmOrderApi = new ConfirmOrderApi(params,false);
        HttpUtils.doHttp(this, confirmOrderApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean data) {
                confirmBean = data.getDataAsBean(RechargeConfirmBean.class);
                // A null confirm payload ends the chain with no message and no submit.
                if (confirmBean != null){
                    doOrderCreate();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A confirm failure closes the wait dialog and shows the server's message.
                closeWait();
                showToast(e.getDisplayMessage());
            }
        });

    }

    /**
     * Rebuilds the same base and address fields as orderConfirm, adds order[client] "10", and
     * flattens each confirm line into indexed keys. For example, the first line's store id goes
     * under "order[confirm][0][storeid]".
     */
    private void doOrderCreate() {
        Map<String , Object> params = new HashMap<>();
        params.put("order[type]","oil");
        params.put("order[client]","10");
        params.put("combo_id",String.valueOf(comboId));
        params.put("goods_id",String.valueOf(goodsId));
        params.put("card_type",String.valueOf(cardType));
        params.put("card_id",String.valueOf(cardId));

        if (addressBean.getId() != 0){
            params.put("address[id]",String.valueOf(addressBean.getId()));
            params.put("address[realname]",addressBean.getRealname());
            params.put("address[mobile]",addressBean.getMobile());
            params.put("address[province]",addressBean.getProvince());
            params.put("address[city]",addressBean.getCity());
            params.put("address[area]",addressBean.getArea());
            params.put("address[address_name]",addressBean.getAddress_name());
            params.put("address[detail_address]",addressBean.getDetail_address());
        }

        List<SubmitOrderBean.Confirm> confirmList = confirmBean.getOrder().getConfirm();
        if (null != confirmList && confirmList.size()>0) {
            for (int i=0; i<confirmList.size(); i++)
            {
                SubmitOrderBean.Confirm res = confirmList.get(i);
                params.put("order[confirm]["+i+"][storeid]",res.getStoreid());
                params.put("order[confirm]["+i+"][deduct_coin]",res.getDeduct_coin());
                params.put("order[confirm]["+i+"][actual_amount]",res.getActual_amount());
                params.put("order[confirm]["+i+"][order_amount]",res.getOrder_amount());
                params.put("order[confirm]["+i+"][return_credits]",res.getReturn_credits());
                params.put("order[confirm]["+i+"][deduct_credits]",res.getDeduct_credits());
                params.put("order[confirm]["+i+"][deduct_active]",res.getDeduct_active());
                params.put("order[confirm]["+i+"][total_amount]",res.getTotal_amount());
                params.put("order[confirm]["+i+"][store_service_rate]",res.getStore_service_rate());
            }
        }

        SubmitOrderApi submitOrderApi = new SubmitOrderApi(params);

        HttpUtils.doHttp(this, submitOrderApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean data) {
                OrderResultBean orderResultBean = data.getDataAsBean(OrderResultBean.class);
                // A null order result leaves the user on this screen with no message.
                if (null != orderResultBean)
                {
                    goToPay(orderResultBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * Passes the order number, the actual amount as pay_money, the deducted credits and the order
     * amount. Calling finish removes this screen from the back stack, so back navigation does not
     * return to an order that was already submitted.
     */
    private void goToPay(OrderResultBean confirmBean) {
        Bundle args = new Bundle();
        args.putString("order_sn",confirmBean.getOrdersn());
        args.putString("pay_money",String.valueOf(confirmBean.getActual_amount()));
        args.putString("orderType","oil");
        args.putString("integral_number",String.valueOf(confirmBean.getDeduct_credits()));
        args.putString("order_amount",String.valueOf(confirmBean.getOrder_amount()));
        UIRouterUtils.openRouterUri(this, "xblife://shopcart/order_confirm_pay",args);
        finish();
    }

}
