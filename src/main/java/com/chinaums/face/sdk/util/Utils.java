/*
 * Static helpers with no shared state. Two routines re-encode a base64 image as lower and lower
 * quality JPEG until it fits a budget of roughly 15 KB. One checks whether the default camera can
 * be opened and configured, and one turns a byte count into B, KB, MB or GB text. compressImage
 * logs its before and after sizes through getNetFileSizeDescription on API 24 and up, and as plain
 * integer kilobytes below that.
 */
package com.chinaums.face.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.icu.text.DecimalFormat;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Utils {
    public static final String TAG = "Utils";

    /**
     * Re-encodes a base64 image as JPEG, lowering quality by 10 each pass until the JPEG is at
     * most 15 KB or quality 0 has been tried. Returns base64 text, or null if any step throws.
     */
    public static String compressImage(String base64Str) {
        try {
            // An invalid base64 string makes decode throw IllegalArgumentException. Bytes that
            // BitmapFactory cannot decode give a null bitmap, so bitmap.compress throws
            // NullPointerException. In both cases the catch below returns null.
            byte[] data = Base64.decode(base64Str, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            String imageCompressed;
            // getNetFileSizeDescription relies on android.icu.text.DecimalFormat, which exists
            // only from API 24 (N), so older devices log integer kilobytes instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LogUtil.d(TAG, "compressImage before size: " + getNetFileSizeDescription(baos.toByteArray().length));
            } else {
                LogUtil.d(TAG, "compressImage before size: " + baos.toByteArray().length / 1024 + "kb");
            }

            int q = 100;
            imageCompressed = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            // The test uses integer kilobytes, so any size under 16 KB passes: 16,000 bytes gives
            // 15, which is not above 15, and the loop stops. q starts at 100, so the first pass
            // repeats the initial encoding. Each later pass drops q by 10. After the pass at
            // quality 0, q becomes -10 and the loop ends even if the image is still larger.
            while ((baos.toByteArray().length / 1024) > 15 && q >= 0) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, q, baos);
                imageCompressed = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                q -= 10;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LogUtil.d(TAG, "compressImage after size: " + getNetFileSizeDescription(baos.toByteArray().length));
            } else {
                LogUtil.d(TAG, "compressImage after size: " + baos.toByteArray().length / 1024 + "kb");
            }
            return imageCompressed;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, "compressImage Exception: " + e.getMessage());
            return null;
        }
    }

    /**
     * 压缩图片
     */
    public static String compressImage2(String base64Str) {
        // There is no catch here, so undecodable input throws to the caller instead of returning
        // null.
        byte[] data = Base64.decode(base64Str, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        String imageCompressed = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        int q = 100;
        // The byte size is estimated from the base64 text as its length minus a quarter, roughly
        // the decoded length; the line breaks that Base64.DEFAULT inserts also count. Example:
        // 24,000 characters gives 24000/8*2 = 6000 and 18000/1024 = 17, so another pass runs. The
        // loop stops once the estimate drops below 15 × 1024 bytes, or after the pass at quality
        // 0.
        while ((int)((imageCompressed.length() - imageCompressed.length()/8*2)/1024) >= 15 && q >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, baos);
            imageCompressed = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            q -= 10;
        }
        LogUtil.d("SignUtil-compressImage", "image size: " + ((imageCompressed.length() - imageCompressed.length()/8*2) / 1024));
        return imageCompressed;
    }

    /**
     * 检测摄像头是否可用，此方法需要主动获取手机的摄像头的权限
     * @return boolean
     */
    public static boolean checkCameraSupport() {
        Camera mCamera = null ;
        boolean mCameraIsCanUse = true;
        try {
            // Camera.open() with no id opens the first back-facing camera and returns null if
            // there is none. It throws RuntimeException when the camera is in use or disabled.
            // Reading the parameters and writing them back makes a failing camera service throw
            // here as well.
            mCamera = Camera.open();
            /* Camera Service settings*/
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (RuntimeException e) {
            mCameraIsCanUse = false;
            // This release happens only when open succeeded and a later call failed.
            // mCameraIsCanUse is then false, so the release below is skipped and the camera is
            // released exactly once.
            if (mCamera != null) {
                mCamera.release();
            }
        }

        // Null means open found no camera, or it threw before the assignment.
        if (mCamera == null) {
            return false;
        }
        if (mCameraIsCanUse) {
            mCamera.release();
        }
        return mCameraIsCanUse;
    }

    /**
     * 自动选择网络大小显示
     */
    public static String getNetFileSizeDescription (long size) {
        StringBuffer bytes = new StringBuffer();
        // "###.0" always prints one decimal place: 1536 bytes gives "1.5KB", exactly 1024 gives
        // "1.0KB", and 5,000,000 bytes (4.77 MB) gives "4.8MB".
        DecimalFormat format = new DecimalFormat("###.0");
        if (size >= 1024 * 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0 * 1024.0));
            bytes.append(format.format(i)).append("GB");
        }
        else if (size >= 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0));
            bytes.append(format.format(i)).append("MB");
        }
        else if (size >= 1024) {
            double i = (size / (1024.0));
            bytes.append(format.format(i)).append("KB");
        }
        else if (size < 1024) {
            // Zero and negative sizes both yield "0B", and 500 yields "500B". The enclosing test
            // is always true once it is reached.
            if (size <= 0) {
                bytes.append("0B");
            }
            else {
                bytes.append((int) size).append("B");
            }
        }
        return bytes.toString();
    }

}
