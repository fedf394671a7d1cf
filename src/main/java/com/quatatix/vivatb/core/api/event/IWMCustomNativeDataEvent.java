/*
 * Sink through which one native ad reports what happens to it. These are APK download states with
 * byte counts, file and app names, then clicks, shows and show errors. They also cover the dislike
 * dialog and the landing page, render success with the rendered view and its size, shake dismiss,
 * and video load, start, pause, resume, progress, completion and errors.
 */
package com.quatatix.vivatb.core.api.event;

import android.view.View;

import com.quatatix.vivatb.base.WMAdapterError;

/**
 * Events of one native ad: rendering, interaction, video and app download.
 */
public interface IWMCustomNativeDataEvent {
    void callNativeAdAPKDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void callNativeAdAPKDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    /**
     * Unlike the active, failed and paused events, finished carries no current byte count, and
     * idle takes no arguments.
     */
    void callNativeAdAPKDownloadFinished(long totalBytes, String fileName, String appName);

    void callNativeAdAPKDownloadIdle();

    void callNativeAdAPKDownloadInstalled(String fileName, String appName);

    void callNativeAdAPKDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void callNativeAdClick();

    void callNativeAdDislikeDismiss();

    void callNativeAdDislikeSelect(int position, String value, boolean enforce);

    void callNativeAdDislikeShow();

    void callNativeAdLangPageClose();

    void callNativeAdLangPageShow();

    void callNativeAdRenderSuccess(View view, float width, float height);

    void callNativeAdShakeDismiss();

    void callNativeAdShow();

    void callNativeAdShowError(WMAdapterError error);

    void callNativeAdVideoCompleted();

    void callNativeAdVideoError(WMAdapterError error);

    void callNativeAdVideoLoad();

    void callNativeAdVideoPause();

    void callNativeAdVideoProgressUpdate(long current, long duration);

    void callNativeAdVideoResume();

    void callNativeAdVideoStart();
}
