/*
 * Wires OilCardSelectActivity's view fields to the views of its layout through ButterKnife and
 * releases them again. bind looks up each required view by id, stores it in the matching field
 * (casting where the field is narrower than View), and gives the back row and the add-card text
 * debounced click listeners that both forward to the activity's onClick; unbind nulls the same six
 * fields.
 */
package com.garbezo.xiaoba.life.module.chongzhi.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class OilCardSelectActivity$$ViewBinder<T extends OilCardSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field and method in that failure message.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard' and method 'onClick'");
        target.tvAddCard = finder.castView(view, R.id.tv_add_card, "field 'tvAddCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = view;
        // The emptyContent id fills the field tvNoData, so the id and the field name differ here.
        view = finder.findRequiredView(source, R.id.emptyContent, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.emptyContent, "field 'tvNoData'");
    }

    @Override public void unbind(T target) {
        target.rlBack = null;
        target.tvTitle = null;
        target.mRecyclerView = null;
        target.tvAddCard = null;
        target.llNoData = null;
        target.tvNoData = null;
    }
}
