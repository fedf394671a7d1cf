/*
 * Holds typed references to the nine views of the three_mall_fragment_share_to_circle layout: an
 * avatar, a check image, a list and six text views. It creates them either by inflating that
 * layout or by binding an existing root view. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent() and forward to the overload that passes the layout id to
 * ViewDataBinding.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.widget.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class ThreeMallFragmentShareToCircleBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivTextCheck;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvTaoPwd;

  @NonNull
  public final TextView tvTopTip;

  /**
   * A concrete subclass supplies the views it found; the constructor stores them once and hands
   * _localFieldCount to ViewDataBinding for the observed fields that subclass tracks.
   */
  protected ThreeMallFragmentShareToCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivAvatar, ImageView ivTextCheck,
      RecyclerView recyclerView, TextView tvComment, TextView tvCopy, TextView tvName,
      TextView tvShareText, TextView tvTaoPwd, TextView tvTopTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivTextCheck = ivTextCheck;
    this.recyclerView = recyclerView;
    this.tvComment = tvComment;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvShareText = tvShareText;
    this.tvTaoPwd = tvTaoPwd;
    this.tvTopTip = tvTopTip;
  }

  @NonNull
  public static ThreeMallFragmentShareToCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, a non-null root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentShareToCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallFragmentShareToCircleBinding>inflateInternal(inflater, R.layout.three_mall_fragment_share_to_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallFragmentShareToCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentShareToCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller decides where the returned
    // root view is added.
    return ViewDataBinding.<ThreeMallFragmentShareToCircleBinding>inflateInternal(inflater, R.layout.three_mall_fragment_share_to_circle, null, false, component);
  }

  @NonNull
  public static ThreeMallFragmentShareToCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentShareToCircleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding that ViewDataBinding builds for this layout id is cast to this type; the view
    // should be this layout's root.
    return (ThreeMallFragmentShareToCircleBinding)bind(component, view, R.layout.three_mall_fragment_share_to_circle);
  }
}
