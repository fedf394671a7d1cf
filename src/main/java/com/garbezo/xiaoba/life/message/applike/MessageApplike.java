/*
 * Hooks the message module into the component router: onCreate registers its UI under the name
 * "message" and onStop removes that registration, so the two calls must come in that order.
 */
package com.garbezo.xiaoba.life.message.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

public class MessageApplike implements IApplicationLike {
    UIRouter uiRouter = UIRouter.getInstance();
    @Override
    public void onCreate() {
        uiRouter.registerUI("message");
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("message");
    }
}
