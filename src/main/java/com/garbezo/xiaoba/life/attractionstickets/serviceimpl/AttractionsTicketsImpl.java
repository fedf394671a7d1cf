/*
 * Routes an order-refresh request for attraction tickets by reading a status string kept
 * statically on the main activity. When the order-details screen does not exist, it is opened
 * through a router URI with the order number in a bundle. When that screen is resumed, a refresh
 * event is posted instead. Any other status does nothing.
 */
package com.garbezo.xiaoba.life.attractionstickets.serviceimpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsMainActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IAttractionsTicketsService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;

import org.github.jimu.msg.EventManager;

public class AttractionsTicketsImpl implements IAttractionsTicketsService {

    @Override
    public void initRefresh(Context context, String orderSn) {
        if("not_exist".equals(AttractionsTicketsMainActivity.attractionsTicketsOrderDetailsActivityStatus)) { //未开启
            Bundle bundle = new Bundle();
            bundle.putString("order_sn", orderSn);
            // The context must be an Activity, otherwise this cast throws ClassCastException.
            UIRouterUtils.openRouterUri((Activity) context, "xblife://attractionstickets/order/details", bundle);
        } else if("on_resume".equals(AttractionsTicketsMainActivity.attractionsTicketsOrderDetailsActivityStatus)){ //已开启
            EventManager.getInstance().postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_REFRESH_ORDER_DETAILS_ACTIVITY));
        }
    }
}
