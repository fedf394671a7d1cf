package com.garbezo.xiaoba.life.component.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class BitmapUtils {
    /**
     * 控件生成图片
     *
     * @param v 要生成图片得布局
     * @return null表生成失败 或bitmap
     */
    public static Bitmap viewSaveToImage(View v) {
        // The drawing cache is enabled with a white background for the capture and destroyed
        // afterwards, so the view does not keep the cached bitmap.
        v.setDrawingCacheEnabled(true); // 开启cache.
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        v.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap bitmap = viewConversionBitmap(v);
        v.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 将View转换成Bitmap
     *
     * @param v View
     * @return Bitmap
     */
    public static Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = null;
        if (w > 0 && h > 0) {
            // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 view needs about 8.3 MB. A width or
            // height of 0, as before first layout, returns null.
            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);//创建一个相同大小的bitmap
            Canvas c = new Canvas(bmp);
            c.drawColor(Color.WHITE); // 如果不设置canvas画布为白色，则生成透明
            v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
            v.draw(c);
        }
        return bmp;
    }
}
