/*
 * Shows one pending car purchase order and lets the user go on to pay it. onCreate binds the views
 * and sets the title. It shows the pre-sale service phone saved in preferences and posts the order
 * id from the intent to the order info endpoint. The success callback parses the reply with Gson,
 * and setData copies its fields into the text views and keeps the server's order id. Tapping pay
 * opens SelectPayModeActivity with that id and closes this screen.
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
import com.garbezo.xiaoba.life.carmodule.garage.bean.BuyCarDetailBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.SelectPayModeActivity;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买汽车的详情页面
 */
public class WaitPayDetailActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.tv_youhui_type)
    TextView tvYouhuiType;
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
    @Bind(R.id.btn_goto_pay)
    Button btnGotoPay;
    @Bind(R.id.tv_order_car_color)
    TextView tvOrderCarColor;
    @Bind(R.id.tv_pre_sale_phone)
    TextView tvPreSalePhone;
    /**
     * Id received from the launching intent and used only as the request parameter.
     */
    private String carOrderId;
    /**
     * Order id taken from the server reply; it is what the pay screen receives, and it stays null
     * until the reply has been handled.
     */
    private String orderIdStr;
    @Bind(R.id.tv_remark)
    TextView tvRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_pay_detail);
        ButterKnife.bind(this);
        setActivityTitle();
        carOrderId = getIntent().getStringExtra("carOrderId");

        //售前客服电话
        String pre_sale_tel = PrefUtils.getString(this, "pre_sale_tel", "");
        // The preference defaults to an empty string, so the view keeps its layout text when no
        // number was stored.
        if (pre_sale_tel != null && pre_sale_tel.length() > 0) {
            tvPreSalePhone.setText(String.format("销巴汽车售前客服：%s", pre_sale_tel));
        }
        httpData();
    }

    private void httpData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", carOrderId);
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

    private void setData(BuyCarDetailBean.DataBean data) {
        orderIdStr = data.getId();
        data.getOrderAftersale();
        // Purchase type "1" selects the 五折购 label; any other value, including null, falls to 返利购.
        if ("1".equals(data.getPurchase_type())) {
            tvYouhuiType.setText("五折购");
        } else {
            tvYouhuiType.setText("返利购");
        }
        tvCarName.setText(data.getCar_name());
        tvBuyerName.setText(data.getContact_name());
        tvIdCardNumber.setText(data.getContact_identify());
        tvPhoneNumber.setText(data.getContact_phone());
        tvPayDingjin.setText(data.getAdvanced_deposit());
        tvPlace.setText(data.getCar_list_city());
        tvOrderCarColor.setText(data.getCar_color());
        tvRemark.setText(StringUtils.notNullStr(data.getRemark()));
    }

    private void setActivityTitle() {
        tvTitle.setText("待支付订单");
        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves the three views whose listeners the ViewBinder sets, distinguished by id.
     */
    @Override
    @OnClick({R.id.rl_back, R.id.rl_right_menu_icon, R.id.btn_goto_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(this);
                break;
            case R.id.btn_goto_pay://去支付
                // Passes orderIdStr under the key "orderId"; the finish afterwards removes this
                // screen, so going back from payment does not return to it.
                Intent intent = new Intent(this, SelectPayModeActivity.class);
                intent.putExtra("orderId", orderIdStr);
                startActivity(intent);
                finish();
                break;

        }
    }
}
