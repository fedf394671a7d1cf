package com.github.welritec.imagepicker.interfaces;

import android.support.v4.app.FragmentManager;

import java.io.File;

/**
 * 大图预览接口用于监听大图预览点击事件
 *
 */
public interface ImagePreviewCallback {
  /**
   * 点击大图预览回调.
   *
   * @param fragmentManager 上下文的{@link FragmentManager}类
   * @param image  打开预览的图片
   */
  void onBigImagePreview(FragmentManager fragmentManager, File image);
}
