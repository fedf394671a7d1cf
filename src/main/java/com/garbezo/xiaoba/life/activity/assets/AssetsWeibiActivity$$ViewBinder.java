/*
 * Wires the views of the coin balance screen into the target activity's fields and sends clicks on
 * two buttons to its onClick. bind finds each view by id in the source with findRequiredView,
 * casts it to the field's type and stores it on the target. unbind clears the same five fields
 * again. Every lookup is required, so bind fails if the layout lacks any of these ids.
 */
package com.garbezo.xiaoba.life.activity.assets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class AssetsWeibiActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.assets.AssetsWeibiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.top_bar_back_hint, "field 'mTvBackHint'");
    target.mTvBackHint = finder.castView(view, R.id.top_bar_back_hint, "field 'mTvBackHint'");
    view = (View) finder.findRequiredView(source, R.id.assets_weibi_total, "field 'tvTotalWeibi'");
    target.tvTotalWeibi = finder.castView(view, R.id.assets_weibi_total, "field 'tvTotalWeibi'");
    view = (View) finder.findRequiredView(source, R.id.assets_weibi_today, "field 'tvTodayWeibi'");
    target.tvTodayWeibi = finder.castView(view, R.id.assets_weibi_today, "field 'tvTodayWeibi'");
    view = (View) finder.findRequiredView(source, R.id.assets_weibi_yesterday, "field 'tvYesterdayWeibi'");
    target.tvYesterdayWeibi = finder.castView(view, R.id.assets_weibi_yesterday, "field 'tvYesterdayWeibi'");
    // The cash and detail views are looked up only to attach listeners and are kept in no field,
    // which is why unbind does not touch them. DebouncingOnClickListener filters rapid repeat
    // clicks before forwarding to onClick.
    view = (View) finder.findRequiredView(source, R.id.assets_weibi_cash, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.assets_weibi_detail, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are nulled, so the target stops holding its views.
    target.mTvTitle = null;
    target.mTvBackHint = null;
    target.tvTotalWeibi = null;
    target.tvTodayWeibi = null;
    target.tvYesterdayWeibi = null;
  }
}
