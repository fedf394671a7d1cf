/*
 * Shows a taxi order's driver, fare, credits and invoice state, and sends taps to phone calls, web
 * pages or the payment screen. newInstance keeps the layout status and order bean in fields; the
 * arguments Bundle it attaches stays empty. onViewCreated binds the views, creates an
 * OrderDetailsModel with this fragment as its callback, lays out the screen for the stored status,
 * requests fresh order data and registers the click targets. When the model reports success,
 * pushOnSuccess re-applies the status layout, swaps in the new bean and fills the views through
 * setData. Both initViewStatus and setData return at once until the views are bound, so calling
 * them earlier does nothing.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.callback.ResultCallBack;
import com.garbezo.xiaoba.life.take.taxi.model.OrderDetailsModel;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import me.jessyan.autosize.internal.CustomAdapt;

public class DriverFragment extends BaseFragment implements CustomAdapt, OrderDetailsModel.CallBack {

    /**
     * Order data behind every displayed value and click action; it is replaced on each successful
     * refresh in pushOnSuccess.
     */
    private OrderDetailsBean.DataBean orderDetailsBean;
    private TextView tv_driver_title;
    private TextView tv_get_sort;
    private TextView tv_price;
    private TextView tv_sort;
    private TextView tv_driver_description;
    private TextView tv_driver_card_number;
    private TextView tv_car_name;
    private TextView tv_driver_name;
    private TextView tv_driver_type;
    private ImageView iv_driver_user_pic;
    private ConstraintLayout cl_cancel;
    private ConstraintLayout cl_bottom_un_info;
    private ConstraintLayout cl_bottom_info;
    private ConstraintLayout cl_info;
    private TextView tv_invoice;
    private TextView tv_pay;
    private ImageView tv_invoice_arrow;
    /**
     * Screen stage chosen by the caller, separate from the bean's own order status; the default -1
     * matches none of the cases 1 to 5 in initViewStatus, so no section visibility changes.
     */
    private int status = -1;
    /**
     * Assigned only in onViewCreated, so getData must not run before the view is created.
     */
    private OrderDetailsModel orderDetailsModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_driver;
    }

    public static DriverFragment newInstance(int status, OrderDetailsBean.DataBean orderDetailsBeans) {
        Bundle args = new Bundle();
        DriverFragment fragment = new DriverFragment();
        fragment.setArguments(args);
        fragment.setOrderDetailsBean(orderDetailsBeans);
        fragment.setStatus(status);
        return fragment;
    }

    public void setOrderDetailsBean(OrderDetailsBean.DataBean orderDetailsBeans){
        this.orderDetailsBean = orderDetailsBeans;
    }
    public OrderDetailsBean.DataBean getOrderDetailsBean(){
        return this.orderDetailsBean;
    }
    public void setStatus(int status){
        this.status = status;
    }

    /**
     * Returns the screen stage given to newInstance or setStatus, not the status inside the order
     * bean.
     */
    public int getStatues(){
        return status;
    }
    /**
     * Copies the current bean into the views; once views are bound the bean must be non-null,
     * because it is read without a check.
     */
    public void setData(){
        if(this.iv_driver_user_pic == null){
            return ;
        }
        // Order status codes 15, 20 and 25 show the cancel entry; any other code hides it.
        if(orderDetailsBean.getStatus()== 15 || orderDetailsBean.getStatus()==20 || orderDetailsBean.getStatus() ==25){
            cl_cancel.setVisibility(View.VISIBLE);
        }else {
            cl_cancel.setVisibility(View.GONE);
        }
        // Driver fields are only written when a driver is present; otherwise the views keep
        // whatever text they already had.
        if(orderDetailsBean.getDriver() != null){
            OrderDetailsBean.DataBean.DriverBean driver = orderDetailsBean.getDriver();
            Glide.with(getContext()).load(driver.getHead_pic()).skipMemoryCache(false).into(iv_driver_user_pic);
            tv_driver_card_number.setText(driver.getVehicle_number());
            tv_car_name.setText(driver.getColor()+" | "+driver.getBrand());
            tv_driver_type.setText(orderDetailsBean.getPlatform().getPlatform_name());
            tv_driver_name.setText(driver.getName());
        }
        // Money and credits go through String.valueOf and then strToTwoPointsDouble, so both
        // display with two decimals.
        tv_price.setText(StringUtils.strToTwoPointsDouble(String.valueOf(orderDetailsBean.getPay_money())));
        tv_sort.setText("赠积分:  "+StringUtils.strToTwoPointsDouble(String.valueOf(orderDetailsBean.getReturn_credits())));
        // Credits status 2 greys the claim label; no branch restores the normal colour, so once
        // grey it stays grey in this view.
        if(orderDetailsBean.getReturn_credits_status() == 2){
            tv_get_sort.setTextColor(Color.parseColor("#cccccc"));
        }
        // Invoice status 3 shows the issued text with a grey arrow; 1, 2 and 4 share colour and
        // arrow and differ only in text; any other value leaves the previous text untouched.
        if(orderDetailsBean.getInvoice_status() == 3){
            tv_invoice.setText("已开发票");
            tv_invoice.setTextColor(Color.parseColor("#cccccc"));
            tv_invoice_arrow.setImageResource(R.mipmap.take_taxi_arrow_gray_right);
        }else if(orderDetailsBean.getInvoice_status() == 1){
            tv_invoice.setText("未开具");
            tv_invoice.setTextColor(Color.parseColor("#666666"));
            tv_invoice_arrow.setImageResource(R.drawable.take_taxi_mine_right_arrow_icon);
        }else if(orderDetailsBean.getInvoice_status() == 2){
            tv_invoice.setText("申请中");
            tv_invoice.setTextColor(Color.parseColor("#666666"));
            tv_invoice_arrow.setImageResource(R.drawable.take_taxi_mine_right_arrow_icon);
        }else if(orderDetailsBean.getInvoice_status() == 4){
            tv_invoice.setText("开票失败");
            tv_invoice.setTextColor(Color.parseColor("#666666"));
            tv_invoice_arrow.setImageResource(R.drawable.take_taxi_mine_right_arrow_icon);
        }

    }

    /**
     * Asks the model to reload this order by its taxis_order_sn; the result comes back through
     * pushOnSuccess. A null bean skips the request.
     */
    public void getData(){
        if(orderDetailsBean != null){
            this.orderDetailsModel.getData((BaseActivity) activity,orderDetailsBean.getTaxis_order_sn(),false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_driver_title = (TextView)findViewById(R.id.tv_driver_title);
        tv_price = (TextView)findViewById(R.id.tv_price);
        tv_sort = (TextView)findViewById(R.id.tv_sort);
        this.tv_driver_description = (TextView)findViewById(R.id.tv_driver_descript);
        this.tv_driver_card_number = (TextView)findViewById(R.id.tv_driver_card_number);
        this.iv_driver_user_pic = (ImageView)findViewById(R.id.iv_driver_user_pic);
        this.tv_driver_name = (TextView)findViewById(R.id.tv_driver_name);
        this.tv_car_name = (TextView)findViewById(R.id.tv_car_name);
        this.tv_driver_type = (TextView)findViewById(R.id.tv_driver_type);
        this.cl_cancel = (ConstraintLayout)findViewById(R.id.cancel_layout);
        this.tv_get_sort = (TextView)findViewById(R.id.tv_get_sort);
        this.tv_invoice = (TextView)findViewById(R.id.tv_invoice);
        this.cl_bottom_un_info = (ConstraintLayout)findViewById(R.id.cl_bottom_un_info);
        this.cl_bottom_info = (ConstraintLayout)findViewById(R.id.cl_bottom_info);
        this.cl_info = (ConstraintLayout)findViewById(R.id.cl_info);
        this.tv_pay = (TextView)findViewById(R.id.tv_pay);
        this.tv_invoice_arrow = (ImageView)findViewById(R.id.tv_invoice_arrow);

        this.orderDetailsModel = new OrderDetailsModel(this);

        // Layout is applied before the request, so the right sections show at once; values fill in
        // only after pushOnSuccess calls setData.
        initViewStatus(status);
        getData();
        // These ids dispatch to onClick below; tv_pay is also given the listener inside
        // initViewStatus.
        addClickListener(R.id.tv_call, R.id.tv_custom,
                R.id.tv_police,R.id.cancel_layout,R.id.tv_pay,R.id.tv_price_info,R.id.cl_sort,R.id.cl_invoice,R.id.price_layout);
    }

    /**
     * Stages 1 to 3 show a title and description for pickup, arrival and trip; stage 4 shows the
     * pay button; stage 5 shows the settled bottom area and disables paying. Any other value only
     * reattaches the pay listener.
     */
    public void initViewStatus(int status){
        if(this.tv_driver_card_number == null){
            return ;
        }
        // Reattached on every call, so moving from stage 5, which clears it, back to stage 4 makes
        // the pay button tappable again.
        this.tv_pay.setOnClickListener(this);
        if(status == 1){//司机接单
            tv_driver_title.setVisibility(View.VISIBLE);
            tv_driver_description.setVisibility(View.VISIBLE);
            tv_driver_title.setText("司机正在赶来");
            tv_driver_description.setText("司机正努力赶往上车点,请您耐心等待");
        }else if(status == 2){
            tv_driver_title.setVisibility(View.VISIBLE);
            tv_driver_description.setVisibility(View.VISIBLE);
            tv_driver_title.setText("司机已到达");
            tv_driver_description.setText("司机等待不易,请您尽快到达上车地点");
        }else if(status == 3){
            tv_driver_title.setVisibility(View.VISIBLE);
            tv_driver_description.setVisibility(View.VISIBLE);
            tv_driver_title.setText("行程中");
            tv_driver_description.setText(" 您已成功搭乘,祝您出行愉快");
            this.cl_cancel.setVisibility(View.GONE);
        }else if(status == 4){
            if(orderDetailsBean != null){
                // Writes raw unformatted values; when reached from pushOnSuccess these come from
                // the previous bean and setData then overwrites them with two-decimal text.
                tv_price.setText(String.valueOf(orderDetailsBean.getPay_money()));
                tv_sort.setText("赠积分:  "+orderDetailsBean.getReturn_credits());
            }
            this.cl_bottom_info.setVisibility(View.GONE);
            this.cl_bottom_un_info.setVisibility(View.VISIBLE);
            this.cl_cancel.setVisibility(View.GONE);
            tv_driver_title.setVisibility(View.GONE);
            tv_driver_description.setVisibility(View.GONE);
            this.cl_info.setVisibility(View.VISIBLE);
            tv_pay.setVisibility(View.VISIBLE);

        }else if(status == 5){
            this.cl_bottom_info.setVisibility(View.VISIBLE);
            this.cl_bottom_un_info.setVisibility(View.GONE);
            this.cl_cancel.setVisibility(View.GONE);
            tv_driver_title.setVisibility(View.GONE);
            tv_driver_description.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the button's space in the layout, and clearing the
            // listener stops taps on it.
            this.tv_pay.setVisibility(View.INVISIBLE);
            this.tv_pay.setOnClickListener(null);
            this.cl_info.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Library module R ids are not constants, so no switch here
        int id = v.getId();
        // Ids are compared in an if chain; a branch whose bean check fails falls through to later
        // branches, none of which match the same id.
        if (id == R.id.tv_police) {
            MyCommonUtils.callPhone((BaseActivity) activity, "110", true);
        } else if (id == R.id.tv_call) {
            if(orderDetailsBean != null && orderDetailsBean.getDriver() != null){
                // One dialog is created and reused; its listener is replaced on each tap, and the
                // left button is hidden after show.
                if (mCallOnTipDialog == null) {
                    mCallOnTipDialog = new CommonTipsDialog(activity, null, "确认", "请使用下单手机号拨打电话");
                }
                mCallOnTipDialog.show();
                mCallOnTipDialog.hideLeftButton();
                mCallOnTipDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        mCallOnTipDialog.dismiss();
                        // The driver's number is read from the bean current at confirm time, which
                        // may have been refreshed since the dialog opened.
                        MyCommonUtils.callPhone((BaseActivity) activity, orderDetailsBean.getDriver().getMobile(), true);
                    }

                    @Override
                    public void onCancel() {
                        mCallOnTipDialog.dismiss();
                    }
                });
            }
        } else if (id == R.id.tv_custom) {
            if(orderDetailsBean != null){
                MyCommonUtils.callPhone((BaseActivity) activity, orderDetailsBean.getService_phone(), true);
            }
        } else if (id == R.id.cancel_layout && orderDetailsBean != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            // Only "taxis_order_sn=value" is appended, so the base URL constant must already end
            // with a query separator. Nothing opens while the bean is null.
            bundle.putString("url", Html5Url.TAKINGCAR_CANCLERSASON + "taxis_order_sn=" + orderDetailsBean.getTaxis_order_sn());
            bundle.putString("title_text", "取消订单");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle);
        } else if (id == R.id.tv_pay) {
            if(orderDetailsBean == null){
                return ;
            }
            Bundle bundle1= new Bundle();
            // Both the shop order_sn and taxis_order_sn are passed, and pay_money is sent as text
            // from String.valueOf.
            bundle1.putString("order_sn", orderDetailsBean.getOrder_sn());
            bundle1.putString("pay_money", String.valueOf(orderDetailsBean.getPay_money()));
            bundle1.putString("taxis_order_sn", orderDetailsBean.getTaxis_order_sn());
            bundle1.putString("orderType", "take_taxi");
            UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle1);
        } else if ((id == R.id.tv_price_info || id == R.id.price_layout) && orderDetailsBean != null) {
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("change_title", false);
            bundle2.putBoolean("show_title", false);
            // Same query-appending rule as the cancel page: the base constant must already end
            // with a query separator.
            bundle2.putString("url", Html5Url.TAKINGCAR_MONEYDETAIL+"taxis_order_sn="+getOrderDetailsBean().getTaxis_order_sn());
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle2);
        } else if (id == R.id.cl_sort && orderDetailsBean != null) {
             // Only credits status 1 calls the claim API; on success the label turns grey, but the
             // bean's status is left unchanged until the next refresh.
             if(this.orderDetailsBean.getReturn_credits_status() == 1){
                 OrderDetailsModel.getIntegralApi((BaseActivity) activity, getOrderDetailsBean().getTaxis_order_sn(), new ResultCallBack() {
                     @Override
                     public void onSuccess() {
                         tv_get_sort.setTextColor(Color.parseColor("#cccccc"));
                     }
                 });
             }
        } else if (id == R.id.cl_invoice && orderDetailsBean != null) {
             Bundle bundleInvoice= new Bundle();
            bundleInvoice.putBoolean("change_title", false);
            bundleInvoice.putBoolean("show_title", false);
            // Invoice status 1 opens the invoice form; every other status, including 3 for issued,
            // opens the history page, with no order number appended.
            if(getOrderDetailsBean().getInvoice_status() == 1){
                bundleInvoice.putString("url", Html5Url.TAKINGCAR_INVOICE);
            }else {
                bundleInvoice.putString("url", Html5Url.TAKINGCAR_HISTORYDETAILS);
            }
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundleInvoice);
        }
    }

    /**
     * Lazily created in the tv_call branch and kept for later taps.
     */
    private CommonTipsDialog mCallOnTipDialog;

    @Override
    public void pushOnSuccess(OrderDetailsBean.DataBean orderDetailsBean) {
        this.initViewStatus(status);
        this.setOrderDetailsBean(orderDetailsBean);
        this.setData();
    }
}
