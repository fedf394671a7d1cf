/*
 * Shrinks ViewPager pages as they move away from the centre, down to a floor of 85% size.
 */
package com.garbezo.xiaoba.life.mine.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GallyPageTransformerUtil implements ViewPager.PageTransformer {
    private static final float min_scale = 0.85f;
    @Override
    public void transformPage(View page, float position) {
        // Example: position 0 gives 1.0, position 0.1 gives 0.9, and position 0.5 or beyond gives
        // the 0.85 floor. All four branches below apply this same scale.
        float scaleFactor = Math.max(min_scale, 1 - Math.abs(position));

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position < 0) { //[-1,0)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else if (position >= 0 && position < 1) { // [0,+1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position >= 1) {// [1,+Infinity)
            // This page is way off-screen to the right.
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        }
    }
}
