/*
 * Shows the driver and trip details for an appointed (booked) taxi order, and offers calling the
 * driver, calling customer service and cancelling the order. The order bean arrives through
 * newInstance or pushOnSuccess and is stored both in a field and in the arguments Bundle.
 * onViewCreated binds the views, reads the bean back from the arguments and draws it with setData.
 * Clicks are routed through onClick, which reads the same bean to pick phone numbers and build the
 * cancel page URL.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.model.OrderDetailsModel;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import me.jessyan.autosize.internal.CustomAdapt;

public class DriverStatuesAppointDriverFragment extends BaseFragment implements CustomAdapt, OrderDetailsModel.CallBack {
    private TextView tv_driver_title;
    private TextView tv_car_color;
    private TextView tv_driver_description;
    private TextView tv_driver_card_number;
    private ImageView iv_driver_user_pic;
    private TextView tv_driver_name;
    private TextView tv_car_name;
    private TextView tv_driver_type;
    private TextView tv_travel_type;
    private ConstraintLayout cl_cancel;
    /**
     * Current order; setOrderDetailsBean keeps it in step with the "object" entry of the arguments
     * Bundle.
     */
    private OrderDetailsBean.DataBean orderDetailsBean;

    /**
     * Created on the first call tap and reused for later taps.
     */
    private CommonTipsDialog mCallOnTipDialog;

    /**
     * The setter keeps the order bean in the arguments Bundle as well as the field, so a fragment
     * the system recreates reads it back in onViewCreated.
     */
    public static DriverStatuesAppointDriverFragment newInstance(OrderDetailsBean.DataBean orderDetailsBean) {
        Bundle args = new Bundle();
        DriverStatuesAppointDriverFragment fragment = new DriverStatuesAppointDriverFragment();
        // setArguments must run before setOrderDetailsBean, because the setter writes into
        // getArguments() and would fail on a null Bundle.
        fragment.setArguments(args);
        fragment.setOrderDetailsBean(orderDetailsBean);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_driver_appoint_come_driver;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_driver_title = (TextView) findViewById(R.id.tv_driver_title);
        tv_car_color = (TextView) findViewById(R.id.tv_car_color);
        tv_car_color = (TextView) findViewById(R.id.tv_car_color);
        tv_driver_description = (TextView) findViewById(R.id.tv_driver_descript);
        tv_driver_card_number = (TextView) findViewById(R.id.tv_driver_card_number);
        iv_driver_user_pic = (ImageView) findViewById(R.id.iv_driver_user_pic);
        tv_driver_name = (TextView) findViewById(R.id.tv_driver_name);
        tv_car_name = (TextView) findViewById(R.id.tv_car_name);
        tv_driver_type = (TextView) findViewById(R.id.tv_driver_type);
        cl_cancel = (ConstraintLayout) findViewById(R.id.cancel_layout);
        tv_travel_type = (TextView) findViewById(R.id.tv_travel_type);
        // Makes the title and description visible before setData fills them.
        initViewStatus();
        // Replaces the field with the copy saved in the arguments, so a recreated fragment still
        // has the order it was given.
        orderDetailsBean = (OrderDetailsBean.DataBean) getArguments().getSerializable("object");
        setData();
        addClickListener(R.id.tv_call, R.id.tv_custom, R.id.cancel_layout);
    }

    public void setOrderDetailsBean(OrderDetailsBean.DataBean data) {
        this.orderDetailsBean = data;
        // Requires arguments to be set already; newInstance guarantees this by calling
        // setArguments first.
        getArguments().putSerializable("object", data);
    }

    public OrderDetailsBean.DataBean getOrderDetailsBean() {
        return orderDetailsBean;
    }

    //仅显示该显示的 不显示该显示的部分隐藏
    public void setData() {
        // pushOnSuccess can run before the views are bound; the bean is still saved, and
        // onViewCreated draws it later.
        if (iv_driver_user_pic == null || orderDetailsBean == null) {
            return;
        }
        // The cancel entry is shown only for statuses 15, 20 and 25; for example, status 30 hides
        // it.
        if ((orderDetailsBean.getStatus() != 15 && orderDetailsBean.getStatus() != 20 && orderDetailsBean.getStatus() != 25)) {
            cl_cancel.setVisibility(View.GONE);
        } else {
            cl_cancel.setVisibility(View.VISIBLE);
        }

        if (orderDetailsBean.getDriver() != null) {
            OrderDetailsBean.DataBean.DriverBean data = orderDetailsBean.getDriver();
            // Sex 1 passes the man drawable with the head picture URL; any other value, such as 0
            // or 2, passes the woman drawable.
            if (orderDetailsBean.getDriver().getSex() == 1) {
                NetImageUtils.display(iv_driver_user_pic, data.getHead_pic(), R.mipmap.take_taxi_man);
            } else if (orderDetailsBean.getDriver().getSex() != 1) {
                NetImageUtils.display(iv_driver_user_pic, data.getHead_pic(), R.mipmap.take_taxi_women);
            }
            // Builds one sentence from start time, start position and end address.
            tv_driver_description.setText(orderDetailsBean.getStart_time() + "出发,司机将在" + orderDetailsBean.getStart_position() + "等您上车,前往"+orderDetailsBean.getEnd_address());
            tv_driver_card_number.setText(data.getVehicle_number());
            tv_car_color.setText(data.getColor());
            tv_car_name.setText(data.getBrand());
            // Platform name followed directly by the car type name; with no platform only the car
            // type name is shown.
            tv_driver_type.setText((orderDetailsBean.getPlatform() != null ? orderDetailsBean.getPlatform().getPlatform_name() : "") + orderDetailsBean.getCar_type_name());
            tv_driver_name.setText(data.getName());
        }

        final int type = orderDetailsBean.getType();
        // The travel-type label appears only for order types 3 and 4.
        if (type == 3 || type == 4) {
            tv_travel_type.setVisibility(View.VISIBLE);
        } else {
            tv_travel_type.setVisibility(View.GONE);
        }
    }


    public void initViewStatus() {
        tv_driver_title.setVisibility(View.VISIBLE);
        tv_driver_description.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Taps that isFastDoubleClick reports as repeats are ignored.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.tv_call) {
            if (orderDetailsBean == null) return;
            if (orderDetailsBean.getDriver() == null) return;
            if (mCallOnTipDialog == null) {
                mCallOnTipDialog = new CommonTipsDialog(activity, null, "确认", "请使用下单手机号拨打电话");
            }
            mCallOnTipDialog.show();
            // Hides the left button, so the dialog offers only the confirm action.
            mCallOnTipDialog.hideLeftButton();
            // The listener is set again on every tap; confirm dismisses the dialog and then dials
            // the driver's mobile.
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
        } else if (viewId == R.id.tv_custom) {
            if (orderDetailsBean == null)
                return;
            MyCommonUtils.callPhone((BaseActivity) activity, orderDetailsBean.getService_phone(), true);

        } else if (viewId == R.id.cancel_layout) {
            // 行程类型状态在15，20，25
            Bundle bundle = new Bundle();
            // Both title flags are false for the browser page opened by the router.
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            // The cancel page URL is the Html5Url constant followed by the order's taxis_order_sn
            // parameter.
            bundle.putString("url", Html5Url.TAKINGCAR_CANCLERSASON + "taxis_order_sn=" + orderDetailsBean.getTaxis_order_sn());
            bundle.putString("title_text", "取消订单");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle);
        }
    }

    @Override
    public void pushOnSuccess(OrderDetailsBean.DataBean object) {
        // Goes through the setter so the arguments Bundle also gets the new bean, then redraws.
        this.setOrderDetailsBean(object);
        setData();
    }
}
