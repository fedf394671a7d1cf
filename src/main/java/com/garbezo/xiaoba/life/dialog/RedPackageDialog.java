/*
 * Shows a centered red-packet dialog with several effects: a one-shot frame animation on the gold
 * image, a shine that rotates at constant speed, delayed entry animations for the content and the
 * button, and a sound from the app assets. The Dialog and MediaPlayer are reused across
 * showCentreDialog calls until close releases them. The player is reset before each reuse so a new
 * data source can be set. Taps on the button go to the GetListener after a fast-double-click
 * check. close dismisses the dialog, releases the player and clears the fields, so the next show
 * starts fresh.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

public class RedPackageDialog {

    private View inflate;
    private Dialog dialog;
    private Context mContext;
    private GetListener mGetListener;
    private ImageView iv_gold, iv_bg_shinning, iv_content;
    private Animation animationShinning, animationContent, animationButton;
    private TextView tv_get;
    private AnimationDrawable animationDrawable;
    private MediaPlayer mediaPlayer;

    public void showCentreDialog(Context context) {
        this.mContext = context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing())
                return;
        }
        inflate = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_red_package, null);
        iv_gold = (ImageView) inflate.findViewById(R.id.iv_gold);
        iv_bg_shinning = (ImageView) inflate.findViewById(R.id.iv_bg_shinning);
        iv_content = (ImageView) inflate.findViewById(R.id.iv_content);
        tv_get = (TextView) inflate.findViewById(R.id.tv_get);
        // The layout must give the gold image an AnimationDrawable, otherwise this cast throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) iv_gold.getDrawable();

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

        // With one-shot set, the frames play once and stop on the last frame instead of looping.
        animationDrawable.setOneShot(true);
        animationDrawable.start();
        animationShinning = AnimationUtils.loadAnimation(mContext, R.anim.home_rotate_anim);
        // A linear interpolator keeps the rotation speed constant through each cycle.
        LinearInterpolator interpolator = new LinearInterpolator();
        animationShinning.setInterpolator(interpolator);
        iv_bg_shinning.setAnimation(animationShinning);
        animationShinning.start();

        animationContent = AnimationUtils.loadAnimation(mContext, R.anim.home_text_anim);
        // The content and button animations are attached here but are only started by the delayed
        // runnable at the end.
        iv_content.setAnimation(animationContent);

        animationButton = AnimationUtils.loadAnimation(mContext, R.anim.home_button_anim);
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

        // A player kept from an earlier show is reset to the idle state, which setDataSource
        // requires.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        try {
            // openFd works only for assets stored uncompressed in the APK, and the offset and
            // length locate the file inside it. Any failure is caught below, so the dialog still
            // shows, only without sound.
            AssetFileDescriptor afd = mContext.getAssets().openFd("sounds/gold_rotate.mp3");
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
            // Preparation runs asynchronously, and playback is started from the prepared listener
            // registered next.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    // The Handler binds to the calling thread's Looper, and playback begins 330 ms
                    // after preparation. An IllegalStateException from start is only logged.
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

        // 130 ms after the dialog is shown, the content and button animations start together.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animationContent.start();
                animationButton.start();
            }
        }, 130);
    }

    /**
     * Dismisses a showing dialog. The finally block then always drops the dialog and context and
     * releases the player, so the next showCentreDialog builds a new Dialog and MediaPlayer.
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
