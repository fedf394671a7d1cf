/*
 * Attaches a MyGarageFragment to its layout. bind finds eight required views by id and stores them
 * in the matching fields, casting all but two. It also sends debounced clicks on rl_back to the
 * fragment's onClick. unbind sets all eight fields back to null.
 */
package com.garbezo.xiaoba.life.carmodule.garage.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class MyGarageFragment$$ViewBinder<T extends MyGarageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if rl_back is missing, so every id below must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // Only rl_back gets a click listener here. Tab changes reach the fragment through the
    // TabBarGroup listener that the fragment registers itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    // view_1 and view_2 are stored as plain View with no cast. The fragment only toggles their
    // visibility as tab indicators.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.mTabBarGroup, "field 'mTabBarGroup'");
    target.mTabBarGroup = finder.castView(view, R.id.mTabBarGroup, "field 'mTabBarGroup'");
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1'");
    target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
  }

  /**
   * Nulling every field lets the fragment drop its view references after onDestroyView calls
   * ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.view1 = null;
    target.view2 = null;
    target.mTabBarGroup = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tvLeftTitle = null;
  }
}
