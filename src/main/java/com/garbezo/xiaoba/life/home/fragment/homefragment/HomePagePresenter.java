/*
 * Backs the home page: it fetches sign-in state, navigation lists, ad spaces, goods lists, version
 * info, notices and display switches, and drives the related dialogs and animations. Each request
 * method builds its parameters, sends them through HttpUtils.doHttp with the context cast to
 * BaseActivity, parses the CommonBean in the callback, and calls back into mView only while it is
 * non-null. Sign-in follows a set order: showSignInDialog records in
 * whetherGreaterThanOrEqualToSixDays whether sign_days reached 6, and a full-screen ad success
 * later calls signIn, which reads that field to pick the result dialog. The notice flow keeps the
 * latest updated_at in updateTime and saves it to preferences when the user closes the notice, so
 * an unchanged notice is not shown again.
 */
package com.garbezo.xiaoba.life.home.fragment.homefragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.bean.IndexNavBean;
import com.garbezo.xiaoba.life.bean.SignInDaysBean;
import com.garbezo.xiaoba.life.component.api.ContinueSignInApi;
import com.garbezo.xiaoba.life.component.api.FarmerConfigDisplayApi;
import com.garbezo.xiaoba.life.component.api.GetMarqueeList;
import com.garbezo.xiaoba.life.component.api.GetMicroCoinApi;
import com.garbezo.xiaoba.life.component.api.GetNoticeDetailPopup;
import com.garbezo.xiaoba.life.component.api.GetNoticePopup;
import com.garbezo.xiaoba.life.component.api.IndexGuessLikeApi;
import com.garbezo.xiaoba.life.component.api.IsShowRedPackageApi;
import com.garbezo.xiaoba.life.component.api.SignInDaysInfoApi;
import com.garbezo.xiaoba.life.component.api.TakeTaxiApi;
import com.garbezo.xiaoba.life.component.api.TuanConfigDisplayApi;
import com.garbezo.xiaoba.life.component.api.UpdateMemberPositionApi;
import com.garbezo.xiaoba.life.component.bean.GoodsSearchBean;
import com.garbezo.xiaoba.life.component.bean.OnOffBean;
import com.garbezo.xiaoba.life.component.bean.ShowRedPackageBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.callback.IQuBianAdCallBack;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.CallBackHelper;
import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.service.InteractionAdCallback;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.JiGuangServiceUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserCallCenterUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Common;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.dialog.SignInGetIntegralDialog;
import com.garbezo.xiaoba.life.dialog.SignInSuccessDialog;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.api.DayGoodApi;
import com.garbezo.xiaoba.life.home.api.GetLiveStreamsApi;
import com.garbezo.xiaoba.life.home.api.HandpickApi;
import com.garbezo.xiaoba.life.home.api.HomeChannelNavListApi;
import com.garbezo.xiaoba.life.home.api.HomeFreeGetApi;
import com.garbezo.xiaoba.life.home.api.HomeSecKillApi;
import com.garbezo.xiaoba.life.home.api.HotGoodsSearchKeyApi;
import com.garbezo.xiaoba.life.home.api.HotelOffApi;
import com.garbezo.xiaoba.life.home.api.IndexNavApi;
import com.garbezo.xiaoba.life.home.bean.DLZDisplayConfig;
import com.garbezo.xiaoba.life.home.bean.DayGoodsLabelBean;
import com.garbezo.xiaoba.life.home.bean.FarmerHelpBean;
import com.garbezo.xiaoba.life.home.bean.HomeChannelNavListBean;
import com.garbezo.xiaoba.life.home.bean.HomeFreeGetBean;
import com.garbezo.xiaoba.life.home.bean.HomePageAddBean;
import com.garbezo.xiaoba.life.home.bean.HotSearchWordsBean;
import com.garbezo.xiaoba.life.home.bean.LiveStreamListBean;
import com.garbezo.xiaoba.life.home.bean.TuanDisplayConfig;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.api.VersionUpdateApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.MarqueeListBean;
import com.garbezo.xiaoba.life.http.bean.NoticePopupBean;
import com.garbezo.xiaoba.life.http.bean.VersionUpdateBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvp.BasePresenterImpl;
import com.garbezo.xiaoba.life.toolkit.CheckVersionDialogUtil;
import com.garbezo.xiaoba.life.toolkit.ColorUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.NewCheckVersionDialogUtil;
import com.garbezo.xiaoba.life.toolkit.NotificationManagerCompat;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页的Presenter
 */
public class HomePagePresenter extends BasePresenterImpl<HomePageContract.View> implements HomePageContract.Presenter{

    /**
     * Written only by showSignInDialog: true when sign_days is 6 or more. Read by signIn in its
     * full-screen-ad branch to choose between SignInGetIntegralDialog and SignInSuccessDialog. It
     * starts false, so a signIn that runs before any showSignInDialog picks SignInSuccessDialog.
     */
    private boolean whetherGreaterThanOrEqualToSixDays=false;
    /**
     * Holds the updated_at value of the notice fetched most recently by getNoticePopup. Both
     * buttons of the notice dialog save it under SharedPreParam.INDEX_NOTICE, and the next fetch
     * compares against that saved value.
     */
    private String updateTime;

    /**
     * 获取是否第一次启动app
     */
    @Override
    public void getFirstHomePage(Context context) {
        // The return value of this call is not read, and the context parameter is not used. Any
        // effect comes from inside FirstLaunchUtils.
        FirstLaunchUtils.isNotFirstHomePage();
    }

    /**
     * 检测手机状态权限
     */
    @Override
    public void checkPhonePermission(Activity activity) {
        // Asks for READ_PHONE_STATE through the shared CommonPermissionUtils instance. All three
        // callbacks below are empty, so whatever the user chooses, nothing is reported to the
        // view.
        CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
            @Override
            public void onHadPermission() {

            }

            @Override
            public void onCancelSet() {

            }

            @Override
            public void onSetPermissionBack() {

            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 获取签到今日是否已签到
     */
    @Override
    public void getSignInDays(Activity activity) {
        SignInDaysInfoApi api=new SignInDaysInfoApi();
        // Caching is switched on with a time value of 600, the same setup the hot-search request
        // uses. The unit and the meaning of the value are defined by the api classes.
        api.setCache(true);
        api.setCookieNetWorkTime(600);
        HttpUtils.doHttp((BaseActivity) activity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // getDataAsBean can return null. That case takes the else branch below, and the
                // view is told the user has already signed in.
                SignInDaysBean signInDaysBean=bean.getDataAsBean(SignInDaysBean.class);
                if (signInDaysBean!=null){
                    if (mView!=null){
                        // When sign_in_state is -1 the flag sent is always true, and is_today_sign
                        // is not consulted. For any other state the flag is is_today_sign == 1.
                        // For example, state 0 with is_today_sign 0 gives false, so the view is
                        // told today's sign-in is still open.
                        if (signInDaysBean.getSign_in_state()==-1){
                            mView.onGetTodaySignInAlready(signInDaysBean.getSign_in_state() == -1, signInDaysBean);
                        }else {
                            mView.onGetTodaySignInAlready(signInDaysBean.getIs_today_sign() == 1, signInDaysBean);
                        }
                    }
                }else{
                    if (mView!=null){
                        // A missing bean is reported as "already signed in" with a null bean. The
                        // view must handle a null SignInDaysBean in that case.
                        mView.onGetTodaySignInAlready(true,null);
                    }
                }

            }

            @Override
            public void onError(ApiException error) {
                // A failed request takes the same path as a missing bean: true with null. A
                // network error therefore never prompts a sign-in.
                if (mView!=null){
                    mView.onGetTodaySignInAlready(true,null);
                }
            }
        });
    }

