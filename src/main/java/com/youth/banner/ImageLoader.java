/*
 * Fills in view creation with a plain ImageView and leaves all three display methods to
 * subclasses.
 */
package com.youth.banner;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

  @Override
  public ImageView createImageView(Context context) {
    return new ImageView(context);
  }
}
