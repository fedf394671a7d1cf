/*
 * Runs a screen of three child pages in a pager and, from the current order's status, shows an
 * ongoing-order bar, a pay-first dialog, or neither. Status comes through TakeFragmentModel into
 * statuesOnSuccess, either from a bean left in TakeTaxiConstant.dataBean or from a request. City
 * lists arrive in cityOnSuccess and go to all three pages. A CityEvent subscription, made in
 * onViewCreated and dropped in onDestroy, asks for the city list again. Tapping the order bar
 * fetches status again and has TakeTaxiActivity switch fragments.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.LatLonPoint;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.TakeTaxiConstant;
import com.garbezo.xiaoba.life.take.taxi.ViewPageAdapter;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiActivity;
import com.garbezo.xiaoba.life.take.taxi.bean.TakeTaxiCityBean;
import com.garbezo.xiaoba.life.take.taxi.callback.ResultCallBack;
import com.garbezo.xiaoba.life.take.taxi.event.CityEvent;
import com.garbezo.xiaoba.life.take.taxi.event.NearbyTimerStopEvent;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverCallFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesEndFragment;
import com.garbezo.xiaoba.life.take.taxi.model.OrderDetailsModel;
import com.garbezo.xiaoba.life.take.taxi.model.TakeFragmentModel;
import com.garbezo.xiaoba.life.take.taxi.util.TakeTaxiUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.HackScrollViewPager;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Passes itself to its own model as both the status and the city callback, so model results come
 * back to statuesOnSuccess and cityOnSuccess here.
 */
public class TakeTaxiFragment extends BaseFragment implements TakeFragmentModel.StatuesCallBack, TakeFragmentModel.CityCallBack {

    private TextView tvAppoint;
    private TextView tvNow;
    private TextView tvAir;
    private ImageView ivAppoint;
    private ImageView ivNow;
    private ImageView ivAir;
    public HackScrollViewPager vp_content;
    private TextView tvTopDescription;
    public ConstraintLayout cl_order;
    /**
     * Insertion order fixes the pager indexes: 0 is the now page, 1 the appointment page, 2 the
     * transfer page. tvReset and onClick rely on this order.
     */
    private List<Fragment> viewList = new ArrayList<>();
    /**
     * Last non-null status bean received. Inside statuesOnSuccess the parameter of the same name
     * hides it, so that method reaches it through this.
     */
    private OrderDetailsBean.DataBean dataBean;
    public AppointmentFragment appointmentFragment;
    public TransferFragment transferFragment;
    public NowFragment nowFragment;
    private TakeFragmentModel model;
    /**
     * Order serial from the last status. While it is null or empty, tapping the order bar does
     * nothing.
     */
    private String order;
    /**
     * Created on the first showConfirmDialog call and then reused. statuesOnSuccess dismisses it
     * for any status other than 40.
     */
    private CommonTipsDialog mCommonTipsDialog;
    /**
     * Replaced on every showConfirmDialog call, so the single dialog's confirm button runs the
     * most recent callback.
     */
    private ResultCallBack mPayCallBack;

    public static TakeTaxiFragment newInstance() {
        TakeTaxiFragment fragment = new TakeTaxiFragment();
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_main_fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unsubscribe in onDestroy. Each CityEvent triggers a fresh city request.
        EventManager.getInstance().subscribe(CityEvent.class, cityListener);
        tvAppoint = (TextView) findViewById(R.id.tv_appoint);
        tvNow = (TextView) findViewById(R.id.tv_now);
        tvAir = (TextView) findViewById(R.id.tv_air);
        tvTopDescription = (TextView) findViewById(R.id.tv_top_descript);
        ivAppoint = (ImageView) findViewById(R.id.iv_appoint);
        ivNow = (ImageView) findViewById(R.id.iv_now);
        ivAir = (ImageView) findViewById(R.id.iv_air);
        vp_content = (HackScrollViewPager) findViewById(R.id.vp_content);
        cl_order = (ConstraintLayout) findViewById(R.id.cl_order);
        // The three pages are added in the index order that viewList documents.
        nowFragment = NowFragment.newInstance();
        viewList.add(nowFragment);
        appointmentFragment = AppointmentFragment.newInstance();
        viewList.add(appointmentFragment);
        transferFragment = TransferFragment.newInstance();
        viewList.add(transferFragment);
        // The fragment is passed twice, once as the status callback and once as the city callback.
        model = new TakeFragmentModel(this,this);
        // With three pages and a limit of 3, the pager keeps every page alive, so cityOnSuccess
        // and reset reach pages that are not on screen.
        vp_content.setOffscreenPageLimit(3);
        vp_content.setAdapter(new ViewPageAdapter(getChildFragmentManager(), viewList));
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvReset(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Repeats the position-0 branch of tvReset. The first tab therefore starts highlighted
        // without waiting for a page-change callback.
        tvNow.setTextSize(25);
        tvNow.getPaint().setFakeBoldText(true);
        tvNow.setTextColor(Color.parseColor("#FF333333"));
        ivNow.setVisibility(View.VISIBLE);
        addClickListener(R.id.tv_appoint, R.id.tv_now, R.id.tv_air);
        vp_content.setNoScroll(true);
        vp_content.setNoSmooth(true);
        vp_content.setCurrentItem(0);
        // Runs setData after a delay of 500. The tick value passed to doNext is not used.
        TakeTaxiUtils.timer(500, new TakeTaxiUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                setData();
            }
        });
        // Only the now and appointment pages are reset here, the same pair that reset() touches.
        nowFragment.reset();
        appointmentFragment.reset();

