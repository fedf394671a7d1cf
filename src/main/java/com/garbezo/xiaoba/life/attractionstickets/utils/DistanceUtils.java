/*
 * Gives the great-circle distance in kilometres between two longitude/latitude points, using the
 * haversine formula on a sphere of radius 6378.137 km, rounded to one decimal.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils;

/*
* 计算当前位置距离
* */
public class DistanceUtils {
    private static final double EARTH_RADIUS = 6378.137;

    private static double rad(double d)

    {

        return d * Math.PI / 180.0;

    }

    public static double getDistance(double currentLongitude, double currentLatitude, double destinationLongitude, double destinationLatitude) {

        double radLat1 = rad(currentLatitude);
        double radLat2 = rad(destinationLatitude);
        double a = radLat1 - radLat2;
        double b = rad(currentLongitude) - rad(destinationLongitude);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +

                Math.cos(radLat1)*Math.cos(radLat2)* Math.pow(Math.sin(b/2),2)));

        s = s * EARTH_RADIUS; // 单位为km

        // This rounds to four decimals, then the next three lines round to one, so 3.14159 becomes
        // 3.1416, then 31.416, then 31, and finally 3.1 km.
        s = Math.round(s * 10000) / 10000.0;

        s = s * 1000 / 100; //保留一位小数
        s = Math.round(s);
        s = s / 10;
        return s;
    }


}
