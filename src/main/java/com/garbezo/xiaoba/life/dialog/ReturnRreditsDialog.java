/*
 * Shows a centered dialog with up to three credit messages, a delayed entry animation on the
 * button, and a sound from the app assets. Taps on the button are passed to a GetListener. The
 * message list must hold at least one entry, and a second or third entry fills extra text views.
 * The Dialog and MediaPlayer persist across calls until close releases them, and a reused player
 * is reset before its new data source is set.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ReturnRreditsDialog {

    private View inflate;
    private Dialog dialog;
    private Context mContext;
    private GetListener mGetListener;
    private Animation animationShinning, animationContent, animationButton;
    private TextView tv_get, tv_return_credits, tv_actual_return_credits;
    private MediaPlayer mediaPlayer;

    /**
     * message must be non-null and non-empty, otherwise get(0) throws. Each entry goes through
     * StringUtils.notNullStr before it is displayed.
     */
    public void showCentreDialog(Context context, List<String> message) {
        this.mContext = context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing())
                return;
        }
        inflate = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_return_credits, null);
        tv_get = (TextView) inflate.findViewById(R.id.tv_get);
        // The first entry goes into the tv_return_credits_info view, even though it is held in the
        // tv_actual_return_credits field.
        tv_actual_return_credits = (TextView) inflate.findViewById(R.id.tv_return_credits_info);
        tv_actual_return_credits.setText(StringUtils.notNullStr(message.get(0)));
        // Example: a three-element list fills the info view, then makes tv_return_credits and
        // tv_actual_return_credits visible with entries 1 and 2. A one-element list leaves both
        // views as the layout defines them.
        if (message.size() > 1) {
            tv_return_credits = (TextView) inflate.findViewById(R.id.tv_return_credits);
            tv_return_credits.setVisibility(View.VISIBLE);
            tv_return_credits.setText(StringUtils.notNullStr(message.get(1)));
        }
        if (message.size() > 2) {
            // From here on the field refers to the tv_actual_return_credits view instead of the
            // info view.
            tv_actual_return_credits = (TextView) inflate.findViewById(R.id.tv_actual_return_credits);
            tv_actual_return_credits.setVisibility(View.VISIBLE);
            tv_actual_return_credits.setText(StringUtils.notNullStr(message.get(2)));
        }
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

        animationShinning = AnimationUtils.loadAnimation(mContext, R.anim.home_rotate_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        animationShinning.setInterpolator(interpolator);
        animationShinning.start();

        animationContent = AnimationUtils.loadAnimation(mContext, R.anim.home_text_anim);

        animationButton = AnimationUtils.loadAnimation(mContext, R.anim.home_button_anim);
        // The button animation is attached now and started 130 ms later by the runnable at the end
        // of this method.
        tv_get.setAnimation(animationButton);
        tv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGetListener != null) {
                    if (MyCommonUtils.isFastDoubleClick(v))
                        return;
                    mGetListener.onGetClick();
                }
            }
        });

        // A reused player is reset to the idle state, which setDataSource requires.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        try {
            // openFd needs the asset to be stored uncompressed. An exception here or from
            // setDataSource is caught and logged, and the dialog stays silent.
            AssetFileDescriptor afd = mContext.getAssets().openFd("sounds/gold_rotate.mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    // Playback starts 330 ms after preparation on the calling thread's Looper, and
                    // an IllegalStateException from start is only logged.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mp.start();
                            } catch (IllegalStateException i) {
                                i.printStackTrace();
                            }
                        }
                    }, 330);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs 130 ms after the dialog is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animationContent.start();
                animationButton.start();
            }
        }, 130);
    }

    /**
     * Dismisses a showing dialog and releases the player; the finally block repeats the cleanup
     * whatever happened in the try.
     */
    public void close() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
                mediaPlayer.release();
                mContext = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not dismiss threw, so the next showCentreDialog creates a new Dialog
            // and MediaPlayer.
            dialog = null;
            mContext = null;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

    }

    public void setGetListener(GetListener listener) {
        mGetListener = listener;
    }

    public interface GetListener {
        void onGetClick();
    }


}
