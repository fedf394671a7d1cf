package com.garbezo.xiaoba.life.train.utils;

import android.content.Context;

/**
 * A PopupWindow over one inflated layout (the ticket pages' popup base): subclasses fill
 * initView, initEvent and, optionally, initWindow.
 */
public abstract class CommonPopupWindow extends com.garbezo.xiaoba.life.attractionstickets.utils.CommonPopupWindow {

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        super(context, layoutRes, width, height);
    }
}
