/*
 * Variant of ImagePickDialog that keeps the parent's Activity- and Fragment-based construction and
 * callback and changes only the layout, to dialog_image_pick2.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.garbezo.xiaoba.life.R;

public class ImagePick2Dialog extends ImagePickDialog {
    public ImagePick2Dialog(Activity context, ImagePickDialog.Callback callback) {
        super(context, callback);
    }

    public ImagePick2Dialog(Fragment fragment, ImagePickDialog.Callback callback) {
        super(fragment, callback);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_image_pick2;
    }
}