        // The order bar is registered separately from the three tabs. All four clicks are handled
        // in onClick.
        addClickListener(R.id.cl_order);
    }

    private EventListener<CityEvent> cityListener = new EventListener<CityEvent>() {
        @Override
        public void onEvent(final CityEvent event) {
            // The result arrives in cityOnSuccess, which hands it to every page.
            model.getCity((BaseActivity) activity);
        }
    };

    /**
     * First returns all three tabs to size 18, normal weight, #FF666666 and hidden indicator, then
     * highlights one tab. Position 0 highlights the now tab and 1 the appointment tab. Any other
     * value, for example 2, falls to the else branch and highlights the transfer tab.
     */
    private void tvReset(int position) {
        tvAppoint.setTextSize(18);
        tvAppoint.getPaint().setFakeBoldText(false);
        tvAppoint.setTextColor(Color.parseColor("#FF666666"));
        ivAppoint.setVisibility(View.GONE);
        tvNow.setTextSize(18);
        tvNow.getPaint().setFakeBoldText(false);
        tvNow.setTextColor(Color.parseColor("#FF666666"));
        ivNow.setVisibility(View.GONE);
        tvAir.setTextSize(18);
        tvAir.getPaint().setFakeBoldText(false);
        tvAir.setTextColor(Color.parseColor("#FF666666"));
        ivAir.setVisibility(View.GONE);
        if (position == 0) {
            tvNow.setTextSize(25);
            tvNow.getPaint().setFakeBoldText(true);
            tvNow.setTextColor(Color.parseColor("#FF333333"));
            ivNow.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tvAppoint.setTextSize(25);
            tvAppoint.getPaint().setFakeBoldText(true);
            tvAppoint.setTextColor(Color.parseColor("#FF333333"));
            ivAppoint.setVisibility(View.VISIBLE);
        } else {
            tvAir.setTextSize(25);
            tvAir.getPaint().setFakeBoldText(true);
            tvAir.setTextColor(Color.parseColor("#FF333333"));
            ivAir.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A bean left in TakeTaxiConstant.dataBean is used only once, and only while the fragment is
     * attached to an activity. It is applied and then cleared, so later calls request the status
     * instead. The city list is requested on both paths.
     */
    public void setData() {

        if (getLifecycleActivity() != null && TakeTaxiConstant.dataBean != null) {
            statuesOnSuccess(TakeTaxiConstant.dataBean);
            // Sets the destination text whatever the status is, unlike statuesOnSuccess, which
            // sets it only for statuses 10 to 30 with a non-empty end address.
            tvTopDescription.setText("去" + TakeTaxiConstant.dataBean.getEnd_address());
            TakeTaxiConstant.dataBean = null;
        } else {
            model.getStatues((BaseActivity) activity);

        }
        model.getCity((BaseActivity) activity);
    }


    /**
     * The null checks let this run before onViewCreated has created the pages and the model. In
     * that case it does nothing.
     */
    public void setStatues( ) {
        if ( appointmentFragment != null) {
            appointmentFragment.clearTime();
        }
        if ( model != null) {
            model.getStatues((BaseActivity) activity);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps on the same view are dropped before any branch runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.cl_order) {
            if (!TextUtils.isEmpty(order)) {
                // Uses the static getStatues with its own callback. The result is handled here and
                // does not pass through this fragment's statuesOnSuccess.
                TakeFragmentModel.getStatues((BaseActivity) activity, new TakeFragmentModel.StatuesCallBack() {
                    @Override
                    public void statuesOnSuccess(OrderDetailsBean.DataBean orderBean) {
                        // Status 10 opens the driver-call page, copies the order serial to the
                        // activity, flags the order for refresh and starts the activity's
                        // order-detail handler.
                        if (orderBean.getStatus() == 10) {
                            ((TakeTaxiActivity) activity).switchFragment(
                                    DriverCallFragment.newInstance(orderBean));
                            ((TakeTaxiActivity) activity).orderSing = orderBean.getTaxis_order_sn();
                            ((TakeTaxiActivity) activity).needFreshOrder = true;
                            ((TakeTaxiActivity)activity).startOrderDetailHandlerForce();
                            // Stops the nearby timer through the event bus once the driver-call
                            // page is open.
                            EventManager.getInstance().postEvent(
                                    new NearbyTimerStopEvent());

                            ((TakeTaxiActivity)activity).startOrderDetailHandlerForce();
                        }else if( (orderBean.getStatus() == 70 || orderBean.getStatus() == 80) && orderBean.getIs_read().equals("-1")){
                            ((TakeTaxiActivity) activity).switchFragment(
                                    CancelOrderFragment.newInstance(orderBean));
                            // Status 70 or 80 with is_read equal to "-1" opens the cancel-order
                            // page and also stops the nearby timer.
                            EventManager.getInstance().postEvent(
                                    new NearbyTimerStopEvent());
                        } else {

                            // Any other status fetches details for the stored order serial and
                            // passes them to the activity's pushOnSuccess.
                            new OrderDetailsModel(new OrderDetailsModel.CallBack() {
                                @Override
                                public void pushOnSuccess(OrderDetailsBean.DataBean orderDetailsBean) {
                                    ((TakeTaxiActivity) activity).pushOnSuccess(orderDetailsBean);
                                }
                            }).getData((BaseActivity) activity, order, false);
                        }

                    }
                });

            }
        } else if (id == R.id.tv_appoint) {
            // Index 1 is the appointment page. Its tab is styled by onPageSelected calling
            // tvReset.
            vp_content.setCurrentItem(1);
        } else if (id == R.id.tv_now) {
            vp_content.setCurrentItem(0);
        } else if (id == R.id.tv_air) {
            // The transfer tab opens its page only after a location permission check.
            checkPermission();
        }
    }

    /**
     * With fine location granted, it goes straight to page 2. Otherwise it shows an explanation
     * dialog whose confirm button starts the permission request. All of that request's callbacks
     * are empty, so after granting, the user must tap the tab again to switch pages.
     */
    private void checkPermission() {
        if (!AndPermission.hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            List<PermissionBusinessBean> list = new ArrayList<>();
            list.add(new PermissionBusinessBean(10002, "“示例应用”需要您允许开启定位权限，用于展示附近车辆、门店及提供地址导航"));
            new CommonPermissionTipsDialog(activity, list).setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity,
                            new CommonPermissionUtils.IPermissionCallback() {
                                @Override
                                public void onSetPermissionBack() {

                                }

                                @Override
                                public void onHadPermission() {

                                }

                                @Override
                                public void onCancelSet() {

                                }
                            },
                            Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }).show();
        } else {
            vp_content.setCurrentItem(2);
        }
    }

    /**
     * A null bean is ignored completely, which leaves the bar, the dialog and the stored order
     * unchanged.
     */
    @Override
    public void statuesOnSuccess(final OrderDetailsBean.DataBean dataBean) {
        if (dataBean != null) {
            this.dataBean = dataBean;
            // Can store null or empty. In that case onClick ignores taps on the order bar.
            order = dataBean.getTaxis_order_sn();

            // The activity's copy of the serial is updated only while the fragment is attached and
            // the serial is non-empty.
            if ( getLifecycleActivity() != null &&  dataBean != null && !TextUtils.isEmpty(dataBean.getTaxis_order_sn())) {
                ((TakeTaxiActivity)getLifecycleActivity()).orderSing = dataBean.getTaxis_order_sn();
            }

            if (dataBean.getStatus() == 40) {
                dataBean.setFirst(true);
            }
            // Statuses 10, 15, 20, 25 and 30 show the order bar, status 40 shows the pay dialog,
            // and anything else hides the bar. Every branch except 40 also dismisses an open pay
            // dialog.
            switch (dataBean.getStatus()) {
                case 10:
                case 15:
                case 20:
                case 25:
                case 30:
                    if (!TextUtils.isEmpty(this.dataBean.getEnd_address())) {
                        tvTopDescription.setText("去" + this.dataBean.getEnd_address());
                    }
                    cl_order.setVisibility(View.VISIBLE);
                    if (mCommonTipsDialog != null) {
                        mCommonTipsDialog.dismiss();
                    }
                    break;
                case 40:
                    // On confirm, it calls payLimit first and then chooses the next page from the
                    // bean captured here.
                    showConfirmDialog(new ResultCallBack() {
                        @Override
                        public void onSuccess() {
                            ((TakeTaxiActivity) getLifecycleActivity()).payLimit();
                            // When is_cancel_order is "1", cancel_status is set to "2" and the
                            // cancel-order page opens without another request.
                            if ("1".equals(dataBean.getIs_cancel_order())) {
                                dataBean.setCancel_status("2");
                                ((TakeTaxiActivity) getLifecycleActivity()).switchFragment(CancelOrderFragment.newInstance(dataBean));
                            } else {
                                new OrderDetailsModel(new OrderDetailsModel.CallBack() {
                                    @Override
                                    public void pushOnSuccess(OrderDetailsBean.DataBean orderDetailsBean) {
                                        // Uses the re-fetched status. It no longer being 40,
                                        // together with is_need_cancel_fee equal to "1", opens the
                                        // cancel page. Anything else, such as status 50 with fee
                                        // flag "0", opens the end page and passes the expected
                                        // start and end points to driverComplete.
                                        if (40 != orderDetailsBean.getStatus()
                                                && "1".equals(orderDetailsBean.getIs_need_cancel_fee())) {
                                            ((TakeTaxiActivity) getLifecycleActivity()).switchFragment(
                                                    CancelOrderFragment.newInstance(orderDetailsBean));
                                        } else {
                                            ((TakeTaxiActivity) getLifecycleActivity()).switchFragment(
                                                    DriverStatuesEndFragment.newInstance(orderDetailsBean));
                                            ((TakeTaxiActivity) getLifecycleActivity())
                                                    .driverComplete(new LatLonPoint(orderDetailsBean.getExpect_start_latitude(),
                                                            orderDetailsBean.getExpect_start_longitude()),
                                                            new LatLonPoint(orderDetailsBean.getExpect_end_latitude(),
                                                                    orderDetailsBean.getExpect_end_longitude()),
                                                            2, null);
                                        }
                                    }
                                }).getData((BaseActivity) activity, order, false);
                            }

                        }
                    });
                    break;
                default:
                    cl_order.setVisibility(View.GONE);
                    if (mCommonTipsDialog != null) {
                        mCommonTipsDialog.dismiss();
                    }
                    break;
            }
        }
    }

    /**
     * Only one dialog is ever built. Later calls just show it again, and its listener runs the
     * callBack from the latest call, along with the bean that callBack captured.
     */
    public void showConfirmDialog(final ResultCallBack callBack) {
        // Set before the early return, so showing the dialog again still runs the new callback.
        mPayCallBack = callBack;
        if (mCommonTipsDialog != null) {
            mCommonTipsDialog.show();
            return;
        }
        mCommonTipsDialog = CommonTipsDialog.showNotDismiss(activity)
                .setDialogContent("您当前有未支付的订单，请先前往支付，以免影响正常使用。")
                .setLeftButtonText("刷新")
                .setCommonCancelable(false)
                .setRightButtonText("去支付");
        mCommonTipsDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                // The dialog closes before the callback switches fragments.
                mCommonTipsDialog.dismiss();
                mPayCallBack.onSuccess();
            }

            @Override
            public void onCancel() {
                // The left button does not dismiss the dialog. The status it requests closes the
                // dialog for any status except 40, and another 40 just shows the same dialog
                // again.
                model.getStatues((BaseActivity) activity);
            }
        });
    }

    /**
     * The null checks allow calls before onViewCreated. The transfer page is not reset.
     */
    public void reset() {
        if (nowFragment != null) {
            nowFragment.reset();
        }
        if (appointmentFragment != null) {
            appointmentFragment.reset();
        }
    }

    /**
     * The same list object goes to all three pages. Pages that are null are skipped.
     */
    @Override
    public void cityOnSuccess(List<TakeTaxiCityBean> taxiCityBeans) {
        if (nowFragment != null) {
            nowFragment.onSuccess(taxiCityBeans);
        }
        if (appointmentFragment != null) {
            appointmentFragment.onSuccess(taxiCityBeans);
        }
        if (transferFragment != null) {
            transferFragment.onSuccess(taxiCityBeans);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the event manager would keep the listener, and through it this fragment,
        // after the fragment is destroyed.
        EventManager.getInstance().unsubscribe(cityListener);
    }
}
