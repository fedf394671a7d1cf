/*
 * Feeds a pager with one full-size ImageView per URL in the given list, loading each image through
 * NetImageUtils. Pages are built in instantiateItem and removed in destroyItem, and each page's
 * view also serves as its key object.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garbezo.xiaoba.life.utils.NetImageUtils;

import java.util.List;

/**
 * 酒店、房型大图浏览：每页一张图片（An empty URL shows an empty page.）
 */
public class PictureDetailAdapter extends PagerAdapter {

    private List<String> urls;

    public PictureDetailAdapter(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the ImageView itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        NetImageUtils.loadSimpleImage(urls.get(position), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem; without this, pages the pager drops would
        // stay in the container.
        container.removeView((View) object);
    }
}
