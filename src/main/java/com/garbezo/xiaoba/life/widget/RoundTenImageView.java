/*
 * An image view that clips its drawing to a path with rounded top corners of radius twice
 * borderWidth and square bottom corners. The size used for the path is captured in onLayout. The
 * corner size comes from the first attribute of the RoundImageView styleable, defaulting to 5dp in
 * pixels. Below API 18 it draws in software.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.utils.UIUtils;

/**
 * 圆角图片
 */
public class RoundTenImageView extends AppCompatImageView {
    private Path path = new Path();
    private float width,height;
    private float borderWidth;


    public RoundTenImageView(Context context) {
        this(context, null);
    }

    public RoundTenImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // If dip2Px(5) gives 15, the default borderWidth is 15px and the corner radius is 30px.
        borderWidth = t.getDimension(0, UIUtils.dip2Px(5));
        t.recycle();
    }

    /**
     * Changes the value without redrawing; changeBorderWidth also invalidates.
     */
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void changeBorderWidth(float borderWidth) {
        setBorderWidth(borderWidth);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float round = borderWidth * 2;
        // Clipping is skipped when either side is no larger than the radius, and the image is then
        // drawn unclipped.
        if (width > round && height > round) {
            path.reset();
            path.moveTo(round, 0);

            path.lineTo(width - round, 0);
            path.quadTo(width, 0, width, round);

            path.lineTo(width, height);
            // This quad's control and end points equal the current point, so the bottom-right
            // corner stays square; the same holds at bottom-left.
            path.quadTo(width, height, width, height);

            path.lineTo(round, height);
            path.quadTo(0, height, 0, height);

            path.lineTo(0, round);
            path.quadTo(0, 0, round, 0);

            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
