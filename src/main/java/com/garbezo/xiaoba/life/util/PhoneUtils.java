/*
 * Screen metrics and dp-to-pixel conversion.
 */
package com.garbezo.xiaoba.life.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen measures of the phone.
 */
public class PhoneUtils {

    /**
     * The display metrics of the whole screen.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // Without a window manager, the metrics of the context's resources are used instead.
            return context.getResources().getDisplayMetrics();
        }
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int dp2px(Context context, float dp) {
        // The added 0.5 rounds positive values to the nearest pixel before truncation: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
