/*
 * Registers the "takeout" UI with the shared UIRouter on create and unregisters that same name on
 * stop, so the two strings must stay identical.
 */
package com.garbezo.xiaoba.life.takeout.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

/**
 *  外卖组件启动类
 * */
public class TakeOutAppLike implements IApplicationLike {
    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("takeout");
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("takeout");
    }
}
