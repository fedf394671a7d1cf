/*
 * Gives typed access to the views of the buy-vegetables home layout and provides the entry points
 * that create or attach that binding. The inflate overloads inflate
 * takeout_buyvegetables_activity_main, and bind wraps a view that has already been inflated from
 * it. Every overload that takes no component resolves to the variant that does, supplying
 * DataBindingUtil's default component. The fields are final and are assigned once from the mapped
 * views in the constructor.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.widget.GradationScrollView;
import com.garbezo.xiaoba.life.widget.MyMarqueeTextView;

/**
 * Abstract, so code holds this type while a concrete subclass fills the fields and runs the
 * bindings.
 */
public abstract class TakeoutBuyvegetablesActivityMainBinding extends ViewDataBinding {
  /**
   * The view with id iv, which the concrete binding maps to slot 3.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final ImageView ivRuleSpecification;

  @NonNull
  public final ImageView ivSharePoster;

  /**
   * The scrolling notice text inside noticeLayout, with its close button held in ivNoticeClose.
   */
  @NonNull
  public final MyMarqueeTextView marqueeView;

  @NonNull
  public final RelativeLayout meituanOptimization;

  /**
   * A list inside the meituanOptimization section. Its adapter and layout manager are not set
   * here.
   */
  @NonNull
  public final RecyclerView meituanOptimizationRc;

  @NonNull
  public final ImageView myOrder;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final RelativeLayout ruleSpecification;

  @NonNull
  public final GradationScrollView scrollView;

  @NonNull
  public final RelativeLayout spikeSale;

  /**
   * A list inside the spikeSale section.
   */
  @NonNull
  public final RecyclerView spikeSaleRc;

  /**
   * A nested binding for the included title bar, not a View. Its own views are reached through it.
   */
  @NonNull
  public final TakeoutIncludeBuyvegetablesHomeTitleBarBinding titleLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount is the number of observed fields. The concrete binding passes 1, for the
   * title bar.
   */
  protected TakeoutBuyvegetablesActivityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, ImageView ivNoticeClose, ImageView ivRuleSpecification,
      ImageView ivSharePoster, MyMarqueeTextView marqueeView, RelativeLayout meituanOptimization,
      RecyclerView meituanOptimizationRc, ImageView myOrder, RelativeLayout noticeLayout,
      RelativeLayout ruleSpecification, GradationScrollView scrollView,
      RelativeLayout spikeSale, RecyclerView spikeSaleRc,
      TakeoutIncludeBuyvegetablesHomeTitleBarBinding titleLayout, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivNoticeClose = ivNoticeClose;
    this.ivRuleSpecification = ivRuleSpecification;
    this.ivSharePoster = ivSharePoster;
    this.marqueeView = marqueeView;
    this.meituanOptimization = meituanOptimization;
    this.meituanOptimizationRc = meituanOptimizationRc;
    this.myOrder = myOrder;
    this.noticeLayout = noticeLayout;
    this.ruleSpecification = ruleSpecification;
    this.scrollView = scrollView;
    this.spikeSale = spikeSale;
    this.spikeSaleRc = spikeSaleRc;
    this.titleLayout = titleLayout;
    this.tvContent = tvContent;
  }

  @NonNull
  public static TakeoutBuyvegetablesActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * This is NOT a method that external developers should call.
   */
  @Deprecated
  @NonNull
  public static TakeoutBuyvegetablesActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. The result type is inferred from
    // the declared return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.takeout_buyvegetables_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static TakeoutBuyvegetablesActivityMainBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout_ parameters are not applied until the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * This is NOT a method that external developers should call.
   */
  @Deprecated
  @NonNull
  public static TakeoutBuyvegetablesActivityMainBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TakeoutBuyvegetablesActivityMainBinding>inflateInternal(inflater, R.layout.takeout_buyvegetables_activity_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated takeout_buyvegetables_activity_main layout.
   */
  public static TakeoutBuyvegetablesActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * This is NOT a method that external developers should call.
   */
  @Deprecated
  public static TakeoutBuyvegetablesActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already attached to the view if there is one, otherwise creates one for
    // this layout id.
    return (TakeoutBuyvegetablesActivityMainBinding)bind(component, view, R.layout.takeout_buyvegetables_activity_main);
  }
}
