/*
 * No-argument click callback for a photo view.
 */
package com.garbezo.xiaoba.life.imagepicker.gallyview.listener;

public interface OnPhotoViewClickListener {
    public void onClick();
}
