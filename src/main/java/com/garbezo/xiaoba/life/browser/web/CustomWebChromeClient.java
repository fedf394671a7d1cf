package com.garbezo.xiaoba.life.browser.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garbezo.xiaoba.life.component.service.IBrowserService;

import java.io.File;

/**
 * The browser page's chrome client: passes titles to the page callback and progress to the loading bar, and opens
 * the file chooser (album, or camera into {@link #imageUri}) for an H5 upload. The pending upload callbacks are
 * kept in the static fields; the host activity answers them in onActivityResult for request code
 * {@link #FILE_CHOOSER_REQUEST_CODE}.
 */
public class CustomWebChromeClient extends WebChromeClient {

    /** The request code the chooser is started with (the hosts' REQUEST_EXTERNAL_STORAGE). */
    public static final int FILE_CHOOSER_REQUEST_CODE = 1;

    /** Pending upload of older WebViews (one file). */
    public static ValueCallback<Uri> mUploadMessage;
    /** Pending upload of Android 5.0 and later (several files). */
    public static ValueCallback<Uri[]> mUploadCallbackAboveL;
    /** Where the camera writes the photo when the user takes one. */
    public static Uri imageUri;

    private Activity activity;
    private IBrowserService.Callback callback;
    private IBrowserService.OnUploadFileListener onUploadFileListener;
    private WebChromeClient delegate;

    public CustomWebChromeClient(Activity activity, IBrowserService.Callback callback,
                                 IBrowserService.OnUploadFileListener onUploadFileListener, WebChromeClient delegate) {
        this.activity = activity;
        this.callback = callback;
        this.onUploadFileListener = onUploadFileListener;
        this.delegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (delegate != null) {
            delegate.onProgressChanged(view, newProgress);
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (delegate != null) {
            delegate.onReceivedTitle(view, title);
        }
        if (callback != null && title != null) {
            callback.onReceivedTitle(title);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback geoCallback) {
        if (delegate != null) {
            delegate.onGeolocationPermissionsShowPrompt(origin, geoCallback);
        } else {
            geoCallback.invoke(origin, true, false);
        }
    }

    // 旧版WebView的文件选择回调
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
        mUploadMessage = uploadMsg;
        if (onUploadFileListener != null) {
            onUploadFileListener.setUploadMessage(uploadMsg);
        }
        if (!startChooser()) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = filePathCallback;
        if (onUploadFileListener != null) {
            onUploadFileListener.setUploadCallbackAboveL(filePathCallback);
        }
        if (!startChooser()) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
            return false;
        }
        return true;
    }

    /** Opens a chooser between the album and the camera; false when there is no activity to open it from. */
    private boolean startChooser() {
        if (activity == null) {
            return false;
        }
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        imageUri = Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
        if (onUploadFileListener != null) {
            onUploadFileListener.setImageUri(imageUri);
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
        albumIntent.addCategory(Intent.CATEGORY_OPENABLE);
        albumIntent.setType("image/*");
        Intent chooser = Intent.createChooser(albumIntent, "Image Chooser");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});
        try {
            activity.startActivityForResult(chooser, FILE_CHOOSER_REQUEST_CODE);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
