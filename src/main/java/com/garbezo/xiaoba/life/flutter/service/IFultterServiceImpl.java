package com.garbezo.xiaoba.life.flutter.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.example.native_data.NativeDataBean;
import com.example.native_data.NativeDataUtil;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.RcloudStoreGoodsBean;
import com.garbezo.xiaoba.life.bean.RyMessageBodyBean;
import com.garbezo.xiaoba.life.component.app.NoComponentFragment;
import com.garbezo.xiaoba.life.component.service.IFlutterCallBack;
import com.garbezo.xiaoba.life.component.service.IFlutterService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.flutter.FlutterRoute;
import com.garbezo.xiaoba.life.flutter.XbFlutterSDK;
import com.garbezo.xiaoba.life.flutter.api.CreateSupplierApi;
import com.garbezo.xiaoba.life.flutter.api.CreateTalkerIdentiy;
import com.garbezo.xiaoba.life.flutter.api.RcloudTokenApi;
import com.garbezo.xiaoba.life.flutter.im.XbIMClient;
import com.garbezo.xiaoba.life.flutter.utils.NativePluginUtil;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import io.rong.imlib.RongIMClient;

/**
 * Flutter 混合栈服务：打开 Flutter 页面（消息、会话、生活圈、服务中心），登录融云 IM，把登录信息和未读数推给
 * Flutter。会话页需要的群、身份由接口创建后随页面参数带过去。
 */
public class IFultterServiceImpl implements IFlutterService {

    /** Events sent to the Flutter side. */
    private static final String EVENT_HTTP_TOKEN = "httpToken";
    private static final String EVENT_UNREAD = "unreadMessage";
    private static final String EVENT_OTHER_UNREAD = "otherUnreadMessage";
    private static final String EVENT_USER_INFO = "updateUserInfo";
    private static final String EVENT_SHARE = "flutterShare";

    private boolean initialized;
    private boolean imConnected;
    private int totalUnreadCount;
    private IFlutterCallBack.LoginOutCallBack loginOutCallBack;
    private IFlutterCallBack.UnreadCountChangedCallBack unreadCountChangedCallBack;

    @Override
    public void init(Application instance) {
        if (initialized) {
            return;
        }
        initialized = true;
        XbFlutterSDK.init(instance);
        NativePluginUtil.flutterAndNativeLogicUtil();
    }

    /** Drops the listeners the app registered (logout, unread count). */
    public void unRegisterEventListener() {
        loginOutCallBack = null;
        unreadCountChangedCallBack = null;
    }

