/*
 * Shows a centered, full-width dialog with an image loaded from a URL, a close button, and a
 * tappable image that reports to a GetListener. Each showCentreDialog call builds a new Dialog and
 * replaces the earlier reference. The close button dismisses the dialog but leaves the field set.
 * close() dismisses the dialog and clears both the dialog and the context.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

public class LuckyWheelDialog {

    private View inflate;
    private Dialog dialog;
    private Context mContext;
    private ImageView ivLottery;
    private String imgUrl;
    private GetListener mGetListener;
    private ImageView ivClose;

    public void showCentreDialog(final Context context, String img_url) {
        mContext = context;
        inflate = LayoutInflater.from(context).inflate(R.layout.common_lucky_wheel_dialog, null);
        ivLottery = (ImageView) inflate.findViewById(R.id.iv_lottery);
        ivClose = (ImageView) inflate.findViewById(R.id.iv_close);
        NetImageUtils.display(ivLottery, img_url);

        dialog = new Dialog(mContext, R.style.DialogCentre);
        // Touches outside the dialog do not dismiss it; only the close button or close() do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        // Only gravity and width are changed; the height keeps the value already in the window
        // attributes.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.show();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field stays set here, unlike in close(), and only the context is
                // cleared.
                if (dialog != null) {
                    dialog.dismiss();
                    mContext = null;
                }
            }
        });
        ivLottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGetListener != null) {
                    // Taps that MyCommonUtils.isFastDoubleClick flags for this view are dropped
                    // before they reach the listener.
                    if (MyCommonUtils.isFastDoubleClick(v))
                        return;
                    mGetListener.onGetClick();
                }
            }
        });


    }


    public void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            mContext = null;
        }
    }

    public void setmGetListener(GetListener mGetListener) {
        this.mGetListener = mGetListener;
    }

    public interface GetListener {
        void onGetClick();
    }

}
