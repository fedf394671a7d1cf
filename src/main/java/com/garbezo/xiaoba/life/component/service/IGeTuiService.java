/*
 * Push SDK access: registration needs a BaseActivity, while reading the client id needs only a
 * Context.
 */
package com.garbezo.xiaoba.life.component.service;

import android.content.Context;

import com.garbezo.xiaoba.life.activity.BaseActivity;

public interface IGeTuiService {
    String getClientId(Context context);

    void registerGeTuiSdk(BaseActivity context);
}
