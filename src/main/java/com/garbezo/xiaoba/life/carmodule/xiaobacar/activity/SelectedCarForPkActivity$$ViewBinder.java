/*
 * ButterKnife binder that assigns the activity's nine annotated view fields from its layout and
 * routes clicks on three of them to the activity's onClick. bind must run after the layout is set
 * so the ids resolve, and unbind clears the same fields that bind set.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.CarBladeView;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.CustomDrawerLayout;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.sectionListViewLib.StickyListHeadersListView;

public class SelectedCarForPkActivity$$ViewBinder<T extends SelectedCarForPkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id with findRequiredView, whose description string names the field and
   * method for the error raised when the id is missing, then castView converts it to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing wrapper ignores a click that follows too closely on an earlier one, so a
    // quick double tap does not call onClick twice; the menu icon and error button use the same
    // wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon' and method 'onClick'");
    target.rlRightMenuIcon = finder.castView(view, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mDrawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.mDrawerLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.rl_drawlayout_content, "field 'rlDrawlayoutContent'");
    target.rlDrawlayoutContent = finder.castView(view, R.id.rl_drawlayout_content, "field 'rlDrawlayoutContent'");
    view = finder.findRequiredView(source, R.id.mLetterListView, "field 'mLetterListView'");
    target.mLetterListView = finder.castView(view, R.id.mLetterListView, "field 'mLetterListView'");
    view = finder.findRequiredView(source, R.id.mPinnedHeaderListView, "field 'mPinnedHeaderListView'");
    target.mPinnedHeaderListView = finder.castView(view, R.id.mPinnedHeaderListView, "field 'mPinnedHeaderListView'");
    view = finder.findRequiredView(source, R.id.errorButton, "field 'errorButton' and method 'onClick'");
    target.errorButton = finder.castView(view, R.id.errorButton, "field 'errorButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_net, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_no_net, "field 'rlNoNet'");
  }

  /**
   * Nulls every field bound above, so the activity stops referencing its views; anything that runs
   * later, such as closeDrawLayout in onDestroy, sees null fields.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
    target.mDrawerLayout = null;
    target.rlDrawlayoutContent = null;
    target.mLetterListView = null;
    target.mPinnedHeaderListView = null;
    target.errorButton = null;
    target.rlNoNet = null;
  }
}
