/*
 * Implements ILiveStreamService by passing the context and user id straight to the Qiniu PLDroid
 * StreamingEnv.init, which prepares the streaming SDK for use.
 */
package com.garbezo.xiaoba.life.livestream.serviceimpl;

import android.content.Context;

import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.garbezo.xiaoba.life.component.service.ILiveStreamService;

public class LiveStreamServiceImpl implements ILiveStreamService {
    @Override
    public void init(Context context, String userId) {
        StreamingEnv.init(context,userId);
    }
}
