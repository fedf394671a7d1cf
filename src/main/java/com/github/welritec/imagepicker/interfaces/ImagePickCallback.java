package com.github.welritec.imagepicker.interfaces;

import java.io.File;
import java.util.List;

/**
 * 选图回调接口在结束预览的时候.
 *
 */
public interface ImagePickCallback {
  /**
   * 结束预览回调即选择图片回调.
   *
   * @param images 已选图片集合的路径参数
   */
  void pickedImages(List<File> images);
}
