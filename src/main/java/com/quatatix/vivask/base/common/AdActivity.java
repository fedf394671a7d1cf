package com.quatatix.vivask.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Full-screen host of an interstitial ad unit, found by its uuid. Drawing the creative needs the
 * ad network's renderer, which is not part of this app: the activity reports the ad dismissed and
 * closes.
 */
public class AdActivity extends Activity {
    public static final String EXTRA_UUID = "ad_unit_uuid";
    public static final String EXTRA_CREATIVE_TYPE = "creative_type";
    public static final String EXTRA_BUNDLE = "ad_bundle";
    public static final String ACTION_INTERSTITIAL_DISMISS = "com.quatatix.vivask.action.interstitial.dismiss";

    public static void launch(Context context, Class<? extends Activity> activityClass, String uuid,
                              Bundle bundle, String creativeType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(EXTRA_UUID, uuid);
        intent.putExtra(EXTRA_CREATIVE_TYPE, creativeType);
        if (bundle != null) {
            intent.putExtra(EXTRA_BUNDLE, bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uuid = getIntent().getStringExtra(EXTRA_UUID);
        AdUnitHolder.remove(uuid);
        Intent dismissed = new Intent(ACTION_INTERSTITIAL_DISMISS);
        dismissed.putExtra(EXTRA_UUID, uuid);
        LocalBroadcastManager.getInstance(this).sendBroadcast(dismissed);
        finish();
    }
}
