/*
 * Connects JPListActivity's sort headers, sort icons and labels, more-dates row and date strip to
 * views in its layout, and releases them again. ButterKnife.bind(this) in the activity reaches
 * bind with a finder that searches the given source. Each field is looked up by its R.id and then
 * cast to the field's declared type. unbind nulls the same twelve fields so the activity stops
 * holding those views. Field names, ids and types here must stay in step with the @Bind
 * declarations in the activity and with the layout.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.LQRRecyclerView;

public class JPListActivity$$ViewBinder<T extends JPListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A required lookup throws an exception that names the quoted field when the id is missing from
   * the source, and a cast to the wrong view type fails in the same way. Binding therefore stops
   * at that field instead of leaving it null. The description string only feeds that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_time_sort, "field 'rlTimeSort'");
    target.rlTimeSort = (RelativeLayout) finder.castView(view, R.id.rl_time_sort, "field 'rlTimeSort'");
    view = (View) finder.findRequiredView(source, R.id.rl_price_sort, "field 'rlPriceSort'");
    target.rlPriceSort = (RelativeLayout) finder.castView(view, R.id.rl_price_sort, "field 'rlPriceSort'");
    view = (View) finder.findRequiredView(source, R.id.iv_time_sort, "field 'ivTimeSort'");
    target.ivTimeSort = (ImageView) finder.castView(view, R.id.iv_time_sort, "field 'ivTimeSort'");
    view = (View) finder.findRequiredView(source, R.id.iv_time_up_sort, "field 'ivTimeUpSort'");
    target.ivTimeUpSort = (ImageView) finder.castView(view, R.id.iv_time_up_sort, "field 'ivTimeUpSort'");
    view = (View) finder.findRequiredView(source, R.id.iv_time_down_sort, "field 'ivTimeDownSort'");
    target.ivTimeDownSort = (ImageView) finder.castView(view, R.id.iv_time_down_sort, "field 'ivTimeDownSort'");
    view = (View) finder.findRequiredView(source, R.id.tv_time_sort_text, "field 'tvTimeSortText'");
    target.tvTimeSortText = (TextView) finder.castView(view, R.id.tv_time_sort_text, "field 'tvTimeSortText'");
    view = (View) finder.findRequiredView(source, R.id.iv_price_sort, "field 'ivPriceSort'");
    target.ivPriceSort = (ImageView) finder.castView(view, R.id.iv_price_sort, "field 'ivPriceSort'");
    view = (View) finder.findRequiredView(source, R.id.iv_price_up_sort, "field 'ivPriceUpSort'");
    target.ivPriceUpSort = (ImageView) finder.castView(view, R.id.iv_price_up_sort, "field 'ivPriceUpSort'");
    view = (View) finder.findRequiredView(source, R.id.iv_price_down_sort, "field 'ivPriceDownSort'");
    target.ivPriceDownSort = (ImageView) finder.castView(view, R.id.iv_price_down_sort, "field 'ivPriceDownSort'");
    view = (View) finder.findRequiredView(source, R.id.tv_price_text, "field 'tvPriceText'");
    target.tvPriceText = (TextView) finder.castView(view, R.id.tv_price_text, "field 'tvPriceText'");
    view = (View) finder.findRequiredView(source, R.id.rl_more_date, "field 'rlMoreDate'");
    target.rlMoreDate = (RelativeLayout) finder.castView(view, R.id.rl_more_date, "field 'rlMoreDate'");
    view = (View) finder.findRequiredView(source, R.id.mLQRRecyclerView, "field 'mLQRRecyclerView'");
    target.mLQRRecyclerView = (LQRRecyclerView) finder.castView(view, R.id.mLQRRecyclerView, "field 'mLQRRecyclerView'");
  }

  /**
   * Clears each field that bind set, in the same order. The target's fields are package-visible,
   * so both methods can assign them directly.
   */
  @Override public void unbind(T target) {
    target.rlTimeSort = null;
    target.rlPriceSort = null;
    target.ivTimeSort = null;
    target.ivTimeUpSort = null;
    target.ivTimeDownSort = null;
    target.tvTimeSortText = null;
    target.ivPriceSort = null;
    target.ivPriceUpSort = null;
    target.ivPriceDownSort = null;
    target.tvPriceText = null;
    target.rlMoreDate = null;
    target.mLQRRecyclerView = null;
  }
}
