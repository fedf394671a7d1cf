/*
 * Tracks playback of a native video ad and forwards lifecycle and progress events to a weakly held
 * WMCustomNativeAdData. Atomic fields hold the playback state, duration and position, and a
 * main-looper Handler posts a progress runnable whenever the duration is known and playback starts
 * or resumes. Position comes either from pushed onVideoProgressUpdate calls or from polling an
 * optional IVideoInfoFormChannel in syncFromChannel. Pause and resume only change state once one
 * of those sources exists. Both constructors call initialize, which creates the handler and
 * runnable every other method relies on; destroy tears them down once.
 */
package com.quatatix.vivatb.natives;

import android.os.Handler;
import android.os.Looper;

import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.custom.WMCustomNativeAdData;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class WMNativeAdMediaListenerWrapper {
    /**
     * Interval bounds in milliseconds; setVideoProgressUpdateInterval raises any value at or below
     * the minimum to 500, so 200 becomes 500 while 750 is kept.
     */
    public static final int DEFAULT_PROGRESS_INTERVAL_MS = 1000;
    public static final int MIN_PROGRESS_INTERVAL_MS = 500;

    public enum PlaybackState {
        IDLE,
        PLAYING,
        PAUSED,
        COMPLETED
    }

    public interface IVideoInfoFormChannel {

        long getVideoDuration();

        long getVideoProgress();

    }

    public final AtomicReference<PlaybackState> state = new AtomicReference<>(PlaybackState.IDLE);
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * A duration of -1 means unknown; scheduleProgress posts nothing while the duration is zero or
     * below.
     */
    public final AtomicLong videoDuration = new AtomicLong(-1);
    public final AtomicLong currentPosition = new AtomicLong(0);
    public final AtomicLong startTime = new AtomicLong(0L);
    public final AtomicLong playedMillis = new AtomicLong(0L);
    public final AtomicLong pausedMillis = new AtomicLong(0L);
    public WeakReference<WMCustomNativeAdData> adRef;
    public Runnable progressRunnable;
    public Handler handler;
    public IVideoInfoFormChannel channel;
    public boolean hasVideoInfoChannel = false;
    public int progressIntervalMs = DEFAULT_PROGRESS_INTERVAL_MS;
    public boolean progressReceived = false;
    /**
     * notifyProgress skips a position equal to this one; starting at -1 lets a first report at
     * position 0 through.
     */
    public long lastReportedProgress = -1;

    public WMNativeAdMediaListenerWrapper(WMCustomNativeAdData ad) {
        initialize(ad);
    }

    public WMNativeAdMediaListenerWrapper(WMCustomNativeAdData ad, IVideoInfoFormChannel videoInfoFormChannel) {
        setVideoInfoFormChannel(videoInfoFormChannel);
        initialize(ad);
    }

    public void destroy() {
        // compareAndSet lets the teardown run only once, even if destroy is called twice or from
        // two threads.
        if (this.destroyed.compareAndSet(false, true)) {
            this.handler.removeCallbacks(this.progressRunnable);
            this.adRef.clear();
            this.handler.removeCallbacksAndMessages(null);
            this.progressRunnable = null;
            this.channel = null;
        }
    }

    public long getCurrentPosition() {
        return currentPosition.get();
    }

    public long getVideoDuration() {
        return videoDuration.get();
    }

    public boolean isCompleted() {
        return this.state.get() == PlaybackState.COMPLETED;
    }

    public boolean isDestroyed() {
        return this.destroyed.get();
    }

    public boolean isPaused() {
        return this.state.get() == PlaybackState.PAUSED;
    }

    public boolean isPlaying() {
        return this.state.get() == PlaybackState.PLAYING;
    }

    public void onVideoCompleted() {
        // This guard stops a second completion callback when completion is reported both by the
        // channel poll and by the player.
        if (this.state.get() != PlaybackState.COMPLETED) {
            this.state.set(PlaybackState.COMPLETED);
            this.handler.removeCallbacks(progressRunnable);

            // If playback ends early, the position snaps to the end first, e.g. position 14800
            // with duration 15000 sends one last update at 15000 before the completion callback.
            if (this.currentPosition.get() != this.videoDuration.get()) {
                // 当播放到达最后，刷新到最后的时间点
                this.currentPosition.set(this.videoDuration.get());
                this.notifyProgress(this.currentPosition.get(), this.videoDuration.get());
            }

            WMCustomNativeAdData ad = this.adRef.get();
            if (ad != null) {
                ad.callNativeAdVideoCompleted();
            }
        }
    }

    public void onVideoError(WMAdapterError error) {
        WMCustomNativeAdData ad = this.adRef.get();
        if (ad != null) {
            ad.callNativeAdVideoError(error);
        }

        this.state.set(PlaybackState.IDLE);
        this.handler.removeCallbacks(progressRunnable);
    }

    public void onVideoLoad() {
        WMCustomNativeAdData ad = this.adRef.get();
        if (ad != null) {
            ad.callNativeAdVideoLoad();
        }
    }

    public void onVideoPause() {
        WMCustomNativeAdData ad = this.adRef.get();
        if (ad != null) {
            ad.callNativeAdVideoPause();
        }

        // Without pushed progress or a channel, the pause is forwarded but the state and the
        // pending runnable are left unchanged.
        if (!this.progressReceived && !this.hasVideoInfoChannel) {
            return;
        }

        this.state.set(PlaybackState.PAUSED);
        this.handler.removeCallbacks(progressRunnable);
    }

    public void onVideoProgressUpdate(long currentPosition, long videoDuration) {
        // Any duration change, including the first one from -1, reposts the progress runnable,
        // since it could not be scheduled while the duration was unknown.
        if (this.videoDuration.get() != videoDuration) {
            this.videoDuration.set(videoDuration);
            this.scheduleProgress();
        }

        this.currentPosition.set(currentPosition);
        this.state.set(PlaybackState.PLAYING);
        this.progressReceived = true;
    }

    public void onVideoResume() {
        WMCustomNativeAdData ad = this.adRef.get();
        if (ad != null) {
            ad.callNativeAdVideoResume();
        }

        if (!this.progressReceived && !this.hasVideoInfoChannel) {
            return;
        }

        this.state.set(PlaybackState.PLAYING);
        this.scheduleProgress();
    }

    public void onVideoStart(long duration) {
        PlaybackState oldState = this.state.get();

        // A fresh start from IDLE or COMPLETED clears position and counters; a start while PLAYING
        // or PAUSED keeps them.
        if (oldState == PlaybackState.IDLE
                || oldState == PlaybackState.COMPLETED) {
            this.resetState();
        }

        // Set after resetState so the reset's -1 does not overwrite the new duration.
        this.videoDuration.set(duration);

        WMCustomNativeAdData ad = this.adRef.get();
        if (ad != null) {
            ad.callNativeAdVideoStart();
        }

        // With a progress source the runnable is simply rescheduled; otherwise the old state
        // decides whether to resume or begin a timed start.
        if (this.progressReceived || this.hasVideoInfoChannel) {
            this.state.set(PlaybackState.PLAYING);
            this.scheduleProgress();
        } else {
            if (oldState != PlaybackState.PLAYING) {
                if (oldState == PlaybackState.PAUSED) {
                    this.onVideoResume();
                } else {
                    this.state.set(PlaybackState.PLAYING);
                    this.startTime.set(System.currentTimeMillis());
                    this.scheduleProgress();
                }
            }
        }
    }

    public void setVideoInfoFormChannel(IVideoInfoFormChannel channel) {
        this.hasVideoInfoChannel = (channel != null);
        this.channel = channel;
    }


    public void setVideoProgressUpdateInterval(int progressIntervalMs) {
        if (progressIntervalMs <= MIN_PROGRESS_INTERVAL_MS) {
            this.progressIntervalMs = MIN_PROGRESS_INTERVAL_MS;
        } else {
            this.progressIntervalMs = progressIntervalMs;
        }
    }

    public final void initialize(WMCustomNativeAdData ad) {
        // Weak reference, so every callback below is skipped once the ad object has been collected
        // or cleared.
        this.adRef = new WeakReference<>(ad);
        // Bound to the main looper, so the progress runnable always runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.createProgressRunnable();
    }

    public final void resetState() {
        currentPosition.set(0);
        playedMillis.set(0);
        pausedMillis.set(0);
        state.set(PlaybackState.IDLE);
        videoDuration.set(-1);
    }

    public final void scheduleProgress() {
        if (this.videoDuration.get() <= 0) {
            // 如果不知道视频的时长，不做后续响应
            return;
        }

        // Removing before posting keeps at most one pending copy of the runnable.
        this.handler.removeCallbacks(progressRunnable);
        this.handler.post(progressRunnable);
    }

    public final void cancelProgress() {
        this.handler.removeCallbacks(progressRunnable);
    }

    public final void syncFromChannel() {
        PlaybackState state = this.state.get();

        // Pushed progress takes priority over polling: once any onVideoProgressUpdate has arrived,
        // the stored position is reported and the channel is not read.
        if (progressReceived) {
            this.notifyProgress(this.currentPosition.get(), this.videoDuration.get());
            return;
        }

        long videoDuration = this.videoDuration.get();

        if (this.channel != null) {
            long _duration = this.channel.getVideoDuration();
            // A channel duration is adopted only if positive, and a negative progress is ignored
            // entirely.
            if (_duration > 0) {
                this.videoDuration.set(_duration);
                videoDuration = _duration;
            }

            long progress = this.channel.getVideoProgress();
            if (progress >= 0) {
                this.currentPosition.set(progress);
                this.notifyProgress(progress, videoDuration);

                // Reaching the duration ends playback, e.g. progress 15000 with duration 15000
                // calls onVideoCompleted.
                if (progress >= videoDuration) {
                    this.onVideoCompleted();
                }
            }
        }
    }

    public final void createProgressRunnable() {
        // This runnable, built around this wrapper, is the one scheduleProgress posts and
        // cancelProgress removes.
        this.progressRunnable = new ProgressRunnable(this);
    }

    public final void notifyProgress(long position, long duration) {
        WMCustomNativeAdData ad = adRef.get();
        if (ad != null && position != this.lastReportedProgress) {
            this.lastReportedProgress = position;
            ad.callNativeAdVideoProgressUpdate(position, duration);
        }
    }
}
