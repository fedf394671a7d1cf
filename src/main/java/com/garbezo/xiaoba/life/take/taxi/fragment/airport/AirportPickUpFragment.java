/*
 * Drives the airport pick-up form. A first layout prompts for a flight, and once flight details
 * arrive as a CommonEvent on the message bus, a second layout shows them along with a picker for
 * the delay after landing. Taps open a flight chooser or an address picker seeded with the parent
 * TransferFragment's saved addresses, and every tap is refused while the host shows an order in
 * progress. toCarChoose combines the destination with the flight's airport, the arrival time and
 * the chosen delay into an order bean and requests car types. The bus subscription runs from
 * onViewCreated to onDestroy.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment.airport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.CarAllListBean;
import com.garbezo.xiaoba.life.component.bean.FlightInfoBean;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.TakeTaxiConstant;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiActivity;
import com.garbezo.xiaoba.life.take.taxi.dialog.GoOffTimeDialog;
import com.garbezo.xiaoba.life.take.taxi.event.CityEvent;
import com.garbezo.xiaoba.life.take.taxi.fragment.CarTypeFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.TakeTaxiFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.TransferFragment;
import com.garbezo.xiaoba.life.take.taxi.model.CarModel;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class AirportPickUpFragment extends BaseFragment implements EventListener<CommonEvent> {

    private View two_view_layout;
    private View one_view_layout;

    private View flight_inform_layout;
    private View destination_layout;

    private TextView tv_flight_num;
    private TextView tv_flight_inform;
    /**
     * Last flight received from the bus. It stays null until the first pick-up flight event with a
     * non-empty message; while null, toCarChoose leaves the start position, city and start
     * coordinates unset.
     */
    private FlightInfoBean.FlightInfo mPickUpAirportEventBean;

    private GoOffTimeDialog mGoOffTimeDialog;

    /**
     * Arguments for switchLayout: ONE shows only the flight prompt, and any other value shows the
     * flight details plus the use-car time row.
     */
    private static final int STATUS_LAYOUT_ONE = 0;
    private static final int STATUS_LAYOUT_TWO = 1;
    private View use_car_time_layout;
    private TextView tv_use_car_time;

    //航班到达时间 用车时间
    private String mArriveTime, mUseCarTime;
    /**
     * Milliseconds added to the flight arrival time to get the requested use-car time.
     */
    private long mDelayTimeMill;
    private CarModel carModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_airport_pick_up;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the unsubscribe in onDestroy, so flight events posted while this fragment is
        // alive reach onEvent.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        initView(view);
        initListener();
        initData();

    }

    private void initView(View view) {
        one_view_layout = view.findViewById(R.id.one_view_layout);
        two_view_layout = view.findViewById(R.id.two_view_layout);

        flight_inform_layout = view.findViewById(R.id.flight_inform_layout);
        destination_layout = view.findViewById(R.id.destination_layout);

        tv_flight_num = (TextView) view.findViewById(R.id.tv_flight_num);
        tv_flight_inform = (TextView) view.findViewById(R.id.tv_flight_inform);

        use_car_time_layout =   view.findViewById(R.id.use_car_time_layout);
        tv_use_car_time =   view.findViewById(R.id.tv_use_car_time);
    }

    private void initListener() {
        addClickListener(R.id.one_view_layout, R.id.flight_inform_layout,
                R.id.destination_layout,R.id.use_car_time_layout);
    }

    private void initData() {
        // Created here, so toCarChoose depends on onViewCreated having run first.
        carModel = new CarModel();

        // Starts in the no-flight layout, which keeps the delay row hidden until a flight arrives.
        switchLayout(STATUS_LAYOUT_ONE);
        // 默认给自己设定20分钟
        mDelayTimeMill = 20 * 60 * 1000;
    }

    private void switchLayout(int status) {
        if (status == STATUS_LAYOUT_ONE) {
            one_view_layout.setVisibility(View.VISIBLE);
            two_view_layout.setVisibility(View.GONE);
            use_car_time_layout.setVisibility(View.GONE);
        } else {
            one_view_layout.setVisibility(View.GONE);
            two_view_layout.setVisibility(View.VISIBLE);
            use_car_time_layout.setVisibility(View.VISIBLE);
        }
    }

    //设定落地后多少时间才用车
    private void showTimeChooseDialog() {
        // The dialog is built once and reused. Its listener stores both the chosen delay and its
        // label, and toCarChoose later reads the label back from tv_use_car_time.
        if (mGoOffTimeDialog==null){
            mGoOffTimeDialog = new GoOffTimeDialog(activity);
            mGoOffTimeDialog.setOnItemChooseListener(new GoOffTimeDialog.OnItemChooseListener() {
                @Override
                public void onSureClick(String timeShow, long delayTimeMill) {
                    mDelayTimeMill = delayTimeMill;
                    tv_use_car_time.setText(timeShow);
                }
            });
        }
        mGoOffTimeDialog.show();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        //有进行中的订单时不能继续操作
        if (((TakeTaxiActivity) activity).takeTaxiFragment != null && ((TakeTaxiActivity) activity).takeTaxiFragment.cl_order != null
                && ((TakeTaxiActivity) activity).takeTaxiFragment.cl_order.getVisibility() == View.VISIBLE) {
            // Reached when the main taxi page's order panel is visible; the tap is consumed with a
            // toast and nothing opens.
            ToastUtils.showToast("有订单进行中");
            return;
        }

        // Both the empty prompt and the filled flight row reopen the flight chooser, so an already
        // chosen flight can be replaced.
        if (id == R.id.one_view_layout || id == R.id.flight_inform_layout) {
            UIRouterUtils.openRouterUri(activity, "xblife://taketaxi/flight_choose");
        }else if (id==R.id.destination_layout){
            // Passes the parent's saved home and company names and cities so the picker can offer
            // them, plus the flight's arrival city once a flight exists. The casts require the
            // parent to be a TransferFragment.
            Bundle bundle = new Bundle();
            bundle.putString("address_type", "2");
            bundle.putBoolean("address_need_home", true);
            bundle.putBoolean("address_need_company", true);

            bundle.putString("address_home_content", ((TransferFragment) getParentFragment()).mHomeName);
            bundle.putString("address_home_city", ((TransferFragment) getParentFragment()).mHomeCity);

            bundle.putString("address_company_content", ((TransferFragment) getParentFragment()).mCompanyName);
            bundle.putString("address_company_city", ((TransferFragment) getParentFragment()).mCompanyCity);
            bundle.putString("order_type", "3");
            if (mPickUpAirportEventBean!=null){
                bundle.putString("city", mPickUpAirportEventBean.getFlightArr());
            }
            UIRouterUtils.openRouterUri(activity, "xblife://taketaxi/address/select", bundle);
        }else if (id==R.id.use_car_time_layout){
            //设定延迟多少时间用车
            showTimeChooseDialog();
        }
    }

    /**
     * Returns early when detached or given a null event; otherwise it builds the order from the
     * event's end point and any received flight.
     */
    public void toCarChoose(CityEvent event) {
        if (activity == null || event == null) {
            return;
        }

        // Besides the bean, the end coordinates are stored on the host activity as
        // mEndLatLonPoint.
        final OrderDetailsBean.DataBean carBean = new OrderDetailsBean.DataBean();
        carBean.setExpect_end_latitude(event.getEndLatitude());
        carBean.setExpect_end_longitude(event.getEndLongitude());
        ((TakeTaxiActivity) activity).mEndLatLonPoint = new LatLonPoint(event.getEndLatitude(), event.getEndLongitude());
        //接机 3
        carBean.setOrderType("3");

        if (mPickUpAirportEventBean != null) {
            //开始地址
            carBean.setStart_position(mPickUpAirportEventBean.getAirport());
            carBean.setCity(mPickUpAirportEventBean.getFlightArr());
            carBean.setExpect_start_latitude(mPickUpAirportEventBean.getLatitude());
            carBean.setExpect_start_longitude(mPickUpAirportEventBean.getLongitude());

        }
        //设置落地后的用车延迟说明
        carBean.setDelay_time_use_car(String.format("落地后%s用车",tv_use_car_time.getText().toString()));
        //设置下结束地址
        carBean.setEnd_address(event.getAddress());

        // Example: an arrival of 14:30:00 with the default 1,200,000 ms delay gives a start time
        // of 14:50:00 on the same day. With no arrival time, start_time stays unset.
        if (mArriveTime != null) {
            //用车时间 = 到达时间 + 延迟毫秒
            long useCarTimestamp = MyDateUtils.dateToStamp(mArriveTime, "yyyy-MM-dd HH:mm:ss")+mDelayTimeMill;
            mUseCarTime = MyDateUtils.stampToDate(useCarTimestamp, "yyyy-MM-dd HH:mm:ss");
            carBean.setStart_time(mUseCarTime);
        }
        // On success, the bean and the returned list build a CarTypeFragment that the host shows,
        // and orderSing is cleared. On failure, the host switches to a fresh TakeTaxiFragment.
        carModel.getCarList((BaseActivity) getLifecycleActivity(), carBean, new CarModel.CarListResult() {
            @Override
            public void onSuccess(CarAllListBean carAllListBean) {
                CarTypeFragment carTypeFragment = CarTypeFragment.newInstance(carBean, carAllListBean);
                ((TakeTaxiActivity) activity).switchFragment(carTypeFragment);
                ((TakeTaxiActivity) activity).orderSing = null;

            }

            @Override
            public void onFailed() {
                ((TakeTaxiActivity) getLifecycleActivity()).switchFragment(TakeTaxiFragment.newInstance());
            }
        });
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        //接收订阅回来的航班信息并切换布局
        if (commonEvent.getType() == EventType.TAKE_TAXI_FLIGHT_PICK_UP) {
            // Only pick-up flight events with a non-empty message are handled, and the message is
            // parsed as FlightInfo JSON.
            String airportInfo = commonEvent.getMessage();
            if (!TextUtils.isEmpty(airportInfo)) {
                mPickUpAirportEventBean = JsonUtils.fromJson(airportInfo, FlightInfoBean.FlightInfo.class);

                // The layout switches before the fields are filled; an empty flight number leaves
                // the previously shown number in place.
                switchLayout(STATUS_LAYOUT_TWO);
                if (!TextUtils.isEmpty(mPickUpAirportEventBean.getFlightNo())) {
                    tv_flight_num.setText(mPickUpAirportEventBean.getFlightNo());
                }
                tv_flight_inform.setText(mPickUpAirportEventBean.getFlightInfoStr());
                //到达时间
                mArriveTime = mPickUpAirportEventBean.getArrivalTime();

                // Flight number and plan time are also written to static fields on
                // TakeTaxiConstant, making them readable outside this fragment.
                TakeTaxiConstant.flight_number = mPickUpAirportEventBean.getFlightNo();
                TakeTaxiConstant.flight_departure_time = mPickUpAirportEventBean.getPlanTime();

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends bus delivery so flight events no longer reach this destroyed fragment.
        EventManager.getInstance().unsubscribe(this);
    }
}
