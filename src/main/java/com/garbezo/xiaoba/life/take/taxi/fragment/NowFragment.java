/*
 * Drives the "ride now" panel of the taxi screen: it shows the departure text, the destination
 * placeholder and the saved home and company shortcuts, and it turns taps on them into either an
 * address-picker launch or a car-type quote. Address choices come back through onEvent, saved
 * shortcuts through onSuccess, and the hosting TakeTaxiActivity pushes start-point changes through
 * setFrom, setStartFrom, fail and loading. The start point lives on the activity (startLat,
 * startCityName). The destination lives in this fragment's toItem coordinates plus the static
 * TakeTaxiConstant.NOW_END_ADDRESS. toCarChoose reads both to request the car list, then swaps in
 * a CarTypeFragment.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.bean.CarAllListBean;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.TakeTaxiConstant;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiActivity;
import com.garbezo.xiaoba.life.take.taxi.bean.TakeTaxiCityBean;
import com.garbezo.xiaoba.life.take.taxi.event.CityEvent;
import com.garbezo.xiaoba.life.take.taxi.model.CarModel;
import com.garbezo.xiaoba.life.take.taxi.util.AMapUtil;
import com.garbezo.xiaoba.life.take.taxi.util.TakeTaxiUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Every getLifecycleActivity() cast assumes the host is a TakeTaxiActivity; the fragment reads and
 * writes that activity's public fields directly.
 */
public class NowFragment extends BaseFragment  {
    /**
     * Destination coordinates read by toCarChoose; they stay 0.0 until setAddress, onEvent or
     * quickEnd fills them, and toCarChoose refuses a 0.0 latitude.
     */
    public double toItemLatitude;
    public double toItemLongitude;
    private ImageView ivHome;
    private ImageView ivCompany;


    /**
     * True once a saved home or company address is known; this decides whether tapping the
     * shortcut uses it as the destination or opens the picker to set it up.
     */
    private boolean isSelectCompany, isSelectHome;
    /**
     * Display names of the saved home and company, reused as the start or destination text by
     * quickFrom and quickEnd.
     */
    private String fromHomeName, fromCompanyName;
    /**
     * Saved home and company coordinates, copied into the start or destination when a shortcut is
     * used.
     */
    public double toHomeLongitude, toHomeLatitude, toCompanyLongitude, toCompanyLatitude;

    /**
     * Holds the CarTypeFragment built on the last successful car-list response.
     */
    private CarTypeFragment baseFragment;
    private TextView tv_company;
    private TextView tv_home;
    private ImageView ivCompanyEdit;
    private ImageView ivHomeEdit;
    private LinearLayout llLocalFail;

    /**
     * Cities of the saved addresses; only onSuccess sets them, and toAddress forwards them to the
     * picker.
     */
    private String homeCity;
    private String companyCity;
    private TextView tvAddressFrom;
    private TextView tvAddressEnd;
    /**
     * Created in onViewCreated, so toCarChoose must not run before the view exists.
     */
    private CarModel carModel;

    public static NowFragment newInstance() {
        NowFragment fragment = new NowFragment();
        return fragment;
    }




    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_now;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // cl_local is registered here and again in initListener; cl_to_send is registered only
        // here and goes through the permission path in onClick.
        addClickListener(
                R.id.cl_local,
                R.id.cl_to_send
        );

        tvAddressFrom = (TextView) findViewById(R.id.tv_departure_address);
        tvAddressEnd = (TextView) findViewById(R.id.tv_arrival_address);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_home = (TextView) findViewById(R.id.tv_home);
        ivCompany = (ImageView) findViewById(R.id.iv_company);
        ivHome = (ImageView) findViewById(R.id.iv_home);
        ivCompanyEdit = (ImageView) findViewById(R.id.iv_company_edit);
        ivHomeEdit = (ImageView) findViewById(R.id.iv_home_edit);
        llLocalFail = (LinearLayout) findViewById(R.id.ll_local_fail);

