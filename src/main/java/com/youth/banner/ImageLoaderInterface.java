/*
 * Defines how a loader builds a view of type T and then fills it from an untyped path at a given
 * position, through three display variants.
 */
package com.youth.banner;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

  void displayImage(Context context, Object path, T imageView, int position);

  void displayImageZhongWai(Context context, Object path, T imageView, int position);

  void displayImagePinTuan(Context context, Object path, T imageView, int position);

  T createImageView(Context context);
}
