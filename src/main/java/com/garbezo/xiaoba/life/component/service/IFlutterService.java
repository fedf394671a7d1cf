/*
 * Bridge to the Flutter and IM side of the app. It is initialized with the Application, opens
 * Flutter pages by name with either a Map or a Bundle, routes to life-circle and service-center
 * screens, and handles shares. The IM half covers init, login, logout, unread counts and several
 * kinds of conversation, and most take a target id, a title, and goods and message beans.
 * Listeners use the IFlutterCallBack types, and two methods return Fragments for embedding.
 */
package com.garbezo.xiaoba.life.component.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.RcloudStoreGoodsBean;
import com.garbezo.xiaoba.life.bean.RyMessageBodyBean;

import java.util.Map;

public interface IFlutterService {
    void init(Application instance);

    /**
     * Two overloads differ only in how page arguments travel: a Map here, an Android Bundle below.
     */
    void openFlutterPage(String pageName, Map<String, Object> pageBean);

    void openFlutterPage(String pageName, Bundle bundle);

    void notificationClick(Intent intent);

    void routeLifeCircle();

    void routeServerCenter();

    void routeLifeCircleRelease(String topicName, String topicId, String id, String shopName, String shopUrl,boolean isEdit);

    void routeBusinessServerCenter(String shop_id, String shop_name);

    void shareProducts2Friends(String shopName, String imagePath, String chatType, String content, String chatId, String templateId);

    void flutterShare(String share_logo, String share_code, String share_title,
                      String response, String channel);

    void initIM();

    void loginIM(Context context);
    /**
     * The flag selects whether logout also sends an HTTP message.
     */
    void loginOut(boolean sendHttpMessage);
    void sendHttpTokenToFlutter();

    /**
     * This overload reports through the given callback; the no-argument one below takes none.
     */
    void getOnTotalUnreadCount(IFlutterCallBack.UnreadCountChangedCallBack unreadCountChangedCallBack);

    void getOnTotalUnreadCount();

    void setLoginOutListener(IFlutterCallBack.LoginOutCallBack unreadCountChangedCallBack);
    void setOnReadCountChangedListener(IFlutterCallBack.UnreadCountChangedCallBack unreadCountChangedCallBack);

    void startConversationList(Context activity);

    void updateUserInfo(String userId, String userName);

    void startConversation(BaseActivity activity, String targetId, String title, Map<String, String> extras, RcloudStoreGoodsBean goodsBean, RyMessageBodyBean ryMessageBodyBean);

    void sendUnreadMessageToFlutter();
    void sendOtherUnreadMessageToFlutter();

    /**
     * The four M2b methods share one signature and differ only in online or offline and pre or
     * after; isUdesk is passed through each.
     */
    void startOnlineM2bPreConversation(BaseActivity activity, String targetId, String title, RcloudStoreGoodsBean goodsBean, RyMessageBodyBean ryMessageBodyBean, boolean isUdesk);

    void startOnlineM2bAfterConversation(BaseActivity activity, String targetId, String title, RcloudStoreGoodsBean goodsBean, RyMessageBodyBean ryMessageBodyBean, boolean isUdesk);

    void startOfflineM2bPreConversation(BaseActivity activity, String targetId, String title, RcloudStoreGoodsBean goodsBean, RyMessageBodyBean ryMessageBodyBean, boolean isUdesk);

    void startOfflineM2bAfterConversation(BaseActivity activity, String targetId, String title, RcloudStoreGoodsBean goodsBean, RyMessageBodyBean ryMessageBodyBean, boolean isUdesk);

    /**
     * The three-year pre-sale chat takes line_code and supply, while the after-sale one below
     * takes order_sn instead.
     */
    void startThreeYearPreConversation(BaseActivity activity, String targetId, String title, String line_code, String supply, RcloudStoreGoodsBean goodsBean, RyMessageBodyBean ryMessageBodyBean, boolean isUdesk);

    void startThreeYearAfterConversation(BaseActivity activity, String targetId, String title, String order_sn, RcloudStoreGoodsBean goodsBean, RyMessageBodyBean ryMessageBodyBean, boolean isUdesk);

    /**
     * Unlike the other conversation starters, takes no goods or message beans, only the isMCharge
     * flag and title.
     */
    void startM2pConversation(BaseActivity activity, String targetId, boolean isMCharge, String title);

    Fragment getLifeCircleFragment(String target_mid);

    Fragment getIMFragment(String target_mid);
}
