/*
 * Wires the store home screen's views and click handlers by resource id. bind looks up each
 * required view, casts it and stores it in the matching field of the target activity, and routes
 * clicks on the back container and search-submit view to target.onClick through ButterKnife's
 * debouncing listener. unbind nulls the four view fields again.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;

public class OnlineStoreMainActivity$$ViewBinder<T extends OnlineStoreMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a renamed id breaks at bind time rather than later.
        view = finder.findRequiredView(source, R.id.online_store_main_search_input, "field 'mSearchEtInput'");
        target.mSearchEtInput = (EditText) finder.castView(view, R.id.online_store_main_search_input, "field 'mSearchEtInput'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'refreshLayout'");
        target.refreshLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipe_refresh_widget, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.online_store_main_empty, "field 'emptyView'");
        // Stored uncast because the target field is a plain View.
        target.emptyView = view;
        view = finder.findRequiredView(source, R.id.online_store_main_back_container, "method 'onClick'");
        // Both click targets share the activity's onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.online_store_main_search_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the two click listeners set in bind stay attached to their
        // views.
        target.mSearchEtInput = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
