/*
 * An immutable pair of a numeric error code and a message, with shared constants for common
 * failures of the Sigmob network.
 */
package com.quatatix.vivasg;

/**
 * Errors of the Sigmob network.
 */
public class WindAdError {
    /**
     * The splash, interstitial and rewarded ads pass this shared instance for every failed load
     * and show.
     */
    public static final WindAdError ERROR_NO_AD = new WindAdError(200000, "no ad fill");
    public static final WindAdError ERROR_SIGMOB_AD_TIME_OUT = new WindAdError(600902, "ad request timed out");
    public static final WindAdError ERROR_SIGMOB_NATIVE_ADCOUNT = new WindAdError(600903, "ad count must be at least 1");

    private final int errorCode;
    private final String message;

    /**
     * Native load failures build a new instance from the loader's code and message, so codes other
     * than the constants can appear.
     */
    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WindAdError{errorCode=" + errorCode + ", message='" + message + "'}";
    }
}
