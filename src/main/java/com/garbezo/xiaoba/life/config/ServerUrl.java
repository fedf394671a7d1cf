/*
 * Turns relative paths into full addresses for the current server environment, which
 * BaseApplication.getServerEnvironment supplies on each call: api for service requests, html5 for
 * web pages and attachment for images. Each method picks one of four host sets, falls back to the
 * release hosts for an unknown environment, and lets the life.server.url system property replace
 * the chosen base. isAppHost compares a URL's host against these bases and the BaseUrlType ones,
 * and getEnvPrefix gives a per-environment string prefix.
 */
package com.garbezo.xiaoba.life.config;

import android.net.Uri;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.annotation.ServerEnvironment;

public class ServerUrl {
    //Mock-模拟环境的请求地址
    public static final String MOCK_API = "https://api-dev.shop-staging.example/";
    public static final String MOCK_HTML5 = "http://h5.dev.shop-staging.example/";
    public static final String MOCK_ATTACHMENT = "https://h5.dev.shop-staging.example/";

    //debug-开发环境的请求地址
    public static final String TEST_API = "https://api-test.shop-staging.example/";
    /**
     * Some bases end with "/" and some do not. api, html5 and attachment insert one only when
     * neither side has it, so either form joins correctly.
     */
    public static final String TEST_HTML5 = "https://h5.test.shop-staging.example";
    public static final String TEST_ATTACHMENT = "https://h5.test.shop-staging.example";

    //preview-预发布环境的请求地址
    public static final String PREVIEW_API = "https://api-pre.shop-staging.example/";
    public static final String PREVIEW_HTML5 = "http://h5.pre.shop-staging.example";
    public static final String PREVIEW_ATTACHMENT = "https://h5.pre.shop-staging.example";

    //线上地址
    public static final String RELEASE_API = "https://api.shop.example/";
    public static final String RELEASE_HTML5 = "https://h5.shop.example/";
    public static final String RELEASE_ATTACHMENT = "https://h5.shop.example/";//正式环境地址

    /**
     * The system property life.server.url (e.g. "http://127.0.0.1:8099/"), ending with "/", or null when unset. When
     * set, it replaces the API, H5 and attachment bases of every environment, to run the app against a local server;
     * unset, the hosts above are used.
     */
    public static String localServer() {
        String local = System.getProperty("life.server.url");
        // An empty property counts as unset, so it never yields a bare "/".
        if (TextUtils.isEmpty(local)) {
            return null;
        }
        return local.endsWith("/") ? local : local + "/";
    }

    private static String localServerOr(String base) {
        // Reads the property again on every call, so nothing is cached here and a property set at
        // runtime takes effect on the next lookup.
        return localServer() == null ? base : localServer();
    }

