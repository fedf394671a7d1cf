/*
 * Attaches a TradeHomeFragment to its inflated layout. bind looks up each required view in the
 * source by resource id, casts it to the declared field type and stores it on the target. It also
 * gives a set of views click listeners that all forward to the target's single onClick. unbind
 * clears the stored view fields again, so bind must run before any field is read and unbind after
 * the view is torn down; the fragment reaches them through ButterKnife.bind in initView and
 * ButterKnife.unbind in onDestroyView. unbind does not remove the click listeners, which stay on
 * the views until the views are discarded.
 */
package com.garbezo.xiaoba.life.module.trade.fragment;

import android.support.v4.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.ImageBanner;

/**
 * The fields set here have no access modifier, so this class can assign them directly only because
 * it sits in the same package as the fragment.
 */
public class TradeHomeFragment$$ViewBinder<T extends com.garbezo.xiaoba.life.module.trade.fragment.TradeHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides where views come from; source is the root passed to ButterKnife.bind, here
   * the fragment's inflated layout. Every lookup is required, so a missing id aborts binding with
   * an error built from the description string, and a view of the wrong class fails in castView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup and overwritten each time; the listeners read the
    // clicked view from their p0 argument instead, so the reuse does not affect them.
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.top_bar_title, "field 'titleView'");
    // This view is both a stored field and a click source, so a single lookup serves both and the
    // description names both uses.
    view = finder.findRequiredView(source, R.id.top_bar_back_hint, "field 'titleLeftView' and method 'onClick'");
    target.titleLeftView = (TextView) finder.castView(view, R.id.top_bar_back_hint, "field 'titleLeftView'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // cleared on the main thread, so a double tap does not start two actions. Every listener here
    // calls target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment registers itself on this layout for both pull-to-refresh and load-more.
    view = finder.findRequiredView(source, R.id.trade_refresh, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.trade_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.trade_scroll, "field 'nestedScrollView'");
    target.nestedScrollView = (NestedScrollView) finder.castView(view, R.id.trade_scroll, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.tbk_taobao_banner, "field 'imageBanner'");
    target.imageBanner = (ImageBanner) finder.castView(view, R.id.tbk_taobao_banner, "field 'imageBanner'");
    view = finder.findRequiredView(source, R.id.trade_search_keyword, "field 'tvSearchKeyword'");
    target.tvSearchKeyword = (TextView) finder.castView(view, R.id.trade_search_keyword, "field 'tvSearchKeyword'");
    // The two containers are only shown or hidden by the fragment, so they are stored as plain
    // View with no cast.
    view = finder.findRequiredView(source, R.id.tbk_taobao_container, "field 'taobaoContainer'");
    target.taobaoContainer = view;
    view = finder.findRequiredView(source, R.id.tbk_jingdong_container, "field 'jingdongContainer'");
    target.jingdongContainer = view;
    view = finder.findRequiredView(source, R.id.trade_search_type, "field 'tvSearchType'");
    target.tvSearchType = (ImageView) finder.castView(view, R.id.trade_search_type, "field 'tvSearchType'");
    view = finder.findRequiredView(source, R.id.trade_search_type_arrow, "field 'ivSearchTypeArrow'");
    target.ivSearchTypeArrow = (ImageView) finder.castView(view, R.id.trade_search_type_arrow, "field 'ivSearchTypeArrow'");
    view = finder.findRequiredView(source, R.id.tv_trade_type_name, "field 'tvTradeType'");
    target.tvTradeType = (TextView) finder.castView(view, R.id.tv_trade_type_name, "field 'tvTradeType'");
    // Like the containers, this view is only toggled between visible and gone, so it needs no
    // cast.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = view;
    view = finder.findRequiredView(source, R.id.trade_taobao_category, "field 'taobaoCategoryRecyclerView'");
    target.taobaoCategoryRecyclerView = (RecyclerView) finder.castView(view, R.id.trade_taobao_category, "field 'taobaoCategoryRecyclerView'");
    view = finder.findRequiredView(source, R.id.trade_taobao_goods, "field 'taobaoGoodsRecyclerView'");
    target.taobaoGoodsRecyclerView = (RecyclerView) finder.castView(view, R.id.trade_taobao_goods, "field 'taobaoGoodsRecyclerView'");
    // From here on the views are looked up only to get a click listener and are not stored on the
    // target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.top_bar_back_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tbk_mytb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trade_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tbk_tmall_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tbk_tmall_market_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tbk_taobao_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tbk_juhuasuan_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tbk_shopcar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tbk_colloge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tbk_colloge_shop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tbk_step, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tbk_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jd_mine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jd_index_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jd_market_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jd_shengxian_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jd_miaosha_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view opens the platform switcher popup in onClick; the popup's show and dismiss
    // callbacks change the image of the ivSearchTypeArrow field bound above.
    view = finder.findRequiredView(source, R.id.trade_type_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fourteen fields that bind assigns, in the same order. A field added to bind
   * needs a matching line here, or the fragment keeps a reference to a destroyed view.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.titleLeftView = null;
    target.refreshLayout = null;
    target.nestedScrollView = null;
    target.imageBanner = null;
    target.tvSearchKeyword = null;
    target.taobaoContainer = null;
    target.jingdongContainer = null;
    target.tvSearchType = null;
    target.ivSearchTypeArrow = null;
    target.tvTradeType = null;
    target.llContent = null;
    target.taobaoCategoryRecyclerView = null;
    target.taobaoGoodsRecyclerView = null;
  }
}
