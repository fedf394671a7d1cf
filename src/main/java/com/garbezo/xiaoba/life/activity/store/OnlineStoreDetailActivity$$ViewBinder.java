/*
 * Wires the store detail screen's views to the activity: bind looks up each view by id in source,
 * casts it to the type of the matching activity field and stores it there, and attaches click
 * forwarding to the activity's onClick for four ids; unbind later clears the fields. bind must run
 * before anything reads those fields.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class OnlineStoreDetailActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.store.OnlineStoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView fails with the quoted
    // description when the id is absent from source, so a layout missing any of these ids stops
    // binding at that view.
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_store_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_store_background, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.iv_store_icon, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_store_icon, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // tv_collect is both stored and clickable; the listener is set on the same found view, so the
    // field and the click always refer to one widget.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    // DebouncingOnClickListener filters rapid repeat clicks and calls doClick, which hands the
    // view to the activity's single onClick, where the view's id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect_count, "field 'tvCollectCount'");
    target.tvCollectCount = finder.castView(view, R.id.tv_collect_count, "field 'tvCollectCount'");
    view = finder.findRequiredView(source, R.id.tv_total_score1, "field 'tvTotalScore1'");
    target.tvTotalScore1 = finder.castView(view, R.id.tv_total_score1, "field 'tvTotalScore1'");
    view = finder.findRequiredView(source, R.id.rb_star, "field 'rbStar'");
    // castView takes its target type from the assignment, here RatingBar, so a layout view of
    // another class fails at this line rather than later.
    target.rbStar = finder.castView(view, R.id.rb_star, "field 'rbStar'");
    view = finder.findRequiredView(source, R.id.tv_desc_score, "field 'tvDescScore'");
    target.tvDescScore = finder.castView(view, R.id.tv_desc_score, "field 'tvDescScore'");
    view = finder.findRequiredView(source, R.id.tv_service_score, "field 'tvServiceScore'");
    target.tvServiceScore = finder.castView(view, R.id.tv_service_score, "field 'tvServiceScore'");
    view = finder.findRequiredView(source, R.id.tv_message_score, "field 'tvMessageScore'");
    target.tvMessageScore = finder.castView(view, R.id.tv_message_score, "field 'tvMessageScore'");
    view = finder.findRequiredView(source, R.id.online_shop_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = finder.castView(view, R.id.online_shop_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addressd, "field 'tvAddressd' and method 'onClick'");
    target.tvAddressd = finder.castView(view, R.id.tv_addressd, "field 'tvAddressd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_time_detail, "field 'tvStartTimeDetail'");
    target.tvStartTimeDetail = finder.castView(view, R.id.tv_start_time_detail, "field 'tvStartTimeDetail'");
    // tv_store_aptitude has no field, only a click listener, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_store_aptitude, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the fourteen view fields set in bind; the click listeners stay attached to the views
    // themselves.
    target.tvTitle = null;
    target.ivBackground = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvCollect = null;
    target.tvCollectCount = null;
    target.tvTotalScore1 = null;
    target.rbStar = null;
    target.tvDescScore = null;
    target.tvServiceScore = null;
    target.tvMessageScore = null;
    target.tvPhone = null;
    target.tvAddressd = null;
    target.tvStartTimeDetail = null;
  }
}
