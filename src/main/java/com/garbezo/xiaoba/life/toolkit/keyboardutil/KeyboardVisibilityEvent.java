/*
 * Infers the soft keyboard's state from layout changes of the activity's root view. After each
 * global layout it compares the window's visible frame with the root's height, and tells the
 * listener only when the state flips. The returned Unregistrar removes the layout listener and
 * holds the root only weakly.
 */
package com.garbezo.xiaoba.life.toolkit.keyboardutil;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Watches the layout of an activity's content and reports the soft keyboard opening (the visible
 * area shrinks by more than a sixth of the screen) or closing.
 */
public class KeyboardVisibilityEvent {

    /**
     * The keyboard counts as open when it covers more than 15% of the root's height.
     */
    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    public static Unregistrar registerEventListener(Activity activity, final KeyboardVisibilityEventListener listener) {
        final View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getRootView();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect rect = new Rect();
            private boolean wasOpened = false;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(rect);
                int screenHeight = root.getHeight();
                int keyboardHeight = screenHeight - rect.height();
                // E.g. a 2000-pixel root with a 1200-pixel visible frame leaves 800 > 300, so
                // open; a zero height before the first layout counts as closed.
                boolean isOpen = screenHeight > 0 && keyboardHeight > screenHeight * KEYBOARD_MIN_RATIO;
                // Repeated layouts in the same state are ignored, and because wasOpened starts
                // false nothing is reported until the keyboard first opens.
                if (isOpen == wasOpened) {
                    return;
                }
                wasOpened = isOpen;
                listener.onVisibilityChanged(isOpen);
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        final WeakReference<View> rootRef = new WeakReference<>(root);
        return new Unregistrar() {
            @Override
            public void unregister() {
                View view = rootRef.get();
                // If the root view has already been collected, there is no listener left to
                // remove.
                if (view != null) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            }
        };
    }
}
