/*
 * A FlutterBoost page container that locks portrait orientation, registers itself in ActivityStack
 * and gives the window a transparent background. After every resume it makes the status bar
 * transparent in light mode, and on destroy it releases ShareStatisticsUtils for this activity. If
 * it was launched with the transition extra "fade", finishing it plays anim_enter and anim_out.
 */
package com.garbezo.xiaoba.life.flutter;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;

public class FlutterBaseActivity extends FlutterBoostActivity {

    private String transition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation request sits in try/catch, so a failure is only printed and creation
        // carries on.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityStack.getInstance().addActivity(this);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Read once at creation. A missing extra leaves null, and the constant-first equals in
        // finish() treats null as no fade.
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
        // overridePendingTransition is called after super.finish(), so the custom animation
        // replaces the default closing one.
        if ("fade".equals(transition)){
            overridePendingTransition(R.anim.anim_enter, R.anim.anim_out);
        }
    }
}
