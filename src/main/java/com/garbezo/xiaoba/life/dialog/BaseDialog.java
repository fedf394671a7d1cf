/*
 * Wraps an Android Dialog built from a subclass's content view and tied to a FragmentActivity's
 * lifecycle. Its chainable setters return the subclass type through self(). The constructor sets
 * up a borderless, transparent, full-width, centered window, then asks createContentView for the
 * view. Every show calls onPrepareShow, but apply (and so onViewCreated) runs only once until the
 * next dismiss resets the applied flag. When the activity is destroyed, the observer removes
 * itself and dismisses the dialog.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;

/**
 * D must be the subclass's own type, because self() casts this to D without a check.
 */
public abstract class BaseDialog<D extends BaseDialog> implements LifecycleObserver, DialogInterface.OnDismissListener {
    protected Dialog dialog;
    protected Window window;
    protected View contentView;
    protected FragmentActivity activity;
    private boolean isApply = false;

    public BaseDialog(FragmentActivity activity) {
        // Registered first, so the dialog is dismissed when the activity is destroyed.
        activity.getLifecycle().addObserver(this);
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // Listens to its own dismiss to reset isApply; setOnDismissListener keeps this behaviour
        // by wrapping.
        dialog.setOnDismissListener(this);
        window = dialog.getWindow();
        // requestFeature must run before any content is set, so it comes before setContentView
        // below.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // createContentView is called from this constructor, before subclass field initializers
        // run, so it must not rely on subclass fields.
        contentView = createContentView(activity);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        dialog.setContentView(contentView);
    }

    protected abstract View createContentView(Context context);

    public final D setAttributes(WindowManager.LayoutParams attributes) {
        window.setAttributes(attributes);
        return self();
    }

    public final D setAnimationStyle(int animationStyle) {
        window.setWindowAnimations(animationStyle);
        return self();
    }

    public final D setBackgroundColor(int color) {
        contentView.setBackgroundColor(color);
        return self();
    }

    public final D setBackgroundResource(@DrawableRes int backgroundRes) {
        contentView.setBackgroundResource(backgroundRes);
        return self();
    }

    public final D setBackgroundDrawable(Drawable drawable) {
        contentView.setBackground(drawable);
        return self();
    }

    public final D setGravity(int gravity) {
        window.setGravity(gravity);
        return self();
    }

    public final D setDimAmount(float dimAmount) {
        window.setDimAmount(dimAmount);
        return self();
    }

    public final D setLayout(int width, int height) {
        window.setLayout(width, height);
        return self();
    }

    /**
     * Keeps the current height from the window attributes; setHeight does the same for width.
     */
    public final D setWidth(int width) {
        window.setLayout(width, window.getAttributes().height);
        return self();
    }

    public final D setHeight(int height) {
        window.setLayout(window.getAttributes().width, height);
        return self();
    }

    public final D setCanceledOnTouchOutside(boolean touchOutSideDismiss) {
        dialog.setCanceledOnTouchOutside(touchOutSideDismiss);
        return self();
    }

    public final D setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return self();
    }
    /**
     * Blocks cancellation both by the back key and by touching outside.
     */
    public final D disableCancel() {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return self();
    }

    public final D setOnShowListener(final DialogInterface.OnShowListener onShowListener) {
        dialog.setOnShowListener(onShowListener);
        return self();
    }

    public final D setOnCancelListener(final DialogInterface.OnCancelListener onCancelListener) {
        dialog.setOnCancelListener(onCancelListener);
        return self();
    }

    /**
     * Wraps the given listener so that the base onDismiss reset still runs first.
     */
    public final D setOnDismissListener(final DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BaseDialog.this.onDismiss(dialog);
                onDismissListener.onDismiss(dialog);
            }
        });
        return self();
    }

    public final D setOnKeyListener(final DialogInterface.OnKeyListener onKeyListener) {
        dialog.setOnKeyListener(onKeyListener);
        return self();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    //显示前的准备
    protected void onPrepareShow() {
    }

    /**
     * Runs onViewCreated and marks the view as applied; calling it before show stops show from
     * running it again.
     */
    public D apply() {
        onViewCreated(contentView);
        isApply = true;
        return self();
    }

    private void checkApplyAndWillShow() {
        onPrepareShow();
        if (!isApply) {
            apply();
        }
    }

    /**
     * Does nothing if the dialog is already showing. Exceptions from Dialog.show() are swallowed
     * without logging.
     */
    public void show() {
        if (dialog.isShowing()) {
            return;
        }
        checkApplyAndWillShow();
        try {
            dialog.show();
        } catch (Throwable e) {
        }
    }


    /**
     * An ON_ANY method with owner and event parameters receives every lifecycle event. Only
     * ON_DESTROY acts on it, removing the observer before dismissing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        LogUtils.d("lifecycle: " + event.name());
        if (event == Lifecycle.Event.ON_DESTROY) {
            activity.getLifecycle().removeObserver(this);
            dismiss();
        }
    }

    /**
     * Hiding does not fire onDismiss, so isApply stays set and the next show skips onViewCreated.
     */
    public void hide() {
        if (!dialog.isShowing()) {
            return;
        }
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void onViewCreated(View contentView) {
        //视图和改变初始化数据
    }

    /**
     * Final so the reset cannot be lost; after any dismiss, the next show runs onViewCreated
     * again.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        //清除资源的处理
        isApply = false;
    }

    public final Window getWindow() {
        return window;
    }

    public final Dialog getDialog() {
        return dialog;
    }

    /**
     * Unchecked cast that returns the right type only when D is the subclass itself.
     */
    protected D self() {
        return (D) this;
    }
}
