/* Stand-in for lib_zxing (com.uuzuche.lib_zxing), which no registry serves: only the members this app calls. Encoding and
 * decoding hand on to ZXing core (com.google.zxing:core). */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.Result;

/**
 * The scanner screen: it shows the layout given by {@link CodeUtils#setFragmentArgs} and tells its
 * {@link CodeUtils.AnalyzeCallback} each code read. The camera is a device, so this stand-in reads no preview
 * frames of its own: a scanned code is handed in through {@link #handleDecode(Result, Bitmap)}, or a frame through
 * {@link #handleFrame(Bitmap)}.
 */
public class CaptureFragment extends Fragment {
    /** For {@link CodeUtils#isLightEnable(boolean)}, which gets no context. */
    static Context sAppContext;

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        sAppContext = context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? 0 : args.getInt(CodeUtils.LAYOUT_ID, 0);
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    /** A code was read: tells the callback (an empty result counts as a failed read). */
    public void handleDecode(Result result, Bitmap barcode) {
        if (analyzeCallback == null) {
            return;
        }
        if (result == null || TextUtils.isEmpty(result.getText())) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(barcode, result.getText());
        }
    }

    /** A camera frame: reads the code in it, if any, and hands it to {@link #handleDecode(Result, Bitmap)}. */
    public void handleFrame(Bitmap frame) {
        handleDecode(frame == null ? null : CodeUtils.decode(frame), frame);
    }
}
