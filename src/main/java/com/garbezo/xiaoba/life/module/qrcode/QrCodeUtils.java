package com.garbezo.xiaoba.life.module.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.module.qrcode.decode.DecodeCallback;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码工具：生成二维码图片，打开扫一扫
 */
public class QrCodeUtils {

    /**
     * Side of a generated QR code, in pixels.
     */
    private static final int QR_CODE_SIZE = 600;

    /**
     * Told the result of the scan started last; the scanner screen hands it over once.
     */
    private static DecodeCallback decodeCallback;

    private QrCodeUtils() {
    }

    /**
     * 生成二维码图片
     *
     * @return the QR code bitmap, or null for empty text or text that cannot be encoded
     */
    public static Bitmap createQrCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE,
                    QR_CODE_SIZE, QR_CODE_SIZE, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            LogUtils.w(e);
            return null;
        }
    }

    /**
     * 打开扫一扫，扫描结果交给callback
     */
    public static void launchCaptureActivity(Activity activity, DecodeCallback callback) {
        decodeCallback = callback;
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    /**
     * The callback of the scan in progress, cleared so it is told only once.
     */
    static DecodeCallback takeDecodeCallback() {
        DecodeCallback callback = decodeCallback;
        decodeCallback = null;
        return callback;
    }
}
