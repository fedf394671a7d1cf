/* Stand-in for PLDroid media streaming (com.qiniu.pili.droid.streaming), which no registry serves: only the members
 * this app calls. There is no camera, encoder or RTMP link here: the state flow runs, the frames go nowhere. */
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

/** The camera settings of a stream; kept as given. */
public class CameraStreamingSetting {

    public enum CAMERA_FACING_ID {
        CAMERA_FACING_BACK,
        CAMERA_FACING_FRONT,
        CAMERA_FACING_3RD
    }

    public enum VIDEO_FILTER_TYPE {
        VIDEO_FILTER_NONE,
        VIDEO_FILTER_BEAUTY
    }

    public enum PREVIEW_SIZE_LEVEL {
        SMALL,
        MEDIUM,
        LARGE
    }

    public enum PREVIEW_SIZE_RATIO {
        RATIO_4_3,
        RATIO_16_9
    }

    /** Beauty strengths, each from 0 to 1. */
    public static class FaceBeautySetting {
        public float beautyLevel;
        public float whiten;
        public float redden;

        public FaceBeautySetting(float beautyLevel, float whiten, float redden) {
            this.beautyLevel = beautyLevel;
            this.whiten = whiten;
            this.redden = redden;
        }
    }

    private int cameraId;
    private boolean frontCameraPreviewMirror;
    private boolean frontCameraMirror;
    private boolean recordingHint;
    private boolean continuousFocusModeEnabled;
    private boolean builtInFaceBeautyEnabled;
    private String focusMode;
    private FaceBeautySetting faceBeautySetting;
    private VIDEO_FILTER_TYPE videoFilter = VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE;
    private PREVIEW_SIZE_LEVEL prvSizeLevel = PREVIEW_SIZE_LEVEL.MEDIUM;
    private PREVIEW_SIZE_RATIO prvSizeRatio = PREVIEW_SIZE_RATIO.RATIO_16_9;

    /** The cameras the device has. */
    public static int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    public CameraStreamingSetting setCameraId(int cameraId) {
        this.cameraId = cameraId;
        return this;
    }

    public int getReqCameraId() {
        return cameraId;
    }

    public CameraStreamingSetting setCameraFacingId(CAMERA_FACING_ID facingId) {
        cameraId = facingId.ordinal();
        return this;
    }

    public CameraStreamingSetting setFrontCameraPreviewMirror(boolean mirror) {
        frontCameraPreviewMirror = mirror;
        return this;
    }

    public CameraStreamingSetting setFrontCameraMirror(boolean mirror) {
        frontCameraMirror = mirror;
        return this;
    }

    public CameraStreamingSetting setRecordingHint(boolean hint) {
        recordingHint = hint;
        return this;
    }

    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) {
        continuousFocusModeEnabled = enabled;
        return this;
    }

    public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) {
        builtInFaceBeautyEnabled = enabled;
        return this;
    }

    public CameraStreamingSetting setFocusMode(String focusMode) {
        this.focusMode = focusMode;
        return this;
    }

    public CameraStreamingSetting setFaceBeautySetting(FaceBeautySetting setting) {
        faceBeautySetting = setting;
        return this;
    }

    public FaceBeautySetting getFaceBeautySetting() {
        return faceBeautySetting;
    }

    public CameraStreamingSetting setVideoFilter(VIDEO_FILTER_TYPE filter) {
        videoFilter = filter;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
        prvSizeLevel = level;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
        prvSizeRatio = ratio;
        return this;
    }

    public PREVIEW_SIZE_RATIO getPrvSizeRatio() {
        return prvSizeRatio;
    }
}
