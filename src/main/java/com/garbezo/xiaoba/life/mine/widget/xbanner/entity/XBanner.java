package com.garbezo.xiaoba.life.mine.widget.xbanner.entity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbezo.xiaoba.life.mine.widget.xbanner.entity.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of swipeable image pages. The caller gives the pages' data with {@link #setBannerData}
 * and fills each page's image in {@link XBannerAdapter#loadBanner}.
 */
public class XBanner extends RelativeLayout {

    private final ViewPager mViewPager;
    private final List<SimpleBannerInfo> mData = new ArrayList<>();
    private XBannerAdapter mAdapter;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new BannerPagerAdapter());
    }

    /**
     * Sets the pages, one per item.
     */
    public void setBannerData(List<? extends SimpleBannerInfo> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        refresh();
    }

    /**
     * Sets who fills the pages' images; pages already shown are filled again.
     */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        refresh();
    }

    private void refresh() {
        // A new adapter instance makes the pager rebuild every page.
        mViewPager.setAdapter(new BannerPagerAdapter());
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, mData.get(position), imageView, position);
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Fills the image view of one page with the page's model.
     */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }
}
