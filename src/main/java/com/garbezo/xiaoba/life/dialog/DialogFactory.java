/*
 * Keeps one shared factory that builds full-screen or scaled AlertDialogs from a layout resource
 * and manages a reusable loading dialog and a separate transparent loading dialog. Each create
 * method dismisses the previously created AlertDialog while its activity is still alive, then
 * creates, shows and sizes a new one and returns its Window, so the caller can look up views in
 * the inflated layout. Only the latest AlertDialog and loading dialog are kept in the shared
 * fields. closeWait and dismissDialog close both and reset the singleton, while the transparent
 * dialog is opened and closed only by its own pair of methods.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.common.R;

public class DialogFactory {

    private static DialogFactory instance;

    /**
     * Last layout inflated by a create method, overwritten on each call.
     */
    private View dialog_layout;
    /**
     * Latest dialog from any create method; once replaced, earlier dialogs are no longer
     * referenced here.
     */
    private AlertDialog dialog;
    private ProgressDialog mLoading;
    private CommonLoadingDialog loadingDialog;
    /**
     * Kept apart from loadingDialog; while it is non-null, closeWait and dismissDialog leave the
     * singleton in place.
     */
    private CommonLoadingTransparentDialog mTransparentDialog;




    /**
     * Lazy and unsynchronized, so it is meant for main-thread use only. dismissDialog() and
     * closeWait() null the instance while no transparent dialog is held, so the next call builds a
     * fresh factory.
     */
    public static DialogFactory getInstance() {
        if (null == instance) {
            instance = new DialogFactory();
        }
        return instance;
    }

    /**
     * 创建对话框
     *
     * @param mLayout
     * @param ctx
     * @param windowWithScale 窗口宽度尺寸占比
     * @param windowHigScale  窗口高度占比
     * @param isTouchClose    是否可取消
     * @return
     */
    public Window createDialog(int mLayout, Context ctx, double windowWithScale,
                               double windowHigScale, boolean isTouchClose) {
        // Inflated with no parent, so the root's XML layout params are not applied; the window
        // attributes set below decide the dialog's size.
        dialog_layout = LayoutInflater.from(ctx).inflate(mLayout, null);
        // If the old dialog's base context is an Activity that is neither finishing nor destroyed,
        // it is dismissed; otherwise it is left as is and only the reference is replaced.
        if (null != dialog && dialog.isShowing()) {
            ContextWrapper context = (ContextWrapper) dialog.getContext();
            Context baseContext = context.getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (activity.isFinishing() || activity.isDestroyed()) {
                } else {
                    dialog.dismiss();
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        dialog = builder.create();
        // show() comes before window.setContentView so the inflated layout replaces the content
        // AlertDialog installs while it is being created; set earlier, it would be overwritten.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isTouchClose);
        Window window = dialog.getWindow();
        // 设置显示位置
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setContentView(dialog_layout);
        // ctx must be an Activity, or this cast throws.
        Display display = ((Activity) ctx).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A scale of exactly 1 uses MATCH_PARENT; any other value multiplies display pixels, e.g.
        // a 2340 px height × 0.5 gives 1170 and a 1080 px width × 0.8 gives 864. Width always uses
        // the product, even at 1.
        if (windowHigScale == 1) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = (int) (display.getHeight() * windowHigScale);
        }
        lp.width = (int) (display.getWidth() * windowWithScale);
        window.setAttributes(lp);
        // 设置窗口动画效果
        window.setWindowAnimations(R.style.myDialogStyle);
        // A transparent window background, so only the inflated layout's own background shows.
        window.setBackgroundDrawableResource(R.drawable.transparent);

        return window;
    }

    /**
     * 全屏弹框
     *
     * @param mLayout
     * @param ctx
     * @param isTouchClose
     * @return
     */
    public Window createDialog(int mLayout, Context ctx, boolean isTouchClose) {
        // Same replace-then-create sequence as the scaled variant, but the window fills the screen
        // and outside touches do not cancel.
        dialog_layout = LayoutInflater.from(ctx).inflate(mLayout, null);
        if (null != dialog && dialog.isShowing()) {
            ContextWrapper context = (ContextWrapper) dialog.getContext();
            Context baseContext = context.getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (activity.isFinishing() || activity.isDestroyed()) {
                } else {
                    dialog.dismiss();
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isTouchClose);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setContentView(dialog_layout);
        window.setWindowAnimations(R.style.myDialogStyle);
        WindowManager.LayoutParams lp = window
                .getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.transparent);
        return window;
    }


    /**
     * 全屏弹框  去padding
     *
     * @param mLayout
     * @param ctx
     * @param isTouchClose 可否取消
     * @param isHaveNoBg   是否没有蒙版
     * @return
     */
    public Window createDialogAndsetPadding(int mLayout, Context ctx, boolean isTouchClose, boolean isHaveNoBg) {
        dialog_layout = LayoutInflater.from(ctx).inflate(mLayout, null);
        if (null != dialog && dialog.isShowing()) {
            ContextWrapper context = (ContextWrapper) dialog.getContext();
            Context baseContext = context.getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (activity.isFinishing() || activity.isDestroyed()) {
                } else {
                    dialog.dismiss();
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        dialog = builder.create();
        dialog.show();
        // Unlike the other variants, cancel on outside touch is fixed to true here, whatever the
        // caller passes.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(isTouchClose);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(dialog_layout);
        window.setWindowAnimations(R.style.myDialogStyle);
        // Clears the decor view padding so the MATCH_PARENT content reaches the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);


        // A dim amount of 0 leaves whatever is behind the dialog undarkened.
        if (isHaveNoBg) {
            window.setDimAmount(0f);
        }

        WindowManager.LayoutParams lp = window
                .getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.transparent);

        return window;
    }

    /**
     * 全屏弹框
     *
     * @param mLayout
     * @param ctx
     * @param isTouchClose
     * @return
     */
    public Window createDialog(int mLayout, Context ctx, boolean isTouchClose, boolean isCanceledOnTouchOutside) {
        // Like the three-argument full-screen variant, but the caller chooses whether outside
        // touches cancel.
        dialog_layout = LayoutInflater.from(ctx).inflate(mLayout, null);
        if (null != dialog && dialog.isShowing()) {
            ContextWrapper context = (ContextWrapper) dialog.getContext();
            Context baseContext = context.getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (activity.isFinishing() || activity.isDestroyed()) {
                } else {
                    dialog.dismiss();
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        dialog.setCancelable(isTouchClose);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setContentView(dialog_layout);
        window.setWindowAnimations(R.style.myDialogStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.transparent);
        return window;
    }

    /**
     * 全屏弹框  无背景
     *
     * @param mLayout
     * @param ctx
     * @param isTouchClose
     * @return
     */
    public Window createDialogWithNoBg(int mLayout, Context ctx, boolean isTouchClose, boolean isCanceledOnTouchOutside) {
        // Same as the four-argument createDialog, but it sets no window animation and the dim
        // amount is 0, so the backdrop is not darkened.
        dialog_layout = LayoutInflater.from(ctx).inflate(mLayout, null);
        if (null != dialog && dialog.isShowing()) {
            ContextWrapper context = (ContextWrapper) dialog.getContext();
            Context baseContext = context.getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (activity.isFinishing() || activity.isDestroyed()) {
                } else {
                    dialog.dismiss();
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        dialog.setCancelable(isTouchClose);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setContentView(dialog_layout);
        window.setDimAmount(0f);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.transparent);
        return window;
    }

    /**
     * 关闭对话框
     */
    public void dismissDialog() {
        // Closes the AlertDialog and the loading dialog, then drops the singleton unless a
        // transparent dialog is still held. The transparent loading dialog is not touched here.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (mTransparentDialog == null) {
            instance = null;
        }
    }

    /**
     * Shows with "" as text and no dismiss listener; the chain ends with cancelable set to true.
     */
    public void showWait(Context mContext) {
        showWait(mContext, "");
    }

    public void showWait(Context mContext, CharSequence text) {
        showWait(mContext, text, null);
    }

    public void showWait(Context mContext, final CharSequence text, final DialogInterface.OnDismissListener listener) {
        showWait(mContext, text, true, listener);
    }

    /**
     * The loading dialog is reused while it is showing, so it stays bound to the activity that
     * first showed it. The dismiss listener is replaced on every call. mContext must be a
     * FragmentActivity. Synchronized with closeWait, which an upload's cancellation check calls from its own thread.
     */
    public synchronized void showWait(Context mContext, final CharSequence text, boolean cancelable, final DialogInterface.OnDismissListener listener) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = CommonLoadingDialog.with((FragmentActivity) mContext);
        }
        loadingDialog.setCancelable(cancelable);
        // The dismiss listener is replaced on every call and wraps the caller's, so a null
        // listener is simply skipped.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
        loadingDialog.setText(text);
        loadingDialog.show();
    }

    /**
     * Leaves the dismiss listener alone, so a reused loading dialog keeps any listener set by an
     * earlier showWait.
     */
    public synchronized void showWaitUseWrapStyle(Context mContext, final CharSequence text, boolean cancelable, boolean useWrapStyle) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = CommonLoadingDialog.with((FragmentActivity) mContext);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setUseWrapStyle(useWrapStyle);
        loadingDialog.setText(text);
        loadingDialog.show();
    }

    /**
     * Same steps as dismissDialog, including closing the latest created AlertDialog, but
     * synchronized with showWait so a call from another thread does not interleave with the
     * loadingDialog field being replaced.
     */
    public synchronized void closeWait() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (mTransparentDialog == null) {
            instance = null;
        }
    }

    /**
     * Unlike showWait, not synchronized. It reuses the transparent dialog while it is showing,
     * otherwise builds a new one on mContext, which must be a FragmentActivity.
     */
    public void showTransparentDialog(Context mContext, final CharSequence text, boolean cancelable, boolean useWrapStyle) {
        if (mTransparentDialog == null || !mTransparentDialog.isShowing()) {
            mTransparentDialog = CommonLoadingTransparentDialog.with((FragmentActivity) mContext);
        }
        mTransparentDialog.setCancelable(cancelable);
        mTransparentDialog.setUseWrapStyle(useWrapStyle);
        mTransparentDialog.setText(text);
        mTransparentDialog.show();
    }


    /**
     * Drops the reference but keeps the singleton; a later closeWait or dismissDialog can then
     * reset it.
     */
    public void closeTransparentDialog() {
        if (mTransparentDialog != null) {
            mTransparentDialog.dismiss();
            mTransparentDialog = null;
        }
    }

}
