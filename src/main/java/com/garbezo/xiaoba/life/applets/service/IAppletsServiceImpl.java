/*
 * Implements the applet service by forwarding every call to the AppletsActManager singleton. Each
 * named start method builds a full address from three parts: an environment-specific base, a page
 * path and query parameters. It then passes that address with an applet tag and a display name to
 * startAcitivtyWithNewPage. The base is chosen again on every call from
 * BaseApplication.getServerEnvironment(), so a change of environment affects the next launch. The
 * class holds no state of its own; finishing, hiding and locating containers are handled entirely
 * by the manager.
 */
package com.garbezo.xiaoba.life.applets.service;

import android.app.Activity;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.annotation.ServerEnvironment;
import com.garbezo.xiaoba.life.applets.AppletsActManager;
import com.garbezo.xiaoba.life.applets.constant.AppletsUrl;
import com.garbezo.xiaoba.life.component.service.IAppletsService;

import static com.garbezo.xiaoba.life.applets.constant.AppletsUrl.*;
import static com.garbezo.xiaoba.life.applets.constant.TagsRoute.*;

public class IAppletsServiceImpl implements IAppletsService {

    @Override
    public void startAppletsPage(Activity actFrom, String appletsTag, String url, String urlTag) {
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, appletsTag, url, urlTag);
    }

    @Override
    public void startRecentApplets(Activity actFrom) {
        AppletsActManager.getInstance().startRecentApplets(actFrom);
    }

    @Override
    public void startJsCall(String appletsTag, String callString) {
        // The script string goes to whichever container the manager keeps under appletsTag.
        AppletsActManager.getInstance().startJsCall(appletsTag, callString);
    }

    // ----------------------------- 线上商城 ----------------------------------------
    @Override
    public void startOnlineHome(Activity actFrom) {
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_ONLINE, getUrl(ONLINE_HOME) + "?from=app", getAppletsName(TAG_ONLINE));
    }

    @Override
    public void startOnlineOrderList(Activity actFrom) {
        // Adds refresh=1 beside from=app, unlike the other online pages.
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_ONLINE, getUrl(ORDER_LIST) + "?from=app&refresh=1", getAppletsName(TAG_ONLINE));
    }

    @Override
    public void startOnlineOrderDetails(Activity actFrom, String orderId, String shopId) {
        // The ids are inserted into the query exactly as given, so callers must pass values that
        // are already valid inside a URL.
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_ONLINE, getUrl(ORDER_DETAIL) + "?id=" + orderId + "&store_id=" + shopId + "&from=app", getAppletsName(TAG_ONLINE));
    }

    @Override
    public void startOnlineSaleList(Activity actFrom) {
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_ONLINE, getUrl(SALE_LIST) + "?from=app", getAppletsName(TAG_ONLINE));
    }

    @Override
    public void startOnlineSaleDetail(Activity actFrom, String saleDetailId, String shopId) {
        // Opens a sale detail page identified by sale id and store id.
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_ONLINE, getUrl(SALE_DETAIL) + "?from=app&id=" + saleDetailId + "&store_id=" + shopId, getAppletsName(TAG_ONLINE));
    }

    @Override
    public void startOnlineSaleDetailForRefundSn(Activity actFrom, String saleRefundSn) {
        // Opens the same page as startOnlineSaleDetail, but identifies the sale by refund_sn
        // alone, with no store id.
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_ONLINE, getUrl(SALE_DETAIL) + "?from=app&refund_sn=" + saleRefundSn, getAppletsName(TAG_ONLINE));
    }

    @Override
    public void startOnlineMallList(Activity actFrom) {
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_ONLINE, getUrl(MALL_LIST) + "?from=app", getAppletsName(TAG_ONLINE));
    }

    @Override
    public void startOnlineShopInfo(Activity actFrom) {
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_ONLINE, getUrl(SHOP_INFO) + "?from=app", getAppletsName(TAG_ONLINE));
    }

    @Override
    public void startOnlineReturnAddress(Activity actFrom) {
        // RETURN_ADDRESS already carries a query string
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_ONLINE, getUrl(RETURN_ADDRESS) + "&from=app", getAppletsName(TAG_ONLINE));
    }

    // ----------------------------- 线下店铺 ----------------------------------------
    @Override
    public void startOfflineHome(Activity actFrom) {
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_OFFLINE, getOfflineUrl(OFFLINE_HOME) + "?from=app", getAppletsName(TAG_OFFLINE));
    }

    @Override
    public void startOfflineVerification(Activity actFrom, String verificationId) {
        // verificationId is appended after "&" with no parameter name, so it must already be a
        // complete key=value text.
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_OFFLINE, getOfflineUrl(OFFLINE_VERIFICATION) + "?from=app&" + verificationId, getAppletsName(TAG_OFFLINE));
    }

    @Override
    public void startOfflineSupermarket(Activity actFrom, String broker) {
        // The broker is appended after "&" the same way, with no parameter name. This page sends
        // from=h5 instead of from=app.
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_OFFLINE, getOfflineUrl(OFFLINE_SUPERMARKET) + "?from=h5&" + broker, getAppletsName(TAG_OFFLINE));
    }

    // ----------------------------- 商家小程序 ----------------------------------------
    @Override
    public void startStoreHome(Activity actFrom) {
        // The store, micro shop, health shop and community center addresses carry no query
        // parameters at all.
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_STORE, getStoreUrl(STORE_HOME), getAppletsName(TAG_STORE));
    }

    // ----------------------------- 微超小店 ----------------------------------------
    @Override
    public void startMicroShopHome(Activity actFrom) {
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_MICROSHOP, getMicroShopUrl(MICRO_SHOP_HOME), getAppletsName(TAG_MICROSHOP));
    }

    // ----------------------------- 健康商城 ----------------------------------------
    @Override
    public void startHealthShopHome(Activity actFrom) {
        // TAG_HEALTH_SHOP has no case in getAppletsName, so this container gets the default title.
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_HEALTH_SHOP, getHealthShopUrl(HEALTH_SHOP_HOME), getAppletsName(TAG_HEALTH_SHOP));
    }

    // ----------------------------- 会员自助服务中心 ----------------------------------------
    @Override
    public void startCommunityCenter(Activity actFrom) {
        // TAG_MEMBER_SERVICE_CENTER also falls to the default title.
        AppletsActManager.getInstance().startAcitivtyWithNewPage(actFrom, TAG_MEMBER_SERVICE_CENTER, getMemberServiceCenterUrl(COMMUNITY_CENTER), getAppletsName(TAG_MEMBER_SERVICE_CENTER));
    }


    @Override
    public void finishApplets(String appletsTag) {
        // Ends only the container registered under appletsTag; the other calls below act on all
        // containers or on the most recent one.
        AppletsActManager.getInstance().finish(appletsTag);
    }

    @Override
    public void finishAllApplets() {
        AppletsActManager.getInstance().finishAllApplets();
    }

    @Override
    public void finishRecentApplets() {
        AppletsActManager.getInstance().finishRecentApplets();
    }

    @Override
    public void hideRecentApplets() {
        AppletsActManager.getInstance().hideRecentApplets();
    }

    @Override
    public Activity getRecentAppletsContainer() {
        // Returns whatever the manager reports as the most recent container.
        return AppletsActManager.getInstance().getRecentAppletsContainer();
    }

    /**
     * Maps four tags to their own titles. TAG_DEFAULT, TAG_HEALTH_SHOP, TAG_MEMBER_SERVICE_CENTER
     * and any unknown tag all get "小程序". A null tag throws NullPointerException, because switching
     * on a null String does.
     */
    private String getAppletsName(String appletsTag) {
        String appletsName;
        switch (appletsTag) {
            case TAG_ONLINE:
                appletsName = "线上商城";
                break;

            case TAG_OFFLINE:
                appletsName = "线下店铺";
                break;

            case TAG_STORE:
                appletsName = "商家小程序";
                break;

            case TAG_MICROSHOP:
                appletsName = "微超小店";
                break;

            default:
                appletsName = "小程序";
                break;
        }

        return appletsName;
    }

    // Server environment: 0 = mock, 10 = test, 20 = preview, anything else = release
    private String getUrl(String appendUrl) {
        // The environment is read on each call and never cached.
        int serverEvnironment = BaseApplication.getServerEnvironment();
        String url = "";
        switch (serverEvnironment) {
            // Placing default first does not change matching. Any value other than MOCK, TEST or
            // PREVIEW selects the release base.
            default:
                url = AppletsUrl.ONLINE_BASE_RELEASE;
                break;
            case ServerEnvironment.MOCK:
                url = AppletsUrl.ONLINE_BASE_MOCK;
                break;
            case ServerEnvironment.TEST:
                url = AppletsUrl.ONLINE_BASE_TEST;
                break;
            case ServerEnvironment.PREVIEW:
                url = AppletsUrl.ONLINE_BASE_PREVIEW;
                break;
        }

        // The result depends on the base ending in "/" and the page path not starting with one.
        return url + appendUrl;
    }

    /**
     * Selects the base the same way as getUrl, but from the OFFLINE_* group. All six base helpers
     * differ only in their constants, so adding an environment means adding a case to each of
     * them.
     */
    private String getOfflineUrl(String appendUrl) {
        int serverEvnironment = BaseApplication.getServerEnvironment();
        String url = "";
        switch (serverEvnironment) {
            default:
                url = AppletsUrl.OFFLINE_BASE_RELEASE;
                break;
            case ServerEnvironment.MOCK:
                url = AppletsUrl.OFFLINE_BASE_MOCK;
                break;
            case ServerEnvironment.TEST:
                url = AppletsUrl.OFFLINE_BASE_TEST;
                break;
            case ServerEnvironment.PREVIEW:
                url = AppletsUrl.OFFLINE_BASE_PREVIEW;
                break;
        }

        return url + appendUrl;
    }

    /**
     * Uses the STORE_* bases.
     */
    private String getStoreUrl(String appendUrl) {
        int serverEvnironment = BaseApplication.getServerEnvironment();
        String url = "";
        switch (serverEvnironment) {
            default:
                url = AppletsUrl.STORE_BASE_RELEASE;
                break;
            case ServerEnvironment.MOCK:
                url = AppletsUrl.STORE_BASE_MOCK;
                break;
            case ServerEnvironment.TEST:
                url = AppletsUrl.STORE_BASE_TEST;
                break;
            case ServerEnvironment.PREVIEW:
                url = AppletsUrl.STORE_BASE_PREVIEW;
                break;
        }

        return url + appendUrl;
    }

    /**
     * Uses the MICRO_SHOP_* bases.
     */
    private String getMicroShopUrl(String appendUrl) {
        int serverEvnironment = BaseApplication.getServerEnvironment();
        String url = "";
        switch (serverEvnironment) {
            default:
                url = AppletsUrl.MICRO_SHOP_BASE_RELEASE;
                break;
            case ServerEnvironment.MOCK:
                url = AppletsUrl.MICRO_SHOP_BASE_MOCK;
                break;
            case ServerEnvironment.TEST:
                url = AppletsUrl.MICRO_SHOP_BASE_TEST;
                break;
            case ServerEnvironment.PREVIEW:
                url = AppletsUrl.MICRO_SHOP_BASE_PREVIEW;
                break;
        }

        return url + appendUrl;
    }

    /**
     * Uses the HEALTH_SHOP_* bases.
     */
    private String getHealthShopUrl(String appendUrl) {
        int serverEvnironment = BaseApplication.getServerEnvironment();
        String url = "";
        switch (serverEvnironment) {
            default:
                url = AppletsUrl.HEALTH_SHOP_BASE_RELEASE;
                break;
            case ServerEnvironment.MOCK:
                url = AppletsUrl.HEALTH_SHOP_BASE_MOCK;
                break;
            case ServerEnvironment.TEST:
                url = AppletsUrl.HEALTH_SHOP_BASE_TEST;
                break;
            case ServerEnvironment.PREVIEW:
                url = AppletsUrl.HEALTH_SHOP_BASE_PREVIEW;
                break;
        }

        return url + appendUrl;
    }

    /**
     * Uses the MEMBER_SERVICE_CENTER_* bases.
     */
    private String getMemberServiceCenterUrl(String appendUrl) {
        int serverEvnironment = BaseApplication.getServerEnvironment();
        String url = "";
        switch (serverEvnironment) {
            default:
                url = AppletsUrl.MEMBER_SERVICE_CENTER_BASE_RELEASE;
                break;
            case ServerEnvironment.MOCK:
                url = AppletsUrl.MEMBER_SERVICE_CENTER_BASE_MOCK;
                break;
            case ServerEnvironment.TEST:
                url = AppletsUrl.MEMBER_SERVICE_CENTER_BASE_TEST;
                break;
            case ServerEnvironment.PREVIEW:
                url = AppletsUrl.MEMBER_SERVICE_CENTER_BASE_PREVIEW;
                break;
        }

        return url + appendUrl;
    }
}
