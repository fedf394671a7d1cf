package com.garbezo.xiaoba.life.carmodule.carhome.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The car pages' full-height grid: the same view as the app's {@link com.garbezo.xiaoba.life.widget.MyGridView}.
 */
public class MyGridView extends com.garbezo.xiaoba.life.widget.MyGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
