/*
 * Shows the details of a full-payment car order. onCreate inflates the layout, binds the views,
 * fills the after-sale phone, reads the order ID from the intent and sets the title. httpData then
 * posts that ID to the order-info endpoint. Its success callback parses the JSON with Gson, and
 * setData writes the order fields into the bound TextViews. carOrderId is the state shared between
 * onCreate and the request, so it has to be read before httpData runs.
 */
package com.garbezo.xiaoba.life.carmodule.garage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.assets.AssetsDetailActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.carhome.util.CarCommonUtils;
import com.garbezo.xiaoba.life.carmodule.garage.bean.BuyCarDetailBean;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全款购车详情
 */
public class FullPayDetailActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.tv_youhui_type)
    TextView tvYouhuiType;//优惠购类型
    @Bind(R.id.tv_love_car_name)
    TextView tvLoveCarName;
    @Bind(R.id.tv_place)
    TextView tvPlace;
    @Bind(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @Bind(R.id.tv_id_card_number)
    TextView tvIdCardNumber;
    @Bind(R.id.tv_only_car_price)
    TextView tvOnlyCarPrice;
    @Bind(R.id.tv_daikuan_price)
    TextView tvDaikuanPrice;
    @Bind(R.id.tv_fullpay_contract_number)
    TextView tvFullpayContractNumber;
    @Bind(R.id.tv_points_number)
    TextView tvPointsNumber;
    @Bind(R.id.btn_watch_points_detail)
    Button btnWatchPointsDetail;
    @Bind(R.id.tv_first_pay)
    TextView tvFirstPay;
    @Bind(R.id.tv_order_car_color)
    TextView tvOrderCarColor;
    @Bind(R.id.tv_after_sale_phone)
    TextView tvAfterSalePhone;
    /**
     * Taken from the "carOrderId" intent extra, so callers starting this screen must use that key.
     * A missing extra leaves this null, and it is sent as is.
     */
    private String carOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_pay_detail);
        // Must follow setContentView, because binding looks up views in the inflated layout, and
        // the next line already uses tvAfterSalePhone.
        ButterKnife.bind(this);
        CarCommonUtils.setAfterSalePhone(this,tvAfterSalePhone);
        carOrderId = getIntent().getStringExtra("carOrderId");
        setActivityTitle();
        // Runs last so that carOrderId is set and all views are bound before the response can
        // arrive.
        httpData();
    }

    private void setActivityTitle() {
        tvTitle.setText("购车详情");
        rlRightMenuIcon.setVisibility(View.VISIBLE);

    }


    private void httpData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", carOrderId);
        // Only onSuccess is overridden here, so when the request fails, setData is never called
        // and no order field is filled.
        VolleyUtils.with(this).postShowLoading("car/car-order/info", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The whole response object is turned back into a string and mapped onto
                // BuyCarDetailBean; the order fields sit under its data member.
                String buyCarDetailData = jsonObject.toString();
                Gson gson = new Gson();
                BuyCarDetailBean buyCarDetailBean = gson.fromJson(buyCarDetailData, BuyCarDetailBean.class);
                BuyCarDetailBean.DataBean data = buyCarDetailBean.getData();
                setData(data);

            }
        });
    }

    /**
     * Expects orderMoney and orderContract to be present; if either is null, the calls on them
     * below throw NullPointerException.
     */
    private void setData(BuyCarDetailBean.DataBean mData) {
        BuyCarDetailBean.DataBean.OrderContractBean orderContract = mData.getOrderContract();
        mData.getOrderAftersale();
        BuyCarDetailBean.DataBean.OrderMoneyBean orderMoney = mData.getOrderMoney();
        // The type label is fixed here. The apply-details screen instead picks it from
        // purchase_type.
        tvYouhuiType.setText("返利购");

        tvLoveCarName.setText(mData.getCar_name());
        tvBuyerName.setText(mData.getContact_name());
        tvIdCardNumber.setText(mData.getContact_identify());

        //单车价格 -- 也就是订单总价格
        double order_amount = Double.parseDouble(orderMoney.getOrder_amount()) / 1.0e4;
        // Each amount string is parsed, divided by 1.0e4 and formatted with
        // StringUtils.strToDouble_new; for example, "250000" becomes 25.0 before formatting. A
        // null or non-numeric string makes parseDouble throw, so the fields after it stay unset.
        tvOnlyCarPrice.setText(StringUtils.strToDouble_new(String.valueOf(order_amount)));
        //购车使用总积分
        tvPointsNumber.setText(StringUtils.strToDouble_new(String.valueOf(order_amount)));
        //首付款
        double firstPay = Double.parseDouble(orderMoney.getFirst_payment()) / 1.0e4;
        // First payment is scaled the same way; for example, "80000" gives 8.0.
        tvFirstPay.setText(StringUtils.strToDouble_new(String.valueOf(firstPay)));
        //总贷款
        double loanAmount = Double.parseDouble(orderMoney.getLoan_amount()) / 1.0e4;
        tvDaikuanPrice.setText(StringUtils.strToDouble_new(String.valueOf(loanAmount)));

        StringUtils.strToInt(orderMoney.getInstallment_months());
        // The contract number comes from orderContract, while the other texts come from top-level
        // data fields.
        tvFullpayContractNumber.setText(orderContract.getContract_no());
        tvPlace.setText(mData.getCar_list_city());
        tvOrderCarColor.setText(mData.getCar_color());
    }

    @Override
    @OnClick({R.id.rl_back, R.id.btn_watch_points_detail, R.id.rl_right_menu_icon})
    public void onClick(View view) {
        // Three IDs are routed here, matching the @OnClick list and the listeners that the binder
        // installs.
        switch (view.getId()) {
            case R.id.rl_back:
                // Back closes this screen and returns to whichever activity launched it.
                finish();
                break;
            case R.id.btn_watch_points_detail:
                //查看积分详情
                AssetsDetailActivity.launchTotalJifenDetail(activity);
                break;
            case R.id.rl_right_menu_icon:
                //三个小点
                DialogUtils.showCarModuleTitleMenu(this);
                break;


        }
    }

}
