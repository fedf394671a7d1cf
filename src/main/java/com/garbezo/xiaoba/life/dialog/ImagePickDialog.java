/*
 * Lets the user take a photo or pick one from the gallery, then decodes it off the UI thread and
 * hands a bitmap to a Callback. A button click starts the camera or picker through the host
 * Fragment when one was given, otherwise through the Activity, and then dismisses the dialog. The
 * host must forward its onActivityResult to this same instance. That call starts a
 * DecodeAsyncTask, which shows a LoadingDialog, checks the MIME type, resolves a file path and
 * loads the image capped at MAX_WIDTH_OR_HEIGHT. It then applies the rotation and either reports
 * an error code or calls the callback with the bitmap.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.FileUtils;
import com.garbezo.xiaoba.life.utils.ImageUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

import java.io.File;

/**
 * 从相机、相册获取图片对话框
 */
public class ImagePickDialog extends BaseDialog {
    /**
     * 从相机获取图片的请求码
     */
    private final static int REQUEST_FROM_CAMERA = 1;
    /**
     * 从相册获取图片的请求码
     */
    private final static int REQUEST_FROM_ALBUM = 2;
    /**
     * 通过相机或相册获取到的图片处理后的最大宽高
     */
    private final static int MAX_WIDTH_OR_HEIGHT = 1920;

    /**
     * 拍照后临时存放图片的位置
     */
    private final static String TEMP_PATH = Constants.CACHE_PATH + "temp_pick.jpg";

    /**
     * Set only by the Fragment constructors; when non-null, pickers are started from it so the
     * result arrives in the fragment's onActivityResult instead of the activity's.
     */
    private android.support.v4.app.Fragment fragment;
    private Activity activity;
    /**
     * URL of the image already chosen; the short constructors pass an empty string, meaning there
     * is none yet.
     */
    private String url;
    private int placeholder;
    private Callback callback;

    private ImageView imageView;
    private TextView tvPickFromCamera;
    private TextView tvPickFromAlbum;

    /**
     * Every other constructor ends here, so this is the only place activity, url, placeholder and
     * callback are stored.
     */
    public ImagePickDialog(Activity activity, String url, int placeholder, Callback callback) {
        super(activity);
        this.activity = activity;
        this.url = url;
        this.placeholder = placeholder;
        this.callback = callback;
    }

    public ImagePickDialog(Activity activity, String url, Callback callback) {
        this(activity, url, R.drawable.placeholder_default, callback);
    }

    public ImagePickDialog(Activity activity, Callback callback) {
        this(activity, "", callback);
    }

    /**
     * The activity comes from the fragment, so the fragment needs to be attached. The fragment
     * field is assigned after the chained call because that call leaves it null.
     */
    public ImagePickDialog(android.support.v4.app.Fragment fragment, String url, Callback callback) {
        this(fragment.getActivity(), url, callback);
        this.fragment = fragment;
    }

    public ImagePickDialog(android.support.v4.app.Fragment fragment, Callback callback) {
        this(fragment, "", callback);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_image_pick;
    }

