/*
 * Configures the shared ImagePicker singleton before a pick: crop frame, output size, selection
 * limit, and single or multi mode. The settings live in ImagePicker, so each call replaces the
 * last.
 */
package com.garbezo.xiaoba.life.imagepicker.util;

import com.garbezo.xiaoba.life.imagepicker.ImagePicker;
import com.garbezo.xiaoba.life.imagepicker.PickerImageLoader;
import com.garbezo.xiaoba.life.imagepicker.view.CropImageView;

/**
 * 类描述：图片选择器配置工具类
 **/
public class ImagePickerUtils {
    /**
     * mWidth and mHeight, in pixels, set both the crop frame and the saved file size, so the saved
     * output matches the framed area.
     */
    public static void initImagePicker(boolean isCanCrop, int maxImgCount, int mWidth, int mHeight) {
        /* 基础配置 */
        ImagePicker imagePicker = ImagePicker.getInstance();
        //设置图片加载器
        imagePicker.setImageLoader(new PickerImageLoader());
        //不显示拍照按钮
        imagePicker.setShowCamera(false);
        //允许裁剪（单选才有效）
        imagePicker.setCrop(isCanCrop);
        //保存文件
        imagePicker.setSaveRectangle(true);

        //选中数量限制
        imagePicker.setSelectLimit(maxImgCount);
        //裁剪框的形状
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusWidth(mWidth);
        //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(mHeight);

        //保存文件的宽度。单位像素
        imagePicker.setOutPutX(mWidth);
        //保存文件的高度。单位像素
        imagePicker.setOutPutY(mHeight);

        // Crop switches the picker to single-select mode, because the picker applies cropping only
        // to a single choice.
        if (isCanCrop) {
            imagePicker.setMultiMode(false);
        } else {
            imagePicker.setMultiMode(true);
        }
    }
}
