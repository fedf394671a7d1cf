/*
 * Hosts the zxing scanner fragment in a container built in code and passes its outcome to the
 * callback handed over by QrCodeUtils. The callback is taken once in onCreate, so each launch
 * delivers at most one result. A success wraps the scanned text in a Result with the QR_CODE
 * format, a failure reports ERROR_FRAMEWORK, and in both cases the activity finishes.
 */
package com.garbezo.xiaoba.life.module.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.module.qrcode.decode.DecodeCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫一扫：扫描界面由lib_zxing的CaptureFragment提供，识别结果交给
 * {@link QrCodeUtils#launchCaptureActivity}传入的回调，然后关闭。
 */
public class CaptureActivity extends FragmentActivity {

    private DecodeCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 回调已在首次创建时取走，重建后无法交付结果，直接关闭
            finish();
            return;
        }
        callback = QrCodeUtils.takeDecodeCallback();

        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs a view id to place the fragment into, and generateViewId
        // supplies one for this container built in code.
        container.setId(View.generateViewId());
        setContentView(container);

        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String text) {
                // callback is null when nothing was waiting, for example when the activity was
                // started without launchCaptureActivity. In that case the result is dropped and
                // the screen just closes.
                if (callback != null) {
                    callback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE), bitmap);
                }
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
                if (callback != null) {
                    callback.onError(DecodeCallback.ERROR_FRAMEWORK, new IllegalStateException("二维码识别失败"));
                }
                finish();
            }
        });
        getSupportFragmentManager().beginTransaction().replace(container.getId(), captureFragment).commit();
    }
}
