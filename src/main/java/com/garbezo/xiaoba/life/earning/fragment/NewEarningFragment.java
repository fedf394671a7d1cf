/*
 * Drives the earning page: onCreateView inflates a data-bound layout, builds the view model and
 * subscribes to CommonEvent, then onViewCreated sets up the task list and click handlers and calls
 * initData. initData shows a skeleton screen and asks the view model for user, credits and sign-in
 * data. It also fetches the short-video switch, and the goods list is requested only after that
 * call returns. Tapping sign-in asks the server for a check-in policy, then posts a sign-in event
 * either directly or after a reminder dialog. Tapping the game area checks maintenance, resolves a
 * location and opens the game URL returned by the server in the browser route.
 */
package com.garbezo.xiaoba.life.earning.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.CheckInPolicyApi;
import com.garbezo.xiaoba.life.component.bean.CheckInPolicyBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.ILocationCityCallback;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.api.GetGameCodeApi;
import com.garbezo.xiaoba.life.earning.api.ShortVideoSwitchApi;
import com.garbezo.xiaoba.life.earning.bean.GameSignBean;
import com.garbezo.xiaoba.life.earning.bean.ShortVideoSwitchBean;
import com.garbezo.xiaoba.life.earning.databinding.EarningFragmentHomeBinding;
import com.garbezo.xiaoba.life.earning.view.Listener;
import com.garbezo.xiaoba.life.earning.vm.NewEarningViewModelImpl;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.refreshlayout.QRefreshLayout;
import com.garbezo.xiaoba.life.toolkit.CacheMangerUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.MyViewSkeletonScreen;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/***
 * 新赚钱
 */
