/*
 * Holds the outcome of one bid as string codes (win flag, eCPM, bid type, exposure and click
 * status, fail reason, second price, time and request id) for loss analysis. Two constructors fill
 * it. One copies a map keyed by single letters. The other derives the codes from a bid result and
 * writes them into the same letter-keyed map, so getAll reports the same keys either way. The
 * getters only read the fields, and nothing changes them after construction.
 */
package com.quatatix.vivatb.models;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 竞价广告信息类，提供竞败分析
 *
 * @hide
 */
public class BidInfo {

    /**
     * 竞价状态-准备完毕
     */
    public static final int TYPE_READY = 0;
    /**
     * 竞价状态-广告展示
     */
    public static final int TYPE_SHOW = 1;

    /**
     * These defaults survive only on the int constructor's untouched paths; the map constructor
     * overwrites every one, with null for any key the map lacks.
     */
    private String winner = "5";
    private String eCPM = "0";         // 竞价eCPM
    private String bidType = "4";
    private String exposureStatus = "2";          // 默认为未触发展示
    private String clickStatus = "2";            // 默认为未点击
    private String failReason = "5";
    private String secondPrice = "0";         // 默认为0
    private String bidTime = "";              // 接受竞价请求时间戳, 单位s
    private String requestId = "未知";        // 竞价请求ID
    private Map<String, String> option;

    public BidInfo(Map<String, String> options) {
        if (options != null) {
            if (option == null) {
                option = new HashMap<>();
            }
            option.putAll(options);
            winner = options.get("A");
            eCPM = options.get("B");
            bidType = options.get("C");
            exposureStatus = options.get("S");
            clickStatus = options.get("D");
            failReason = options.get("H");
            secondPrice = options.get("I");
            bidTime = options.get("J");
            requestId = options.get("K");
        }
    }

    /**
     * Returns the map's own toString, so key order follows HashMap rather than the field order
     * toString uses.
     */
    public String getAll(){
        if (option != null){
            return option.toString();
        }
        return "";
    }

    public String getBidTime() {
        return bidTime;
    }

    /**
     * 获取竞价类型
     *
     * @return 竞价类型
     */
    public String getBidType() {
        return bidType;
    }

    /**
     * 获取广告点击状态
     *
     * @return 广告点击状态
     */
    public String getClickStatus() {
        return clickStatus;
    }

    /**
     * 获取eCPM
     *
     * @return eCPM
     */
    public String getECpm() {
        return eCPM;
    }

    /**
     * 获取广告曝光状态
     *
     * @return 广告展示状态
     */
    public String getExposureStatus() {
        return exposureStatus;
    }

    /**
     * 获取竞败原因
     *
     * @return 竞败原因
     */
    public String getFailReason() {
        return failReason;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * 获取二价
     *
     * @return 二价
     */
    public String getSecondPrice() {
        return secondPrice;
    }

    /**
     * 获取客户端生成的竞价胜负编码
     *
     * @return 竞价胜负状态
     */
    public String getWinner() {
        return winner;
    }

    @Override
    public String toString() {
        return "{" +
                "winner='" + winner + '\'' +
                ", eCPM='" + eCPM + '\'' +
                ", bidType='" + bidType + '\'' +
                ", exposureStatus='" + exposureStatus + '\'' +
                ", clickStatus='" + clickStatus + '\'' +
                ", failReason='" + failReason + '\'' +
                ", secondPrice='" + secondPrice + '\'' +
                ", bidTime='" + bidTime + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }

    /**
     * @param bid_type       竞价状态：1 为广告展示
     * @param sspRequestId   sspId
     * @param bidWinner      竞价胜负编码
     * @param price          价格
     * @param showOrClick    竞价方式
     * @hide
     */
    public BidInfo(int bid_type, String sspRequestId, int bidWinner, String price, int showOrClick) {

        // Only the code 21 takes the winning branch; any other value, such as 0 or 20, records a
        // loss with the request id reset to 未知.
        if (bidWinner == 21) {
            this.winner = "2";//当前广告是对标广告竞胜广告
            this.failReason = "5";
            // An empty or null sspRequestId keeps the default 未知.
            if (!TextUtils.isEmpty(sspRequestId)) {
                this.requestId = sspRequestId;
            }
        } else {
            this.winner = "5";//当前广告是对标广告竞败广告
            this.failReason = "2";
            this.requestId = "未知";
        }

        // Only TYPE_SHOW sets exposure to 1; TYPE_READY and every other value give 2.
        if (bid_type == BidInfo.TYPE_SHOW) {
            this.exposureStatus = "1";
        } else {
            this.exposureStatus = "2";
        }

        // An empty price leaves eCPM at its default 0; secondPrice ends as 0 on both paths.
        if (!TextUtils.isEmpty(price)) {
            this.eCPM = price;
            this.secondPrice = "0";
        }

        // showOrClick 1 gives bidType 3 and anything else gives 2; clickStatus is never set here
        // and stays 2.
        if (showOrClick == 1) {
            this.bidType = "3";
        } else {
            this.bidType = "2";
        }

        // Whole seconds by integer division, e.g. 5999 ms gives 5.
        this.bidTime = String.valueOf(System.currentTimeMillis() / 1000);

        // Mirrors every field into option under the letter keys the map constructor reads, so
        // getAll reports the derived codes under the same keys a map-built instance would.
        if (option == null) {
            option = new HashMap<>();
        }
        option.put("A", winner);
        option.put("B", eCPM);
        option.put("C", bidType);
        option.put("S", exposureStatus);
        option.put("D", clickStatus);
        option.put("H", failReason);
        option.put("I", secondPrice);
        option.put("J", bidTime);
        option.put("K", requestId);
    }
}
