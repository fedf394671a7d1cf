package com.garbezo.xiaoba.life.shopcart.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Tells whether the Alipay or WeChat client is installed, before a payment is handed to it.
 */
public class IsInstallAliPayOrWeChat {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * True when the Alipay client is installed: its package is known, or something answers its
     * alipays:// scheme.
     */
    public static boolean isAliPayInstalled(Context context) {
        if (isPackageInstalled(context, ALIPAY_PACKAGE)) {
            return true;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * True when the WeChat client is installed, asked through the WeChat SDK for the given app id
     * (or, without an app id, by its package).
     */
    public static boolean isWeixinAvilible(Context context, String wxAppId) {
        if (!TextUtils.isEmpty(wxAppId)) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId, false);
            if (api.isWXAppInstalled()) {
                return true;
            }
        }
        return isPackageInstalled(context, WECHAT_PACKAGE);
    }

    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
