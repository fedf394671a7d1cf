/*
 * Update prompt showing a title and message with a confirm button and, unless the update is
 * forced, a decline button. setUrl supplies the target before the user confirms. A URL ending in
 * .apk or .patch is handed to AppDownloadDialog for a direct download. Any other URL opens this
 * app's detail page in an installed app-store package, or else opens the URL itself. A forced
 * update can neither be cancelled nor declined, and after handing off to the store or the URL it
 * exits the app two seconds later.
 */
package com.garbezo.xiaoba.life.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;
import com.garbezo.xiaoba.life.common.AppManager;
import com.garbezo.xiaoba.life.utils.AppUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

public class AppUpdateDialog extends BaseDialog {
    private String title, message, url;
    private TextView titleView, messageView;
    private View noView;
    /**
     * Decides cancelability and whether the decline button appears in showBefore, is passed to
     * AppDownloadDialog, and schedules the app exit on the store or URL path.
     */
    private boolean isForce;

    public AppUpdateDialog(Context context, String title, String message, boolean isForce) {
        super(context);
        this.title = title;
        this.message = message;
        this.isForce = isForce;
        // Outside touches never close this dialog, forced or not.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_app_update;
    }

    @Override
    protected void findViewAndSetListener(View view) {
        titleView = (TextView) view.findViewById(R.id.dialog_app_update_title);
        messageView = (TextView) view.findViewById(R.id.dialog_app_update_message);
        view.findViewById(R.id.dialog_app_update_yes).setOnClickListener(this);
        // The decline button gets its click listener only in showBefore, and only when the update
        // is not forced.
        noView = view.findViewById(R.id.dialog_app_update_no);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_app_update_no) {
            dismiss();
        } else if (v.getId() == R.id.dialog_app_update_yes) {
            dismiss();
            // A null or empty url only shows a toast; the dialog is already dismissed.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showToastLong("下载地址不存在！");
            } else if (url.endsWith(".apk") || url.endsWith(".patch")) {
                // 直接下载
                AppDownloadDialog dialog = new AppDownloadDialog(context, isForce);
                dialog.setDownloadUrl(url);
                dialog.show();
            } else {
                String pkgName = "com.tencent.android.qqdownloader";
                if (AppUtils.isInstallled(pkgName)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage(pkgName);
                        String pkg = context.getApplicationContext().getPackageName();
                        // Math.random gives each request a different r value; pname is this app's
                        // own package name.
                        String uri = "tmast://appdetails?r=" + Math.random() + "&pname=" + pkg + "&via=ANDROIDWXZ.YYB.OTHERBROWSER";
                        intent.setData(Uri.parse(uri));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        tryOpenUrl();
                    }
                } else {
                    tryOpenUrl();
                }

                // The forced exit is only scheduled on this path; the direct-download path passes
                // isForce to AppDownloadDialog instead.
                if (isForce) {
                    // 2000 ms in total with ticks every 1000 ms; the ticks do nothing and only
                    // onFinish acts.
                    new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            AppUpdateDialog.super.dismiss();
                            AppManager.getInstance().exitApp();
                        }
                    }.start();
                }
            }
        }
    }

    private void tryOpenUrl() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can open the URL, the only trace is a printed stack trace; nothing is
            // shown to the user.
            e.printStackTrace();
        }
    }

    @Override
    protected void showBefore() {
        if (TextUtils.isEmpty(title)) {
            // INVISIBLE rather than GONE keeps the title's space in the layout.
            titleView.setVisibility(View.INVISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        messageView.setText(message);
        // Forced: the back key cannot cancel, and the decline button is removed, leaving only
        // confirm.
        if (isForce) {
            this.setCancelable(false);
            noView.setVisibility(View.GONE);
        } else {
            this.setCancelable(true);
            noView.setVisibility(View.VISIBLE);
            noView.setOnClickListener(this);
        }
    }

    /**
     * Read when confirm is clicked, so it has to be set before that.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
