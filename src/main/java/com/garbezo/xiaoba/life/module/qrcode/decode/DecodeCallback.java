/*
 * Receives decode outcomes: the ZXing Result with its barcode bitmap, or an error code such as
 * ERROR_FRAMEWORK or ERROR_CAMERA.
 */
package com.garbezo.xiaoba.life.module.qrcode.decode;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public interface DecodeCallback {

    int ERROR_FRAMEWORK = 1;
    int ERROR_CAMERA = 2;

    void onDecoded(Result result, Bitmap barcode);

    void onError(int errorCode, Throwable e);

}
