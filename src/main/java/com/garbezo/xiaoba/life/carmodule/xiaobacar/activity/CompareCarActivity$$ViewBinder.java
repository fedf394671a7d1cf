/*
 * Binds CompareCarActivity's header, web view, progress bar, the two car pickers and the picture
 * panel to its fields, and routes taps on six of those views to the activity's single onClick.
 * bind looks up each view by id in source through the finder, casts it to the field's type and
 * stores it. unbind clears the same twelve fields. The activity tells which control was tapped
 * only by the id of the view passed to onClick, so each forwarding listener passes its clicked
 * view on unchanged.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class CompareCarActivity$$ViewBinder<T extends CompareCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the layout lacks the id, and castView
   * fails the same way when the view has another type. A layout change that renames or retypes any
   * of these twelve views therefore breaks binding at once rather than leaving a field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener uses only target and the clicked view
    // p0, so reassigning this local later does not change what an earlier listener calls.
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been let
    // through. Otherwise doClick just hands the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon' and method 'onClick'");
    target.rlRightMenuIcon = (RelativeLayout) finder.castView(view, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progress_car_browser, "field 'progressCarBrowser'");
    target.progressCarBrowser = (ProgressBar) finder.castView(view, R.id.progress_car_browser, "field 'progressCarBrowser'");
    view = finder.findRequiredView(source, R.id.ll_left_select, "field 'llLeftSelect' and method 'onClick'");
    target.llLeftSelect = (LinearLayout) finder.castView(view, R.id.ll_left_select, "field 'llLeftSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right_select, "field 'llRightSelect' and method 'onClick'");
    target.llRightSelect = (LinearLayout) finder.castView(view, R.id.ll_right_select, "field 'llRightSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pk_car_left, "field 'ivPkCarLeft' and method 'onClick'");
    target.ivPkCarLeft = (ImageView) finder.castView(view, R.id.iv_pk_car_left, "field 'ivPkCarLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pk_car_right, "field 'ivPkCarRight' and method 'onClick'");
    target.ivPkCarRight = (ImageView) finder.castView(view, R.id.iv_pk_car_right, "field 'ivPkCarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_car_name, "field 'tvLeftCarName'");
    target.tvLeftCarName = (TextView) finder.castView(view, R.id.tv_left_car_name, "field 'tvLeftCarName'");
    view = finder.findRequiredView(source, R.id.tv_right_car_name, "field 'tvRightCarName'");
    target.tvRightCarName = (TextView) finder.castView(view, R.id.tv_right_car_name, "field 'tvRightCarName'");
    view = finder.findRequiredView(source, R.id.ll_car_pic_content, "field 'llCarPicContent'");
    target.llCarPicContent = (LinearLayout) finder.castView(view, R.id.ll_car_pic_content, "field 'llCarPicContent'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds these views after unbinding;
   * the click listeners set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
    target.mWebView = null;
    target.progressCarBrowser = null;
    target.llLeftSelect = null;
    target.llRightSelect = null;
    target.ivPkCarLeft = null;
    target.ivPkCarRight = null;
    target.tvLeftCarName = null;
    target.tvRightCarName = null;
    target.llCarPicContent = null;
  }
}
