/*
 * Connects AddressListActivity's views to its fields and click handler. bind looks up the title,
 * hint and list views by id in source and assigns them to the target. It then routes clicks on the
 * add button and on the top bar's more area to target.onClick through debouncing listeners. unbind
 * nulls the three view fields, but the click listeners stay on their views.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class AddressListActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.setting.AddressListActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted text names the field
   * or method in that error. castView converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_bar_more_hint, "field 'mTvMoreHint'");
    target.mTvMoreHint = finder.castView(view, R.id.top_bar_more_hint, "field 'mTvMoreHint'");
    view = finder.findRequiredView(source, R.id.address_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.address_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.add_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_more_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvMoreHint = null;
    target.mRecyclerView = null;
  }
}
