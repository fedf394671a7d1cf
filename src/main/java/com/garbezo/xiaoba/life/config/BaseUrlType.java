/*
 * Returns the base web URL for each feature page, chosen by the server environment the app
 * currently targets. Every getter reads BaseApplication.getServerEnvironment() on each call and
 * caches nothing, so a change of environment takes effect on the next call. MOCK, TEST and PREVIEW
 * map to staging hosts over http, using dev, test and pre subdomains. RELEASE maps to the
 * production host, and any other value falls to default, which repeats the RELEASE URL. Only
 * getO2OUrl lets ServerUrl.localServer() override the switch result.
 */
package com.garbezo.xiaoba.life.config;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.annotation.ServerEnvironment;

/**
 * 存放默认化的BaseUrl
 */
public class BaseUrlType {

    /**
     * 汽车
     */
    public static String getCarUrl() {
        String carUrl;
        // Case labels must be compile-time constants, so the ServerEnvironment values used here
        // must stay constant fields.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                // The car URLs end in '?', so callers can append a query string directly. The path
                // differs per car getter: my-order here, review and undercarriage further down.
                carUrl = "http://car-app.dev.vendor-staging.example/my-order?";
                break;
            case ServerEnvironment.TEST:
                carUrl = "http://car-app.test.vendor-staging.example/my-order?";
                break;
            case ServerEnvironment.PREVIEW:
                carUrl = "http://car-app.pre.vendor-staging.example/my-order?";
                break;
            case ServerEnvironment.RELEASE:
                carUrl = "https://car-app.vendor.example/my-order?";
                break;
            // An environment value outside the four cases resolves to the production host, and
            // this holds for every getter in the class.
            default:
                carUrl = "https://car-app.vendor.example/my-order?";
        }
        return carUrl;
    }

    /**
     * 发现
     */
    public static String getO2OUrl() {
        String o2oUrl;
        // Picks a host exactly like the other getters, but the result can still be replaced after
        // the switch.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                o2oUrl = "http://o2o-app.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                o2oUrl = "http://o2o-app.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                o2oUrl = "http://o2o-app.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                o2oUrl = "https://o2o-app.vendor.example/";
                break;
            default:
                o2oUrl = "https://o2o-app.vendor.example/";
        }
        // A non-null local server value replaces whatever the switch chose, in every environment
        // including RELEASE. When it is null, the switch result is returned unchanged.
        if (ServerUrl.localServer() != null) {
            o2oUrl = ServerUrl.localServer();
        }
        return o2oUrl;
    }

    /**
     * 酒店分享
     */
    public static String getShareHotelUrl() {
        String hotelUrl;
        // Same environment-to-host pattern as getCarUrl, but the result ends with '/' rather than
        // '?'.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                hotelUrl = "http://hotel-h5.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                hotelUrl = "http://hotel-h5.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                hotelUrl = "http://hotel-h5.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                hotelUrl = "https://hotel-h5.vendor.example/";
                break;
            default:
                hotelUrl = "https://hotel-h5.vendor.example/";
        }
        return hotelUrl;
    }

    /**
     * 共享充电宝
     */
    public static String getSharedPowerUrl() {
        String sharedPowerUrl;
        // getSharedPowerSubmitUrl returns the identical string in every branch.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                sharedPowerUrl = "http://shared-power-h5.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                sharedPowerUrl = "http://shared-power-h5.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                sharedPowerUrl = "http://shared-power-h5.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                sharedPowerUrl = "https://shared-power-h5.vendor.example/";
                break;
            default:
                sharedPowerUrl = "https://shared-power-h5.vendor.example/";
        }
        return sharedPowerUrl;
    }

    /**
     * 共享充电宝 提交参数
     */
    public static String getSharedPowerSubmitUrl() {
        String sharedPowerSubmitUrl;
        // Each branch equals the matching branch of getSharedPowerUrl. The two getters share no
        // code, so editing one host does not change the other.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                sharedPowerSubmitUrl = "http://shared-power-h5.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                sharedPowerSubmitUrl = "http://shared-power-h5.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                sharedPowerSubmitUrl = "http://shared-power-h5.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                sharedPowerSubmitUrl = "https://shared-power-h5.vendor.example/";
                break;
            default:
                sharedPowerSubmitUrl = "https://shared-power-h5.vendor.example/";
        }
        return sharedPowerSubmitUrl;
    }

    /**
     * 微商户
     */
    public static String getMicroMerchant() {
        String microMerchant;
        // Staging branches differ from production only in the dev, test or pre subdomain and in
        // the http scheme.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                microMerchant = "http://micro-merchant-h5.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                microMerchant = "http://micro-merchant-h5.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                microMerchant = "http://micro-merchant-h5.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                microMerchant = "https://micro-merchant-h5.vendor.example/";
                break;
            default:
                microMerchant = "https://micro-merchant-h5.vendor.example/";
        }
        return microMerchant;
    }

    /**
     * 零售商户
     */
    public static String getRetailMerchant() {
        String retailMerchant;
        // Follows the same four-case mapping; a new environment needs a case here and in every
        // other getter, or it gets production.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                retailMerchant = "http://retail-h5.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                retailMerchant = "http://retail-h5.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                retailMerchant = "http://retail-h5.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                retailMerchant = "https://retail-h5.vendor.example/";
                break;
            default:
                retailMerchant = "https://retail-h5.vendor.example/";
        }
        return retailMerchant;
    }

    /**
     * 康养包
     */
    public static String getHealthUrl() {
        String healthUrl;
        // Unlike most getters here, the RELEASE and default branches also use the http scheme
        // rather than https.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                healthUrl = "http://health-h5.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                healthUrl = "http://health-h5.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                healthUrl = "http://health-h5.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                healthUrl = "http://health-h5.vendor.example/";
                break;
            default:
                healthUrl = "http://health-h5.vendor.example/";
        }
        return healthUrl;
    }

    /**
     * 附近
     */
    public static String getNearbyHtml5() {
        String Html5;
        // Returns the discovery web host, with a trailing '/'.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                Html5 = "http://discovery-h5.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                Html5 = "http://discovery-h5.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                Html5 = "http://discovery-h5.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                Html5 = "https://discovery-h5.vendor.example/";
                break;
            default:
                Html5 = "https://discovery-h5.vendor.example/";
        }
        return Html5;
    }

    /**
     * 正常接口
     */
    public static String getRulesHtml5() {
        String Html5;
        // Returns the merchant web host in every environment.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                Html5 = "http://merchant-h5.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                Html5 = "http://merchant-h5.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                Html5 = "http://merchant-h5.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                Html5 = "https://merchant-h5.vendor.example/";
                break;
            default:
                Html5 = "https://merchant-h5.vendor.example/";
        }
        return Html5;
    }

    /**
     * 钱包
     */
    public static String getWalletHtml5() {
        String Html5;
        // The wallet host is named balance and has no -h5 suffix, unlike most hosts in this class.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                Html5 = "http://balance.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                Html5 = "http://balance.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                Html5 = "http://balance.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                Html5 = "https://balance.vendor.example/";
                break;
            default:
                Html5 = "https://balance.vendor.example/";
        }
        return Html5;
    }

    /**
     * 发票
     */
    public static String getInvoiceHtml5() {
        String Html5;
        // Returns the invoice web host; it follows the same http staging and https production
        // split.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                Html5 = "http://invoice-h5.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                Html5 = "http://invoice-h5.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                Html5 = "http://invoice-h5.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                Html5 = "https://invoice-h5.vendor.example/";
                break;
            default:
                Html5 = "https://invoice-h5.vendor.example/";
        }
        return Html5;
    }

    //食堂
    public static String getCanteenHtml5() {
        String Html5;
        // This o2o-prefixed canteen host is separate from the one getO2OUrl returns, and the
        // local-server override in getO2OUrl does not apply here.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                Html5 = "http://o2o-canteen-h5.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                Html5 = "http://o2o-canteen-h5.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                Html5 = "http://o2o-canteen-h5.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                Html5 = "https://o2o-canteen-h5.vendor.example/";
                break;
            default:
                Html5 = "https://o2o-canteen-h5.vendor.example/";
        }
        return Html5;
    }

    //机票
    public static String getAirHtml5() {
        String Html5;
        // Returns the flight web host, with https only for RELEASE and default.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                Html5 = "http://plane-h5.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                Html5 = "http://plane-h5.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                Html5 = "http://plane-h5.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                Html5 = "https://plane-h5.vendor.example/";
                break;
            default:
                Html5 = "https://plane-h5.vendor.example/";
        }
        return Html5;
    }

    //人才招聘
    public static String getTalentHtml5() {
        String Html5;
        // Like getHealthUrl, the production branches use http.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                Html5 = "http://talent-h5.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                Html5 = "http://talent-h5.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                Html5 = "http://talent-h5.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                Html5 = "http://talent-h5.vendor.example/";
                break;
            default:
                Html5 = "http://talent-h5.vendor.example/";
        }
        return Html5;
    }

    public static String getNewCarUrl() {
        // Same car host as getCarUrl, but with the review path; the result also ends in '?' for
        // query parameters.
        String carUrl;
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                carUrl = "http://car-app.dev.vendor-staging.example/review?";
                break;
            case ServerEnvironment.TEST:
                carUrl = "http://car-app.test.vendor-staging.example/review?";
                break;
            case ServerEnvironment.PREVIEW:
                carUrl = "http://car-app.pre.vendor-staging.example/review?";
                break;
            case ServerEnvironment.RELEASE:
                carUrl = "https://car-app.vendor.example/review?";
                break;
            default:
                carUrl = "https://car-app.vendor.example/review?";
        }
        return carUrl;
    }

    /**
     * 新车估值
     */
    public static String getCarServiceUrl() {
        String carUrl;
        // Returns the car host with the undercarriage path and a trailing '?'.
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                carUrl = "http://car-app.dev.vendor-staging.example/undercarriage?";
                break;
            case ServerEnvironment.TEST:
                carUrl = "http://car-app.test.vendor-staging.example/undercarriage?";
                break;
            case ServerEnvironment.PREVIEW:
                carUrl = "http://car-app.pre.vendor-staging.example/undercarriage?";
                break;
            case ServerEnvironment.RELEASE:
                carUrl = "https://car-app.vendor.example/undercarriage?";
                break;
            default:
                carUrl = "https://car-app.vendor.example/undercarriage?";
        }
        return carUrl;
    }

    public static String getIncomeTaxElectronicContract() {
        // Returns the store web host; the local name carUrl does not describe this value.
        String carUrl;
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
                carUrl = "http://store-h5.dev.vendor-staging.example/";
                break;
            case ServerEnvironment.TEST:
                carUrl = "http://store-h5.test.vendor-staging.example/";
                break;
            case ServerEnvironment.PREVIEW:
                carUrl = "http://store-h5.pre.vendor-staging.example/";
                break;
            case ServerEnvironment.RELEASE:
                carUrl = "https://store-h5.vendor.example/";
                break;
            default:
                carUrl = "https://store-h5.vendor.example/";
        }
        return carUrl;
    }
}
