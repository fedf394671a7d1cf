/*
 * Shows the details of a closed car order. onCreate inflates the layout, binds views, reads the
 * order id from the intent, sets the title and after-sale phone, then posts the id to the
 * order-info endpoint. The JSON reply is parsed with Gson into BuyCarDetailBean, and its data
 * object goes to setData. setData fills the text views, shows or hides the close-reason row, and
 * picks the refund amount and channel text. onClick handles the back, menu and browse-cars views,
 * and onDestroy releases the bound views.
 */
package com.garbezo.xiaoba.life.carmodule.garage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.SeeCarTypeActivity;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CloseOrderDetailActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.tv_close_reason)
    TextView tvCloseReason;
    @Bind(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @Bind(R.id.tv_refund_way)
    TextView tvRefundWay;
    @Bind(R.id.tv_close_time)
    TextView tvCloseTime;
    @Bind(R.id.tv_youhui_type)
    TextView tvYouhuiType;
    @Bind(R.id.tv_love_car_name)
    TextView tvLoveCarName;
    @Bind(R.id.tv_place)
    TextView tvPlace;
    @Bind(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @Bind(R.id.tv_id_card_number)
    TextView tvIdCardNumber;
    @Bind(R.id.tv_pay_dingjin)
    TextView tvPayDingjin;
    @Bind(R.id.btn_watch_other)
    Button btnWatchOther;
    @Bind(R.id.tv_order_car_color)
    TextView tvOrderCarColor;//车身颜色
    @Bind(R.id.tv_after_sale_phone)
    TextView tvAfterSalePhone;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.ll_close_reason)
    LinearLayout llCloseReason;
    @Bind(R.id.viewline_close)
    View viewlineClose;
    /**
     * Read once in onCreate from the "carOrderId" extra; if the extra is absent it stays null and
     * is still sent as the orderId parameter.
     */
    private String carOrderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_order_detail);
        // Must follow setContentView, since binding looks the views up in the inflated layout and
        // fails on any id it cannot find.
        ButterKnife.bind(this);
        carOrderId = getIntent().getStringExtra("carOrderId");

        setActivityTitle();

        CarCommonUtils.setAfterSalePhone(this,tvAfterSalePhone);

        // Runs last, so every view is bound and the title set before the response callback writes
        // into them.
        httpData();

    }

    private void setActivityTitle() {
        tvTitle.setText("关闭订单");
        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    private void httpData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", carOrderId);
        VolleyUtils.with(this).postShowLoading("car/car-order/info",
                map, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // Gson parses text, so the reply object is turned back into a string and
                        // mapped whole onto BuyCarDetailBean. Only its data part is used.
                        String buyCarDetailData = jsonObject.toString();
                        Gson gson = new Gson();
                        BuyCarDetailBean buyCarDetailBean = gson.fromJson(buyCarDetailData, BuyCarDetailBean.class);
                        BuyCarDetailBean.DataBean data = buyCarDetailBean.getData();
                        setData(data);
                    }
                });
    }

    /**
     * Requires a non-null data object, since its getters are called straight away; close_time must
     * also be non-null for the split below.
     */
    private void setData(BuyCarDetailBean.DataBean data) {
        data.getOrderAftersale();
        String purchaseType = data.getPurchase_type();
        // The literal comes first in equals, so a null purchase type falls to the else label like
        // any value other than "1".
        if ("1".equals(purchaseType)) {
            tvYouhuiType.setText("五折购");
        } else {
            tvYouhuiType.setText("返利购");
        }

        tvLoveCarName.setText(data.getCar_name());
        tvBuyerName.setText(data.getContact_name());
        tvIdCardNumber.setText(data.getContact_identify());
        tvPayDingjin.setText(data.getAdvanced_deposit());
        tvPlace.setText(data.getCar_list_city());

        String close_reason = data.getClose_reason();
        // A non-empty reason shows both the row and its divider. Null or empty hides both with
        // GONE, so they take no space in the layout.
        if (close_reason != null && close_reason.length() > 0) {
            llCloseReason.setVisibility(View.VISIBLE);
            viewlineClose.setVisibility(View.VISIBLE);
            tvCloseReason.setText(close_reason);
        } else {
            llCloseReason.setVisibility(View.GONE);
            viewlineClose.setVisibility(View.GONE);
        }
        // Keeps only the text before the first space. For example, "A B" becomes "A"; a value with
        // no space is shown whole.
        tvCloseTime.setText(data.getClose_time().split(" ")[0]);

        //退款这一块处理
        String refund_id = data.getRefund_id();
        // Refund details come from the refund record only when refund_id is non-empty and the
        // record exists. Otherwise the amount falls back to the advance deposit, which notNullStr
        // passes through so a null value is not set directly, and the channel text falls back to
        // the default.
        if (refund_id != null && refund_id.length() > 0) {
            BuyCarDetailBean.DataBean.RefundBean refund = data.getRefund();
            if (refund != null) {
                String refund_amount = refund.getRefund_amount();
                // If the record has an empty amount, tvRefundMoney is left with whatever text the
                // layout gave it.
                if (refund_amount != null && refund_amount.length() > 0) {
                    tvRefundMoney.setText(refund_amount);
                }
                String refund_channel = refund.getRefund_channel();
                //退款渠道（1 支付宝，2 微信，3 线下，空：默认原路返回）
                if ("1".equals(refund_channel)) {
                    tvRefundWay.setText("支付宝");
                } else if ("2".equals(refund_channel)) {
                    tvRefundWay.setText("微信");
                } else if ("3".equals(refund_channel)) {
                    tvRefundWay.setText("线下");
                } else {
                    tvRefundWay.setText("默认原路返回");
                }
            } else {
                String advanced_deposit = data.getAdvanced_deposit();
                tvRefundMoney.setText(StringUtils.notNullStr(advanced_deposit));
                tvRefundWay.setText("默认原路返回");
            }
        } else {
            String advanced_deposit = data.getAdvanced_deposit();
            tvRefundMoney.setText(StringUtils.notNullStr(advanced_deposit));
            tvRefundWay.setText("默认原路返回");
        }

        tvOrderCarColor.setText(data.getCar_color());
        tvRemark.setText(StringUtils.notNullStr(data.getRemark()));
    }

    /**
     * The three ids here match the views the generated binder gives debouncing listeners. Any
     * other id falls through the switch and does nothing.
     */
    @OnClick({R.id.rl_back, R.id.btn_watch_other, R.id.rl_right_menu_icon})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_watch_other:
                Intent intent = new Intent(this, SeeCarTypeActivity.class);
                // Passes this label text to SeeCarTypeActivity under the key "btnStr".
                intent.putExtra("btnStr", "查看全部车型");
                startActivity(intent);
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(this);
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinding the fields are null, so setData running after this point would fail on
        // its first view access.
        ButterKnife.unbind(this);
    }
}
