/*
 * Asks the user to turn on GPS or network location through one shared dialog, and opens the system
 * location settings on confirm. The dialog is built once and reused until either button dismisses
 * it and clears it.
 */
package com.garbezo.xiaoba.life.house.util;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.dialog.SpecialTipsDialog;

public class GpsDialog {

    private static SpecialTipsDialog tipsDialog;

    /**
     * Shows a dialog asking the user to enable location services.
     *
     * @param activity
     */
    public static void openGpsLocation(final FragmentActivity activity) {
        // A repeat call while the dialog is already visible does nothing.
        if (!activity.isFinishing() && null != tipsDialog && tipsDialog.isShowing()) {
            return;
        }
        // The dialog keeps the activity from the call that built it until a button clears it.
        if (tipsDialog == null) {
            tipsDialog = new SpecialTipsDialog(activity, "取消",
                    "立即开启", "需要开启GPS或网络定位，地图定位即可给您更好的服务！");
        }
        // The listener is replaced on every call, so onConfirm starts settings from the latest
        // activity passed in.
        tipsDialog.setIDialogClickListener(new SpecialTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                if (tipsDialog != null) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    tipsDialog.dismiss();
                    // Clearing the field makes the next call build a fresh dialog.
                    tipsDialog = null;
                }
            }

            @Override
            public void onCancel() {
                if (tipsDialog != null) {
                    tipsDialog.dismiss();
                    tipsDialog = null;
                }
            }
        });
        tipsDialog.show();
    }

}
