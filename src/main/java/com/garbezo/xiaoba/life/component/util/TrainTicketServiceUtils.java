/*
 * Forwards a refresh request to the train-ticket service looked up through the component Router;
 * when no service is registered under RouterService.TRAIN_TICKET, the call does nothing.
 */
package com.garbezo.xiaoba.life.component.util;

import android.content.Context;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.ITrainTicketService;

public class TrainTicketServiceUtils {
    public static void initRefresh(Context context, String refresh) {
        ITrainTicketService trainTicketService = (ITrainTicketService) Router.getInstance().getService(RouterService.TRAIN_TICKET);
        if (trainTicketService != null) {
            trainTicketService.initRefresh(context,refresh);
        }
    }
}
