/*
 * Callbacks for streaming screen controls: start live, camera flip, beautify, face beauty
 * progress, cover upload and shop.
 */
package com.garbezo.xiaoba.life.livestream.service;

public interface OnEventClickedListener {

    void onStartLiveClicked();

    void onFlipCameraClick();

    void onBeautifyCameraClick();

    void onFaceBeautyProgressChanged(int progress);

    void onUploadCoverClicked();
    void  onShopClick();
}
