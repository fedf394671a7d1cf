/*
 * Shows the driver, car, fare and optional complaint entry for one ride order, and turns button
 * taps into phone calls, router page launches or a complaint submission. The order comes in
 * through newInstance, is stored in the fragment arguments under "object", and is read back in
 * onViewCreated before setData binds it to the views. The complaint reason list is fetched once in
 * onViewCreated. mComplaintStatus, first set in setData, decides in onClick whether a tap on the
 * complaint entry opens the reason dialog or the complaint web page; a successful submission
 * changes it so later taps open the page.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment.driver;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.bean.ComplaintBean;
import com.garbezo.xiaoba.life.take.taxi.dialog.ComplaintReasonChooseDialog;
import com.garbezo.xiaoba.life.take.taxi.model.ComplaintModel;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverStatuesFreeOfChargeFragment extends BaseDriverFragment {
    private TextView tv_price, tv_car_color, tv_driver_card_number, tv_driver_name, tv_car_name, tv_driver_type,tv_travel_type,tv_flight_num;
    private View complaint_layout,complaint_view_oval;
    private TextView tv_complaint;
    private ImageView iv_driver_user_pic;
    private CommonTipsDialog mCallOnTipDialog;
    /**
     * The order being displayed; onViewCreated overwrites it with the copy held in the arguments,
     * and every click branch reads it.
     */
    private OrderDetailsBean.DataBean orderDetailsBean;
    /**
     * Filled asynchronously by the reason-list callback and handed to each new
     * ComplaintReasonChooseDialog.
     */
    private List<ComplaintBean> mComplaintBeans;
    private ComplaintReasonChooseDialog mComplaintReasonChooseDialog;
    private ComplaintModel mComplaintModel;
    /**
     * Complaint state from the order, where -1 means no complaint yet; it is set only when the
     * complaint entry is shown, and is forced to 30 after a successful submission.
     */
    private int mComplaintStatus;

    /**
     * setOrderDetailsBean keeps the order in the arguments as well as the field, so a fragment the
     * system recreates reads it back in onViewCreated.
     */
    public static DriverStatuesFreeOfChargeFragment newInstance(OrderDetailsBean.DataBean orderDetailsBean) {
        Bundle args = new Bundle();
        DriverStatuesFreeOfChargeFragment fragment = new DriverStatuesFreeOfChargeFragment();
        // The arguments Bundle must be attached before setOrderDetailsBean runs, since that method
        // writes into getArguments(), which is null until a Bundle is set.
        fragment.setArguments(args);
        fragment.setOrderDetailsBean(orderDetailsBean);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_driver_free_of_charge;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_price = findViewById(R.id.tv_price);
        tv_car_color = findViewById(R.id.tv_car_color);
        tv_driver_card_number = findViewById(R.id.tv_driver_card_number);
        iv_driver_user_pic = findViewById(R.id.iv_driver_user_pic);
        tv_driver_name = findViewById(R.id.tv_driver_name);
        tv_car_name = findViewById(R.id.tv_car_name);
        tv_driver_type = findViewById(R.id.tv_driver_type);
        tv_travel_type = findViewById(R.id.tv_travel_type);
        tv_flight_num = findViewById(R.id.tv_flight_num);
        tv_complaint = findViewById(R.id.tv_complaint);
        complaint_layout = findViewById(R.id.complaint_layout);
        complaint_view_oval = findViewById(R.id.complaint_view_oval);
        // Restores the order from the arguments, so a fragment the system recreated without
        // newInstance still gets its data.
        orderDetailsBean = (OrderDetailsBean.DataBean) getArguments().getSerializable("object");
        // Runs only after every view above has been looked up, because setData writes to them
        // without null checks.
        setData();
        mComplaintModel = new ComplaintModel();
        // The request runs in the background; its callback only stores the list, and nothing is
        // shown until the user taps the complaint entry.
        mComplaintModel.getComplaintReasonList((BaseActivity) activity, new ComplaintModel.GetComplaintReasonListCallback() {
            @Override
            public void onSuccess(List<ComplaintBean> complaintBeans) {
                mComplaintBeans = complaintBeans;
            }
        });
        addClickListener(R.id.tv_call, R.id.tv_custom, R.id.tv_police, R.id.tv_price_info,R.id.complaint_layout);
    }

    public void setOrderDetailsBean(OrderDetailsBean.DataBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
        // Needs arguments already set, which newInstance guarantees by calling setArguments first.
        getArguments().putSerializable("object", orderDetailsBean);
    }

    public OrderDetailsBean.DataBean getOrderDetailsBean() {
        return orderDetailsBean;
    }

    /**
     * Binds the order to the views; the driver block is skipped when the order has no driver,
     * while the price, trip type and complaint parts are always set.
     */
    public void setData() {
        if (orderDetailsBean.getDriver() != null) {
            OrderDetailsBean.DataBean.DriverBean driverBean = orderDetailsBean.getDriver();
            // A sex value of 1 uses the man placeholder while the head picture loads; any other
            // value falls to the women placeholder.
            if (orderDetailsBean.getDriver().getSex() == 1) {
                NetImageUtils.display(iv_driver_user_pic, driverBean.getHead_pic(), R.mipmap.take_taxi_man);
            } else if (orderDetailsBean.getDriver().getSex() != 1) {
                NetImageUtils.display(iv_driver_user_pic, driverBean.getHead_pic(), R.mipmap.take_taxi_women);
            }
            tv_driver_card_number.setText(driverBean.getVehicle_number());
            tv_car_color.setText(driverBean.getColor());
            tv_car_name.setText(driverBean.getBrand());
            // Prefixes the platform name to the car type name, or uses the car type name alone
            // when there is no platform; for example "A" and "B" give "AB".
            tv_driver_type.setText((orderDetailsBean.getPlatform() != null ? orderDetailsBean.getPlatform().getPlatform_name() : "") + orderDetailsBean.getCar_type_name());
            tv_driver_name.setText(driverBean.getName());
        }
        // pay_money is turned into a String and passed through StringUtils.strToTwoPointsDouble
        // before display.
        tv_price.setText(StringUtils.strToTwoPointsDouble(String.valueOf(orderDetailsBean.getPay_money())));
        int type = orderDetailsBean.getType();
        //只针对机场的代驾
        if (type == 3 || type == 4){
            tv_travel_type.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderDetailsBean.getFlight_number())){
                tv_flight_num.setVisibility(View.VISIBLE);
                tv_flight_num.setText(String.format("航班号：%s",orderDetailsBean.getFlight_number()));
            }else {
                tv_flight_num.setVisibility(View.GONE);
            }
        }else {
            tv_travel_type.setVisibility(View.GONE);
            tv_flight_num.setVisibility(View.GONE);
        }
        if (orderDetailsBean.getIs_complain() == 1){//是否展示投诉界面
            complaint_layout.setVisibility(View.VISIBLE);
            // Stored so onClick can choose between the reason dialog and the complaint page.
            mComplaintStatus = orderDetailsBean.getComplaint_status();
            if (mComplaintStatus == -1){//是否已经投诉
                tv_complaint.setText("投诉");
                tv_complaint.setTextColor(Color.parseColor("#666666"));
                complaint_view_oval.setVisibility(View.GONE);
                ViewUtils.setTopDrawable(tv_complaint,R.mipmap.take_taxi_icon_uncomplaint);
            }else {
                tv_complaint.setText("已投诉");
                tv_complaint.setTextColor(Color.parseColor("#ff9965"));
                complaint_view_oval.setVisibility(View.VISIBLE);
                ViewUtils.setTopDrawable(tv_complaint,R.mipmap.take_taxi_icon_complaint_already);
            }
        }else {
            complaint_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new dialog on each call from the currently loaded reasons; the chosen reason and
     * the order id are posted as a map.
     */
    private void showComplaintReasonListDialog(){
        mComplaintReasonChooseDialog = new ComplaintReasonChooseDialog(activity,mComplaintBeans);
        mComplaintReasonChooseDialog.setOnItemChooseListener(new ComplaintReasonChooseDialog.OnItemChooseListener() {
            @Override
            public void onSureClick(String reason) {
                Map<String,String> map = new HashMap<>();
                // 订单id
                map.put("id",String.valueOf(orderDetailsBean.getId()));
                // 投诉原因
                map.put("reason",reason);
                mComplaintModel.submitComplaintReason((BaseActivity) activity, map, new ComplaintModel.SubmitComplaintReasonCallback() {
                    @Override
                    public void onSuccess() {
                        // Any value other than -1 sends later taps to the complaint page instead
                        // of reopening this dialog; the view changes below match the
                        // already-complained branch of setData.
                        mComplaintStatus = 30;
                        showToast("已提交");
                        tv_complaint.setText("已投诉");
                        tv_complaint.setTextColor(Color.parseColor("#ff9965"));
                        complaint_view_oval.setVisibility(View.VISIBLE);
                        ViewUtils.setTopDrawable(tv_complaint,R.mipmap.take_taxi_icon_complaint_already);
                    }
                });
            }
        });
        mComplaintReasonChooseDialog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        // The click reaches the base class first, and only then are rapid repeat taps ignored.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (id == R.id.tv_police) {
            // Dials the fixed number "110" directly; it does not depend on the order.
            MyCommonUtils.callPhone((BaseActivity) activity, "110", true);
        } else if (id == R.id.tv_call) {
            if (orderDetailsBean != null && orderDetailsBean.getDriver() != null) {
                // The tip dialog is created once and reused, but a new listener is set on every
                // tap so the confirm action reads the current order's driver.
                if (mCallOnTipDialog == null) {
                    mCallOnTipDialog = new CommonTipsDialog(activity, null, "确认", "请使用下单手机号拨打电话");
                }
                mCallOnTipDialog.show();
                // hideLeftButton is called after show on every tap, so the dialog offers only its
                // confirm button.
                mCallOnTipDialog.hideLeftButton();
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

        } else if (id == R.id.tv_price_info) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            // No separator is added here, so Html5Url.TAKINGCAR_MONEYDETAIL must itself end in a
            // form that takes the appended "taxis_order_sn=" pair.
            bundle.putString("url", Html5Url.TAKINGCAR_MONEYDETAIL + "taxis_order_sn=" + getOrderDetailsBean().getTaxis_order_sn());
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle);
        } else if (id == R.id.complaint_layout){
            // -1 opens the reason dialog; any other status opens the complaint page through the
            // index browser route, which takes the "showTitle" key rather than the taxi route's
            // keys.
            if (mComplaintStatus == -1){//是否已经投诉
                showComplaintReasonListDialog();
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.TAKE_TAXI_COMPLAINT);
                bundle.putBoolean("showTitle", false);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            }
        }

    }
}
