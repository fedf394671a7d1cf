/*
 * Holds a view and exposes its size as float getter and setter pairs; each setter stores its value
 * and pushes both stored sizes, truncated to int, into the view's layout params.
 */
package com.garbezo.xiaoba.life.imagepicker.gallyview.anim;

import android.view.View;
import android.view.ViewGroup;

public class WrapperView {
    private float mwidth;
    private float mheight;
    private View imageView;

    public float getMwidth() {
        return mwidth;
    }

    public void setMwidth(float mwidth) {
        this.mwidth = mwidth;
        // Until the other size has been set it is still 0, so the view collapses in that
        // dimension; a width of 120.7 is written as 120.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = (int) mwidth;
        layoutParams.height = (int) mheight;
        imageView.setLayoutParams(layoutParams);
    }

    public float getMheight() {
        return mheight;
    }

    public void setMheight(float mheight) {
        this.mheight = mheight;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = (int) mwidth;
        layoutParams.height = (int) mheight;
        imageView.setLayoutParams(layoutParams);
    }

    public WrapperView(View imageView) {
        this.imageView = imageView;
    }


}
