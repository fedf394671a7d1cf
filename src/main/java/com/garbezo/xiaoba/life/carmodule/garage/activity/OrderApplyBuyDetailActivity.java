/*
 * Shows the details of a purchase application. onCreate inflates the layout, binds the views,
 * reads the order ID from the intent, and sets the title and after-sale phone. httpData then posts
 * the ID to the same order-info endpoint the full-payment screen uses. The success callback parses
 * the response with Gson, and setData copies the order fields into the bound TextViews, choosing
 * the discount-type label from purchase_type.
 */
package com.garbezo.xiaoba.life.carmodule.garage.activity;

import android.os.Bundle;
import android.view.View;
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
 * 申请购车详情
 */
public class OrderApplyBuyDetailActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.tv_car_name)
    TextView tvCarName;
    @Bind(R.id.tv_place)
    TextView tvPlace;
    @Bind(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @Bind(R.id.tv_id_card_number)
    TextView tvIdCardNumber;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.tv_pay_dingjin)
    TextView tvPayDingjin;
    @Bind(R.id.tv_youhui_type)
    TextView tvYouhuiType;
    @Bind(R.id.tv_order_car_color)
    TextView tvOrderCarColor;
    @Bind(R.id.tv_after_sale_phone)
    TextView tvAfterSalePhone;
    @Bind(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Read from the "orderId" extra, not "carOrderId" as on the full-payment screen. A missing
     * extra leaves this null.
     */
    private String carOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_buy_detail);
        // Binding has to come before setActivityTitle and setAfterSalePhone, because both use
        // bound views.
        ButterKnife.bind(this);
        carOrderId = getIntent().getStringExtra("orderId");
        setActivityTitle();
        CarCommonUtils.setAfterSalePhone(this,tvAfterSalePhone);
        httpData();
    }

    private void httpData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", carOrderId);
        // As on the full-payment screen, only onSuccess is handled, so nothing is filled in when
        // the request fails.
        VolleyUtils.with(this).postShowLoading("car/car-order/info", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String buyCarDetailData = jsonObject.toString();
                Gson gson = new Gson();
                BuyCarDetailBean buyCarDetailBean = gson.fromJson(buyCarDetailData, BuyCarDetailBean.class);
                BuyCarDetailBean.DataBean data = buyCarDetailBean.getData();
                setData(data);

            }
        });
    }

    /**
     * This does no number parsing, unlike the full-payment version, so a malformed amount cannot
     * throw here.
     */
    private void setData(BuyCarDetailBean.DataBean data) {
        data.getOrderAftersale();
        String purchaseType = data.getPurchase_type();
        // Calling equals on the literal means a null purchase_type does not throw. Null, "2" or
        // any value other than "1" falls to the else branch and shows 返利购.
        if ("1".equals(purchaseType)) {
            tvYouhuiType.setText("五折购");
        } else {
            tvYouhuiType.setText("返利购");
        }
        tvCarName.setText(data.getCar_name());
        tvBuyerName.setText(data.getContact_name());
        tvIdCardNumber.setText(data.getContact_identify());
        tvPhoneNumber.setText(data.getContact_phone());
        // The deposit string goes to setText unchanged, without the 1.0e4 scaling applied to
        // amounts on the full-payment screen.
        tvPayDingjin.setText(data.getAdvanced_deposit());
        tvPlace.setText(data.getCar_list_city());
        tvOrderCarColor.setText(data.getCar_color());
        // Only the remark goes through notNullStr; every other field is passed straight to
        // setText.
        tvRemark.setText(StringUtils.notNullStr(data.getRemark()));
    }

    private void setActivityTitle() {
        tvTitle.setText("申请详情");
        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rl_back, R.id.rl_right_menu_icon})
    public void onClick(View view) {
        // Handles the two IDs listed in @OnClick; any other ID matches no case and does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(this);
                break;
        }
    }
}
