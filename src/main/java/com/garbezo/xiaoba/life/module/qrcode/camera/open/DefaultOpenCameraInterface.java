package com.garbezo.xiaoba.life.module.qrcode.camera.open;

import android.hardware.Camera;

@SuppressWarnings("deprecation") // camera APIs
final class DefaultOpenCameraInterface implements OpenCameraInterface {

  /**
   * {@inheritDoc}
   * <br>
   * Opens the default camera with {@link Camera#open()}.
   */
  @Override
  public Camera open() {
      // Camera.open() opens the first back-facing camera and returns null if the device has none.
      return Camera.open();
  }

}
