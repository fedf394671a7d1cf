/*
 * Turns a tap on a home-page grid item into navigation, picking the target by the item's display
 * name first and then, for unnamed items, by patterns in its route URL or by its route type. Most
 * targets pass the same gates in order: a login check, then a bound-phone check, then an
 * asynchronous feature switch from BrowserServiceUtils whose callback opens the page only when
 * isClose is false. Named items that don't return early fall through to a final shop-switch check
 * that uses the shopCode and selfShopType chosen at the top. The helper methods handle the
 * location permission before a taxi order check, the location-settings prompt and the shared-power
 * switch.
 */
package com.garbezo.xiaoba.life.home.util;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.IndexNavBean;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IFlutterCallBack;
import com.garbezo.xiaoba.life.component.service.IMedicalUserInfoService;
import com.garbezo.xiaoba.life.component.service.IPersonalUserInfoService;
import com.garbezo.xiaoba.life.component.service.IThreeCheckClickService;
import com.garbezo.xiaoba.life.component.util.BrowserServiceUtils;
import com.garbezo.xiaoba.life.component.util.CommonServiceUtils;
import com.garbezo.xiaoba.life.component.util.FlutterServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.home.api.HealthWhiteCheckApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.util.JudgeIsInstallAliPayOrWeChat;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

/**
 * 首页导航点击跳转工具类
 */
public class HomeNavClickJumpUtil {

