/*
 * Models mediation errors as a fixed public code, a changeable message, and an optional
 * network-level internal code and message, all read through WindMillError. copy() returns a fresh
 * instance carrying all four values, so callers can specialise a shared constant without changing
 * it for everyone else.
 */
package com.quatatix.vivatb.base;

import com.quatatix.vivatb.WindMillError;

/**
 * Errors of the mediation SDK. The constants are shared: callers that change the message or the
 * internal code work on a copy().
 */
public class TBError implements WindMillError {
    /**
     * Each constant is one static instance; its errorCode cannot change, but its message and
     * internal fields can.
     */
    public static final TBError ERROR_TOBID_INIT = new TBError(600100, "SDK is not initialised");
    public static final TBError ERROR_ADN_INIT = new TBError(600200, "ad network init failed");
    public static final TBError ERROR_ADN_LOAD = new TBError(600201, "ad network load failed");
    public static final TBError ERROR_ADN_SHOW = new TBError(600202, "ad network show failed");
    public static final TBError ERROR_ADN_NOT_READY = new TBError(600203, "ad network ad is not ready");

    private final int errorCode;
    private String message;
    /**
     * Zero doubles as "not set" for this field.
     */
    private int internalCode;
    private String internalMsg;

    public TBError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Copying is enough because strings are immutable; for example,
     * ERROR_ADN_LOAD.copy().setInternalCode(40001) leaves the constant's internal code at 0.
     */
    public TBError copy() {
        TBError error = new TBError(errorCode, message);
        error.internalCode = internalCode;
        error.internalMsg = internalMsg;
        return error;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The internal code as text, or null while none is set.
     */
    @Override
    public String getExtraErrorCode() {
        // Example: an internal code of 40001 gives "40001", while the default 0 gives null.
        return internalCode != 0 ? String.valueOf(internalCode) : null;
    }

    public int getInternalCode() {
        return internalCode;
    }

    public void setInternalCode(int internalCode) {
        this.internalCode = internalCode;
    }

    public void setInternalMsg(String internalMsg) {
        this.internalMsg = internalMsg;
    }

    @Override
    public String toString() {
        // Example: ERROR_ADN_LOAD prints as TBError{errorCode=600201, internalCode=0, message='ad
        // network load failed'}, with no internalMsg part.
        return "TBError{errorCode=" + errorCode + ", internalCode=" + internalCode + ", message='" + message + "'"
                + (internalMsg != null ? ", internalMsg='" + internalMsg + "'" : "") + "}";
    }
}