        // Views must be bound before reset() and the start-text lookup below, since both write to
        // them.
        initListener();

        carModel = new CarModel();

        // Shows the destination placeholder and hides the location-failure row on every view
        // creation.
        reset();

        // The start text prefers the activity's StartLocalName and falls back to the POI name
        // cached in SPUtils under "location_city_poi_name"; if both are empty, the layout default
        // stays.
        if (getLifecycleActivity()!=null){
            String startLocalName=((TakeTaxiActivity) getLifecycleActivity()).StartLocalName;
            if (!TextUtils.isEmpty(startLocalName)){
                setFrom(startLocalName);
            }else {
                String location_city_poi_name = SPUtils.getInstance().getString("location_city_poi_name");
                if (!TextUtils.isEmpty(location_city_poi_name)){
                    tvAddressFrom.setText(location_city_poi_name);
                }
            }

        }

    }

    /**
     * Views not listed here or in onViewCreated fall outside onClick's dispatch.
     */
    private void initListener() {
        addClickListener(
                R.id.cl_local,
                R.id.tv_arrival_address,
                R.id.tv_departure_address,
                R.id.cl_home,
                R.id.ll_local_fail,
                R.id.cl_company,
                R.id.iv_home_edit,
                R.id.iv_company_edit
        );
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // These address and shortcut views skip the location-permission check, so the picker stays
        // usable without GPS; the rest (cl_local, ll_local_fail, cl_to_send) need fine location
        // first.
        if (v.getId()== R.id.tv_departure_address
                ||v.getId()== R.id.tv_arrival_address
                ||v.getId()== R.id.cl_home
                ||v.getId()== R.id.cl_company
                ||v.getId()== R.id.iv_home_edit
                ||v.getId()== R.id.iv_company_edit){
            clickExecuteNoLocation(v);
        }else {
            checkPermission(v);
        }

    }

    private void checkPermission(View v) {
        // Without fine location permission, a rationale dialog is shown instead of handling the
        // click. The permission callbacks below are empty, so the tap is not replayed after a
        // grant and the user must tap again.
        if (!AndPermission.hasPermissions(activity,new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {

            List<PermissionBusinessBean> businessList=new ArrayList<>();
            // 10002 is passed unexplained to PermissionBusinessBean together with the rationale
            // text.
            businessList.add(new PermissionBusinessBean(10002,"“乐途出行”需要您允许开启定位权限，用于展示附近车辆、门店及提供地址导航"));
            new CommonPermissionTipsDialog( activity,businessList).setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback( activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {

                        }
                        @Override
                        public void onCancelSet() {

                        }

                        @Override
                        public void onSetPermissionBack() {

                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION);
                }
                @Override
                public void onCancel() {

                }
            }).show();


        } else {
            clickExecute(v);
        }
    }

    private void clickExecute(View v) {
        // Start-side guards run in order: failure or locating text on tv_home, then a null
        // activity startLat, then the order and layout flags checked below. The first match toasts
        // or returns silently.
        if (tv_home.getText().toString().contains("定位失败")||tv_home.getText().equals("正在定位")){
            ToastUtils.showToast("请先选择出发地");
            return;
        }

        if (((TakeTaxiActivity) getLifecycleActivity()).startLat==null){
            ToastUtils.showToast("还在定位中...");
            return;

        }

        // A visible cl_order on the activity's takeTaxiFragment means a trip is in progress, so
        // nothing else is allowed. isInitLayout returns silently, while isLocalGetAddress toasts
        // that location is still running.
        if (getLifecycleActivity()!=null){
            if (((TakeTaxiActivity)getLifecycleActivity()).takeTaxiFragment!=null
                    &&((TakeTaxiActivity)getLifecycleActivity()).takeTaxiFragment.cl_order!=null
                    &&((TakeTaxiActivity)getLifecycleActivity()).takeTaxiFragment.cl_order.getVisibility()==View.VISIBLE){
                ToastUtils.showToast("有订单进行中");
                return;
            }else {
                if (((TakeTaxiActivity)getLifecycleActivity()).isInitLayout){
                    return;
                }
                if (((TakeTaxiActivity)getLifecycleActivity()).isLocalGetAddress){
                    ToastUtils.showToast("还在定位中噼里啪啦...");
                    return;
                }
            }

        }

        // Picker business codes follow toAddress: 1 start, 2 destination, 3 set home, 4 set
        // company.
        if (v.getId() == R.id.tv_departure_address) {
            toAddress(1);


        } else if (v.getId() == R.id.tv_arrival_address) {
            toAddress(2);

        } else if (v.getId() == R.id.cl_home) {
            // A known home becomes the destination at once; otherwise the picker opens to set one
            // up. toCarChoose runs either way and returns early while NOW_END_ADDRESS is still
            // empty.
            if (isSelectHome) {
                setAddress(1);

            } else {

                toAddress(3);
            }
            toCarChoose();

        } else if (v.getId() == R.id.cl_company) {
            if (isSelectCompany) {
                setAddress(2);

            } else {
                toAddress(4);
            }
            toCarChoose();
        } else if (v.getId() == R.id.iv_home_edit) {
            toAddress(3);
        } else if (v.getId() == R.id.iv_company_edit) {
            toAddress(4);
        }
        else if(v.getId()== R.id.ll_local_fail){
            // Retry only acts while the failure text is shown. It switches to the locating state,
            // then after 1000 ms restores the failure text and the retry row through
            // TakeTaxiUtils.timer.
            if (tvAddressFrom.getText().equals("定位失败，请重新定位")){
                loading();
                TakeTaxiUtils.timer(1000, new TakeTaxiUtils.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        tvAddressFrom.setText("定位失败，请重新定位");
                        llLocalFail.setVisibility(View.VISIBLE);

                    }
                });
            }



        }


    }

    /**
     * Same guards and dispatch as clickExecute, except the tv_home text check and the
     * null-startLat check; onClick routes the address and shortcut views here.
     */
    private void clickExecuteNoLocation(View v) {
        if (getLifecycleActivity()!=null){
            if (((TakeTaxiActivity)getLifecycleActivity()).takeTaxiFragment!=null
                    &&((TakeTaxiActivity)getLifecycleActivity()).takeTaxiFragment.cl_order!=null
                    &&((TakeTaxiActivity)getLifecycleActivity()).takeTaxiFragment.cl_order.getVisibility()==View.VISIBLE){
                ToastUtils.showToast("有订单进行中");
                return;
            }else {
                if (((TakeTaxiActivity)getLifecycleActivity()).isInitLayout){
                    return;
                }
                if (((TakeTaxiActivity)getLifecycleActivity()).isLocalGetAddress){
                    ToastUtils.showToast("还在定位中噼里啪啦...");
                    return;
                }
            }

        }

        if (v.getId() == R.id.tv_departure_address) {
            toAddress(1);


        } else if (v.getId() == R.id.tv_arrival_address) {
            toAddress(2);

        } else if (v.getId() == R.id.cl_home) {
            if (isSelectHome) {
                setAddress(1);

            } else {

                toAddress(3);
            }
            toCarChoose();

        } else if (v.getId() == R.id.cl_company) {
            if (isSelectCompany) {
                setAddress(2);

            } else {
                toAddress(4);
            }
            toCarChoose();
        } else if (v.getId() == R.id.iv_home_edit) {
            toAddress(3);
        } else if (v.getId() == R.id.iv_company_edit) {
            toAddress(4);
        }
        else if(v.getId()== R.id.ll_local_fail){
            if (tvAddressFrom.getText().equals("定位失败，请重新定位")){
                loading();
                TakeTaxiUtils.timer(1000, new TakeTaxiUtils.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        tvAddressFrom.setText("定位失败，请重新定位");
                        llLocalFail.setVisibility(View.VISIBLE);

                    }
                });
            }



        }


    }

    /**
     *
     * @param business 1起点 2终点 3选择家 4选择公司 5标记(终点) 6标记(起点)
     */
    public void toAddress(int business) {
        // Collects the extras for the address-select route. order_type "1" is always set, and the
        // start coordinates and city are added after the branch for every business code.
        Bundle bundle=new Bundle();

        bundle.putString("order_type","1");

        if (business == 1) {
            //地址选择 起点
            bundle.putString("address_type","1");
            // Home and company extras are added only when those labels hold text, so the picker
            // shows only shortcuts that exist on screen.
            if (tv_home != null && !TextUtils.isEmpty(tv_home.getText().toString())) {

                bundle.putBoolean("address_need_home",true);
                bundle.putString("address_home_content",tv_home.getText().toString());
                bundle.putString("address_home_city",homeCity);
            }

            if (tv_company != null && !TextUtils.isEmpty(tv_company.getText().toString())) {
                bundle.putBoolean("address_need_company",true);
                bundle.putString("address_company_content",tv_company.getText().toString());
                bundle.putString("address_company_city",companyCity);
            }


        } else if (business == 2) {

            bundle.putString("address_type","2");
            if (tv_home != null && !TextUtils.isEmpty(tv_home.getText().toString())) {
                bundle.putBoolean("address_need_home",true);
                bundle.putString("address_home_content",tv_home.getText().toString());
            }
            if (tv_company != null && !TextUtils.isEmpty(tv_company.getText().toString())) {

                bundle.putBoolean("address_need_company",true);
                bundle.putString("address_company_content",tv_company.getText().toString());
            }
        } else if (business == 3) {
            // Codes 3 and 4 pass only address_setting "1" or "2", not address_type or shortcut
            // extras.
            bundle.putString("address_setting","1");

        } else if (business == 4) {
            bundle.putString("address_setting","2");
        }
        else if (business == 5) {
            if (tv_home != null && !TextUtils.isEmpty(tv_home.getText().toString())) {
                bundle.putBoolean("address_need_home",true);
                bundle.putString("address_home_content",tv_home.getText().toString());

                bundle.putString("address_home_city",homeCity);

            }
            if (tv_company != null && !TextUtils.isEmpty(tv_company.getText().toString())) {

                bundle.putBoolean("address_need_company",true);
                bundle.putString("address_company_content",tv_company.getText().toString());

                bundle.putString("address_company_city",companyCity);

            }
            bundle.putString("address_type","2");

            bundle.putBoolean("mark",true);

        } else if (business == 6) {
            if (tv_home != null && !TextUtils.isEmpty(tv_home.getText().toString())) {
                bundle.putBoolean("address_need_home",true);
                bundle.putString("address_home_content",tv_home.getText().toString());

                bundle.putString("address_home_city",homeCity);

            }
            if (tv_company != null && !TextUtils.isEmpty(tv_company.getText().toString())) {

                bundle.putBoolean("address_need_company",true);
                bundle.putString("address_company_content",tv_company.getText().toString());

                bundle.putString("address_company_city",companyCity);

            }

            // Code 6 puts both cities here even when the matching label was empty, so the keys may
            // carry null.
            bundle.putString("address_home_city",homeCity);

            bundle.putString("address_company_city",companyCity);

            bundle.putString("address_type","1");
            bundle.putBoolean("mark",true);

        }

        // Coordinates are sent only once a start exists; the city is sent regardless and may be
        // null.
        if (((TakeTaxiActivity)activity).startLat!=null){
            bundle.putDouble("longitude",((TakeTaxiActivity)activity).startLat.longitude);
            bundle.putDouble("latitude",((TakeTaxiActivity)activity).startLat.latitude);
        }
        bundle.putString("city",((TakeTaxiActivity)activity).startCityName);
        // Results come back asynchronously as a CityEvent handled by onEvent, not as a return
        // value.
        UIRouterUtils.openRouterUri(activity, "xblife://taketaxi/address/select",bundle);


    }

    /**
     * Copies the saved home (1) or company (2) into the shared destination: text into
     * NOW_END_ADDRESS and coordinates into toItem. Any other value, or an empty label, leaves the
     * destination unchanged.
     */
    public void setAddress(int i) {
        if (i == 1) {
            if (tv_home != null && !TextUtils.isEmpty(tv_home.getText())) {
                TakeTaxiConstant.NOW_END_ADDRESS = tv_home.getText().toString();
                toItemLatitude = toHomeLatitude;
                toItemLongitude = toHomeLongitude;
                fromHomeName = tv_home.getText().toString();

            }
        } else if (i == 2) {
            if (tv_company != null && !TextUtils.isEmpty(tv_company.getText())) {
                TakeTaxiConstant.NOW_END_ADDRESS = tv_company.getText().toString();
                toItemLatitude = toCompanyLatitude;
                toItemLongitude = toCompanyLongitude;
                fromCompanyName = tv_company.getText().toString();
            }
        }
    }

    /**
     * Handles a picker result. A non-empty from value only updates the start text and stops there.
     * Otherwise the marking, start, destination and home/company flags are applied in order, then
     * a quote is attempted.
     */
    public void onEvent(CityEvent cityEvent) {
        if (tvAddressFrom ==null){
            return;
        }
        if (!TextUtils.isEmpty(cityEvent.getFrom())&&!TextUtils.isEmpty(cityEvent.getFrom())){
            tvAddressFrom.setText(cityEvent.getFrom());

            return;
        }
        String address = cityEvent.getAddress();
        // A marked result updates the home or company shortcut; only one branch runs because of
        // else-if.
        if (cityEvent.isNeeDistinguish()) {
            //标注
            if (cityEvent.isSettingHome()) {
                isSelectHome = true;
                tv_home.setText(address);
                tv_home.setTextColor(Color.parseColor("#333333"));
                NetImageUtils.display(ivHome, R.mipmap.taketaxi_setting_home);
                toHomeLatitude = cityEvent.getEndLatitude();
                toHomeLongitude = cityEvent.getEndLongitude();
                // init 按钮
                ivHomeEdit.setVisibility(View.VISIBLE);

            }else if(cityEvent.isSettingCompany()){
                isSelectCompany = true;
                toCompanyLatitude = cityEvent.getEndLatitude();
                toCompanyLongitude = cityEvent.getEndLongitude();
                tv_company.setText(address);
                tv_company.setTextColor(Color.parseColor("#333333"));
                NetImageUtils.display(ivCompany, R.mipmap.taketaxi_setting_company);
                ivCompanyEdit.setVisibility(View.VISIBLE);
            }


        }

        // A start result moves the activity's start to the event's end coordinates and city, so
        // later quotes depart from the picked place.
        if (cityEvent.isFromAddress()) {
            ((TakeTaxiActivity)getLifecycleActivity()).startCityName=cityEvent.getCity();

            tvAddressFrom.setText(address);


            ((TakeTaxiActivity)getLifecycleActivity()).startLat = new LatLng(cityEvent.getEndLatitude(),
                    cityEvent.getEndLongitude());

            ((TakeTaxiActivity)getLifecycleActivity()).startCityName=cityEvent.getCity();




        }

        // Sets the destination that toCarChoose reads.
        if (cityEvent.isToAdress()) {
            //搜索 选择好了
            TakeTaxiConstant.NOW_END_ADDRESS = address;
            toItemLatitude = cityEvent.getEndLatitude();
            toItemLongitude = cityEvent.getEndLongitude();

        }

        // Runs even after the marked branch above, so a marked home result is applied twice; this
        // pass also records fromHomeName for quickFrom and quickEnd.
        if (cityEvent.isSettingHome()) {
            isSelectHome = true;
            tv_home.setText(address);
            tv_home.setTextColor(Color.parseColor("#333333"));
            toHomeLongitude = cityEvent.getEndLongitude();
            toHomeLatitude = cityEvent.getEndLatitude();
            fromHomeName = address;

            NetImageUtils.display(ivHome, R.mipmap.taketaxi_setting_home);
            // init 按钮
            ivHomeEdit.setVisibility(View.VISIBLE);

        }
        if (cityEvent.isSettingCompany()) {
            isSelectCompany = true;
            toCompanyLongitude = cityEvent.getEndLongitude();
            toCompanyLatitude = cityEvent.getEndLatitude();
            fromCompanyName = address;


            tv_company.setText(address);
            tv_company.setTextColor(Color.parseColor("#333333"));
            NetImageUtils.display(ivCompany, R.mipmap.taketaxi_setting_company);
            // init 按钮
            ivCompanyEdit.setVisibility(View.VISIBLE);
        }
        // Attempted after every non-from event; it returns early while no destination name is set.
        toCarChoose();
    }

    /*******
     * 打车选择
     ****/
    public void toCarChoose() {
        // Bails out without a destination name, without an attached activity, or without a start.
        // A 0 start latitude counts as no start.
        if (TextUtils.isEmpty(TakeTaxiConstant.NOW_END_ADDRESS)) {
            return;
        }
        if (getLifecycleActivity()==null){
            return;
        }
        if (((TakeTaxiActivity)getLifecycleActivity()).startLat==null||((TakeTaxiActivity) getLifecycleActivity()).startLat.latitude==0){
            showToast("请先选择出发地");
            return;

        }
        // Request payload built from the activity's start and this fragment's destination. final
        // because the success callback passes it to CarTypeFragment.
        final OrderDetailsBean.DataBean carBean= new OrderDetailsBean.DataBean();

        LatLng localLat = ((TakeTaxiActivity) getLifecycleActivity()).startLat;
        carBean.setExpect_start_latitude(localLat.latitude);
        carBean.setExpect_start_longitude(localLat.longitude);

        // City falls back to the SPUtils "location_city_name" value when the activity has no start
        // city.
        if (!TextUtils.isEmpty(((TakeTaxiActivity) getLifecycleActivity()).startCityName)){
            carBean.setCity( ((TakeTaxiActivity) getLifecycleActivity()).startCityName);

        }else {
            carBean.setCity( SPUtils.getInstance().getString("location_city_name"));

        }
        // mEndLatLonPoint is written before the checks below, so the activity keeps this
        // destination even if validation then rejects it.
        carBean.setExpect_end_latitude(toItemLatitude);
        carBean.setExpect_end_longitude(toItemLongitude);

        ((TakeTaxiActivity) getLifecycleActivity()).mEndLatLonPoint = new LatLonPoint(toItemLatitude, toItemLongitude);

        carBean.setOrderType("1");
        carBean.setStart_position(tvAddressFrom.getText().toString());
        carBean.setEnd_address(TakeTaxiConstant.NOW_END_ADDRESS);

        // Example: NOW_END_ADDRESS set by quickEnd while toHomeLatitude is still its default 0.0
        // gives an end latitude of 0.0, so this toast shows and no request is sent.
        if (carBean.getExpect_end_latitude() == 0.0) {
            ToastUtils.showToast("获取到的目的地有问题~ 请重新选择");
            return;
        }
        if (localLat.longitude == 0.0 || localLat.latitude == 0.0) {
            ToastUtils.showToast("获取到的出发地有问题~ 请重新选择");
            return;
        }

        // On success the activity clears orderSing and switches to a CarTypeFragment built from
        // the payload and list. A failure leaves the panel unchanged with no message from this
        // code.
        carModel.getCarList((BaseActivity) getLifecycleActivity(), carBean, new CarModel.CarListResult() {
            @Override
            public void onSuccess(CarAllListBean data) {
                baseFragment = CarTypeFragment.newInstance(carBean,data);
                ((TakeTaxiActivity) getLifecycleActivity()).orderSing = null;
                ((TakeTaxiActivity) getLifecycleActivity()).switchFragment(baseFragment);
            }

            @Override
            public void onFailed() {

            }
        });

    }


    /**
     * Applies the saved addresses: is_home 1 is home and 2 is company; other values are ignored.
     * If several entries share a type, the last one wins. Returns early if the view is not yet
     * bound.
     */
    public void onSuccess(List<TakeTaxiCityBean> cityBean) {
        if (tv_home==null){
            return;
        }
        if (cityBean != null && cityBean.size() > 0) {
            for (int i = 0; i < cityBean.size(); i++) {
                if (cityBean.get(i).getIs_home() == 1) {
                    isSelectHome = true;
                    tv_home.setText(cityBean.get(i).getAddress_name());

                    homeCity=cityBean.get(i).getCity();

                    tv_home.setTextColor(Color.parseColor("#333333"));
                    ivHome.setImageResource(R.mipmap.taketaxi_setting_home);
                    ivHomeEdit.setVisibility(View.VISIBLE);
                    fromHomeName = cityBean.get(i).getAddress_name();
                    toHomeLatitude = cityBean.get(i).getLatitude();
                    toHomeLongitude = cityBean.get(i).getLongitude();
                } else if (cityBean.get(i).getIs_home() == 2) {
                    isSelectCompany = true;
                    fromCompanyName = cityBean.get(i).getAddress_name();

                    companyCity=cityBean.get(i).getCity();
                    tv_company.setTextColor(Color.parseColor("#333333"));
                    tv_company.setText(cityBean.get(i).getAddress_name());
                    ivCompany.setImageResource(R.mipmap.taketaxi_setting_company);
                    ivCompanyEdit.setVisibility(View.VISIBLE);
                    toCompanyLatitude = cityBean.get(i).getLatitude();
                    toCompanyLongitude = cityBean.get(i).getLongitude();

                }
            }

        }
    }

    /**
     * Safe to call from any thread because the UI update is posted to the main thread; an empty
     * name or an unbound view changes nothing, and the failure row is hidden only when text is
     * set.
     */
    public void setFrom(final String startLocalName) {
        if (getLifecycleActivity()!=null){

            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (tvAddressFrom!=null&&!TextUtils.isEmpty(startLocalName)){
                        llLocalFail.setVisibility(View.GONE);

                        tvAddressFrom.setText(startLocalName);
                    }

                }
            });
        }
    }

    /**
     * Lon comes before lat in the parameters, but LatLng takes lat first. Both are boxed Doubles,
     * so null throws on unboxing. An empty city keeps the activity's previous startCityName.
     */
    public void setStartFrom(String startCityName, final String startLocalName, final Double markStartLont, final Double markStartLat) {
        if (!TextUtils.isEmpty(startCityName)){
            ((TakeTaxiActivity)getLifecycleActivity()).startCityName=startCityName;

        }
        ((TakeTaxiActivity)getLifecycleActivity()).startLat = new LatLng(markStartLat,
                markStartLont);

        // The start coordinates are set immediately on the calling thread, while the text, marker
        // and location stop are posted. A toCarChoose right after this call therefore already sees
        // the new start.
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvAddressFrom.setText(startLocalName);
                LatLng latLng=new LatLng(markStartLat,
                        markStartLont);

                ((TakeTaxiActivity) getLifecycleActivity()).markStartLat=latLng;
                ((TakeTaxiActivity) getLifecycleActivity()).addMarkersToMap(latLng);
                // Stopping the location client keeps the chosen start from being followed by
                // further location updates.
                if (((TakeTaxiActivity) getLifecycleActivity()).mLocationClient!=null){
                    ((TakeTaxiActivity) getLifecycleActivity()).mLocationClient.stopLocation();
                }

            }
        });

    }

    /**
     * 快速从家或工作地选择
     */
    public void quickFrom(String index) {
        // Index "1" uses home, "2" uses company; any other value just attempts a quote. Example:
        // with home never loaded, toHomeLatitude is 0.0, so startLat.latitude is 0 and toCarChoose
        // shows its choose-start toast.
        if (tvAddressFrom!=null){
            if (index.equals("1")){
                 setStartFrom(homeCity, fromHomeName, toHomeLongitude, toHomeLatitude);

            }else if (index.equals("2")){
                setStartFrom(companyCity, fromCompanyName, toCompanyLongitude, toCompanyLatitude);
            }
            toCarChoose();
        }

    }

    /**
     * 快速去家或工作地
     */
    public void quickEnd(String index) {
        // Makes the saved home ("1") or company ("2") the destination. toCarChoose then rewrites
        // mEndLatLonPoint from the same toItem coordinates.
        if (tvAddressFrom!=null){
            if (index.equals("1")){
                TakeTaxiConstant.NOW_END_ADDRESS = fromHomeName;
                toItemLongitude = toHomeLongitude;
                toItemLatitude = toHomeLatitude;
                ((TakeTaxiActivity) getLifecycleActivity()).mEndLatLonPoint = AMapUtil.convertToLatLonPoint( new LatLng(toHomeLatitude,toHomeLongitude));

            }else if (index.equals("2")){
                TakeTaxiConstant.NOW_END_ADDRESS = fromCompanyName;
                toItemLongitude = toCompanyLongitude;
                toItemLatitude = toCompanyLatitude;
                ((TakeTaxiActivity) getLifecycleActivity()).mEndLatLonPoint = AMapUtil.convertToLatLonPoint( new LatLng(toCompanyLatitude,toCompanyLongitude));

            }

            toCarChoose();
        }
    }

    /**
     * Stores a home ("1") or company ("2") shortcut from marker coordinates. With go true it also
     * becomes the start. homeCity and companyCity are not changed, and no quote is attempted.
     */
    public void setComAndHome(String index, Double markStartLont, Double markStartLat, String address, boolean go) {
        if (index.equals("1")){
            isSelectHome = true;
            toHomeLongitude = markStartLont;
            toHomeLatitude = markStartLat;
            tv_home.setText(address);
            fromHomeName=address;
            tv_home.setTextColor(Color.parseColor("#333333"));
            NetImageUtils.display(ivHome, R.mipmap.taketaxi_setting_home);
            // init 按钮
            ivHomeEdit.setVisibility(View.VISIBLE);
            if (go){
                ((TakeTaxiActivity)getLifecycleActivity()).startLat = new LatLng(markStartLat,
                        markStartLont);
                tvAddressFrom.setText(address);
            }

        }else if (index.equals("2")){
            isSelectCompany = true;
            toCompanyLongitude = markStartLont;
            toCompanyLatitude = markStartLat;
            fromCompanyName=address;
            tv_company.setText(address);
            tv_company.setTextColor(Color.parseColor("#333333"));
            NetImageUtils.display(ivCompany, R.mipmap.taketaxi_setting_company);
            ivCompanyEdit.setVisibility(View.VISIBLE);
            if (go){
                ((TakeTaxiActivity)getLifecycleActivity()).startLat = new LatLng(markStartLat,
                        markStartLont);
                tvAddressFrom.setText(address);
            }

        }
    }


    /**
     * The tag is cleared along with the text, so any value stored on the destination view is
     * dropped too.
     */
    public void reset() {
        if (tvAddressEnd!=null){
            tvAddressEnd.setTag(null);
            tvAddressEnd.setText("");
            tvAddressEnd.setText("您想去哪儿");
        }
        if (llLocalFail!=null){
            llLocalFail.setVisibility(View.GONE);
        }

    }

    /**
     * A failure reported while the locating text is shown is ignored, so a fresh location attempt
     * is not replaced by the failure state.
     */
    public void fail() {
        if (tvAddressFrom!=null){
            if (tvAddressFrom.getText().equals("正在定位")){
                return;
            }
            tvAddressFrom.setText("定位失败，请重新定位");
            llLocalFail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the retry row while locating; fail() restores it.
     */
    public void loading() {
        if (tvAddressFrom!=null){
            tvAddressFrom.setText("正在定位");
            llLocalFail.setVisibility(View.GONE);

        }
    }
}