    /**
     * 首页九宫格点击跳转操作
     *
     * @param activity  context
     * @param dataList  九宫格所有数据
     * @param position  点击索引
     * @param listener  点击跳转回调
     */
    public static void navGridViewClick(BaseActivity activity, List<IndexNavBean.IndexNavInfo> dataList, int position, OnNavigationClickListener listener,
                                      OnHotelClickListener hotelListener) {
        // The caller must pass a position that is valid for dataList, since List.get throws
        // IndexOutOfBoundsException otherwise; the name, route and params of that item drive every
        // branch below.
        IndexNavBean.IndexNavInfo infoBean = dataList.get(position);
        String itemName = infoBean.getName();
        IndexNavBean.IndexNavInfo.RouteBean routeBean = infoBean.getRoute();
        IndexNavBean.IndexNavInfo.ParamBean paramBean = infoBean.getParams();

        // The stored city coordinates are read up front and are only used by the 汽车2.0 and 线下
        // branches, which append them as query parameters.
        String lng = SPUtils.getInstance().getString("city_longitude");
        String lat = SPUtils.getInstance().getString("city_latitude");

        // With no route there is nothing to open, so the tap does nothing.
        if (routeBean != null) {
            // shopCode picks the switch checked by BrowserServiceUtils.doCheckSwitch at the end,
            // and selfShopType (1 supermarket, 2 appliances) routes to the self-operated shop
            // check instead; 0 means the generic check is used.
            String shopCode = "";
            int selfShopType = 0;
            // The order of these tests matters because most use contains: the first name that
            // matches wins. For example, "火车票" does not contain "机票", so it is not caught here and
            // reaches its own branch further down.
            if (itemName.contains("机票")) {
                shopCode = "air";
            } else if (itemName.equals("酒店住宿")) {
                shopCode = "hotel";
            } else if (itemName.contains("销巴打车")) {
                // Login gate shared by many branches: an anonymous user is sent to the password
                // login page and the tap ends there.
                if (!UserServiceUtils.isLogin()) {
                    UIRouterUtils.openRouterUri(activity, "xblife://user/account_password/login", null);
                    return;
                }

                // A username that StringUtils.isNumber accepts counts as having a phone, so such a
                // user passes the bound-phone check even when getBindPhone is false.
                UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                boolean isUserNameNumber = false;
                if (!TextUtils.isEmpty(userInfoBean.getUsername())) {
                    isUserNameNumber = StringUtils.isNumber(userInfoBean.getUsername());
                }
                // The user must be sent to rebind a phone only when both conditions fail: no bound
                // phone and a non-numeric username. For example, a username made only of digits
                // skips this step.
                if (!UserServiceUtils.getBindPhone() && !isUserNameNumber) {
                    MyRouterUtils.againBindPhone(activity, userInfoBean);
                    return;
                }
                // The taxi home opens only from the switch callback, and only when the feature is
                // not closed; closeCode is not read.
                BrowserServiceUtils.trainTaxiSwitch(activity, new IThreeCheckClickService() {
                    @Override
                    public void doCheckSwitch(boolean isClose, int closeCode) {
                        if (!isClose) {
                            UIRouterUtils.openRouterUri(activity, "xblife://taketaxi/home");
                        }
                    }
                });
                // Returning here keeps the taxi item out of the generic shop-switch check at the
                // end.
                return;
            } else if (itemName.contains("超市")) {
                // An analytics event with the route URL is recorded before the self-operated check
                // for the supermarket item.
                Map<String, Object> map = new HashMap<>();
                map.put("url", routeBean.getUrl());
                MobclickAgent.onEventObject(activity, "Home_life", map);
                selfShopType = 1;
            } else if (itemName.contains("电器")) {
                selfShopType = 2;
            } else if (itemName.contains("地产专区") && routeBean.getType() == 4) {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ESTATE_EVENT));
            } else if (itemName.contains("更多")) {
                UIRouterUtils.openRouterUri(activity, "xblife://home/navigation/more");
            } else if (itemName.contains("来探呗")) {
                // The mini-program jump needs WeChat installed, so without it the user only sees a
                // toast.
                if (!JudgeIsInstallAliPayOrWeChat.isWeixinAvilible(activity)) {
                    ToastUtils.showToast("请先安装微信客户端");
                    return;
                }
                activity.showToast("正在跳转微信小程序...");
                // The handler is bound to the calling thread's looper, so this has to run on a
                // thread with a looper, such as the UI thread. The 800 ms delay leaves time for
                // the "jumping" toast before the mini-program opens with the route URL.
                Handler handler = new Handler(Looper.myLooper());
                handler.postDelayed(new Runnable(){
                    public void run() {
                        CommonServiceUtils.jumpCommonApplet(activity, "WECHAT_APP_ID", "WECHAT_MINI_PROGRAM_ID", routeBean.getUrl());
                    }
                }, 800);
            } else if (itemName.contains("医药")) {
                if (!UserServiceUtils.isLogin()) {
                    UIRouterUtils.openRouterUri(activity, "xblife://user/account_password/login", null);
                    return;
                }
                UserInfoBean mUserInfo = UserServiceUtils.obtainUserInfo();
                // This branch is stricter than the others: it also stops silently when the user
                // info is missing or has no username.
                if (mUserInfo == null || TextUtils.isEmpty(mUserInfo.getUsername())) {
                    return;
                }
                boolean isUserNameNumber = false;
                if (!TextUtils.isEmpty(mUserInfo.getUsername())) {
                    isUserNameNumber = StringUtils.isNumber(mUserInfo.getUsername());
                }
                if (!UserServiceUtils.getBindPhone() && !isUserNameNumber) {
                    MyRouterUtils.againBindPhone(activity, UserServiceUtils.obtainUserInfo());
                    return;
                }
                // The medical switch is checked with the argument 3. When it is open, the
                // encrypted user info is fetched, and only its success callback opens the browser
                // page.
                BrowserServiceUtils.medicalCheckSwitch(activity, 3, new IThreeCheckClickService() {
                    @Override
                    public void doCheckSwitch(boolean isClose, int closeCode) {
                        if (!isClose) {
                            BrowserServiceUtils.medicalUserInfo(activity, new IMedicalUserInfoService() {
                                @Override
                                public void onGetUserInfoSuccess(String encryptUserInfo) {
                                    Bundle bundle = new Bundle();
                                    // The encrypted info is appended as the userinfo query
                                    // parameter. For example, route URL U and value E give
                                    // U?userinfo=E, which opens with a fixed title and a close
                                    // button, and requires login.
                                    bundle.putString("url", routeBean.getUrl() + "?userinfo=" + encryptUserInfo);
                                    bundle.putBoolean("change_title", false);
                                    bundle.putBoolean("show_title", true);
                                    bundle.putBoolean("show_close", true);
                                    bundle.putString("title_text", "医药健康");
                                    UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://browser/index/taking_taxi", bundle);
                                }
                            });
                        }
                    }
                });
            } else if (itemName.contains("汽车2.0")) {
                Bundle bundle = new Bundle();
                // The coordinates are appended after "?&". For example, with lng 120.1 and lat
                // 30.2 the URL becomes url?&longitude=120.1&latitude=30.2.
                bundle.putString("url", routeBean.getUrl() + "?&longitude=" + lng + "&latitude=" + lat);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            } else if (itemName.contains("线下")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", routeBean.getUrl()+ "?longitude=" + lng + "&latitude=" + lat);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            } else if (itemName.contains("共享饭店")) {
                // When location services are off, the user is prompted to enable them instead of
                // the page opening; the page is not reopened afterwards.
                if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                    turnOnPositioning(activity);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", routeBean.getUrl());
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                }
            } else if (itemName.equals("小巴酒店")) {
                // The hotel item is handed to the caller's listener with the route URL, so
                // hotelListener must not be null when this item exists.
                hotelListener.checkHotelOrder(routeBean.getUrl());
            } else if (itemName.equals("小巴康养")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", routeBean.getUrl());
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            } else if (itemName.contains("充电")) {
                if (!UserServiceUtils.isLogin()) {
                    UIRouterUtils.openRouterUri(activity, "xblife://user/account_password/login", null);
                    return;
                }
                UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                boolean isUserNameNumber = false;
                if (!TextUtils.isEmpty(userInfoBean.getUsername())) {
                    isUserNameNumber = StringUtils.isNumber(userInfoBean.getUsername());
                }
                if (!UserServiceUtils.getBindPhone() && !isUserNameNumber) {
                    MyRouterUtils.againBindPhone(activity, userInfoBean);
                    return;
                }
                // After the same login and phone gates, the shared-power page opens through its
                // own switch check.
                openSharedPowerHome(activity);
            } else if (itemName.contains("美团买菜")) {
                if (!UserServiceUtils.isLogin()) {
                    UIRouterUtils.openRouterUri(activity, "xblife://user/account_password/login", null);
                    return;
                }
                UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                boolean isUserNameNumber = false;
                if (!TextUtils.isEmpty(userInfoBean.getUsername())) {
                    isUserNameNumber = StringUtils.isNumber(userInfoBean.getUsername());
                }
                if (!UserServiceUtils.getBindPhone() && !isUserNameNumber) {
                    MyRouterUtils.againBindPhone(activity, userInfoBean);
                    return;
                }
                // The vegetable-shopping home opens only from the switch callback when the feature
                // is not closed.
                BrowserServiceUtils.buyVegetablesSwitch(activity, new IThreeCheckClickService() {
                    @Override
                    public void doCheckSwitch(boolean isClose, int closeCode) {
                        if (!isClose) {
                            UIRouterUtils.openRouterUri(activity, "xblife://takeout/buy_vegetables/home");
                        }
                    }
                });
                return;
            } else if (itemName.contains("火车票")) {
                if (!UserServiceUtils.isLogin()) {
                    UIRouterUtils.openRouterUri(activity, "xblife://user/account_password/login", null);
                    return;
                }
                UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                boolean isUserNameNumber = false;
                if (!TextUtils.isEmpty(userInfoBean.getUsername())) {
                    isUserNameNumber = StringUtils.isNumber(userInfoBean.getUsername());
                }
                if (!UserServiceUtils.getBindPhone() && !isUserNameNumber) {
                    MyRouterUtils.againBindPhone(activity, userInfoBean);
                    return;
                }
                // The train home opens only from the switch callback when the feature is not
                // closed.
                BrowserServiceUtils.trainTicketSwitch(activity, new IThreeCheckClickService() {
                    @Override
                    public void doCheckSwitch(boolean isClose, int closeCode) {
                        if (!isClose) {
                            UIRouterUtils.openRouterUri(activity, "xblife://train/main");
                        }
                    }
                });
                return;
            } else if (itemName.contains("销巴药房")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", routeBean.getUrl());
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            } else {
                // Unnamed items are matched by URL substrings and then by route type; each URL
                // test first guards against a null URL.
                if (routeBean.getUrl() != null && routeBean.getUrl().contains("threemall/three/mall/home")) {
                    if (!UserServiceUtils.isLogin()) {
                        UIRouterUtils.openRouterUri(activity, "xblife://user/account_password/login", null);
                        return;
                    }
                    UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                    boolean isUserNameNumber = false;
                    if (!TextUtils.isEmpty(userInfoBean.getUsername())) {
                        isUserNameNumber = StringUtils.isNumber(userInfoBean.getUsername());
                    }
                    if (!UserServiceUtils.getBindPhone() && !isUserNameNumber) {
                        MyRouterUtils.againBindPhone(activity, userInfoBean);
                        return;
                    }
                    BrowserServiceUtils.threeMallSwitch(activity, new IThreeCheckClickService() {
                        @Override
                        public void doCheckSwitch(boolean isClose, int closeCode) {
                            if (!isClose) {
                                // Once the switch allows it, the mall home opens only if the
                                // interest-label flag is stored as true. Otherwise, including when
                                // the flag was never saved (default false), the interest-label
                                // page opens first.
                                if ((boolean) PreferencesUtil.getInstance().getParam(SharedPreParam.THREE_MALL_INTEREST_LABEL, false)) {
                                    UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/home");
                                } else {
                                    UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/interest/label");
                                }
                            }
                        }
                    });
                    return;
                } else if (routeBean.getUrl() != null && routeBean.getUrl().contains("livingpayment/living/payment/home")) {
                    if (!UserServiceUtils.isLogin()) {
                        UIRouterUtils.openRouterUri(activity, "xblife://user/account_password/login", null);
                        return;
                    }
                    UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                    boolean isUserNameNumber = false;
                    if (!TextUtils.isEmpty(userInfoBean.getUsername())) {
                        isUserNameNumber = StringUtils.isNumber(userInfoBean.getUsername());
                    }
                    if (!UserServiceUtils.getBindPhone() && !isUserNameNumber) {
                        MyRouterUtils.againBindPhone(activity, userInfoBean);
                        return;
                    }
                    BrowserServiceUtils.doPaymentSwitch(activity, new IThreeCheckClickService() {
                        @Override
                        public void doCheckSwitch(boolean isClose, int closeCode) {
                            if (!isClose) {
                                UIRouterUtils.openRouterUri(activity, "xblife://livingpayment/living/payment/home");
                            }
                        }
                    });
                    return;
                } else if (routeBean.getUrl() != null && routeBean.getUrl().equals("xblife://browser/decorate/home")) {
                    if (!UserServiceUtils.isLogin()) {
                        UIRouterUtils.openRouterUri(activity, "xblife://user/account_password/login", null);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The route URL is not used; a fixed decoration page built by ServerUrl.html5
                    // is opened with need_token set.
                    bundle.putString("url", ServerUrl.html5("decoration/index?id=5"));
                    bundle.putBoolean("need_token", true);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                    return;
                } else if (routeBean.getUrl() != null && routeBean.getUrl().contains("attractionstickets/main")) {
                    if (!UserServiceUtils.isLogin()) {
                        UIRouterUtils.openRouterUri(activity, "xblife://user/account_password/login", null);
                        return;
                    }
                    UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                    boolean isUserNameNumber = false;
                    if (!TextUtils.isEmpty(userInfoBean.getUsername())) {
                        isUserNameNumber = StringUtils.isNumber(userInfoBean.getUsername());
                    }
                    if (!UserServiceUtils.getBindPhone() && !isUserNameNumber) {
                        MyRouterUtils.againBindPhone(activity, userInfoBean);
                        return;
                    }
                    BrowserServiceUtils.attractionsTicketsSwitch(activity, new IThreeCheckClickService() {
                        @Override
                        public void doCheckSwitch(boolean isClose, int closeCode) {
                            if (!isClose) {
                                UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/main");
                            }
                        }
                    });
                    return;
                } else if (routeBean.getUrl() != null && routeBean.getUrl().contains("takeout/take_out")) {
                    if (!UserServiceUtils.isLogin()) {
                        UIRouterUtils.openRouterUri(activity, "xblife://user/account_password/login", null);
                        return;
                    }
                    UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                    boolean isUserNameNumber = false;
                    if (!TextUtils.isEmpty(userInfoBean.getUsername())) {
                        isUserNameNumber = StringUtils.isNumber(userInfoBean.getUsername());
                    }
                    if (!UserServiceUtils.getBindPhone() && !isUserNameNumber) {
                        MyRouterUtils.againBindPhone(activity, userInfoBean);
                        return;
                    }
                    BrowserServiceUtils.takeOutSwitch(activity, new IThreeCheckClickService() {
                        @Override
                        public void doCheckSwitch(boolean isClose, int closeCode) {
                            if (!isClose) {
                                UIRouterUtils.openRouterUri(activity, "xblife://takeout/take_out/home");
                            }
                        }
                    });
                    return;
                } else if (routeBean.getType() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", routeBean.getUrl());
                    bundle.putString("title_text", "");
                    bundle.putBoolean("show_title", false);
                    bundle.putBoolean("change_title", true);
                    bundle.putString("share_title", (null != paramBean && !TextUtils.isEmpty(paramBean.getMain_title()) ? paramBean.getMain_title() : "分享标题"));
                    bundle.putString("share_content", (null != paramBean && !TextUtils.isEmpty(paramBean.getSub_title()) ? paramBean.getSub_title() : "分享内容"));
                    bundle.putString("share_icon", (null != paramBean && !TextUtils.isEmpty(paramBean.getShare_img()) ? paramBean.getShare_img() : shopCode));
                    bundle.putString("share_url", routeBean.getUrl());
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index/share", bundle);
                    return;
                } else if (routeBean.getType() == 4) {
                    // The category comes from params. The fallback is shopCode, which is empty on
                    // this path, so a type 4 route without categories_id returns without
                    // navigating.
                    String categoryId = "";
                    if (null != paramBean && !TextUtils.isEmpty(paramBean.getCategories_id())) {
                        categoryId = paramBean.getCategories_id();
                    } else {
                        categoryId = shopCode;
                    }
                    if (TextUtils.isEmpty(categoryId)) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("category_id", categoryId);
                    UIRouterUtils.openRouterUri(activity, "xblife://home/more_category_activity", bundle);
                    return;
                } else if (routeBean.getUrl() != null
                    && routeBean.getUrl().contains("thirdYear?shopid=8")) {
                    // The jump for this item comes from the unread-count callback, not from the
                    // login check below. The count is appended with "&" because the URL already
                    // has a query. For example, a count of 3 adds &msgNum=3.
                    FlutterServiceUtils.getTotalUnreadCount(new IFlutterCallBack.UnreadCountChangedCallBack() {
                        @Override
                        public void onUnReadCountChanged(int count) { }
                        @Override
                        public void getTotalUnreadCount(int count) {
                            String url = routeBean.getUrl() + "&msgNum=" + count;
                            UIRouterUtils.routerJump(activity, url, itemName, false, true);
                        }
                    });
                    // This login check and the analytics event below run after the unread-count
                    // request has been made.
                    if (!UserServiceUtils.isLogin()) {
                        UIRouterUtils.openRouterUri(activity, "xblife://user/account_password/login", null);
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("url", routeBean.getUrl());
                    MobclickAgent.onEventObject(activity, "Home_three", map);
                    return;
                } else if (routeBean.getUrl() != null && routeBean.getUrl().contains("causesuper?shopid=6")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("url", routeBean.getUrl());
                    MobclickAgent.onEventObject(activity, "Home_jewellery", map);
                } else if (routeBean.getUrl() != null && routeBean.getUrl().contains("causelectric?shopid=5")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("url", routeBean.getUrl());
                    MobclickAgent.onEventObject(activity, "Home_clothes", map);
                } else if (routeBean.getUrl() != null && routeBean.getUrl().contains(Html5Url.THREE_RECHARGE_HOME_INDEX)) {//增加手机类型和华为审核标识
                    if (!routeBean.getUrl().contains("?phoneModel=")) {
                        routeBean.setUrl(routeBean.getUrl() + "?phoneModel=" + Build.MANUFACTURER + "&isHuaweiReview=true");
                    }
                } else if (routeBean.getUrl() != null && (routeBean.getUrl().contains("threemall/three/mall/taobao") || routeBean.getUrl().contains("threemall/three/mall/jingdong") || routeBean.getUrl().contains("threemall/three/mall/pinduoduo"))) {
                    if (!UserServiceUtils.isLogin()) {
                        UIRouterUtils.openRouterUri(activity, "xblife://user/account_password/login", null);
                        return;
                    }
                }
                // Every unnamed-item path that has not returned reaches this jump with the route
                // URL, passing the item name.
                UIRouterUtils.routerJump(activity, routeBean.getUrl(), itemName, false, true);
                return;
            }

            // Named items that did not return reach this check, including those that already
            // opened a page or posted an event. For them shopCode stays empty unless the item is
            // 机票 (air) or 酒店住宿 (hotel).
            if (selfShopType == 0) {
                BrowserServiceUtils.doCheckSwitch(activity, shopCode, new IThreeCheckClickService() {
                    @Override
                    public void doCheckSwitch(boolean isClose, int closeCode) {
                        if (!isClose) {
                            UIRouterUtils.routerJump(activity, routeBean.getUrl(), "", false, true);
                        }
                    }
                });
            } else {
                // The supermarket (1) and appliance (2) items use the self-operated shop switch,
                // and the route URL opens only if that switch is not closed.
                BrowserServiceUtils.doSelfOperatedShopCheckSwitch(activity, selfShopType, new IThreeCheckClickService() {
                    @Override
                    public void doCheckSwitch(boolean isClose, int closeCode) {
                        if (!isClose) {
                            UIRouterUtils.routerJump(activity, routeBean.getUrl(), "", false, true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Callback used by checkPermission: it is invoked once fine location is available.
     */
    public interface OnNavigationClickListener {
        void checkTakeTaxiOrder();
    }

    /**
     * Callback that receives the 小巴酒店 route URL, so the caller decides how to handle the hotel
     * order.
     */
    public interface OnHotelClickListener {
        void checkHotelOrder(String url);
    }

    /**
     * Ensures fine location permission before calling listener.checkTakeTaxiOrder. When it is
     * already granted, the listener is called at once; otherwise an explanation dialog comes
     * first.
     */
    public static void checkPermission(BaseActivity activity, OnNavigationClickListener listener) {
        if (!AndPermission.hasPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"})) {
            List<PermissionBusinessBean> list = new ArrayList<>();
            // The dialog lists one entry, built from a business code and the text explaining why
            // location is needed.
            list.add(new PermissionBusinessBean(10002,
                    "“销巴生活”需要您允许开启定位权限，用于展示附近车辆、门店及提供地址导航"
            ));
            new CommonPermissionTipsDialog(activity, list)
                    .setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // Only onHadPermission continues the flow. Cancelling the dialog,
                            // cancelling the settings step, or returning from settings leaves the
                            // listener uncalled.
                            CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                                @Override
                                public void onHadPermission() {
                                    listener.checkTakeTaxiOrder();
                                }

                                @Override
                                public void onCancelSet() {

                                }

                                @Override
                                public void onSetPermissionBack() {

                                }
                            }, "android.permission.ACCESS_FINE_LOCATION");
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        } else {
            listener.checkTakeTaxiOrder();
        }
    }

    private static void healthCheck(BaseActivity activity, String url) {
        HttpUtils.doHttp(activity, new HealthWhiteCheckApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    BrowserServiceUtils.getAuthInfo(activity, new IPersonalUserInfoService() {
                        @Override
                        public void onGetUserInfoSuccess(int authInfo) {
                            if (authInfo == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", url);
                                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                            } else {
                                activity.showAlert("实名认证", "请先进行实名认证", "取消", "认证", new CommonTipsDialog.IDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Opens the shared-power home only when its switch callback reports the feature as not closed.
     */
    private static void openSharedPowerHome(BaseActivity activity) {
        BrowserServiceUtils.doSharedPowerSwitch(activity, new IThreeCheckClickService() {
            @Override
            public void doCheckSwitch(boolean isClose, int closeCode) {
                if (!isClose) {
                    UIRouterUtils.openRouterUri(activity, "xblife://shared_power/index");
                }
            }
        });
    }

    /**
     * Shows a prompt explaining that GPS or network location is needed. Confirming opens the
     * system location-source settings, and either button dismisses the dialog.
     */
    private static void turnOnPositioning(FragmentActivity activity) {
        CommonTipsDialog tipsDialog = new CommonTipsDialog(activity, "取消", "立即开启",
                "需要开启GPS或网络定位，才能在线下店铺、酒店预订、共享充电等方面给您更好的服务！");
        tipsDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                if (tipsDialog != null) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // FLAG_ACTIVITY_NEW_TASK starts the settings screen as a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    tipsDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (tipsDialog != null) tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }
}
