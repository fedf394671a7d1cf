/*
 * Turns a push payload into navigation. The JSON is parsed into PushMessageBean1, and openActivity
 * picks one outcome by the type code. The outcome is one of three: refresh a taxi, train or ticket
 * order; open the in-app browser route with an H5 page; or build an explicit intent to
 * MainActivity in displayNotification. Branches that build a URL check its host against the
 * configured base before adding the auth token. openActivity1 skips the type switch and always
 * sends a fixed URL.
 */
package com.garbezo.xiaoba.life.jiguang.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.component.util.AttractionsTicketsServiceUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.TrainTicketServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

public class PushMessageClickActivityUtil {

    /**
     * The parsed bean keeps its payload fields, but its type becomes 888 and its url becomes the
     * fixed address with the current token. That URL is also stored in SharedPreParam.WAIMAIURL.
     */
    public static void openActivity1(String payload, Context mainActivity) {
        PushMessageBean1 pmb = JsonUtils.fromJson(payload, PushMessageBean1.class);
        String url = "https://o2o.vendor.example/takeaway/order?id=16618&type=sale&from=app&token=" + TokenUtils.obtainAuthorization();
        pmb.setType("888");
        SharedPreParam.WAIMAIURL = url;
        pmb.setUrl(url);
        displayNotification(mainActivity, pmb);
    }

    public static void openActivity(String payload, Context mainActivity) {
        PushMessageBean1 pmb = JsonUtils.fromJson(payload, PushMessageBean1.class);

        // When parsing yields null, the app is just opened at MainActivity with no extras.
        if (pmb == null) {
            Intent intent = new Intent();
            intent.setClassName(StringUtils.getPackageName(mainActivity), "com.garbezo.xiaoba.life.activity.MainActivity");
            //设置从通知消息打开App
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starting an activity from a Context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            mainActivity.startActivity(intent);
        } else if (!TextUtils.isEmpty(pmb.getType()) && pmb.getType().equals("40")) {
            TakeTaxiServiceUtils.initRefresh(pmb.getPayload().getTaxis_order_sn());

        } else if (isOfflineMessage(pmb)) {
            pmb.setType("17");
            displayNotification(mainActivity, pmb);
        } else if (!TextUtils.isEmpty(pmb.getType()) && pmb.getType().equals("180")) {//火车票
            TrainTicketServiceUtils.initRefresh(mainActivity, pmb.getPayload().getTrain_order_sn());
        } else if ("205".equals(pmb.getType())) {//线上缴费
            Bundle bundle = new Bundle();
            // Types 205 to 209 open the router browser page with an H5 path built by
            // ServerUrl.html5 and need_token set. Because of the cast, the Context must be an
            // Activity for these types.
            bundle.putString("url", ServerUrl.html5("decoration/deputy/payFeesDetails?ordersn=" + pmb.getPayload().getDecoration_ordersn()));
            bundle.putBoolean("need_token", true);
            UIRouterUtils.openRouterUri((Activity) mainActivity, "xblife://browser/index", bundle);
        } else if ("206".equals(pmb.getType())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", ServerUrl.html5("decoration/deputy/index"));
            bundle.putBoolean("need_token", true);
            UIRouterUtils.openRouterUri((Activity) mainActivity, "xblife://browser/index", bundle);
        } else if ("301".equals(pmb.getType()) || "303".equals(pmb.getType())) {
            // Either number is accepted for either type. Any other number, or a host mismatch
            // below, drops the message with no action.
            if ("PUSH301".equals(pmb.getPayload().getNumber()) || "PUSH303".equals(pmb.getPayload().getNumber())) {
                String base = BaseUrlType.getRulesHtml5();
                // The target is the base, then the route, then the store query: for route R and
                // store 7 it is base + R + ?store_id=7&type=sale&from=app.
                String target = base + pmb.getPayload().getRoute() + "?store_id=" + pmb.getPayload().getStore_id() + "&type=sale&from=app";
                // The route is appended unchecked, so the token is added only if the combined URL
                // still parses to the base host.
                if (hasSameHost(base, target)) {
                    String url = target + "&token=" + TokenUtils.obtainAuthorization();
                    //对于jsonbean中的route放在url中在-->明文url
                    pmb.setType("17");
                    // Types 301 and 303 become type 17 and also store the URL in
                    // SharedPreParam.WAIMAIURL. The 302 branch below uses type 888 and does not
                    // store it.
                    SharedPreParam.WAIMAIURL = url;
                    pmb.setUrl(url);
                    displayNotification(mainActivity, pmb);
                }
            }
        } else if ("302".equals(pmb.getType())) {
            if ("PUSH302".equals(pmb.getPayload().getNumber())) {
                String base = BaseUrlType.getO2OUrl();
                // Type 302 with number PUSH302 uses the O2O base and only from=app, then runs the
                // same host check.
                String target = base + pmb.getPayload().getRoute() + "?from=app";
                if (hasSameHost(base, target)) {
                    String url = target + "&token=" + TokenUtils.obtainAuthorization();
                    //对于jsonbean中的route放在url中在-->明文url
                    pmb.setType("888");
                    pmb.setUrl(url);
                    displayNotification(mainActivity, pmb);
                }
            }
        } else if ("207".equals(pmb.getType())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", ServerUrl.html5("decoration/embody/embodyDetails?type=1&id=" + pmb.getPayload().getDecoration_id()));
            bundle.putBoolean("need_token", true);
            UIRouterUtils.openRouterUri((Activity) mainActivity, "xblife://browser/index", bundle);
        } else if ("208".equals(pmb.getType())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", ServerUrl.html5("decoration/embody/embodyDetails?type=2&id=" + pmb.getPayload().getDecoration_id()));
            bundle.putBoolean("need_token", true);
            UIRouterUtils.openRouterUri((Activity) mainActivity, "xblife://browser/index", bundle);
        } else if ("209".equals(pmb.getType())) {//装修订单详情
            Bundle bundle = new Bundle();
            bundle.putString("url", ServerUrl.html5("decoration/order/orderDetails?id=" + pmb.getPayload().getDecoration_id()));
            bundle.putBoolean("need_token", true);
            UIRouterUtils.openRouterUri((Activity) mainActivity, "xblife://browser/index", bundle);
        } else if ("230".equals(pmb.getType())) {// 景点门票
            AttractionsTicketsServiceUtils.initRefresh(mainActivity, pmb.getPayload().getTickets_order_sn());
        } else {
            if (pmb != null) {
                displayNotification(mainActivity, pmb);
            }
        }
    }

