/*
 * Receives the result of an image query: it supplies the Context the query needs and is handed a
 * map from a File key to a list of image files.
 */
package com.github.welritec.imagepicker.interfaces;

import android.content.Context;
import android.support.annotation.NonNull;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 加载图片回调接口，在图片加载完成后
 *
 */
public interface ImageQueryCallback {
    @NonNull
    Context getContext();

    void onImageQueried(@NonNull Map<File, List<File>> data);
}
