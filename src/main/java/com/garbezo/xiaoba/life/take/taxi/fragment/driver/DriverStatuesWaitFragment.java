/*
 * Shows the driver, car and order type of an order and lets the user call the police, the driver
 * or customer service, or open a cancel page. newInstance stores the bean in both the field and
 * the arguments; onViewCreated binds the views, reads the bean back from the arguments, draws it
 * with setData and registers the four click targets. pushOnSuccess, from
 * OrderDetailsModel.CallBack, replaces the bean and redraws with setData. Every branch of onClick
 * reads the same bean field, so a push changes what later clicks use.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.model.OrderDetailsModel;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

/**
 * 已接单 等待司机
 */
public class DriverStatuesWaitFragment extends BaseDriverFragment implements OrderDetailsModel.CallBack {

    private TextView tv_car_color;
    private TextView tv_driver_card_number;//车牌号
    private ImageView iv_driver_user_pic;
    private TextView tv_driver_name;
    private TextView tv_car_name;
    private TextView tv_driver_type;
    private RelativeLayout cancel_layout;
    private TextView tv_travel_type;
    private CommonTipsDialog mCallOnTipDialog;

    /**
     * setOrderDetailsBean keeps the bean in the arguments as well as the field, so a fragment the
     * system recreates reads it back in onViewCreated. It must run before onViewCreated, because
     * setData reads the bean without a null check.
     */
    public static DriverStatuesWaitFragment newInstance(OrderDetailsBean.DataBean orderDetailsBean) {
        final Bundle args = new Bundle();
        final DriverStatuesWaitFragment fragment = new DriverStatuesWaitFragment();
        // setArguments must run before setOrderDetailsBean, which writes into getArguments() and
        // would throw a NullPointerException on a fragment with no arguments.
        fragment.setArguments(args);
        fragment.setOrderDetailsBean(orderDetailsBean);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_driver_wait;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        tv_car_color = (TextView) findViewById(R.id.tv_car_color);
        tv_driver_card_number = (TextView) findViewById(R.id.tv_driver_card_number);
        iv_driver_user_pic = (ImageView) findViewById(R.id.iv_driver_user_pic);
        tv_driver_name = (TextView) findViewById(R.id.tv_driver_name);
        tv_car_name = (TextView) findViewById(R.id.tv_car_name);
        tv_driver_type = (TextView) findViewById(R.id.tv_driver_type);
        cancel_layout = (RelativeLayout) findViewById(R.id.cancel_layout);
        tv_travel_type = (TextView) findViewById(R.id.tv_travel_type);
        // Overwrites the field with the copy under key "object", the same key setOrderDetailsBean
        // writes, so both paths give the same bean.
        orderDetailsBean = (OrderDetailsBean.DataBean) getArguments().getSerializable("object");
        setData();
        addClickListener(R.id.tv_call,R.id.tv_custom, R.id.tv_police, R.id.cancel_layout);
    }

    private OrderDetailsBean.DataBean orderDetailsBean;

    public void setOrderDetailsBean(OrderDetailsBean.DataBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
        // Needs arguments already set on the fragment; newInstance sets them first.
        getArguments().putSerializable("object", orderDetailsBean);
    }

    public OrderDetailsBean.DataBean getOrderDetailsBean() {
        return orderDetailsBean;
    }