public class NewEarningFragment extends BaseFragment implements IBaseView,
        QRefreshLayout.OnRefreshListener, Listener, EventListener<CommonEvent>, ILocationCityCallback {
    /**
     * Holds the single shared instance returned by newInstance; onDestroy clears it only when it
     * still points at the fragment being destroyed.
     */
    private static NewEarningFragment mNewEarningFragment;
    /**
     * Static, so the value from the last short-video switch request is visible beyond this
     * instance; every switch outcome writes it except a response that does not parse.
     */
    public static boolean isShowShortVideo = false;//是否显示短视频 true：显示  false：不显示
    public static String EARNING_GUIDE_IS_SHOW = "earning_guide_is_show";
    private EarningFragmentHomeBinding mEarningFragmentHomeBinding;
    private NewEarningViewModelImpl mNewEarningViewModelImpl;
    /**
     * Mirrors the last onHiddenChanged value; onResume skips its refresh while this is true.
     */
    private boolean isHidden = false;
    //骨架屏
    private MyViewSkeletonScreen skeletonScreen;
    /**
     * Set in onViewCreated; the short-video switch callback enables the feature only when this is
     * non-null.
     */
    private Context mContext;
    /**
     * Filled in initData from UserServiceUtils and may still be null or have coin id 0 when
     * onResume passes it to getCreditsInfo.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Starts true and is overwritten in onResume from the stored preference; it is set false at
     * once when the reminder checkbox is ticked.
     */
    private boolean mIsShowRemindPopAgain = true;//true 表示要提醒

    /**
     * Calls return the same fragment until it is destroyed; the empty Bundle is attached only when
     * it is created.
     */
    public static NewEarningFragment newInstance() {
        Bundle args = new Bundle();
        if (mNewEarningFragment == null) {
            mNewEarningFragment = new NewEarningFragment();
            mNewEarningFragment.setArguments(args);
        }
        return mNewEarningFragment;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subscription made here is undone by unsubscribe in onDestroy, so onEvent receives
        // CommonEvent only between the two.
        super.onCreateView(inflater, container, savedInstanceState);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // Inflated with no parent and without attaching; its root becomes the fragment view
        // returned below.
        mEarningFragmentHomeBinding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.earning_fragment_home, null, false);
        // The view model must exist before onViewCreated runs initData, which calls it right away.
        mNewEarningViewModelImpl = new NewEarningViewModelImpl(activity, mEarningFragmentHomeBinding);
        mNewEarningViewModelImpl.attachView(this);
        // Cleared for each new view, because the skeleton wraps the rootLayout of the binding just
        // inflated; initData then builds a new one.
        skeletonScreen = null;
        return mEarningFragmentHomeBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext is set before initData, because the short-video callback started from initData
        // reads it.
        mContext = getContext();
        initView(view);
        initListener();
        initData();
    }

    private void initView(View view) {

        // A vertical linear layout for the task list; nested scrolling is turned off right after.
        RecyclerViewHelper.getInstance()
                .initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mEarningFragmentHomeBinding.taskRecyclerView);
        //关闭scrollview的内嵌滚动
        mEarningFragmentHomeBinding.taskRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initListener() {
        // Each sign-in tap sends a check-in policy request and records an analytics event that
        // names this fragment as the source.
        mEarningFragmentHomeBinding.tvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInPolicy();

                //添加签到友盟统计
                Map<String, Object> map = new HashMap<>();
                map.put("Integral_Sign_in", "NewEarningFragment");
                MobclickAgent.onEventObject(getContext(), "Integral_Sign_in", map);
            }
        });
        // Game area taps are routed to this fragment's onClick, which applies the double-click
        // guard and the maintenance check.
        mEarningFragmentHomeBinding.ivGameLayout.setOnClickListener(this);
    }

    /**
     * 签到【需要观看视频后，才可完成签到】
     */
    public void showRemindPop() {
        // The dialog is created and shown by DialogFactory; both buttons close it through the same
        // factory instance rather than through a dialog reference.
        Window window = DialogFactory.getInstance().createDialog(
                R.layout.earning_remind_pop, activity, 1.0, 1.0, false);
        TextView tv_sub_title = window.findViewById(R.id.tv_sub_title);
        TextView tv_cancel_button = window.findViewById(R.id.tv_cancel_button);
        TextView tv_confirm_button = window.findViewById(R.id.tv_confirm_button);
        CheckBox cb_is_show_remind_pop_again = (CheckBox) window.findViewById(R.id.cb_is_show_remind_pop_again);
        tv_sub_title.setText("【需观看视频后，才可完成签到】");
        tv_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel neither posts an event nor changes the preference, so the next sign-in
                // that needs a video shows this dialog again.
                DialogFactory.getInstance().dismissDialog();
            }
        });
        tv_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The preference is only ever written to false here; leaving the box unticked
                // keeps the stored value. mIsShowRemindPopAgain is updated at once when ticked.
                if (cb_is_show_remind_pop_again.isChecked()) {
                    //勾选后不再提醒
                    SPUtils.getInstance().put("after_click_sign_in_is_show_remind_pop_again", false);
                    mIsShowRemindPopAgain = false;
                }
                DialogFactory.getInstance().dismissDialog();
                // Dismisses first, then posts the event that combines sign-in with a full-screen
                // ad; the shown onEvent has no case for it.
                EventManager.getInstance().postEvent(new CommonEvent(EventType.EARNING_SIGN_IN_AND_PLAY_FULLSCREENAD));
            }
        });
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 0L);
    }

    /**
     * 签到
     */
    public void checkInPolicy() {
        // A wrapped progress indicator is shown during the request; the parsed status, type and
        // show_type pick one of three outcomes.
        CheckInPolicyApi checkInPolicyApi = new CheckInPolicyApi();
        checkInPolicyApi.setShowProgress(true);
        checkInPolicyApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp((BaseActivity) activity, checkInPolicyApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                CheckInPolicyBean checkInPolicyBean =
                        JsonUtils.fromJson(bean.getData(), CheckInPolicyBean.class);
                // Data that does not parse ends the request quietly and posts no event.
                if (checkInPolicyBean == null) {
                    return;
                }
                int status = checkInPolicyBean.getStatus();
                String type = checkInPolicyBean.getType();
                //展示类型， 1-----展示[需要观看视频]，2-----不展示[需要观看视频]
                int show_type = checkInPolicyBean.getShow_type();
                //签到
                if (status == -1) {
                    // Status -1 posts a plain sign-in event whatever the type and show_type.
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.EARNING_SIGN_IN));
                } else {
                    // With any other status only type "8" acts, and show_type values other than 1
                    // or 2 post nothing. Example: status 0, type "8", show_type 1 and
                    // mIsShowRemindPopAgain false posts the sign-in-with-ad event without showing
                    // the dialog.
                    if ("8".equals(type)) {
                        //功能类型，8---------签到
                        if (show_type == 1) {
                            if (mIsShowRemindPopAgain) {
                                showRemindPop();//true 表示要提醒
                            } else {
                                EventManager.getInstance().postEvent(new CommonEvent(EventType.EARNING_SIGN_IN_AND_PLAY_FULLSCREENAD));
                            }
                        } else if (show_type == 2) {
                            EventManager.getInstance().postEvent(new CommonEvent(EventType.EARNING_SIGN_IN));
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void onBackFirstFloor() {

    }

    /**
     * 请求数据
     */
    private void initData() {

        // The skeleton is built once per view and then reused. initData runs again each time the fragment
        // is unhidden, which shows it again.
        if (skeletonScreen == null) {
            // Built over the binding's rootLayout with shimmer off and shown at once.
            skeletonScreen = new MyViewSkeletonScreen.Builder(mEarningFragmentHomeBinding.rootLayout)
                    .load(R.layout.earning_skeleton_layout)
                    .shimmer(false)
                    .angle(20)
                    .duration(1000)
                    .color(R.color.text_FFFFFFFF)
                    .show();
        } else {
            skeletonScreen.show();
        }
        // Handed over on every call, so the view model holds the instance currently shown.
        mNewEarningViewModelImpl.setSkeletonScreen(skeletonScreen);
        //如果coinId没有就从网络加载
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        // A coin id of 0 is treated like a missing user: the full user info is fetched instead of
        // the credits.
        if (mUserInfoBean == null || mUserInfoBean.getCoin_id() == 0) {
            mNewEarningViewModelImpl.getUserInfo(activity);
        } else {
            mNewEarningViewModelImpl.setUserInfoBean(mUserInfoBean);
            mNewEarningViewModelImpl.getCreditsInfo(activity, mUserInfoBean);
        }
        // The sign-in day requests run in both branches above.
        mNewEarningViewModelImpl.getSignInDays(activity);
        mNewEarningViewModelImpl.getSignInUnfoldDaysList(activity);
        // This request leads to requestData on success and on error, so the goods list is loaded
        // only after the switch result arrives.
        shortVideoSwitch(activity);
    }

    /**
     * 开始加载页面数据
     */
    private void requestData() {
        // Always requests the first page of goods.
        mNewEarningViewModelImpl.getGoodsList(activity, 1);
    }


    /**
     * 短视频开关
     */
    public void shortVideoSwitch(FragmentActivity activity) {
        ShortVideoSwitchApi shortVideoSwitchApi = new ShortVideoSwitchApi();
        shortVideoSwitchApi.setShowProgress(true);
        shortVideoSwitchApi.setUseProgressWrapStyle(true);
        // Caching is turned on, and 10 * 60 evaluates to 600 for the cookie network time.
        shortVideoSwitchApi.setCache(true);
        shortVideoSwitchApi.setCookieNetWorkTime(10 * 60);

        HttpUtils.doHttp((BaseActivity) activity, shortVideoSwitchApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ShortVideoSwitchBean shortVideoSwitchBean =
                        JsonUtils.fromJson(bean.getJson(), ShortVideoSwitchBean.class);
                // A response that does not parse leaves isShowShortVideo unchanged, but
                // requestData below still runs; getData() is assumed non-null once the bean
                // parses.
                if (shortVideoSwitchBean != null) {
                    if (shortVideoSwitchBean.getData().getStatus() == 1) {//短视频开关打开
                        // Status 1 enables short video only if onViewCreated has set mContext;
                        // otherwise it is turned off.
                        if (mContext != null) {
                            isShowShortVideo = true;
                            setShortVideoSwitch(true);//显示短视频
                        } else {
                            isShowShortVideo = false;
                            setShortVideoSwitch(false);//不显示短视频
                        }
                    } else {
                        isShowShortVideo = false;
                        setShortVideoSwitch(false);//不显示短视频
                    }
                }
                // Runs after every parsed or unparsed success, so the goods list does not depend
                // on the switch value.
                requestData();
            }

            @Override
            public void onError(ApiException error) {
                isShowShortVideo = false;
                setShortVideoSwitch(false);//不显示短视频
                requestData();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so that a tick saved by the reminder dialog takes effect; true
        // when nothing has been stored.
        mIsShowRemindPopAgain = SPUtils.getInstance().getBoolean("after_click_sign_in_is_show_remind_pop_again", true);
        // While hidden, nothing is refreshed here; unhiding reloads through onHiddenChanged
        // instead.
        if (!isHidden) {
            mNewEarningViewModelImpl.getCreditsInfo(activity, mUserInfoBean);
            mNewEarningViewModelImpl.getTaskAndGameList(activity);
        }
    }

    /**
     * 显示短视频
     */
    private void setShortVideoSwitch(boolean isShow) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so that onResume can skip its refresh while the fragment is hidden.
        this.isHidden = hidden;
        if (!hidden) {
            // Every unhide runs the full initData again, including showing the skeleton and
            // requesting the short-video switch.
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A local broadcast with action "stop_web" reaches receivers registered in this process
        // for that action.
        Intent mIntent = new Intent("stop_web");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(mIntent);
        mNewEarningViewModelImpl.detachView();
        EventManager.getInstance().unsubscribe(this);
        // Cleared only when it is this instance, so a newer instance held by newInstance is kept.
        if (mNewEarningFragment == this) {
            mNewEarningFragment = null;
        }
    }

    @Override
    public void onEvent(CommonEvent event) {
        switch (event.getType()) {

        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick has already run; repeated fast taps end here before any id check.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_goods_more_bottom) {
            UIRouterUtils.openRouterUri(activity, "xblife://home/integral/integral_shop");
        } else if (id == R.id.fictionLayout) {
            // 不做处理
        } else if (id == R.id.iv_game_layout) {
            // When mVindicateStatus is 1, an alert shows the view model's reason, or a fixed
            // maintenance text when the reason is empty. The empty listeners mean the alert only
            // informs. Any other status continues to the location lookup.
            if (mNewEarningViewModelImpl.mVindicateStatus==1){
                if (TextUtils.isEmpty(mNewEarningViewModelImpl.mVindicateReason)) {
                    mNewEarningViewModelImpl.mVindicateReason = "非常抱歉，该功能正在维护中！";
                }
                showAlert("维护通知", mNewEarningViewModelImpl.mVindicateReason, false, new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }else {
                checkRefreshLocation();
            }
        }

    }

    /**
     * 获取游戏链接并打开
     */
    private void getGameCode(String gameId, String longitude, String latitude) {
        // Empty coordinates are replaced with fixed default strings, which match the defaults read
        // in checkRefreshLocation. Example: the cancel paths pass "" and "", and the request still
        // carries both values.
        Map<String, String> map = new HashMap<>();
        map.put("game_id", gameId);
        if (TextUtils.isEmpty(longitude)) {
            longitude = "106.611687";
        }
        if (TextUtils.isEmpty(latitude)) {
            latitude = "29.645639";
        }
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        GetGameCodeApi getGameCodeApi = new GetGameCodeApi(map);
        getGameCodeApi.setShowProgress(true);
        getGameCodeApi.setUseProgressWrapStyle(true);

        // obtainBaseActivity is used both to run the request and to open the browser route.
        HttpUtils.doHttp(obtainBaseActivity(), getGameCodeApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                GameSignBean gameCodeBean = commonBean.getDataAsBean(GameSignBean.class);
                // The game URL is passed under the "url" key to the browser route; a response
                // without a bean opens nothing.
                if (gameCodeBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", gameCodeBean.getUrl());
                    UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://browser/index", bundle);
                }

            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    private void checkRefreshLocation() {
        // While this cache entry is non-empty, the permission flow is skipped and the stored city
        // coordinates are used. Both dialog buttons below write the entry, so the dialog is not
        // offered again while it lasts.
        String cache = CacheMangerUtils.getCache(activity, "game_location_limit_time");
        if (!TextUtils.isEmpty(cache)) {
            String longitude = SPUtils.getInstance().getString("city_longitude", "106.611687");
            String latitude = SPUtils.getInstance().getString("city_latitude", "29.645639");
            getGameCode(mNewEarningViewModelImpl.mahjongGameId, longitude, latitude);
            return;
        }
        // With the permission granted, GPS that is off triggers the GPS prompt. GPS that is on
        // starts location with this fragment as callback, which leads to doLocation and then
        // getGameCode.
        boolean hasPermissions = AndPermission.hasPermissions(activity, "android.permission.ACCESS_FINE_LOCATION");
        if (hasPermissions) {
            if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                //打开Gps
                TakeTaxiServiceUtils.openCommonGpsOperation(activity, activity.getString(R.string.tips_gps_game_message));
            } else {
                TakeTaxiServiceUtils.startLocation(this.requireContext(), null, this);
            }
        } else {
            List<PermissionBusinessBean> permissionBusinessBeanList = new ArrayList<>();
            // A single permission entry carrying the GPS tips message is shown to the user before
            // the system request.
            permissionBusinessBeanList.add(new PermissionBusinessBean(10002, activity.getString(R.string.tips_gps_game_message)));
            new CommonPermissionTipsDialog(activity, permissionBusinessBeanList)
                    .setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // The cache marker is written before permission is requested, so the
                            // outcome of the request does not affect it.
                            CacheMangerUtils.setCache(activity, "game_location_limit_time", "content", 172800);
                            CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                                @Override
                                public void onHadPermission() {
                                    if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                                        //打开Gps
                                        TakeTaxiServiceUtils.openCommonGpsOperation(activity, activity.getString(R.string.tips_gps_game_message));
                                    } else {
                                        TakeTaxiServiceUtils.startLocation(requireContext(), null, NewEarningFragment.this);
                                    }
                                }

                                @Override
                                public void onCancelSet() {
                                    // Declining in the permission flow still opens the game, with
                                    // empty coordinates that getGameCode replaces by defaults.
                                    getGameCode(mNewEarningViewModelImpl.mahjongGameId, "", "");
                                }

                                @Override
                                public void onSetPermissionBack() {
                                    getGameCode(mNewEarningViewModelImpl.mahjongGameId, "", "");
                                }
                            }, "android.permission.ACCESS_FINE_LOCATION");
                        }

                        @Override
                        public void onCancel() {
                            // Cancel writes the same marker as confirm and opens the game with
                            // default coordinates.
                            CacheMangerUtils.setCache(activity, "game_location_limit_time", "content", 172800);
                            getGameCode(mNewEarningViewModelImpl.mahjongGameId, "", "");
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee runs only between onStart and onStop.
        mEarningFragmentHomeBinding.marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mEarningFragmentHomeBinding.marqueeView.stopFlipping();
        // Location started by checkRefreshLocation is stopped whenever the fragment stops.
        TakeTaxiServiceUtils.stopLocation();
    }

    @Override
    public void doLocation(int code, String cityName, String longitude, String latitude) {
        // The code and the city name are ignored; the coordinates go straight to the game request,
        // and any empty ones are replaced there.
        getGameCode(mNewEarningViewModelImpl.mahjongGameId, longitude, latitude);
    }
}
