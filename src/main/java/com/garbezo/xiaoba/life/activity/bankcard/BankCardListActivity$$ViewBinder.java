/*
 * Binds the card-list screen's title and recycler view into the target's fields and sends clicks
 * on the add button to onClick. unbind clears the two fields, and the add button is stored in no
 * field, so there is nothing more to clear.
 */
package com.garbezo.xiaoba.life.activity.bankcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class BankCardListActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.bankcard.BankCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The add button is looked up only for its listener, but a missing add_bankcard id still fails
    // bind because the lookup is required.
    view = (View) finder.findRequiredView(source, R.id.add_bankcard, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.recyclerView = null;
  }
}
