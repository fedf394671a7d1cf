/*
 * Drives the train-ticket home screen. Each public method builds one API request and sends it
 * through HttpUtils with the host activity. On success it writes the parsed response into views of
 * the shared binding or into public fields. getBottomNotice also updates mQueryDays, and
 * queryOfficialDetail updates mAccountStatus. getCityList fetches the city list, resolves the two
 * given city names to station codes, and reports the result as an EventManager event instead of a
 * return value. Every request casts the stored activity to BaseActivity, so the activity passed at
 * construction must be one.
 */
package com.garbezo.xiaoba.life.train.vm;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.GetNoticePopup;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.train.adapter.TrainHomeRecentPassengersListAdapter;
import com.garbezo.xiaoba.life.train.api.CityListApi;
import com.garbezo.xiaoba.life.train.api.HomeBottomNoticeApi;
import com.garbezo.xiaoba.life.train.api.HomeRecentTicketApi;
import com.garbezo.xiaoba.life.train.api.OfficialDetailApi;
import com.garbezo.xiaoba.life.train.beans.CityAddressListBean;
import com.garbezo.xiaoba.life.train.beans.HomeBottomNoticeBean;
import com.garbezo.xiaoba.life.train.beans.HomeRecentTicketBean;
import com.garbezo.xiaoba.life.train.beans.OfficialDetailBean;
import com.garbezo.xiaoba.life.train.beans.TrainHomeNoticeBean;
import com.garbezo.xiaoba.life.train.databinding.TrainFragmentMainBinding;
import com.garbezo.xiaoba.life.train.fragment.TrainMainFragment;
import com.garbezo.xiaoba.life.train.utils.citypicker.bean.CityBean;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.github.jimu.msg.EventManager;

public class TrainMainFragmentViewModelImpl extends BaseVM<TrainMainFragment> implements TrainMainFragmentViewModel{

    private TrainFragmentMainBinding mTrainFragmentMainBinding;
    private FragmentActivity mActivity;
    /**
     * Both codes are cleared and refilled on every matchTheCorrespondingCode run, so they only
     * hold the result of the latest city lookup.
     */
    private String mFromStationCode;//出发站车站code
    private String mToStationCode;//终点站车站code
    /**
     * Set only when getRecentTicket finds a trip with car data; otherwise it keeps its previous
     * value, or null if no trip has ever been found.
     */
    public String master_train_order_sn;//最近一次的单号
    /**
     * Replaced on each successful getCityList response, and may become null if the response has no
     * list.
     */
    public List<CityBean> mCityList;//所有的城市集合
    public TrainHomeNoticeBean mTrainHomeNoticeBean;//弹框消息
    /**
     * Starts at 15 and is overwritten with the server's query_day whenever the bottom-notice
     * response carries data.
     */
    public int mQueryDays=15;//查询天数
    /**
     * Stays 0 until queryOfficialDetail gets a response with data.
     */
    public int mAccountStatus=0;//账户的审核状态
    /**
     * The binding and activity are kept for the object's lifetime; every callback writes into this
     * binding and casts this activity to BaseActivity.
     */
    public TrainMainFragmentViewModelImpl(FragmentActivity activity, TrainFragmentMainBinding mTrainFragmentMainBinding) {
        this.mTrainFragmentMainBinding=mTrainFragmentMainBinding;
        this.mActivity=activity;
    }
    @Override
    public void getBannerData() {

    }

