package com.garbezo.xiaoba.life.adapter.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

/**
 * A PagerAdapter of plain views, like a list adapter: {@link #getView} builds a page and may reuse
 * a page that went out of view (convertView).
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final ArrayDeque<View> scrap = new ArrayDeque<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(position, scrap.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        scrap.push(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
