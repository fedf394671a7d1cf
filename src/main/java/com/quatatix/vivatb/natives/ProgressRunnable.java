package com.quatatix.vivatb.natives;

/**
 * One progress tick of a native video: reports the position and schedules the next tick while the
 * video plays.
 */
public class ProgressRunnable implements Runnable {
    private final WMNativeAdMediaListenerWrapper wrapper;

    public ProgressRunnable(WMNativeAdMediaListenerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (wrapper.isDestroyed() || !wrapper.isPlaying()) {
            return;
        }
        long duration = wrapper.videoDuration.get();
        if (wrapper.progressReceived || wrapper.hasVideoInfoChannel) {
            wrapper.syncFromChannel();
        } else {
            // No progress source: the position is the time played since start.
            long position = Math.min(System.currentTimeMillis() - wrapper.startTime.get(), duration);
            wrapper.currentPosition.set(position);
            wrapper.notifyProgress(position, duration);
            if (duration > 0 && position >= duration) {
                wrapper.onVideoCompleted();
            }
        }
        if (wrapper.isPlaying() && wrapper.handler != null) {
            wrapper.handler.postDelayed(this, wrapper.progressIntervalMs);
        }
    }
}
