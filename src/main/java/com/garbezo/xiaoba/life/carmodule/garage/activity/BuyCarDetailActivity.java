/*
 * Shows one car purchase order. onCreate inflates the layout, binds the views, fills in the
 * after-sale line and the title, and then posts the order id to the car-order info endpoint. The
 * JSON reply is parsed with Gson into BuyCarDetailBean, and setData copies the buyer, car, money,
 * loan and contract values into the text views. onClick handles back, the menu icon and the
 * repayment-detail button, which passes the same order id on.
 */
package com.garbezo.xiaoba.life.carmodule.garage.activity;

import android.content.Intent;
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
 * Description:买车详情界面
 */
public class BuyCarDetailActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.tv_love_car_name)
    TextView tvLoveCarName;
    @Bind(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @Bind(R.id.tv_id_card_number)
    TextView tvIdCardNumber;
    @Bind(R.id.tv_only_car_price)
    TextView tvOnlyCarPrice;
    @Bind(R.id.tv_daikuan_price)
    TextView tvDaikuanPrice;
    @Bind(R.id.tv_daikuan_time)
    TextView tvDaikuanTime;
    @Bind(R.id.tv_month_pay_price)
    TextView tvMonthPayPrice;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_repayment_account)
    TextView tvRepaymentAccount;
    @Bind(R.id.tv_repayment_starttime)
    TextView tvRepaymentStarttime;
    @Bind(R.id.tv_repayment_endtime)
    TextView tvRepaymentEndtime;
    @Bind(R.id.tv_half_buy_contract_number)
    TextView tvHalfBuyContractNumber;
    @Bind(R.id.btn_watch_repayment_detail)
    Button btnWatchRepaymentDetail;
    @Bind(R.id.tv_youhui_type)
    TextView tvYouhuiType;
    @Bind(R.id.tv_place)
    TextView tvPlace;
    @Bind(R.id.tv_first_pay)
    TextView tvFirstPay;
    @Bind(R.id.tv_order_car_color)
    TextView tvOrderCarColor;
    @Bind(R.id.tv_after_sale_phone)
    TextView tvAfterSalePhone;

    /**
     * Order id read from the launching intent; it is sent as orderId in the request and forwarded
     * to RepaymentDetailActivity, and it is null if the extra is absent.
     */
    private String carOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_car_detail);
        // Must run after setContentView, because the binder looks the ids up in the inflated
        // layout, and before any use of the view fields below.
        ButterKnife.bind(this);

        carOrderId = getIntent().getStringExtra("carOrderId");
        CarCommonUtils.setAfterSalePhone(this,tvAfterSalePhone);

        initView();
        // initView runs first, so the title and menu icon appear before the reply arrives; the
        // data fields keep their layout text until onSuccess.
        httpData();
    }

    private void httpData() {
        HashMap<String ,String> map = new HashMap<>();
        map.put("orderId",carOrderId);

        // onSuccess receives the whole response object, which is turned back into a string only so
        // that Gson can map it onto BuyCarDetailBean.
        VolleyUtils.with(this).postShowLoading("car/car-order/info", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {

                String buyCarDetailData = jsonObject.toString();
                Gson gson = new Gson();
                BuyCarDetailBean buyCarDetailBean = gson.fromJson(buyCarDetailData, BuyCarDetailBean.class);
                BuyCarDetailBean.DataBean data = buyCarDetailBean.getData();
                // setData dereferences data, its order money and its contract without checks, so
                // the reply must contain all three.
                setData(data);
            }
        });
    }

    private void setData(BuyCarDetailBean.DataBean mData) {

        BuyCarDetailBean.DataBean.OrderContractBean orderContract = mData.getOrderContract();
        mData.getOrderAftersale();
        BuyCarDetailBean.DataBean.OrderMoneyBean orderMoney = mData.getOrderMoney();

        // The offer type is a fixed label, not read from the response.
        tvYouhuiType.setText("五折购");
        tvLoveCarName.setText(mData.getCar_name());
        tvBuyerName.setText(mData.getContact_name());
        tvIdCardNumber.setText(mData.getContact_identify());

        // Three amounts arrive as strings and are divided by 10000 before formatting; for example,
        // "350000" gives 35.0, which strToDouble_new then formats, and a null or non-numeric
        // string makes Double.parseDouble throw.
        double order_amount=Double.parseDouble(orderMoney.getOrder_amount())/10000;
        tvOnlyCarPrice.setText(StringUtils.strToDouble_new(String.valueOf(order_amount)));

        double first_payment=Double.parseDouble(orderMoney.getFirst_payment())/10000;
        tvFirstPay.setText(StringUtils.strToDouble_new(String.valueOf(first_payment)));

        double loan_amount=Double.parseDouble(orderMoney.getLoan_amount())/10000;
        tvDaikuanPrice.setText(StringUtils.strToDouble_new(String.valueOf(loan_amount)));
        int round = StringUtils.strToInt(orderMoney.getInstallment_months());
        tvDaikuanTime.setText(String.valueOf(round));

        // The monthly repayment, bank, account and dates are shown as received, without the
        // division.
        tvMonthPayPrice.setText(orderMoney.getMonthly_repay());


        tvBankName.setText(orderMoney.getLoan_bank());
        tvRepaymentAccount.setText(orderMoney.getRepayment_account());

        tvRepaymentStarttime.setText(orderMoney.getRepay_start_date());
        tvRepaymentEndtime.setText(orderMoney.getRepay_end_date());

        tvHalfBuyContractNumber.setText(orderContract.getContract_no());

        tvPlace.setText(mData.getCar_list_city());
        tvOrderCarColor.setText(mData.getCar_color());
    }

    private void initView() {
        setActivityTitle();
    }

    private void setActivityTitle() {
        tvTitle.setText("购车详情");
        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_back, R.id.btn_watch_repayment_detail, R.id.rl_right_menu_icon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_watch_repayment_detail:
                // Passes the order id on under the key orderId and then finishes this screen, so
                // going back from the repayment details does not return here.
                startActivity(new Intent(this, RepaymentDetailActivity.class).putExtra("orderId",carOrderId));
                finish();
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(activity);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Through the generated binder, this nulls every bound field after the base class's own
        // teardown.
        ButterKnife.unbind(this);
    }
}
