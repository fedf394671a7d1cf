/*
 * Exposes one Weex method that shows the given message as a short Android toast, using the page's
 * context.
 */
package com.garbezo.xiaoba.life.house.module;

import android.widget.Toast;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.common.WXModule;

public class ToastModule extends WXModule {

    @JSMethod
    public void showToast(String msg) {
        Toast.makeText(mWXSDKInstance.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
