/*
 * Shows the sign-in reward dialog with the credits from a SignInDaysBean. isContinue picks one of
 * two layouts: one with a continue button, a cancel button and a video-duration tip, or one with a
 * single acknowledgment button. Both the continue and the acknowledgment buttons dismiss the
 * dialog and call ContinueListener.onContinueClick, but only when a listener is set. The Dialog is
 * created once per instance and reused, and the tip's duration is fixed when the instance is
 * constructed.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garbezo.xiaoba.life.bean.SignInDaysBean;
import com.garbezo.xiaoba.life.common.R;

import java.util.Random;

public class SignInGetIntegralDialog {

    private View inflate;
    private Dialog dialog;
    private Context mContext;
    private TextView tv_content, tv_continue_tip, tv_cancel;
    private View continue_layout;
    private View i_see_layout;
    private View dialog_layout;
    private ContinueListener mListener;
    /**
     * Seconds shown in the video tip, set once in the constructor and reused by every
     * showCentreDialog call.
     */
    private int time;
    private boolean mIsContinue;

    public SignInGetIntegralDialog() {
        // nextInt(28) yields 0 to 27, so time ranges from 3 to 30 inclusive: 0 gives 3 and 27
        // gives 30.
        time = new Random().nextInt(28) + 3;
    }

    /**
     * isContinue is unboxed into mIsContinue, so a null Boolean throws NullPointerException.
     * signInDaysBean must also be non-null.
     */
    public void showCentreDialog(final Context context, Boolean isContinue, SignInDaysBean signInDaysBean) {
        mContext = context;
        mIsContinue = isContinue;
        inflate = LayoutInflater.from(context).inflate(R.layout.common_dialog_sign_in_get_integral, null);
        dialog_layout = (View) inflate.findViewById(R.id.dialog_layout);
        tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        tv_continue_tip = (TextView) inflate.findViewById(R.id.tv_continue_tip);
        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        continue_layout = (View) inflate.findViewById(R.id.continue_layout);
        i_see_layout = (View) inflate.findViewById(R.id.i_see_layout);
        String reward_credits = signInDaysBean.getReward_credits();
        // reward_credits is inserted through %s, so a null value is shown as the text "null".
        tv_content.setText(String.format("恭喜您已成功领取%s积分", reward_credits));

        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.DialogCentre);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        //设置属性
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.show();

        // The continue branch uses background home_sign_in_bg3 and fills the tip with time. The
        // other branch uses home_sign_in_bg4 and shows only the acknowledgment button.
        if (mIsContinue) {
            dialog_layout.setBackgroundResource(R.mipmap.home_sign_in_bg3);
            continue_layout.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
            i_see_layout.setVisibility(View.GONE);
            tv_continue_tip.setText(String.format("看视频%s秒可获得0.5积分", time));
        } else {
            dialog_layout.setBackgroundResource(R.mipmap.home_sign_in_bg4);
            continue_layout.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            i_see_layout.setVisibility(View.VISIBLE);
        }

        continue_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing, not even dismiss. With one, the dialog
                // is dismissed before the callback runs.
                if (mListener != null) {
                    dialog.dismiss();
                    mListener.onContinueClick();
                }
            }
        });

        i_see_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    dialog.dismiss();
                    mListener.onContinueClick();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog and never notifies the listener.
                dialog.dismiss();
            }
        });



    }


    public void setContinueListener(ContinueListener listener) {
        mListener = listener;
    }

    public interface ContinueListener {
        void onContinueClick();
    }
}
