package com.garbezo.xiaoba.life.attractionstickets.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow over one inflated layout. Subclasses find their views in initView, wire them in
 * initEvent and may adjust the window in initWindow (call super first); all three run in the
 * constructor, after the window exists.
 */
public abstract class CommonPopupWindow {

    protected Context context;
    protected View contentView;
    protected PopupWindow mInstance;

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        mInstance = new PopupWindow(contentView, width, height, true);
        initView();
        initEvent();
        initWindow();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * Transparent background, closed by a touch outside or the back key.
     */
    protected void initWindow() {
        mInstance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
        mInstance.setFocusable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mInstance.showAtLocation(parent, gravity, x, y);
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }
}
