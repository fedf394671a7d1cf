/*
 * Binds six views of the offline store list layout to the activity's fields and routes clicks on
 * the city button and the category icon to the activity's onClick. bind looks each view up by id
 * with findRequiredView, casts it to the field's type and assigns it. It is driven by
 * ButterKnife.bind in the activity's onCreate. unbind clears the same six fields so the activity
 * stops holding the views after ButterKnife.unbind in onDestroy.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;

public class OfflineStoreListActivity$$ViewBinder<T extends OfflineStoreListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
        // The same view is used for both the field and the click listener, so the description
        // names both bindings in case the view is missing.
        view = finder.findRequiredView(source, R.id.btn_city, "field 'mBtnCity' and method 'onClick'");
        target.mBtnCity = finder.castView(view, R.id.btn_city, "field 'mBtnCity'");
        // The debouncing listener drops rapid repeat clicks before they reach onClick, so one tap
        // cannot open the city picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_et_input, "field 'mSearchEtInput'");
        target.mSearchEtInput = finder.castView(view, R.id.search_et_input, "field 'mSearchEtInput'");
        view = finder.findRequiredView(source, R.id.iv_category, "field 'mIvCategory' and method 'onClick'");
        target.mIvCategory = finder.castView(view, R.id.iv_category, "field 'mIvCategory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipe_refresh_widget'");
        target.mSwipe_refresh_widget = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipe_refresh_widget'");
    }

    /**
     * Nulls every field that bind assigned, in the same order.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mBtnCity = null;
        target.mSearchEtInput = null;
        target.mIvCategory = null;
        target.recyclerView = null;
        target.mSwipe_refresh_widget = null;
    }
}
