/*
 * Connects a CategoryFragment's view fields and click handling to views found in a source layout,
 * and releases those fields again. bind looks up each required view by id and casts it where the
 * field's type needs it. It routes taps on the scan, search input and message views to the
 * fragment's single onClick. unbind nulls the four view fields so the fragment no longer holds
 * them.
 */
package com.garbezo.xiaoba.life.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.MessageBadgeView;

public class CategoryFragment$$ViewBinder<T extends com.garbezo.xiaoba.life.fragment.CategoryFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView takes a description ("field ..." or "method ...") that names the member
        // a missing view was meant for, so a layout lacking any of these ids fails here during
        // bind.
        view = finder.findRequiredView(source, R.id.category_container, "field " +
                "'vCategoryContainer'");
        target.vCategoryContainer = view;
        view = finder.findRequiredView(source, R.id.category_left, "field 'lvCategoryLeft'");
        target.lvCategoryLeft = (ListView) finder.castView(view, R.id.category_left, "field " +
                "'lvCategoryLeft'");
        view = finder.findRequiredView(source, R.id.category_right, "field 'lvCategoryRight'");
        target.lvCategoryRight = (ListView) finder.castView(view, R.id.category_right, "field " +
                "'lvCategoryRight'");
        view = finder.findRequiredView(source, R.id.v_message_badge, "field 'badgeView'");
        target.badgeView = (MessageBadgeView) finder.castView(view, R.id.v_message_badge, "field 'badgeView'");
        // All three click targets share one onClick, which tells them apart by view id.
        // ButterKnife's DebouncingOnClickListener wraps each handler.
        view = finder.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_et_input, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_message, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared. The click listeners stay attached to the views
        // themselves.
        target.vCategoryContainer = null;
        target.lvCategoryLeft = null;
        target.lvCategoryRight = null;
        target.badgeView = null;
    }
}