    /**
     * 签到要发送的请求
     *
     * @param activity
     */
    @Override
    public void signIn(Activity activity,boolean isFullScreenAdSignIn, SignInDaysBean signInDaysBean) {
        // This doHttp overload takes no boolean flag, unlike the sign-in status request above.
        ContinueSignInApi signInApi=new ContinueSignInApi();
        HttpUtils.doHttp((BaseActivity) activity, signInApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // isFullScreenAdSignIn is true only when showFullScreenAd's ad success triggers
                // this call. In that path the presenter shows the result dialog itself after
                // notifying the view. In the plain path the view handles the success on its own.
                if (isFullScreenAdSignIn){
                    if (mView!=null){
                        mView.onFullScreenAdSignInSuccess();
                    }
                    // Reads the field set earlier by showSignInDialog rather than any value in the
                    // response. With sign_days 6 or more the integral dialog is shown; below 6 the
                    // success dialog is shown.
                    if (whetherGreaterThanOrEqualToSixDays){
                        SignInGetIntegralDialog dialog= new SignInGetIntegralDialog();
                        // The same SignInDaysBean that showSignInDialog received is passed in.
                        // Both dialogs are shown with false as their second argument.
                        dialog.showCentreDialog(activity,false,signInDaysBean);
                        dialog.setContinueListener(new SignInGetIntegralDialog.ContinueListener() {
                            // The continue listener is empty, so the dialog's continue button
                            // triggers nothing further from this presenter.
                            @Override
                            public void onContinueClick() {

                            }
                        });
                    }else {
                        SignInSuccessDialog dialog= new SignInSuccessDialog();
                        dialog.showCentreDialog(activity,false,signInDaysBean);
                        dialog.setContinueListener(new SignInSuccessDialog.ContinueListener() {
                            // This listener is empty as well, matching the integral-dialog branch
                            // above.
                            @Override
                            public void onContinueClick() {

                            }
                        });
                    }

                }else{
                    if (mView!=null){
                        // The plain sign-in path just notifies the view. No dialog is shown from
                        // here.
                        mView.onSignInSuccess();
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                if (mView!=null){
                    // The view gets the error's display text, so a failed sign-in can be reported
                    // to the user.
                    mView.onSignInFailed(error.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 首页搜索动画
     * @param searchView
     * @param searchTv
     */
    public void signInAnimation(final View searchView, final View searchTv) {
        // Slides searchTv 53dp to the left and fades searchView from fully opaque to transparent,
        // both over 500 ms with an accelerate-decelerate curve. dp2px turns the dp offset into
        // pixels: on a screen with density 3, -53dp is about -159 px.
        TranslateAnimation animation;
        AlphaAnimation alphaAnimation;
        // The true argument makes each set share its own interpolator with its child animations.
        AnimationSet aniSetTranslate = new AnimationSet(true);
        AnimationSet aniSetAlpha = new AnimationSet(true);

        alphaAnimation = new AlphaAnimation(1.0f,0.0f);
        // The x offset runs from 0 to the negative value, which moves the view left from its
        // laid-out position. The y offset stays 0.
        animation = new TranslateAnimation(0,ConvertUtils.dp2px(-53),0,0);
        animation.setDuration(500);
        alphaAnimation.setDuration(500);

        // fillAfter keeps the final state once the set ends, so searchTv stays shifted and
        // searchView stays invisible until recoverAnimation plays a new animation on them.
        aniSetTranslate.setFillAfter(true);
        aniSetTranslate.setDuration(500);
        aniSetTranslate.setInterpolator(new AccelerateDecelerateInterpolator());

        aniSetAlpha.setFillAfter(true);
        aniSetAlpha.setDuration(500);
        aniSetAlpha.setInterpolator(new AccelerateDecelerateInterpolator());

        aniSetTranslate.addAnimation(animation);
        aniSetAlpha.addAnimation(alphaAnimation);
        // Each view gets its own set. The translate set goes to searchTv and the alpha set goes to
        // searchView.
        searchTv.startAnimation(aniSetTranslate);
        searchView.startAnimation(aniSetAlpha);

        // The listener is attached after the animation has started, and all of its methods are
        // empty. Nothing runs when the animation ends.
        aniSetTranslate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 恢复动画
     *  @param searchView
     * @param searchTv
     */
    public void recoverAnimation(final View searchView, View searchTv) {
        // Resets the two views that signInAnimation changed. searchTv moves from 53dp right of its
        // layout position to 0, and searchView fades from 0 to 1. With a 1 ms duration the change
        // is effectively immediate.
        TranslateAnimation animation;
        AlphaAnimation alphaAnimation;
        AnimationSet aniSetTranslate = new AnimationSet(true);
        AnimationSet aniSetAlpha = new AnimationSet(true);

        alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        animation = new TranslateAnimation(ConvertUtils.dp2px(53), 0, 0, 0);
        // One millisecond makes this a snap rather than a visible motion. fillAfter below leaves
        // the views at their laid-out position and full opacity.
        animation.setDuration(1);
        alphaAnimation.setDuration(1);

        aniSetTranslate.setFillAfter(true);
        aniSetTranslate.setDuration(1);
        aniSetTranslate.setInterpolator(new AccelerateDecelerateInterpolator());

        aniSetAlpha.setFillAfter(true);
        aniSetAlpha.setDuration(1);
        aniSetAlpha.setInterpolator(new AccelerateDecelerateInterpolator());

        aniSetTranslate.addAnimation(animation);
        aniSetAlpha.addAnimation(alphaAnimation);

        // Starting a new animation on each view replaces the filled-after state left by
        // signInAnimation.
        searchTv.startAnimation(aniSetTranslate);
        searchView.startAnimation(aniSetAlpha);

        // This listener is empty as well, so nothing is chained after the reset.
        aniSetTranslate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

             }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * 获取热搜关键字的请求
     * @param activity
     */
    @Override
    public void getHotSearchKey(Activity activity) {
        // Fetches the hot search words and gives the view only the first one. The view gets an
        // empty string when the list is null or empty, or when the request fails.
        HotGoodsSearchKeyApi searchKeyApi=new HotGoodsSearchKeyApi();
        // Caching is on with the same 600 value used by the sign-in status request.
        searchKeyApi.setCache(true);
        searchKeyApi.setCookieNetWorkTime(600);
        HttpUtils.doHttp((BaseActivity) activity, searchKeyApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The data field of the response is parsed into HotSearchWordsBean. Its getValue
                // list is then checked for null and for size.
                HotSearchWordsBean hotSearchWordsBean = JsonUtils.fromJson(bean.getData(), HotSearchWordsBean.class);
                List<String> hotWords = hotSearchWordsBean.getValue();
                if (hotWords != null && hotWords.size() > 0) {
                    // Only index 0 is used. For ["a", "b", "c"] the view receives "a".
                    String searchKey = hotWords.get(0);
                    if (mView != null) {
                        mView.onGetSearchKey(searchKey);
                    }
                } else {
                    if (mView != null) {
                        mView.onGetSearchKey("");
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                if (mView!=null){
                    mView.onGetSearchKey("");
                }
            }
        });
    }

    /**
     * 获取顶部Nav导航
     * @param context
     */
    @Override
    public void getIndexNavList(Context context) {
        // The request map is empty unless the manufacturer check below matches. In that case the
        // manufacturer string is sent as phoneType.
        Map<String,String> map=new HashMap<>();

        // equals is case-sensitive here and the value is not upper-cased, unlike the checks in the
        // loop below.
        if(Build.MANUFACTURER.equals("HUAWEI")){
            map.put("phoneType", Build.MANUFACTURER);
        }

        IndexNavApi navApi=new IndexNavApi(map);
        navApi.setCache(true);
        // Caching is on with a time value of 1000, the same value the channel nav request uses.
        navApi.setCookieNetWorkTime(1000);
        HttpUtils.doHttp((BaseActivity) context, navApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                IndexNavBean indexNavBean= JsonUtils.fromJson(bean.getData(),IndexNavBean.class);

                List<IndexNavBean.IndexNavInfo> infoList2=new ArrayList<>();
                List<IndexNavBean.IndexNavInfo> infoList=new ArrayList<>();

                // Both the view and the parsed bean must be present. If the bean is null the
                // failure callback runs instead, and only when mView is non-null.
                if (mView!=null&&indexNavBean!=null){


                    // Copies the server's entries into infoList in their original order. The only
                    // entry ever dropped is the one named "销巴打车" or with id 9, and only when the
                    // manufacturer matches the exact check at the start of this method.
                    for (IndexNavBean.IndexNavInfo info : indexNavBean.getList()) {

                        //销巴打车
                        if (info.getName().equals("销巴打车")||info.getId()==9) {
                            // continue skips the add at the end of the loop, so this entry never
                            // reaches the view on that manufacturer.
                            if(Build.MANUFACTURER.equals("HUAWEI")){
                                continue;
                            }else if(Build.MANUFACTURER.toUpperCase().equals("XIAOMI")){
                            }
                        }

                        //机票出行
                        if(info.getName().equals("机票出行")||info.getId()==77){
                            // This branch body is empty, so the entry named "机票出行" or with id 77
                            // falls through and is added for every manufacturer.
                            if(Build.MANUFACTURER.toUpperCase().equals("XIAOMI")){
                            }
                        }

                        //火车票
                        if(info.getName().equals("火车票")||info.getId()==75){

                            // Empty as well: the "火车票" entry, or id 75, is always kept.
                            if(Build.MANUFACTURER.toUpperCase().equals("XIAOMI")){
                            }
                        }

                        //充值中心
                        if(info.getName().equals("充值中心")||info.getId()==26){

                            // Empty as well: the "充值中心" entry, or id 26, is kept on every device.
                            if(Build.MANUFACTURER.toUpperCase().equals("OPPO")){
                            }
                        }

                        // Reached by every entry that did not hit the continue above.
                        infoList.add(info);
                    }

                    // The view gets the filtered list. It can be empty if the server list was
                    // empty.
                    mView.onGetIndexNavListSuccess(infoList);
                }else{
                    if (mView!=null){
                        mView.onGetIndexNavListFailed();
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                if (mView!=null){
                    // A request error and a null bean both end in the same failure callback.
                    mView.onGetIndexNavListFailed();
                }
            }
        });
    }



    @Override
    public void checkTakeTaxiOrder(final Context context) {
        // When location services are off, only the settings prompt is shown and no request is
        // sent. Otherwise ACCESS_FINE_LOCATION is requested first, and the taxi switch is queried
        // only after the permission is held.
        if (TakeTaxiServiceUtils.isLocationDisable(context)){//定位服务不可用
            turnOnPositioning((FragmentActivity)context);
        }else {
            CommonPermissionUtils.getInstance().setCheckPermissionCallback(context, new CommonPermissionUtils.IPermissionCallback() {
                @Override
                public void onHadPermission() {
                    // Runs only from onHadPermission. Cancelling or coming back from the settings
                    // page does nothing here.
                    TakeTaxiApi api=new TakeTaxiApi();
                    HttpUtils.doHttp((BaseActivity) context, api, false, new HttpUtils.Callback() {
                        @Override
                        public void onSuccess(CommonBean bean) {
                            // The data field is parsed into OnOffBean. The same switch pattern is
                            // used by the hotel check below.
                            OnOffBean onOffBean = JsonUtils.fromJson(bean.getData(), OnOffBean.class);
                            // An is_vindicate value of -1 stops the flow with a toast showing
                            // vindicate_reason. Any other value goes on to the location step.
                            if (onOffBean.getIs_vindicate()==-1){
                                ToastUtils.showToast(onOffBean.getVindicate_reason());
                            }else {
                                //获取用于定位经纬度的地图数据
                                TakeTaxiServiceUtils.toGetStatues((BaseActivity)context, new CallBackHelper() {
                                    @Override
                                    public void success() {
                                        // The taxi route opens only from the success callback of
                                        // toGetStatues. If that step never succeeds, nothing
                                        // opens.
                                        UIRouterUtils.openRouterUri((Activity) context, "xblife://taketaxi/home");
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(ApiException error) {

                        }
                    });
                }

                @Override
                public void onCancelSet() {
                }

                @Override
                public void onSetPermissionBack() {
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void checkHotelOrder(final Context context, final String url){
        // Queries the hotel switch with the same OnOffBean rule. An is_vindicate value of -1 shows
        // vindicate_reason as a toast; any other value opens the caller's url in the in-app
        // browser route.
        HotelOffApi hotelOffApi=new HotelOffApi();
        HttpUtils.doHttp((BaseActivity)context, hotelOffApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                OnOffBean onOffBean = JsonUtils.fromJson(bean.getData(), OnOffBean.class);
                if (onOffBean.getIs_vindicate()==-1){
                    ToastUtils.showToast(onOffBean.getVindicate_reason());
                }else {
                    //跳转住宿
                    Bundle bundle = new Bundle();
                    // The url is passed through unchanged under the key "url", which the browser
                    // route reads.
                    bundle.putString("url", url);
                    UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", bundle);
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * 获取广告位的请求
     * @param context
     */
    @Override
    public void getAdSpaceData(Context context) {
        // Sends six ad-space labels as indexed form keys, labels[0] to labels[5]. The response
        // data is an object keyed by the same label strings, and each label's value is parsed on
        // its own below.
        Map<String,String> map = new HashMap<>();
        map.put("labels[5]","garbeZo_float_lower_right_second");
        map.put("labels[4]","garbeZo_index_group_buying");
        map.put("labels[3]","garbeZo_float_lower_right_corner");
        map.put("labels[2]","garbeZo_index_banner_middle");
        map.put("labels[1]","garbeZo_index_banner_top");
        map.put("labels[0]","garbeZo_index_background");


        AdvertisementSpaceNewApi advertisementSpaceApi = new AdvertisementSpaceNewApi(map);
        HttpUtils.doHttp((BaseActivity) context, advertisementSpaceApi, false, new HttpUtils.Callback() {
             @Override
            public void onSuccess(CommonBean bean) {
                // Each getJsonObject call pulls one label's value out of the data as a string. A
                // label the server left out gives an empty string, and that list then stays null.
                String homePageBgInfoStr = JsonUtils.getJsonObject(bean.getData(), "garbeZo_index_background");
                String homeTopBannerInfoStr = JsonUtils.getJsonObject(bean.getData(), "garbeZo_index_banner_top");
                String homeMiddleBannerInfoStr = JsonUtils.getJsonObject(bean.getData(), "garbeZo_index_banner_middle");
                String homeRightCornerInfoStr = JsonUtils.getJsonObject(bean.getData(), "garbeZo_float_lower_right_corner");
                // The variable named for the channel nav holds the
                // "garbeZo_float_lower_right_second" label. It is passed fifth to the view, after
                // the right-corner list.
                String homeChannelNavInfoStr = JsonUtils.getJsonObject(bean.getData(), "garbeZo_float_lower_right_second");
                String homeGroupBuyingInfoStr = JsonUtils.getJsonObject(bean.getData(), "garbeZo_index_group_buying");
                List<AdSpaceBean.AdSpaceInfo> homePageBgInfoList=null;
                List<AdSpaceBean.AdSpaceInfo> homeTopBannerInfoList=null;
                List<AdSpaceBean.AdSpaceInfo> homeMiddleBannerInfoList=null;
                List<AdSpaceBean.AdSpaceInfo> homeRightCornerInfoList=null;
                List<AdSpaceBean.AdSpaceInfo> homeChannelNavInfoList=null;
                List<AdSpaceBean.AdSpaceInfo> homeGroupBuyingInfoList=null;

                if (!TextUtils.isEmpty(homePageBgInfoStr)) {
                    // fromJsons parses a JSON array string into a list of AdSpaceInfo. It runs
                    // only for non-empty strings.
                    homePageBgInfoList = JsonUtils.fromJsons(homePageBgInfoStr,AdSpaceBean.AdSpaceInfo.class);
                }

                if (!TextUtils.isEmpty(homeTopBannerInfoStr)) {
                    homeTopBannerInfoList = JsonUtils.fromJsons(homeTopBannerInfoStr,AdSpaceBean.AdSpaceInfo.class);
                }

                if (!TextUtils.isEmpty(homeMiddleBannerInfoStr)) {
                    homeMiddleBannerInfoList = JsonUtils.fromJsons(homeMiddleBannerInfoStr,AdSpaceBean.AdSpaceInfo.class);
                }

                if (!TextUtils.isEmpty(homeRightCornerInfoStr)) {
                    homeRightCornerInfoList = JsonUtils.fromJsons(homeRightCornerInfoStr,AdSpaceBean.AdSpaceInfo.class);
                }

                if (!TextUtils.isEmpty(homeGroupBuyingInfoStr)) {
                    homeGroupBuyingInfoList = JsonUtils.fromJsons(homeGroupBuyingInfoStr,AdSpaceBean.AdSpaceInfo.class);
                }

                if (!TextUtils.isEmpty(homeChannelNavInfoStr)) {
                    homeChannelNavInfoList = JsonUtils.fromJsons(homeChannelNavInfoStr,AdSpaceBean.AdSpaceInfo.class);
                }


                if (mView!=null){
                    // The argument order is background, top banner, middle banner, right corner,
                    // lower-right second, group buying. Any of these can be null.
                    mView.onGetAdSpaceDataSuccess(homePageBgInfoList,homeTopBannerInfoList,homeMiddleBannerInfoList,homeRightCornerInfoList,homeChannelNavInfoList,homeGroupBuyingInfoList);
                }
            }

            @Override
            public void onError(ApiException error) {
                if (mView!=null){
                    // Failure goes through the same success method with six nulls. The view cannot
                    // tell an error apart from a response in which every label is missing.
                    mView.onGetAdSpaceDataSuccess(null,null,null,null,null,null);
                }
            }
        });
    }




    /**
     * 获取频道Nav的请求
     * @param context
     */
    @Override
    public void getChannelNavList(Context context) {
        // Loads the channel navigation list with caching on, using the same 1000 value as the
        // index nav request.
        HomeChannelNavListApi navApi=new HomeChannelNavListApi();
        navApi.setCache(true);
        navApi.setCookieNetWorkTime(1000);
        HttpUtils.doHttp((BaseActivity) context, navApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The data field is parsed straight into a list of ChannelNavListInfo. The loop
                // below copies it.
                List<HomeChannelNavListBean.ChannelNavListInfo> channelNavListInfos=JsonUtils.fromJsons(bean.getData(),HomeChannelNavListBean.ChannelNavListInfo.class);

                List<HomeChannelNavListBean.ChannelNavListInfo> infoList=new ArrayList<>();
                for (HomeChannelNavListBean.ChannelNavListInfo info : channelNavListInfos) {
                    // Only the entry titled "董事长推荐" is dropped, and only when the manufacturer
                    // matches the exact, case-sensitive check. Every other entry is kept in order.
                    if(info.getTitle().equals("董事长推荐")){
                        if(Build.MANUFACTURER.equals("HUAWEI")) {
                            continue;
                        }
                    }
                    infoList.add(info);
                }

                if (mView!=null){
                    mView.onGetChannelNavListSuccess(infoList);
                }
            }

            @Override
            public void onError(ApiException error) {
                if(mView!=null){
                    // A failure reaches the view as a null list through the success method.
                    mView.onGetChannelNavListSuccess(null);
                }
            }
        });
    }

    /**
     * 获取限时免费领的请求
     * @param context
     */
    @Override
    public void getFreeGetData(Context context) {
        Map<String,String> objectMap=new HashMap<>();
        // Asks for at most three entries. The value is sent as the string "3".
        objectMap.put("limit","3");
        HomeFreeGetApi freeGetApi=new HomeFreeGetApi(objectMap);
        HttpUtils.doHttp((BaseActivity) context, freeGetApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                HomeFreeGetBean homeFreeGetBean = JsonUtils.fromJson(bean.getData(), HomeFreeGetBean.class);
                if (mView!=null){
                    // The parsed bean is passed on even if it is null. Errors below are ignored,
                    // so the view gets no call on failure.
                    mView.onGetFreeGetDataSuccess(homeFreeGetBean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 获取下边列表的请求
     * @param
     */
    @Override
    public void getBottomList(Context context,int channelId,int pageSize,int currentPage) {
        // Builds the paged request for the bottom goods list. For example, channelId 5, pageSize
        // 20 and currentPage 2 send config_id "5", pageSize "20" and page "2".
        Map<String,String> objectMap=new HashMap<>();
        objectMap.put("config_id",String.valueOf(channelId));
        objectMap.put("pageSize",String.valueOf(pageSize));
        objectMap.put("page",String.valueOf(currentPage));

        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();

        if (userInfoBean!=null){
            // The logged-in member id is sent as a string. Without stored user info, "0" is sent
            // instead.
            objectMap.put("member_id",String.valueOf(userInfoBean.getInfos().getMember_id()));
        }else {
            objectMap.put("member_id","0");// 传 0 表示未登录用户
        }
        IndexGuessLikeApi guessLikeApi=new IndexGuessLikeApi(objectMap);
        HttpUtils.doHttp((BaseActivity) context, guessLikeApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                GoodsSearchBean goodsSearchBean=JsonUtils.fromJson(bean.getData(),GoodsSearchBean.class);
                if (mView!=null){
                    // A parsed bean gives its list. A null bean gives null, and the error path
                    // below also gives null, so the view receives null both when nothing was
                    // parsed and when the request failed.
                    mView.onGetBottomListSuccess(goodsSearchBean!=null?goodsSearchBean.getList():null);
                }
            }

            @Override
            public void onError(ApiException error) {
                if (mView!=null){
                    mView.onGetBottomListSuccess(null);
                }
            }
        });
    }

    /**
     * 获取每日好货列表的数据请求
     * @param context
     */
    @Override
    public void getDayGoodsInfo(Context context) {
        // Loads the daily goods labels. The view is called only when both the bean and mView are
        // non-null; errors are ignored.
        DayGoodApi goodApi=new DayGoodApi();
        HttpUtils.doHttp((BaseActivity) context, goodApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                DayGoodsLabelBean dayGoodsLabelBean= JsonUtils.fromJson(bean.getData(),DayGoodsLabelBean.class);
                if (dayGoodsLabelBean!=null&&mView!=null){
                    mView.onGetDayGoodsInfoSuccess(dayGoodsLabelBean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }




    /**
     * 精选按钮请求
     * @param context
     */
    @Override
    public void getHandpickInfo(Context context) {
        // Uses caching with a time value of 100, shorter than the other cached requests here. The
        // result is parsed into the same DayGoodsLabelBean type as the daily goods request.
        HandpickApi handpickApi=new HandpickApi();
        handpickApi.setCache(true);
        handpickApi.setCookieNetWorkTime(100);
        HttpUtils.doHttp((BaseActivity) context, handpickApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                DayGoodsLabelBean handpickBean=JsonUtils.fromJson(bean.getData(),DayGoodsLabelBean.class);
                if (handpickBean!=null&&mView!=null){
                    mView.onGetHandpickInfoSuccess(handpickBean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 获取首页秒杀数据
     */
    @Override
    public void getHomeSecKillData(Context context) {
        // Loads seckill data into HomePageAddBean. Only a non-null bean reaches the view, and
        // errors are ignored.
        HomeSecKillApi secKillApi=new HomeSecKillApi();
        HttpUtils.doHttp((BaseActivity) context, secKillApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                HomePageAddBean homePageAddBean=JsonUtils.fromJson(bean.getData(),HomePageAddBean.class);
                if (homePageAddBean!=null&&mView!=null){
                    mView.onGetHomeSecKillDataSuccess(homePageAddBean);
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * 获取首页红包数据
     */
    @Override
    public void getRedPackageData(Context context) {

        // Sends accountType "1", the same parameter as the micro coin request below.
        Map<String,String> objectMap=new HashMap<>();
        objectMap.put("accountType","1");
        IsShowRedPackageApi indexRedPackageApi=new IsShowRedPackageApi(objectMap);
        HttpUtils.doHttp((BaseActivity) context, indexRedPackageApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // getDataAsBean is used here, not JsonUtils.fromJson. A null result is not passed
                // to the view.
                ShowRedPackageBean redPackageBean=bean.getDataAsBean(ShowRedPackageBean.class);
                if (redPackageBean!=null&&mView!=null){
                    mView.onGetRedPackageDataSuccess(redPackageBean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 获取小微币的
     *
     * @param
     */
    @Override
    public void getMicroCoin(Context context) {
        // Sends accountType "1". Both callbacks are empty, so nothing is passed to the view.
        Map<String,String> objectMap=new HashMap<>();
        objectMap.put("accountType","1");
        GetMicroCoinApi getMicroCoinApi=new GetMicroCoinApi(objectMap);
        HttpUtils.doHttp((BaseActivity) context, getMicroCoinApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * 获取新版本信息
     *
     * @param
     */
    @Override
    public void getVersionInfo(final Context context) {
        // Sends the installed version name, client_type "android" and app_type "1". The server
        // answers with the latest version, a minimum version, a download URL and an update log.
        HashMap<String, String> map = new HashMap<>();
        map.put("version", AppUtils.getAppVersionName());
        map.put("client_type", "android");
        map.put("app_type", "1");
        VersionUpdateApi versionUpdateApi = new VersionUpdateApi(map);

        HttpUtils.doHttp((BaseActivity) context, versionUpdateApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess (CommonBean bean) {
                // A null bean or empty data skips every check. The try block catches any exception
                // thrown while parsing or showing the dialog and only prints its stack trace.
                if (null != bean && !TextUtils.isEmpty(bean.getData())) {
                    try {
                        VersionUpdateBean data = bean.getDataAsBean(VersionUpdateBean.class);
                        if (data != null) {
                            // The server version is stored in Common.newNersion before the
                            // comparison, so it is set even when no update is offered.
                            Common.newNersion=data.getVersion();
                            String version = data.getVersion();
                            String mMinVersion = data.getMinimum_version();
                            // Versions are compared part by part as numbers. The dialog appears
                            // only when the server version is newer than the installed version name.
                            if (UserCallCenterUtil.compareVersion(version, AppUtils.getAppVersionName()) > 0) {
                                // Example: server "2.10.0" against installed "2.9.1" compares 10
                                // with 9 in the second part and offers the update. Server "2.9.1"
                                // against installed "2.9.1" offers nothing.
                                final String apk_url = data.getApk_url();
                                final String update_log = data.getUpdate_log();
                                // A URL containing this fixed substring goes to
                                // CheckVersionDialogUtil. Every other URL goes to
                                // NewCheckVersionDialogUtil, whose confirm button calls goToStore.
                                if (apk_url.contains("qiniudns")) {
                                    // A minimum version newer than the installed one passes
                                    // true as the dialog's flag. Otherwise false is passed.
                                    if (UserCallCenterUtil.compareVersion(mMinVersion, AppUtils.getAppVersionName()) > 0) {
                                        CheckVersionDialogUtil.showCheckVersionDialog(context,true,update_log, apk_url,version);
                                    } else {
                                        // In this non-forced branch the dialog is skipped when the
                                        // server version equals the string saved under
                                        // JUMP_UPDATE_VERSION. If "2.4.0" is saved and the server
                                        // offers "2.4.0", nothing is shown; a later "2.5.0" is
                                        // shown again.
                                        if (!version.equals((String) PreferencesUtil.getInstance().getParam(SharedPreParam.JUMP_UPDATE_VERSION, ""))) {
                                            CheckVersionDialogUtil.showCheckVersionDialog(context,false,update_log, apk_url,version);
                                        }
                                    }
                                } else {
                                    // This branch has no JUMP_UPDATE_VERSION check. The dialog
                                    // appears on every check while the server version is newer,
                                    // with true when the minimum version is also newer than the
                                    // installed one.
                                    if (UserCallCenterUtil.compareVersion(mMinVersion, AppUtils.getAppVersionName()) > 0) {
                                        NewCheckVersionDialogUtil.showCheckVersionDialog(context,true,update_log, apk_url, version,new NewCheckVersionDialogUtil.UpdateCallback() {
                                            @Override
                                            public void onUpdateSure() {
                                                super.onUpdateSure();
                                                // The same true flag, log, URL and version are
                                                // passed on, so goToStore can show the same dialog
                                                // again after opening the browser.
                                                goToStore(context,apk_url,true,update_log,version);
                                            }
                                        });
                                    } else {
                                        NewCheckVersionDialogUtil.showCheckVersionDialog(context,false,update_log, apk_url, version,new NewCheckVersionDialogUtil.UpdateCallback() {
                                            @Override
                                            public void onUpdateSure() {
                                                super.onUpdateSure();
                                                // Same as the forced case, but with false carried
                                                // through to goToStore.
                                                goToStore(context,apk_url,false,update_log,version);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError (ApiException error) {

            }

        });
    }

    /**
     * Closes the current factory dialog, opens apk_url in the in-app browser route with the title
     * "更新版本", then shows the update dialog again with a confirm callback that calls this method
     * again. Each confirm opens the browser once more, and recursion happens only on a user tap,
     * not within one call. The method is static and uses no presenter state. The context must be
     * an Activity because of the cast.
     */
    public static void  goToStore(Context mContext,String apk_url,boolean mUpdateYet,String update_log,String version) {
        DialogFactory.getInstance().dismissDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", apk_url);
        bundle.putBoolean("change_title", true);
        bundle.putString("title_text", "更新版本");
        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index", bundle);

        NewCheckVersionDialogUtil.showCheckVersionDialog(mContext,mUpdateYet,update_log, apk_url, version,new NewCheckVersionDialogUtil.UpdateCallback() {
            @Override
            public void onUpdateSure() {
                super.onUpdateSure();
                goToStore(mContext,apk_url,mUpdateYet,update_log,version);
            }
        });
    }

    /**
     * 上传用户当前位置
     * @param context
     */
    @Override
    public void httpLocationMap(Context context) {
        // Reads the cached location fields from SPUtils. The upload is skipped when no city name
        // is stored.
        String cityName = SPUtils.getInstance().getString("location_city_name");
        String cityLongitude = SPUtils.getInstance().getString("city_longitude");
        String cityLatitude = SPUtils.getInstance().getString("city_latitude");
        String provinceName = SPUtils.getInstance().getString("location_province_name");
        String cityDistrict = SPUtils.getInstance().getString("location_city_district");
        String cityCode = SPUtils.getInstance().getString("location_city_code");
        String ad_code = SPUtils.getInstance().getString("ad_code");
        if (TextUtils.isEmpty(cityName)) {
            return;
        }

        Map<String,String> objectMap=new HashMap<>();
        objectMap.put("province", provinceName);
        objectMap.put("city", cityName);
        objectMap.put("area", cityDistrict);
        // The address name is province, city and district joined with no separator. For example
        // "P", "C" and "D" give "PCD". A missing part that comes back empty adds nothing.
        objectMap.put("address_name", provinceName+cityName+cityDistrict);
        objectMap.put("longitude", cityLongitude);
        objectMap.put("latitude", cityLatitude);

        UpdateMemberPositionApi updateMemberPositionApi =new UpdateMemberPositionApi(objectMap);
        HttpUtils.doHttp((BaseActivity) context, updateMemberPositionApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Location updates stop only when the response code is 0. Any other code, or an
                // error, leaves them running.
                if (bean.getCode() == 0) {
                    TakeTaxiServiceUtils.stopLocation();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }





    /**
     * 开启动画
     * @param startAnimatorType 方向
     */
    public void startLotteryAnimal(final View existPreview, final View rollPreview, Boolean startAnimatorType) {
        // Moves both views together. true slides them in from 120 px to the right while alpha goes
        // from 0.6 to 1; false slides them 120 px right while alpha goes from 1 to 0.6. Both take
        // 500 ms.
        TranslateAnimation animation;
        AlphaAnimation alphaAnimation;

        AnimationSet aniSetTranslate = new AnimationSet(true);
        if (startAnimatorType) {
            alphaAnimation = new AlphaAnimation(0.6f,1f);
            // The int arguments are absolute pixel offsets, not dp, so the distance looks
            // different on screens of different density.
            animation = new TranslateAnimation(120,0,0,0);
        } else {
            alphaAnimation = new AlphaAnimation(1f,0.6f);
            animation = new TranslateAnimation(0,120,0,0);
        }
        animation.setDuration(500);

        alphaAnimation.setDuration(500);

        // fillAfter keeps the views at their end offset and alpha after the 500 ms.
        aniSetTranslate.setFillAfter(true);
        aniSetTranslate.setDuration(500);
        aniSetTranslate.setInterpolator(new AccelerateDecelerateInterpolator());

        aniSetTranslate.addAnimation(animation);
        aniSetTranslate.addAnimation(alphaAnimation);

        // The same AnimationSet instance is started on both views, so they share one timing and
        // one end state.
        existPreview.startAnimation(aniSetTranslate);
        rollPreview.startAnimation(aniSetTranslate);
    }


    /**
     * 启动智能定位
     */
    private void turnOnPositioning(final FragmentActivity activity) {
        // Explains why location is needed. Confirm opens the system location-source settings and
        // closes the dialog; cancel only closes it. Nothing is retried when the user comes back.
        final CommonTipsDialog tipsDialog = new CommonTipsDialog(activity,"取消","立即开启","需要开启GPS或网络定位，才能在线下店铺、酒店预订等方面给您更好的服务！");
        tipsDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                if (tipsDialog!=null){
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // FLAG_ACTIVITY_NEW_TASK starts the settings screen as a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    tipsDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (tipsDialog!=null){
                    tipsDialog.dismiss();
                }
            }
        });
        tipsDialog.show();
    }

    /**
     * 设置通知的对话框
     */
    private CommonTipsDialog mCallOnTipDialog;

    /**
     * 弹出是否签到的弹框
     * @param signInDaysBean
     */
    public void showSignInDialog(Activity activity,SignInDaysBean signInDaysBean) {
        // Despite the variable name, this is sign_days, the count of days, which decides which
        // dialog family is used.
        int signState = signInDaysBean.getSign_days();
        SignInDaysBean.ThirdAd third_ad = signInDaysBean.getThird_ad();
        String type = null;
        String show_type = null;
        String status = null;
        // Without a third_ad block, status, type and show_type all stay null. Only the "-1" status
        // checks can then show a dialog, and since they fail, the empty-type check skips the ad
        // paths.
        if (third_ad!=null){
             type = third_ad.getType();
             show_type = third_ad.getShow_type();
             status = third_ad.getStatus();
        }
        // A final copy of type is needed because type is reassigned above, and the inner listeners
        // below capture this copy.
        final String finalType = type;

        // The field is set before any branch so that signIn, called later from the ad success,
        // picks the same dialog family. For example, 6 days leads to the integral dialog and 5
        // days to the success dialog.
        if (signState>=6){
            whetherGreaterThanOrEqualToSixDays=true;
            // A status of "-1" shows the dialog alone. No ad is shown and signIn is not called
            // from this path.
            if ("-1".equals(status)){
                SignInGetIntegralDialog dialog= new SignInGetIntegralDialog();
                dialog.showCentreDialog(activity,false,signInDaysBean);
                dialog.setContinueListener(new SignInGetIntegralDialog.ContinueListener() {
                    @Override
                    public void onContinueClick() {

                    }
                });
            }else {
                // An empty type shows nothing. show_type "1" goes straight to the full-screen ad,
                // and "2" shows the dialog first, with the interaction ad on continue. Any other
                // show_type shows nothing.
                if (!TextUtils.isEmpty(type)){
                    if ("1".equals(show_type)){//全屏视频
                        // true is passed as the flag here. Sign-in only happens after the ad
                        // reports success.
                        showFullScreenAd(activity,type,true,signInDaysBean);
                    }else if ("2".equals(show_type)){//互动广告
                        SignInGetIntegralDialog dialog= new SignInGetIntegralDialog();
                        dialog.showCentreDialog(activity,false,signInDaysBean);

                        dialog.setContinueListener(new SignInGetIntegralDialog.ContinueListener() {
                            @Override
                            public void onContinueClick() {
                                // The interaction ad path never calls signIn from this presenter.
                                showInteractionAd(activity,finalType);
                            }
                        });

                    }
                }
            }

        }else {
            // Resets the field for counts below 6, so an earlier true from a previous call does
            // not carry over.
            whetherGreaterThanOrEqualToSixDays=false;
            if ("-1".equals(status)){
                SignInSuccessDialog dialog= new SignInSuccessDialog();
                dialog.showCentreDialog(activity,false,signInDaysBean);
                dialog.setContinueListener(new SignInSuccessDialog.ContinueListener() {
                    @Override
                    public void onContinueClick() {

                    }
                });
            }else {
                if (!TextUtils.isEmpty(type)){
                    if ("1".equals(show_type)){//全屏视频
                        // Same as above but with the flag false, for fewer than six days.
                        showFullScreenAd(activity,type,false,signInDaysBean);
                    }else if ("2".equals(show_type)){//互动广告
                        SignInSuccessDialog dialog= new SignInSuccessDialog();
                        dialog.showCentreDialog(activity,false,signInDaysBean);

                        dialog.setContinueListener(new SignInSuccessDialog.ContinueListener() {
                            @Override
                            public void onContinueClick() {
                                showInteractionAd(activity,finalType);
                            }
                        });

                    }
                }
            }

        }

    }

    /**
     * 显示全屏视频广告
     */
    public void showFullScreenAd(Activity activity,String type,boolean whetherGreaterThanOrEqualToSixDays,SignInDaysBean signInDaysBean) {
        // The advertisement service is looked up through the component Router. Only type "8" is
        // handled; any other type shows nothing and signs nothing in.
        IAdvertiseService advertiseService =(IAdvertiseService) Router.getInstance().getService(RouterService.ADVERTISEMENT);
        if ("8".equals(type)){
            // The boolean parameter shadows the field of the same name and is passed only to the
            // ad service. The later signIn call reads the field, not this parameter.
            advertiseService.initSignInQuBian((BaseActivity)activity, whetherGreaterThanOrEqualToSixDays,signInDaysBean ,new IQuBianAdCallBack() {
                @Override
                public void success() {
                    ((BaseActivity)activity).showToast("签到成功");
                    // The toast comes before the request. signIn with true then tells the view and
                    // shows the result dialog when the request succeeds.
                    signIn(activity,true,signInDaysBean);
                }

                @Override
                public void onLoadingClose() {

                }

                @Override
                public void startToNextActivity() {

                }
            });
        }
    }

    /**
     * 展示互动广告
     * @param activity
     * @param type
     */
    public void showInteractionAd(Activity activity,String type) {
        // Also handles only type "8". Two empty strings are passed to the service, and every
        // callback is empty, so no result from this ad reaches the presenter or the view.
        IAdvertiseService advertiseService =(IAdvertiseService) Router.getInstance().getService(RouterService.ADVERTISEMENT);
        if ("8".equals(type)){
            advertiseService.initInteractionQubian((BaseActivity)activity, "", "", new InteractionAdCallback() {
                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onAdDismiss() {

                }

                @Override
                public void onAdFail(String errorMsg) {

                }
            });
        }
    }


    /**
     * 通知权限判断
     *
     * @param activity 上下文
     * @param packagename 包名
     * @param uid uid
     */
    public void openNotification(final FragmentActivity activity,final String packagename, final int uid) {
        // Does nothing when notifications are already enabled. Otherwise it shows the prompt once:
        // the dialog is created on the first call and reused afterwards, and isShowing stops a
        // second show.
        if (!NotificationManagerCompat.isNotifyEnabled(activity)) {
            if (mCallOnTipDialog==null){
                // The dialog keeps the activity it was first created with, even when later calls
                // pass a different one.
                mCallOnTipDialog=  new CommonTipsDialog(activity,"取消","去设置","开启消息推送可及时获取积分等推送消息，是否立即开启?");
            }
            if (!mCallOnTipDialog.isShowing()) {
                mCallOnTipDialog.show();
                // The listener is set again each time the dialog is shown. Confirm closes it and
                // opens the app's notification settings; cancel only closes it.
                mCallOnTipDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        mCallOnTipDialog.dismiss();
                        JiGuangServiceUtils.goToAppNotificationSettings((BaseActivity) activity);
                    }

                    @Override
                    public void onCancel() {
                        mCallOnTipDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * 获取跑马灯
     * @param context
     */
    public void getMarqueeList(Context context) {
        Map<String,String> map=new HashMap<>();
        // Sends client "1" and number "pingtai" with caching on, using the 600 value.
        map.put("client","1");
        map.put("number","pingtai");
        GetMarqueeList marqueeApi =new GetMarqueeList(map);
        marqueeApi.setCache(true);
        marqueeApi.setCookieNetWorkTime(600);
        HttpUtils.doHttp((BaseActivity) context, marqueeApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The whole response JSON is parsed, not only its data field, so MarqueeListBean
                // covers the outer structure. Errors are ignored.
                MarqueeListBean marqueeListBean=JsonUtils.fromJson(bean.getJson(),MarqueeListBean.class);
                if (mView!=null){
                    mView.onGetMarqueeListBean(marqueeListBean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });

    }

    /**
     * 获取首页公告弹窗数据
     * @param context
     */
    public void getNoticePopup(Context context) {
        Map<String,String> map=new HashMap<>();
        map.put("client","1");
        // Sends client "1" and number "pingtai1" with caching on, using a value of 60.
        map.put("number","pingtai1");
        GetNoticePopup popup=new GetNoticePopup(map);
        popup.setCache(true);
        popup.setCookieNetWorkTime(60);
        HttpUtils.doHttp((BaseActivity)context, popup, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The whole JSON is parsed here as well. A response without data skips everything.
                NoticePopupBean noticePopupBean=JsonUtils.fromJson(bean.getJson(),NoticePopupBean.class);
                if (noticePopupBean.getData()!=null){
                    // The field is assigned before the empty check. An empty updated_at is still
                    // stored here, but it stops the popup.
                    updateTime=noticePopupBean.getData().getUpdated_at();


                    String coverInformation=(String)PreferencesUtil.getInstance().getParam(SharedPreParam.INDEX_NOTICE,"");
                    if (TextUtils.isEmpty(updateTime)){
                        return;
                    }
                    // The popup shows when nothing has been saved yet or when the saved time
                    // differs. For example, saved "A" and server "B" show the notice again; saved
                    // "B" and server "B" do not.
                    if (TextUtils.isEmpty(coverInformation)){
                        initCheckAgreement(context,noticePopupBean);
                    }else {
                        if (!coverInformation.equals(updateTime)){//内容已更新
                            initCheckAgreement(context,noticePopupBean);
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
     * 公告弹窗
     *
     * @param context
     */
    private void initCheckAgreement(Context context,NoticePopupBean mNoticePopupBean) {
        // Builds the notice dialog from the layout through DialogFactory. Because DialogFactory
        // owns the dialog, both buttons close it through dismissDialog.
        Window mWindow = DialogFactory.getInstance().createDialog(R.layout.main_view_notice_popup, context, false);
        // Zero padding on the decor view lets the layout's own background and rounded corners fill
        // the window.
        mWindow.getDecorView().setPadding(0, 0, 0, 0);

        TextView tv_title = (TextView) mWindow.findViewById(R.id.tv_title);
        ImageView iv_notice_popup_bg = (ImageView) mWindow.findViewById(R.id.iv_notice_popup_bg);
        WebView mWebView = (WebView) mWindow.findViewById(R.id.mWebView);
        TextView tv_no_agreement = (TextView) mWindow.findViewById(R.id.tv_no_agreement);
        TextView tv_go_agreement = (TextView) mWindow.findViewById(R.id.tv_go_agreement);
        RelativeLayout mRelativeLayout = (RelativeLayout) mWindow.findViewById(R.id.ll_common_dialog_bg_radius);

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings mWebSettings = mWebView.getSettings();
        // The JavaScript, wide-viewport and overview-mode settings apply to the server-provided
        // notice HTML loaded below. Zoom is turned off.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setSaveFormData(false);

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_title", true);
                bundle.putString("title_text", "公告详情");
                bundle.putBoolean("change_title", true);
                bundle.putString("url", url);
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", bundle);
                return true;
            }
        });

        // Wraps the server content in a page with a 52px base font, images limited to 100% width
        // and 24px side margins on paragraphs. The content is inserted as-is.
        String url="<html><head><style>body {font-size: 52px;}img {max-width: 100%}p {margin-left: 24px;margin-right: 24px;}</style></head><body>"+ mNoticePopupBean.getData().getContent()+"</body></html>";
        // A null base URL and UTF-8 encoding are used. Relative links in the content then have no
        // base to resolve against.
        mWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8",null);

        tv_title.setText(mNoticePopupBean.getData().getTitle());



        if (mNoticePopupBean.getData().getTemplate() != null) {
            // Color.parseColor runs only after both template colors pass colorCheck. An invalid
            // color just leaves the button's default style.
            if (ColorUtils.colorCheck(mNoticePopupBean.getData().getTemplate().getButton_view_start()) && ColorUtils.colorCheck(mNoticePopupBean.getData().getTemplate().getButton_view_end())) {
                ShapeHelper.getInstance().
                        setRectGradientRoundBg(tv_go_agreement,
                                Color.parseColor(mNoticePopupBean.getData().getTemplate().getButton_view_start()),
                                Color.parseColor(mNoticePopupBean.getData().getTemplate().getButton_view_end()),
                                ConvertUtils.dp2px(21),
                                GradientDrawable.Orientation.RIGHT_LEFT);
            }

            if (!TextUtils.isEmpty(mNoticePopupBean.getData().getTemplate().getPopup_image())) {
                // With a popup image, it is loaded into the background ImageView with a
                // placeholder. Without one, or without any template, the layout gets the default
                // rounded drawable.
                NetImageUtils.display(iv_notice_popup_bg, mNoticePopupBean.getData().getTemplate().getPopup_image(), R.mipmap.common_placeholder_avatar);
            }else {
                mRelativeLayout.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
            }
        }else {
            mRelativeLayout.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
        }


        mWindow.findViewById(R.id.tv_go_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the double-click check. A fast second tap therefore
                // still closes it but opens nothing and saves nothing.
                DialogFactory.getInstance().dismissDialog();
                if (MyCommonUtils.isFastDoubleClick(v)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail URL is the CMS notice base with the notice id appended, shown in the
                // browser route with the title "公告".
                bundle.putString("url", Html5Url.CMS_NOTICE_DETAIL+mNoticePopupBean.getData().getId());
                bundle.putBoolean("change_title", true);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "公告");
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", bundle);

                // Saving updateTime stops this notice from popping up again until its updated_at
                // changes.
                PreferencesUtil.getInstance().saveParam(SharedPreParam.INDEX_NOTICE, updateTime);
                DialogFactory.getInstance().dismissDialog();
            }
        });


        mWindow.findViewById(R.id.tv_no_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logged-in users trigger the detail request. Guests just close the dialog.
                if (UserServiceUtils.isLogin()){
                    getNoticeDetailPopup(context,mNoticePopupBean.getData().getId()+"");
                }

                // Same as the other button: the saved time hides this notice on later fetches.
                PreferencesUtil.getInstance().saveParam(SharedPreParam.INDEX_NOTICE, updateTime);
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 获取首页公告弹窗数据详情，用来判断是否已读
     * @param context
     */
    public void getNoticeDetailPopup(Context context,String id) {
        // Sends client "1" and the notice id. Both callbacks are empty, so the response is not
        // used here.
        Map<String,String> map=new HashMap<>();
        map.put("client","1");
        map.put("id",id);
        GetNoticeDetailPopup popup=new GetNoticeDetailPopup(map);
        HttpUtils.doHttp((BaseActivity)context, popup, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    /**
     * 查询团购显示接口
     * @param
     */
    public void getTuanDisplayConfig(Activity activity) {
        // Asks for the "collage_entrance_display" switch with caching on, using a value of 60. The
        // whole JSON is parsed into TuanDisplayConfig.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("key", "collage_entrance_display");
        TuanConfigDisplayApi api = new TuanConfigDisplayApi(objectMap);
        api.setCache(true);
        api.setCookieNetWorkTime(60);
        HttpUtils.doHttp((BaseActivity)activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (mView != null) {
                    TuanDisplayConfig tuanDisplayConfig = JsonUtils.fromJson(bean.getJson(), TuanDisplayConfig.class);
                    // Any display value other than 1 falls back to the farmer display request.
                    // Only a value of 1 passes the config to the view.
                    if (tuanDisplayConfig.getData().getDisplay()!=1){
                        getfarmerDisplayConfig(activity);
                    }else{
                        mView.setTuanDisplayConfig(tuanDisplayConfig);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 查询打灵赚显示接口
     * @param
     */
    public void getDLZDisplayConfig(Activity activity) {
        // Sends the same key through the same TuanConfigDisplayApi as getTuanDisplayConfig. Only
        // the parsed type differs: the response becomes a DLZDisplayConfig.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("key", "collage_entrance_display");
        TuanConfigDisplayApi api = new TuanConfigDisplayApi(objectMap);
        api.setCache(true);
        api.setCookieNetWorkTime(60);
        HttpUtils.doHttp((BaseActivity)activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (mView != null) {
                    DLZDisplayConfig dlzDisplayConfig = JsonUtils.fromJson(bean.getJson(), DLZDisplayConfig.class);
                    // Same fallback rule: display 1 goes to the view, and any other value falls
                    // back to the farmer config request.
                    if (dlzDisplayConfig.getData().getDisplay()!=1){
                        getfarmerDisplayConfig(activity);
                    }else{
                        mView.setDLZDisplayConfig(dlzDisplayConfig);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 查询助农显示接口
     * @param
     */
    public void getfarmerDisplayConfig(Activity activity) {
        // The request map stays empty. Caching is switched on but no time value is set here.
        HashMap<String, Object> objectMap = new HashMap<>();
        FarmerConfigDisplayApi api = new FarmerConfigDisplayApi(objectMap);
        api.setCache(true);

        HttpUtils.doHttp((BaseActivity)activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (mView != null) {
                    // Unlike the two display requests above, only the data field is parsed. The
                    // result goes to the view even if it is null.
                    FarmerHelpBean farmerHelpBean = JsonUtils.fromJson(bean.getData(), FarmerHelpBean.class);
                    mView.setFarmerDisplayConfig(farmerHelpBean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 获取直播列表
     * @param context
     */
    @Override
    public void getLiveStreamList(Context context) {
        // Loads the live stream list. On success the parsed bean goes to the view, even if it is
        // null.
        GetLiveStreamsApi liveStreamsApi=new GetLiveStreamsApi();
        HttpUtils.doHttp((BaseActivity) context,liveStreamsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (mView!=null){
                    LiveStreamListBean liveStreamListBean=JsonUtils.fromJson(bean.getData(),LiveStreamListBean.class);
                    mView.onGetLiveStreamListDataSuccess(liveStreamListBean);
                }
            }

            @Override
            public void onError(ApiException error) {
                // The toast is shown even when the view is already gone. The failure callback runs
                // only when mView is non-null.
                ToastUtils.showToast(error.getDisplayMessage());
                if (mView!=null){
                    mView.onGetLiveStreamListDataFailed();
                }
            }
        });
    }

}