    /**
     * Returns true only when the base has a host and the URL's host matches it, ignoring letter
     * case. A URL with no host gives false.
     */
    private static boolean hasSameHost(String base, String url) {
        String baseHost = Uri.parse(base).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    private static boolean isOfflineMessage(PushMessageBean1 pmb) {
        // Only a route exactly equal to applets/tag_offline counts. A null bean, a null payload or
        // an empty route gives false.
        if (pmb == null || pmb.getPayload() == null || TextUtils.isEmpty(pmb.getPayload().getRoute())) {

        } else {
            return pmb.getPayload().getRoute().equals("applets/tag_offline");
        }
        return false;
    }

    /**
     * Builds an explicit intent to MainActivity. message_type, route and url are added only when
     * non-empty, and identity and order_id whenever a payload exists. Other payload fields are
     * added only when non-null, with params and order_num passed as their toString text.
     */
    private static void displayNotification(Context mainActivity, PushMessageBean1 pmb) {
        // Any Throwable while building or starting the intent is caught and ignored, so a failed
        // launch leaves no trace.
        try {
            Intent intent = new Intent();
            if (!TextUtils.isEmpty(pmb.getType())) {
                intent.putExtra("message_type", pmb.getType());
            }
            PushMessageBean1.Payload payload = pmb.getPayload();
            if (payload != null) {
                intent.putExtra("identity", payload.getIdentity());
                intent.putExtra("order_id", payload.getOrder_id());
                if (payload.getOrdersn() != null) {
                    intent.putExtra("ordersn", payload.getOrdersn());
                }
                if (payload.getGoods_id() != null)
                    intent.putExtra("goods_id", payload.getGoods_id());
                if (payload.getActivity_id() != null)
                    intent.putExtra("activity_id", payload.getActivity_id());
                if (payload.getGoods_name() != null)
                    intent.putExtra("goods_name", payload.getGoods_name());
                if (pmb.getPayload() != null && !TextUtils.isEmpty(pmb.getPayload().getRoute())) {
                    intent.putExtra("route", pmb.getPayload().getRoute());
                }

                if (payload.getParams() != null) {
                    intent.putExtra("params", payload.getParams().toString());
                }
                if (payload.getOrder_num() != null) {
                    intent.putExtra("order_num", payload.getOrder_num().toString());
                }
            }
            if (!TextUtils.isEmpty(pmb.getUrl())) {
                intent.putExtra("url", pmb.getUrl());
            }
            intent.setClassName(StringUtils.getPackageName(mainActivity), "com.garbezo.xiaoba.life.activity.MainActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //启动一个Intent
            mainActivity.startActivity(intent);
        } catch (Throwable throwable) {
        }
    }

}
