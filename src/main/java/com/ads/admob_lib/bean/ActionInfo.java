/*
 * Holds one ad action report as plain fields read through getters. actionType and errorNum start
 * as empty strings, the other object fields start as null, and callTime starts as 0.
 */
package com.ads.admob_lib.bean;

import android.content.Context;

/**
 * One ad action to report (load, show, click, error...) with the ad's identifiers.
 */
public class ActionInfo {
    private Context context;
    private String positionId;
    /**
     * sdkId and cpm are boxed Integers, so their getters can return null, and a caller that
     * unboxes them has to check first.
     */
    private Integer sdkId;
    /** One action code, or several separated by commas. */
    private String actionType = "";
    private String errorNum = "";
    private String orderNo;
    private String extraData;
    private String appUserId;
    private String thirdPositionId;
    private String appId;
    private Integer cpm;
    private String abGroupId;
    /**
     * A primitive long, so a value that was never set reads as 0 rather than null.
     */
    private long callTime;

    public Context getContext() {
        return context;
    }

    public String getPositionId() {
        return positionId;
    }

    public Integer getSdkId() {
        return sdkId;
    }

    public String getActionType() {
        return actionType;
    }

    public String getErrorNum() {
        return errorNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getThirdPositionId() {
        return thirdPositionId;
    }

    public String getAppId() {
        return appId;
    }

    public Integer getCpm() {
        return cpm;
    }

    public String getAbGroupId() {
        return abGroupId;
    }

    public long getCallTime() {
        return callTime;
    }
}
