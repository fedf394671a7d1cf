/*
 * Pages through a list of store photo beans in a ViewPager, building one zoomable PhotoView per
 * page from each bean's URL. The list is held by reference from the constructor, so the page count
 * follows that list and callers must notify the pager after changing it. Taps are forwarded with
 * the page index to an optional listener, which is read at tap time, so setting it after pages
 * exist still works.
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
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineStorePhotoBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

/**
 * 图片滑动切换
 */
public class ImageOptionAdapter extends PagerAdapter {

    private List<OfflineStorePhotoBean.ImagesBean> imagesBeanList;
    private Context mContext;


    private PhotoViewClickListener viewClickListener;

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.viewClickListener = listener;
    }


    public ImageOptionAdapter(Context mContext, List<OfflineStorePhotoBean.ImagesBean> data) {
        this.mContext = mContext;
        imagesBeanList = data;
    }


    @Override
    public int getCount() {
        return imagesBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is identified by the PhotoView itself, which is what instantiateItem returns
        // and destroyItem removes.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.offline_item_image_preview, container, false);
        final PhotoView photoView = view.findViewById(R.id.photoview);

        NetImageUtils.display(photoView, imagesBeanList.get(position).getUrl(), R.mipmap.common_placeholder_default);
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if (viewClickListener != null) {
                    viewClickListener.OnPhotoTapListener(view, position);
                }
            }
        });


        // Detaches the PhotoView from its inflated wrapper layout so it can be added to the pager
        // directly, since a view that already has a parent cannot be added to another ViewGroup.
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
