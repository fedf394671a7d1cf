/* Stand-in for Luban (top.zibin.luban), which no registry serves: only the members this app calls. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Image compression: each image is decoded at a reduced size (its longer side brought near {@link #MAX_SIDE}),
 * turned upright by its EXIF orientation and written as a JPEG into the target folder. Files no larger than
 * {@link #IGNORE_BY_KB} KB are handed back as they are.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int IGNORE_BY_KB = 100;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String targetDir;
        private final List<Object> sources = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /** Each item is a path (String), a File or a Uri. */
        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (item instanceof String || item instanceof File || item instanceof Uri) {
                    sources.add(item);
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri");
                }
            }
            return this;
        }

        /** Compresses every loaded image, in order, on the calling thread. */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (Object source : sources) {
                results.add(compress(source));
            }
            return results;
        }

        private File compress(Object source) throws IOException {
            File sourceFile = null;
            if (source instanceof String) {
                sourceFile = new File((String) source);
            } else if (source instanceof File) {
                sourceFile = (File) source;
            } else if ("file".equals(((Uri) source).getScheme()) && ((Uri) source).getPath() != null) {
                sourceFile = new File(((Uri) source).getPath());
            }
            if (sourceFile != null && sourceFile.length() <= IGNORE_BY_KB * 1024L) {
                return sourceFile;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = open(source);
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                // not an image: nothing to compress
                if (sourceFile != null) {
                    return sourceFile;
                }
                throw new IOException("Not an image: " + source);
            }
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            // Unlike Luban, whose sample size comes from the image's aspect ratio and long-side
            // thresholds, this stub doubles the power-of-two sample while half the scaled long
            // side is still at least 1280. For a 4000-pixel long side, 4000/2 is 2000, so the
            // sample becomes 2; then 4000/4 is 1000, so the loop stops and the image decodes at
            // 2000. Decoded long sides therefore land between 1280 and 2559 when the source is
            // larger, and sources under 2560 stay at full size.
            while (longSide / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = open(source);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + source);
            }
            bitmap = rotate(bitmap, orientation(source));

            File out = targetFile();
            OutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                os.close();
                bitmap.recycle();
            }
            return out;
        }

        private InputStream open(Object source) throws IOException {
            if (source instanceof String) {
                return new FileInputStream((String) source);
            } else if (source instanceof File) {
                return new FileInputStream((File) source);
            }
            InputStream in = context.getContentResolver().openInputStream((Uri) source);
            if (in == null) {
                throw new IOException("Cannot open " + source);
            }
            return in;
        }

        private int orientation(Object source) {
            try {
                InputStream in = open(source);
                try {
                    return new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                return ExifInterface.ORIENTATION_NORMAL;
            }
        }

        private static Bitmap rotate(Bitmap bitmap, int orientation) {
            int degrees;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            } else {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        }

        private File targetFile() throws IOException {
            File dir;
            if (targetDir != null) {
                dir = new File(targetDir);
            } else {
                File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                dir = new File(cache, "luban_disk_cache");
            }
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            return new File(dir, System.currentTimeMillis() + "" + new Random().nextInt(1000) + ".jpg");
        }
    }
}
