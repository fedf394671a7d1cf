/*
 * Receives the gallery items chosen when an image selection succeeds.
 */
package com.garbezo.xiaoba.life.servapi.callback;

import com.garbezo.xiaoba.life.bean.GallBean;

import java.util.ArrayList;

public abstract class ISelectImagesCallback {
    public abstract void onSelectSuccess(ArrayList<GallBean> listgall);
}
