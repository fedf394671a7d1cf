/*
 * Helpers shared by car screens: one writes the stored after-sale number into a TextView, the
 * other opens the dialer with a given number.
 */
package com.garbezo.xiaoba.life.carmodule.carhome.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.garbezo.xiaoba.life.utils.PrefUtils;

/**
 * Description:车模块公用方法类
 */
public class CarCommonUtils {
    public static void setAfterSalePhone(Context mContext,TextView mTextView){
        String after_sale_tel= PrefUtils.getString(mContext,"after_sale_tel","");
        // A missing or empty preference leaves the TextView's existing text unchanged.
        if (after_sale_tel!=null && after_sale_tel.length()>0){
            mTextView.setText(String.format("销巴汽车售后客服：%s",after_sale_tel));
        }
    }

    /**
     *
     * @param phone     传输 受话人号码或电话号码所拨打的字符,比如传输  123456
     *                  	 电话号码所拨打的字符，包括数字，*，和#
     */
    public static void callPhone(Context mContext, String phone) {
        //用intent打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
        // ACTION_DIAL opens the dialer prefilled with the number but does not place the call.
        mContext.startActivity(intent);
    }
}
