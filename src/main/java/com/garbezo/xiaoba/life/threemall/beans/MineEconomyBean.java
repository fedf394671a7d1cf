/*
 * Holds two credit amounts as strings and splits an amount at its first dot, so the whole part and
 * the fractional part can be shown separately.
 */
package com.garbezo.xiaoba.life.threemall.beans;

import android.text.TextUtils;

public class MineEconomyBean {
    private String return_credits;
    private String wait_return_credits;

    public String getReturn_credits() {
        return return_credits;
    }

    public void setReturn_credits(String return_credits) {
        this.return_credits = return_credits;
    }

    public String getWait_return_credits() {
        return wait_return_credits;
    }

    public void setWait_return_credits(String wait_return_credits) {
        this.wait_return_credits = wait_return_credits;
    }

    /**
     * Returns the part before the first dot plus a trailing dot: "12.34" gives "12.", "5" gives
     * "5.", and null or empty gives "0.". It reads its argument, not the field.
     */
    public String setIntegralBefore(String return_credits){
        if (TextUtils.isEmpty(return_credits)){
            return "0.";
        }
        if (return_credits.contains(".")){
            String[] split = return_credits.split("\\.");
            if (split.length>0){
                return split[0] + ".";
            }
        }
        return return_credits + ".";
    }

    /**
     * Returns the digits after the first dot, so "12.34" gives "34". "5", null, empty and "12."
     * all give "00"; for "12.", split drops the trailing empty piece.
     */
    public String setIntegralAfter(String return_credits){
        if (TextUtils.isEmpty(return_credits)){
            return "00";
        }
        if (return_credits.contains(".")){
            String[] split = return_credits.split("\\.");
            if (split.length>1){
                return split[1];
            }
        }
        return "00";
    }
}
