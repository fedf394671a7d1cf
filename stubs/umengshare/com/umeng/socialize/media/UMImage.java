/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: only the members this app calls. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** An image to share: a bitmap, a drawable resource, a URL or a file. */
public class UMImage extends BaseMediaObject {

    private Bitmap bitmap;
    private int resourceId;
    private String url;
    private File file;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, File file) {
        this.file = file;
    }
}
