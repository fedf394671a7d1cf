/*
 * An image view that always measures to the full screen width and 0.267 of that width in height,
 * ignoring the measure specs from its parent.
 */
package com.garbezo.xiaoba.life.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * 宽度为屏幕宽度、高度为宽度0.267倍的图片
 */
@SuppressLint("AppCompatCustomView")
public class ShopMainImageView extends ImageView {

    private Context context;

    public ShopMainImageView(Context context) {
        super(context);
        this.context = context;
    }

    public ShopMainImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics dm2 = getResources().getDisplayMetrics();
        int width = dm2.widthPixels;
        // On a 1080-pixel-wide screen this gives 288.36, which the int cast truncates to 288.
        double height = width * 0.267;
        setMeasuredDimension(width, (int) height);
    }
}
