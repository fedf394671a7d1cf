/*
 * Attaches the seven title-bar and pager views of a TabPagerFragment layout to the fragment's
 * fields, and clears them again. bind runs when TabPagerFragment.initView calls ButterKnife.bind
 * on the inflated layout. unbind runs from onDestroyView through ButterKnife.unbind, so the fields
 * can be used only between those two calls.
 */
package com.garbezo.xiaoba.life.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabPagerFragment$$ViewBinder<T extends TabPagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls first looks up the id under source, failing with the quoted field
        // text if the layout lacks it. It then casts the view to the field's type and names the
        // field again if the cast fails.
        view = (View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = (NoScrollViewPager) finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.top_bar_back_hint, "field 'mTvTitleLeft'");
        target.mTvTitleLeft = (TextView) finder.castView(view, R.id.top_bar_back_hint, "field 'mTvTitleLeft'");
        view = (View) finder.findRequiredView(source, R.id.top_bar_back, "field 'mIvTitleLeft'");
        target.mIvTitleLeft = (ImageView) finder.castView(view, R.id.top_bar_back, "field 'mIvTitleLeft'");
        view = (View) finder.findRequiredView(source, R.id.top_bar_more_hint, "field 'mTvTitleRight'");
        target.mTvTitleRight = (TextView) finder.castView(view, R.id.top_bar_more_hint, "field 'mTvTitleRight'");
        view = (View) finder.findRequiredView(source, R.id.top_bar_more, "field 'mIvTitleRight'");
        target.mIvTitleRight = (ImageView) finder.castView(view, R.id.top_bar_more, "field 'mIvTitleRight'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the fragment's references to the destroyed view tree.
        target.magicIndicator = null;
        target.mViewPager = null;
        target.mTvTitle = null;
        target.mTvTitleLeft = null;
        target.mIvTitleLeft = null;
        target.mTvTitleRight = null;
        target.mIvTitleRight = null;
    }
}
