/*
 * Immutable error value built from a numeric code, an optional network-specific code string and a
 * message; all three are fixed at construction and only read afterwards.
 */
package com.quatatix.vivatb.base;

/**
 * Error an ad network adapter reports to the framework.
 */
public class WMAdapterError {
    private final int errorCode;
    private final String extraErrorCode;
    private final String message;

    /**
     * Leaves extraErrorCode null, so toString shows extraErrorCode=null.
     */
    public WMAdapterError(int errorCode, String message) {
        this(errorCode, null, message);
    }

    public WMAdapterError(int errorCode, String extraErrorCode, String message) {
        this.errorCode = errorCode;
        this.extraErrorCode = extraErrorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getExtraErrorCode() {
        return extraErrorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WMAdapterError{errorCode=" + errorCode + ", extraErrorCode=" + extraErrorCode
                + ", message='" + message + "'}";
    }
}
