/*
 * Binds the views of TaskRuleActivity by resource id. Each required view is found in the source
 * and cast into the matching field of the target. The back button and the retry button get click
 * listeners that both call the target's single onClick. unbind nulls the same fields, so bind must
 * precede any use of them.
 */
package com.garbezo.xiaoba.life.activity.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class TaskRuleActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.task.TaskRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method, so a missing view fails with a message
    // saying what needed it.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progress_car_browser, "field 'progressCarBrowser'");
    target.progressCarBrowser = finder.castView(view, R.id.progress_car_browser, "field 'progressCarBrowser'");
    view = finder.findRequiredView(source, R.id.errorButton, "field 'errorButton' and method 'onClick'");
    target.errorButton = finder.castView(view, R.id.errorButton, "field 'errorButton'");
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // rapid retries do not reload twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_net, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_no_net, "field 'rlNoNet'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the destroyed activity stop referring to its views.
    target.rlBack = null;
    target.tvTitle = null;
    target.mWebView = null;
    target.progressCarBrowser = null;
    target.errorButton = null;
    target.rlNoNet = null;
  }
}
