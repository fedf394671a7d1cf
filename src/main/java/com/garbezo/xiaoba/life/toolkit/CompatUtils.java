package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Version-dependent helpers.
 */
public class CompatUtils {

    /**
     * A Uri for a file: a FileProvider content Uri from Android N on (authority
     * "&lt;package&gt;.fileprovider"), a file Uri before, or when no provider is declared.
     */
    public static Uri fromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (IllegalArgumentException e) {
                return Uri.fromFile(file);
            }
        }
        return Uri.fromFile(file);
    }
}
