package com.garbezo.xiaoba.life.popup;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * Popup that slides in at the bottom of the screen, full width, over a dimmed screen.
 */
public abstract class BottomPopup<P extends BottomPopup> extends BasePopup<P> {

    public BottomPopup(FragmentActivity activity) {
        super(activity);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setShowMaskAlpha(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    public void show() {
        showAtBottom();
    }
}
