/*
 * Shows the driver and car for an order in progress, offers call, customer-service, emergency and
 * cancel actions, and can swap the trip panel for an invoice-rule notice. The order travels
 * through the fragment arguments under "object", is read back in onViewCreated, and setData binds
 * it to the views. setData is public and guards itself, so it can be called before the views exist
 * without effect. showRulesView keeps exactly one of the trip and tip panels visible; the rules
 * link opens the tip panel and its OK button closes it.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment.driver;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

public class DriverStatuesStartDriverFragment extends BaseDriverFragment {
    private TextView tv_car_color, tv_driver_card_number, tv_driver_name, tv_car_name, tv_driver_type,tv_travel_type;
    private ConstraintLayout cl_cancel;
    private ImageView iv_driver_user_pic;
    private CommonTipsDialog mCallOnTipDialog;
    /**
     * The order on display; replaced by the arguments copy in onViewCreated and read by setData
     * and each click branch.
     */
    private OrderDetailsBean.DataBean orderDetailsBean;

    /**
     * trip_layout and tip_layout are shown alternately by showRulesView, never both at once.
     */
    private View trip_layout;
    private View tip_layout;
    private TextView tv_tip_context1;
    private TextView tv_tip_context2;
    private TextView tv_yangguang_rules;
    /**
     * The order is kept in the arguments as well as the field, so a fragment the system recreates
     * reads it back in onViewCreated.
     */
    public static DriverStatuesStartDriverFragment newInstance(OrderDetailsBean.DataBean orderDetailsBean) {
        Bundle args = new Bundle();
        DriverStatuesStartDriverFragment fragment = new DriverStatuesStartDriverFragment();
        fragment.setArguments(args);
        // setArguments has to run first because setOrderDetailsBean stores the order through
        // getArguments().
        fragment.setOrderDetailsBean(orderDetailsBean);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_driver_start_driver;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_car_color = findViewById(R.id.tv_car_color);
        tv_car_color = findViewById(R.id.tv_car_color);
        tv_driver_card_number = findViewById(R.id.tv_driver_card_number);
        iv_driver_user_pic = findViewById(R.id.iv_driver_user_pic);
        tv_driver_name = findViewById(R.id.tv_driver_name);
        tv_car_name = findViewById(R.id.tv_car_name);
        tv_driver_type = findViewById(R.id.tv_driver_type);
        cl_cancel = findViewById(R.id.cancel_layout);
        trip_layout = findViewById(R.id.trip_layout);
        tip_layout = findViewById(R.id.tip_layout);
        tv_travel_type = findViewById(R.id.tv_travel_type);
        tv_yangguang_rules = findViewById(R.id.tv_yangguang_rules);
        tv_tip_context1 = findViewById(R.id.tv_tip_context1);
        tv_tip_context2 = findViewById(R.id.tv_tip_context2);
        // Html.fromHtml turns the font tags into colored spans, so the notice alternates between
        // the two colors given in the markup.
        tv_tip_context1.setText(Html.fromHtml("<font color=\"#333333\">根据阳光出行平台规定，费用中</font><font color=\"#F9591B\">除客运服务费之外</font><font color=\"#333333\">的费用（</font><font color=\"#F9591B\">如停车费和高速费等</font><font color=\"#333333\">）不支持开具电子发票。"));
        tv_tip_context2.setText(Html.fromHtml("<font color=\"#333333\">若要开具该项费用的发票，您可以与司机师傅沟通，</font><font color=\"#F9591B\">自行保存纸质发票</font><font color=\"#333333\">。</font>"));
        // Restores the order from the arguments before setData, so a recreated fragment still has
        // data.
        orderDetailsBean = (OrderDetailsBean.DataBean) getArguments().getSerializable("object");
        setData();
        // Registers the tip OK button and the rules link along with the call buttons and cancel
        // entry; onClick sends them to showRulesView.
        addClickListener(R.id.tv_call, R.id.tv_custom, R.id.tv_police,R.id.cancel_layout,R.id.tv_tip_ok,R.id.tv_yangguang_rules);
    }

    public void setOrderDetailsBean(OrderDetailsBean.DataBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
        getArguments().putSerializable("object", orderDetailsBean);
    }

    public OrderDetailsBean.DataBean getOrderDetailsBean() {
        return orderDetailsBean;
    }

    /**
     * true hides the trip panel and shows the tip panel; false does the reverse.
     */
    private void showRulesView(Boolean show){
        if (show){
            trip_layout.setVisibility(View.GONE);
            tip_layout.setVisibility(View.VISIBLE);
        }else {
            trip_layout.setVisibility(View.VISIBLE);
            tip_layout.setVisibility(View.GONE);
        }
    }
    public void setData() {
        // Returns early when called before onViewCreated has bound the views, or when no order is
        // set.
        if (iv_driver_user_pic == null || orderDetailsBean == null) return;
        //只有这几种状态才展示取消入口
        if (orderDetailsBean.getStatus() == 15 || orderDetailsBean.getStatus() == 20 || orderDetailsBean.getStatus() == 25) {
            cl_cancel.setVisibility(View.VISIBLE);
        }else {
            cl_cancel.setVisibility(View.GONE);
        }
        if (orderDetailsBean.getDriver() != null) {
            OrderDetailsBean.DataBean.DriverBean driverBean = orderDetailsBean.getDriver();
            // Sex 1 uses the man placeholder while the head picture loads; every other value uses
            // the women placeholder.
            if (orderDetailsBean.getDriver().getSex() == 1) {
                NetImageUtils.display(iv_driver_user_pic, driverBean.getHead_pic(), R.mipmap.take_taxi_man);
            } else  {

                NetImageUtils.display(iv_driver_user_pic, driverBean.getHead_pic(), R.mipmap.take_taxi_women);
            }
            tv_driver_card_number.setText(driverBean.getVehicle_number());
            tv_car_color.setText(driverBean.getColor());
            tv_car_name.setText(driverBean.getBrand());
            // The platform name, or an empty string when there is no platform, is joined directly
            // to the car type name.
            tv_driver_type.setText((orderDetailsBean.getPlatform() != null ? orderDetailsBean.getPlatform().getPlatform_name() : "") + orderDetailsBean.getCar_type_name());
            tv_driver_name.setText(driverBean.getName());
        }
        int type = orderDetailsBean.getType();
        // Types 3 and 4 show the trip-type label; all other types hide it.
        if (type == 3 || type == 4){
            tv_travel_type.setVisibility(View.VISIBLE);
        }else {
            tv_travel_type.setVisibility(View.GONE);
        }
        OrderDetailsBean.DataBean.PlatformBean platformBean = orderDetailsBean.getPlatform();
        // The rules link is visible only when the order's flag is true, a platform exists and its
        // short name equals "YangGuang" exactly; a short name of "yangguang" or a null one leaves
        // it hidden.
        if (orderDetailsBean.getNeedShowYangGuangRules()){
            if (platformBean != null){
                if ("YangGuang".equals(platformBean.getShort_name())){
                    tv_yangguang_rules.setVisibility(View.VISIBLE);
                }else {
                    tv_yangguang_rules.setVisibility(View.GONE);
                }
            }else {
                tv_yangguang_rules.setVisibility(View.GONE);
            }
        }else {
            tv_yangguang_rules.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class sees the click first; rapid repeat taps stop here before any action runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_police) {
            MyCommonUtils.callPhone((BaseActivity) activity, "110", true);
        } else if (id == R.id.tv_call) {
            if (orderDetailsBean != null && orderDetailsBean.getDriver() != null) {
                if (mCallOnTipDialog == null) {
                    mCallOnTipDialog = new CommonTipsDialog(activity, null, "确认", "请使用下单手机号拨打电话");
                }
                mCallOnTipDialog.show();
                mCallOnTipDialog.hideLeftButton();
                // The dialog is created once, but its listener is replaced on each tap so the
                // confirm action calls the current driver's mobile.
                mCallOnTipDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        mCallOnTipDialog.dismiss();
                        MyCommonUtils.callPhone((BaseActivity) activity, orderDetailsBean.getDriver().getMobile(), true);
                    }

                    @Override
                    public void onCancel() {
                        mCallOnTipDialog.dismiss();
                    }
                });

            }
        } else if (id == R.id.tv_custom) {
            if (orderDetailsBean != null) {
                MyCommonUtils.callPhone((BaseActivity) activity, orderDetailsBean.getService_phone(), true);
            }

        } else if (id == R.id.cancel_layout) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            // The order serial is appended to Html5Url.TAKINGCAR_CANCLERSASON with no separator,
            // and the page opens through the taxi browser route with the "取消订单" title text.
            bundle.putString("url", Html5Url.TAKINGCAR_CANCLERSASON + "taxis_order_sn=" + orderDetailsBean.getTaxis_order_sn());
            bundle.putString("title_text", "取消订单");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle);
        }else if (id == R.id.tv_tip_ok){
            // Returns from the invoice notice to the trip panel.
            showRulesView(false);
        }else if (id == R.id.tv_yangguang_rules){
            showRulesView(true);
        }
    }
}
