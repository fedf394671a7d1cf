/*
 * Static facade through which app code reaches the Flutter hybrid-stack module (Flutter pages, IM
 * chat, unread counts, life-circle and customer-service screens) using only the IFlutterService
 * interface. Every method looks up the service registered under RouterService.FLUTTER through the
 * component Router at call time and forwards its arguments unchanged. No state is held here. When
 * no service is registered, void methods quietly do nothing, while the two fragment getters fall
 * back to a NoComponentFragment placeholder.
 */
package com.garbezo.xiaoba.life.component.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.RcloudStoreGoodsBean;
import com.garbezo.xiaoba.life.bean.RyMessageBodyBean;
import com.garbezo.xiaoba.life.component.app.NoComponentFragment;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IFlutterCallBack;
import com.garbezo.xiaoba.life.component.service.IFlutterService;

import java.util.Map;

/**
 * flutter 混合栈 util
 */

public class FlutterServiceUtils {

    /**
     * Forwards the Application to the service's own init. If the FLUTTER component is absent, this
     * returns with no effect or error, and calls made while it stays absent are likewise no-ops.
     */
    public static void init(Application application) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.init(application);
        }
    }

    /**
     * Bundle overload for opening a Flutter route by path. Java picks between this and the Map
     * overload by the argument's static type. A bare null as the second argument is therefore
     * ambiguous and does not compile, so cast it to Bundle or Map to choose one.
     */
    public static void openFlutterPage(String routePath, Bundle data) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.openFlutterPage(routePath, data);
        }
    }

    /**
     * Map overload: the same Map reference goes to the service as the page parameters, with no
     * copying or validation here.
     */
    public static void openFlutterPage(String routePath, Map<String, Object> post) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.openFlutterPage(routePath, post);
        }
    }

    /**
     * flutterIM 初始化
     */
    public static void initIM() {
        // Takes no arguments, so anything IM setup needs must already be held by the service.
        // Unlike loginIM, no Context is passed.
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.initIM();
        }
    }

    public static void loginIM(Context mContext) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.loginIM(mContext);
        }
    }

    /**
     * No token is passed in, so the service itself has to supply the HTTP token it pushes to the
     * Flutter side.
     */
    public static void sendHttpTokenToFlutter() {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.sendHttpTokenToFlutter();
        }
    }

    /**
     * This helper and sendOtherUnreadMessageToFlutter map to separate argument-less service
     * methods, so callers choose which unread count is pushed by choosing the helper.
     */
    public static void sendUnreadMessageToFlutter() {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.sendUnreadMessageToFlutter();
        }
    }

    public static void sendOtherUnreadMessageToFlutter() {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.sendOtherUnreadMessageToFlutter();
        }
    }

    /**
     * 修改用户信息通知flutter
     */
    public static void updateUserInfo(String userName, String userAvatar) {
        // Name and avatar are forwarded as a pair. To change only one, the caller still supplies
        // both, since nothing here checks for null or merges with stored values.
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.updateUserInfo(userName, userAvatar);
        }
    }

    /**
     * 退出flutter账号
     */
    public static void loginOut(boolean isNeedPush) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.loginOut(isNeedPush);
        }
    }

    /**
     * 在线购买m2b_b端-生成预发布订单-联系客服
     */
    public static void startOnlineM2bPreConversation(BaseActivity mActivity, String storeId, String businessId, RcloudStoreGoodsBean goodsBean,
                                                     RyMessageBodyBean ryMessageBodyBean, boolean needToGroup) {
        // First of four helpers with identical parameter lists: online or offline purchase,
        // crossed with before publishing the order (Pre) or after ordering (After). Each maps to
        // exactly one service method of the same name, so picking the wrong helper opens the wrong
        // conversation type with no error. For example, an offline order already placed uses
        // startOfflineM2bAfterConversation.
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.startOnlineM2bPreConversation(mActivity, storeId, businessId, goodsBean, ryMessageBodyBean, needToGroup);
        }
    }

    /**
     * 在线购买m2b_b端-下单后续操作-联系客服
     */
    public static void startOnlineM2bAfterConversation(BaseActivity mActivity, String storeId, String businessId, RcloudStoreGoodsBean goodsBean,
                                                       RyMessageBodyBean ryMessageBodyBean, boolean needToGroup) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.startOnlineM2bAfterConversation(mActivity, storeId, businessId, goodsBean, ryMessageBodyBean, needToGroup);
        }
    }

    /**
     * 线下购买m2b_b端-生成预发布订单-联系客服
     */
    public static void startOfflineM2bPreConversation(BaseActivity mActivity, String storeId, String businessId, RcloudStoreGoodsBean goodsBean,
                                                      RyMessageBodyBean ryMessageBodyBean, boolean needToGroup) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.startOfflineM2bPreConversation(mActivity, storeId, businessId, goodsBean, ryMessageBodyBean, needToGroup);
        }
    }

    /**
     * 线下购买m2b_b端-下单后续操作-联系客服
     */
    public static void startOfflineM2bAfterConversation(BaseActivity mActivity, String storeId, String businessId, RcloudStoreGoodsBean goodsBean,
                                                        RyMessageBodyBean ryMessageBodyBean, boolean needToGroup) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.startOfflineM2bAfterConversation(mActivity, storeId, businessId, goodsBean, ryMessageBodyBean, needToGroup);
        }
    }

    /**
     * 进入三年专卖店的会话页面（发布订单前的咨询，发布的时候需要关闭群） m2b -b端
     *
     * @param storeId            商家id
     * @param businessId         购买文案的商品id（可为空）
     * @param supplierId         供货商id
     * @param relationshipShopId 货源二级商id
     * @param goodsBean          商品信息（可为空）
     * @param ryMessageBodyBean  聊天首条消息（可为空）
     * @param needToGroup        展示群or订单
     */
    public static void startThreeYearM2bPreConversation(BaseActivity mActivity, String storeId, String businessId, String supplierId,
                                                        String relationshipShopId, RcloudStoreGoodsBean goodsBean,
                                                        RyMessageBodyBean ryMessageBodyBean, boolean needToGroup) {
        // Unlike the plain m2b helpers, this also carries supplierId and relationshipShopId. It
        // calls startThreeYearPreConversation, whose name has no M2b part. Per the parameter
        // notes, businessId, goodsBean and ryMessageBodyBean may be null and are forwarded as they
        // are.
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.startThreeYearPreConversation(mActivity, storeId, businessId, supplierId, relationshipShopId,
                    goodsBean, ryMessageBodyBean, needToGroup);
        }
    }

    /**
     * 进入三年专卖店的会话页面（发布订单后续咨询,不能关闭群） m2b -b端
     *
     * @param storeId           商家id
     * @param businessId        购买文案的商品id
     * @param supplierId        供货商id
     * @param goodsBean         商品信息（可为空）
     * @param ryMessageBodyBean 聊天首条消息（可为空）
     * @param needToGroup       展示群or订单
     */
    public static void startThreeYearM2bAfterConversation(BaseActivity mActivity, String storeId, String businessId,
                                                          String supplierId, RcloudStoreGoodsBean goodsBean,
                                                          RyMessageBodyBean ryMessageBodyBean, boolean needToGroup) {
        // Has no relationshipShopId, unlike the Pre variant, so seven arguments go in this order
        // to startThreeYearAfterConversation. Keep the order aligned with the service signature
        // when editing, because swapped adjacent String parameters still compile.
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.startThreeYearAfterConversation(mActivity, storeId, businessId, supplierId,
                    goodsBean, ryMessageBodyBean, needToGroup);
        }
    }

    /**
     * Conversation entry keyed by a userId rather than store and goods data. needToIm and tipTitle
     * reach the service unchanged.
     */
    public static void startM2pConversation(BaseActivity mActivity, String userId, boolean needToIm, String tipTitle) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.startM2pConversation(mActivity, userId, needToIm, tipTitle);
        }
    }

    /**
     * 进入flutter 圈子 列表
     */
    public static void routeLifeCircle() {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.routeLifeCircle();
        }
    }

    /**
     * 圈子发布页面
     */
    public static void routeLifeCircleRelease(String groupId, String title, String type, String imageUrl, String jumpUrl, boolean isRecord) {
        // Five Strings and a boolean are forwarded by position. The compiler cannot catch swapped
        // String arguments, so the order must match the service's routeLifeCircleRelease.
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.routeLifeCircleRelease(groupId, title, type, imageUrl, jumpUrl, isRecord);
        }
    }

    /**
     * 进入flutter 客服中心 列表
     */
    public static void routeServerCenter() {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.routeServerCenter();
        }
    }

    /**
     * 进入flutter 指定客服中心
     */
    public static void routeBusinessServerCenter(String groupId, String groupName) {
        // groupId and groupName select one specific center, whereas routeServerCenter opens the
        // general list.
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.routeBusinessServerCenter(groupId, groupName);
        }
    }

    /**
     * 初始化客户客服api（当前不执行任何操作）
     */
    public static void initUdeskApi(Context mContext) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
        }
    }

    /**
     * 进入客户客服窗口（当前不执行任何操作）
     */
    public static void openUdeskChatWindow(Context mContext, String receptionistId) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
        }
    }

    public static void startConversationList(Context mContext) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.startConversationList(mContext);
        }
    }

    /**
     * All six Strings are forwarded by position. goodsId, materialId and generalizeId are not
     * checked here for null or emptiness.
     */
    public static void shareProducts2Friends(String goodsId, String goodsTitle, String type, String workImage, String materialId, String generalizeId) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.shareProducts2Friends(goodsId, goodsTitle, type, workImage, materialId, generalizeId);
        }
    }

    /**
     * Despite the name, this returns nothing. It calls getOnTotalUnreadCount with no callback, so
     * no count comes back through this call. Use the callback overload to receive it.
     */
    public static void getTotalUnreadCount() {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.getOnTotalUnreadCount();
        }
    }

    /**
     * Callback form of the unread-count query. If no FLUTTER service is registered the callback is
     * never invoked, so callers must not wait on it.
     */
    public static void getTotalUnreadCount(IFlutterCallBack.UnreadCountChangedCallBack unreadCountChangeListener) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.getOnTotalUnreadCount(unreadCountChangeListener);
        }
    }

    /**
     * Registers the listener through the service's setOnReadCountChangedListener. Whether it
     * replaces an earlier listener or is added alongside it is up to the service.
     */
    public static void setUnreadCountChangeListener(IFlutterCallBack.UnreadCountChangedCallBack unreadCountChangeListener) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.setOnReadCountChangedListener(unreadCountChangeListener);
        }
    }

    /**
     * 注册登出接收
     */
    public static void setLoginOutListener(IFlutterCallBack.LoginOutCallBack loginOutCallBack) {
        // With no service registered, the callback is dropped and logout events will not reach it.
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.setLoginOutListener(loginOutCallBack);
        }
    }

    /**
     * Forwards the tapped notification's Intent as it is. Nothing in the intent is read here.
     */
    public static void notificationClick(Intent intent) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            service.notificationClick(intent);
        }
    }

    /**
     * The fallback branch never yields null: with no service, a NoComponentFragment built with an
     * empty string is returned, so callers can attach the result either way. Whatever the service
     * returns is passed back unchecked.
     */
    public static Fragment getIMFragment(String userId) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            return service.getIMFragment(userId);
        } else {
            return NoComponentFragment.newInstance("");
        }
    }

    /**
     * Same fallback as getIMFragment: the service's life-circle fragment, or a NoComponentFragment
     * placeholder when the FLUTTER component is absent.
     */
    public static Fragment getLifeCircleFragment(String userId) {
        IFlutterService service = (IFlutterService) Router.getInstance().getService(RouterService.FLUTTER);
        if (service != null) {
            return service.getLifeCircleFragment(userId);
        } else {
            return NoComponentFragment.newInstance("");
        }
    }
}
