/*
 * Rescales the application's DisplayMetrics so that the shorter screen side measures 375 dp, and
 * keeps the ratio of font density to layout density that the system reported. initDensity records
 * the system densities on its first call and registers a configuration listener only once. Each
 * call then writes the adapted values into the metrics.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: sets the application's density so that the screen is 375dp wide (the design
 * width), keeping the user's font scale.
 */
public class ScreenAdaptive {

    private static final float DESIGN_WIDTH_DP = 375f;

    private static float systemDensity;
    private static float systemScaledDensity;
    private static boolean callbacksRegistered;

    public static void initDensity(final Application application) {
        final DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        // Zero means the system values are not yet recorded. They are taken only once, so later
        // calls scale from them and not from values already adapted.
        if (systemDensity == 0) {
            systemDensity = metrics.density;
            systemScaledDensity = metrics.scaledDensity;
        }
        if (!callbacksRegistered) {
            callbacksRegistered = true;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // A new font scale is taken up by the next adaptation.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        systemScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        // The shorter side is used so that portrait and landscape give the same density; e.g. 1080
        // x 2340 pixels gives 1080 / 375 = 2.88.
        int widthPixels = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (widthPixels <= 0) {
            return;
        }
        float targetDensity = widthPixels / DESIGN_WIDTH_DP;
        // With a system density of 3.0 and a scaled density of 3.3 (font scale 1.1), 2.88 becomes
        // 2.88 x 1.1 = 3.168.
        float targetScaledDensity = targetDensity * (systemScaledDensity / systemDensity);
        metrics.density = targetDensity;
        metrics.scaledDensity = targetScaledDensity;
        // DENSITY_DEFAULT is 160, so 2.88 gives a densityDpi of 460 after truncation.
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
    }
}