    @Override
    protected void findViewAndSetListener(View container) {
        imageView = (ImageView) container.findViewById(R.id.image_pick_preview);
        tvPickFromCamera = (TextView) container.findViewById(R.id.image_pick_from_camera);
        tvPickFromCamera.setOnClickListener(this);
        tvPickFromAlbum = (TextView) container.findViewById(R.id.image_pick_from_album);
        tvPickFromAlbum.setOnClickListener(this);
        container.findViewById(R.id.image_pick_close).setOnClickListener(this);
        // After the listeners are set, the dialog closes itself with a toast when external storage
        // is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showToast("请确认已经插入SD卡");
            dismiss();
        }
    }

    @Override
    protected void showBefore() {
        // An empty URL, or one equal to the base image URL, counts as having no image yet and gets
        // the first-time labels; any other URL gets the retake labels.
        if(TextUtils.isEmpty(url) || Constants.baseImageUrl().equals(url)){
            tvPickFromCamera.setText("拍照");
            tvPickFromAlbum.setText("从相册选择");
        }else {
            tvPickFromCamera.setText("重新拍照");
            tvPickFromAlbum.setText("重新从相册选择");
        }
        NetImageUtils.loadSimpleImage(url, imageView, placeholder);
    }

    /**
     * 必须在优先级比本Dialog高的Activity或fragment#onActivityResult()中调用
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns without starting a task. An album result carries the chosen
        // content URI in data, while a camera result is read from TEMP_PATH, where fromCamera
        // asked the camera to write. Other request codes are ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == REQUEST_FROM_ALBUM) {
            new DecodeAsyncTask(this, data.getData()).execute();
        } else if (requestCode == REQUEST_FROM_CAMERA) {
            new DecodeAsyncTask(this, Uri.fromFile(new File(TEMP_PATH))).execute();
        }
    }

    @Override
    public void onClick(View v) {
        // Each picker button starts its picker and then dismisses the dialog. The object is still
        // used afterwards, because results come back through onActivityResult on this instance.
        if (v.getId() == R.id.image_pick_from_camera) {
            fromCamera();
            dismiss();
        } else if (v.getId() == R.id.image_pick_from_album) {
            fromAlbum();
            dismiss();
        } else if(v.getId() == R.id.image_pick_close){
            dismiss();
        }
    }

    /**
     * 拍照获取图片
     */
    public void fromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The photo is written to the file at TEMP_PATH instead of coming back inside the result
        // intent; "return-data" false is passed to the camera app along with it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(TEMP_PATH)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        // Same routing as in fromAlbum: starting from the fragment delivers the result to the
        // fragment rather than to the activity.
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_FROM_CAMERA);
        } else {
            activity.startActivityForResult(intent, REQUEST_FROM_CAMERA);
        }
    }

    /**
     * 从相册获取图片
     */
    public void fromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_FROM_ALBUM);
        } else {
            activity.startActivityForResult(intent, REQUEST_FROM_ALBUM);
        }
    }


    /**
     * Static, so it reaches the dialog only through its own field. It uses dialog.activity for the
     * content resolver and messages, and dialog.callback for the result.
     */
    private static class DecodeAsyncTask extends AsyncTask<Void, Integer, Bitmap> {
        private LoadingDialog loadingDialog;
        private ImagePickDialog dialog;
        private Uri uri;

        DecodeAsyncTask(ImagePickDialog dialog, Uri uri) {
            // LoadingDialog.show already displays the spinner, so it appears as soon as the task
            // is constructed, before execute() runs.
            this.loadingDialog = LoadingDialog.show(dialog.activity, "图片加载中");
            this.dialog = dialog;
            this.uri = uri;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog.show();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // Returns null on every failure and reports the failure through publishProgress codes
            // handled in onProgressUpdate: 0 for an unsupported type, 1 for no file path or out of
            // memory, and 2 when decoding gives no bitmap. A null uri returns null with no code,
            // so only the spinner closes.
            Bitmap bitmap = null;
            try {
                if (null != uri) {
                    LogUtils.d("uri=" + uri.getPath());
                    ContentResolver contentResolver = dialog.activity.getContentResolver();
                    String type = contentResolver.getType(uri);
                    // image/jpeg, image/png, image/gif, image/webp, image/x-ms-bmp
                    LogUtils.d("image mime type: " + type);
                    // A null MIME type is let through to the path lookup. The type is trimmed and
                    // lower-cased first, so " Image/PNG " passes, while "image/x-ms-bmp" produces
                    // code 0.
                    if (null != type && !type.trim().toLowerCase().matches("^image/(jpg|jpeg|png|gif|webp)$")) {
                        publishProgress(0);
                    } else {
                        String filepath = FileUtils.queryPath(dialog.activity, uri);
                        LogUtils.d("image orgPath=" + filepath);
                        if (TextUtils.isEmpty(filepath)) {
                            publishProgress(1);
                        } else {
                            // The image is loaded scaled to at most MAX_WIDTH_OR_HEIGHT, then the
                            // degree from ImageUtils.readPictureDegree is applied when it is
                            // non-zero. A null bitmap after these steps gives code 2.
                            bitmap = ImageUtils.loadTryRotate(filepath, MAX_WIDTH_OR_HEIGHT);
                            int degree = ImageUtils.readPictureDegree(filepath);
                            LogUtils.d("degree=" + degree);
                            if (degree != 0)
                                bitmap = ImageUtils.rotateBitmap(degree, bitmap);
                            if (null == bitmap) {
                                publishProgress(2);
                            }
                        }
                    }
                }//else 表示用户取消了拍照或选择
            } catch (OutOfMemoryError e) {
                // Decoding or rotating a large image can exhaust memory; this is reported as code
                // 1 and the task still returns normally with null.
                LogUtils.w(e);
                bitmap = null;
                publishProgress(1);
            }
            return bitmap;
        }

        /**
         * Runs on the UI thread. Every code closes both the spinner and the pick dialog before
         * showing its alert or toast.
         */
        protected void onProgressUpdate(Integer... values) {
            loadingDialog.dismiss();
            switch (values[0]) {
                case 0:
                    dialog.dismiss();
                    DialogUtils.showAlert(dialog.activity, "温馨提示", "只支持选择JPG、PNG、WEBP及GIF格式的图片");
                    break;
                case 1:
                    dialog.dismiss();
                    ToastUtils.showToastLong("加载图片出错");
                    break;
                case 2:
                    dialog.dismiss();
                    ToastUtils.showToastLong("加载图片失败");
                    break;
            }
        }

        /**
         * Also runs after an error code, so the spinner is dismissed a second time. The callback
         * is reached only with a non-null bitmap.
         */
        protected void onPostExecute(Bitmap result) {
            loadingDialog.dismiss();
            if (result != null) {
                dialog.callback.onResult(dialog, result);
            }
        }
    }

    /**
     * Called on the UI thread with the dialog that produced the bitmap and the decoded, possibly
     * rotated, bitmap.
     */
    public interface Callback {
        void onResult(ImagePickDialog dialog, Bitmap result);
    }
}
