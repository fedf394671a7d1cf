/*
 * Pages through a list of image URL strings in a ViewPager, one zoomable PhotoView per page, built
 * from the common module's preview layout. The list is kept by reference, so getCount follows it
 * and callers must notify the pager after changing it. Photo taps call the optional click listener
 * with the tapped page index. The listener is read at tap time, so setting it after pages exist
 * still works.
 */
package com.garbezo.xiaoba.life.offlineold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

/**
 * 图片滑动切换
 */
public class OfflineImageOptionAdapter extends PagerAdapter {

    private List<String> imagesBeanList;
    private Context mContext;


    private PhotoViewClickListener viewClickListener;

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.viewClickListener = listener;
    }


    public OfflineImageOptionAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        imagesBeanList = data;
    }


    @Override
    public int getCount() {
        return imagesBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_item_image_preview, container, false);
        final PhotoView photoView = view.findViewById(R.id.photoview);

        NetImageUtils.display(photoView, imagesBeanList.get(position), R.mipmap.common_placeholder_default);
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if (viewClickListener != null) {
                    viewClickListener.OnPhotoTapListener(view, position);
                }
            }
        });


        // Detaches the PhotoView from its inflated wrapper so it can be added to the pager on its
        // own; the returned PhotoView is the page key that isViewFromObject and destroyItem use.
        if (photoView.getParent() != null) {
            ViewGroup p = (ViewGroup) photoView.getParent();
            p.removeView(photoView);
        }

        container.addView(photoView);

        return photoView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, int pos);
    }


}
