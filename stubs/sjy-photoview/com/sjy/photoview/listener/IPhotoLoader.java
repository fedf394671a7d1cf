/* Stand-in for the sjy PhotoView gallery (com.sjy.photoview), which no registry serves: only the members this app calls. */
package com.sjy.photoview.listener;

import android.widget.ImageView;

import com.sjy.photoview.bean.GallBean;

/** Loads one gallery image into its view; the app does the loading. */
public interface IPhotoLoader {

    void loadImg(GallBean gallBean, ImageView targertView);
}
