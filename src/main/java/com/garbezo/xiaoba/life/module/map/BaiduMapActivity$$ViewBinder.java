/*
 * Wires the map picker layout to its activity. bind looks up each required view by id and casts it
 * into the matching field. It also attaches click listeners on the back and ok views that forward
 * to the activity's onClick, and unbind clears the five view fields again.
 */
package com.garbezo.xiaoba.life.module.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.garbezo.xiaoba.life.R;

public class BaiduMapActivity$$ViewBinder<T extends BaiduMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field in
    // that failure message.
    view = finder.findRequiredView(source, R.id.baidu_map_address, "field 'edtAddress'");
    target.edtAddress = finder.<EditText>castView(view, R.id.baidu_map_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.baidu_map_center, "field 'ivCenter'");
    target.ivCenter = finder.<ImageView>castView(view, R.id.baidu_map_center, "field 'ivCenter'");
    view = finder.findRequiredView(source, R.id.baidu_map_locale, "field 'tvLocale'");
    target.tvLocale = finder.<TextView>castView(view, R.id.baidu_map_locale, "field 'tvLocale'");
    view = finder.findRequiredView(source, R.id.baidu_map_poi_list, "field 'listView'");
    target.listView = finder.<ListView>castView(view, R.id.baidu_map_poi_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.<MapView>castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.baidu_map_back, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on back or ok reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baidu_map_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners stay on the views; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.edtAddress = null;
    target.ivCenter = null;
    target.tvLocale = null;
    target.listView = null;
    target.mapView = null;
  }
}
