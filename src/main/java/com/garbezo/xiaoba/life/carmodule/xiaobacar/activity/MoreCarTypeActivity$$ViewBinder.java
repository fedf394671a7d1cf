/*
 * Binds the car-type screen's views to its fields and sends taps on the back and right-menu views
 * to the screen's onClick. bind looks up each view by id, casts it to the field's type and stores
 * it. unbind sets the same four fields back to null.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class MoreCarTypeActivity$$ViewBinder<T extends MoreCarTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the field and method in that error.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // The debouncing listener ignores a tap that comes right after another, so a quick double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon' and method 'onClick'");
        target.rlRightMenuIcon = finder.castView(view, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.myListView, "field 'myListView'");
        target.myListView = finder.castView(view, R.id.myListView, "field 'myListView'");
    }

    /**
     * Only the field references are cleared, and the click listeners set in bind stay on the
     * views.
     */
    @Override public void unbind(T target) {
        target.rlBack = null;
        target.tvTitle = null;
        target.rlRightMenuIcon = null;
        target.myListView = null;
    }
}
