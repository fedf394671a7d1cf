package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A flow layout for chips added by code (search history, hot words): rows that wrap.
 */
public class CommonFlowLayout extends ZhyFlowLayout {

    public CommonFlowLayout(Context context) {
        super(context);
    }

    public CommonFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
