/*
 * Binds MyTeamActivity's title, content frame and tab views by id, and routes clicks on the back
 * button and three tab containers to the activity's single onClick, clearing every field on
 * unbind.
 */
package com.garbezo.xiaoba.life.activity.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class MyTeamActivity$$ViewBinder<T extends MyTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button and rl_tab1, rl_tab2 and rl_tab3 get click listeners; the text views, the
    // frame and the switch container are only assigned.
    view = finder.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onClick'");
    target.llGoBack = finder.castView(view, R.id.ll_go_back, "field 'llGoBack'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling onClick, so a double
    // tap does not run it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mFrameLayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.mFrameLayout, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
    target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
    view = finder.findRequiredView(source, R.id.rl_tab1, "field 'rlTab1' and method 'onClick'");
    target.rlTab1 = finder.castView(view, R.id.rl_tab1, "field 'rlTab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'");
    target.tvTab2 = finder.castView(view, R.id.tv_tab2, "field 'tvTab2'");
    view = finder.findRequiredView(source, R.id.rl_tab2, "field 'rlTab2' and method 'onClick'");
    target.rlTab2 = finder.castView(view, R.id.rl_tab2, "field 'rlTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSwitchBtn is bound but gets no listener here.
    view = finder.findRequiredView(source, R.id.ll_switch_btn, "field 'llSwitchBtn'");
    target.llSwitchBtn = finder.castView(view, R.id.ll_switch_btn, "field 'llSwitchBtn'");
    view = finder.findRequiredView(source, R.id.rl_tab3, "field 'rlTab3' and method 'onClick'");
    target.rlTab3 = finder.castView(view, R.id.rl_tab3, "field 'rlTab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the activity drop its view references once unbind runs from
   * onDestroy.
   */
  @Override public void unbind(T target) {
    target.llGoBack = null;
    target.tvTitle = null;
    target.mFrameLayout = null;
    target.tvTab1 = null;
    target.rlTab1 = null;
    target.tvTab2 = null;
    target.rlTab2 = null;
    target.llSwitchBtn = null;
    target.rlTab3 = null;
  }
}
