/*
 * Shows a finished ride order: the driver card, payable price, reward points, travel type, flight
 * number and complaint state, and handles the pay, price-detail, complaint and call taps.
 * onViewCreated binds the views, reads the order bean back from the fragment arguments, draws it
 * through setData and starts an asynchronous fetch of complaint reasons into mComplaintBeans.
 * Complaint state is kept in mComplaintStatus. setData loads it from the bean, a successful
 * submission sets it to 30, and the complaint tap reads it to choose between the reason dialog and
 * the complaint page. getDeductContent fills tv_describe from a separate settings request.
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
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.api.IndexSettingApi;
import com.garbezo.xiaoba.life.take.taxi.bean.ComplaintBean;
import com.garbezo.xiaoba.life.take.taxi.bean.IndexSettingBean;
import com.garbezo.xiaoba.life.take.taxi.dialog.ComplaintReasonChooseDialog;
import com.garbezo.xiaoba.life.take.taxi.model.ComplaintModel;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverStatuesEndFragment extends BaseDriverFragment {
    private TextView tv_price;
    private TextView tv_car_color;
    private ImageView iv_driver_user_pic;
    private TextView tv_driver_card_number;
    private TextView tv_sort;
    private TextView tv_driver_name;
    private TextView tv_car_name;
    private TextView tv_driver_type;
    private View reduction_layout;
    private View micro_coin_able_layout;
    private View micro_coin_disable_layout;
    private TextView tv_money_reduction;
    private TextView tv_travel_type;
    private TextView tv_describe;
    private TextView tv_flight_num;
    private CommonTipsDialog mCallOnTipDialog;
    private OrderDetailsBean.DataBean orderDetailsBean;
    private ComplaintModel mComplaintModel;
    /**
     * Filled by the reason request started in onViewCreated; the reason dialog is built from
     * whatever this holds at the moment of the tap.
     */
    private List<ComplaintBean> mComplaintBeans;
    private ComplaintReasonChooseDialog mComplaintReasonChooseDialog;
    /**
     * Holds the last deduct text received by getDeductContent, which also shows it in tv_describe.
     */
    private String deduct_content;
    /**
     * 没有投诉是-1 已经投诉过是30
     */
    private int mComplaintStatus;
    private TextView tv_complaint;
    private View complaint_view_oval;
    private View complaint_layout;

    /**
     * Unlike the arriving-driver screen, setOrderDetailsBean here does not call setData. A bean
     * set after the view exists is drawn only after an explicit setData call. The bean is kept in
     * the arguments as well, so a fragment the system recreates reads it back in onViewCreated.
     */
    public static DriverStatuesEndFragment newInstance(OrderDetailsBean.DataBean orderDetailsBean) {

        Bundle args = new Bundle();

        DriverStatuesEndFragment fragment = new DriverStatuesEndFragment();
        // The arguments are attached first because setOrderDetailsBean writes the bean into them.
        fragment.setArguments(args);
        fragment.setOrderDetailsBean(orderDetailsBean);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_driver_end;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_car_color = (TextView) findViewById(R.id.tv_car_color);
        tv_sort = (TextView) findViewById(R.id.tv_sort);
        tv_driver_card_number = (TextView) findViewById(R.id.tv_driver_card_number);
        iv_driver_user_pic = (ImageView) findViewById(R.id.iv_driver_user_pic);
        tv_driver_name = (TextView) findViewById(R.id.tv_driver_name);
        tv_car_name = (TextView) findViewById(R.id.tv_car_name);
        tv_driver_type = (TextView) findViewById(R.id.tv_driver_type);
        reduction_layout = findViewById(R.id.reduction_layout);
        micro_coin_able_layout = findViewById(R.id.micro_coin_able_layout);
        micro_coin_disable_layout = findViewById(R.id.micro_coin_disable_layout);
        tv_money_reduction = (TextView) findViewById(R.id.tv_money_reduction);
        tv_travel_type = (TextView) findViewById(R.id.tv_travel_type);
        tv_flight_num = (TextView) findViewById(R.id.tv_flight_num);
        tv_complaint = (TextView) findViewById(R.id.tv_complaint);
        tv_describe = (TextView) findViewById(R.id.tv_describe);
        complaint_layout = findViewById(R.id.complaint_layout);
        complaint_view_oval = findViewById(R.id.complaint_view_oval);
        // Reads the bean back from the arguments, which covers a recreated fragment, and draws it
        // now that every view setData needs is bound.
        orderDetailsBean = (OrderDetailsBean.DataBean) getArguments().getSerializable("object");
        setData();

        //这里进行申请获取投诉理由列表
        mComplaintModel = new ComplaintModel();
        // Only stores the result; the dialog opened from the complaint tap depends on it.
        mComplaintModel.getComplaintReasonList((BaseActivity) activity,new ComplaintModel.GetComplaintReasonListCallback(){
            @Override
            public void onSuccess(List<ComplaintBean> complaintBeans) {
                mComplaintBeans = complaintBeans;
            }
        });

        addClickListener(R.id.tv_call, R.id.tv_custom, R.id.tv_police, R.id.tv_pay, R.id.tv_price_info, R.id.complaint_layout);
    }

    public void setOrderDetailsBean(OrderDetailsBean.DataBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
        getArguments().putSerializable("object", orderDetailsBean);
    }

    public OrderDetailsBean.DataBean getOrderDetailsBean() {
        return orderDetailsBean;
    }

    /**
     * Requests the index settings with a progress view, then shows the deduct text in tv_describe
     * when one is present. An empty data field shows a parse-error toast and stops. A missing data
     * object, an empty text or a request error leaves tv_describe as it was, and nothing here
     * hides it again.
     */
    public void getDeductContent() {
        IndexSettingApi api = new IndexSettingApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (TextUtils.isEmpty(bean.getData())) {
                    ToastUtils.showToast("解析出错了");
                    return;
                }
                // Parses the full JSON of the response, not just the data field checked above.
                IndexSettingBean bean1 = JsonUtils.fromJson(bean.getJson(), IndexSettingBean.class);
                if (bean1.getData() != null) {
                    deduct_content = bean1.getData().getDeduct_content();
                    if (!TextUtils.isEmpty(deduct_content)) {
                        tv_describe.setVisibility(View.VISIBLE);
                        tv_describe.setText(deduct_content);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    public void setData() {
        // Returns while the views are unbound or the bean is missing; since the bean setter does
        // not call this, a new bean is drawn only by an explicit call.
        if (iv_driver_user_pic == null || orderDetailsBean == null) {
            return;
        }

        if (orderDetailsBean.getDriver() != null) {
            OrderDetailsBean.DataBean.DriverBean driver = orderDetailsBean.getDriver();

            if (orderDetailsBean.getDriver().getSex() == 1) {
                NetImageUtils.display(iv_driver_user_pic, driver.getHead_pic(), R.mipmap.take_taxi_man);
            } else if (orderDetailsBean.getDriver().getSex() != 1) {
                NetImageUtils.display(iv_driver_user_pic, driver.getHead_pic(), R.mipmap.take_taxi_women);
            }

            tv_driver_card_number.setText(driver.getVehicle_number());
            tv_car_color.setText(driver.getColor());
            tv_car_name.setText(driver.getBrand());
            // With no platform this is the car type name alone; otherwise the platform name comes
            // directly before it.
            tv_driver_type.setText((orderDetailsBean.getPlatform() != null ? orderDetailsBean.getPlatform().getPlatform_name() : "") + orderDetailsBean.getCar_type_name());
            tv_driver_name.setText(driver.getName());
        }

        // Both the price and the reward points are turned into strings and passed through
        // strToTwoPointsDouble; the points are then placed into the gift-points template.
        tv_price.setText(StringUtils.strToTwoPointsDouble(String.valueOf(orderDetailsBean.getPay_money())));
        tv_sort.setText(String.format("赠%s积分", StringUtils.strToTwoPointsDouble(String.valueOf(orderDetailsBean.getReturn_credits()))));

        int type = orderDetailsBean.getType();
        // For types 3 and 4 the flight number line appears only when the order has a non-empty
        // flight number; all other types hide both lines.
        if (type == 3 || type == 4) {
            tv_travel_type.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderDetailsBean.getFlight_number())){
                tv_flight_num.setVisibility(View.VISIBLE);
                tv_flight_num.setText(String.format("航班号：%s",orderDetailsBean.getFlight_number()));
            }else {
                tv_flight_num.setVisibility(View.GONE);
            }
        } else {
            tv_travel_type.setVisibility(View.GONE);
            tv_flight_num.setVisibility(View.GONE);
        }


        // Only orders flagged 1 show the complaint entry. Status -1 draws the grey
        // not-yet-complained state with no dot, and any other status draws the orange
        // already-complained state with the dot.
        if (orderDetailsBean.getIs_complain() == 1) {//可投诉
            complaint_layout.setVisibility(View.VISIBLE);
            mComplaintStatus = orderDetailsBean.getComplaint_status();
            if (mComplaintStatus == -1) {
                tv_complaint.setText("投诉");
                tv_complaint.setTextColor(Color.parseColor("#666666"));
                complaint_view_oval.setVisibility(View.GONE);
                ViewUtils.setTopDrawable(tv_complaint, R.mipmap.take_taxi_icon_uncomplaint);
            } else {
                tv_complaint.setText("已投诉");
                tv_complaint.setTextColor(Color.parseColor("#ff9965"));
                complaint_view_oval.setVisibility(View.VISIBLE);
                ViewUtils.setTopDrawable(tv_complaint, R.mipmap.take_taxi_icon_complaint_already);
            }
        } else {
            //不显示
            complaint_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a new dialog on each call from the current reason list. On confirm it submits the
     * order id and the chosen reason, and success sets the state to 30 and redraws the entry as
     * setData does for a complained order, so the next tap opens the complaint page instead.
     */
    private void showComplaintReasonListDialog() {
        mComplaintReasonChooseDialog = new ComplaintReasonChooseDialog(activity, mComplaintBeans);
        mComplaintReasonChooseDialog.setOnItemChooseListener(new ComplaintReasonChooseDialog.OnItemChooseListener() {
            @Override
            public void onSureClick(String reason) {
                Map<String,String> map = new HashMap<>();
                map.put("id", String.valueOf(orderDetailsBean.getId()));
                map.put("reason",reason);
                mComplaintModel.submitComplaintReason((BaseActivity)activity, map,new ComplaintModel.SubmitComplaintReasonCallback(){
                    @Override
                    public void onSuccess() {
                        mComplaintStatus = 30;
                        showToast("已提交");
                        tv_complaint.setText("已投诉");
                        tv_complaint.setTextColor(Color.parseColor("#ff9965"));
                        complaint_view_oval.setVisibility(View.VISIBLE);
                        ViewUtils.setTopDrawable(tv_complaint, R.mipmap.take_taxi_icon_complaint_already);
                    }
                });
            }
        });
        mComplaintReasonChooseDialog.show();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // The id is read before the fast-double-click check, but super.onClick runs first and a
        // fast repeat stops before any action.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (i == R.id.tv_police) {
            MyCommonUtils.callPhone((BaseActivity) activity, "110", true);
        } else if (i == R.id.tv_call) {
            if (orderDetailsBean != null && orderDetailsBean.getDriver() != null) {
                // Built once and reused; the listener is set again on each tap, and confirming
                // dials the driver's mobile.
                if (mCallOnTipDialog == null) {
                    mCallOnTipDialog = new CommonTipsDialog(activity, null, "确认","请使用下单手机号拨打电话");
                }
                mCallOnTipDialog.show();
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
        } else if (i == R.id.tv_custom) {
            if (orderDetailsBean != null) {
                MyCommonUtils.callPhone((BaseActivity) activity, orderDetailsBean.getService_phone(), true);
            }
        } else if (i == R.id.tv_pay) {
            //跳转订单确认+支付页面
            if (orderDetailsBean != null) {
                // Passes the order serial, the formatted pay amount, the platform price as the
                // order amount, a fixed take_taxi order type and the taxi order serial to the
                // confirm-and-pay route.
                Bundle bundle = new Bundle();
                bundle.putString("order_sn", orderDetailsBean.getOrder_sn());
                bundle.putString("pay_money", StringUtils.strToTwoPointsDouble(String.valueOf(orderDetailsBean.getPay_money())));
                bundle.putString("order_amount", String.valueOf(orderDetailsBean.getPlatform_price()));
                bundle.putString("orderType", "take_taxi");
                bundle.putString("taxis_order_sn", orderDetailsBean.getTaxis_order_sn());
                UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
            }
        } else if (i == R.id.tv_price_info) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            // The price-detail address is built by appending the taxi order serial as a
            // taxis_order_sn value to the base address.
            bundle.putString("url", Html5Url.TAKINGCAR_MONEYDETAIL + "taxis_order_sn=" + getOrderDetailsBean().getTaxis_order_sn());
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle);
        } else if (i == R.id.complaint_layout) {
            // -1 means no complaint yet, so the reason dialog opens; once a complaint is recorded,
            // whether from the bean or a successful submission, the complaint page opens in the
            // in-app browser instead.
            if (mComplaintStatus == -1) {
                showComplaintReasonListDialog();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url",Html5Url.TAKE_TAXI_COMPLAINT);
                bundle.putBoolean("showTitle",false);
                UIRouterUtils.openRouterUri(activity,"xblife://browser/index",bundle);
            }
        }
    }
}
