/*
 * Checks whether a card number fits the pattern of either card type, and turns a CardType constant
 * into its Chinese display name.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.util;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.annotation.CardType;

public class OilCardUtils {
    public static boolean isPetroleumNumber(String cardNumber)
    {
        if (TextUtils.isEmpty(cardNumber))
            return false;

        //中石油规则: 9开头 一共16位
        return cardNumber.matches("^9\\d{15}");
    }

    public static boolean isSinopecNumber(String cardNumber)
    {
        if (TextUtils.isEmpty(cardNumber))
            return false;

        //中石化规则：1开头 共19位
        return cardNumber.matches("^1\\d{18}");
    }

    public static String formatAsString(int type)
    {
        if (type == CardType.PETROLEUM)
            return "中石油";
        else if (type == CardType.SINOPEC)
            return "中石化";
        else
            return "";
    }
}
