package com.youth.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.youth.banner.listener.OnVideoStateListener;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd that exposes its poster as thumbImageView and reports its play state to an
 * {@link OnVideoStateListener}.
 */
public class MyJzvdStd extends JzvdStd {

    /**
     * The view the video's thumbnail is loaded into (the player's poster).
     */
    public ImageView thumbImageView;

    private OnVideoStateListener onVideoStateListener;

    public MyJzvdStd(Context context) {
        super(context);
        thumbImageView = posterImageView;
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = posterImageView;
    }

    public void setOnVideoStateListener(OnVideoStateListener onVideoStateListener) {
        this.onVideoStateListener = onVideoStateListener;
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (onVideoStateListener != null) {
            onVideoStateListener.onStatePreparing();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (onVideoStateListener != null) {
            onVideoStateListener.onVideoPlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (onVideoStateListener != null) {
            onVideoStateListener.onVideoPause();
        }
    }

    /**
     * The video has played to its end.
     */
    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (onVideoStateListener != null) {
            onVideoStateListener.onVideoDetail();
        }
    }
}
