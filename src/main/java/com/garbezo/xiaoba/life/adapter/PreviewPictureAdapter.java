/*
 * Pages through pictures given by address. instantiateItem builds a PhotoView for each page, loads
 * the picture into it with Glide and adds it to the container. destroyItem removes that same view,
 * because the view itself serves as the page key. A tap on any picture calls the listener's
 * onFinish, if one was given.
 */
package com.garbezo.xiaoba.life.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.garbezo.xiaoba.life.widget.PhotoView;

import java.util.List;

/**
 * Full-screen pictures from their addresses, zoomable; a tap asks the listener to close.
 */
public class PreviewPictureAdapter extends PagerAdapter {

    private final List<String> urls;
    private final onClickListener listener;

    public PreviewPictureAdapter(List<String> urls, onClickListener listener) {
        this.urls = urls;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object returned by instantiateItem is the view itself, so the identity check is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.enable();
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap does nothing.
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        // Glide loads the picture in the background and binds the request to the container's
        // context.
        Glide.with(container.getContext()).load(urls.get(position)).into(photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the PhotoView added in instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    public interface onClickListener {
        /** The picture was tapped. */
        void onFinish();
    }
}
