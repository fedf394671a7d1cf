/*
 * WebView that, when built with isShowProgress false, measures its height under an AT_MOST spec
 * large enough to show the whole page, and otherwise measures normally. It passes every scroll
 * change on to one optional OnScrollChangeListener. Each time the overscroll mode is set, it
 * reruns AutoSize's global density conversion.
 */
package com.garbezo.xiaoba.life.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import me.jessyan.autosize.AutoSize;

public class MyWebView extends WebView {

    /**
     * Only the two-argument boolean constructor can clear this; onMeasure reads it on every pass.
     */
    private boolean isShowProgress = true;
    private Context mContext;
    private OnScrollChangeListener mOnScrollChangeListener;

    public MyWebView(Context context) {
        this(context, null);
        mContext = context;
    }

    public MyWebView(Context context, boolean isShowProgress) {
        this(context, null);
        mContext = context;
        this.isShowProgress = isShowProgress;
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public void setOverScrollMode(int mode) {
        super.setOverScrollMode(mode);
        // mContext is assigned only after the superclass constructor returns, so a call made
        // during construction sees null and skips the conversion; later calls cast the context to
        // Activity.
        if (mContext != null) {
            AutoSize.autoConvertDensityOfGlobal((Activity) mContext);
        }
    }

    /**
     * 不显示进度条时，以AT_MOST的超大高度测量，使WebView按内容完整展开
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isShowProgress) {
            // Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, whose top two bits
            // hold the mode, so the height limit is effectively unbounded.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * 设置Scroll监听
     */
    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        mOnScrollChangeListener = onScrollChangeListener;
    }

    /**
     * 监听WebView滑动距离
     */
    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
