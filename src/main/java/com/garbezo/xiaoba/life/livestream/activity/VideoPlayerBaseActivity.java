/*
 * Base for video player screens: after the normal creation step it sets the keep-screen-on window
 * flag, so the display stays awake during playback.
 */
package com.garbezo.xiaoba.life.livestream.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;

public abstract class VideoPlayerBaseActivity extends AbstractTitleBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState );
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
