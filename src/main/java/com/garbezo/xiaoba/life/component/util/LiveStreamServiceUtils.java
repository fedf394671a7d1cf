/*
 * Initializes the live-stream component by passing the context and userId to the
 * ILiveStreamService registered under RouterService.LIVE_STREAM; when that service is absent the
 * call silently does nothing.
 */
package com.garbezo.xiaoba.life.component.util;

import android.content.Context;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.ILiveStreamService;

public class LiveStreamServiceUtils {

    /**
     * 直播间初始化
     */
    public static void liveStreamInit(Context context, String userId){
        Router router = Router.getInstance();
        ILiveStreamService liveStreamService = (ILiveStreamService) router.getService(RouterService.LIVE_STREAM);
        if (liveStreamService != null) {
            liveStreamService.init(context,userId);
        }
    }
}
