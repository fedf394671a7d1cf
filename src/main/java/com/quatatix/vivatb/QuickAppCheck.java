/*
 * Thin wrapper that forwards each quick-app call unchanged to the IQuickAppCheck it was built
 * with, keeping no other state, so a null delegate makes every call throw NullPointerException.
 */
package com.quatatix.vivatb;

import android.content.Intent;

import com.quatatix.vivatb.core.api.IQuickAppCheck;

public class QuickAppCheck {

    private final IQuickAppCheck impl;

    public QuickAppCheck(IQuickAppCheck impl) {
        this.impl = impl;
    }

    public void addQuickAppScheme(String scheme) {
        impl.addQuickAppScheme(scheme);
    }

    public int isQuickApp(Intent intent) {
        return impl.isQuickApp(intent);
    }

    public boolean isQuickAppScheme(String scheme) {
        return impl.isQuickAppScheme(scheme);
    }

    public void setEnableQuickAppCheck(boolean enable) {
        impl.setEnableQuickAppCheck(enable);
    }
}
