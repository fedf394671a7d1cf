package com.garbezo.xiaoba.life.utils;

import android.widget.Toast;

import com.garbezo.xiaoba.life.BaseApplication;

/**
 * The legacy screens' toasts: those of {@link com.garbezo.xiaoba.life.toolkit.ToastUtils}, plus a
 * bottom toast that needs no context.
 */
public class ToastUtils extends com.garbezo.xiaoba.life.toolkit.ToastUtils {

    public static Toast showToastAtBottom(String text) {
        return showToastAtBottom(BaseApplication.getContext(), text);
    }
}
