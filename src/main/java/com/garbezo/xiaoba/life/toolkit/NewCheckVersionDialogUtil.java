/*
 * Shows an app-update prompt through DialogFactory and reports the user's confirmation through an
 * UpdateCallback. A forced update shows only the tv_confirm view. An optional one shows the cancel
 * layout instead, whose cancel button stores the offered version name under JUMP_UPDATE_VERSION
 * and closes the dialog. Both confirm views go through startUpdateApp, which closes the dialog
 * before calling onUpdateSure.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.DialogFactory;

public class NewCheckVersionDialogUtil {

    public static void showCheckVersionDialog(final Context mContext, final boolean isForce, String content, final String url, final String versionName, final UpdateCallback callback) {
        // The last argument is !isForce, so forced and optional dialogs are created with opposite
        // values of that flag.
        Window window = DialogFactory.getInstance().createDialog(R.layout.common_dialog_check_version, mContext, 0.8, 1.0, !isForce);
        window.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both confirm views start the update on every Android version.
                startUpdateApp(mContext, isForce, url, versionName, callback);
            }
        });

        window.findViewById(R.id.tv_confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpdateApp(mContext, isForce, url, versionName, callback);
            }
        });
        TextView tv_confirm = (TextView) window.findViewById(R.id.tv_confirm);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
        View cancel_layout = window.findViewById(R.id.cancel_layout);
        TextView tv_cancel_button = (TextView) window.findViewById(R.id.tv_cancel_button);
        tv_content.setText(content);
        if (isForce) {
            cancel_layout.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.VISIBLE);
        } else {
            cancel_layout.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.GONE);
            tv_cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs PreferencesUtil.init to have run, since saveParam writes through its
                    // preferences.
                    PreferencesUtil.getInstance().saveParam(SharedPreParam.JUMP_UPDATE_VERSION, versionName);
                    DialogFactory.getInstance().dismissDialog();
                }
            });
        }
    }
    /**
     * callback must be non-null; dismissing first means the callback runs with the dialog already
     * closed.
     */
    private static void startUpdateApp(Context mContext, Boolean isForce, String url, String versionName, final UpdateCallback callback){
        DialogFactory.getInstance().dismissDialog();
        callback.onUpdateSure();
    }

    /**
     * app 升级回调
     */
    public static abstract class UpdateCallback {
        /**
         * Empty defaults let a subclass override only the hook it needs.
         */
        public void onUpdateSure() {

        }

        public void onUpdateCancel() {

        }
    }
}
