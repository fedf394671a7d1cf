package com.quatatix.vivatb.core.api;

import android.content.Intent;

/**
 * Quick-app detection supplied by the core SDK.
 */
public interface IQuickAppCheck {
    void addQuickAppScheme(String scheme);

    int isQuickApp(Intent intent);

    boolean isQuickAppScheme(String scheme);

    void setEnableQuickAppCheck(boolean enable);
}
