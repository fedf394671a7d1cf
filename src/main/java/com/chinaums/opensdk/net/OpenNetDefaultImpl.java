/*
 * Provides the network layer's toast, loading-indicator and invalid-user callbacks, all run on an
 * Activity's UI thread. Hints use a custom toast layout. The loading indicator is a single
 * non-cancelable spinning dialog held in a static field, so every instance shares it. showLoading
 * posts the dialog creation and records a token in pendingLoading; hideLoading clears that token
 * under the same class lock. A hide that arrives before the posted runnable runs therefore stops
 * the dialog from being created. Contexts that are not Activities get neither toast nor dialog.
 */
package com.chinaums.opensdk.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaums.opensdk.util.UmsStringUtils;

public class OpenNetDefaultImpl implements ILoadingWidget, IToast, IProcessUserInvalid {
    /**
     * Shared by all instances. While it is non-null, showLoading returns early; only nulling it
     * lets a new dialog be built.
     */
    public static Dialog_progressbar openNetDialogLoading;
    // Request whose posted runnable may still create the dialog; cleared by hideLoading.
    private static Object pendingLoading;

    public void showHint(Context context, int msgResount) {
        // Resolves the string resource and delegates. An unknown id makes getString throw
        // Resources.NotFoundException.
        showHint(context, context.getResources().getString(msgResount));
    }

    @Override
    public void showHint(final Context context, final String txt) {
        if (!UmsStringUtils.hasValue(txt)) {
            return;
        }
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            // The toast is built inside runOnUiThread, so worker threads can call this method. A
            // non-Activity context skips this branch and shows nothing.
            a.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = new Toast(context);
                    View v = LayoutInflater.from(context).inflate(
                            R.layout.opennet_dialog_toast, null);
                    TextView msgTV = (TextView) v
                            .findViewById(R.id.opennet_toast_msg);
                    msgTV.setTextSize(14); // 字号单位是sp
                    msgTV.setText(txt);
                    toast.setView(v);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.show();

                }
            });
        }
    }

    @Override
    public void showLoading(final Context context) {
        // This check is outside the lock: once a dialog exists, repeated calls do nothing until
        // hideLoading clears the field.
        if (null != openNetDialogLoading) {
            return;
        }
        if (null != context) {
            if (context instanceof Activity
                    && ((Activity) context).isFinishing()) {

            } else {
                if (context instanceof Activity) {
                    Activity a = (Activity) context;
                    // Each call makes a fresh token. A later showLoading overwrites
                    // pendingLoading, so only the most recently posted runnable creates the
                    // dialog, and earlier ones return.
                    final Object request = new Object();
                    synchronized (OpenNetDefaultImpl.class) {
                        pendingLoading = request;
                    }
                    a.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (OpenNetDefaultImpl.class) {
                                // A mismatch means hideLoading, or a newer showLoading, ran after
                                // this request was posted.
                                if (pendingLoading != request) {
                                    return;
                                }
                                // The token is cleared while the lock is still held, so a
                                // hideLoading that follows will find and dismiss the dialog
                                // created here.
                                pendingLoading = null;
                                openNetDialogLoading = new Dialog_progressbar(context, "努力加载中...", false);
                                openNetDialogLoading.show();
                            }
                        }
                    });
                }
            }
        }

    }

    @Override
    public void hideLoading(Context context) {
        synchronized (OpenNetDefaultImpl.class) {
            // Clearing the token cancels a creation that was posted but has not run yet. The field
            // is nulled even when the dialog was not showing, so the next showLoading can build a
            // new one.
            pendingLoading = null;
            if (openNetDialogLoading != null && openNetDialogLoading.isShowing()) {
                openNetDialogLoading.dismiss();
            }
            openNetDialogLoading = null;
        }
    }

    @Override
    public void processUserInvalid(Context context) {
        // Only shows the user_invalid string as a hint; no other state is reset.
        showHint(context, R.string.user_invalid);
    }

    /**
     * Loading dialog with a caption and a spinning image; showLoading always passes canCancel as
     * false.
     */
    private class Dialog_progressbar extends Dialog {

        public TextView opennet_msg, back;
        private boolean canCancel = false;
        private String message;
        private Context context;

        private ImageView openNetAnimImageView;


        public Dialog_progressbar(Context context, String message, boolean canCancel) {
            super(context, R.style.umsOpenNetDefaultLoadingDialogGrayBGStyle);
            this.message = message;
            this.context = context;
            this.canCancel = canCancel;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.opennet_dialog_progressbar);
            setCancelable(canCancel);
            opennet_msg = (TextView) findViewById(R.id.opennet_msg);
            openNetAnimImageView = (ImageView) findViewById(R.id.opennet_progress_bar);

            // The pivot sits at half the view's width and height, so the image spins about its
            // center. The linear interpolator keeps the speed constant, so each one-second turn
            // flows into the next without easing, repeating until the dialog closes.
            Animation rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator lin = new LinearInterpolator();
            rotateAnimation.setInterpolator(lin);
            rotateAnimation.setDuration(1000);//设置动画持续时间
            rotateAnimation.setFillAfter(true); //防止动画结束后布局回到原点继续执行
            rotateAnimation.setRepeatCount(Animation.INFINITE);//设置循环
            openNetAnimImageView.startAnimation(rotateAnimation);

            opennet_msg.setText(message);

            // Together with setCancelable(false) from showLoading, neither the back key nor an
            // outside tap closes the dialog; it stays until code dismisses it, as hideLoading
            // does.
            setCanceledOnTouchOutside(false);

        }

    }
}
