/*
 * Makes a TextView whose measured height is its own estimate of the text height. onMeasure runs
 * the normal measure pass, then replaces the height with a value from getMaxLineHeight plus the
 * top and bottom compound padding, rounded up. The estimate counts wrapped lines by dividing the
 * text's pixel width by the available width, then adds one line per newline break.
 * getMaxLineHeightOut computes the same line count with fixed spacing values; it is not called in
 * this file.
 */
package com.garbezo.xiaoba.life.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MeasureTextView extends TextView {

    private Context context;
    public MeasureTextView(Context context) {
        super(context);
        this.context=context;
    }

    public MeasureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public MeasureTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal pass runs first, so getMeasuredWidth() and getLayout() hold values when the
        // estimate is made.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        float heightSize = 0;   //控件需要的高度
        // The height is kept as measured until a text layout exists; after that it is replaced by
        // the estimate.
        if (getLayout() != null) {
            heightSize = getMaxLineHeight(getText().toString(), heightMode);
            heightSize += getCompoundPaddingTop() + getCompoundPaddingBottom();
            heightSize = (int) Math.ceil(heightSize);
            setMeasuredDimension(getMeasuredWidth(), (int) heightSize);
        }
    }
    /**
     * Requires the parent to be a LinearLayout, since its padding is read through a cast. For
     * example, text 500 px wide in a 200 px width gives ceil(2.5) = 3 lines; "a\nb" adds 1 break,
     * for 4 lines. With a 20 px font height and 2 px extra spacing, the result is 4 * 20 + 4 * 2 =
     * 88.
     */
    public float getMaxLineHeight(String amsg,int heightMode) {
        float txtHeight = 0;
        float nWinitWidth = getMeasuredWidth();
        int nWidth = context.getResources().getDisplayMetrics().widthPixels;
        float leftMargin = ((LinearLayout)getParent()).getPaddingLeft();
        float rightMargin =((LinearLayout)getParent()).getPaddingRight();
        float msgLineSpace = 0.0f;
        float txtSpace = 0.0f;
        int nLine = 0;

        int nBreakLine = 0;

        if (amsg.contains("\n")){

            // split drops trailing empty strings, so a text ending in "\n" gets one break fewer
            // than its newline count, e.g. "a\n" gives 0.
            nBreakLine = amsg.split("\n").length-1;

        }
        // With no height limit, the width comes from the screen width minus both paddings of this
        // view and of the parent; otherwise it is the measured width minus this view's padding.
        if (heightMode==View.MeasureSpec.UNSPECIFIED){
            nLine = (int) Math.ceil(getPaint().measureText(amsg)/(nWidth-this.getPaddingLeft()-leftMargin-rightMargin-this.getPaddingRight()));
        }else{
            nLine=(int) Math.ceil(getPaint().measureText(amsg)/(nWinitWidth-this.getPaddingLeft()-this.getPaddingRight()));
        }
        msgLineSpace = getLineSpacingExtra();
        txtSpace = getPaint().getFontMetrics().descent
                - getPaint().getFontMetrics().ascent;	// 一行文字高度
        txtHeight = (nLine+nBreakLine) * txtSpace + (nLine+nBreakLine) * msgLineSpace;
        return txtHeight;
    }

    /**
     * Same line count as getMaxLineHeight. For example, 3 lines at a 20 px font height give 3 * 20
     * + 3 * 4 + 52 = 124.
     */
    public float getMaxLineHeightOut(String amsg,int heightMode) {
        float txtHeight = 0;
        float nWinitWidth = getMeasuredWidth();
        int nWidth = context.getResources().getDisplayMetrics().widthPixels;
        float leftMargin = ((LinearLayout)getParent()).getPaddingLeft();
        float rightMargin =((LinearLayout)getParent()).getPaddingRight();
        float txtSpace = 0.0f;
        int nLine = 0;

        int nBreakLine = 0;

        if (amsg.contains("\n")){

            nBreakLine = amsg.split("\n").length-1;

        }
        if (heightMode==View.MeasureSpec.UNSPECIFIED){
            nLine = (int) Math.ceil(getPaint().measureText(amsg)/(nWidth-this.getPaddingLeft()-leftMargin-rightMargin-this.getPaddingRight()));
        }else{
            nLine=(int) Math.ceil(getPaint().measureText(amsg)/(nWinitWidth-this.getPaddingLeft()-this.getPaddingRight()));
        }
        getLineSpacingExtra();
        txtSpace = getPaint().getFontMetrics().descent
                - getPaint().getFontMetrics().ascent;	// 一行文字高度
        // 每行固定 4 像素行距，再加 52 像素的额外高度
        txtHeight = (nLine+nBreakLine) * txtSpace + (nLine+nBreakLine) * 4 + 52;
        return txtHeight;
    }
}
