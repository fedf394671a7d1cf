package com.velmetra.openads.domain;

/**
 * Error handed to the app's ad listeners: a code and a message.
 */
public class HJAdError {
    public final String code;
    public final String msg;

    public HJAdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static HJAdError parseErr(String code, String msg) {
        return new HJAdError(code, msg);
    }

    @Override
    public String toString() {
        return "HJAdError{code=" + code + ", msg=" + msg + "}";
    }
}
