/*
 * Connects TBKSearchActivity's view fields to the views with matching ids in source, and sends
 * clicks on the switch indicator, back-to-top button and back container to target.onClick. Each
 * click goes through ButterKnife's DebouncingOnClickListener, which drops rapid repeated clicks.
 * bind must run before the fields are used. unbind only clears the five field references.
 */
package com.garbezo.xiaoba.life.module.trade.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;

public class TBKSearchActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.module.trade.activity.TBKSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when source has no view with the id, and puts the quoted description
   * in the error; castView casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tbksearch_list_search_input, "field 'searchEtInput'");
    target.searchEtInput = finder.castView(view, R.id.tbksearch_list_search_input, "field 'searchEtInput'");
    view = finder.findRequiredView(source, R.id.tbksearch_list_switch_indicator, "field 'vCategorySwitch' and method 'onClick'");
    target.vCategorySwitch = finder.castView(view, R.id.tbksearch_list_switch_indicator, "field 'vCategorySwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tbksearch_list_back_top, "field 'backTopView' and method 'onClick'");
    // backTopView is declared as a plain View, so it is assigned with no cast.
    target.backTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back container gets a click handler but has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tbksearch_list_back_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the references are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.searchEtInput = null;
    target.vCategorySwitch = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.backTopView = null;
  }
}
