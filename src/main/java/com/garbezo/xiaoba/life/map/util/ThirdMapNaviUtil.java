/*
 * Opens a destination in an external map app or a web map. The two app launchers build a scheme
 * URI from the destination coordinates and the URL-encoded name, fire an ACTION_VIEW intent in a
 * new task, and return false only if building or starting the intent throws, for example when no
 * app handles the scheme. The web launcher instead builds an http map URL and asks UIRouter to
 * open the in-app browser page with it.
 */
package com.garbezo.xiaoba.life.map.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.luojilab.component.componentlib.router.ui.UIRouter;

/**
 * 第三方地图app调用
 */
public class ThirdMapNaviUtil {
    /**
     * 调用高德地图
     *
     * @param toLongitude 终点经度
     * @param toLatitude  终点维度
     * @param toAddress   终点地名
     * @return true：成功，false：失败
     */
    public static boolean startGaode(Activity fromActivity, double toLongitude, double toLatitude,String toAddress) {
        try {
            // Coordinates are inserted as given and must already be GCJ-02. toAddress is
            // URL-encoded.
            String uri;
                //自定义app必需使用高德坐标系（gcj02）
                uri = "androidamap://viewMap?sourceApplication=sampleshop&poiname=" + Uri.encode(toAddress) + "&lat=" + toLatitude + "&lon=" + toLongitude + "&dev=0";

            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(uri));

            intent.addCategory("android.intent.category.DEFAULT");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The package is pinned only when that one package is installed; otherwise any app
            // registered for the scheme may take the intent.
            if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                intent.setPackage("com.autonavi.minimap");
            }
            fromActivity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 调用百度地图
     * 示例：baidumap://map/marker?location=39.914935,116.403119&title=北京市&content=故宫博物院&traffic=on
     *
     * @param toLongitude 终点经度
     * @param toLatitude  终点维度
     * @param toAddress   终点地名
     * @return true：成功，false：失败
     */
    public static boolean startBaidu(Activity fromActivity, double toLongitude, double toLatitude,String toAddress) {
        try {
            String uri,             //App跳转url协议
                   type,            //app类型，用于统计分析
                   geoType;         //地理坐标系类型
                //自定义app
                geoType = "gcj02";
                type = "sampleshop";
            // location lists latitude before longitude, and coord_type declares gcj02. Unlike
            // startGaode, no package is set, so the system picks the handler for the scheme.
            uri = "baidumap://map/marker?location=" + toLatitude + ","
                    + toLongitude + "&title="
                    + Uri.encode(toAddress) + "&coord_type=" + geoType
                    + "&src=andr."
                    + type + ".lifeapp";
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(uri));

            intent.addCategory("android.intent.category.DEFAULT");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);

            fromActivity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 调用百度地图：web网页地图版
     *
     * @param toLongitude 终点经度
     * @param toLatitude  终点维度
     * @param toAddress   终点地名
     * @return true：成功，false：失败
     */
    public static boolean startWebMap(Activity fromActivity, double toLongitude, double toLatitude,String toAddress){
        // The title is fixed text, and only toAddress goes into content, encoded the same way as
        // in the app launchers.
        String uri = "http://api.map.baidu.com/marker?location="
                + toLatitude + ","
                + toLongitude + "&title=目标位置&content=" + Uri.encode(toAddress)
                + "&coord_type=gcj02&output=html"
                + "&src=webapp."
                + "sampleshop.lifeapp";
        Bundle data = new Bundle();
        data.putString("url",uri);
        // No try/catch here: the result is whatever openUri reports for the in-app browser route,
        // which receives the map URL under the "url" key.
        return UIRouter.getInstance().openUri(fromActivity, "xblife://browser/index", data);
    }
}
