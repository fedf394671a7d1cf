/*
 * Pages through a list of URLs for full-screen preview, showing each one either as a zoomable
 * photo or as a video player, depending on whether FileTypeUtil sees a video URL. Every page
 * inflates the same preview layout and then keeps only the child it needs. That view is detached
 * from the inflated layout, added to the pager's container, and returned as the page key, so
 * isViewFromObject and destroyItem can match it by identity. Photo taps are forwarded with the
 * page position to an optional listener.
 */
package com.garbezo.xiaoba.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.youth.banner.FileTypeUtil;
import com.youth.banner.view.MyJzvdStd;

import java.util.List;

/**
 *@describe 大图预览adapter
 */
public class ImageOptionAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> imagesBeanList;
    private PhotoViewClickListener viewClickListener;

    public ImageOptionAdapter(Context context, List<String> imagesBeanList) {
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
        MyJzvdStd jzvdStd = view.findViewById(R.id.jzvStd);
        String url = imagesBeanList.get(position);
        if (getItemTypeIsVideo(url)){
            photoView.setVisibility(View.GONE);
            jzvdStd.setVisibility(View.VISIBLE);
            jzvdStd.setUp(url, "");
            jzvdStd.startVideoAfterPreloading();
            if (imagesBeanList.size() > position + 1)
                GlideImageUtils.getInstance().showImage(mContext,jzvdStd.thumbImageView, imagesBeanList.get(position + 1));
            // A view can have only one parent, so it is removed from the inflated layout before
            // being added to the container; addView would throw otherwise.
            if (jzvdStd.getParent() != null) {
                ((ViewGroup)jzvdStd.getParent()).removeView(jzvdStd);
            }
            container.addView(jzvdStd);
            return jzvdStd;
        }else {
            photoView.setVisibility(View.VISIBLE);
            jzvdStd.setVisibility(View.GONE);
            GlideImageUtils.getInstance().showImage(mContext,photoView, url);
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    // The listener is read at tap time, so one set after the pages exist still
                    // receives taps.
                    if (viewClickListener != null)
                        viewClickListener.OnPhotoTapListener(view, position);
                }
            });
            if (photoView.getParent() != null) {
                ((ViewGroup)photoView.getParent()).removeView(photoView);
            }
            container.addView(photoView);
            return photoView;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Accepts any object and answers false for null or non-String input, leaving the URL test to
     * FileTypeUtil.
     */
    public static boolean getItemTypeIsVideo(Object data){
        if (data != null && data instanceof String){
            return FileTypeUtil.isVideoUrl((String) data);
        }
        return false;
    }

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, int position);
    }
}
