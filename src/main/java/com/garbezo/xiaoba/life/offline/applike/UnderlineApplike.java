/*
 * Component lifecycle hook for this module, whose onCreate and onStop do nothing; it only holds
 * the UI router instance fetched when the object is built.
 */
package com.garbezo.xiaoba.life.offline.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

public class UnderlineApplike implements IApplicationLike {

    UIRouter uiRouter = UIRouter.getInstance();

    @Override
    public void onCreate() {
    }

    @Override
    public void onStop() {

    }
}
