/*
 * Builds styled price text from an amount string: an optional yuan sign, the whole part at the
 * money size and the decimals at the unit size.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;

public class MoneyUtils {


    public static CharSequence formatText(String money) {

        // Defaults: sign shown, decimals shown, 13 sp for the sign and decimals, 18 sp for the
        // whole part.
        return formatText(money, true, 13, 18);
    }

    public static CharSequence formatText(String money, boolean isDotBack, float unitSp, float moneySp) {


       // This overload always puts the sign in front.
       return formatText(money,true,isDotBack,unitSp,moneySp);


    }

    public static CharSequence formatText(String money, boolean  frontUnit,boolean isDotBack, float unitSp, float moneySp) {

        if (TextUtils.isEmpty(money)) {
            return "";
        }

        String frontMoney = money;
        String backPoint = ".00";
        // "12.5" splits into "12" and ".5"; text without a dot, such as "12", gets ".00" appended.
        if (money.contains(".")) {
            String[] moneys = money.split("\\.");
            frontMoney = moneys[0];
            backPoint = "." + moneys[1];
        }

        int unitPx = ConvertUtils.sp2px(unitSp);
        TextSpanBuilder ssb = TextSpanBuilder.create(frontUnit?"¥":"");
        ssb.sizeInPx(unitPx)
                .append(frontMoney)
                .sizeInPx(ConvertUtils.sp2px(moneySp));
        // When false, the decimal part is left out entirely.
        if (isDotBack) {
            ssb.append(backPoint)
                    .sizeInPx(unitPx);
        }

        return ssb.build();
    }


}
