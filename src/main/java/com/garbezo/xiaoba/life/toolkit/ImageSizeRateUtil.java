package com.garbezo.xiaoba.life.toolkit;

public class ImageSizeRateUtil {

    /**
     * 默认的图片的高度
     */
    public static final int IMAGE_HEIGHT = 130;

    /**
     * 根据原有的图片的size和默认的Image的高度 来返回新的图片要显示的宽度
     * @param oldImageHeight 原本图片的高度
     * @param oldImageWidth 原本图片的宽度
     * @return
     */
    public static int reSizeWidth(int oldImageHeight, int oldImageWidth) {
        // Keeps the aspect ratio at a height of 130 with truncating integer division. Example: 260
        // tall and 400 wide gives 200. A height of 0 throws ArithmeticException.
        int resWidth = IMAGE_HEIGHT  * oldImageWidth / oldImageHeight;
        return resWidth;
    }
}
