/*
 * Connects the store qualification screen's fields and click handling to its inflated layout. bind
 * looks up each view by id in the given source, casts it to the target field's type and stores it
 * in the target. Three views (the license image, the food permit image and the back button) get
 * click listeners that all forward to the target's single onClick. unbind clears the fields set in
 * bind.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.NoScrollRecyclerView;

public class StoreAptitudeActivity$$ViewBinder<T extends StoreAptitudeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source; the quoted text names the field or
   * method in that error. Every view is looked up before it is assigned, so a missing id stops
   * binding partway through.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.store_aptitude_license, "field 'storeAptitudeLicense' and method 'onClick'");
    target.storeAptitudeLicense = finder.castView(view, R.id.store_aptitude_license, "field 'storeAptitudeLicense'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_aptitude_license_watermark, "field 'storeAptitudeLicenseWatermark'");
    target.storeAptitudeLicenseWatermark = finder.castView(view, R.id.store_aptitude_license_watermark, "field 'storeAptitudeLicenseWatermark'");
    view = finder.findRequiredView(source, R.id.store_aptitude_foodpermit_hint, "field 'storeAptitudeFoodpermitHint'");
    target.storeAptitudeFoodpermitHint = finder.castView(view, R.id.store_aptitude_foodpermit_hint, "field 'storeAptitudeFoodpermitHint'");
    view = finder.findRequiredView(source, R.id.store_aptitude_foodpermit, "field 'storeAptitudeFoodpermit' and method 'onClick'");
    target.storeAptitudeFoodpermit = finder.castView(view, R.id.store_aptitude_foodpermit, "field 'storeAptitudeFoodpermit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_aptitude_foodpermit_watermark, "field 'storeAptitudeFoodpermitWatermark'");
    target.storeAptitudeFoodpermitWatermark = finder.castView(view, R.id.store_aptitude_foodpermit_watermark, "field 'storeAptitudeFoodpermitWatermark'");
    view = finder.findRequiredView(source, R.id.store_aptitude_hint, "field 'tvStoreAptitudeHint'");
    target.tvStoreAptitudeHint = finder.castView(view, R.id.store_aptitude_hint, "field 'tvStoreAptitudeHint'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    // The back button is only looked up to attach a listener and gets no field, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.head_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay on their views and still hold
   * the target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.storeAptitudeLicense = null;
    target.storeAptitudeLicenseWatermark = null;
    target.storeAptitudeFoodpermitHint = null;
    target.storeAptitudeFoodpermit = null;
    target.storeAptitudeFoodpermitWatermark = null;
    target.tvStoreAptitudeHint = null;
    target.mRecyclerView = null;
  }
}
