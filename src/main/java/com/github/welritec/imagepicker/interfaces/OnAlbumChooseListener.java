/*
 * Callbacks for an album chooser: when it shows, when it hides, and which AlbumBean was picked.
 */
package com.github.welritec.imagepicker.interfaces;

import com.github.welritec.imagepicker.bean.AlbumBean;

public interface OnAlbumChooseListener {
    void onShowing();

    void onHidden();

    void onChoose(AlbumBean albumBean);
}
