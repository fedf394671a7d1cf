/*
 * Receives the ImageView scale type each time a scale change is reported.
 */
package com.garbezo.xiaoba.life.imagepicker.gallyview.listener;

import android.widget.ImageView;

public interface OnScaleChangeListener {

    void scaleChange(ImageView.ScaleType type);

}
