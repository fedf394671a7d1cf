/*
 * Holds typed references to the views of the train_order_details_activity layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Every factory
 * ends in ViewDataBinding, in either inflateInternal or bind, with the same layout resource id.
 * When the caller gives no component, DataBindingUtil's default component is filled in. A concrete
 * subclass locates each view and passes it to the protected constructor, which stores it in a
 * final field, so callers read the fields only after a factory has returned.
 */
package com.garbezo.xiaoba.life.train.databinding;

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
import com.garbezo.xiaoba.life.train.R;

/**
 * Abstract, so instances come from a subclass that knows where each view sits in the inflated
 * tree; callers obtain one through inflate or bind.
 */
public abstract class TrainOrderDetailsActivityBinding extends ViewDataBinding {
  /**
   * Each view field is final, assigned exactly once in the constructor and declared non-null, so
   * code holding the binding reads these fields directly for as long as the binding lives.
   */
  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final ImageView ivArrowGray;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefundInstructions;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAboutPrice;

  @NonNull
  public final LinearLayout llBottomNotice;

  @NonNull
  public final LinearLayout llTimetable;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final RelativeLayout rlAboutStudentNotice;

  @NonNull
  public final RelativeLayout rlActualPayment;

  @NonNull
  public final RelativeLayout rlArrow;

