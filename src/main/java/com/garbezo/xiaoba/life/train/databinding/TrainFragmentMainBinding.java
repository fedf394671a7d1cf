/*
 * Holds final references to 44 views of the train_fragment_main layout, plus static factories for
 * that layout. The views include origin and destination labels, a date row, two ticket-option
 * check boxes, a recent-ticket panel, two RecyclerViews, a notice banner with a marquee view, a
 * points entry and a SmartRefreshLayout. Inflate and bind overloads without a component use
 * DataBindingUtil's default component and end in ViewDataBinding.inflateInternal or bind, which
 * return the binding object for that layout. The constructor sets every field once from its
 * parameters, so a subclass supplying the views must keep that parameter order.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.widget.MyMarqueeTextView;

public abstract class TrainFragmentMainBinding extends ViewDataBinding {
  /**
   * The two CheckBox fields keep their own checked state, and nothing in this class sets or
   * observes it. Callers read isChecked and attach their own listeners.
   */
  @NonNull
  public final CheckBox cbHighSpeedRailTicket;

  @NonNull
  public final CheckBox cbStudentTicket;

  /**
   * clearSearchHistory is a plain TextView, so it reacts to taps only through a click listener set
   * by the caller.
   */
  @NonNull
  public final TextView clearSearchHistory;

  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final ImageView ivArrowWhite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExchangePoints;

  @NonNull
  public final ImageView ivNoticeClose;

  /**
   * Typed as MyMarqueeTextView, so code using it can call that class's own methods without a cast.
   */
  @NonNull
  public final MyMarqueeTextView marqueeView;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final TextView pointOfOrigin;

  /**
   * Neither RecyclerView here shows items until the caller gives it an adapter and a layout
   * manager; this class sets neither.
   */
  @NonNull
  public final RecyclerView rcRecentPassengers;

  @NonNull
  public final RecyclerView rcSearchHistory;

  @NonNull
  public final RelativeLayout rlBottomNoticeContent;

  @NonNull
  public final RelativeLayout rlBottomTipContent;

  @NonNull
  public final RelativeLayout rlChooseTicket;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlDateAndTicketType;

  /**
   * Each ticket option comes as three views of the same suffix: an rl container, a cb CheckBox and
   * a tv label. Only the CheckBox carries the checked state.
   */
  @NonNull
  public final RelativeLayout rlHighSpeedRailTicket;

  @NonNull
  public final RelativeLayout rlPoints;

  @NonNull
  public final RelativeLayout rlRecentTicket;

  @NonNull
  public final RelativeLayout rlRecentTicketDetail;

  @NonNull
  public final RelativeLayout rlSearchHistory;

  @NonNull
  public final RelativeLayout rlStudentTicket;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A SmartRefreshLayout wraps content for pull-to-refresh. Refresh callbacks must be registered
   * on this field, because this class registers none.
   */
  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final TextView terminalPoint;

  /**
   * tipsOfDetail is a RelativeLayout container rather than a TextView like tipsOfOrigin, so any
   * text it shows lives in its child views.
   */
  @NonNull
  public final RelativeLayout tipsOfDetail;

  @NonNull
  public final TextView tipsOfOrigin;

  @NonNull
  public final TextView tvBottomNoticeContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFinalDestination;

  @NonNull
  public final TextView tvHighSpeedRailTicket;

  @NonNull
  public final TextView tvIsToday;

  @NonNull
  public final TextView tvLaunchTime;

  @NonNull
  public final TextView tvRecentTicketDepartureTime;

  @NonNull
  public final TextView tvRecentTicketElapsedTime;

  @NonNull
  public final TextView tvRecentTicketPointOfOrigin;

  @NonNull
  public final TextView tvRecentTicketTerminalPoint;

  @NonNull
  public final TextView tvRecentTicketTimeOfArrival;

  @NonNull
  public final TextView tvRecentTicketTrainNumber;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStudentTicket;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The 44 view
   * parameters follow the same alphabetical order as the fields, which need not match their
   * position on screen.
   */
  protected TrainFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbHighSpeedRailTicket, CheckBox cbStudentTicket, TextView clearSearchHistory,
      RelativeLayout homeBg, ImageView ivArrowWhite, ImageView ivBack, ImageView ivExchangePoints,
      ImageView ivNoticeClose, MyMarqueeTextView marqueeView, RelativeLayout noticeLayout,
      TextView pointOfOrigin, RecyclerView rcRecentPassengers, RecyclerView rcSearchHistory,
      RelativeLayout rlBottomNoticeContent, RelativeLayout rlBottomTipContent,
      RelativeLayout rlChooseTicket, RelativeLayout rlDate, RelativeLayout rlDateAndTicketType,
      RelativeLayout rlHighSpeedRailTicket, RelativeLayout rlPoints,
      RelativeLayout rlRecentTicket, RelativeLayout rlRecentTicketDetail,
      RelativeLayout rlSearchHistory, RelativeLayout rlStudentTicket, RelativeLayout rlTitle,
      RelativeLayout rootLayout, SmartRefreshLayout smartrefreshlayout, TextView terminalPoint,
      RelativeLayout tipsOfDetail, TextView tipsOfOrigin, TextView tvBottomNoticeContent,
      TextView tvDate, TextView tvFinalDestination, TextView tvHighSpeedRailTicket,
      TextView tvIsToday, TextView tvLaunchTime, TextView tvRecentTicketDepartureTime,
      TextView tvRecentTicketElapsedTime, TextView tvRecentTicketPointOfOrigin,
      TextView tvRecentTicketTerminalPoint, TextView tvRecentTicketTimeOfArrival,
      TextView tvRecentTicketTrainNumber, TextView tvSearch, TextView tvStudentTicket) {
    // The parent constructor runs first, so the fields below are assigned only after the base
    // binding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbHighSpeedRailTicket = cbHighSpeedRailTicket;
    this.cbStudentTicket = cbStudentTicket;
    this.clearSearchHistory = clearSearchHistory;
    this.homeBg = homeBg;
    this.ivArrowWhite = ivArrowWhite;
    this.ivBack = ivBack;
    this.ivExchangePoints = ivExchangePoints;
    this.ivNoticeClose = ivNoticeClose;
    this.marqueeView = marqueeView;
    this.noticeLayout = noticeLayout;
    this.pointOfOrigin = pointOfOrigin;
    this.rcRecentPassengers = rcRecentPassengers;
    this.rcSearchHistory = rcSearchHistory;
    this.rlBottomNoticeContent = rlBottomNoticeContent;
    this.rlBottomTipContent = rlBottomTipContent;
    this.rlChooseTicket = rlChooseTicket;
    this.rlDate = rlDate;
    this.rlDateAndTicketType = rlDateAndTicketType;
    this.rlHighSpeedRailTicket = rlHighSpeedRailTicket;
    this.rlPoints = rlPoints;
    this.rlRecentTicket = rlRecentTicket;
    this.rlRecentTicketDetail = rlRecentTicketDetail;
    this.rlSearchHistory = rlSearchHistory;
    this.rlStudentTicket = rlStudentTicket;
    this.rlTitle = rlTitle;
    this.rootLayout = rootLayout;
    this.smartrefreshlayout = smartrefreshlayout;
    this.terminalPoint = terminalPoint;
    this.tipsOfDetail = tipsOfDetail;
    this.tipsOfOrigin = tipsOfOrigin;
    this.tvBottomNoticeContent = tvBottomNoticeContent;
    this.tvDate = tvDate;
    this.tvFinalDestination = tvFinalDestination;
    this.tvHighSpeedRailTicket = tvHighSpeedRailTicket;
    this.tvIsToday = tvIsToday;
    this.tvLaunchTime = tvLaunchTime;
    this.tvRecentTicketDepartureTime = tvRecentTicketDepartureTime;
    this.tvRecentTicketElapsedTime = tvRecentTicketElapsedTime;
    this.tvRecentTicketPointOfOrigin = tvRecentTicketPointOfOrigin;
    this.tvRecentTicketTerminalPoint = tvRecentTicketTerminalPoint;
    this.tvRecentTicketTimeOfArrival = tvRecentTicketTimeOfArrival;
    this.tvRecentTicketTrainNumber = tvRecentTicketTrainNumber;
    this.tvSearch = tvSearch;
    this.tvStudentTicket = tvStudentTicket;
  }

  @NonNull
  public static TrainFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves R.layout.train_fragment_main to this binding type and returns it with all 44 fields
    // filled.
    return ViewDataBinding.<TrainFragmentMainBinding>inflateInternal(inflater, R.layout.train_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static TrainFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, ending in the null-parent overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view gets no parent layout parameters and is
    // attached nowhere.
    return ViewDataBinding.<TrainFragmentMainBinding>inflateInternal(inflater, R.layout.train_fragment_main, null, false, component);
  }

  @NonNull
  public static TrainFragmentMainBinding bind(@NonNull View view) {
    // For a view tree that is already inflated, such as one a fragment created itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree inflated from train_fragment_main, cast to this type.
    return (TrainFragmentMainBinding)bind(component, view, R.layout.train_fragment_main);
  }
}
