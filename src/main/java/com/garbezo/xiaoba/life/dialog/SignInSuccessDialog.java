/*
 * Shows a centred sign-in result dialog built from a SignInDaysBean. Each showCentreDialog call
 * inflates a fresh layout and fills in the remaining-days text. It then switches between a
 * continue variant, with continue and cancel buttons and a video tip, and a plain acknowledge
 * variant. The Dialog object is created once and reused on later calls. The continue and
 * acknowledge buttons both dismiss it and report through the single ContinueListener, which must
 * be set for either tap to do anything.
 */
package com.garbezo.xiaoba.life.dialog;

import android.annotation.SuppressLint;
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

@SuppressLint("StaticFieldLeak")
public class SignInSuccessDialog {
    private Context mContext;
    private Dialog dialog;
    private View dialog_layout;
    private TextView tv_content, tv_cancel, tv_continue_tip;
    private View continue_layout, i_see_layout;
    private boolean mIsContinue;
    private ContinueListener mListener;
    /**
     * Drawn once per instance, so it lies in 3..30 (nextInt(28) gives 0..27) and stays the same on
     * every later showCentreDialog call.
     */
    private int time = new Random().nextInt(28) + 3;
    private View inflate;

    public void showCentreDialog(Context context, Boolean isContinue, SignInDaysBean signInDaysBean) {
        this.mContext = context;
        this.mIsContinue = isContinue;
        //LayoutInflater是用来找layout下xml布局文件
        LayoutInflater factory = LayoutInflater.from(mContext);
        // Inflated anew on every call, so the view fields below always point at the layout that
        // setContentView attaches.
        inflate = factory.inflate(R.layout.common_dialog_sign_in_success, null);
        dialog_layout = inflate.findViewById(R.id.dialog_layout);
        tv_content = inflate.findViewById(R.id.tv_content);
        tv_continue_tip = inflate.findViewById(R.id.tv_continue_tip);
        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        continue_layout = inflate.findViewById(R.id.continue_layout);
        i_see_layout = inflate.findViewById(R.id.i_see_layout);

        //设置content
        int sign_days = signInDaysBean.getSign_days();
        String reward_credits = signInDaysBean.getReward_credits();
        // Remaining days count down from 6, so sign_days 2 gives 4; reward_credits is inserted as
        // the bean's string.
        tv_content.setText(String.format("还差%s天就能得到%s积分啦", 6 - sign_days, reward_credits));
        //设置各种值
        if (dialog == null) {
            // Created only on the first call; later calls reuse it with the new content view.
            dialog = new Dialog(mContext, R.style.DialogCentre);
        }
        //点击外部不消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();

        // The view fields belong to the layout just attached, so changing backgrounds and
        // visibility after show() still changes what is displayed.
        if (mIsContinue) {
            dialog_layout.setBackgroundResource(R.mipmap.home_sign_in_bg1);
            continue_layout.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
            i_see_layout.setVisibility(View.GONE);
            tv_continue_tip.setText(String.format("看视频%s秒可获得0.5积分", time));
        } else {
            dialog_layout.setBackgroundResource(R.mipmap.home_sign_in_bg2);
            continue_layout.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            i_see_layout.setVisibility(View.VISIBLE);
        }

        //继续点击
        continue_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this button and the acknowledge button leave the dialog open if no listener
                // has been set.
                if (mListener != null) {
                    dialog.dismiss();
                    mListener.onContinueClick();
                }
            }
        });

        //我知道了
        i_see_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    dialog.dismiss();
                    mListener.onContinueClick();
                }
            }
        });

        //取消点击
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and never notifies the listener.
                dialog.dismiss();
            }
        });
    }

    public void setContinueListener(ContinueListener mListener) {
        this.mListener = mListener;
    }

    public interface ContinueListener {
        void onContinueClick();
    }
}
