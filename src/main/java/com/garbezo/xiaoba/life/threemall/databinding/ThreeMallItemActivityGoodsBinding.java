/*
 * Wraps a view tree from the three_mall_item_activity_goods layout and exposes its container and
 * its title and content text views as final fields. New trees come from the inflate methods and
 * existing ones from bind. The overloads that take a component are marked deprecated, and the ones
 * without it pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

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

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallItemActivityGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentBg;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are set once, here, from views the subclass has already located. The local field count
   * is forwarded unchanged.
   */
  protected ThreeMallItemActivityGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentBg, ImageView iv, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBg = contentBg;
    this.iv = iv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ThreeMallItemActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallItemActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view becomes a child of root. Either way, the
    // binding for the new view is returned.
    return ViewDataBinding.<ThreeMallItemActivityGoodsBinding>inflateInternal(inflater, R.layout.three_mall_item_activity_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemActivityGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallItemActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves the returned root view free for
    // the caller to insert, for example into a list row.
    return ViewDataBinding.<ThreeMallItemActivityGoodsBinding>inflateInternal(inflater, R.layout.three_mall_item_activity_goods, null, false, component);
  }

  public static ThreeMallItemActivityGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemActivityGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the layout id. The cast relies on the view matching
    // three_mall_item_activity_goods.
    return (ThreeMallItemActivityGoodsBinding)bind(component, view, R.layout.three_mall_item_activity_goods);
  }
}
