/*
 * Wires ApplyBusinessActivity's views. bind looks up each view by id in the source and stores it
 * in the matching target field. For every clickable view it attaches a DebouncingOnClickListener
 * that forwards to target.onClick. The quoted description strings only name the field and method
 * for ButterKnife's error when a required view is absent. unbind clears the six fields afterwards.
 */
package com.garbezo.xiaoba.life.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class ApplyBusinessActivity$$ViewBinder<T extends ApplyBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_choose_fanwei, "field 'mRlChooseFanwei' and method 'onClick'");
    // The field is a plain View, so no castView is needed, unlike the TextView fields.
    target.mRlChooseFanwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choose_bili, "field 'mRlChooseBili' and method 'onClick'");
    target.mRlChooseBili = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_next, "field 'mRlNext' and method 'onClick'");
    target.mRlNext = finder.castView(view, R.id.rl_next, "field 'mRlNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row and its text view share one handler; onClick treats R.id.rl_choose_fanwei and
    // R.id.tv_choose_fanwei alike, and does the same for the two rate ids.
    view = finder.findRequiredView(source, R.id.tv_choose_fanwei, "field 'mTvRange' and method 'onClick'");
    target.mTvRange = finder.castView(view, R.id.tv_choose_fanwei, "field 'mTvRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_bili, "field 'mTvChooseBili' and method 'onClick'");
    target.mTvChooseBili = finder.castView(view, R.id.tv_choose_bili, "field 'mTvChooseBili'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRlChooseFanwei = null;
    target.mRlChooseBili = null;
    target.mRlNext = null;
    target.mTvRange = null;
    target.mTvChooseBili = null;
  }
}
