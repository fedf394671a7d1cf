package com.garbezo.xiaoba.life.carmodule.xiaobacar.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter index of the car compare drawer: the same view as {@link BladeView}.
 */
public class CarBladeView extends BladeView {

    public CarBladeView(Context context) {
        super(context);
    }

    public CarBladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarBladeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
