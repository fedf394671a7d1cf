/*
 * Shows one image file full-screen in a focusable PopupWindow over a colored background. The
 * constructor sizes the window and builds an ImageView that loads the file through ImagePicker's
 * shared ImageLoader and closes the popup when tapped.
 */
package com.github.welritec.imagepicker.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.github.welritec.imagepicker.ImagePicker;
import com.github.welritec.imagepicker.interfaces.ImageLoader;

import java.io.File;

public class BigImagePreviewer extends PopupWindow {
    private File file;
    private ImageView imageView;

    /**
     * Package-private, so only classes in this package create it. The file is stored before
     * setContentView because initContentView reads it.
     */
    BigImagePreviewer(Context context, final File file) {
        this.file = file;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Focusable together with outside-touchable lets a touch outside the content, or the back
        // key, close the popup besides tapping the image.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(-2144128205));
        setContentView(initContentView(context));
    }


    private ImageView initContentView(Context context) {
        // Returns the view already built, so the image is loaded at most once per instance.
        if (imageView != null) {
            return imageView;
        }
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The 80-pixel padding on every side leaves a margin of the background around the image,
        // and FIT_CENTER scales it to fit inside without cropping.
        imageView.setPadding(80, 80, 80, 80);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ImageLoader imageLoader = ImagePicker.getImageLoader();
        // With no loader registered, the popup still opens but shows only the background.
        if (imageLoader != null) {
            imageLoader.display(imageView, file);
        }
        return imageView;
    }
}
