/*
 * Shows and hides a frame-animated loading indicator. showLoading loads the common loading
 * animation into an ImageView and starts it, one overload also making a container visible first,
 * and dismissLoading stops it. The drawable last loaded is kept in one field, so a dismiss call
 * stops whichever indicator this helper showed most recently.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.garbezo.xiaoba.life.common.R;

public class LoadingHelper {
    private AnimationDrawable animationDrawable;

    /**
     * The shared instance is created only when getInstance first runs, because the holder class
     * loads then.
     */
    private static class LoadingHelperHolder {
        private static final LoadingHelper instance = new LoadingHelper();
    }

    public static LoadingHelper getInstance() {
        return LoadingHelperHolder.instance;
    }

    public LoadingHelper() {
    }

    public void showLoading(ImageView iv_loading, View view_loading) {
        if (iv_loading == null || view_loading == null) {
            return;
        }

        view_loading.setVisibility(View.VISIBLE);
        // Clears any view animation before the drawable is swapped in.
        iv_loading.clearAnimation();

        animationDrawable = (AnimationDrawable) AppUiUtils.getResources().getDrawable(R.drawable.common_loading_animation);
        iv_loading.setImageDrawable(animationDrawable);
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    public void showLoading(ImageView iv_loading) {
        if (iv_loading == null) {
            return;
        }

        iv_loading.clearAnimation();
        try {
            animationDrawable = (AnimationDrawable) AppUiUtils.getResources().getDrawable(R.drawable.common_loading_animation);
            iv_loading.setImageDrawable(animationDrawable);

        } catch (Exception e) {
            e.printStackTrace();
            animationDrawable = null;
        }

        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    public void dismissLoading(View view_loading) {
        if (view_loading == null) {
            return;
        }
        view_loading.setVisibility(View.GONE);
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    /**
     * Stops the animation without hiding any view, for callers that handle visibility themselves.
     */
    public void dismissLoading() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

}
