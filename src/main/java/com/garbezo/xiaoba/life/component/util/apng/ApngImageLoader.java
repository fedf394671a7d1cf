package com.garbezo.xiaoba.life.component.util.apng;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows APNG pictures. Without an APNG decoder the picture is shown through Glide, which draws
 * its default (first) frame, so the play settings have no effect.
 */
public class ApngImageLoader {

    private static final ApngImageLoader INSTANCE = new ApngImageLoader();

    public static ApngImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayApng(String url, ImageView imageView, ApngConfig config) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * How an animation plays: the number of plays (-1 for endless) and whether it starts by
     * itself.
     */
    public static class ApngConfig {

        private final int numPlays;
        private final boolean autoPlay;

        public ApngConfig(int numPlays, boolean autoPlay) {
            this.numPlays = numPlays;
            this.autoPlay = autoPlay;
        }

        public int getNumPlays() {
            return numPlays;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }
    }
}
