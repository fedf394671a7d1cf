/*
 * Converts density-independent pixels to whole device pixels using the display density of the
 * given context.
 */
package com.quatatix.vivacn.common.utils;

import android.content.Context;

/**
 * Density-independent pixel conversions.
 */
public final class Dips {

    private Dips() {
    }

    public static int dipsToIntPixels(float dips, Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values, so 3
        // dips at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