    public void setData() {
        // The cancel entry is shown only for status 15, 20 or 25; any other status, e.g. 30, hides
        // it.
        if(orderDetailsBean.getStatus() == 15 ||
                orderDetailsBean.getStatus() == 20 ||
                orderDetailsBean.getStatus() == 25){
            cancel_layout.setVisibility(View.VISIBLE);
        }else {
            cancel_layout.setVisibility(View.GONE);
        }
        // With no driver the driver views are left as they were, so a pushed bean without a driver
        // keeps the last driver's text on screen.
        if (orderDetailsBean.getDriver() != null) {
            OrderDetailsBean.DataBean.DriverBean driver = orderDetailsBean.getDriver();
            // Sex 1 passes the take_taxi_man resource with the head picture; any other value, e.g.
            // 0 or 2, passes take_taxi_women.
            if (orderDetailsBean.getDriver().getSex() == 1) {
                NetImageUtils.display(iv_driver_user_pic, driver.getHead_pic(), R.mipmap.take_taxi_man);
            } else if (orderDetailsBean.getDriver().getSex() != 1) {
                NetImageUtils.display(iv_driver_user_pic, driver.getHead_pic(), R.mipmap.take_taxi_women);
            }
            tv_driver_card_number.setText(driver.getVehicle_number());
            tv_car_color.setText(driver.getColor());
            tv_car_name.setText(driver.getBrand());
            // The platform name and car type name are joined with no separator.
            tv_driver_type.setText((orderDetailsBean.getPlatform() != null ? orderDetailsBean.getPlatform().getPlatform_name() : "") + orderDetailsBean.getCar_type_name());
            tv_driver_name.setText(driver.getName());
        }
        // The travel type label shows only for type 3 or 4 and is hidden for every other type.
        int type = orderDetailsBean.getType();
        if ((type == 3 || type == 4)) {
            tv_travel_type.setVisibility(View.VISIBLE);
        } else {
            tv_travel_type.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int id = v.getId();
        // Runs after super.onClick and returns before any branch when the click comes too soon
        // after the last one.
        if (MyCommonUtils.isFastDoubleClick(v))
            return;
        if (id == R.id.tv_police) {
            MyCommonUtils.callPhone((BaseActivity) activity, "110", true);
        } else if (id == R.id.tv_call) {
            if (orderDetailsBean != null && orderDetailsBean.getDriver() != null) {
                // The dialog is built once and reused; later clicks only show it again and set a
                // new listener.
                if (mCallOnTipDialog == null) {
                    mCallOnTipDialog = new CommonTipsDialog(activity, null, "确认", "请使用下单手机号拨打电话");
                }
                mCallOnTipDialog.show();
                mCallOnTipDialog.hideLeftButton();
                mCallOnTipDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        mCallOnTipDialog.dismiss();
                        // Reads the field when confirm is pressed, not when the dialog opened, so
                        // a bean pushed in between gives the new driver's mobile.
                        MyCommonUtils.callPhone((BaseActivity) activity, orderDetailsBean.getDriver().getMobile(), true);
                    }

                    @Override
                    public void onCancel() {
                        mCallOnTipDialog.dismiss();
                    }
                });

            }
        } else if (id == R.id.tv_custom) {
            if (orderDetailsBean != null)
                MyCommonUtils.callPhone((BaseActivity) activity, orderDetailsBean.getService_phone(), true);
        } else if (id == R.id.cancel_layout) {//取消行程
            OrderDetailsBean.DataBean.PlatformBean platform = orderDetailsBean.getPlatform();
            Bundle bundle = new Bundle();
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            // String.replace swaps every occurrence of each placeholder for the order number, the
            // cancel fee flag and the platform short name; a placeholder that is not in the
            // template leaves it unchanged.
            bundle.putString("url", Html5Url.TAKINGCAR_CANCEL_ORDER.replace("{taxis_order_sn}", orderDetailsBean.getTaxis_order_sn())
                    .replace("{is_need_cancel_fee}", orderDetailsBean.getIs_need_cancel_fee())
                    .replace("{short_name}", platform.getShort_name()));
            bundle.putString("title_text", "取消订单");
            // The bundle tells the browser route not to change or show its title and gives it the
            // title text.
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle);
        }
    }

    @Override
    public void pushOnSuccess(OrderDetailsBean.DataBean result) {
        // Stores the pushed bean in the field and arguments before redrawing; setData touches the
        // views, so this must not run before onViewCreated.
        setOrderDetailsBean(result);
        setData();
    }
}
