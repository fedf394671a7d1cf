/*
 * Opens the invoice extra-info popup centred over an anchor view, after converting the activity's
 * density against a 375-unit width.
 */
package com.garbezo.xiaoba.life.invoice.toolkit;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.invoice.popup.InvoiceExtraPopup;

import me.jessyan.autosize.AutoSize;

public class UiUtils {

    public static void showExtraInfo(final FragmentActivity activity, final View anchor) {
        AutoSize.autoConvertDensityBaseOnWidth(activity, 375);
        // Creation is posted to the decor view, so the popup is built on a later pass of the main
        // thread's queue rather than inside the caller.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                InvoiceExtraPopup popup = new InvoiceExtraPopup(activity);
                popup.showAtCenter(anchor);
            }
        });
    }

}