  /**
   * Declared as LinearLayout even though the name starts with rl; the subclass casts its slot to
   * LinearLayout, so this type, that cast and the view in the layout must be changed together.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBottomPay;

  @NonNull
  public final RelativeLayout rlCountDown;

  @NonNull
  public final RelativeLayout rlDeductBalance;

  @NonNull
  public final RelativeLayout rlDeductBalanceReturned;

  @NonNull
  public final RelativeLayout rlDeductBalanceShouldBeReturned;

  @NonNull
  public final RelativeLayout rlDescribeChangedByOrderStatus;

  @NonNull
  public final RelativeLayout rlFeeForTechnicalServices;

  @NonNull
  public final RelativeLayout rlOrderTime;

  @NonNull
  public final RelativeLayout rlPayTime;

  @NonNull
  public final RelativeLayout rlRedEnvelopeDeduction;

  @NonNull
  public final RelativeLayout rlRedEnvelopesShouldBeReturned;

  @NonNull
  public final RelativeLayout rlRefundFee;

  @NonNull
  public final RelativeLayout rlRefundFeeProportion;

  @NonNull
  public final RelativeLayout rlRefundTime;

  @NonNull
  public final RelativeLayout rlRefundableTechnicalServiceFee;

  @NonNull
  public final RelativeLayout rlTimeToApplyForRefund;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTotalRefund;

  /**
   * SmartRefreshLayout comes from the com.scwang.smart.refresh library rather than the platform,
   * so this class needs that dependency on the classpath.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvActualPayment;

  @NonNull
  public final TextView tvBottomPay;

  @NonNull
  public final TextView tvBottomPayHead;

  @NonNull
  public final TextView tvBottomShouldPayAmount;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDeductBalance;

  @NonNull
  public final TextView tvDeductBalanceHead;

  @NonNull
  public final TextView tvDeductBalanceReturned;

  @NonNull
  public final TextView tvDeductBalanceShouldBeReturned;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDescribeChangedByOrderStatus;

  @NonNull
  public final TextView tvFeeForTechnicalServices;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPriceType;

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
  public final TextView tvRedEnvelopeDeduction;

  @NonNull
  public final TextView tvRedEnvelopeDeductionHead;

  @NonNull
  public final TextView tvRedEnvelopesShouldBeReturned;

  @NonNull
  public final TextView tvRefundFee;

  @NonNull
  public final TextView tvRefundFeeProportion;

  @NonNull
  public final TextView tvRefundInstructions;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRefundableTechnicalServiceFee;

  @NonNull
  public final TextView tvSeatOccupationFailureReason;

  @NonNull
  public final TextView tvTimeOfArrival;

  @NonNull
  public final TextView tvTimeToApplyForRefund;

  @NonNull
  public final TextView tvTotalRefund;

  @NonNull
  public final TextView tvTotalTicketPrice;

  /**
   * Parameters follow the same alphabetical order as the fields, and the subclass passes its views
   * by position, so adding a view means inserting it here and at the matching spot in the subclass
   * call; many parameters share a type, so a misplaced argument still compiles and silently binds
   * the wrong view.
   */
  protected TrainOrderDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout homeBg, ImageView ivArrowGray, ImageView ivBack,
      ImageView ivRefundInstructions, LinearLayout ll, LinearLayout llAboutPrice,
      LinearLayout llBottomNotice, LinearLayout llTimetable, RecyclerView rc,
      RelativeLayout rlAboutStudentNotice, RelativeLayout rlActualPayment, RelativeLayout rlArrow,
      LinearLayout rlBottom, RelativeLayout rlBottomPay, RelativeLayout rlCountDown,
      RelativeLayout rlDeductBalance, RelativeLayout rlDeductBalanceReturned,
      RelativeLayout rlDeductBalanceShouldBeReturned,
      RelativeLayout rlDescribeChangedByOrderStatus, RelativeLayout rlFeeForTechnicalServices,
      RelativeLayout rlOrderTime, RelativeLayout rlPayTime, RelativeLayout rlRedEnvelopeDeduction,
      RelativeLayout rlRedEnvelopesShouldBeReturned, RelativeLayout rlRefundFee,
      RelativeLayout rlRefundFeeProportion, RelativeLayout rlRefundTime,
      RelativeLayout rlRefundableTechnicalServiceFee, RelativeLayout rlTimeToApplyForRefund,
      RelativeLayout rlTitle, RelativeLayout rlTotalRefund, SmartRefreshLayout smartRefreshLayout,
      TextView tvActualPayment, TextView tvBottomPay, TextView tvBottomPayHead,
      TextView tvBottomShouldPayAmount, TextView tvCancelOrder, TextView tvCopy,
      TextView tvCountDown, TextView tvDeductBalance, TextView tvDeductBalanceHead,
      TextView tvDeductBalanceReturned, TextView tvDeductBalanceShouldBeReturned,
      TextView tvDepartureTime, TextView tvDescribeChangedByOrderStatus,
      TextView tvFeeForTechnicalServices, TextView tvFeedback, TextView tvOrderNumber,
      TextView tvOrderStatus, TextView tvOrderTime, TextView tvPayTime, TextView tvPriceType,
      TextView tvRecentTicketDepartureTime, TextView tvRecentTicketElapsedTime,
      TextView tvRecentTicketPointOfOrigin, TextView tvRecentTicketTerminalPoint,
      TextView tvRecentTicketTimeOfArrival, TextView tvRecentTicketTrainNumber,
      TextView tvRedEnvelopeDeduction, TextView tvRedEnvelopeDeductionHead,
      TextView tvRedEnvelopesShouldBeReturned, TextView tvRefundFee, TextView tvRefundFeeProportion,
      TextView tvRefundInstructions, TextView tvRefundTime, TextView tvRefundableTechnicalServiceFee,
      TextView tvSeatOccupationFailureReason, TextView tvTimeOfArrival,
      TextView tvTimeToApplyForRefund, TextView tvTotalRefund, TextView tvTotalTicketPrice) {
    // The base class is set up first with the component, the root view and the number of
    // observable local fields it must reserve room for; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // These assignments only copy references; no view is looked up, created or modified here.
    this.homeBg = homeBg;
    this.ivArrowGray = ivArrowGray;
    this.ivBack = ivBack;
    this.ivRefundInstructions = ivRefundInstructions;
    this.ll = ll;
    this.llAboutPrice = llAboutPrice;
    this.llBottomNotice = llBottomNotice;
    this.llTimetable = llTimetable;
    this.rc = rc;
    this.rlAboutStudentNotice = rlAboutStudentNotice;
    this.rlActualPayment = rlActualPayment;
    this.rlArrow = rlArrow;
    this.rlBottom = rlBottom;
    this.rlBottomPay = rlBottomPay;
    this.rlCountDown = rlCountDown;
    this.rlDeductBalance = rlDeductBalance;
    this.rlDeductBalanceReturned = rlDeductBalanceReturned;
    this.rlDeductBalanceShouldBeReturned = rlDeductBalanceShouldBeReturned;
    this.rlDescribeChangedByOrderStatus = rlDescribeChangedByOrderStatus;
    this.rlFeeForTechnicalServices = rlFeeForTechnicalServices;
    this.rlOrderTime = rlOrderTime;
    this.rlPayTime = rlPayTime;
    this.rlRedEnvelopeDeduction = rlRedEnvelopeDeduction;
    this.rlRedEnvelopesShouldBeReturned = rlRedEnvelopesShouldBeReturned;
    this.rlRefundFee = rlRefundFee;
    this.rlRefundFeeProportion = rlRefundFeeProportion;
    this.rlRefundTime = rlRefundTime;
    this.rlRefundableTechnicalServiceFee = rlRefundableTechnicalServiceFee;
    this.rlTimeToApplyForRefund = rlTimeToApplyForRefund;
    this.rlTitle = rlTitle;
    this.rlTotalRefund = rlTotalRefund;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvActualPayment = tvActualPayment;
    this.tvBottomPay = tvBottomPay;
    this.tvBottomPayHead = tvBottomPayHead;
    this.tvBottomShouldPayAmount = tvBottomShouldPayAmount;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCopy = tvCopy;
    this.tvCountDown = tvCountDown;
    this.tvDeductBalance = tvDeductBalance;
    this.tvDeductBalanceHead = tvDeductBalanceHead;
    this.tvDeductBalanceReturned = tvDeductBalanceReturned;
    this.tvDeductBalanceShouldBeReturned = tvDeductBalanceShouldBeReturned;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDescribeChangedByOrderStatus = tvDescribeChangedByOrderStatus;
    this.tvFeeForTechnicalServices = tvFeeForTechnicalServices;
    this.tvFeedback = tvFeedback;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTime = tvPayTime;
    this.tvPriceType = tvPriceType;
    this.tvRecentTicketDepartureTime = tvRecentTicketDepartureTime;
    this.tvRecentTicketElapsedTime = tvRecentTicketElapsedTime;
    this.tvRecentTicketPointOfOrigin = tvRecentTicketPointOfOrigin;
    this.tvRecentTicketTerminalPoint = tvRecentTicketTerminalPoint;
    this.tvRecentTicketTimeOfArrival = tvRecentTicketTimeOfArrival;
    this.tvRecentTicketTrainNumber = tvRecentTicketTrainNumber;
    this.tvRedEnvelopeDeduction = tvRedEnvelopeDeduction;
    this.tvRedEnvelopeDeductionHead = tvRedEnvelopeDeductionHead;
    this.tvRedEnvelopesShouldBeReturned = tvRedEnvelopesShouldBeReturned;
    this.tvRefundFee = tvRefundFee;
    this.tvRefundFeeProportion = tvRefundFeeProportion;
    this.tvRefundInstructions = tvRefundInstructions;
    this.tvRefundTime = tvRefundTime;
    this.tvRefundableTechnicalServiceFee = tvRefundableTechnicalServiceFee;
    this.tvSeatOccupationFailureReason = tvSeatOccupationFailureReason;
    this.tvTimeOfArrival = tvTimeOfArrival;
    this.tvTimeToApplyForRefund = tvTimeToApplyForRefund;
    this.tvTotalRefund = tvTotalRefund;
    this.tvTotalTicketPrice = tvTotalTicketPrice;
  }

  /**
   * Inflates with DataBindingUtil's default component; root and attachToRoot follow LayoutInflater
   * rules, so with attachToRoot false a non-null root only supplies layout parameters for the
   * inflated root view.
   */
  @NonNull
  public static TrainOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; this call and the one in the two-argument overload below
   * are the two places where inflation actually happens, both with this layout's resource id.
   */
  @Deprecated
  @NonNull
  public static TrainOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainOrderDetailsActivityBinding>inflateInternal(inflater, R.layout.train_order_details_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the returned binding's root view stays detached
   * until the caller adds it to a hierarchy.
   */
  @NonNull
  public static TrainOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent layout parameters are applied to the inflated root.
    return ViewDataBinding.<TrainOrderDetailsActivityBinding>inflateInternal(inflater, R.layout.train_order_details_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static TrainOrderDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainOrderDetailsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, so the result is cast to this
    // class; the layout id tells data binding which generated binding to build for the view.
    return (TrainOrderDetailsActivityBinding)bind(component, view, R.layout.train_order_details_activity);
  }
}
