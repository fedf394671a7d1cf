/*
 * Pages through preview items that each carry either a local file path or a remote URL, showing
 * every one in a zoomable photo view. A non-empty path wins: the file is decoded directly when it
 * exists, and otherwise the URL is loaded through the shared Glide helper. The photo view is
 * pulled out of the inflated layout and returned as the page key, so isViewFromObject and
 * destroyItem match it by identity. Taps are passed with their position to an optional listener.
 */
package com.garbezo.xiaoba.life.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.garbezo.xiaoba.life.bean.PreviewBean;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.io.File;
import java.util.List;

/**
 *@describe 本地图片或网络图片的大图预览adapter
 */
public class MixImageOptionAdapter extends PagerAdapter {
    private Context mContext;
    private List<PreviewBean> imagesBeanList;
    private PhotoViewClickListener viewClickListener;

    public MixImageOptionAdapter(Context context, List<PreviewBean> imagesBeanList) {
        this.mContext = context;
        this.imagesBeanList = imagesBeanList;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.viewClickListener = listener;
    }

    @Override
    public int getCount() {
        return imagesBeanList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_item_image_preview, container, false);
        PhotoView photoView = view.findViewById(R.id.photoview);
        PreviewBean bean = imagesBeanList.get(position);
        // If a path is given but the file is missing, the URL is not tried and the page stays
        // blank.
        if (!TextUtils.isEmpty(bean.getImagePath())) {
            File file = new File(bean.getImagePath());
            if (file.exists())
                photoView.setImageBitmap(BitmapFactory.decodeFile(bean.getImagePath()));
        } else {
            GlideImageUtils.getInstance().showImage(mContext,photoView, bean.getUrl());
        }
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // Read at tap time, so a listener set after the pages exist still receives taps.
                if (viewClickListener != null)
                    viewClickListener.OnPhotoTapListener(view, position);
            }
        });
        // Detaching first is required because a view may have only one parent.
        if (photoView.getParent() != null) {
            ((ViewGroup)photoView.getParent()).removeView(photoView);
        }
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, int position);
    }
}