    @Override
    public void openFlutterPage(String pageName, Map<String, Object> pageBean) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                .pageName(pageName)
                .arguments(pageBean == null ? new HashMap<String, Object>() : pageBean)
                .build());
    }

    @Override
    public void openFlutterPage(String pageName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                params.put(key, bundle.get(key));
            }
        }
        openFlutterPage(pageName, params);
    }

    /**
     * 推送通知点击：payload 为 JSON，route 指明要打开的页面（缺省为消息首页），params 为页面参数
     */
    @Override
    public void notificationClick(Intent intent) {
        if (intent == null) {
            return;
        }
        String payload = intent.getStringExtra("payload");
        String route = FlutterRoute.IM_HOME;
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(payload)) {
            try {
                JSONObject json = new JSONObject(payload);
                if (!TextUtils.isEmpty(json.optString("route"))) {
                    route = json.optString("route");
                }
                JSONObject args = json.optJSONObject("params");
                if (args != null) {
                    Iterator<String> keys = args.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        params.put(key, args.opt(key));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        openFlutterPage(route, params);
    }

    @Override
    public void routeLifeCircle() {
        openFlutterPage(FlutterRoute.LIFE_CIRCLE_HOME, new HashMap<String, Object>());
    }

    @Override
    public void routeServerCenter() {
        openFlutterPage(FlutterRoute.IM_SERVER_CENTER, new HashMap<String, Object>());
    }

    @Override
    public void routeLifeCircleRelease(String topicName, String topicId, String id, String shopName, String shopUrl,
                                       boolean isEdit) {
        Map<String, Object> params = new HashMap<>();
        params.put("topic_name", topicName);
        params.put("topic_id", topicId);
        params.put("id", id);
        params.put("shop_name", shopName);
        params.put("shop_url", shopUrl);
        params.put("is_edit", isEdit);
        openFlutterPage(FlutterRoute.LIFE_CIRCLE_SHARE, params);
    }

    @Override
    public void routeBusinessServerCenter(String shop_id, String shop_name) {
        Map<String, Object> params = new HashMap<>();
        params.put("shop_id", shop_id);
        params.put("shop_name", shop_name);
        openFlutterPage(FlutterRoute.IM_SERVER_CENTER_TREE, params);
    }

    @Override
    public void shareProducts2Friends(String shopName, String imagePath, String chatType, String content, String chatId,
                                      String templateId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shop_name", shopName);
        params.put("image_path", imagePath);
        params.put("chat_type", chatType);
        params.put("content", content);
        params.put("chat_id", chatId);
        params.put("template_id", templateId);
        openFlutterPage(FlutterRoute.IM_SHARE_PRODUCTS_TO_FRIENDS, params);
    }

    @Override
    public void flutterShare(String share_logo, String share_code, String share_title, String response, String channel) {
        Map<String, Object> params = new HashMap<>();
        params.put("share_logo", share_logo);
        params.put("share_code", share_code);
        params.put("share_title", share_title);
        params.put("response", response);
        params.put("channel", channel);
        FlutterBoost.instance().sendEventToFlutter(EVENT_SHARE, params);
    }

    @Override
    public void initIM() {
        XbIMClient.initXbIMClient();
    }

    /**
     * 取融云 token 后连接 IM；连上后把未读数推给 Flutter
     */
    @Override
    public void loginIM(Context context) {
        if (!UserServiceUtils.isLogin()) {
            return;
        }
        BaseActivity activity = hostActivity(context);
        if (activity == null) {
            return;
        }
        HttpUtils.doHttp(activity, new RcloudTokenApi(new HashMap<String, String>()), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                String token = JsonUtils.getJsonObject(commonBean.getData(), "token");
                if (TextUtils.isEmpty(token)) {
                    return;
                }
                UserServiceUtils.saveRyToken(token);
                RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String userId) {
                        imConnected = true;
                        UserServiceUtils.saveRyUserId(userId);
                        sendUnreadMessageToFlutter();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        imConnected = false;
                    }

                    @Override
                    public void onTokenIncorrect() {
                        imConnected = false;
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                imConnected = false;
            }
        });
    }

    @Override
    public void loginOut(boolean sendHttpMessage) {
        imConnected = false;
        totalUnreadCount = 0;
        if (unreadCountChangedCallBack != null) {
            unreadCountChangedCallBack.onUnReadCountChanged(0);
        }
        if (loginOutCallBack != null) {
            loginOutCallBack.loginOutIM();
        }
        if (sendHttpMessage) {
            sendHttpTokenToFlutter();
        }
    }

    /** Sends the API base, token and user of the logged-in user (empty values when logged out). */
    @Override
    public void sendHttpTokenToFlutter() {
        NativeDataBean bean = NativeDataUtil.getInstance().getDataBean();
        Map<String, Object> params = bean == null ? new HashMap<String, Object>() : bean.toMap();
        FlutterBoost.instance().sendEventToFlutter(EVENT_HTTP_TOKEN, params);
    }

    @Override
    public void getOnTotalUnreadCount(IFlutterCallBack.UnreadCountChangedCallBack unreadCountChangedCallBack) {
        if (unreadCountChangedCallBack != null) {
            unreadCountChangedCallBack.getTotalUnreadCount(totalUnreadCount);
        }
    }

    @Override
    public void getOnTotalUnreadCount() {
        getOnTotalUnreadCount(unreadCountChangedCallBack);
    }

    @Override
    public void setLoginOutListener(IFlutterCallBack.LoginOutCallBack loginOutCallBack) {
        this.loginOutCallBack = loginOutCallBack;
    }

    @Override
    public void setOnReadCountChangedListener(IFlutterCallBack.UnreadCountChangedCallBack unreadCountChangedCallBack) {
        this.unreadCountChangedCallBack = unreadCountChangedCallBack;
    }

    @Override
    public void startConversationList(Context activity) {
        openFlutterPage(FlutterRoute.IM_HOME, new HashMap<String, Object>());
    }

    @Override
    public void updateUserInfo(String userId, String userName) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("user_name", userName);
        FlutterBoost.instance().sendEventToFlutter(EVENT_USER_INFO, params);
    }

    @Override
    public void startConversation(BaseActivity activity, String targetId, String title, Map<String, String> extras,
                                  RcloudStoreGoodsBean goodsBean, RyMessageBodyBean ryMessageBodyBean) {
        Map<String, Object> params = conversationParams(targetId, title, goodsBean, ryMessageBodyBean);
        if (extras != null) {
            params.putAll(extras);
        }
        openFlutterPage(FlutterRoute.IM_CONVERSATION, params);
    }

    @Override
    public void sendUnreadMessageToFlutter() {
        Map<String, Object> params = new HashMap<>();
        params.put("count", totalUnreadCount);
        params.put("connected", imConnected);
        FlutterBoost.instance().sendEventToFlutter(EVENT_UNREAD, params);
    }

    @Override
    public void sendOtherUnreadMessageToFlutter() {
        Map<String, Object> params = new HashMap<>();
        params.put("count", totalUnreadCount);
        FlutterBoost.instance().sendEventToFlutter(EVENT_OTHER_UNREAD, params);
    }

    @Override
    public void startOnlineM2bPreConversation(BaseActivity activity, String targetId, String title,
                                              RcloudStoreGoodsBean goodsBean, RyMessageBodyBean ryMessageBodyBean,
                                              boolean isUdesk) {
        startStoreConversation(activity, "online_pre", targetId, title, null, goodsBean, ryMessageBodyBean, isUdesk);
    }

    @Override
    public void startOnlineM2bAfterConversation(BaseActivity activity, String targetId, String title,
                                                RcloudStoreGoodsBean goodsBean, RyMessageBodyBean ryMessageBodyBean,
                                                boolean isUdesk) {
        startStoreConversation(activity, "online_after", targetId, title, null, goodsBean, ryMessageBodyBean, isUdesk);
    }

    @Override
    public void startOfflineM2bPreConversation(BaseActivity activity, String targetId, String title,
                                               RcloudStoreGoodsBean goodsBean, RyMessageBodyBean ryMessageBodyBean,
                                               boolean isUdesk) {
        startStoreConversation(activity, "offline_pre", targetId, title, null, goodsBean, ryMessageBodyBean, isUdesk);
    }

    @Override
    public void startOfflineM2bAfterConversation(BaseActivity activity, String targetId, String title,
                                                 RcloudStoreGoodsBean goodsBean, RyMessageBodyBean ryMessageBodyBean,
                                                 boolean isUdesk) {
        startStoreConversation(activity, "offline_after", targetId, title, null, goodsBean, ryMessageBodyBean, isUdesk);
    }

    @Override
    public void startThreeYearPreConversation(BaseActivity activity, String targetId, String title, String line_code,
                                              String supply, RcloudStoreGoodsBean goodsBean,
                                              RyMessageBodyBean ryMessageBodyBean, boolean isUdesk) {
        Map<String, String> extra = new HashMap<>();
        extra.put("line_code", line_code);
        extra.put("supply", supply);
        startStoreConversation(activity, "three_year_pre", targetId, title, extra, goodsBean, ryMessageBodyBean, isUdesk);
    }

    @Override
    public void startThreeYearAfterConversation(BaseActivity activity, String targetId, String title, String order_sn,
                                                RcloudStoreGoodsBean goodsBean, RyMessageBodyBean ryMessageBodyBean,
                                                boolean isUdesk) {
        Map<String, String> extra = new HashMap<>();
        extra.put("order_sn", order_sn);
        startStoreConversation(activity, "three_year_after", targetId, title, extra, goodsBean, ryMessageBodyBean, isUdesk);
    }

    /**
     * 与个人的会话：先取对方的聊天身份，再打开会话页
     */
    @Override
    public void startM2pConversation(BaseActivity activity, String targetId, boolean isMCharge, String title) {
        if (activity == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("relation_id", StringOrEmpty(targetId));
        HttpUtils.doHttp(activity, new CreateTalkerIdentiy(params), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                Map<String, Object> args = conversationParams(targetId, title, null, null);
                args.put("talker", commonBean.getData());
                args.put("is_m_charge", isMCharge);
                openFlutterPage(FlutterRoute.IM_CONVERSATION, args);
            }

            @Override
            public void onError(ApiException e) {
                activity.showToast(e.getDisplayMessage());
            }
        });
    }

    /** The fragments of these Flutter pages can't be drawn here: the app's "not available" page stands in. */
    @Override
    public Fragment getLifeCircleFragment(String target_mid) {
        return NoComponentFragment.newInstance("");
    }

    @Override
    public Fragment getIMFragment(String target_mid) {
        return NoComponentFragment.newInstance("");
    }

    /**
     * 商家会话：先建立（或取回）与商家、供应商的会话群，再打开会话页
     */
    private void startStoreConversation(final BaseActivity activity, final String type, final String targetId,
                                        final String title, Map<String, String> extra,
                                        final RcloudStoreGoodsBean goodsBean, final RyMessageBodyBean ryMessageBodyBean,
                                        final boolean isUdesk) {
        if (activity == null) {
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("store_id", StringOrEmpty(targetId));
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                params.put(entry.getKey(), StringOrEmpty(entry.getValue()));
            }
        }
        HttpUtils.doHttp(activity, new CreateSupplierApi(params), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                Map<String, Object> args = conversationParams(targetId, title, goodsBean, ryMessageBodyBean);
                args.putAll(params);
                args.put("group", commonBean.getData());
                args.put("is_udesk", isUdesk);
                openFlutterPage(FlutterRoute.IM_CONVERSATION, args);
            }

            @Override
            public void onError(ApiException e) {
                activity.showToast(e.getDisplayMessage());
            }
        });
    }

    private static Map<String, Object> conversationParams(String targetId, String title, RcloudStoreGoodsBean goodsBean,
                                                          RyMessageBodyBean ryMessageBodyBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("target_id", targetId);
        params.put("title", title);
        if (goodsBean != null) {
            params.put("goods", JsonUtils.toJson(goodsBean));
        }
        if (ryMessageBodyBean != null) {
            params.put("first_message", JsonUtils.toJson(ryMessageBodyBean));
        }
        return params;
    }

    private static String StringOrEmpty(String value) {
        return value == null ? "" : value;
    }

    private static BaseActivity hostActivity(Context context) {
        if (context instanceof BaseActivity) {
            return (BaseActivity) context;
        }
        Activity last = ActivityStack.getInstance().getLastActivity();
        return last instanceof BaseActivity ? (BaseActivity) last : null;
    }
}
