/*
 * Connects CarSearchActivity's view fields to the views found by id in the given source, and
 * attaches click handling to two of them. bind looks up each required view, casts it to the
 * field's type and stores it on the target. For the subtitle and back views it also installs a
 * listener that forwards the click to target.onClick. unbind clears every field that bind set.
 * bind needs the layout to be inflated already, because every lookup is required.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;

// Generated code from Butter Knife. Do not modify!
public class CarSearchActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.CarSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from the source. The description string
   * is the text Butter Knife puts in that error, so it names the field and, where there is one,
   * the method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flow_layout_car, "field 'flowLayoutCar'");
    target.flowLayoutCar = finder.castView(view, R.id.flow_layout_car, "field 'flowLayoutCar'");
    view = finder.findRequiredView(source, R.id.search_et_input, "field 'searchEtInput'");
    target.searchEtInput = finder.castView(view, R.id.search_et_input, "field 'searchEtInput'");
    // The view is looked up once and then used twice: it is cast into tvSubtitle, and it is given
    // the click listener below, so both refer to the same widget.
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled. A quick double tap therefore reaches target.onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_input, "field 'flInput'");
    target.flInput = finder.castView(view, R.id.fl_input, "field 'flInput'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_car_title, "field 'rlCarTitle'");
    target.rlCarTitle = finder.castView(view, R.id.rl_car_title, "field 'rlCarTitle'");
    view = finder.findRequiredView(source, R.id.ll_search_content, "field 'llSearchContent'");
    target.llSearchContent = finder.castView(view, R.id.ll_search_content, "field 'llSearchContent'");
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_hot_search_title, "field 'rlHotSearchTitle'");
    target.rlHotSearchTitle = finder.castView(view, R.id.rl_hot_search_title, "field 'rlHotSearchTitle'");
    view = finder.findRequiredView(source, R.id.rl_history_search, "field 'rlHistorySearch'");
    target.rlHistorySearch = finder.castView(view, R.id.rl_history_search, "field 'rlHistorySearch'");
    view = finder.findRequiredView(source, R.id.mNoScrollListView, "field 'mNoScrollListView'");
    target.mNoScrollListView = finder.castView(view, R.id.mNoScrollListView, "field 'mNoScrollListView'");
  }

  /**
   * Only the fields are nulled. The click listeners stay on the views, which still hold the target
   * until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.flowLayoutCar = null;
    target.searchEtInput = null;
    target.tvSubtitle = null;
    target.flInput = null;
    target.rlBack = null;
    target.rlCarTitle = null;
    target.llSearchContent = null;
    target.mListView = null;
    target.rlHotSearchTitle = null;
    target.rlHistorySearch = null;
    target.mNoScrollListView = null;
  }
}
