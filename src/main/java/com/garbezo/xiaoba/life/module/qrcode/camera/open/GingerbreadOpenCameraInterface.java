/*
 * Opens the first back-facing camera found by scanning camera indices in order. If no camera faces
 * back, it falls back to camera 0. If the device reports no cameras at all, it returns null.
 */
package com.garbezo.xiaoba.life.module.qrcode.camera.open;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

@SuppressWarnings("deprecation") // camera APIs
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public final class GingerbreadOpenCameraInterface implements OpenCameraInterface {

  @Override
  public Camera open() {
    int numCameras = Camera.getNumberOfCameras();
    if (numCameras == 0) {
        Log.w("abc-qrcode", "No cameras!");
        return null;
    }

    int index = 0;
    // Example: with two cameras where #0 faces front and #1 faces back, the loop stops at index 1.
    // If none faces back, index ends equal to numCameras.
    while (index < numCameras) {
      Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
      Camera.getCameraInfo(index, cameraInfo);
      if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
          break;
      }
      index++;
    }

    Camera camera;
    // An index below numCameras means the loop broke on a back-facing camera.
    if (index < numCameras) {
      Log.i("abc-qrcode", "Opening camera #" + index);
      camera = Camera.open(index);
    } else {
      Log.i("abc-qrcode", "No camera facing back; returning camera #0");
      camera = Camera.open(0);
    }
    return camera;
  }

}
