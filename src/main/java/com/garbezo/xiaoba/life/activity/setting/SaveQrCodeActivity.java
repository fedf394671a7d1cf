/*
 * Shows the user's name, avatar and a QR code image given by the "picUrl" extra, then renders that
 * area to a bitmap and writes it to a PNG before finishing on its own. initView checks the extra
 * and opens a loading dialog. It then loads the avatar if one is stored, and loadQrCode runs
 * whether or not the avatar loads. When the QR image arrives, the area is captured on the
 * callback's thread and saveBitmap runs on a one-off background thread. saveBitmap reports back
 * through ShotHandler, which toasts, dismisses the dialog and closes the activity.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.dialog.LoadingDialog;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SaveQrCodeActivity extends BaseActivity {

    /**
     * Opened in initView; closed by the QR failure callback or by ShotHandler on either save
     * outcome.
     */
    private LoadingDialog dialog;
    /**
     * Container whose drawn content becomes the saved image, so everything inside it at capture
     * time ends up in the file.
     */
    private View mSaveArea;
    private ImageView iv_qr_code;
    private ImageView iv_user_icon;
    /**
     * Created on the main thread in initView, so messages posted from the save thread are handled
     * on the main thread.
     */
    private ShotHandler shotHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_qr_code);
        initView();
    }

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.setTransparentForImageView(this, findViewById(R.id.rl_top_area));
    }

    private void initView() {
        // The extra holds the QR image URL; a null or empty value ends the activity before any
        // view is looked up.
        String shareCode = getIntent().getStringExtra("picUrl");
        LogUtils.d("shareCode=" + shareCode);

        if (TextUtils.isEmpty(shareCode)) {
            ToastUtils.showToastLong("二维码不存在");
            finish();
            // finish() does not stop this method, so the return keeps the rest of setup from
            // running.
            return;
        }


        // Shown before either image load so it covers the avatar load, the QR load and the save.
        dialog = LoadingDialog.show(activity);
        mSaveArea = findViewById(R.id.ll_save_area);
        iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
        iv_user_icon = (ImageView) findViewById(R.id.iv_user_icon);

        TextView tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_user_name.setText(Constants.getUserName());

        // Must exist before loadQrCode is reached, because saveBitmap posts its result to it.
        shotHandler = new ShotHandler(this);

        String userAvatar = Constants.getUserAvatar();
        if (TextUtils.isEmpty(userAvatar)) {
            LogUtils.w("用户头像不存在");
            // INVISIBLE keeps the icon's space in the layout, so the saved image keeps the same
            // arrangement without an avatar.
            iv_user_icon.setVisibility(View.INVISIBLE);
            loadQrCode(shareCode);
        } else {
            loadAvatar(userAvatar, shareCode);
        }
    }

    /**
     * Loads the QR code only from inside the avatar callbacks, so the capture happens after the
     * avatar is either drawn or hidden; both outcomes continue to the QR code.
     */
    private void loadAvatar(String userAvatar, final String shareCode) {
        NetImageUtils.loadImage(userAvatar, iv_user_icon, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                LogUtils.w("头像加载失败：" + failReason.getCause());
                iv_user_icon.setVisibility(View.INVISIBLE);
                loadQrCode(shareCode);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                LogUtils.d("头像加载成功：" + imageUri);
                iv_user_icon.setVisibility(View.VISIBLE);
                loadQrCode(shareCode);
            }
        });
    }

    /**
     * On failure, dismisses the dialog and closes the activity without saving. On success,
     * captures the save area and hands the bitmap to a background thread.
     */
    private void loadQrCode(String shareCode) {
        NetImageUtils.loadImage(shareCode, iv_qr_code, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                LogUtils.w("二维码加载失败：" + failReason.getCause());
                ToastUtils.showToastLong("二维码加载失败");
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.finish();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                LogUtils.d("二维码加载成功：" + imageUri);

                // Capturing reads view state, so it stays on the callback's thread; only the file
                // writing moves off it.
                final Bitmap bitmap = convertViewToBitmap();
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        saveBitmap(bitmap);
                    }
                });
                // shutdown() lets the queued save finish and then ends the thread, so each QR load
                // leaves no idle executor behind.
                executor.shutdown();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initView returned early. Clearing messages here drops any result posted after
        // the activity is gone.
        if (shotHandler != null) {
            shotHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Message codes that saveBitmap sends to ShotHandler.
     */
    private static final int SCREEN_SHOT_SUCCESS = 10;
    private static final int SCREEN_SHOT_FAILURE = 11;

    /**
     * A static class with a weak reference, so a pending message does not keep a destroyed
     * activity alive; if the activity is already collected, the message is ignored.
     */
    private static class ShotHandler extends Handler {

        private WeakReference<SaveQrCodeActivity> reference;

        private ShotHandler(SaveQrCodeActivity activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SaveQrCodeActivity activity = this.reference.get();
            if (activity == null) {
                LogUtils.d("activity is null");
                return;
            }
            // Both outcomes dismiss the dialog and finish; only the toast differs. Any other code
            // is ignored.
            switch (msg.what) {
                case SCREEN_SHOT_SUCCESS:
                    ToastUtils.showToast("保存成功");
                    if (activity.dialog != null) {
                        activity.dialog.dismiss();
                    }
                    activity.finish();
                    break;
                case SCREEN_SHOT_FAILURE:
                    ToastUtils.showToast("保存失败");
                    if (activity.dialog != null) {
                        activity.dialog.dismiss();
                    }
                    activity.finish();
                    break;
            }
        }
    }

    /**
     * Runs on the background thread. It writes the bitmap to a fixed file, registers the file with
     * the media store and asks the media scanner to index it. A null bitmap or any exception along
     * the way sends the failure code.
     */
    private void saveBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                File dir = new File(Constants.QRCODE_SCREEN_SHOT_DIR);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // A fixed name means each save replaces the previous screenshot.
                String name = "screenshot.png";
                File file = new File(dir, name);
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality value has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), name, null);
                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                shotHandler.obtainMessage(SCREEN_SHOT_SUCCESS).sendToTarget();
            } catch (Exception e) {
                LogUtils.d("截图失败：" + e);
                shotHandler.obtainMessage(SCREEN_SHOT_FAILURE).sendToTarget();
            }
        } else {
            LogUtils.d("截图失败：bitmap is null");
            shotHandler.obtainMessage(SCREEN_SHOT_FAILURE).sendToTarget();
        }

    }

    /**
     * Returns null when the view produces no drawing cache, for example before layout or at zero
     * size, and saveBitmap turns that into a failure. The cache is copied into an RGB_565 bitmap,
     * which has no alpha and uses two bytes per pixel: a 600×800 area takes 960,000 bytes. The
     * copy stays valid after the cache is destroyed.
     */
    private Bitmap convertViewToBitmap() {
        Bitmap bitmap = null;
        mSaveArea.setDrawingCacheEnabled(true);
        mSaveArea.buildDrawingCache();
        Bitmap drawingCache = mSaveArea.getDrawingCache();
        if (null == drawingCache) {
            LogUtils.d("drawingCache is null");
            return bitmap;
        }
        bitmap = Bitmap.createBitmap(drawingCache.getWidth(), drawingCache.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(drawingCache, 0, 0, null);
        canvas.save();
        mSaveArea.destroyDrawingCache();
        return bitmap;
    }
}
