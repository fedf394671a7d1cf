/*
 * Declares the typed view holder for the earning home fragment layout. Each view with an id in
 * earning_fragment_home is a final field, and two bindable variables, a credits bean and a sign-in
 * record, feed the text views. Callers get an instance through inflate or bind, which resolve the
 * layout through ViewDataBinding and return the implementing subclass. The abstract setters are
 * implemented there: assigning a variable marks its dependent views dirty and schedules a rebind.
 * Field values are fixed at construction and never change afterwards.
 */
package com.garbezo.xiaoba.life.earning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.common.databinding.CommonShareGoodsLayoutNewBinding;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.bean.PlayCreditsInfoBean;
import com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean;
import com.garbezo.xiaoba.life.earning.widget.FictionLayoutView;
import com.garbezo.xiaoba.life.earning.widget.FreeGetLayoutView;
import com.garbezo.xiaoba.life.earning.widget.NewGameLayoutView;
import com.garbezo.xiaoba.life.earning.widget.SignInCalendarView;
import com.garbezo.xiaoba.life.widget.marqueeview.MarqueeView;

public abstract class EarningFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FictionLayoutView fictionLayout;

  @NonNull
  public final FreeGetLayoutView freeGetLayout;

  @NonNull
  public final NewGameLayoutView gameLayout;

  /**
   * Binding of the included shared goods layout rather than a plain view; the enclosing binding
   * drives its lifecycle owner and pending bindings.
   */
  @NonNull
  public final CommonShareGoodsLayoutNewBinding goodsLayout;

  @NonNull
  public final ImageView ivGameLayout;

  /**
   * Outermost view of the layout, the one returned by getRoot.
   */
  @NonNull
  public final NestedScrollView llEarningEntranceRoot;

  @NonNull
  public final RelativeLayout llSignState;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final LinearLayout playAndEarningLayout;

  @NonNull
  public final RelativeLayout rlGuideView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rvGameLayout;

  @NonNull
  public final SignInCalendarView signInCalendarView;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final ImageView tvGetCalendarIcon;

  @NonNull
  public final TextView tvGetIntegral;

  @NonNull
  public final TextView tvGetSubtitle;

  @NonNull
  public final TextView tvGetTitle;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvIntegralIntro;

  @NonNull
  public final TextView tvIntegralLeft;

  @NonNull
  public final TextView tvIntegralVisible;

  @NonNull
  public final TextView tvPlayAndEarningTip;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignInAlready;

  /**
   * Current credits data; it is read only during a rebind, so writing the field directly without
   * the setter leaves the views stale.
   */
  @Bindable
  protected PlayCreditsInfoBean mPlayCreditsInfoBean;

  /**
   * Current sign-in entry shown in the sign-in card; null leaves the bound text views empty after
   * the next rebind.
   */
  @Bindable
  protected TaskAndGameListBean.Sign mSign;

  /**
   * Only stores the views the subclass has already located; _localFieldCount tells the base class
   * how many observable slots (included binding and variables) to track.
   */
  protected EarningFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FictionLayoutView fictionLayout, FreeGetLayoutView freeGetLayout,
      NewGameLayoutView gameLayout, CommonShareGoodsLayoutNewBinding goodsLayout,
      ImageView ivGameLayout, NestedScrollView llEarningEntranceRoot, RelativeLayout llSignState,
      MarqueeView marqueeView, LinearLayout playAndEarningLayout, RelativeLayout rlGuideView,
      LinearLayout rootLayout, RelativeLayout rvGameLayout, SignInCalendarView signInCalendarView,
      RecyclerView taskRecyclerView, TextView tvGameTitle, ImageView tvGetCalendarIcon,
      TextView tvGetIntegral, TextView tvGetSubtitle, TextView tvGetTitle, TextView tvGoldNum,
      TextView tvIntegralIntro, TextView tvIntegralLeft, TextView tvIntegralVisible,
      TextView tvPlayAndEarningTip, TextView tvSignIn, TextView tvSignInAlready) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fictionLayout = fictionLayout;
    this.freeGetLayout = freeGetLayout;
    this.gameLayout = gameLayout;
    this.goodsLayout = goodsLayout;
    this.ivGameLayout = ivGameLayout;
    this.llEarningEntranceRoot = llEarningEntranceRoot;
    this.llSignState = llSignState;
    this.marqueeView = marqueeView;
    this.playAndEarningLayout = playAndEarningLayout;
    this.rlGuideView = rlGuideView;
    this.rootLayout = rootLayout;
    this.rvGameLayout = rvGameLayout;
    this.signInCalendarView = signInCalendarView;
    this.taskRecyclerView = taskRecyclerView;
    this.tvGameTitle = tvGameTitle;
    this.tvGetCalendarIcon = tvGetCalendarIcon;
    this.tvGetIntegral = tvGetIntegral;
    this.tvGetSubtitle = tvGetSubtitle;
    this.tvGetTitle = tvGetTitle;
    this.tvGoldNum = tvGoldNum;
    this.tvIntegralIntro = tvIntegralIntro;
    this.tvIntegralLeft = tvIntegralLeft;
    this.tvIntegralVisible = tvIntegralVisible;
    this.tvPlayAndEarningTip = tvPlayAndEarningTip;
    this.tvSignIn = tvSignIn;
    this.tvSignInAlready = tvSignInAlready;
  }

  /**
   * Implemented by the subclass, which also registers for the bean's property-change
   * notifications; the getter below only returns the stored reference.
   */
  public abstract void setPlayCreditsInfoBean(@Nullable PlayCreditsInfoBean playCreditsInfoBean);

  @Nullable
  public PlayCreditsInfoBean getPlayCreditsInfoBean() {
    return mPlayCreditsInfoBean;
  }

  public abstract void setSign(@Nullable TaskAndGameListBean.Sign sign);

  @Nullable
  public TaskAndGameListBean.Sign getSign() {
    return mSign;
  }

  /**
   * Inflates earning_fragment_home into root when attachToRoot is true, otherwise uses root only
   * for layout parameters, with the process-wide default binding component.
   */
  @NonNull
  public static EarningFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component; the three-argument form delegates
   * here with the default one.
   */
  @NonNull
  @Deprecated
  public static EarningFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EarningFragmentHomeBinding>inflateInternal(inflater, R.layout.earning_fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static EarningFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EarningFragmentHomeBinding>inflateInternal(inflater, R.layout.earning_fragment_home, null, false, component);
  }

  /**
   * Wraps a view that was inflated from earning_fragment_home, looking its binding up by that
   * layout id.
   */
  public static EarningFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarningFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (EarningFragmentHomeBinding)bind(component, view, R.layout.earning_fragment_home);
  }
}
