/*
 * Connects the goods search layout to the fields of GoodsSearchActivity and sends clicks on the
 * submit, back and clear views to its onClick method. bind must run before the activity reads any
 * of those fields. unbind sets the fields back to null.
 */
package com.garbezo.xiaoba.life.activity.goods;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class GoodsSearchActivity$$ViewBinder<T extends GoodsSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every lookup. Each quoted description names the field or
    // method that a missing id would affect, so an error points at the right binding.
    view = finder.findRequiredView(source, R.id.goods_search_input, "field 'mSearchEtInput'");
    target.mSearchEtInput = finder.castView(view, R.id.goods_search_input, "field 'mSearchEtInput'");
    view = finder.findRequiredView(source, R.id.goods_search_submit, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = finder.castView(view, R.id.goods_search_submit, "field 'mTvSearch'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on submit
    // goes through onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_tab_content, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.top_tab_content, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.search_keywords_hot_container, "field 'hotKeywordsContainerView'");
    // The hot keywords container is stored as a plain View, so no cast is needed.
    target.hotKeywordsContainerView = view;
    view = finder.findRequiredView(source, R.id.search_keywords_hot, "field 'hotKeywordsView'");
    target.hotKeywordsView = finder.castView(view, R.id.search_keywords_hot, "field 'hotKeywordsView'");
    view = finder.findRequiredView(source, R.id.search_keywords_history, "field 'historyView'");
    target.historyView = finder.castView(view, R.id.search_keywords_history, "field 'historyView'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
    target.llTab = finder.castView(view, R.id.ll_tab, "field 'llTab'");
    // The back container and the clear button have no field. Only a click listener is attached to
    // each of them.
    view = finder.findRequiredView(source, R.id.goods_search_back_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_keywords_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The click listeners stay on the views.
    target.mSearchEtInput = null;
    target.mTvSearch = null;
    target.tabLayout = null;
    target.hotKeywordsContainerView = null;
    target.hotKeywordsView = null;
    target.historyView = null;
    target.llTab = null;
  }
}
