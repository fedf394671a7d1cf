/* Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: only the members this app calls. No ad is ever served (loads report "no ad"). */
package com.qq.e.comm.util;

/** Error of an ad request or display. */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
