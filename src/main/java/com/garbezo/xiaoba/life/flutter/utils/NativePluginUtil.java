/*
 * Registers three callbacks on the NativeDataUtil singleton for the Flutter side. One supplies
 * session data, one starts a POI lookup that reports over the given channel, and one returns to
 * the main page.
 */
package com.garbezo.xiaoba.life.flutter.utils;

import com.example.native_data.NativeDataBean;
import com.example.native_data.NativeDataUtil;
import com.idlefish.flutterboost.FlutterBoost;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;

import org.github.jimu.msg.EventManager;

/**
 * Flutter 相关交互放这里
 */
public class NativePluginUtil {

    public static void flutterAndNativeLogicUtil() {

        //flutter android交互所需数据设置
        NativeDataUtil.getInstance().setOnNativeDataResult(() -> {
            // When no user info is available the provider returns null instead of a
            // NativeDataBean. Otherwise isAuth is true only when is_auth equals 1, and the user id
            // is sent as a string.
            UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
            if (userInfoBean == null) {
                return null;
            }
            String userId = String.valueOf(userInfoBean.getId());
            boolean isAuth = userInfoBean.getIs_auth() == 1;
            String accessToken = TokenUtils.obtainAuthorization();
            return new NativeDataBean(ServerUrl.getBaseUrl(), accessToken, userId, isAuth, BaseApplication.getServerEnvironment());
        });

        //注册监听 调用AMap 获取地址
        NativeDataUtil.getInstance().setOnPoiData(channel ->
                AMapToFlutterUtils.setLocationListener(FlutterBoost.instance().currentActivity(), channel)
        );

        //跳转
        NativeDataUtil.getInstance().setOnRouteToLcHome(() -> {
            // The main activity from ActivityStack is cast to BaseActivity. The
            // CHECK_TAB_LIFECIRCLE event is posted first, and then the main page opens with index
            // 2.
            BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getMainActivity();
            EventManager.getInstance().postEvent(new CommonEvent(EventType.CHECK_TAB_LIFECIRCLE));
            MyRouterUtils.openAppMainPage(activity, 2);
        });

    }
}
