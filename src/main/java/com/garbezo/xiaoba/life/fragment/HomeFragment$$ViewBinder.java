/*
 * Binds HomeFragment's four annotated views from a layout source and routes clicks on four views
 * to its single onClick method. bind must run before the fragment uses those fields, and unbind
 * clears them again.
 */
package com.garbezo.xiaoba.life.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.BackTopScrollView;
import com.garbezo.xiaoba.life.widget.MessageBadgeView;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the source, and the quoted text names the
   * field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.<SwipeToLoadLayout>castView(view, R.id.swipe_refresh_widget, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scrollView'");
    target.scrollView = finder.<BackTopScrollView>castView(view, R.id.swipe_target, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.v_message_badge, "field 'badgeView'");
    target.badgeView = finder.<MessageBadgeView>castView(view, R.id.v_message_badge, "field 'badgeView'");
    // mGifImageView is both a bound field and a click target, so its lookup text names both.
    view = finder.findRequiredView(source, R.id.mGifImageView, "field 'mGifImageView' and method 'onClick'");
    target.mGifImageView = finder.<GifImageView>castView(view, R.id.mGifImageView, "field 'mGifImageView'");
    // DebouncingOnClickListener drops rapid repeat clicks before passing a click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_scan, search_et_input and tv_message are looked up only for click handling; no field
    // keeps them.
    view = finder.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_et_input, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the four fields set in bind; the click listeners added in bind are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.swipeToLoadLayout = null;
    target.scrollView = null;
    target.badgeView = null;
    target.mGifImageView = null;
  }
}
