/*
 * Connects ShareGoodsListActivity's five view fields to views in the given source and wires the
 * back button to the activity's onClick. bind finds each view by id and casts it into its field;
 * unbind clears the same five fields.
 */
package com.garbezo.xiaoba.life.activity.task;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;

public class ShareGoodsListActivity$$ViewBinder<T extends ShareGoodsListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is not found, so
        // each listed view must exist in the layout.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // The debouncing listener drops a click that follows another too closely, then forwards
        // the click to the activity's onClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_top_bg_image, "field 'ivTopBgImage'");
        target.ivTopBgImage = finder.castView(view, R.id.iv_top_bg_image, "field 'ivTopBgImage'");
        view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
        target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listener set on the back view stays attached to
        // that view.
        target.swipeTarget = null;
        target.mSwipeToLoadLayout = null;
        target.rlBack = null;
        target.ivTopBgImage = null;
        target.rlNoData = null;
    }
}
