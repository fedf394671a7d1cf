/*
 * Shows the details of a cancelled taxi order. newInstance stores the order in the fragment
 * arguments, and onViewCreated reads it back. If a fee is owed, onViewCreated shows the fee layout
 * and asks the model for fee details, which getDataSuccess fills in and keeps for the pay button.
 * If no fee is owed, it shows the title block, fills the route from the passed order and asks the
 * model for the full order, whose platform data pushOnSuccess turns into a tip message. Clicks
 * open the cancel-rules web page or the payment screen.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.bean.CancelFeeDetailBean;
import com.garbezo.xiaoba.life.take.taxi.model.OrderDetailsModel;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;

public class CancelOrderFragment extends BaseFragment implements OrderDetailsModel.CallBack, OrderDetailsModel.HaveFeeDetailBack{

    private TextView tvCancel;
    private TextView tvEnd;
    private TextView tvTime;
    private TextView tvFrom;
    /**
     * Holds the order set by setDataBean, but onViewCreated replaces it with the copy read from
     * the arguments, so the arguments Bundle is the source that counts.
     */
    private OrderDetailsBean.DataBean dataBean;
    private OrderDetailsModel model;
    private TextView tv_travel_type;
    private TextView tv_car_type;
    private TextView tv_tanks_tip;
    private TextView tv_cancel_rules1;
    private TextView tv_cancel_fee;
    private TextView tv_total_fee;
    private TextView tv_plate_number;
    private TextView tv_cancel_rules2;
    private View cl_title;
    private View pay_fee_layout;
    /**
     * Stays null until getDataSuccess runs, and the pay click does nothing while it is null.
     */
    private CancelFeeDetailBean mCancelFeeDetailBean;

    public void setDataBean(OrderDetailsBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragement_cancel_order;
    }

    /**
     * Keeps the order in two places: as a direct reference, and serialized under "object" in the
     * arguments, which is the copy onViewCreated reads.
     */
    public static CancelOrderFragment newInstance(OrderDetailsBean.DataBean dataBean){
        Bundle bundle = new Bundle();
        CancelOrderFragment fragment = new CancelOrderFragment();
        bundle.putSerializable("object",dataBean);
        fragment.setDataBean(dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvEnd=(TextView) findViewById(R.id.tv_end);
        tvFrom=(TextView) findViewById(R.id.tv_from);
        tvTime=(TextView) findViewById(R.id.tv_time);
        tvCancel=(TextView) findViewById(R.id.tv_cancel_description);
        cl_title=findViewById(R.id.cl_title);
        pay_fee_layout=findViewById(R.id.pay_fee_layout);
        tv_tanks_tip=(TextView) findViewById(R.id.tv_tanks_tip);
        tv_cancel_rules1=(TextView) findViewById(R.id.tv_cancel_rules1);
        tv_plate_number=(TextView) findViewById(R.id.tv_plate_number);
        tv_cancel_fee=(TextView) findViewById(R.id.tv_cancel_fee);
        tv_total_fee=(TextView) findViewById(R.id.tv_total_fee);
        tv_cancel_rules2=(TextView) findViewById(R.id.tv_cancel_rules2);
        tv_car_type=(TextView) findViewById(R.id.tv_car_type);
        tv_travel_type=(TextView) findViewById(R.id.tv_travel_type);

        model=new OrderDetailsModel(this);
        dataBean= (OrderDetailsBean.DataBean) this.getArguments().getSerializable("object");

        // Returning here means no request is made, and no click listeners are registered either.
        if(dataBean==null){
            return;
        }
        // A fee is owed when cancel_status is "2" or cancel_money is above zero. For example,
        // status "1" with money 0 takes the no-fee branch, while any positive money takes the fee
        // branch whatever the status.
        if("2".equals(dataBean.getCancel_status())||dataBean.getCancel_money()>0){
            //有费用
            pay_fee_layout.setVisibility(View.VISIBLE);
            cl_title.setVisibility(View.GONE);
            model.getHaveFeeCancelOrderDetail((BaseActivity) activity,dataBean.getTaxis_order_sn(), this);
        }else{
            pay_fee_layout.setVisibility(View.GONE);
            cl_title.setVisibility(View.VISIBLE);
            tvCancel.setText(dataBean.getFailure_message());
            tvEnd.setText(dataBean.getEnd_address());
            tvFrom.setText(dataBean.getStart_position());
            tvTime.setText(dataBean.getCreated_at());
            // The route fields are filled at once from the passed order. When the full order
            // arrives, pushOnSuccess sets them again.
            model.getData((BaseActivity) activity,dataBean.getTaxis_order_sn(),false);
            // Gives the cancel message a 5dp amber edge background.
            ShapeHelper.getInstance().setShapeEdgeBg(tvCancel, Color.parseColor("#EAA700"),ConvertUtils.dp2px(5),1);
        }

        //这里设置行程类型
        switch (dataBean.getType()){
            case 3:
            case 4:
                tv_travel_type.setVisibility(View.VISIBLE);
                break;
            default:
                tv_travel_type.setVisibility(View.GONE);
                break;
        }

        // tv_to_pay is registered in both branches, but it only acts once fee details have been
        // stored.
        addClickListener(R.id.tv_cancel_rules1,R.id.tv_cancel_rules2,R.id.tv_to_pay);
    }

    @Override
    public void pushOnSuccess(OrderDetailsBean.DataBean orderDetailsBean) {
        // The platform short_name must match exactly. A name other than YangGuang, CaoCao or T3
        // leaves the rules link and tip text as they were, and still sets the car type.
        OrderDetailsBean.DataBean.PlatformBean platform = orderDetailsBean.getPlatform();
        if(platform!=null){
            tv_car_type.setVisibility(View.VISIBLE);
            if("YangGuang".equals(platform.getShort_name())){
                //阳光车类型
                tv_cancel_rules1.setVisibility(View.VISIBLE);
                if(orderDetailsBean.getCancel_money()>0){
                    // cancel_money is put into the %s of the message, so the tip names the
                    // empty-drive fee already paid to the driver.
                    tv_tanks_tip.setText(String.format("你已支付司机%s元空驶费，司机接驾不易，感谢您的理解",orderDetailsBean.getCancel_money()));
                }else{
                    tv_tanks_tip.setText("我们将继续努力，为您创造更好的出行环境～");
                }
            }else if("CaoCao".equals(platform.getShort_name())){
                //曹操车
                tv_cancel_rules1.setVisibility(View.GONE);
                tv_tanks_tip.setText("我们将继续努力，为您创造更好的出行环境～");

            }else if("T3".equals(platform.getShort_name())){
                //T3
                tv_cancel_rules1.setVisibility(View.GONE);
                tv_tanks_tip.setText("我们将继续努力，为您创造更好的出行环境～");

            }
            // The platform name and the car type name are joined with no separator.
            tv_car_type.setText(platform.getPlatform_name()+orderDetailsBean.getCar_type_name());
        }else{
            //无平台信息
            tv_car_type.setVisibility(View.GONE);
            tv_cancel_rules1.setVisibility(View.GONE);

            if (orderDetailsBean.getCancel_money() > 0) {
                tv_tanks_tip.setText(String.format("你已支付司机%s元空驶费，司机接驾不易，感谢您的理解",orderDetailsBean.getCancel_money()));
            }else {
                tv_tanks_tip.setText("我们将继续努力，为您创造更好的出行环境～");
            }
        }


        // These fields are filled in every platform case, and the edge background is applied again
        // afterwards.
        tvCancel.setText(orderDetailsBean.getFailure_message());
        tvEnd.setText(orderDetailsBean.getEnd_address());
        tvFrom.setText(orderDetailsBean.getStart_position());
        tvTime.setText(orderDetailsBean.getCreated_at());
        ShapeHelper.getInstance().setShapeEdgeBg(tvCancel, Color.parseColor("#EAA700"),ConvertUtils.dp2px(5),1);
    }

    @Override
    public void getDataSuccess(CancelFeeDetailBean dataBean) {
        mCancelFeeDetailBean=dataBean;
        // The plate number and driver name are joined with no separator. The cancel fee gets a 元
        // suffix, but the order amount is shown as it comes.
        tv_plate_number.setText(dataBean.getVehicle_number()+dataBean.getDriver_name());
        tv_cancel_fee.setText(dataBean.getPay_money()+"元");
        tv_total_fee.setText(dataBean.getOrder_amount());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Runs after the base class has handled the click, and drops clicks that come too fast
        // after the previous one.
        if(MyCommonUtils.isFastDoubleClick(v)){
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_cancel_rules1 || id == R.id.tv_cancel_rules2) {
            Bundle bundle=new Bundle();
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            // Both rule links open the same web page, with the title flags set to false.
            bundle.putString("url", Html5Url.TAKINGCAR_CANCEL_ORDER_RULES);
            UIRouterUtils.openRouterUri(activity,"xblife://browser/taxi",bundle);
        } else if (id == R.id.tv_to_pay) {
            if(mCancelFeeDetailBean==null){
                return;
            }
            Bundle args=new Bundle();
            args.putString("order_sn", mCancelFeeDetailBean.getOrder_sn());
            // The amount passed to payment is order_amount, the same value shown in tv_total_fee,
            // not pay_money.
            args.putString("pay_money",mCancelFeeDetailBean.getOrder_amount());
            args.putString("orderType","take_taxi");
            args.putString("taxis_order_sn", mCancelFeeDetailBean.getTaxis_order_sn());
            // is_cancel_order is set to 1 alongside the take_taxi order type and both order
            // numbers.
            args.putInt("is_cancel_order", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay",args);
        }
    }
}
