/*
 * Holds typed references to the views of the living-payment main screen, plus the nested binding
 * of the included guide layout, and offers inflate and bind entry points keyed to that layout
 * resource. The concrete subclass finds every view, builds the nested binding, and passes all of
 * them to the protected constructor, where each final field is set once. Callers reach the guide's
 * step layouts through guideLayout instead of through fields on this class.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.widget.MyMarqueeTextView;
import com.youth.banner.CommonBanner;

@SuppressWarnings("unchecked")
public abstract class LivingpaymentMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonBanner commonBanner;

  @NonNull
  public final LinearLayout electricLayout;

  @NonNull
  public final LinearLayout gasLayout;

  /**
   * This is not a view. It is the binding of the included guide layout, and its own fields reach
   * the guide's step layouts and text views.
   */
  @NonNull
  public final LivingpaymentIncludeHomeGuideBinding guideLayout;

  @NonNull
  public final ImageView imgNoAccountName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final MyMarqueeTextView marqueeView;

  @NonNull
  public final RelativeLayout myPaymentLayout;

  @NonNull
  public final TextView myPaymentTitle;

  @NonNull
  public final RecyclerView navRecyclerView;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final LinearLayout paymentProjectLayout;

  @NonNull
  public final RecyclerView paymentRecyclerView;

  /**
   * The root view of this layout; the concrete subclass takes it from slot 0.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPaymentManage;

  /**
   * Typed as an ImageView despite the tv prefix, so it shows an image, not text.
   */
  @NonNull
  public final ImageView tvPaymentTile;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvQuestionFeedback;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final LinearLayout waterLayout;

  /**
   * Parameters follow alphabetical field order. The same types repeat (several LinearLayouts,
   * TextViews and ImageViews), so a reordering would compile but cross-wire the fields.
   * _localFieldCount counts the observable fields, which here include the nested guide binding.
   */
  protected LivingpaymentMainActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonBanner commonBanner, LinearLayout electricLayout,
      LinearLayout gasLayout, LivingpaymentIncludeHomeGuideBinding guideLayout,
      ImageView imgNoAccountName, ImageView ivBack, ImageView ivNoticeClose,
      MyMarqueeTextView marqueeView, RelativeLayout myPaymentLayout, TextView myPaymentTitle,
      RecyclerView navRecyclerView, RelativeLayout noticeLayout, LinearLayout orderLayout,
      LinearLayout paymentProjectLayout, RecyclerView paymentRecyclerView, RelativeLayout rlBg,
      SmartRefreshLayout smartRefreshLayout, TextView tvCity, TextView tvNoData,
      TextView tvPaymentManage, ImageView tvPaymentTile, TextView tvProjectTitle,
      TextView tvQuestionFeedback, TextView tvSlogan, LinearLayout waterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBanner = commonBanner;
    this.electricLayout = electricLayout;
    this.gasLayout = gasLayout;
    this.guideLayout = guideLayout;
    this.imgNoAccountName = imgNoAccountName;
    this.ivBack = ivBack;
    this.ivNoticeClose = ivNoticeClose;
    this.marqueeView = marqueeView;
    this.myPaymentLayout = myPaymentLayout;
    this.myPaymentTitle = myPaymentTitle;
    this.navRecyclerView = navRecyclerView;
    this.noticeLayout = noticeLayout;
    this.orderLayout = orderLayout;
    this.paymentProjectLayout = paymentProjectLayout;
    this.paymentRecyclerView = paymentRecyclerView;
    this.rlBg = rlBg;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCity = tvCity;
    this.tvNoData = tvNoData;
    this.tvPaymentManage = tvPaymentManage;
    this.tvPaymentTile = tvPaymentTile;
    this.tvProjectTitle = tvProjectTitle;
    this.tvQuestionFeedback = tvQuestionFeedback;
    this.tvSlogan = tvSlogan;
    this.waterLayout = waterLayout;
  }

  @NonNull
  public static LivingpaymentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component. When attachToRoot is false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingpaymentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, or in the parentless variant below, with the main layout
    // resource.
    return ViewDataBinding.<LivingpaymentMainActivityBinding>inflateInternal(inflater, R.layout.livingpayment_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LivingpaymentMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingpaymentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters until it is attached.
    return ViewDataBinding.<LivingpaymentMainActivityBinding>inflateInternal(inflater, R.layout.livingpayment_main_activity, null, false, component);
  }

  public static LivingpaymentMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingpaymentMainActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of the main layout.
    return (LivingpaymentMainActivityBinding)bind(component, view, R.layout.livingpayment_main_activity);
  }
}
