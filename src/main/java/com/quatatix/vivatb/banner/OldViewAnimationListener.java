/*
 * Runs once the old banner view's exit animation ends. It detaches itself from the animation, then
 * queues the given end action on the view's message queue. The action is queued only while the
 * view still has a parent.
 */
package com.quatatix.vivatb.banner;

import android.view.View;
import android.view.animation.Animation;

import com.quatatix.vivatb.common.logger.LogFactory;

public class OldViewAnimationListener implements Animation.AnimationListener {
    public final Runnable endAction;
    public final View animatedView;
    public final WMAdViewImpl owner;
    public OldViewAnimationListener(WMAdViewImpl owner, View animatedView,
                                    Runnable endAction) {
        this.owner = owner;
        this.animatedView = animatedView;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogFactory.getDebugger().d(WMBannerView.TAG, () -> "onAnimationEnd " + animatedView);
        // Clears the listener so the same Animation object, if started again, does not call back
        // into this instance.
        animation.setAnimationListener(null);
        if (animatedView != null && animatedView.getParent() != null) {
            // Cancels any pending copy of the action, such as the delayed fallback the banner view
            // posts, so that it is queued once, to run after this callback returns.
            animatedView.removeCallbacks(endAction);
            animatedView.post(endAction);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        LogFactory.getDebugger().d(WMBannerView.TAG, () -> "onAnimationRepeat " + animatedView);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        LogFactory.getDebugger().d(WMBannerView.TAG, () -> "onAnimationStart " + animatedView);
    }
}
