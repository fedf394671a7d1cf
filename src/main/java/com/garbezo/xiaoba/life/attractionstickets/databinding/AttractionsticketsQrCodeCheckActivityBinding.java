/*
 * Holds typed references to eight views of the QR code check layout (four image views, one
 * LinearLayout and three TextViews) and gives static ways to get a binding by inflating the layout
 * or wrapping a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones that take it, and those hand the
 * layout id to the library. A concrete subclass fills the fields through the protected
 * constructor.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.attractionstickets.R;

/**
 * Views of R.layout.attractionstickets_qr_code_check_activity: the entry QR codes, one at a time.
 */
public abstract class AttractionsticketsQrCodeCheckActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  /**
   * This is a Fresco SimpleDraweeView, so its image is set through Fresco (for example with
   * setImageURI) rather than by plain ImageView calls.
   */
  @NonNull
  public final SimpleDraweeView ivQrCode;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvCheckQrCode;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameters follow the alphabetical order of the field names. Several share a type, so passing
   * ivLast and ivNext, or two of the TextViews, in swapped order would compile and bind the wrong
   * views.
   */
  protected AttractionsticketsQrCodeCheckActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivLast, ImageView ivNext, SimpleDraweeView ivQrCode, LinearLayout ll, TextView tvCheckQrCode, TextView tvNumber, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivQrCode = ivQrCode;
    this.ll = ll;
    this.tvCheckQrCode = tvCheckQrCode;
    this.tvNumber = tvNumber;
    this.tvSave = tvSave;
  }

  @NonNull
  public static AttractionsticketsQrCodeCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsQrCodeCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsQrCodeCheckActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_qr_code_check_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsQrCodeCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsQrCodeCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent until the caller attaches it.
    return ViewDataBinding.<AttractionsticketsQrCodeCheckActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_qr_code_check_activity, null, false, component);
  }

  public static AttractionsticketsQrCodeCheckActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsQrCodeCheckActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (AttractionsticketsQrCodeCheckActivityBinding)bind(component, view, R.layout.attractionstickets_qr_code_check_activity);
  }
}
