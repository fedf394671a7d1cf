/*
 * Connects the hotel detail screen's views to the activity's fields and sends their clicks to one
 * handler. bind looks up each id in the source through the Finder, which requires the view to
 * exist, then casts it to the field's type and stores it on the target. Clickable ids also get a
 * debouncing listener that forwards to target.onViewClicked, which then switches on the view id.
 * unbind afterwards clears the same fields. The description string passed with each lookup names
 * the field or method in the message the Finder raises when a view is missing or has the wrong
 * type.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

/**
 * T is bounded by HotelDetailActivity so that bind can write that activity's package-visible
 * fields directly and call its onViewClicked.
 */
public class HotelDetailActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.module.hotel.detail.activity.HotelDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener is attached right after its own
    // lookup, before view is reassigned.
    View view;
    // findRequiredView fails instead of returning null, so a layout without any of these ids
    // breaks binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.top_bar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.hotel_detail_scroll, "field 'hotelDetailScroll'");
    target.hotelDetailScroll = finder.castView(view, R.id.hotel_detail_scroll, "field 'hotelDetailScroll'");
    // The description mentions both the field and the method because this one view is stored and
    // also given a click listener.
    view = finder.findRequiredView(source, R.id.hotel_detail_collection, "field 'hotelDetailCollection' and method 'onViewClicked'");
    target.hotelDetailCollection = finder.castView(view, R.id.hotel_detail_collection, "field 'hotelDetailCollection'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier click is
    // still pending, so a fast double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hotel_detail_name, "field 'hotelDetailName'");
    target.hotelDetailName = finder.castView(view, R.id.hotel_detail_name, "field 'hotelDetailName'");
    view = finder.findRequiredView(source, R.id.hotel_detail_rating_value, "field 'hotelDetailRatingValue'");
    target.hotelDetailRatingValue = finder.castView(view, R.id.hotel_detail_rating_value, "field 'hotelDetailRatingValue'");
    view = finder.findRequiredView(source, R.id.hotel_detail_rating_text, "field 'hotelDetailRatingText'");
    target.hotelDetailRatingText = finder.castView(view, R.id.hotel_detail_rating_text, "field 'hotelDetailRatingText'");
    view = finder.findRequiredView(source, R.id.hotel_detail_pic_number, "field 'hotelDetailPicNumber' and method 'onViewClicked'");
    target.hotelDetailPicNumber = finder.castView(view, R.id.hotel_detail_pic_number, "field 'hotelDetailPicNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hotel_detail_nav_text, "field 'hotelDetailNavText' and method 'onViewClicked'");
    target.hotelDetailNavText = finder.castView(view, R.id.hotel_detail_nav_text, "field 'hotelDetailNavText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hotel_detail_amenity, "field 'hotelDetailMinute' and method 'onViewClicked'");
    // The field is typed as a plain View, so the found view is stored as is, without a castView
    // call.
    target.hotelDetailMinute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hotel_detail_good_comment_per, "field 'hotelDetailGoodCommentPer'");
    target.hotelDetailGoodCommentPer = finder.castView(view, R.id.hotel_detail_good_comment_per, "field 'hotelDetailGoodCommentPer'");
    view = finder.findRequiredView(source, R.id.hotel_detail_all_comment, "field 'hotelDetailAllComment'");
    target.hotelDetailAllComment = finder.castView(view, R.id.hotel_detail_all_comment, "field 'hotelDetailAllComment'");
    view = finder.findRequiredView(source, R.id.hotel_detail_good_comment_num, "field 'hotelDetailGoodCommentNum'");
    target.hotelDetailGoodCommentNum = finder.castView(view, R.id.hotel_detail_good_comment_num, "field 'hotelDetailGoodCommentNum'");
    view = finder.findRequiredView(source, R.id.hotel_detail_bad_comment_num, "field 'hotelDetailBadCommentNum'");
    target.hotelDetailBadCommentNum = finder.castView(view, R.id.hotel_detail_bad_comment_num, "field 'hotelDetailBadCommentNum'");
    view = finder.findRequiredView(source, R.id.hotel_detail_arrival_time, "field 'hotelDetailArrivalTime' and method 'onViewClicked'");
    target.hotelDetailArrivalTime = finder.castView(view, R.id.hotel_detail_arrival_time, "field 'hotelDetailArrivalTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hotel_detail_departure_time, "field 'hotelDetailDepartureTime' and method 'onViewClicked'");
    target.hotelDetailDepartureTime = finder.castView(view, R.id.hotel_detail_departure_time, "field 'hotelDetailDepartureTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hotel_detail_total_time, "field 'hotelDetailTotalTime'");
    target.hotelDetailTotalTime = finder.castView(view, R.id.hotel_detail_total_time, "field 'hotelDetailTotalTime'");
    view = finder.findRequiredView(source, R.id.hotel_detail_all_rooms, "field 'hotelDetailAllRooms'");
    target.hotelDetailAllRooms = finder.castView(view, R.id.hotel_detail_all_rooms, "field 'hotelDetailAllRooms'");
    // The banner and the date-range view have no fields. Only their clicks are wired, which is why
    // the description names just the method.
    view = finder.findRequiredView(source, R.id.hotel_detail_banner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hotel_detail_date_range, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.hotelDetailScroll = null;
    target.hotelDetailCollection = null;
    target.hotelDetailName = null;
    target.hotelDetailRatingValue = null;
    target.hotelDetailRatingText = null;
    target.hotelDetailPicNumber = null;
    target.hotelDetailNavText = null;
    target.hotelDetailMinute = null;
    target.hotelDetailGoodCommentPer = null;
    target.hotelDetailAllComment = null;
    target.hotelDetailGoodCommentNum = null;
    target.hotelDetailBadCommentNum = null;
    target.hotelDetailArrivalTime = null;
    target.hotelDetailDepartureTime = null;
    target.hotelDetailTotalTime = null;
    target.hotelDetailAllRooms = null;
  }
}
