/*
 * Shows the finished, paid state of a driver trip order from one OrderDetailsBean.DataBean held in
 * a field and mirrored into the fragment arguments under "object". setData redraws every section
 * from that bean: call button, driver card, invoice, credits claim, coin and balance deductions,
 * airport info, complaint state and refund state. onClick turns taps into phone calls, router
 * pages, the credits-claim request or the complaint-reason dialog. The network callbacks update
 * views and a few fields in place, and pushOnSuccess swaps in a fresh bean and runs setData again.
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
import com.garbezo.xiaoba.life.take.taxi.callback.ResultCallBack;
import com.garbezo.xiaoba.life.take.taxi.dialog.ComplaintReasonChooseDialog;
import com.garbezo.xiaoba.life.take.taxi.model.ComplaintModel;
import com.garbezo.xiaoba.life.take.taxi.model.OrderDetailsModel;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverPaySuccessFragment extends BaseDriverFragment implements OrderDetailsModel.CallBack {
    private TextView tv_call;
    private TextView tv_sort;
    private TextView tv_price;
    private TextView tv_car_color;
    private TextView tv_car_name;
    private TextView tv_head;
    private TextView tv_refund_status;
    private TextView tv_deduct_balance;

    private TextView tv_driver_type;
    private TextView tv_driver_card_number;
    private TextView tv_driver_name;
    private TextView tv_invoice;
    private TextView tv_invoice_warning;
    private TextView tv_money_reduction;
    private TextView tv_get_sort;
    private TextView tv_disable_get_integral;
    private View micro_coin_able_layout;
    private View micro_deduct_balance_able_layout;
    private View get_integral_layout;
    private TextView tv_complaint; // 投诉
    /**
     * The bean every view is drawn from; setData and most click branches dereference it, so it
     * must be set before onViewCreated runs setData.
     */
    private OrderDetailsBean.DataBean orderDetailsBean;
    private View complaint_layout;
    private View complaint_view_oval;
    private TextView tv_flight_num;
    private TextView tv_travel_type;
    private ImageView iv_driver_user_pic;
    /**
     * Created on the first call tap and reused afterwards, so only one tips dialog exists per
     * fragment.
     */
    private CommonTipsDialog mCallOnTipDialog;
    private ComplaintModel mComplaintModel;
    /**
     * Complaint state used to route complaint taps: -1 opens the reason dialog, and any other
     * value opens the complaint web page. It stays at 0 until setData copies the bean's
     * complaint_status, which happens only when the order can be complained about.
     */
    private int mComplaintStatus;
    /**
     * Filled asynchronously by the reason-list request in setData and handed to the reason dialog
     * as it stands when the dialog is built.
     */
    private List<ComplaintBean> mComplaintBeans;
    private ComplaintReasonChooseDialog mComplaintReasonChooseDialog;


    /**
     * setOrderDetailsBean keeps the bean in the arguments as well as the field, so a fragment the
     * system recreates reads it back in onViewCreated.
     */
    public static DriverPaySuccessFragment newInstance(OrderDetailsBean.DataBean orderDetailsBean) {
        Bundle bundle = new Bundle();
        DriverPaySuccessFragment fragment = new DriverPaySuccessFragment();
        // setArguments must come before setOrderDetailsBean, because that setter writes into
        // getArguments() and would otherwise dereference a null bundle.
        fragment.setArguments(bundle);
        fragment.setOrderDetailsBean(orderDetailsBean);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_driver_pay_success;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_sort = (TextView) findViewById(R.id.tv_sort);
        tv_car_color = (TextView) findViewById(R.id.tv_car_color);
        tv_driver_card_number = (TextView) findViewById(R.id.tv_driver_card_number);
        iv_driver_user_pic = (ImageView) findViewById(R.id.iv_driver_user_pic);
        tv_driver_name = (TextView) findViewById(R.id.tv_driver_name);
        tv_car_name = (TextView) findViewById(R.id.tv_car_name);
        tv_driver_type = (TextView) findViewById(R.id.tv_driver_type);
        tv_get_sort = (TextView) findViewById(R.id.tv_get_sort);
        tv_invoice = (TextView) findViewById(R.id.tv_invoice);
        tv_call = (TextView) findViewById(R.id.tv_call);
        micro_coin_able_layout = findViewById(R.id.micro_coin_able_layout);
        micro_deduct_balance_able_layout = findViewById(R.id.micro_deduct_balance_able_layout);
        tv_money_reduction = (TextView) findViewById(R.id.tv_money_reduction);
        get_integral_layout = findViewById(R.id.get_integral_layout);
        tv_disable_get_integral = (TextView) findViewById(R.id.tv_disable_get_integral);
        tv_invoice_warning = (TextView) findViewById(R.id.tv_invoice_warning);
        tv_travel_type = (TextView) findViewById(R.id.tv_travel_type);
        tv_flight_num = (TextView) findViewById(R.id.tv_flight_num);
        tv_complaint = (TextView) findViewById(R.id.tv_complaint);
        tv_refund_status = (TextView) findViewById(R.id.tv_refund_status);
        tv_deduct_balance = (TextView) findViewById(R.id.tv_deduct_balance);
        complaint_layout = findViewById(R.id.complaint_layout);
        complaint_view_oval = findViewById(R.id.complaint_view_oval);
        mComplaintModel = new ComplaintModel();
        // Reads the bean back from the arguments, which also restores it after the system
        // recreates the fragment.
        orderDetailsBean = (OrderDetailsBean.DataBean) getArguments().getSerializable("object");

        // Runs only after every view above is looked up, since setData writes to all of them.
        setData();
        // get_integral_layout is left out here; setData attaches its listener only while the
        // credits are unclaimed.
        addClickListener(R.id.tv_call, R.id.tv_custom, R.id.tv_police, R.id.tv_invoice, R.id.tv_price_info, R.id.complaint_layout);
    }

    public void setOrderDetailsBean(OrderDetailsBean.DataBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
        // Stores the bean in the arguments as well, so a later recreation reads back the latest
        // bean rather than the first one.
        getArguments().putSerializable("object", orderDetailsBean);
    }

    public OrderDetailsBean.DataBean getOrderDetailsBean() {
        return orderDetailsBean;
    }

    /**
     * Later blocks can override earlier ones. Invoice visibility is first decided by platform and
     * complaint state, then forced visible for invoice statuses 2 to 4. The credits layout is
     * shown first and then may be hidden by the refund or complaint block. Keep this order when
     * adding conditions.
     */
    public void setData() {
        // 拨号截止到完成后7200秒

        long dateToStamp = MyDateUtils.dateToStamp(orderDetailsBean.getFinish_time(), "yyyy-MM-dd HH:mm:ss");

        // The call button stays visible for two hours (7,200,000 ms) after finish_time. For
        // example, an order finished at 10:00:00 hides the button from just after 12:00:00.
        if (System.currentTimeMillis() > dateToStamp + 2 * 3600 * 1000) {
            tv_call.setVisibility(View.GONE);
        } else {
            tv_call.setVisibility(View.VISIBLE);
        }

        if (orderDetailsBean.getDriver() != null) {
            OrderDetailsBean.DataBean.DriverBean driverBean = orderDetailsBean.getDriver();

            // Sex 1 gets the male placeholder image, and every other value falls through to the
            // female one, because the else-if test is always true when it is reached.
            if (orderDetailsBean.getDriver().getSex() == 1) {
                NetImageUtils.display(iv_driver_user_pic, driverBean.getHead_pic(), R.mipmap.take_taxi_man);
            } else if (orderDetailsBean.getDriver().getSex() != 1) {
                NetImageUtils.display(iv_driver_user_pic, driverBean.getHead_pic(), R.mipmap.take_taxi_women);
            }
            tv_driver_card_number.setText(driverBean.getVehicle_number());
            tv_car_color.setText(driverBean.getColor());
            tv_car_name.setText(driverBean.getBrand());
            //发票 & 平台
            OrderDetailsBean.DataBean.PlatformBean platformBean = orderDetailsBean.getPlatform();
            if (platformBean != null) {
                String platformName = platformBean.getPlatform_name();
                String carTypeName = orderDetailsBean.getCar_type_name();

                // Platform name and car type name are joined with no separator.
                tv_driver_type.setText(platformName + carTypeName);

                // For this platform short name the invoice button is hidden and a warning is shown
                // instead. For every other platform, the complaint and refund state decide the
                // button.
                if (platformBean.getShort_name().equals("T3")) {
                    // T3 没有发票 设置提示
                    tv_invoice_warning.setVisibility(View.VISIBLE);
                    tv_invoice.setVisibility(View.GONE);
                } else {
                    tv_invoice_warning.setVisibility(View.GONE);

                    int complaint_status = orderDetailsBean.getComplaint_status();

                    // Statuses -1 and 50 allow an invoice unless the refund type is "all". Status
                    // 60 allows it without checking the refund, and any other status hides it.
                    if (complaint_status == -1 || complaint_status == 50) {

                        String refundType = orderDetailsBean.getRefundType();
                        if (!TextUtils.isEmpty(refundType)) {
                            if (refundType.equals("all")) {
                                // 全部退款 不能开发票
                                tv_invoice.setVisibility(View.GONE);
                            } else {
                                // 部分退款 可以开发票
                                tv_invoice.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // 没有退款 可以开发票
                            tv_invoice.setVisibility(View.VISIBLE);
                        }
                    } else if (complaint_status == 60) {
                        tv_invoice.setVisibility(View.VISIBLE);
                    } else {
                        tv_invoice.setVisibility(View.GONE);
                    }

                }

            }
            tv_driver_name.setText(driverBean.getName());
        }
        //实付款
        tv_price.setText(StringUtils.strToTwoPointsDouble(String.valueOf(orderDetailsBean.getPay_money())));
        // Shows the credit amount after StringUtils formatting, inside the "赠%s积分" template.
        tv_sort.setText(String.format("赠%s积分",
                StringUtils.strToTwoPointsDouble(String.valueOf(orderDetailsBean.getReturn_credits()))));

        //领取积分 return_credits_status: 1可以领取  2已领取
        if (orderDetailsBean.getReturn_credits_status() == 2) {
            // 已领取积分
            get_integral_layout.setVisibility(View.VISIBLE);
            // Claimed state: orange text on a white background. No listener is attached here, so
            // the layout does nothing on tap.
            tv_disable_get_integral.setVisibility(View.GONE);
            tv_get_sort.setText("积分已领取");
            tv_get_sort.setTextColor(Color.parseColor("#FF5700"));
            tv_sort.setTextColor(Color.parseColor("#FF5700"));
            get_integral_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));

        } else {
            // 未领取积分
            get_integral_layout.setVisibility(View.VISIBLE);
            tv_disable_get_integral.setVisibility(View.GONE);
            tv_get_sort.setText("点击领取积分");
            // The only place the credits layout gets a click listener; onClick still checks that
            // the status is exactly 1 before calling the claim API.
            get_integral_layout.setOnClickListener(this);
            tv_get_sort.setTextColor(Color.parseColor("#FFFFFF"));
            tv_sort.setTextColor(Color.parseColor("#FFFFFF"));
            get_integral_layout.setBackgroundResource(R.drawable.take_taxi_bg_ff5700_radius3);

        }
        // 发票状态: 1可开, 2/3/4 显示已开发票
        int invoice_status = orderDetailsBean.getInvoice_status();

        // Runs after the platform block and overrides its visibility, so an invoice already issued
        // is always shown as "已开发票", even on the warning platform.
        if (invoice_status == 2 || invoice_status == 3 || invoice_status == 4) {

            tv_invoice.setText("已开发票");
            tv_invoice.setVisibility(View.VISIBLE);
        } else if (orderDetailsBean.getInvoice_status() == 1) {

            // Status 1 changes only the label and keeps whatever visibility the platform block
            // chose. Any other status leaves the label and visibility untouched.
            tv_invoice.setText("开发票");
        }

        // 微币
        if (orderDetailsBean.getDeduct_coin() > 0) {
            micro_coin_able_layout.setVisibility(View.VISIBLE);
            // The coin amount is shown as a bare number, while the balance below gets a "元"
            // suffix.
            tv_money_reduction.setText(orderDetailsBean.getDeduct_coin() + "");
        } else {
            micro_coin_able_layout.setVisibility(View.GONE);
        }
        if (orderDetailsBean.getDeduct_balance() > 0) {
            micro_deduct_balance_able_layout.setVisibility(View.VISIBLE);
            tv_deduct_balance.setText(orderDetailsBean.getDeduct_balance() + "元");
        } else {
            micro_deduct_balance_able_layout.setVisibility(View.GONE);
        }
        //机场
        int type = orderDetailsBean.getType();
        // Order types 3 and 4 show the travel-type label. The flight line appears only when a
        // flight number is present; for example, "CA123" displays as "航班号：CA123".
        if (type == 3 || type == 4) {
            tv_travel_type.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderDetailsBean.getFlight_number())) {
                tv_flight_num.setVisibility(View.VISIBLE);
                tv_flight_num.setText(String.format("航班号：%s", orderDetailsBean.getFlight_number()));
            } else {
                tv_flight_num.setVisibility(View.GONE);
            }
        } else {
            tv_travel_type.setVisibility(View.GONE);
            tv_flight_num.setVisibility(View.GONE);
        }
        // 是否可以投诉 1可以投诉
        if (orderDetailsBean.getIs_complain() == 1) {
            complaint_layout.setVisibility(View.VISIBLE);
            // Copied from the bean so onClick can route the complaint tap without re-reading the
            // bean; the submit callback later overrides it locally.
            mComplaintStatus = orderDetailsBean.getComplaint_status();
            if (mComplaintStatus == -1) {// 未投诉
                tv_complaint.setText("投诉");
                tv_complaint.setTextColor(Color.parseColor("#666666"));
                complaint_view_oval.setVisibility(View.GONE);
                ViewUtils.setTopDrawable(tv_complaint, R.mipmap.take_taxi_icon_uncomplaint);
            } else { // 已投诉
                tv_complaint.setText("已投诉");
                tv_complaint.setTextColor(Color.parseColor("#ff9965"));
                complaint_view_oval.setVisibility(View.VISIBLE);
                ViewUtils.setTopDrawable(tv_complaint, R.mipmap.take_taxi_icon_complaint_already);
            }
        } else {
            complaint_layout.setVisibility(View.GONE);
        }

        // This refund check runs after the credits block, so it can hide the claim layout that
        // block just made visible.
        String refundType = orderDetailsBean.getRefundType();   // 空为未退款, all 为全部退款
        if (!TextUtils.isEmpty(refundType)) {
            // 已退款不可领取积分
            tv_refund_status.setVisibility(View.VISIBLE);
            // Credits already claimed (status 2) stay displayed; only unclaimed credits are
            // replaced by the refunded message.
            if (orderDetailsBean.getReturn_credits_status() != 2) {
                //未领取积分
                get_integral_layout.setVisibility(View.GONE);
                tv_disable_get_integral.setVisibility(View.VISIBLE);
                tv_disable_get_integral.setText("已退款，不可领取积分");

            }

            // Any non-empty refund type other than "all" is labelled as a partial refund.
            if ("all".equals(refundType)) {
                tv_refund_status.setText("全部退款");
            } else {
                tv_refund_status.setText("部分退款");
            }
        } else {
            tv_refund_status.setVisibility(View.GONE);

            int complaint_status = orderDetailsBean.getComplaint_status();

            // With no refund, complaint statuses -1, 50 and 60 keep the claim layout. Any other
            // status blocks unclaimed credits with the complaint-in-progress message.
            if (complaint_status == -1 || complaint_status == 50 || complaint_status == 60) {
                get_integral_layout.setVisibility(View.VISIBLE);
                tv_disable_get_integral.setVisibility(View.GONE);
            } else {
                if (orderDetailsBean.getReturn_credits_status() != 2) {
                    get_integral_layout.setVisibility(View.GONE);
                    tv_disable_get_integral.setVisibility(View.VISIBLE);
                    tv_disable_get_integral.setText("投诉中，不可领取积分");
                }
            }
        }

        // Requested on every setData call, including redraws from pushOnSuccess; the result only
        // replaces the cached list and draws nothing.
        mComplaintModel.getComplaintReasonList((BaseActivity) activity, new ComplaintModel.GetComplaintReasonListCallback() {
            @Override
            public void onSuccess(List<ComplaintBean> data) {
                mComplaintBeans = data;
            }
        });
    }


    private void showComplaintReasonListDialog() {
        // A new dialog is built on each tap from the currently cached reason list.
        mComplaintReasonChooseDialog = new ComplaintReasonChooseDialog(activity, mComplaintBeans);
        mComplaintReasonChooseDialog.setOnItemChooseListener(new ComplaintReasonChooseDialog.OnItemChooseListener() {
            @Override
            public void onSureClick(String reason) {
                Map<String, String> map = new HashMap<>();
                // The request carries the order id and the chosen reason text as strings.
                map.put("id", String.valueOf(orderDetailsBean.getId()));
                map.put("reason", reason);
                mComplaintModel.submitComplaintReason((BaseActivity) activity, map, new ComplaintModel.SubmitComplaintReasonCallback() {
                    @Override
                    public void onSuccess() {
                        // Any value other than -1 makes the next complaint tap open the complaint
                        // page instead of this dialog. Only the field changes, not the bean's
                        // complaint_status, so a later setData redraws from the bean.
                        mComplaintStatus = 30;
                        showToast("已提交");
                        tv_complaint.setText("已投诉");
                        tv_complaint.setTextColor(Color.parseColor("#ff9965"));
                        // 1 可以开发票
                        if (orderDetailsBean.getInvoice_status() == 1) {

                            // A complaint hides the invoice button only while an invoice is still
                            // issuable (status 1); an issued invoice stays visible.
                            tv_invoice.setVisibility(View.GONE);
                        }
                        complaint_view_oval.setVisibility(View.VISIBLE);

                        // Mirrors the complaint-in-progress rule from setData so the claim layout
                        // updates without a reload.
                        if (orderDetailsBean.getReturn_credits_status() != 2) {
                            //未领取积分
                            get_integral_layout.setVisibility(View.GONE);
                            tv_disable_get_integral.setVisibility(View.VISIBLE);
                            tv_disable_get_integral.setText("投诉中，不可领取积分");
                        }
                        ViewUtils.setTopDrawable(tv_complaint, R.mipmap.take_taxi_icon_complaint_already);
                    }
                });
            }
        });
        mComplaintReasonChooseDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click before the double-click guard, so it still runs on
        // rapid repeat taps; only the branches below are suppressed.
        super.onClick(v);
        int id = v.getId();
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (id == R.id.tv_police) {
            // Dials the fixed number given here through the shared call helper.
            MyCommonUtils.callPhone((BaseActivity) activity, "110", true);
        } else if (id == R.id.tv_call) {
            if (orderDetailsBean != null && orderDetailsBean.getDriver() != null) {
                if (mCallOnTipDialog == null) {
                    mCallOnTipDialog = new CommonTipsDialog(activity,
                            null, "确认", "请使用下单手机号拨打电话");
                }
                mCallOnTipDialog.show();
                // The left button is hidden after show() on every tap, leaving only the confirm
                // button.
                mCallOnTipDialog.hideLeftButton();
                // The listener is set again on each tap, so confirming reads the driver mobile
                // from whatever bean is current at that moment.
                mCallOnTipDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        mCallOnTipDialog.dismiss();
                        MyCommonUtils.callPhone((BaseActivity) activity,
                                orderDetailsBean.getDriver().getMobile(), true);
                    }

                    @Override
                    public void onCancel() {
                        mCallOnTipDialog.dismiss();
                    }
                });
            }
        } else if (id == R.id.tv_custom) {
            if (orderDetailsBean != null) {
                // Calls the customer service number carried on the order itself.
                MyCommonUtils.callPhone((BaseActivity) activity, orderDetailsBean.getService_phone(), true);
            }
        } else if (id == R.id.tv_price_info) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            // The order number parameter is appended to TAKINGCAR_MONEYDETAIL with no separator
            // added here.
            bundle.putString("url", Html5Url.TAKINGCAR_MONEYDETAIL + "taxis_order_sn=" + getOrderDetailsBean().getTaxis_order_sn());
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle);
        } else if (id == R.id.get_integral_layout) {
            // Only status 1 triggers the claim request, so a tap after a successful claim (status
            // 2) does nothing.
            if (orderDetailsBean.getReturn_credits_status() == 1) {
                //可以领取积分
                OrderDetailsModel.getIntegralApi((BaseActivity) activity, getOrderDetailsBean().getTaxis_order_sn(), new ResultCallBack() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showToast("积分领取成功");
                        tv_get_sort.setText("积分已领取");
                        // Updating the bean keeps later setData redraws and refund checks
                        // consistent with the claim, without a reload.
                        orderDetailsBean.setReturn_credits_status(2); // 领取之后积分变为已领取
                        tv_get_sort.setTextColor(Color.parseColor("#FF5700"));
                        tv_sort.setTextColor(Color.parseColor("#FF5700"));
                        get_integral_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        // Removing the listener stops any further claim requests from this layout.
                        get_integral_layout.setOnClickListener(null);
                    }
                });
            }
        } else if (id == R.id.tv_invoice) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            // Status 1 opens the invoice form; any other status opens the issued-invoice detail
            // page, with the invoice id appended as "&id=".
            if (getOrderDetailsBean().getInvoice_status() == 1) {// 可以开发票
                bundle.putString("url", Html5Url.TAKINGCAR_INVOICE);
            } else {
                bundle.putString("url", Html5Url.TAKINGCAR_HISTORYDETAILS + "&id=" + orderDetailsBean.getInvoice_id()); // 历史已开发票
            }
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle);
        } else if (id == R.id.complaint_layout) {
            // The -1 value comes either from setData or from the field's last assignment; any
            // other value, including 30 after a submit, opens the complaint page.
            if (mComplaintStatus == -1) {// 投诉的理由
                showComplaintReasonListDialog();
            } else {
                Bundle bundle = new Bundle();
                // The order id replaces the "{id}" placeholder. This page uses the "browser/index"
                // route and the "showTitle" key, unlike the "browser/taxi" pages above.
                bundle.putString("url", Html5Url.TAKE_TAXI_COMPLAINT.replace("{id}", String.valueOf(orderDetailsBean.getId())));
                bundle.putBoolean("showTitle", false);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            }
        }

    }

    @Override
    public void pushOnSuccess(OrderDetailsBean.DataBean dataBean) {
        // Stores the pushed bean in the field and the arguments first, so setData and later
        // recreations both use the fresh data.
        setOrderDetailsBean(dataBean);
        setData();
    }
}
