/*
 * Registers two streaming screens under host "live_stream". The publishing screen takes
 * publish_url, and the viewing screen takes four keys.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.livestream.activity.AVStreamingActivity;
import com.garbezo.xiaoba.life.livestream.activity.PLVideoViewActivity;

import java.util.HashMap;

public class Live_streamUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/streaming/av", AVStreamingActivity.class);
        paramsMapper.put(AVStreamingActivity.class, new HashMap<String,Integer>(){{
            put("publish_url", 8);
        }});

        routeMapper.put("/streaming/watchLiveStream", PLVideoViewActivity.class);
        paramsMapper.put(PLVideoViewActivity.class, new HashMap<String,Integer>(){{
            // All four viewer keys carry code 8, the same code as publish_url above.
            put("play_url", 8);
            put("user_name", 8);
            put("avatar", 8);
            put("key", 8);
        }});
    }

    @Override
    public String getHost() {
        return "live_stream";
    }
}
