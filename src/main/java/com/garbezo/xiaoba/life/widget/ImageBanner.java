package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garbezo.xiaoba.life.utils.NetImageUtils;

/**
 * A {@link FlyBanner} that loads its pictures from their addresses itself, shown with the scale
 * type of {@link #setScaleType} (stretched to fill by default).
 */
public class ImageBanner extends FlyBanner {

    private ImageView.ScaleType scaleType;

    public ImageBanner(Context context) {
        super(context);
        init();
    }

    public ImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnImageDisplayListener(new OnImageDisplayListener() {
            @Override
            public void onImageDisplay(String url, ImageView imageView) {
                if (scaleType != null) {
                    imageView.setScaleType(scaleType);
                }
                NetImageUtils.loadBannerImage(url, imageView);
            }
        });
    }

    /** How the pictures fit the banner; set before the pictures. */
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
