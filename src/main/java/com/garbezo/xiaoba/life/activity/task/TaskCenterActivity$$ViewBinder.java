/*
 * Connects TaskCenterActivity's view fields and its click handler to the inflated layout. bind
 * looks up each required view by id, casts it into the matching field, and for five of them
 * installs a click listener that forwards to target.onClick. unbind sets the same ten fields back
 * to null. bind needs the layout to be set already, because every lookup is mandatory.
 */
package com.garbezo.xiaoba.life.activity.task;

import android.view.View;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;

public class TaskCenterActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.task.TaskCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception when the id is missing from source, and the
   * quoted text names the field or method involved. castView fails in the same way when the view's
   * type does not match the field. The single view variable is reused, so each listener must be
   * attached before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener filters rapid repeat clicks before forwarding them. All five
    // listeners call the same onClick, which chooses its action by switching on the clicked view's
    // id, so a new clickable id also needs a case there.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_task_rule, "field 'rlTaskRule' and method 'onClick'");
    target.rlTaskRule = finder.castView(view, R.id.rl_task_rule, "field 'rlTaskRule'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views bound without "and method 'onClick'" in their description only get a field and no
    // listener; here that is the avatar, the points text and the three RecyclerViews.
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_got_points, "field 'tvGotPoints'");
    target.tvGotPoints = finder.castView(view, R.id.tv_got_points, "field 'tvGotPoints'");
    view = finder.findRequiredView(source, R.id.tv_do_sign_in, "field 'tvDoSignIn' and method 'onClick'");
    target.tvDoSignIn = finder.castView(view, R.id.tv_do_sign_in, "field 'tvDoSignIn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mSharegoodsRecyclerView, "field 'mSharegoodsRecyclerView'");
    target.mSharegoodsRecyclerView = finder.castView(view, R.id.mSharegoodsRecyclerView, "field 'mSharegoodsRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_watch_more, "field 'tvWatchMore' and method 'onClick'");
    target.tvWatchMore = finder.castView(view, R.id.tv_watch_more, "field 'tvWatchMore'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_got_points, "field 'rlGotPoints' and method 'onClick'");
    target.rlGotPoints = finder.castView(view, R.id.rl_got_points, "field 'rlGotPoints'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_recyclerView, "field 'taskRecyclerView'");
    target.taskRecyclerView = finder.castView(view, R.id.task_recyclerView, "field 'taskRecyclerView'");
  }

  /**
   * Clears exactly the ten fields that bind set, in the same order, so the activity no longer
   * references the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.rlTaskRule = null;
    target.ivUserIcon = null;
    target.tvGotPoints = null;
    target.tvDoSignIn = null;
    target.mRecyclerView = null;
    target.mSharegoodsRecyclerView = null;
    target.tvWatchMore = null;
    target.rlGotPoints = null;
    target.taskRecyclerView = null;
  }
}
