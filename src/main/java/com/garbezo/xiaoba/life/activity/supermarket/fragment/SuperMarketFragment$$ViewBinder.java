/*
 * Connects the supermarket fragment's inflated views to its fields and later releases them. bind
 * looks up each view by resource id through the finder, casts it to the field's declared type and
 * stores it on the target. It also attaches a debouncing click listener to the two first-goods
 * rows, and both listeners forward to the target's onClick. unbind sets every field that bind
 * assigned back to null. bind must run against a view tree that already holds all of these ids,
 * because a required lookup that finds nothing throws.
 */
package com.garbezo.xiaoba.life.activity.supermarket.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.carhome.view.MyGridView;
import com.garbezo.xiaoba.life.widget.BackTopScrollView;
import com.garbezo.xiaoba.life.widget.NoScrollRecyclerView;
import com.garbezo.xiaoba.life.widget.SwipeRecyclerView;

/**
 * The type parameter lets this binder serve SuperMarketFragment or any subclass of it. The finder
 * hides what kind of object source is, so the same code works for whatever root the fragment
 * passes in.
 */
public class SuperMarketFragment$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.supermarket.fragment.SuperMarketFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in the order written here. The first id that is missing or has an
   * incompatible class throws, and every field after it stays unset. So the source layout must
   * contain every id below, each with a class that fits its field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is only scratch space reused for each lookup. What is kept is the cast value stored on
    // target, plus the listener attached to the view for the two clickable rows.
    View view;
    // The quoted text is used only to name the field in the exception message when the id is
    // absent or the cast fails.
    view = (View) finder.findRequiredView(source, R.id.iv_banner_image, "field 'ivBannerImage'");
    target.ivBannerImage = (ImageView) finder.castView(view, R.id.iv_banner_image, "field 'ivBannerImage'");
    view = (View) finder.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage'");
    target.ivGoodsImage = (ImageView) finder.castView(view, R.id.iv_goods_image, "field 'ivGoodsImage'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    // The description names both the field and onClick because this same view is stored and also
    // given a click listener just below.
    view = (View) finder.findRequiredView(source, R.id.rl_recommond_first_goods, "field 'rlRecommondFirstGoods' and method 'onClick'");
    target.rlRecommondFirstGoods = (RelativeLayout) finder.castView(view, R.id.rl_recommond_first_goods, "field 'rlRecommondFirstGoods'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches target.onClick once. The fragment's onClick tells
    // this row from the hot row by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (SwipeRecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.iv_hot_goods_image, "field 'ivHotGoodsImage'");
    target.ivHotGoodsImage = (ImageView) finder.castView(view, R.id.iv_hot_goods_image, "field 'ivHotGoodsImage'");
    view = (View) finder.findRequiredView(source, R.id.tv_hot_goods_name, "field 'tvHotGoodsName'");
    target.tvHotGoodsName = (TextView) finder.castView(view, R.id.tv_hot_goods_name, "field 'tvHotGoodsName'");
    view = (View) finder.findRequiredView(source, R.id.tv_hot_goods_price, "field 'tvHotGoodsPrice'");
    target.tvHotGoodsPrice = (TextView) finder.castView(view, R.id.tv_hot_goods_price, "field 'tvHotGoodsPrice'");
    // The hot first-goods row follows the same pattern as the recommend row: it is stored as a
    // field and also wired to the shared onClick.
    view = (View) finder.findRequiredView(source, R.id.rl_hot_first_goods, "field 'rlHotFirstGoods' and method 'onClick'");
    target.rlHotFirstGoods = (RelativeLayout) finder.castView(view, R.id.rl_hot_first_goods, "field 'rlHotFirstGoods'");
    // This listener is a separate instance from the recommend row's, but it calls the same
    // target.onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // hotGoodsRecyclerView and mSecondPageRecyclerView are both typed NoScrollRecyclerView, so
    // their layout elements must be that class or a subclass of it.
    view = (View) finder.findRequiredView(source, R.id.hot_goods_recyclerView, "field 'hotGoodsRecyclerView'");
    target.hotGoodsRecyclerView = (NoScrollRecyclerView) finder.castView(view, R.id.hot_goods_recyclerView, "field 'hotGoodsRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop'");
    target.ivBackTop = (ImageView) finder.castView(view, R.id.iv_back_top, "field 'ivBackTop'");
    view = (View) finder.findRequiredView(source, R.id.rl_recommond_area, "field 'rlRecommondArea'");
    target.rlRecommondArea = (RelativeLayout) finder.castView(view, R.id.rl_recommond_area, "field 'rlRecommondArea'");
    view = (View) finder.findRequiredView(source, R.id.rl_hot_goods_area, "field 'rlHotGoodsArea'");
    target.rlHotGoodsArea = (RelativeLayout) finder.castView(view, R.id.rl_hot_goods_area, "field 'rlHotGoodsArea'");
    view = (View) finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
    target.mGridView = (MyGridView) finder.castView(view, R.id.mGridView, "field 'mGridView'");
    view = (View) finder.findRequiredView(source, R.id.mSecondPageRecyclerView, "field 'mSecondPageRecyclerView'");
    target.mSecondPageRecyclerView = (NoScrollRecyclerView) finder.castView(view, R.id.mSecondPageRecyclerView, "field 'mSecondPageRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ll_market_second_page, "field 'llMarketSecondPage'");
    target.llMarketSecondPage = (LinearLayout) finder.castView(view, R.id.ll_market_second_page, "field 'llMarketSecondPage'");
    view = (View) finder.findRequiredView(source, R.id.ll_supermarket_main_page, "field 'llSupermarketMainPage'");
    target.llSupermarketMainPage = (LinearLayout) finder.castView(view, R.id.ll_supermarket_main_page, "field 'llSupermarketMainPage'");
    view = (View) finder.findRequiredView(source, R.id.ll_second_category, "field 'llSecondCategory'");
    target.llSecondCategory = (LinearLayout) finder.castView(view, R.id.ll_second_category, "field 'llSecondCategory'");
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_text, "field 'tvBottomText'");
    target.tvBottomText = (TextView) finder.castView(view, R.id.tv_bottom_text, "field 'tvBottomText'");
    view = (View) finder.findRequiredView(source, R.id.backToScrollView, "field 'backToScrollView'");
    target.backToScrollView = (BackTopScrollView) finder.castView(view, R.id.backToScrollView, "field 'backToScrollView'");
    view = (View) finder.findRequiredView(source, R.id.tv_second_page_goods_title, "field 'tvSecondPageGoodsTitle'");
    target.tvSecondPageGoodsTitle = (TextView) finder.castView(view, R.id.tv_second_page_goods_title, "field 'tvSecondPageGoodsTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_second_page_sub_title, "field 'tvSecondPageSubTitle'");
    target.tvSecondPageSubTitle = (TextView) finder.castView(view, R.id.tv_second_page_sub_title, "field 'tvSecondPageSubTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_text_second, "field 'tvBottomTextSecond'");
    target.tvBottomTextSecond = (TextView) finder.castView(view, R.id.tv_bottom_text_second, "field 'tvBottomTextSecond'");
    view = (View) finder.findRequiredView(source, R.id.rl_second_page_bottom_goods, "field 'rlSecondPageBottomGoods'");
    target.rlSecondPageBottomGoods = (RelativeLayout) finder.castView(view, R.id.rl_second_page_bottom_goods, "field 'rlSecondPageBottomGoods'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_price_after_point, "field 'tvGoodsPriceAfterPoint'");
    target.tvGoodsPriceAfterPoint = (TextView) finder.castView(view, R.id.tv_goods_price_after_point, "field 'tvGoodsPriceAfterPoint'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_price_after_point2, "field 'tvGoodsPriceAfterPoint2'");
    target.tvGoodsPriceAfterPoint2 = (TextView) finder.castView(view, R.id.tv_goods_price_after_point2, "field 'tvGoodsPriceAfterPoint2'");
    // The field is declared as RelativeLayout, so the element with this id must be a
    // RelativeLayout or a subclass, otherwise castView fails here.
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (RelativeLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  /**
   * The fragment's onDestroyView reaches this method through ButterKnife.unbind. Afterwards each
   * field reads null, which is what the fragment's network callbacks test before touching views.
   * The click listeners stay attached to the views themselves, since only the fragment's
   * references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.ivBannerImage = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.rlRecommondFirstGoods = null;
    target.mRecyclerView = null;
    target.ivHotGoodsImage = null;
    target.tvHotGoodsName = null;
    target.tvHotGoodsPrice = null;
    target.rlHotFirstGoods = null;
    target.hotGoodsRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.ivBackTop = null;
    target.rlRecommondArea = null;
    target.rlHotGoodsArea = null;
    target.mGridView = null;
    target.mSecondPageRecyclerView = null;
    target.llMarketSecondPage = null;
    target.llSupermarketMainPage = null;
    target.llSecondCategory = null;
    target.tvBottomText = null;
    target.backToScrollView = null;
    target.tvSecondPageGoodsTitle = null;
    target.tvSecondPageSubTitle = null;
    target.tvBottomTextSecond = null;
    target.rlSecondPageBottomGoods = null;
    target.tvGoodsPriceAfterPoint = null;
    target.tvGoodsPriceAfterPoint2 = null;
    target.llNoData = null;
  }
}
