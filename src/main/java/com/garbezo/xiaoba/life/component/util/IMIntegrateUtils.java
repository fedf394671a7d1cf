package com.garbezo.xiaoba.life.component.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.RcloudStoreGoodsBean;
import com.garbezo.xiaoba.life.bean.RyMessageBodyBean;

/**
 * @Description: flutter和IM
 */
public class IMIntegrateUtils {

    /**
     * 集成初始化
     *
     * @param application
     */
    public static void initMessage(final Application application) {
        // The Flutter IM side starts first; the Application is passed only to the udesk setup,
        // since initIM takes no context.
        initIM();
        initUdeskApi(application);
    }

    /**
     * 小巴内消息的初始化(flutter)
     */
    public static void initIM(){
        FlutterServiceUtils.initIM();
    }

    /*********************** 路由跳转 *************************/

    /**
     * 跳转到消息列表
     */
    public static void routeMessageList(Activity activity) {
        // Opens the same conversation list as routeIMConversationList. This overload takes an
        // Activity, the other takes any Context.
        FlutterServiceUtils.startConversationList(activity);
    }

    /**
     * 打开会话列表（包括：外部、公司、供应链、路由会话）
     */
    public static void routeIMConversationList(Context mContext) {
        FlutterServiceUtils.startConversationList(mContext);
    }

    /**
     * 进入跳转im聊天界面(onlineM2b--商品前会话)
     * @param activity
     * @param storeId
     * @param goodsBean
     * @param messageBodyBean
     * @param isReversal
     */
    public static void routeOnlineM2bPreConversation(BaseActivity activity, String storeId, RcloudStoreGoodsBean goodsBean,
                                                     RyMessageBodyBean messageBodyBean, boolean isReversal) {
        // Passes null in the third slot, where the threeYear routes pass businessId. Online M2b
        // callers have no such id to give.
        FlutterServiceUtils.startOnlineM2bPreConversation(activity,storeId,null,goodsBean,messageBodyBean,isReversal);
    }

    /**
     * 进入跳转im聊天界面(onlineM2b--商品后会话)
     * @param activity
     * @param storeId
     * @param goodsBean
     * @param messageBodyBean
     * @param isReversal
     */
    public static void routeOnlineM2bAfterConversation(BaseActivity activity, String storeId, RcloudStoreGoodsBean goodsBean,
                                                       RyMessageBodyBean messageBodyBean, boolean isReversal) {
        // Same null third argument as the online pre-conversation route. Only the target screen
        // differs.
        FlutterServiceUtils.startOnlineM2bAfterConversation(activity,storeId,null,goodsBean,messageBodyBean,isReversal);
    }

    /**
     * 进入跳转im聊天界面(threeYearM2b--商品前会话)
     * @param activity
     * @param storeId
     * @param businessId
     * @param supplierId
     * @param supplierShopId
     * @param goodsBean
     * @param messageBodyBean
     * @param isReversal
     */
    public static void routeThreeYearM2bPreConversation(BaseActivity activity, String storeId, String businessId, String supplierId,
                                                        String supplierShopId, RcloudStoreGoodsBean goodsBean, RyMessageBodyBean messageBodyBean,
                                                        boolean isReversal) {
        // The pre-conversation route also carries supplierShopId, which the threeYear
        // after-conversation route does not take.
        FlutterServiceUtils.startThreeYearM2bPreConversation(activity,storeId,businessId,supplierId,supplierShopId,goodsBean,messageBodyBean,isReversal);
    }

    /**
     * 进入跳转im聊天界面(threeYearM2b--商品后会话)
     * @param activity
     * @param storeId
     * @param businessId
     * @param supplierId
     * @param goodsBean
     * @param messageBodyBean
     * @param isReversal
     */
    public static void routeThreeYearM2bAfterConversation(BaseActivity activity, String storeId, String businessId, String supplierId,
                                                          RcloudStoreGoodsBean goodsBean, RyMessageBodyBean messageBodyBean, boolean isReversal) {
        FlutterServiceUtils.startThreeYearM2bAfterConversation(activity,storeId,businessId,supplierId,goodsBean,messageBodyBean,isReversal);
    }

    /**
     * 进入跳转im聊天界面(路由-会话)
     * @param activity
     * @param relationId
     * @param isReversal true ,接下来是人工会话逻辑,false 处理auto会话逻辑
     * @param mode 会话模式
     */
    public static void routeM2pConversation(BaseActivity activity, String relationId, boolean isReversal,String mode) {
        // relationId, isReversal and mode are forwarded unchanged. isReversal picks manual (true)
        // or auto (false) handling, as the parameter doc states.
        FlutterServiceUtils.startM2pConversation(activity,relationId,isReversal,mode);
    }

    /**
     * 小二服务中心(做路由)
     */
    public static void routeServerCenter() {
        FlutterServiceUtils.routeServerCenter();
    }

    /**
     * 小二服务中心(商家)
     */
    public static void routeBusinessServerCenter(String id, String type) {
        // id and type are forwarded as given, with no check for null or empty values.
        FlutterServiceUtils.routeBusinessServerCenter(id,type);
    }

    /**************************** udesk api相关 *******************************/
    /**
     * udesk api的初始化
     *
     * @param mContext
     */
    public static void initUdeskApi(Context mContext) {
        FlutterServiceUtils.initUdeskApi(mContext);
    }

    /**
     * 跳转udesk(用户和udesk客服创建的连接)
     * @param groupId
     * @param mContext
     */
    public static void routeUdeskConversation(Context mContext,String groupId){
        // groupId is handed straight to the udesk chat window. This class applies no default when
        // it is null.
        FlutterServiceUtils.openUdeskChatWindow(mContext,groupId);
    }

    //退出IM
    public static void loginOutIM(boolean isNeedPush){
        // isNeedPush is forwarded as is; what it changes on logout is decided by
        // FlutterServiceUtils.
        FlutterServiceUtils.loginOut(isNeedPush);
    }

}
