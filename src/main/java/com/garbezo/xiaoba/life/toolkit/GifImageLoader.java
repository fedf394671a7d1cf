/*
 * Downloads one image URL off the main thread and shows it in a GifImageView. The result is an
 * animated GifDrawable when the bytes pass a header check, and a BitmapDrawable otherwise. The
 * view is held weakly, and its tag holds the task that currently owns it: onPreExecute cancels the
 * task found in the tag, and onPostExecute clears the tag after showing a result. Non-null
 * results, including those of cancelled tasks, go into the shared GifUtil cache under the URL as
 * passed in.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.common.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifImageLoader extends AsyncTask<String, Void, Drawable> {
    /**
     * Weak, so a pending download does not keep the view alive.
     */
    private WeakReference<GifImageView> weakReference;
    /**
     * The URL as given to execute. It serves as the cache key, while the request itself uses the
     * resolved address.
     */
    private String url;

    public GifImageLoader(GifImageView gifImageView) {
        weakReference = new WeakReference<>(gifImageView);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        GifImageView gifImageView = weakReference.get();
        if (gifImageView == null) {
            LogUtils.d("gif image view is null");
            return;
        }
        GifImageLoader oldTask = (GifImageLoader) gifImageView.getTag();
        if (oldTask != null) {
            // cancel(false) lets the old download run to the end. Its result then goes to
            // onCancelled and only into the cache, not onto this view.
            oldTask.cancel(false);
        }
        gifImageView.setTag(this);
    }


    @Override
    protected Drawable doInBackground(String... strings) {
        this.url = strings[0];
        String realUrl = NetImageUtils.obtainRealUrl(url);
        HttpURLConnection urlConnection = null;
        try {
            URL url1 = new URL(realUrl);
            urlConnection = (HttpURLConnection) url1
                    .openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            // Only HTTP 200 is read. Any other code falls through to return null, which shows the
            // placeholder.
            int responseCode = urlConnection.getResponseCode();
            LogUtils.d("download image " + realUrl + ", http code is " + responseCode);

            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream ins = urlConnection.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Reads the whole body into memory in 10240-byte chunks.
                byte[] buf = new byte[10240];
                int len;
                while ((len = ins.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }
                ins.close();
                byte[] gifImgByte = bos.toByteArray();
                // If the first three bytes match the checked values, the data is decoded as an
                // animated GIF. Any other data, or a GIF decoding error, goes to BitmapFactory. A
                // body shorter than three bytes throws on the index check and is caught below; an
                // empty body then gives null from toBitmap.
                try {
                    //通过简单的识别流的前面几个字节判断图片格式
                    if (gifImgByte[0] == 71 && gifImgByte[1] == 73 && gifImgByte[2] == 70) {
                        LogUtils.d("图片是GIF格式");
                        return new GifDrawable(gifImgByte);
                    }

                    LogUtils.d("图片非GIF格式");
                    return decodeAsBitmapDrawable(gifImgByte);
                } catch (Throwable e) {
                    LogUtils.d("图片数据解码出错：" + e);
                    return decodeAsBitmapDrawable(gifImgByte);
                }
            }
        } catch (Throwable e) {
            // Network and stream failures are only logged, and the task then returns null.
            LogUtils.d("download image " + realUrl + " error: " + e);
        } finally {
            // Runs on every path, including the early returns inside the try.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }

    private BitmapDrawable decodeAsBitmapDrawable(byte[] gifImgByte) {
        Bitmap bitmap = toBitmap(gifImgByte);
        if (bitmap == null) {
            return null;
        }
        return new BitmapDrawable(AppUiUtils.getResources(), bitmap);
    }

    @Override
    protected void onPostExecute(Drawable drawable) {
        super.onPostExecute(drawable);
        GifImageView gifImageView = weakReference.get();
        if (gifImageView == null) {
            LogUtils.d("gif image view is null");
            return;
        }
        // null covers non-200 responses, network errors and data that could not be decoded. The
        // banner placeholder is shown, and the tag keeps pointing at this task.
        if (drawable == null) {
            LogUtils.d("gif drawable is null");
            gifImageView.setImageResource(R.mipmap.common_placeholder_banner);
            return;
        }

        gifImageView.setImageDrawable(drawable);

        if (drawable instanceof GifDrawable) {
            // Only animated results are stretched to fill the view. Bitmaps keep the view's
            // current scale type.
            gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        gifImageView.setTag(null);
        saveCache(drawable);
    }

    @Override
    protected void onCancelled(Drawable drawable) {
        // A cancelled task still caches its result, so a later load of the same URL can skip the
        // download.
        saveCache(drawable);
    }

    private void saveCache(Drawable drawable) {
        if (drawable != null) {
            // Called on the main thread from both callbacks.
            GifUtil.cache.put(url, drawable);
        }
    }


    public static Bitmap toBitmap(final byte[] data) {
        // Empty input returns null without decoding, and OutOfMemoryError is the only failure that
        // is turned into null.
        if (data.length == 0)
            return null;
        try {
            final BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inDither = false;
            opts.inPreferredConfig = null;
            final Bitmap b = BitmapFactory.decodeByteArray(data, 0,
                    data.length, opts);
            b.setDensity(96);
            return b;
        } catch (final OutOfMemoryError e) {
            return null;
        }
    }
}
