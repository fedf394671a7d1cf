/* Stand-in for PLDroid media streaming (com.qiniu.pili.droid.streaming), which no registry serves: only the members
 * this app calls. There is no camera, encoder or RTMP link here: the state flow runs, the frames go nowhere. */
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a stream's states: resume() readies the (absent) camera, startStreaming() connects to the publish
 * address and reports STREAMING, stopStreaming() and pause() shut the stream down. Reports come on the main
 * thread.
 */
public class MediaStreamingManager {

    private final Context context;
    private final GLSurfaceView previewView;
    private final AVCodecType codecType;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraStreamingSetting cameraSetting;
    private StreamingProfile profile;
    private StreamingStateChangedListener stateListener;
    private StreamingSessionListener sessionListener;
    private StreamStatusCallback statusCallback;
    private AudioSourceCallback audioSourceCallback;
    private Camera.ErrorCallback cameraErrorCallback;
    private boolean autoRefreshOverlay;
    private boolean nativeLogging;
    private boolean prepared;
    private boolean ready;
    private boolean streaming;
    private boolean pictureStreaming;

    public MediaStreamingManager(Context context, GLSurfaceView previewView, AVCodecType codecType) {
        this.context = context;
        this.previewView = previewView;
        this.codecType = codecType;
    }

    public boolean prepare(CameraStreamingSetting cameraSetting, StreamingProfile profile) {
        this.cameraSetting = cameraSetting;
        this.profile = profile;
        prepared = true;
        return true;
    }

    public void setAutoRefreshOverlay(boolean autoRefresh) {
        autoRefreshOverlay = autoRefresh;
    }

    public void setCameraErrorCallback(Camera.ErrorCallback callback) {
        cameraErrorCallback = callback;
    }

    public void setNativeLoggingEnabled(boolean enabled) {
        nativeLogging = enabled;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        sessionListener = listener;
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
        statusCallback = callback;
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
        audioSourceCallback = callback;
    }

    /** Opens the camera preview; reports PREPARING then READY. */
    public boolean resume() {
        if (!prepared) {
            return false;
        }
        report(StreamingState.PREPARING, null);
        ready = true;
        report(StreamingState.READY, null);
        return true;
    }

    /** Closes the preview; a running stream is shut down. */
    public void pause() {
        ready = false;
        if (streaming) {
            streaming = false;
            report(StreamingState.SHUTDOWN, null);
        }
    }

    public void destroy() {
        pause();
        stateListener = null;
        sessionListener = null;
        statusCallback = null;
        audioSourceCallback = null;
    }

    /** Connects to the publish address: CONNECTING then STREAMING; false before READY or without an address. */
    public boolean startStreaming() {
        if (!ready) {
            return false;
        }
        if (profile == null || profile.getPublishUrl() == null) {
            report(StreamingState.INVALID_STREAMING_URL, null);
            return false;
        }
        if (streaming) {
            return true;
        }
        report(StreamingState.CONNECTING, null);
        streaming = true;
        report(StreamingState.STREAMING, null);
        return true;
    }

    /** Ends the stream: SHUTDOWN; false when none runs. */
    public boolean stopStreaming() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        pictureStreaming = false;
        report(StreamingState.SHUTDOWN, null);
        return true;
    }

    /** Switches between the camera and a still picture; only while streaming. */
    public boolean togglePictureStreaming() {
        if (!streaming) {
            return false;
        }
        pictureStreaming = !pictureStreaming;
        return true;
    }

    public boolean isPictureStreaming() {
        return pictureStreaming;
    }

    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facingId) {
        if (cameraSetting != null) {
            cameraSetting.setCameraFacingId(facingId);
        }
        report(StreamingState.CAMERA_SWITCHED, facingId.ordinal());
        return true;
    }

    public void updateFaceBeautySetting(CameraStreamingSetting.FaceBeautySetting setting) {
        if (cameraSetting != null) {
            cameraSetting.setFaceBeautySetting(setting);
        }
    }

    private void report(final StreamingState state, final Object extra) {
        final StreamingStateChangedListener listener = stateListener;
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(state, extra);
            }
        });
    }
}