    /**
     * Unlike getBaseUrl, an unknown environment gets an empty prefix here rather than the release
     * one.
     */
    public static String getEnvPrefix() {
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.TEST:
                return "debug_";
            case ServerEnvironment.MOCK:
                return "mock_";
            case ServerEnvironment.PREVIEW:
                return "preview_";
            case ServerEnvironment.RELEASE:
                return "release_";
        }
        return "";
    }

    public static String api(String api) {
        String baseApi = getBaseUrl();
        if (!TextUtils.isEmpty(api)) {
            if (!(baseApi.endsWith("/") || api.startsWith("/"))) {
                baseApi += "/";
            }
            baseApi += api;
        }
        return baseApi;
    }

    public static String getBaseUrl() {
        String baseApi;
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.TEST:
                baseApi = TEST_API;
                break;
            case ServerEnvironment.MOCK:
                baseApi = MOCK_API;
                break;
            case ServerEnvironment.PREVIEW:
                baseApi = PREVIEW_API;
                break;
            case ServerEnvironment.RELEASE:
                baseApi = RELEASE_API;
                break;
            default:
                baseApi = RELEASE_API;
                break;
        }
        return localServerOr(baseApi);
    }

    /**
     * True when the url's host is one of the app's own: that of the API or H5 base above (the local server when set)
     * or of a BaseUrlType page, ignoring case. Only such pages are given the member's token.
     */
    public static boolean isAppHost(String url) {
        // The URL is trimmed before parsing. A null, empty or host-less relative URL yields a null
        // host and so returns false.
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url.trim()).getHost();
        if (host != null) {
            // html5(null) is the H5 base with no path. Only hosts are compared, so scheme and port
            // are ignored: http and https on the same host both match.
            for (String base : new String[]{getBaseUrl(), html5(null), BaseUrlType.getCarUrl(), BaseUrlType.getO2OUrl(),
                    BaseUrlType.getShareHotelUrl(), BaseUrlType.getSharedPowerUrl(), BaseUrlType.getMicroMerchant(),
                    BaseUrlType.getRetailMerchant(), BaseUrlType.getHealthUrl(), BaseUrlType.getNearbyHtml5(),
                    BaseUrlType.getRulesHtml5(), BaseUrlType.getWalletHtml5(), BaseUrlType.getInvoiceHtml5(),
                    BaseUrlType.getCanteenHtml5(), BaseUrlType.getAirHtml5(), BaseUrlType.getTalentHtml5(),
                    BaseUrlType.getIncomeTaxElectronicContract()}) {
                if (host.equalsIgnoreCase(Uri.parse(base).getHost())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String html5(String path) {
        return html5(path, 1);
    }

    /**
     * Types 2 and 3 rename "html5" inside the base. Any other type, including the 1 used by
     * html5(path), leaves it alone.
     */
    public static String html5(String path, int type) {
        String baseApi;
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.TEST:
                baseApi = TEST_HTML5;
                break;
            case ServerEnvironment.MOCK:
                baseApi = MOCK_HTML5;
                break;
            case ServerEnvironment.PREVIEW:
                baseApi = PREVIEW_HTML5;
                break;
            case ServerEnvironment.RELEASE:
                baseApi = RELEASE_HTML5;
                break;
            default:
                baseApi = RELEASE_HTML5;
                break;
        }
        // The override is applied before the type rewrite, so a local server URL is rewritten too.
        baseApi = localServerOr(baseApi);
        switch (type) {
            case 2:
                // String.replace changes every occurrence and changes nothing when the base lacks
                // that text. The four host sets above lack it, so only a life.server.url
                // containing "html5" is affected.
                baseApi = baseApi.replace("html5", "storehtml5");
                break;
            case 3:
                baseApi = baseApi.replace("html5", "supplierhtml5");
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(path)) {
            if (!(baseApi.endsWith("/") || path.startsWith("/"))) {
                baseApi += "/";
            }
            baseApi += path;
        }
        return baseApi;
    }

    public static String attachment(String img) {
        // Null gives "". References starting with http (which covers https), file, assets, content
        // or drawable are returned untouched.
        if (img == null) return "";
        if (!img.startsWith("http") && !img.startsWith("file") && !img.startsWith("assets")
                && !img.startsWith("content") && !img.startsWith("drawable")) {
            String baseApi;
            switch (BaseApplication.getServerEnvironment()) {
                case ServerEnvironment.TEST:
                    baseApi = TEST_ATTACHMENT;
                    break;
                case ServerEnvironment.MOCK:
                    baseApi = MOCK_ATTACHMENT;
                    break;
                case ServerEnvironment.PREVIEW:
                    baseApi = PREVIEW_ATTACHMENT;
                    break;
                case ServerEnvironment.RELEASE:
                    baseApi = RELEASE_ATTACHMENT;
                    break;
                default:
                    baseApi = RELEASE_ATTACHMENT;
                    break;
            }
            baseApi = localServerOr(baseApi);
            if (!TextUtils.isEmpty(img)) {
                if (!(baseApi.endsWith("/") || img.startsWith("/"))) {
                    baseApi += "/";
                }
                img = baseApi + img.trim();
            }
        }
        return img;
    }
}
