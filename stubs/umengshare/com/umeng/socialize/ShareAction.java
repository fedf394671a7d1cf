/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: only the members this app calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Builds and sends one share. The stand-in reaches no share platform: share() keeps the share as the last one handed
 * to the SDK (what a platform's share screen would show) and reports onStart and then onCancel to the callback, on
 * the main thread, as if the user backed out.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private BaseMediaObject media;

    private static ShareAction lastShared;

    /** The share last handed to the SDK, or null. */
    public static ShareAction lastShared() {
        return lastShared;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public void share() {
        lastShared = this;
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onCancel(target);
            }
        });
    }
}
