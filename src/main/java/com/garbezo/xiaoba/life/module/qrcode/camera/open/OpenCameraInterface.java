package com.garbezo.xiaoba.life.module.qrcode.camera.open;

import android.hardware.Camera;

/**
 * Implementations may return null when no camera could be opened.
 */
public interface OpenCameraInterface {

    /**
     * 打开相机
     *
     * @return handle to {@link Camera} that was opened
     */
    Camera open();

}
