/*
 * Connects AboutUsActivity to its inflated layout. bind looks up each view by resource id and
 * stores six of them in the activity's fields. It also routes clicks on five views to the
 * activity's single onClick, which tells them apart by view id. unbind clears only those six
 * fields and leaves the click listeners attached, so it must run once the views are no longer
 * used.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout, so every id here must exist in the layout the activity inflates before binding.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    // castView casts to the field's declared type; a view of another type in the layout fails here
    // with the same field description.
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.app_version_name, "field 'updateHadNew'");
    target.updateHadNew = finder.castView(view, R.id.app_version_name, "field 'updateHadNew'");
    view = finder.findRequiredView(source, R.id.rl_go_to_score, "field 'rlGoToScore' and method 'onClick'");
    target.rlGoToScore = finder.castView(view, R.id.rl_go_to_score, "field 'rlGoToScore'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_go_to_tucao, "field 'rlGoToTucao' and method 'onClick'");
    target.rlGoToTucao = finder.castView(view, R.id.rl_go_to_tucao, "field 'rlGoToTucao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_platform, "field 'rlAboutPlatform' and method 'onClick'");
    target.rlAboutPlatform = finder.castView(view, R.id.rl_about_platform, "field 'rlAboutPlatform'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_version_update, "field 'rlVersionUpdate' and method 'onClick'");
    target.rlVersionUpdate = finder.castView(view, R.id.rl_version_update, "field 'rlVersionUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container gets only a click handler and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.app_version_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.updateHadNew = null;
    target.rlGoToScore = null;
    target.rlGoToTucao = null;
    target.rlAboutPlatform = null;
    target.rlVersionUpdate = null;
  }
}
