/*
 * Customer chat contract spanning several IM SDKs: init, login and chat windows for the
 * RCloud-named and Udesk-named methods, plus a deprecated set for another SDK. The RCloud methods
 * cover init with Application and Context, login with user and app credentials, logout, list and
 * chat windows, refreshing the user info cache and unread queries. Unread counts and content come
 * back through ConversationInterfaceInt and ConversationInterface, not as return values.
 */
package com.garbezo.xiaoba.life.component.service;

import android.app.Application;
import android.content.Context;

import com.garbezo.xiaoba.life.bean.RcloudStoreGoodsBean;
import com.garbezo.xiaoba.life.bean.RyMessageBodyBean;
import com.garbezo.xiaoba.life.commoninterface.ConversationInterface;
import com.garbezo.xiaoba.life.commoninterface.ConversationInterfaceInt;

public interface IMChatService {

    /**
     * 初始化 meiqia sdk
     */
    @Deprecated
    void initAlbcIm(Application application);

    /**
     * 初始化 融云 sdk
     */
    void initRCloudIm(Application application, Context context);

    void initUdesk(Context context);

    /**
     * 登录 meiqia sdk
     */
    @Deprecated
    void loginAlbc(Context context,String appUserId,String name);

    /**
     * 登录 融云 sdk
     */
    void loginRCloud(Context context,String userId, String appKey, String appToken, String appLabel);

    /**
     * 登录退出融云
     */
    void loginOutRcloud();

    /**
     * 回话列表
     */
    void openRCloudListWindow(Context context);

    /**
     * 融云聊天界面
     */
    void openRCloudWindow(Context context, String targetId, RcloudStoreGoodsBean rcloudStoreGoodsBean, RyMessageBodyBean ryMessageBodyBean);

    /*三方合作项目*/
    void openImCustomActivityFromCarHome(Context context);

    /**
     * udesk 聊天界面
     */
    void openUdeskChatWindow(Context activity, String line_code);

    /**
     * 美洽 聊天界面
     */
    @Deprecated
    void openQmChatWindow(Context activity);

    /**
     * 三年保单界面
     */
    void openThreeYearRCloudWindow(Context context, String targetId, RcloudStoreGoodsBean rcloudStoreGoodsBean, RyMessageBodyBean ryMessageBodyBean, boolean isUdesk);

    /**
     * 刷新用户信息的本地缓存
     */
    void refreshUserInfoCache(Context application,String userId, String name, String portraitUrl);

    /**
     * 获取当前会话未读消息数
     * @param consignInterfaceInt 未读消息数回调接口
     */
    void getRcloudUnreadMessageNum(ConversationInterfaceInt consignInterfaceInt);

    /**
     * Unread content is returned through ConversationInterface; the two count queries use
     * ConversationInterfaceInt.
     */
    void getRcloudUnreadMessageContent(ConversationInterface consignInterface);
    void getRcloudUnreadMessageTotalNum(ConversationInterfaceInt consignInterfaceInt);
}
