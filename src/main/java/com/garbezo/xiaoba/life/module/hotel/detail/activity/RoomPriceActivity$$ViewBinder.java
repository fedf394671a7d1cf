/*
 * Connects RoomPriceActivity's annotated view fields to the views in its layout, and sends clicks
 * on three of them to its onViewClicked handler. bind looks up each id through the finder, casts
 * the view to the field's type and assigns it. unbind nulls the same eleven fields so the activity
 * stops holding views after teardown. bind must run after the layout is set, because
 * findRequiredView throws for any id the source lacks.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

/**
 * Typed to T, so one binder serves RoomPriceActivity and any subclass of it.
 */
public class RoomPriceActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.module.hotel.detail.activity.RoomPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error ButterKnife raises when the id is missing, naming
    // both the field and the click method that depend on it.
    view = (View) finder.findRequiredView(source, R.id.top_bar_back, "field 'userTopViewBack' and method 'onViewClicked'");
    target.userTopViewBack = (ImageView) finder.castView(view, R.id.top_bar_back, "field 'userTopViewBack'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap does not call finish twice or open two detail
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with the back button; the handler tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.rooms_img, "field 'roomsImage' and method 'onViewClicked'");
    target.roomsImage = (ImageView) finder.castView(view, R.id.rooms_img, "field 'roomsImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rooms_img_total, "field 'roomsImageTotal' and method 'onViewClicked'");
    target.roomsImageTotal = (TextView) finder.castView(view, R.id.rooms_img_total, "field 'roomsImageTotal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only: they are found, cast and stored with no listener.
    view = (View) finder.findRequiredView(source, R.id.top_bar_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.top_bar_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.size_text, "field 'sizeText'");
    target.sizeText = (TextView) finder.castView(view, R.id.size_text, "field 'sizeText'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.bed_text, "field 'bedText'");
    target.bedText = (TextView) finder.castView(view, R.id.bed_text, "field 'bedText'");
    view = (View) finder.findRequiredView(source, R.id.peple_text, "field 'pepleText'");
    target.pepleText = (TextView) finder.castView(view, R.id.peple_text, "field 'pepleText'");
    view = (View) finder.findRequiredView(source, R.id.wifi_text, "field 'wifiText'");
    target.wifiText = (TextView) finder.castView(view, R.id.wifi_text, "field 'wifiText'");
    view = (View) finder.findRequiredView(source, R.id.floor_text, "field 'floorText'");
    target.floorText = (TextView) finder.castView(view, R.id.floor_text, "field 'floorText'");
    view = (View) finder.findRequiredView(source, R.id.rooms, "field 'rooms'");
    target.rooms = (ListView) finder.castView(view, R.id.rooms, "field 'rooms'");
  }

  /**
   * Clears exactly the fields bind set; click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.userTopViewBack = null;
    target.roomsImage = null;
    target.roomsImageTotal = null;
    target.title = null;
    target.sizeText = null;
    target.name = null;
    target.bedText = null;
    target.pepleText = null;
    target.wifiText = null;
    target.floorText = null;
    target.rooms = null;
  }
}
