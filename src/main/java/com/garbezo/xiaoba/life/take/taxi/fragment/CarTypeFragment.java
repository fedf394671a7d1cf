/*
 * Lets a rider pick one or more car types and car models for a taxi order, then place it. The
 * fragment is built from an order draft and a car list passed as arguments. onSuccessData fills a
 * horizontal type strip and a vertical model list, preselects models, and records the choices in
 * mHashMap, keyed by type id. changeBtnStatus sets the labels for the draft's order type and
 * enables the call button only when getMap turns the selection into at least one order entry.
 * Tapping call copies that selection and the coupon flag into the draft and hands the created
 * order to DriverCallFragment; picking a new departure time refetches the car list and rebuilds
 * the selection.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.HomeAssetsInfoApi;
import com.garbezo.xiaoba.life.component.bean.CarAllListBean;
import com.garbezo.xiaoba.life.component.bean.MineAssetsInfoBean;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiActivity;
import com.garbezo.xiaoba.life.take.taxi.adapter.CarContentAdapter;
import com.garbezo.xiaoba.life.take.taxi.adapter.CarTypeAdapter;
import com.garbezo.xiaoba.life.take.taxi.api.GetAuthDetailApi;
import com.garbezo.xiaoba.life.take.taxi.api.IndexSettingApi;
import com.garbezo.xiaoba.life.take.taxi.bean.IndexSettingBean;
import com.garbezo.xiaoba.life.take.taxi.bean.MemberAuthDetail;
import com.garbezo.xiaoba.life.take.taxi.callback.CarAllListCallBack;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverCallFragment;
import com.garbezo.xiaoba.life.take.taxi.model.CarModel;
import com.garbezo.xiaoba.life.take.taxi.util.TakeTaxiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAdditionListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDataAllListener;
import com.garbezo.xiaoba.life.wheelpicker.taxi.TaxiPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

//车辆类型选择
public class CarTypeFragment extends BaseFragment implements EventListener<CommonEvent> {

    private RecyclerView rvTop;
    private RecyclerView rvContent;
    private CarTypeAdapter mTopAdapter;
    private List<CarAllListBean.CarTypeListBean> mTopList;
    /**
     * Holds a car type id, not a list index, and serves as the key into mHashMap. onSuccessData
     * sets it to the first remaining type, and the type strip callback sets it to the tapped type.
     */
    private int mItemPosition;//记录车型id
    /**
     * Models of the type shown in the lower list. The detail click callback indexes into it, so it
     * must change together with the content adapter's data.
     */
    private List<CarAllListBean.CarListBean.ValueBean> mContentList;
    private CarContentAdapter mCarContentAdapter;
    public RelativeLayout mCallOnLayout;
    private TextView tvCarUnDescription;
    private TextView tvCarType;
    private TextView tv_car_un_description_tip;
    private TextView tv_choose_time;
    /**
     * Order draft read from the arguments. Its order type "1" to "4" drives changeBtnStatus, and
     * the time picker rewrites it. Only changeBtnStatus checks it for null; the other uses assume
     * it is set.
     */
    private OrderDetailsBean.DataBean carBean;
    private CarModel carModel;
    /**
     * startTime and endTime are built in onSuccessData and passed only to the map marker.
     */
    private String startTime;
    private String endTime;
    /**
     * Car list most recently applied by onSuccessData. getMap reads it without a null check, so it
     * must be set before getMap runs.
     */
    private CarAllListBean carAllListBean;
    private TextView tv_describe;
    /**
     * Stored in yyyy-MM-dd HH:mm:ss form, the same string written to the draft's start_time.
     */
    private String time; //预约时间
    //All微券抵扣
    private View micro_deduction_layout;
    private View micro_disable_layout;
    private TextView tv_micro_coin_left;//当前all微券数量
    private ImageView iv_use_micro_coin;
    /**
     * Starts from the saved preference in onViewCreated and is flipped and saved by the checkbox.
     * getCoinMoney forces it to false when the balance is not usable. The order receives it as "1"
     * or "0".
     */
    private boolean isUseMicroCoin;//是否使用all微券抵扣
    private String deduct_content; //抵扣详情
    private TextView tv_car_type_description;
    private ImageView iv_arrow_up;
    /**
     * Selection state: car type id mapped to the ids of the models chosen under that type. A key
     * with an empty list means the type was opened but nothing was picked, and getMap adds nothing
     * for it. Both refetch callbacks clear it before onSuccessData preselects again.
     */
    private HashMap<Integer, List<String>> mHashMap = new HashMap<>();

    /**
     * Both beans go into the arguments as Serializable so onViewCreated can read them back. The
     * car list is also kept in the object field.
     */
    public static CarTypeFragment newInstance(OrderDetailsBean.DataBean carBean, CarAllListBean object) {
        CarTypeFragment fragment = new CarTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("car", carBean);
        bundle.putSerializable("object", object);
        fragment.setArguments(bundle);
        fragment.setObject(object);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_car_type;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Subscribed here and unsubscribed in onDestroy. TAKE_TAXI_CHOOSE_CAR_TYPE makes the button
        // state recount the selection.
        EventManager.getInstance().subscribe(CommonEvent.class, this); // 事件订阅
        carModel = new CarModel();
        rvTop = (RecyclerView) findViewById(R.id.rv_top);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        tvCarType = (TextView) findViewById(R.id.tv_car_type);
        tvCarUnDescription = (TextView) findViewById(R.id.tv_car_un_description);
        tv_car_un_description_tip = (TextView) findViewById(R.id.tv_car_un_description_tip);
        tv_choose_time = (TextView) findViewById(R.id.tv_choose_time);
        tv_describe = (TextView) findViewById(R.id.tv_describe);
        mCallOnLayout = (RelativeLayout) findViewById(R.id.call_on_layout);
        micro_deduction_layout = findViewById(R.id.micro_deduction_layout);
        micro_disable_layout = findViewById(R.id.micro_disable_layout);
        tv_micro_coin_left = (TextView) findViewById(R.id.tv_micro_coin_left);
        iv_use_micro_coin = (ImageView) findViewById(R.id.iv_use_micro_coin);
        tv_car_type_description = (TextView) findViewById(R.id.tv_car_type_description);
        iv_arrow_up = (ImageView) findViewById(R.id.iv_arrow_up);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Adds 5dp spacing around each model row; dp2px converts the value to pixels for the
        // current screen density.
        rvContent.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(5), 0, ConvertUtils.dp2px(5), 0, ConvertUtils.dp2px(5), 0));
        mCarContentAdapter = new CarContentAdapter(new CarContentAdapter.CallBack() {
            @Override
            public void success(int position) {
                //车型详情
                Bundle bd = new Bundle();
                bd.putBoolean("change_title", false);
                bd.putBoolean("show_title", false);
                // The clicked position indexes mContentList. This stays correct because every
                // place that swaps the adapter's data also swaps mContentList.
                CarAllListBean.CarListBean.ValueBean valueBean = mContentList.get(position);
                // The detail page receives the model serialized as JSON in the query, plus
                // type=all and the trip duration taken from the current car list.
                bd.putString("url", Html5Url.TAKINGCAR_MONEYDETAIL +
                        "item=" + JsonUtils.toJson(valueBean) + "&type=all" + "&duration_time=" + carAllListBean.getDuration_time());
                UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bd);
            }
        });
        rvContent.setAdapter(mCarContentAdapter);
        rvTop.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTopAdapter = new CarTypeAdapter(activity);
        rvTop.setAdapter(mTopAdapter);
        ShapeHelper.getInstance().setRectRoundBg(mCallOnLayout, Color.parseColor("#181818"), ConvertUtils.dp2px(5));
        addClickListener(R.id.tv_choose_time, R.id.call_on_layout,R.id.iv_use_micro_coin);
        mTopAdapter.bindToRecyclerView(rvTop);
        //1.车型列表
        mCarContentAdapter.bindToRecyclerView(rvContent);
        // The arguments must come from newInstance. carBean has to be read before onSuccessData,
        // which uses its coordinates and order type.
        carBean = (OrderDetailsBean.DataBean) getArguments().getSerializable("car");
        onSuccessData((CarAllListBean) getArguments().getSerializable("object"));
        // The preference defaults to false, so the coupon box starts unchecked until the user
        // changes it.
        isUseMicroCoin = (boolean) PreferencesUtil.getInstance().getParam(SharedPreParam.TAKE_TAXI_USE_MICRO_COIN,false);
        getDeductContent();
        //停止定位
        if (((TakeTaxiActivity)getLifecycleActivity()).mLocationClient != null){
            ((TakeTaxiActivity)getLifecycleActivity()).mLocationClient.stopLocation();
        }
    }

    /**
     * 获取抵扣详情
     */
    public void getDeductContent() {
        IndexSettingApi api = new IndexSettingApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // An empty data payload only shows a parse error toast. Otherwise the whole JSON
                // is parsed, and tv_describe is made visible only when deduct_content is
                // non-empty; in every other case it keeps its layout visibility.
                if(TextUtils.isEmpty(bean.getData())){
                    ToastUtils.showToast("解析出错了");
                }else{
                    IndexSettingBean data = JsonUtils.fromJson(bean.getJson(), IndexSettingBean.class);
                    if(data.getData() !=null){
                        deduct_content = data.getData().getDeduct_content();
                        if(!TextUtils.isEmpty(deduct_content)){
                            tv_describe.setVisibility(View.VISIBLE);
                            tv_describe.setText(deduct_content);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * Set by newInstance to the same CarAllListBean that is placed in the arguments.
     */
    private Object object;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * 获取all微券信息
     */
    public void getCoinMoney() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("accountType", "1");
        HomeAssetsInfoApi api = new HomeAssetsInfoApi(requestBody);
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                final MineAssetsInfoBean.DataBean data = bean.getDataAsBean(MineAssetsInfoBean.DataBean.class);
                double nowCoin = data.getNowCoin();
                // Two rules decide whether the coupon row is offered. With more than 5000 credits,
                // the coin balance must be at least 100. With 5000 or fewer credits, any balance
                // that is non-zero at two decimals is enough. For example, credits 6000 with coins
                // 80 shows the disabled row, while credits 3000 with coins 80 offers the coupon.
                if(data.getNowCredits()>5000){
                    //有的微券足够抵扣
                    if(nowCoin >= 100){
                        micro_deduction_layout.setVisibility(View.VISIBLE);
                        micro_disable_layout.setVisibility(View.GONE);
                        tv_micro_coin_left.setText(StringUtils.keepTwoDecimalPlaces(nowCoin));
                        // The checkbox image is restored from the current flag, so a saved "use"
                        // choice shows as checked.
                        if(isUseMicroCoin){
                            iv_use_micro_coin.setImageResource(R.mipmap.take_taxi_checked);
                        }else{
                            iv_use_micro_coin.setImageResource(R.mipmap.take_taxi_unchecked);
                        }
                    } else {
                        //有的微券不足抵扣
                        micro_deduction_layout.setVisibility(View.GONE);
                        micro_disable_layout.setVisibility(View.VISIBLE);
                        // Clearing the flag makes a later order send "0", even though the saved
                        // preference is left as it was.
                        isUseMicroCoin = false;
                    }
                }else{
                    //积分不超过5000
                    if(Double.parseDouble(StringUtils.keepTwoDecimalPlaces(nowCoin))!=0){
                        //有的微券为非0数
                        micro_deduction_layout.setVisibility(View.VISIBLE);
                        micro_disable_layout.setVisibility(View.GONE);
                        tv_micro_coin_left.setText(StringUtils.keepTwoDecimalPlaces(nowCoin));
                        if(isUseMicroCoin){
                            iv_use_micro_coin.setImageResource(R.mipmap.take_taxi_checked);
                        }else{
                            iv_use_micro_coin.setImageResource(R.mipmap.take_taxi_unchecked);
                        }
                    }else {
                        //有的微券为0
                        micro_deduction_layout.setVisibility(View.GONE);
                        micro_disable_layout.setVisibility(View.VISIBLE);
                        isUseMicroCoin = false;
                    }
                }
            }
            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * 获取用户 实名认证详情 初级认证详情
     */
    public void getMemberAuthDetail() {
        GetAuthDetailApi api = new GetAuthDetailApi();
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                MemberAuthDetail dataBean = bean.getDataAsBean(MemberAuthDetail.class);
                // The dialog appears only when the server returned auth details; errors are
                // ignored.
                if (dataBean != null) {
                    showFaceVerifyDialog(dataBean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private void showFaceVerifyDialog(MemberAuthDetail dataBean) {
        Window window = DialogFactory.getInstance().createDialog(R.layout.take_taxi_dialog_need_face_verify, activity, false);
        window.findViewById(R.id.tv_i_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the host starts living certification, so the two
                // do not overlap.
                DialogFactory.getInstance().dismissDialog();
                ((TakeTaxiActivity)activity).LivingCertification();
            }
        });
        TextView tv_name = (TextView) window.findViewById(R.id.tv_name);
        TextView tv_id_card = (TextView) window.findViewById(R.id.tv_id_card);
        tv_name.setText(String.format("姓名：%s",dataBean.getRealname()));
        // The ID number goes through formatIdCardNumber2 before it is shown; the name is shown as
        // returned.
        tv_id_card.setText(String.format("身份证号：%s",StringUtils.formatIdCardNumber2(dataBean.getId_number())));
        window.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Fast repeat taps on the same view are dropped, which keeps one press of call from
        // creating two orders.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int i = v.getId();
         if (i == R.id.call_on_layout) {
            //立即呼叫
            if (mHashMap.size() > 0) {
                List<OrderDetailsBean.DataBean.CarTypeArray> map = getMap();
                carBean.setCarTypeArrayList(map);
            }
            carBean.setUseMicroCoin(isUseMicroCoin?"1":"0");
            carModel.createOrder((BaseActivity) activity, carBean, new CarModel.Result() {
                @Override
                public void onSuccess(OrderDetailsBean.DataBean callBeans) {

                    ((TakeTaxiActivity)activity).orderSing = callBeans.getTaxis_order_sn();
                    // The draft is also published through a static field on the host activity.
                    TakeTaxiActivity.mContentList = carBean;
                    ((TakeTaxiActivity) activity).switchFragment(DriverCallFragment.newInstance(callBeans));
                    ((TakeTaxiActivity) activity).addCircle();
                    //订单轮询
                    ((TakeTaxiActivity) activity).mOrderDetailsModel.getData(((BaseActivity) activity), ((TakeTaxiActivity) activity).orderSing, false);
                }

                @Override
                public void onNeedVerify(String msg) {
                    //真实认证
                    getMemberAuthDetail();
                }

                @Override
                public void onVerifyToLimit() {
                    ((TakeTaxiActivity)activity).showFaceVerifyToLimitDialog();
                }

                @Override
                public void onError(String msg) {
                    ((TakeTaxiActivity)activity).showAlert(msg);
                }
            });
        } else if (i == R.id.tv_choose_time) {
             // Order types "3" and "4" cannot change time here; changeBtnStatus takes their time
             // label from the draft instead.
             if (carBean.getOrderType().equals("3") || carBean.getOrderType().equals("4")) return;
            TaxiPicker onePicker = new TaxiPicker(activity,  true);
            onePicker.showAtBottom();
            //选择现在出发
            onePicker.setOnAdditionListener(new OnAdditionListener() {
                @Override
                public void onAddition() {
                    tv_choose_time.setText("现在出发");
                    // The order type is rewritten before the refetch, so both the request and
                    // changeBtnStatus see "1".
                    carBean.setOrderType("1");
                    carModel.getCarList(((BaseActivity) activity), carBean, new CarModel.CarListResult() {

                        @Override
                        public void onSuccess(CarAllListBean data) {
                            // The old selection is dropped because the new list may hold different
                            // type and model ids. onSuccessData then preselects from the new data.
                            mHashMap.clear();
                            //进来先选中第一个//设置车型
                            carAllListBean = data;
                            onSuccessData(carAllListBean);
                            ((TakeTaxiActivity)getLifecycleActivity()).orderSing = null;
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                }
            });
            onePicker.setOnAllTimeSelectedListener(new OnDataAllListener() {
                /**
                 * 选择预约时间
                 */
                @Override
                public void onItemSelected(int year, int month, int day, int hour, int minute, int second) {
                    // The picker fields are turned into a date string, parsed once, and formatted
                    // twice: a full timestamp for the draft and a short label such as "05月01日
                    // 08:30出发".
                    String s = TakeTaxiUtils.switchYearMonthDayHourMinute(year, month, day, hour, minute, second);
                    time = MyDateUtils.formatDate(MyDateUtils.parseDate(s), "yyyy-MM-dd HH:mm:ss");
                    String format = MyDateUtils.formatDate(MyDateUtils.parseDate(s), "MM月dd日 HH:mm出发");
                    tv_choose_time.setText(format);
                    carBean.setStart_time(time);
                    // "2" marks a booked departure. changeBtnStatus then shows the booked-time
                    // labels and uses appointLimit.
                    carBean.setOrderType("2");
                    carModel.getCarList(((BaseActivity) activity), carBean, new CarModel.CarListResult() {

                        @Override
                        public void onSuccess(CarAllListBean data) {
                            mHashMap.clear();
                            //进来先选中第一个//设置车型
                            onSuccessData(data);
                            ((TakeTaxiActivity)getLifecycleActivity()).orderSing = null;
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                }
            });
        } else if (i == R.id.iv_use_micro_coin) {
            // The image is set to the new state before the flag flips, so both end up matching.
            if(isUseMicroCoin){
                iv_use_micro_coin.setImageResource(R.mipmap.take_taxi_unchecked);
            }else{
                iv_use_micro_coin.setImageResource(R.mipmap.take_taxi_checked);
            }
            isUseMicroCoin = !isUseMicroCoin;
            // Saved so the next time this screen opens, it starts with the same choice.
            PreferencesUtil.getInstance().saveParam(SharedPreParam.TAKE_TAXI_USE_MICRO_COIN, isUseMicroCoin);
        }
    }

    /**
     * Used for order types "2", "3" and "4", and writes to tvCarUnDescription. The count comes
     * from getMap entries, so it counts models, not types: two models under one type show
     * "已选择2种车型".
     */
    private void appointLimit() {
        List<OrderDetailsBean.DataBean.CarTypeArray> map = getMap();
        if (map.size() > 0) {
            mCallOnLayout.setOnClickListener(this);
            tvCarUnDescription.setText("已选择" + map.size() + "种车型");
            ShapeHelper.getInstance().setRectRoundBg(mCallOnLayout, Color.parseColor("#181818"), ConvertUtils.dp2px(5));
        } else {
            // Removing the listener makes the button inert, and the grey background marks it as
            // unavailable.
            mCallOnLayout.setOnClickListener(null);
            tvCarUnDescription.setText("请至少选择1种车型");
            ShapeHelper.getInstance().setRectRoundBg(mCallOnLayout, Color.parseColor("#ffe0e0e0"), ConvertUtils.dp2px(5));
        }
    }

    /**
     * Same rule as appointLimit, but it writes to tv_car_type_description, the label shown for
     * order type "1".
     */
    private void nowLimit() {
        List<OrderDetailsBean.DataBean.CarTypeArray> map = getMap();
        if (map.size() > 0) {
            mCallOnLayout.setOnClickListener(this);
            tv_car_type_description.setText("已选择" + map.size() + "种车型");
            ShapeHelper.getInstance().setRectRoundBg(mCallOnLayout, Color.parseColor("#181818"), ConvertUtils.dp2px(5));
        } else {
            mCallOnLayout.setOnClickListener(null);
            tv_car_type_description.setText("请至少选择1种车型");
            ShapeHelper.getInstance().setRectRoundBg(mCallOnLayout, Color.parseColor("#ffe0e0e0"), ConvertUtils.dp2px(5));
        }
    }

    /**
     * Chooses labels and the arrow by the draft's order type. Types "1" and "2" keep the arrow,
     * while "3" and "4" hide it, matching the picker being blocked for them. A null draft or any
     * other type leaves the views as they were. It runs at the end of onSuccessData and on each
     * TAKE_TAXI_CHOOSE_CAR_TYPE event.
     */
    private void changeBtnStatus() {
        if (carBean != null) {
            if (carBean.getOrderType().equals("1")) {
                tvCarType.setVisibility(View.VISIBLE);
                tv_car_type_description.setVisibility(View.VISIBLE);
                tvCarUnDescription.setVisibility(View.GONE);
                tv_car_un_description_tip.setVisibility(View.GONE);
                tv_choose_time.setText("现在出发");
                iv_arrow_up.setVisibility(View.VISIBLE);
                //车型数量
                nowLimit();
            } else if (carBean.getOrderType().equals("2")) {
                // Without a start time, the label keeps its previous text.
                if (!TextUtils.isEmpty(carBean.getStart_time()))
                    tv_choose_time.setText(MyDateUtils.formatDate(MyDateUtils.parseDate(carBean.getStart_time()), "MM月dd日 HH:mm出发"));
                //车型数量
                appointLimit();
                tvCarUnDescription.setVisibility(View.VISIBLE);
                tv_car_un_description_tip.setVisibility(View.VISIBLE);
                tvCarType.setVisibility(View.GONE);
                tv_car_type_description.setVisibility(View.GONE);
                iv_arrow_up.setVisibility(View.VISIBLE);
            } else if (carBean.getOrderType().equals("3")) {
                if (!TextUtils.isEmpty(carBean.getDelay_time_use_car())) {
                    // Characters 3 to 6 (end index 7 is exclusive) are colored orange. The text
                    // must be at least 7 characters long, or setSpan throws
                    // IndexOutOfBoundsException.
                    SpannableStringBuilder spanString = new SpannableStringBuilder(carBean.getDelay_time_use_car());
                    ForegroundColorSpan foregroundColor = new ForegroundColorSpan(Color.parseColor("#FF5700"));
                    spanString.setSpan(foregroundColor, 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_choose_time.setText(spanString);
                }
                appointLimit();
                tvCarUnDescription.setVisibility(View.VISIBLE);
                tv_car_un_description_tip.setVisibility(View.VISIBLE);
                tvCarType.setVisibility(View.GONE);
                tv_car_type_description.setVisibility(View.GONE);
                iv_arrow_up.setVisibility(View.GONE);
            } else if (carBean.getOrderType().equals("4")) {
                if (!TextUtils.isEmpty(carBean.getStart_time()))
                    tv_choose_time.setText(MyDateUtils.formatDate(MyDateUtils.parseDate(carBean.getStart_time()), "MM月dd日 HH:mm出发"));
                //车型数量
                appointLimit();
                tvCarUnDescription.setVisibility(View.VISIBLE);
                tv_car_un_description_tip.setVisibility(View.VISIBLE);
                tvCarType.setVisibility(View.GONE);
                tv_car_type_description.setVisibility(View.GONE);
                iv_arrow_up.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns mHashMap into the order's car type entries. For each selected type id, it finds the
     * car list with that id; for each chosen model id, it finds the value with the same id and
     * copies names, number and id, plus the time and price as strings. For example, {2: ["a","c"]}
     * with list 2 holding a, b and c yields entries for a and c. Unknown types, unknown ids and
     * empty lists add nothing, and the entries follow HashMap order, not tap order.
     */
    private List<OrderDetailsBean.DataBean.CarTypeArray> getMap() {
        List<OrderDetailsBean.DataBean.CarTypeArray> mArrayList = new ArrayList<>();
        List<CarAllListBean.CarListBean> carListBeans = carAllListBean.getCarList();

        for (Map.Entry<Integer, List<String>> entry : mHashMap.entrySet()) {
            int key = entry.getKey();
            for (int i = 0; i < carListBeans.size(); i++) {
                CarAllListBean.CarListBean carList = carListBeans.get(i);
                if (carList.getId() == key) {
                    List<String> valueStrings = entry.getValue();
                    List<CarAllListBean.CarListBean.ValueBean> value = carList.getValue();
                    if (valueStrings != null && valueStrings.size() > 0 && value != null && value.size() > 0) {
                        for (int j = 0; j < valueStrings.size(); j++) {
                            String s = valueStrings.get(j);
                            for (int k = 0; k < value.size(); k++) {
                                CarAllListBean.CarListBean.ValueBean valueBean = value.get(k);
                                if (s.equals(valueBean.getId())) {
                                    OrderDetailsBean.DataBean.CarTypeArray array = new OrderDetailsBean.DataBean.CarTypeArray();
                                    array.setShort_name(valueBean.getShort_name());
                                    array.setCar_type_name(valueBean.getCar_type_name());
                                    array.setEstimate_time(String.valueOf(valueBean.getEstimate_time()));
                                    array.setCar_type_number(valueBean.getCar_type_number());
                                    array.setId(valueBean.getId());
                                    array.setEstimate_price(String.valueOf(valueBean.getEstimate_price()));
                                    mArrayList.add(array);
                                }

                            }

                        }
                    }
                }

            }
        }
        return mArrayList;
    }

    public void onSuccessData(CarAllListBean data) {
        carAllListBean = data;
        mTopList = data.getCarTypeList();
        List<CarAllListBean.CarListBean> carListBeans = data.getCarList();
        // The first car list supplies the models shown and preselected on entry; an empty car list
        // leaves it null.
        mContentList = carListBeans.isEmpty() ? null : carListBeans.get(0).getValue();//成功界面的第一个车型的内容
        /**
         * 1.判断没有车型列表和车辆列表
         * 2.循环车辆列表 -> 取得每个车型第一辆车的价格
         */
        if (carAllListBean.getCarTypeList().size() == 0 || carAllListBean.getCarList().size() == 0) {
            showToast("当前城市暂未开通车型,敬请期待");
            return;
        }
        List<CarAllListBean.CarListBean> beanList = carAllListBean.getCarList();
        // Each type takes its price from the first model of the car list with the same id, so
        // every car list needs at least one model. For example, type 3 whose list's first model
        // estimates 25.0 gets "25.0".
        for (int i = 0; i < mTopList.size(); i++) {
            for (int j = 0; j < beanList.size(); j++) {
                if (mTopList.get(i).getId() == beanList.get(j).getId()) {
                    mTopList.get(i).setPrice(String.valueOf(beanList.get(j).getValue().get(0).getEstimate_price()));
                }
            }
        }
        // Types still without a price are removed, and i-- rechecks the item that shifts into the
        // freed slot. For example, with [A priced, B empty, C empty], B is removed at index 1, i
        // steps back, and C, now at index 1, is removed next.
        for (int i = 0; i < mTopList.size(); i++) {
            if (TextUtils.isEmpty(mTopList.get(i).getPrice())) {
                mTopList.remove(i);
                i--;
            }
        }
        // The marker shows the list's estimate time and the duration of the first model of the
        // first car list, converted by TakeTaxiUtils.getTime.
        startTime = String.valueOf(carAllListBean.getEstimate_time());
        endTime = TakeTaxiUtils.getTime(carAllListBean.getCarList().get(0).getValue().get(0).getDuration_time());
        LatLng fromLatLng = new LatLng(carBean.getExpect_start_latitude(), carBean.getExpect_start_longitude());
        LatLng endLatLng = new LatLng(carBean.getExpect_end_latitude(), carBean.getExpect_end_longitude());
        // The marker is drawn after a 200 ms timer, and only while the fragment is attached to an
        // activity.
        if (getLifecycleActivity() != null) {
            TakeTaxiUtils.timer(200, new TakeTaxiUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    ((TakeTaxiActivity) getLifecycleActivity()).showMarkerWaiter(fromLatLng, endLatLng, startTime, endTime, carBean.getStart_position(), carBean.getEnd_address(), carBean.getOrderType());
                }
            });
        }
        List<String> list = new ArrayList<>();
        if (mContentList != null && mContentList.size() > 0) {
            // The preselection is keyed by the first remaining type id and gets every id in
            // mContentList. Models "a" and "b" give {firstTypeId: ["a","b"]}, so the button reads
            // 2.
            mItemPosition = mTopList.get(0).getId();
            for (int i = 0; i < mContentList.size(); i++) {
                list.add(mContentList.get(i).getId());
                // Putting the same list on each pass leaves the map just as a single put would.
                mHashMap.put(mItemPosition, list);
            }
        }
        mTopAdapter.setCallBack(new CarAllListCallBack<Integer>() {
            @Override
            public void onSuccess(Integer positionId) {
                mItemPosition = positionId;
                // An empty placeholder list gives setCheckList a list for the tapped type. The
                // type then counts toward mHashMap.size(), though getMap adds nothing for it.
                if (!mHashMap.containsKey(mItemPosition)) {
                    List<String> list = new ArrayList<>();
                    mHashMap.put(mItemPosition, list);
                }
                // beanList is captured from this call, so each refetch installs a new callback
                // bound to the new list.
                if (beanList == null || beanList.size() <= 0) {
                    mCarContentAdapter.setNewData(null);
                    return;
                }
                for (int i = 0; i < beanList.size(); i++) {
                    CarAllListBean.CarListBean carList = beanList.get(i);
                    // The first car list with a matching id is used. If none matches, the lower
                    // list keeps the previous models.
                    if (carList.getId() == positionId) {
                        mContentList = carList.getValue();
                        mCarContentAdapter.setCheckList(mHashMap.get(mItemPosition));
                        mCarContentAdapter.setNewData(mContentList);
                        break;
                    }
                }

            }
        });
        mTopAdapter.setNewData(mTopList);
        mTopAdapter.setSelectedData(mHashMap);
        // A second refresh is posted 200 ms later on the calling thread's looper, after the top
        // adapter has its data and selection.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopAdapter.notifyDataSetChanged();
            }
        }, 200);
        // The check list for the current type is set before the data, so rows are bound with the
        // right selection.
        mCarContentAdapter.setCheckList(mHashMap.get(mItemPosition));
        mCarContentAdapter.setNewData(mContentList);
        // The button state is recomputed last, after mHashMap has been filled for the new list.
        changeBtnStatus();
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Only this event type is handled. It recomputes labels and the call button from mHashMap.
        if (EventType.TAKE_TAXI_CHOOSE_CAR_TYPE == event.getType()) {
            changeBtnStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe in onViewCreated, so a destroyed fragment no longer receives
        // events. The type adapter is also released.
        EventManager.getInstance().unsubscribe(this);
        if (mTopAdapter != null) {
            mTopAdapter.onDestroy();
        }
    }
}
