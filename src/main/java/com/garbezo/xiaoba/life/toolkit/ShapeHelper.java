/*
 * Builds GradientDrawable rectangle backgrounds and sets them on a view. The variants are a solid
 * fill with one corner radius, a two-color linear gradient, a solid fill with a separate radius
 * per corner, an outline only, and a fill plus outline. Each method returns at once for a null
 * view and builds a new drawable for that call. The drawable is set only when the device API level
 * is at least JELLY_BEAN; below that the view keeps its old background. The single shared instance
 * holds no state.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

public class ShapeHelper {


    /**
     * The instance is created on the first getInstance call, when the JVM initializes this holder
     * class.
     */
    private static class ShapeHelperHolder {
        private static final ShapeHelper instance = new ShapeHelper();
    }

    public static ShapeHelper getInstance() {
        return ShapeHelperHolder.instance;
    }



    /****
     *                      单色矩形圆角
     */
    public void setRectRoundBg(View mView, int backgroundColor, int radius) {
        if (mView == null){
            return;
        }
        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The int radius is applied to all four corners as a float, in the drawable's pixel units.
        mGradientDrawable.setCornerRadius(radius);
        mGradientDrawable.setColor(backgroundColor);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            mView.setBackground(mGradientDrawable);
        }
    }

    /****
     *                          渐变色矩形圆角
     */
    public void setRectGradientRoundBg(View mView, int startBackgroundColor, int endBackgroundColor, int radius, GradientDrawable.Orientation orientation) {
        if (mView == null) {
            return;
        }
        GradientDrawable mGradientDrawable = new GradientDrawable();
        // The orientation sets the gradient direction. For example, TOP_BOTTOM places the start
        // color at the top and the end color at the bottom.
        mGradientDrawable.setOrientation(orientation);
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mGradientDrawable.setCornerRadius(radius);
        // The start color comes first and the end color last, following the direction set by
        // orientation.
        int[] gradientcolor = new int[]{startBackgroundColor, endBackgroundColor};
        mGradientDrawable.setColors(gradientcolor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mView.setBackground(mGradientDrawable);
        }
    }

    /****
     *                                      矩形的四个角度不一样
     */
    public void setRectDiffRoundBg(View mView, int backgroundColor, float leftTopRadius, float rightTopRadius, float leftBottomRadius, float rightBottomRadius) {
        if (mView == null) {
            return;
        }
        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // GradientDrawable reads eight values as x/y radius pairs in the order top-left,
        // top-right, bottom-right, bottom-left. The parameters list left-bottom before
        // right-bottom, so the array swaps them into place. Each corner uses the same value for x
        // and y, which gives circular corners.
        float[] outerRadis = new float[]{
                leftTopRadius, leftTopRadius,
                rightTopRadius, rightTopRadius,
                rightBottomRadius, rightBottomRadius,
                leftBottomRadius, leftBottomRadius
        };
        mGradientDrawable.setCornerRadii(outerRadis);
        mGradientDrawable.setColor(backgroundColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mView.setBackground(mGradientDrawable);
        }
    }


    /****
     *                      描边矩形
     */
    public void setShapeEdgeBg(View mView, int edgeColor, int radius, int strokeWidth) {
        if (mView == null) {
            return;
        }
        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // No fill color is set in this variant, so only the outline of the given width and color
        // is drawn.
        mGradientDrawable.setStroke(strokeWidth, edgeColor);
        mGradientDrawable.setCornerRadius(radius);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mView.setBackground(mGradientDrawable);
        }
    }


    /****
     *                   设置背景色和描边色 矩形
     */
    public void setShapeEdgeBg(View mView, int backgroundColor, int edgeColor, int radius, int strokeWidth) {
        if (mView == null) {
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setStroke(strokeWidth, edgeColor);
        shape.setCornerRadius(radius);
        // The same as the four-argument overload, except that the inside is also filled with
        // backgroundColor.
        shape.setColor(backgroundColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mView.setBackground(shape);
        }
    }

}
