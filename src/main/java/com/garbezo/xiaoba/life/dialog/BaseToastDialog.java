/*
 * Base for Dialog subclasses that describe their look through overridable hooks. The constructor
 * applies gravity, size and an optional dim from the getWindow* methods. It then inflates
 * getLayoutRes() and passes the view to findViewAndSetListener. show() is final and wraps the real
 * show between showBefore and showAfter, and it is skipped for a finishing or destroyed activity.
 * Both show and dismiss print runtime exceptions instead of throwing them.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garbezo.xiaoba.life.common.R;

public abstract class BaseToastDialog extends Dialog implements View.OnClickListener {
    /**
     * Sentinel value: when getWindowDimAmount returns exactly this, the theme's dim is kept. For
     * example, 0.5f is applied but 0.99999f is not.
     */
    protected static final float DEFAULT_DIM_AMOUNT = 0.99999f;//模糊度
    protected Context context;
    protected View contentView;

    public BaseToastDialog(Context context) {
        super(context, R.style.CustomDialogTransparent);
        this.context = context;
        // Window setup is skipped when the dialog has no window.
        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getWindowGravity());
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getWindowWidth();
            lp.height = getWindowHeight();
            final float dimAmount = getWindowDimAmount();
            if (dimAmount != DEFAULT_DIM_AMOUNT) {
                lp.dimAmount = dimAmount;
            }
            window.setAttributes(lp);
        }
        // 点击Dialog外部不消失
        setCanceledOnTouchOutside(false);
        // 设置Dialog可以被取消
        setCancelable(true);

        // These hooks run inside the super constructor, before the subclass's field initializers.
        // A field set in findViewAndSetListener must therefore not also have an initializer, which
        // would overwrite it.
        contentView = View.inflate(context, getLayoutRes(), null);
        setContentView(contentView);
        findViewAndSetListener(contentView);
    }

    /**
     * 设置布局文件
     *
     * @return
     */
    protected abstract int getLayoutRes();

    /**
     * 视图初始化和绑定监听器
     *
     * @param contentView
     */
    protected abstract void findViewAndSetListener(View contentView);

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Final, so every subclass gets the finishing check and the order showBefore, show, showAfter.
     * If any step throws, the exception is printed and the later steps are skipped.
     */
    @Override
    public final void show() {

        if (activityIsFinish()) {
            return;
        }
        try {
            showBefore();
            super.show();
            showAfter();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is not showing is a no-op.
        if (!isShowing()) {
            return;
        }
        try {
            super.dismiss();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }


    /**
     * True only when the dialog's context is an Activity that is finishing, or destroyed on API 17
     * and later.
     */
    private boolean activityIsFinish() {
        Context context = getContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return true;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 显示前的操作
     */
    protected void showBefore() {
    }

    ;

    /**
     * 显示后的操作
     */
    protected void showAfter() {
    }

    ;

    /**
     * dialog gravity
     *
     * @return
     */
    protected int getWindowGravity() {
        return Gravity.CENTER;
    }

    /**
     * dialog width
     *
     * @return
     */
    protected int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * dialog height
     *
     * @return
     */
    protected int getWindowHeight() {
        // The defaults fill the screen; subclasses override these to size the window.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * dialog dim amount
     *
     * @return
     */
    protected float getWindowDimAmount() {
        return DEFAULT_DIM_AMOUNT;
    }

}
