/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: only the members this app calls. */
package com.umeng.socialize.handler;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;

/**
 * The WeChat platform handler. Its WeChat API comes from the WeChat SDK, made on onCreate with the
 * configured app id. The stand-in starts no share or login through WeChat, so no request or answer
 * from WeChat is its own: its event handler drops them.
 */
public class UMWXHandler {

    private IWXAPI wxApi;

    private final IWXAPIEventHandler eventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
        }
    };

    public void onCreate(Context context, PlatformConfig.Platform platform) {
        String appId = platform == null ? null : platform.appId;
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
    }

    public IWXAPI getWXApi() {
        return wxApi;
    }

    public IWXAPIEventHandler getWXEventHandler() {
        return eventHandler;
    }
}