    //获取首页通知
    @Override
    public void getHomeNotice() {
        // Fixed request parameters for the notice popup; the values are sent as plain strings.
        Map<String, String> params = new HashMap<>();
        params.put("client", "1");
        params.put("number", "huochepiao");
        GetNoticePopup getNoticePopup = new GetNoticePopup(params);
        getNoticePopup.setUseProgressWrapStyle(true);
        getNoticePopup.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) mActivity, getNoticePopup, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The whole JSON is parsed again into TrainHomeNoticeBean and kept in the field,
                // so it stays readable after the callback ends.
                mTrainHomeNoticeBean = JsonUtils.fromJson(bean.getJson(),TrainHomeNoticeBean.class);
                if(mTrainHomeNoticeBean !=null && mTrainHomeNoticeBean.getData()!=null){
                   if(!TextUtils.isEmpty(mTrainHomeNoticeBean.getData().getTitle())){
                       // The stored id falls back to -1 when nothing was saved. A real notice id
                       // such as 7 then never matches, so the marquee is shown.
                       Integer mLastNoticeId = (Integer) PreferencesUtil.getInstance().getParam(
                               SharedPreParam.TRAIN_HOME_LAST_NOTICE_ID,-1);
                       // The notice's id is unboxed with intValue, so the data must carry an id
                       // whenever it has a title.
                       if(mLastNoticeId.intValue()==mTrainHomeNoticeBean.getData().getId().intValue()){
                           //说明显示过弹框
                           mTrainFragmentMainBinding.noticeLayout.setVisibility(View.GONE);
                       }else{
                           /**显示跑马灯通知**/
                           mTrainFragmentMainBinding.noticeLayout.setVisibility(View.VISIBLE);
                           mTrainFragmentMainBinding.marqueeView.setText(mTrainHomeNoticeBean.getData().getTitle());
                           mTrainFragmentMainBinding.marqueeView.setColors(Color.parseColor("#0087FF"));
                           mTrainFragmentMainBinding.marqueeView.setSpeed(3.5);// 滚动速度
                           // The marquee is set up with the activity's window manager after its
                           // text, colour and speed are set, and only then starts scrolling.
                           mTrainFragmentMainBinding.marqueeView.init(mActivity.getWindowManager());
                           mTrainFragmentMainBinding.marqueeView.startScroll();
                       }
                   }else{
                       // An empty title, missing data or a failed parse all hide the notice bar.
                       // onError leaves it as it was.
                       mTrainFragmentMainBinding.noticeLayout.setVisibility(View.GONE);
                   }
                }else{
                    mTrainFragmentMainBinding.noticeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    //获取最近一次的行程
    @Override
    public void getRecentTicket() {
        HomeRecentTicketApi mHomeRecentTicketApi = new HomeRecentTicketApi();
        mHomeRecentTicketApi.setUseProgressWrapStyle(true);
        mHomeRecentTicketApi.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) mActivity, mHomeRecentTicketApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // With an empty data field the method shows a toast and returns early, which
                // leaves rlRecentTicket in whatever state it already had.
                if(TextUtils.isEmpty(bean.getData())){
                    ToastUtils.showToast("解析出错了");
                    return;
                }
                HomeRecentTicketBean mHomeRecentTicketBean = JsonUtils.fromJson(bean.getJson(),
                        HomeRecentTicketBean.class);
                // A trip is shown only when both data and its order_car exist; if either is
                // missing the whole block is hidden.
                if(mHomeRecentTicketBean.getData()!=null
                        && mHomeRecentTicketBean.getData().getOrder_car()!=null){
                    master_train_order_sn=mHomeRecentTicketBean.getData().getMaster_train_order_sn();
                    mTrainFragmentMainBinding.rlRecentTicket.setVisibility(View.VISIBLE);
                    mTrainFragmentMainBinding.tvLaunchTime.setText(mHomeRecentTicketBean
                            .getData().getEnd_depart_time());
                    // The final-destination label and the terminal-point label are both filled
                    // from to_station_name.
                    mTrainFragmentMainBinding.tvFinalDestination.setText(mHomeRecentTicketBean
                            .getData().getOrder_car().getTo_station_name());
                    mTrainFragmentMainBinding.tvRecentTicketDepartureTime.setText(mHomeRecentTicketBean
                            .getData().getOrder_car().getStart_time());
                    mTrainFragmentMainBinding.tvRecentTicketTimeOfArrival.setText(mHomeRecentTicketBean
                            .getData().getOrder_car().getArrival_time());
                    mTrainFragmentMainBinding.tvRecentTicketTrainNumber.setText(mHomeRecentTicketBean
                            .getData().getOrder_car().getTrain_code());
                    mTrainFragmentMainBinding.tvRecentTicketPointOfOrigin.setText(mHomeRecentTicketBean
                            .getData().getOrder_car().getFrom_station_name());
                    mTrainFragmentMainBinding.tvRecentTicketTerminalPoint.setText(mHomeRecentTicketBean
                            .getData().getOrder_car().getTo_station_name());
                    mTrainFragmentMainBinding.tvRecentTicketElapsedTime.setText(mHomeRecentTicketBean
                            .getData().getOrder_car().getRun_time());
                    // The list's vertical layout and adapter are rebuilt on every successful
                    // response, using the order_passenger list of the same trip.
                    RecyclerViewHelper.getInstance().initLinerLayout(mActivity,
                            RecyclerViewHelper.VERTICAL,
                            mTrainFragmentMainBinding.rcRecentPassengers);
                    TrainHomeRecentPassengersListAdapter mAdapter = new TrainHomeRecentPassengersListAdapter(mActivity,
                            mHomeRecentTicketBean.getData().getOrder_passenger());
                    mTrainFragmentMainBinding.rcRecentPassengers.setAdapter(mAdapter);
                }else{
                    mTrainFragmentMainBinding.rlRecentTicket.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });

    }

    /**获取底部公告**/
    @Override
    public void getBottomNotice() {
        HomeBottomNoticeApi mHomeBottomNoticeApi = new HomeBottomNoticeApi();
        mHomeBottomNoticeApi.setUseProgressWrapStyle(true);
        mHomeBottomNoticeApi.setShowProgress(true);
        // This request enables caching with a time value of 600, unlike the other requests here.
        mHomeBottomNoticeApi.setCache(true);
        mHomeBottomNoticeApi.setCookieNetWorkTime(600);
        HttpUtils.doHttp((BaseActivity) mActivity, mHomeBottomNoticeApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // An empty data field shows a toast and returns, so mQueryDays and the notice
                // block keep their earlier state.
                if(TextUtils.isEmpty(bean.getData())){
                    ToastUtils.showToast("解析出错了");
                    return;
                }
                HomeBottomNoticeBean mHomeBottomNoticeBean = JsonUtils.fromJson(bean.getJson(),
                        HomeBottomNoticeBean.class);
               if(mHomeBottomNoticeBean.getData()!=null){
                   mQueryDays=mHomeBottomNoticeBean.getData().getQuery_day();
                   mTrainFragmentMainBinding.rlBottomNoticeContent.setVisibility(View.VISIBLE);
                   // Two lines are shown: "服务时间：" followed by service_time, then
                   // service_time_content on the next line.
                   mTrainFragmentMainBinding.tvBottomNoticeContent.setText("服务时间：" +
                           mHomeBottomNoticeBean.getData().getService_time()+"\n"+
                           mHomeBottomNoticeBean.getData().getService_time_content());
               }else{
                   mTrainFragmentMainBinding.rlBottomNoticeContent.setVisibility(View.GONE);
               }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**请求所有的城市列表**/
    @Override
    public void getCityList(String mPointOfOrigin,String mTerminalPoint) {
        CityListApi mCityListApi = new CityListApi();
        mCityListApi.setUseProgressWrapStyle(true);
        mCityListApi.setShowProgress(true);
        // A wait dialog is opened before the request is sent and is dismissed in both onSuccess
        // and onError, so every outcome closes it.
        DialogFactory.getInstance().showWaitUseWrapStyle(mActivity,
                "正在为您查询余票...",
                true,
                true);
        HttpUtils.doHttp((BaseActivity) mActivity, mCityListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                DialogFactory.getInstance().dismissDialog();
                if(TextUtils.isEmpty(bean.getData())){
                    ToastUtils.showToast("解析出错了");
                    return;
                }
                // Unlike the other calls, this one parses only the data part of the response,
                // through getDataAsBean.
                CityAddressListBean mCityAddressListBean = bean.getDataAsBean(CityAddressListBean.class);
                mCityList = mCityAddressListBean.getList();
                // A null list posts the failure event and a toast. A list that is present hands
                // the two city names on for matching.
                if(mCityList!=null){
                    //找到对应的出发地和终点站的code
                    matchTheCorrespondingCode(mPointOfOrigin,mTerminalPoint);

                }else{
                    //城市列表请求失败
                    EventManager.getInstance().postEvent(new CommonEvent(
                            EventType.TRAIN_CORRESPONDING_CODE_FAILED));
                    ToastUtils.showToast("查询失败");
                }
            }

            @Override
            public void onError(ApiException error) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**找到对应的出发地和终点站的code**/
    private void matchTheCorrespondingCode(String mPointOfOrigin,String mTerminalPoint) {
        // Both codes are reset first, so a name that matches no city leaves its code null, and the
        // failure event is posted.
        mFromStationCode = null;
        mToStationCode = null;
        // A single-thread executor runs the two lookups one after the other. invokeAll blocks the
        // calling callback until both have finished.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        //要执行的线程
        LinkedHashSet<Callable<String>> setCallables = new LinkedHashSet<>();
        setCallables.add(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Linear scan by exact city-name match. The first matching entry wins, and a name
                // with no match leaves the code null.
                for(int i=0;i<mCityList.size();i++){
                    if(mPointOfOrigin.equals(mCityList.get(i).getCityName())){
                        mFromStationCode = mCityList.get(i).getCityCode();
                        break;
                    }
                }
                // Each callable also writes its field directly, so the later future.get()
                // reassigns the same value.
                return mFromStationCode;
            }
        });
        setCallables.add(new Callable<String>() {
            @Override
            public String call() throws Exception {
                for(int i=0;i<mCityList.size();i++){
                    if(mTerminalPoint.equals(mCityList.get(i).getCityName())){
                        mToStationCode = mCityList.get(i).getCityCode();
                        break;
                    }
                }
                return mToStationCode;
            }
        });

        try{
            // Any exception from invokeAll or get skips the rest of the loop. The codes then keep
            // whatever the callables had set, and the empty check below decides the event.
            List<Future<String>> futures = newSingleThreadExecutor.invokeAll(setCallables);
            for (int i = 0; i < futures.size(); i++) {
                Future<String> future = futures.get(i);
                if(i==0){
                    mFromStationCode = future.get();
                }else  if(i==1){
                    mToStationCode = future.get();
                }
            }
        }catch(Exception e){

        }
        // The executor is shut down after both tasks have finished or failed, so it is not reused
        // by the next call.
        newSingleThreadExecutor.shutdown();
        // On success the event carries both codes joined by a hyphen, for example AAA and BBB
        // become "AAA-BBB". Receivers must split on the hyphen.
        if(!TextUtils.isEmpty(mFromStationCode) && !TextUtils.isEmpty(mToStationCode)){
            //匹配成功，携带 出发站code-终点站code
            EventManager.getInstance().postEvent(new CommonEvent(
                    EventType.TRAIN_CORRESPONDING_CODE,mFromStationCode+"-"+mToStationCode));
        }else{
            // The same failure event is used when the city list is null, so receivers cannot tell
            // the two failure cases apart.
            EventManager.getInstance().postEvent(new CommonEvent(
                    EventType.TRAIN_CORRESPONDING_CODE_FAILED));
        }
    }

    /**查询官方详情**/
    @Override
    public void queryOfficialDetail() {
        OfficialDetailApi mOfficialDetailApi = new OfficialDetailApi();
        mOfficialDetailApi.setUseProgressWrapStyle(true);
        mOfficialDetailApi.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) mActivity, mOfficialDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Parsing starts from the whole JSON, and a null bean or missing data leaves
                // mAccountStatus unchanged.
                OfficialDetailBean mOfficialDetailBean  = JsonUtils.fromJson(bean.getJson(),OfficialDetailBean.class);
                if(mOfficialDetailBean != null && mOfficialDetailBean.getData()!=null){
                    mAccountStatus = mOfficialDetailBean.getData().getStatus();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }
}
