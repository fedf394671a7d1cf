/*
 * Shows a full-screen, centered dialog whose image comes from the resource id stored by
 * setBackground, and passes taps on that image to a GetListener. Each showDialog call inflates a
 * fresh content view but reuses the Dialog object until close clears it. The image resource and
 * listener are read during showDialog, so set them first. close dismisses the dialog and drops
 * both the dialog and the context.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

public class ImageGuideDialog {
    private Context mContext;

    private GetListener mGetListener;
    private View inflate;
    private ImageView ivDismiss;
    private Dialog dialog;
    private LinearLayout ll_all;
    private int resid;

    public void showDialog(Context context) {
        this.mContext = context;
        // Nothing is shown for an Activity that is finishing or destroyed, although mContext has
        // already been stored.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing())
                return;
        }
        inflate = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_action_guide, null);
        ll_all = (LinearLayout) inflate.findViewById(R.id.ll_all);
        ivDismiss = (ImageView) inflate.findViewById(R.id.iv_dismiss);
        // resid is read here, so setBackground only takes effect if it was called before
        // showDialog.
        ivDismiss.setImageResource(resid);

        AppUiUtils.getScreenWidth(mContext);

        // The Dialog survives across showDialog calls until close nulls it; only its content view
        // is replaced on each call.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.DialogCentre);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        //设置属性
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();

        // A tap on the image only notifies the listener; the dialog stays open until close is
        // called.
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGetListener != null) {
                    mGetListener.onGetClick();
                }
            }
        });


    }

    public void setBackground(int id) {
        resid = id;
    }


    public void close() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
                mContext = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dialog = null;
            mContext = null;
        }

    }


    public void setGetListener(GetListener listener) {
        mGetListener = listener;
    }

    public interface GetListener {
        void onGetClick();
    }

}
