/*
 * Binds the feedback form's views by resource ID into the activity's fields and routes clicks on
 * the "more" hint and on the submit area to the activity's onClick. bind must run before those
 * fields are used, and unbind clears each field that bind set, so the activity no longer holds the
 * views.
 */
package com.garbezo.xiaoba.life.activity.feedback;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.PatternEditText;

public class FeedbackAddActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.feedback.FeedbackAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is not in the layout, so the
    // field is never left null.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.top_bar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.top_bar_more_hint, "field 'moreView' and method 'onClick'");
    target.moreView = finder.castView(view, R.id.top_bar_more_hint, "field 'moreView'");
    // The debouncing listener suppresses a click that arrives right after another, so one tap does
    // not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_problem, "field 'mEtProblem'");
    target.mEtProblem = finder.castView(view, R.id.et_problem, "field 'mEtProblem'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.rv_add_preview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_add_preview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_commit, "field 'mSubmit' and method 'onClick'");
    // The field is typed as a plain View, so it needs no cast.
    target.mSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.moreView = null;
    target.mEtProblem = null;
    target.mEtPhone = null;
    target.recyclerView = null;
    target.mSubmit = null;
  }
}
