package com.garbezo.xiaoba.life.livestream.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.garbezo.xiaoba.life.livestream.mvp.impl.KeyboardHeightListener;

/**
 * 监听软键盘的弹出与收起：窗口可见区域比根视图矮出一截（超过屏幕高度的 1/5）即视为键盘高度
 */
public class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity activity;
    private final View parentView;
    private final KeyboardHeightListener listener;
    private int lastKeyboardHeight;

    public KeyboardHeightProvider(Activity activity, View parentView, KeyboardHeightListener listener) {
        this.activity = activity;
        this.parentView = parentView;
        this.listener = listener;
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        if (keyboardHeight < screenHeight / 5) {
            keyboardHeight = 0;
        }
        if (keyboardHeight == lastKeyboardHeight) {
            return;
        }
        lastKeyboardHeight = keyboardHeight;
        if (listener == null) {
            return;
        }
        if (keyboardHeight > 0) {
            listener.onKeyboardHeightShow(keyboardHeight);
        } else {
            listener.onKeyboardHeightHide(0);
        }
    }

    /** Stops listening. */
    public void close() {
        parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
