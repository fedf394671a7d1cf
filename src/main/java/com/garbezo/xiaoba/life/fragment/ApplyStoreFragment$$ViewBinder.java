/*
 * Connects ApplyStoreFragment's annotated fields and its click handler to views in the given
 * source. bind looks up each id as a required view and casts it into the matching field. For the
 * three region labels, the map icon and the next button, it also installs a
 * DebouncingOnClickListener that forwards the click to target.onClick. unbind clears only the five
 * view fields and leaves the listeners on the views.
 */
package com.garbezo.xiaoba.life.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.PatternEditText;

public class ApplyStoreFragment$$ViewBinder<T extends ApplyStoreFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field or method in the error ButterKnife raises if this
        // id is not found in the source.
        view = finder.findRequiredView(source, R.id.et_store_name, "field 'mEtStoreName'");
        target.mEtStoreName = finder.castView(view, R.id.et_store_name, "field 'mEtStoreName'");
        view = finder.findRequiredView(source, R.id.tv_sheng, "field 'mTvSheng' and method 'onClick'");
        target.mTvSheng = finder.castView(view, R.id.tv_sheng, "field 'mTvSheng'");
        // The debouncing listener ignores a second tap that arrives immediately after the first,
        // so a rapid double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
        target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_xianqu, "field 'mTvXianqu' and method 'onClick'");
        target.mTvXianqu = finder.castView(view, R.id.tv_xianqu, "field 'mTvXianqu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
        target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
        // The map icon and the next button have no field, so their view reference is used only to
        // attach the listener.
        view = finder.findRequiredView(source, R.id.iv_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_next, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls the view references so the fragment holds no views after
        // ApplyStoreFragment.onDestroyView calls ButterKnife.unbind.
        target.mEtStoreName = null;
        target.mTvSheng = null;
        target.mTvCity = null;
        target.mTvXianqu = null;
        target.mEtAddress = null;
    }
}
