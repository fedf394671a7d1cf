/*
 * Base for the app's custom dialogs: the constructor applies a transparent theme, then window
 * gravity, size and an optional dim amount from overridable getters, inflates the subclass layout
 * and hands it to findViewAndSetListener. By default the dialog closes on the back key but not on
 * outside taps. show is final; it wraps the showBefore and showAfter hooks and does nothing while
 * the host activity is finishing or destroyed. dismiss acts only when showing, and both swallow
 * runtime exceptions.
 */
package com.garbezo.xiaoba.life.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.FloatRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garbezo.xiaoba.life.R;

/**
 * BaseDialog
 * <p>
 * a dialog that encapsulates the general areas you may need
 * Dialog的基类封装
 * <ul>
 * <b>一般来说对于</b>Dialog的使用，有以下几个方面
 * <li>自定义布局
 * <li>设置是否能被取消（点击外部 or 返回键）
 * <li>Activity已结束时不再显示或关闭Dialog
 * <li>只提供显示逻辑，具体的消失由子类在回调中自己实现
 * </ul>
 */

public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    /**
     * Sentinel meaning keep the theme's dimAmount; lp.dimAmount is written only when
     * getWindowDimAmount returns a different value.
     */
    protected static final float DEFAULT_DIM_AMOUNT = 0.99999f;

    protected Context context;
    protected View contentView;

    /**
     * Every getter and both abstract methods are called from here, before the subclass constructor
     * body runs, so overrides must not depend on fields set in that constructor.
     */
    public BaseDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogTransparent);
        this.context = context;
        Window window = getWindow();//注意要在setContentView前面获取window
        if (window != null) {
            //设置窗口背景透明
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(getWindowGravity());
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getWindowWidth();
            lp.height = getWindowHeight();
            float amount = getWindowDimAmount();
            if (amount != DEFAULT_DIM_AMOUNT) {
                lp.dimAmount = amount;
            }

            window.setAttributes(lp);
        }

        //setCanceledOnTouchOutside(true)和setCancelable(true)默认就是为true的
        //点击外部区域不关闭dialog
        setCanceledOnTouchOutside(false);
        //设置返回键关闭Dialog
        setCancelable(true);
        contentView = View.inflate(context, getLayoutRes(), null);
        setContentView(contentView);
        findViewAndSetListener(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 初始化View并设置Listener等
     */
    protected abstract void findViewAndSetListener(View contentView);

    protected abstract @LayoutRes
    int getLayoutRes();

    @Override
    public void onClick(View v) {

    }

    /**
     * 设置窗体宽度
     */
    protected int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 窗体背景蒙层
     */
    protected @FloatRange(from = 0, to = 1)
    float getWindowDimAmount() {
        return DEFAULT_DIM_AMOUNT; //默认0.99999f,不可设为1
    }

    /**
     * 对话框在屏幕上的显示位置,默认居中
     */
    protected int getWindowGravity() {
        return Gravity.CENTER;
    }

    /**
     * 点击对话框之外的区域能否取消显示
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public final void show() {
        // When the host activity is finishing or destroyed, nothing runs, hooks included; if
        // super.show throws a RuntimeException it is printed and showAfter is skipped.
        if (!activityIsFinish()) {
            try {
                showBefore();
                super.show();
                showAfter();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 在显示对话框之前的操作
     */
    protected void showBefore() {
    }

    /**
     * 在显示对话框之后的操作
     */
    protected void showAfter() {
    }

    @Override
    public void dismiss() {
        // Does nothing unless the dialog is showing.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Activity是否正在结束或已销毁
     */
    private boolean activityIsFinish() {
        // Returns true only when getContext() is an Activity that is finishing, or destroyed on
        // API 17 and later where isDestroyed exists; any other context yields false.
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return true;
            }
        }
        return false;
    }
}
