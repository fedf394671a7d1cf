/*
 * Shows a guide dialog whose single image is stretched to the full screen and reports taps on that
 * image to a GetListener. A tap does not close the dialog; the caller decides and calls close(),
 * which also releases the context. One Dialog is reused across shows until close() clears it,
 * while the layout is inflated again on every show.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

public class HomePageGuideDialog {
    private View inflate;
    private Context mContext;
    private Dialog dialog;
    private GetListener mGetListener;
    private ImageView ivDismiss;

    /**
     * Returns without showing when the context is a finishing or destroyed Activity; other kinds
     * of context are not checked.
     */
    public void showCentreDialog(Context context) {
        mContext = context;
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        inflate = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_action_guide, null);
        ivDismiss = inflate.findViewById(R.id.iv_dismiss);

        int screenWidth = AppUiUtils.getScreenWidth(mContext);
        // Reused while non-null; setContentView below swaps in the newly inflated layout.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.DialogCentre);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height comes from AppUiUtils' screen height rather than MATCH_PARENT, and the image
        // below is given the same size.
        params.height = AppUiUtils.getScreenHeight(mContext);
        window.setAttributes(params);


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = screenWidth;
        layoutParams.height = AppUiUtils.getScreenHeight(mContext);
        ivDismiss.setLayoutParams(layoutParams);
        dialog.show();

        // Attached after show; mGetListener is read at tap time, so setGetListener may be called
        // later.
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGetListener != null) {
                    mGetListener.onGetClick();//点击方法回调
                }
            }
        });
    }

    /**
     * The finally block clears both fields even when dismiss throws or the dialog was not showing,
     * so the next show builds a new Dialog.
     */
    public void close() {
        try {
            if (null != dialog && dialog.isShowing()) {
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


    public void setGetListener(GetListener getListener) {
        mGetListener = getListener;
    }

    public interface GetListener {
        void onGetClick();
    }


}
