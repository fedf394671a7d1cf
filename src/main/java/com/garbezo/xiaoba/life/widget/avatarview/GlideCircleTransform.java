package com.garbezo.xiaoba.life.widget.avatarview;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops a picture to a circle (Glide's circle crop).
 */
public class GlideCircleTransform extends CircleCrop {
}
