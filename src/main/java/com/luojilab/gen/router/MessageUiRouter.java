/*
 * Maps five message-center paths to their activities under host "message", with no parameter
 * tables.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.message.activity.AssetMessageActivity;
import com.garbezo.xiaoba.life.message.activity.LogisticsMessageActivity;
import com.garbezo.xiaoba.life.message.activity.MessageHomeActivity;
import com.garbezo.xiaoba.life.message.activity.SystemMessageActivity;
import com.garbezo.xiaoba.life.message.activity.XbActivitiesActivity;

public class MessageUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/message_center/asset", AssetMessageActivity.class);

        routeMapper.put("/message_center/system", SystemMessageActivity.class);

        routeMapper.put("/message_center/logistic", LogisticsMessageActivity.class);

        // The bare "/message_center" path leads to MessageHomeActivity and is a distinct string
        // from the four sub-paths registered around it.
        routeMapper.put("/message_center", MessageHomeActivity.class);

        routeMapper.put("/message_center/activity", XbActivitiesActivity.class);
    }

    @Override
    public String getHost() {
        return "message";
    }
}
