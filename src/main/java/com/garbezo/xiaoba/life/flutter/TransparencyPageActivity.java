/*
 * A Flutter container that does the same as FlutterBaseActivity: portrait lock, ActivityStack
 * registration, transparent light status bar on each resume, ShareStatisticsUtils release on
 * destroy, and the optional fade on finish. Unlike FlutterBaseActivity, it leaves the window
 * background unchanged and requires the transparent Flutter background mode.
 */
package com.garbezo.xiaoba.life.flutter;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

public class TransparencyPageActivity extends FlutterBoostActivity {

    private String transition;

    @Override
    protected FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        // Any background mode other than transparent throws AssertionError whenever the mode is
        // queried, so the launch must set transparent mode. The parent's value is read once to
        // check it and again to return it.
        if (super.getBackgroundMode() != FlutterActivityLaunchConfigs.BackgroundMode.transparent) {
            throw new AssertionError("You *MUST* set FlutterActivity#backgroundMode correctly.");
        }
        return super.getBackgroundMode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityStack.getInstance().addActivity(this);
        // Null when the extra is absent, and finish() then skips the custom animation.
        transition=getIntent().getStringExtra("transition");
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareStatisticsUtils.release(this);
    }

    @Override
    public void finish() {
        super.finish();
        if ("fade".equals(transition)){
            overridePendingTransition(R.anim.anim_enter, R.anim.anim_out);
        }
    }

}
