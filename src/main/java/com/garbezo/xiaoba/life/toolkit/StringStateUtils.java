/*
 * Maps numeric order and after-sale status codes to Chinese display labels through switch
 * statements. Any code not listed falls through to the label "未知" set before the switch. The class
 * holds no state.
 */
package com.garbezo.xiaoba.life.toolkit;

public class StringStateUtils {


    //订单状态
    public static String getOrderStatus(int orderStatus) {
        String result = "未知";
        switch (orderStatus) {
            // Codes -20 and -10 share one label, as do 10 and 15 below, so the label alone cannot
            // tell those codes apart.
            case -20:
            case -10:
                result = "交易关闭";
                break;
            case 0:
                result = "其他";
                break;
            case 10:
            case 15:
                result = "待付款";
                break;
            case 20:
                result = "待发货";
                break;
            case 30:
                result = "待收货";
                break;
            case 40:
                result = "待评价";
                break;
            case 50:
                result = "交易完成";
                break;
        }
        return result;
    }

    //售后状态
    public static String getAfterSaleState(int afterSaleStatus) {
        String result = "未知";
        // Each listed after-sale code has its own label. A code between the listed steps, for
        // example 35, returns "未知".
        switch (afterSaleStatus) {
            case -30:
                result = "平台关闭售后";
                break;
            case -20:
                result = "用户取消售后";
                break;
            case -10:
                result = "商家拒绝退款";
                break;
            case 0:
                result = "其他";
                break;
            case 10:
                result = "申请中";
                break;
            case 20:
                result = "待退货";
                break;
            case 30:
                result = "待商家收货";
                break;
            case 40:
                result = "待商家填写换货物流";
                break;
            case 50:
                result = "待用户确认收货";
                break;
            case 60:
                result = "待退款";
                break;
            case 70:
                result = "退款中";
                break;
            case 80:
                result = "完成";
                break;

        }
        return result;

    }

}
