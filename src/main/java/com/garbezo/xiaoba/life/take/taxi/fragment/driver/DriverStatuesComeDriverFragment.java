/*
 * Shows a ride order's assigned driver while the driver is on the way, and handles the screen's
 * call, customer-service, police and cancel taps. The order bean goes from newInstance through
 * setOrderDetailsBean into the fragment arguments. onViewCreated binds the views, reads the bean
 * back from those arguments and calls setData, which fills the driver card and toggles the cancel
 * and travel-type views. setData returns without effect until both the views and the bean exist,
 * so it may be called before or after the view is built.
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
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

public class DriverStatuesComeDriverFragment extends BaseDriverFragment {
    private TextView tv_car_name;
    private TextView tv_driver_card_number;
    private ImageView iv_driver_user_pic;
    private TextView tv_car_color;
    private TextView tv_driver_name;
    private TextView tv_driver_type;
    private RelativeLayout cancel_layout;
    private TextView tv_travel_type;
    /**
     * Created on the first driver-call tap and reused after that; its click listener is replaced
     * on every tap.
     */
    private CommonTipsDialog mCallOnTipDialog;
    /**
     * Read at the end of each setData run, so while this is true every setData call that gets past
     * its guard opens the safety tip, including the one from onViewCreated and any later
     * setOrderDetailsBean call.
     */
    private Boolean showSafetyTip = true;
    private OrderDetailsBean.DataBean orderDetailsBean;

    /**
     * setOrderDetailsBean keeps the order bean in the arguments as well as the field, so a fragment
     * the system recreates reads it back in onViewCreated. It calls setData at once, but that call
     * does nothing until onViewCreated has bound the views.
     */
    public static DriverStatuesComeDriverFragment newInstance(OrderDetailsBean.DataBean orderDetailsBean) {

        Bundle args = new Bundle();

        DriverStatuesComeDriverFragment fragment = new DriverStatuesComeDriverFragment();
        // The arguments bundle must be attached before setOrderDetailsBean, which writes the bean
        // into getArguments().
        fragment.setArguments(args);
        fragment.setOrderDetailsBean(orderDetailsBean);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_driver_come_driver;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_car_color = (TextView) findViewById(R.id.tv_car_color);
        tv_car_color = (TextView) findViewById(R.id.tv_car_color);
        tv_driver_card_number = (TextView) findViewById(R.id.tv_driver_card_number);
        iv_driver_user_pic = (ImageView) findViewById(R.id.iv_driver_user_pic);
        tv_driver_name = (TextView) findViewById(R.id.tv_driver_name);
        tv_car_name = (TextView) findViewById(R.id.tv_car_name);
        tv_driver_type = (TextView) findViewById(R.id.tv_driver_type);
        cancel_layout = (RelativeLayout) findViewById(R.id.cancel_layout);
        tv_travel_type = (TextView) findViewById(R.id.tv_travel_type);
        // Replaces the field with the copy kept in the arguments, so a recreated fragment still
        // has its order; this must follow the view binding, because setData returns early while
        // iv_driver_user_pic is null.
        orderDetailsBean = (OrderDetailsBean.DataBean) getArguments().getSerializable("object");
        setData();

        addClickListener(R.id.tv_call, R.id.tv_custom, R.id.tv_police, R.id.cancel_layout);
    }

    public void setShowSafetyTip(Boolean showSafetyTip) {
        this.showSafetyTip = showSafetyTip;
    }

    public void setData() {
        // The image view marks that onViewCreated has run, so a call made earlier, such as the one
        // from newInstance, does nothing.
        if (iv_driver_user_pic == null || orderDetailsBean == null) {
            return;
        }

        // The cancel entry shows only for status codes 15, 20 and 25 and is hidden for every other
        // status.
        if (orderDetailsBean.getStatus() == 15
                || orderDetailsBean.getStatus() == 20
                || orderDetailsBean.getStatus() == 25
                ) {
            cancel_layout.setVisibility(View.VISIBLE);
        } else {
            cancel_layout.setVisibility(View.GONE);
        }

        if (orderDetailsBean.getDriver() != null) {
            OrderDetailsBean.DataBean.DriverBean driver = orderDetailsBean.getDriver();

            // A sex value of 1 uses the man placeholder image and any other value, 0 included,
            // uses the women one.
            if (orderDetailsBean.getDriver().getSex() == 1) {
                NetImageUtils.display(iv_driver_user_pic, driver.getHead_pic(), R.mipmap.take_taxi_man);
            } else {
                NetImageUtils.display(iv_driver_user_pic, driver.getHead_pic(), R.mipmap.take_taxi_women);
            }

            tv_driver_card_number.setText(driver.getVehicle_number());
            tv_car_color.setText(driver.getColor());
            tv_car_name.setText(driver.getBrand());
            // With no platform the prefix is empty and the text is the car type name alone;
            // otherwise the platform name is followed directly by it, with no separator.
            tv_driver_type.setText((orderDetailsBean.getPlatform() != null ? orderDetailsBean.getPlatform().getPlatform_name() : "") + orderDetailsBean.getCar_type_name());
            tv_driver_name.setText(driver.getName());
        }

        int type = orderDetailsBean.getType();
        // Only order types 3 and 4 show the travel-type label.
        if (type == 3 || type == 4) {
            tv_travel_type.setVisibility(View.VISIBLE);
        } else {
            tv_travel_type.setVisibility(View.GONE);
        }

        if (showSafetyTip) {
            showSafetyTipDialog();
        }
    }

    public void setOrderDetailsBean(OrderDetailsBean.DataBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
        getArguments().putSerializable("object", orderDetailsBean);
        setData();
    }

    private void showSafetyTipDialog() {
        DialogFactory.getInstance().createDialog(R.layout.take_taxi_dialog_safety_tip, activity, false).findViewById(R.id.tv_i_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick has already run; a tap that counts as a fast repeat stops here, before any
        // dialog or call.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_police) {
            // Dials the fixed number 110 and takes nothing from the order.
            MyCommonUtils.callPhone((BaseActivity) activity, "110", true);
        } else if (i == R.id.tv_call) {
            if (orderDetailsBean != null && orderDetailsBean.getDriver() != null) {
                if (mCallOnTipDialog == null) {
                    mCallOnTipDialog = new CommonTipsDialog(activity, null, "确认","请使用下单手机号拨打电话");
                }
                mCallOnTipDialog.show();
                // Called after show, so the tip offers only the confirm action.
                mCallOnTipDialog.hideLeftButton();
                // Confirm closes the tip and then dials the driver's mobile; cancel only closes
                // it.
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

        } else if (i == R.id.tv_custom) {
            if (orderDetailsBean != null) {
                MyCommonUtils.callPhone((BaseActivity) activity, orderDetailsBean.getService_phone(), true);
            }
        } else if (i == R.id.cancel_layout) {
            OrderDetailsBean.DataBean.PlatformBean platform = orderDetailsBean.getPlatform();
            if (platform != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                // Fills the three placeholders of the cancel-order page with the order serial, its
                // cancel-fee flag and the platform short name, then opens that page in the in-app
                // taxi browser without a title; when there is no platform, nothing opens.
                bundle.putString("url", Html5Url.TAKINGCAR_CANCEL_ORDER.replace("{taxis_order_sn}", orderDetailsBean.getTaxis_order_sn())
                        .replace("{is_need_cancel_fee}", orderDetailsBean.getIs_need_cancel_fee())
                        .replace("{short_name}", platform.getShort_name()));
                UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle);
            }
        }
    }
}
