/*
 * Forwards a refresh request for one user ticket to the service registered under
 * RouterService.ATTRACTIONS_TICKETS, and does nothing when the router returns null for that key.
 */
package com.garbezo.xiaoba.life.component.util;

import android.content.Context;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IAttractionsTicketsService;

/**
 * 景点门票服务工具类
 */
public class AttractionsTicketsServiceUtils {

    public static void initRefresh(Context context, String userTicketId) {
        Object object = Router.getInstance().getService(RouterService.ATTRACTIONS_TICKETS);
        if (object != null) {
            ((IAttractionsTicketsService) object).initRefresh(context, userTicketId);
        }
    }

}
