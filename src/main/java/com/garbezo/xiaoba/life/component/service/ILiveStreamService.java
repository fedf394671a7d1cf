/*
 * Live streaming setup: a single init that takes a Context and an app key.
 */
package com.garbezo.xiaoba.life.component.service;

import android.content.Context;

/**
 * 直播运行
 */
public interface ILiveStreamService {

    public void init(Context context, String appKey);
}
