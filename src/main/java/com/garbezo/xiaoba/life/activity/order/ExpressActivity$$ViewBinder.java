/*
 * Wires the express-tracking screen's views into an ExpressActivity. bind finds each required view
 * by id in source, casts it to the field's type and stores it on the target, and also gives the
 * back button a click listener that forwards to target.onClick. unbind sets the same eight fields
 * back to null. bind must run before the activity reads any of these fields.
 */
package com.garbezo.xiaoba.life.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.NoScrollListView;
import com.garbezo.xiaoba.life.widget.RoundImageView;

public class ExpressActivity$$ViewBinder<T extends ExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ex_company, "field 'exCompany'");
    target.exCompany = (TextView) finder.castView(view, R.id.ex_company, "field 'exCompany'");
    view = finder.findRequiredView(source, R.id.ex_number, "field 'exNumber'");
    target.exNumber = (TextView) finder.castView(view, R.id.ex_number, "field 'exNumber'");
    view = finder.findRequiredView(source, R.id.ex_list, "field 'exList'");
    target.exList = (NoScrollListView) finder.castView(view, R.id.ex_list, "field 'exList'");
    view = finder.findRequiredView(source, R.id.activity_express, "field 'activityExpress'");
    target.activityExpress = (LinearLayout) finder.castView(view, R.id.activity_express, "field 'activityExpress'");
    // in_empty is kept as a plain View with no cast, so whatever view type sits at that id is
    // accepted.
    view = finder.findRequiredView(source, R.id.in_empty, "field 'in_empty'");
    target.in_empty = view;
    // The description names both the field and the method, so an error for a missing view mentions
    // both uses.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener filters out repeated clicks before forwarding a tap to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.express_goods_thumb, "field 'expressGoodsThumb'");
    target.expressGoodsThumb = (RoundImageView) finder.castView(view, R.id.express_goods_thumb, "field 'expressGoodsThumb'");
  }

  /**
   * Clears every field assigned in bind. The listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.exCompany = null;
    target.exNumber = null;
    target.exList = null;
    target.activityExpress = null;
    target.in_empty = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.expressGoodsThumb = null;
  }
}
