/*
 * Callback that displays one GallBean's image into a given ImageView.
 */
package com.garbezo.xiaoba.life.imagepicker.gallyview.listener;

import android.widget.ImageView;

import com.garbezo.xiaoba.life.bean.GallBean;

public interface IPhotoLoader {

    void loadImg(GallBean bean, final ImageView targertView);

}
