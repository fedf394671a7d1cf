/*
 * Shows an order once the trip has arrived: driver and car, amount to pay, bonus points, invoice
 * state and trip type. The fragment keeps the bean passed to newInstance and then asks
 * OrderDetailsModel for fresh details. The model is given this fragment as its CallBack, and
 * pushOnSuccess stores whatever bean it delivers and fills the views through setData. onClick
 * handles the emergency call, calls to the driver and to customer service, cancelling, paying, the
 * price detail page, claiming points and the invoice page.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment.driver;

import android.graphics.Color;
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
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.callback.ResultCallBack;
import com.garbezo.xiaoba.life.take.taxi.model.OrderDetailsModel;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

public class DriverStatuesArriveFragment extends BaseDriverFragment implements OrderDetailsModel.CallBack {
    private TextView tv_driver_title;
    private TextView tv_driver_description;
    private TextView tv_driver_card_number;
    private TextView tv_car_color;
    private TextView tv_car_name;
    private TextView tv_driver_type;
    private TextView tv_driver_name;
    private ImageView iv_driver_user_pic;
    private ConstraintLayout cl_cancel;
    private ConstraintLayout cl_sort;
    /**
     * Created in onViewCreated with this fragment as its CallBack.
     */
    private OrderDetailsModel orderDetailsModel;
    private OrderDetailsBean.DataBean orderDetailsBean;
    private ImageView iv_get_sort;
    /**
     * Created on the first call tap and reused for later taps.
     */
    private CommonTipsDialog mCallOnTipDialog;
    private TextView tv_price;
    private TextView tv_sort;
    private TextView tv_get_sort;
    private TextView tv_invoice;
    private TextView tv_pay;
    private ImageView tv_invoice_arrow;
    private TextView tv_travel_type;

    public static DriverStatuesArriveFragment newInstance(int status, OrderDetailsBean.DataBean orderDetailsBean) {
        Bundle args = new Bundle();
        DriverStatuesArriveFragment fragment = new DriverStatuesArriveFragment();
        fragment.setArguments(args);
        // The bean is kept only in the field, not in the arguments Bundle.
        fragment.setOrderDetailsBean(orderDetailsBean);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_driver_arrive;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_driver_title = (TextView) findViewById(R.id.tv_driver_title);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_sort = (TextView) findViewById(R.id.tv_sort);
        tv_driver_description = (TextView) findViewById(R.id.tv_driver_descript);
        tv_driver_card_number = (TextView) findViewById(R.id.tv_driver_card_number);
        iv_driver_user_pic = (ImageView) findViewById(R.id.iv_driver_user_pic);
        tv_driver_name = (TextView) findViewById(R.id.tv_driver_name);
        tv_car_name = (TextView) findViewById(R.id.tv_car_name);
        tv_driver_type = (TextView) findViewById(R.id.tv_driver_type);
        cl_cancel = (ConstraintLayout) findViewById(R.id.cancel_layout);
        cl_sort = (ConstraintLayout) findViewById(R.id.cl_sort);
        iv_get_sort = (ImageView) findViewById(R.id.iv_get_sort);
        tv_get_sort = (TextView) findViewById(R.id.tv_get_sort);
        tv_invoice = (TextView) findViewById(R.id.tv_invoice);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        tv_invoice_arrow = (ImageView) findViewById(R.id.tv_invoice_arrow);
        tv_travel_type = (TextView) findViewById(R.id.tv_travel_type);

        // The model must exist before getData uses it.
        orderDetailsModel = new OrderDetailsModel(this);
        // onViewCreated itself never calls setData; the views are filled when the model delivers a
        // bean through pushOnSuccess.
        getData();
        addClickListener(R.id.tv_call, R.id.tv_custom, R.id.tv_police, R.id.cancel_layout, R.id.tv_pay, R.id.tv_price_info, R.id.cl_sort, R.id.cl_invoice, R.id.price_layout);
    }

    public void setOrderDetailsBean(OrderDetailsBean.DataBean data) {
        this.orderDetailsBean = data;
    }

    public OrderDetailsBean.DataBean getOrderDetailsBean() {
        return orderDetailsBean;
    }

    //仅显示该显示的 不显示该显示的部分隐藏
    public void setData() {
        // Returns while the views are not yet bound; only the view is checked here, not the bean.
        if (iv_driver_user_pic == null) {
            return;
        }

        // The cancel entry is shown only for statuses 15, 20 and 25; any other status hides it.
        if ((orderDetailsBean.getStatus() != 15 && orderDetailsBean.getStatus() != 20 && orderDetailsBean.getStatus() != 25)) {
            cl_cancel.setVisibility(View.GONE);
        } else {
            cl_cancel.setVisibility(View.VISIBLE);
        }

        if (orderDetailsBean.getDriver() != null) {
            OrderDetailsBean.DataBean.DriverBean data = orderDetailsBean.getDriver();
            // Sex 1 passes the man drawable with the head picture URL; any other value passes the
            // woman drawable.
            if (orderDetailsBean.getDriver().getSex() == 1) {
                NetImageUtils.display(iv_driver_user_pic, data.getHead_pic(), R.mipmap.take_taxi_man);
            } else if (orderDetailsBean.getDriver().getSex() != 1) {
                NetImageUtils.display(iv_driver_user_pic, data.getHead_pic(), R.mipmap.take_taxi_women);
            }
            tv_driver_card_number.setText(data.getVehicle_number());
            // the colour is shown in tv_car_name; this view is not bound in this layout
            if (tv_car_color != null) {
                tv_car_color.setText(data.getColor());
            }
            // Colour and brand are joined with " | "; for example, colour "C" and brand "B" give
            // "C | B".
            tv_car_name.setText(data.getColor() + " | " + data.getBrand());
            // Shows only the platform name, or an empty string when there is no platform.
            tv_driver_type.setText(orderDetailsBean.getPlatform() != null ? orderDetailsBean.getPlatform().getPlatform_name() : "");
            tv_driver_name.setText(data.getName());
        }
        // The pay amount goes through String.valueOf and then strToTwoPointsDouble before display.
        tv_price.setText(StringUtils.strToTwoPointsDouble(String.valueOf(orderDetailsBean.getPay_money())));
        tv_sort.setText("赠积分:  " + StringUtils.strToTwoPointsDouble(String.valueOf(orderDetailsBean.getReturn_credits())));
        // A points status of 2 greys the claim text; other statuses leave the layout's colour.
        if (orderDetailsBean.getReturn_credits_status() == 2) {
            tv_get_sort.setTextColor(Color.parseColor("#cccccc"));
        }
        // Invoice status 3 greys the label and swaps in a grey arrow; 1, 2 and 4 each set their
        // own label with a darker grey colour and the normal arrow; any other value leaves the
        // views unchanged.
        if (orderDetailsBean.getInvoice_status() == 3) {
            tv_invoice.setText("已开发票");
            tv_invoice.setTextColor(Color.parseColor("#cccccc"));
            tv_invoice_arrow.setImageResource(R.mipmap.take_taxi_arrow_gray_right);
        } else if(orderDetailsBean.getInvoice_status() == 1){
            tv_invoice.setText("未开具");
            tv_invoice.setTextColor(Color.parseColor("#666666"));
            tv_invoice_arrow.setImageResource(R.drawable.take_taxi_mine_right_arrow_icon);
        }  else if(orderDetailsBean.getInvoice_status() == 2){
            tv_invoice.setText("申请中");
            tv_invoice.setTextColor(Color.parseColor("#666666"));
            tv_invoice_arrow.setImageResource(R.drawable.take_taxi_mine_right_arrow_icon);
        }  else if(orderDetailsBean.getInvoice_status() == 4){
            tv_invoice.setText("开票失败");
            tv_invoice.setTextColor(Color.parseColor("#666666"));
            tv_invoice_arrow.setImageResource(R.drawable.take_taxi_mine_right_arrow_icon);
        }

        final int type = orderDetailsBean.getType();
        // The travel-type label appears only for order types 3 and 4.
        if (type == 3 || type == 4) {
            tv_travel_type.setVisibility(View.VISIBLE);
        } else {
            tv_travel_type.setVisibility(View.GONE);
        }
    }

    public void getData() {
        // Without a bean there is no order number to query, so no request is made.
        if (orderDetailsBean != null) {
            orderDetailsModel.getData((BaseActivity) activity, orderDetailsBean.getTaxis_order_sn(), false);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Taps that isFastDoubleClick reports as repeats are ignored.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.tv_police) {
            // Dials the fixed number directly, with no dialog and no need for an order bean.
            MyCommonUtils.callPhone((BaseActivity) activity, "110", true);

        } else if (viewId == R.id.tv_call) {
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
            // Dials the service phone number that comes with the order.
            MyCommonUtils.callPhone((BaseActivity) activity, orderDetailsBean.getService_phone(), true);
        } else if (viewId == R.id.cancel_layout) {
            // 行程类型状态在15，20，25
            Bundle bundle = new Bundle();
            // Opens the cancel page, which takes the order's taxis_order_sn as a parameter.
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            bundle.putString("url", Html5Url.TAKINGCAR_CANCLERSASON + "taxis_order_sn=" + orderDetailsBean.getTaxis_order_sn());
            bundle.putString("title_text", "取消订单");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle);
        } else if (viewId == R.id.tv_pay) {
            if (orderDetailsBean == null)
                return;
            Bundle args = new Bundle();
            // Passes both order numbers, the amount and the fixed order type "take_taxi" to the
            // payment screen.
            args.putString("order_sn", orderDetailsBean.getOrder_sn());

            args.putString("taxis_order_sn", orderDetailsBean.getTaxis_order_sn());
            // The amount is sent as a String built with String.valueOf, not in the two-decimal
            // form shown in tv_price.
            args.putString("pay_money", String.valueOf(orderDetailsBean.getPay_money()));
            args.putString("orderType", "take_taxi");
            UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", args);

        } else if (viewId == R.id.tv_price_info || viewId == R.id.price_layout) {
            // 详情
            if (orderDetailsBean == null)
                return;
            // Both tv_price_info and price_layout open the same price detail page for this order.
            Bundle bundle = new Bundle();
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            bundle.putString("url", Html5Url.TAKINGCAR_MONEYDETAIL + "taxis_order_sn=" + getOrderDetailsBean().getTaxis_order_sn());

            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle);
        } else if (viewId == R.id.cl_sort) {
            if (orderDetailsBean == null)
                return;
            // Points can be claimed only when the status is 1; any other status makes the tap do
            // nothing.
            if (orderDetailsBean.getReturn_credits_status() == 1) {
                OrderDetailsModel.getIntegralApi((BaseActivity) activity, getOrderDetailsBean().getTaxis_order_sn(), new ResultCallBack() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showToast("积分领取成功");
                        tv_get_sort.setTextColor(Color.parseColor("#cccccc"));
                        iv_get_sort.setVisibility(View.GONE);
                        tv_get_sort.setText("积分已领取");
                        // After a successful claim, the click listener on the points row is
                        // removed, so a later tap does not call getIntegralApi again.
                        cl_sort.setOnClickListener(null);
                    }
                });
            }
        } else if (viewId == R.id.cl_invoice) {
            // The invoice page URL has no order number appended, so this branch does not read the
            // bean.
            Bundle bundle = new Bundle();
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            bundle.putString("url", Html5Url.TAKINGCAR_INVOICE);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle);
        }
    }

    @Override
    public void pushOnSuccess(OrderDetailsBean.DataBean object) {
        // Stores the new bean and redraws; if the views are not bound yet, setData returns early.
        this.setOrderDetailsBean(object);
        setData();
    }

}
