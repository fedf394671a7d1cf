/*
 * Wires the order-comment screen's views into an OrderCommentActivity. bind finds each required
 * view id in source, casts it to the field's type and assigns it, and only the back button gets a
 * click listener, which forwards to target.onClick. unbind nulls the same nine fields. The
 * activity attaches its photo and submit listeners itself after binding.
 */
package com.garbezo.xiaoba.life.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class OrderCommentActivity$$ViewBinder<T extends OrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_level_text, "field 'evaluateLevelText'");
    target.evaluateLevelText = (TextView) finder.castView(view, R.id.evaluate_level_text, "field 'evaluateLevelText'");
    view = finder.findRequiredView(source, R.id.evaluate_text, "field 'evaluateText'");
    target.evaluateText = (EditText) finder.castView(view, R.id.evaluate_text, "field 'evaluateText'");
    view = finder.findRequiredView(source, R.id.add_photo, "field 'addPhoto'");
    target.addPhoto = (ImageView) finder.castView(view, R.id.add_photo, "field 'addPhoto'");
    // Naming both the field and onClick makes a missing-view error report both uses of rl_back.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // Debounced, so rapid repeat taps on back are filtered before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The three rating bars supply the describe, logistics and service scores that the activity
    // sends with a comment.
    view = finder.findRequiredView(source, R.id.rb_evaluate, "field 'rbEvaluate'");
    target.rbEvaluate = (RatingBar) finder.castView(view, R.id.rb_evaluate, "field 'rbEvaluate'");
    view = finder.findRequiredView(source, R.id.rb_wuliu_evalute, "field 'rbWuliuEvalute'");
    target.rbWuliuEvalute = (RatingBar) finder.castView(view, R.id.rb_wuliu_evalute, "field 'rbWuliuEvalute'");
    view = finder.findRequiredView(source, R.id.rb_service_evalute, "field 'rbServiceEvalute'");
    target.rbServiceEvalute = (RatingBar) finder.castView(view, R.id.rb_service_evalute, "field 'rbServiceEvalute'");
    // The activity sets the layout manager and adapter after bind. Until then the RecyclerView has
    // neither.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  /**
   * Nulls every field set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.evaluateLevelText = null;
    target.evaluateText = null;
    target.addPhoto = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rbEvaluate = null;
    target.rbWuliuEvalute = null;
    target.rbServiceEvalute = null;
    target.mRecyclerView = null;
  }
}
