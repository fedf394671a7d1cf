/* Stand-in for the Gnete (UnionPay business) cashier SDK (com.gnete.upbc.cashier), which no registry serves: only the members this app calls. */
package com.gnete.upbc.cashier;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Cashier configuration; the WeChat API it creates comes from the WeChat SDK. */
public final class GnetePayConfig {

    private static final GnetePayConfig INSTANCE = new GnetePayConfig();

    private IWXAPI wxApi;

    private GnetePayConfig() {
    }

    public static GnetePayConfig builder() {
        return INSTANCE;
    }

    public GnetePayConfig createWXAPI(Context context, String wxAppId) {
        wxApi = WXAPIFactory.createWXAPI(context, wxAppId, false);
        return this;
    }
}
