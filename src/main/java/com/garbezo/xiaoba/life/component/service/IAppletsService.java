/*
 * Navigation contract for the applets container and the mall sections built on it. It starts an
 * applet by id, path and query, manages the recent-applets container, and opens online mall,
 * offline and community pages from a caller Activity. Finish methods close one applet by id, the
 * recent container, or every applet.
 */
package com.garbezo.xiaoba.life.component.service;

import android.app.Activity;

public interface IAppletsService {

    void startAppletsPage(Activity activity, String appletsId, String appletsPath, String query);

    // 最近
    void startRecentApplets(Activity activity);

    void hideRecentApplets();

    /**
     * Returns the Activity that hosts recent applets, not a Fragment or view.
     */
    Activity getRecentAppletsContainer();

    void finishRecentApplets();

    void finishApplets(String appletsId);

    void finishAllApplets();

    void startStoreHome(Activity activity);

    // 小微商圈
    void startMicroShopHome(Activity activity);

    // 保险商圈
    void startHealthShopHome(Activity activity);

    // 积分商圈
    void startOnlineHome(Activity activity);

    void startOnlineShopInfo(Activity activity);

    void startOnlineMallList(Activity activity);

    void startOnlineOrderList(Activity activity);

    void startOnlineSaleList(Activity activity);

    void startOnlineOrderDetails(Activity activity, String orderId, String orderSn);

    void startOnlineSaleDetail(Activity activity, String saleId, String saleSn);
    /**
     * Opens a sale detail from a refund number alone, without the sale id and sale number pair.
     */
    void startOnlineSaleDetailForRefundSn(Activity activity, String refundSn);

    void startOnlineReturnAddress(Activity activity);

    // 扫码购
    void startOfflineHome(Activity activity);

    void startCommunityCenter(Activity activity);

    /**
     * Pairs a message tag with a JavaScript string.
     */
    void startJsCall(String messageTag, String jsString);

    void startOfflineSupermarket(Activity activity,String shopId);
    void startOfflineVerification(Activity activity, String exchangeCode);
}
