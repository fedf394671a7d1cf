package com.garbezo.xiaoba.life.train.serviceimpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.ITrainTicketService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.train.activity.TrainMainActivity;

import org.github.jimu.msg.EventManager;

/**
 * Bridges a train-ticket push into the order details page; what it does depends on the status
 * the main activity keeps for that page.
 */
public class TrainTicketImpl implements ITrainTicketService {

    @Override
    public void initRefresh(Context context, String orderSn) {
        if ("not_exist".equals(TrainMainActivity.trainOrderDetailsActivityStatus)) {
            // Page not open yet: open it with the order number (the context must be an Activity).
            Bundle bundle = new Bundle();
            bundle.putString("order_sn", orderSn);
            UIRouterUtils.openRouterUri((Activity) context, "xblife://train/order/details", bundle);
        } else if ("on_resume".equals(TrainMainActivity.trainOrderDetailsActivityStatus)) {
            // Page showing: event 98 makes it load the order again.
            EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_REFRESH_ORDER_DETAILS_ACTIVITY));
        }
    }
}
