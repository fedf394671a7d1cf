/*
 * Draws a vertical dotted line down the horizontal centre of the view. A small circle path is
 * stamped along the stroke by a PathDashPathEffect, so each dot is a filled circle and the stroke
 * width does not set the dot size.
 */
package com.garbezo.xiaoba.life.assets.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import me.jessyan.autosize.AutoSize;

/**
 * DottedLineVerticalView
 * <p>
 * 继承view实现竖的虚线效果
 */
public class DottedLineVerticalView extends View {
    private Paint mPaint;

    public DottedLineVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires the view to be inflated with an Activity context. Density is adapted
        // to a 375-unit-wide design before drawing.
        AutoSize.autoConvertDensityBaseOnWidth((Activity) context, 375);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#FDBDA4"));
        mPaint.setStrokeWidth(ConvertUtils.dp2px(2));
        //3为每个虚线点的半径，12为相邻虚线点之间的间距
        Path path = new Path();
        path.addCircle(0, 0, 3f, Path.Direction.CW);
        // An advance of 12 with phase 0 puts the first dot at the top edge. ROTATE turns each
        // stamp along the path, which has no visible effect on a circle.
        mPaint.setPathEffect(new PathDashPathEffect(path, 12, 0, PathDashPathEffect.Style.ROTATE));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int preMeasuredHeight = getHeight() / 2;
        int preMeasuredWidth = getWidth() / 2;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//禁止硬件加速
        // The x position is half the width, for example 5 for a 10 px wide view, and the line runs
        // from 0 to the full height.
        canvas.drawLine(preMeasuredWidth, 0, preMeasuredWidth, getHeight(), mPaint);
    }
}
