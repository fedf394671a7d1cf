/*
 * Bundles the views of the attractionstickets_details_activity layout into one object, so code can
 * reach each widget by field instead of by lookup. Static factories either inflate that layout or
 * bind an already inflated copy. The constructor hands the binding component, root view and local
 * field count to ViewDataBinding, then copies each view argument into its final field. Inflate
 * overloads end in ViewDataBinding.inflateInternal and bind overloads end in ViewDataBinding.bind,
 * all with the same layout id. The overloads that take a component are marked deprecated, while
 * the others pass DataBindingUtil.getDefaultComponent().
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.attractionstickets.R;

public abstract class AttractionsticketsDetailsActivityBinding extends ViewDataBinding {
  /**
   * The checked state of this CheckBox is read and changed through isChecked and setChecked. Any
   * listener attached to it stays on this single instance for the life of the binding.
   */
  @NonNull
  public final CheckBox cbIsUseRedEnvelope;

  /**
   * Each of the four EditText fields gives its current text through getText(). That text reflects
   * whatever the user has typed so far and may be empty, so callers must handle a zero-length
   * value before parsing or submitting it.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etContactNumber;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etPersonToContact;

  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearContactNumber;

  @NonNull
  public final ImageView ivClearIdNumber;

  @NonNull
  public final ImageView ivClearPersonToContact;

  @NonNull
  public final ImageView ivInstructions;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout llBookingInstructions;

  @NonNull
  public final LinearLayout llCheckOpeningTime;

  @NonNull
  public final LinearLayout llChooseDate;

  @NonNull
  public final LinearLayout llContactInformation;

  @NonNull
  public final LinearLayout llDetailed;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final LinearLayout llRefundInstructions;

  @NonNull
  public final LinearLayout llToMap;

  @NonNull
  public final LinearLayout llTouristInfo;

  /**
   * rcChoosedTourist and rcTourist are independent RecyclerView instances. Each one displays
   * nothing until it has both an adapter and a layout manager, and setting up one does not affect
   * the other.
   */
  @NonNull
  public final RecyclerView rcChoosedTourist;

  @NonNull
  public final RecyclerView rcTourist;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlActualPayment;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBottomPay;

  @NonNull
  public final RelativeLayout rlChooseDate;

  @NonNull
  public final RelativeLayout rlContactNumber;

  @NonNull
  public final RelativeLayout rlDiscountPrice;

  @NonNull
  public final RelativeLayout rlIdNumber;

  @NonNull
  public final RelativeLayout rlOpeningTime;

  @NonNull
  public final RelativeLayout rlPersonToContact;

  @NonNull
  public final RelativeLayout rlPop;

  @NonNull
  public final RelativeLayout rlRedEnvelopeDeductionAmount;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTotalDiscountsPrice;

  /**
   * A NestedScrollView accepts only one direct child, so everything it scrolls sits under that
   * single child in the layout.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvAddOrDeleteTourist;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBookingInstructions;

  @NonNull
  public final TextView tvBottomPayHead;

  @NonNull
  public final TextView tvBottomShouldPayAmount;

  @NonNull
  public final TextView tvContactInformationHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvExpectedBonusPoints;

  @NonNull
  public final TextView tvGrayRemindMsg;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvLineFirst;

  @NonNull
  public final TextView tvMoneyMark;

  @NonNull
  public final TextView tvOpeningTime;

  @NonNull
  public final TextView tvOpeningTimeLineHead;

  @NonNull
  public final TextView tvPopRedEnvelopeDeductionAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvRedEnvelopeDeduction;

  @NonNull
  public final TextView tvRedEnvelopeDeductionHead;

  @NonNull
  public final TextView tvRedEnvelopeSurplus;

  @NonNull
  public final TextView tvReminderInformation;

  @NonNull
  public final TextView tvScenicSpotName;

  @NonNull
  public final TextView tvTechnicalService;

  @NonNull
  public final TextView tvTechnicalServiceShouldPay;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalDiscountsPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceHead;

  @NonNull
  public final TextView tvTotalTicketPriceHead;

  /**
   * Parameters follow the alphabetical order of the field names, matching the declarations above.
   * Many share a type, such as the ImageView, LinearLayout, RelativeLayout and TextView runs, so
   * swapping two of them would compile but bind the wrong widgets.
   */
  protected AttractionsticketsDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbIsUseRedEnvelope, EditText etAmount, EditText etContactNumber,
      EditText etIdNumber, EditText etPersonToContact, RelativeLayout homeBg, ImageView ivAdd,
      ImageView ivArrow, ImageView ivBack, ImageView ivClearContactNumber,
      ImageView ivClearIdNumber, ImageView ivClearPersonToContact, ImageView ivInstructions,
      ImageView ivReduce, LinearLayout llBookingInstructions, LinearLayout llCheckOpeningTime,
      LinearLayout llChooseDate, LinearLayout llContactInformation, LinearLayout llDetailed,
      LinearLayout llDiscount, LinearLayout llInstructions, LinearLayout llRefundInstructions,
      LinearLayout llToMap, LinearLayout llTouristInfo, RecyclerView rcChoosedTourist,
      RecyclerView rcTourist, RelativeLayout rl, RelativeLayout rlActualPayment,
      RelativeLayout rlBottom, RelativeLayout rlBottomPay, RelativeLayout rlChooseDate,
      RelativeLayout rlContactNumber, RelativeLayout rlDiscountPrice, RelativeLayout rlIdNumber,
      RelativeLayout rlOpeningTime, RelativeLayout rlPersonToContact, RelativeLayout rlPop,
      RelativeLayout rlRedEnvelopeDeductionAmount, RelativeLayout rlTitle,
      RelativeLayout rlTotalDiscountsPrice, NestedScrollView scrollview, TextView tv5, TextView tv6,
      TextView tv7, TextView tvAddOrDeleteTourist, TextView tvAddress,
      TextView tvBookingInstructions, TextView tvBottomPayHead, TextView tvBottomShouldPayAmount,
      TextView tvContactInformationHead, TextView tvDate, TextView tvDescribe,
      TextView tvDiscountPrice, TextView tvExpectedBonusPoints, TextView tvGrayRemindMsg,
      TextView tvHead, TextView tvInstructions, TextView tvLineFirst, TextView tvMoneyMark,
      TextView tvOpeningTime, TextView tvOpeningTimeLineHead,
      TextView tvPopRedEnvelopeDeductionAmount, TextView tvPrice, TextView tvPriceType,
      TextView tvRedEnvelopeDeduction, TextView tvRedEnvelopeDeductionHead,
      TextView tvRedEnvelopeSurplus, TextView tvReminderInformation, TextView tvScenicSpotName,
      TextView tvTechnicalService, TextView tvTechnicalServiceShouldPay, TextView tvTicketName,
      TextView tvTitle, TextView tvTotalDiscountsPrice, TextView tvTotalPrice,
      TextView tvTotalPriceHead, TextView tvTotalTicketPriceHead) {
    // Java requires super first. ViewDataBinding keeps the root view given here and returns it
    // from getRoot(), which is what an activity passes to setContentView.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments mirror the parameter order one for one. Each field must receive its own
    // argument, because every field is final and cannot be corrected after construction.
    this.cbIsUseRedEnvelope = cbIsUseRedEnvelope;
    this.etAmount = etAmount;
    this.etContactNumber = etContactNumber;
    this.etIdNumber = etIdNumber;
    this.etPersonToContact = etPersonToContact;
    this.homeBg = homeBg;
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivClearContactNumber = ivClearContactNumber;
    this.ivClearIdNumber = ivClearIdNumber;
    this.ivClearPersonToContact = ivClearPersonToContact;
    this.ivInstructions = ivInstructions;
    this.ivReduce = ivReduce;
    this.llBookingInstructions = llBookingInstructions;
    this.llCheckOpeningTime = llCheckOpeningTime;
    this.llChooseDate = llChooseDate;
    this.llContactInformation = llContactInformation;
    this.llDetailed = llDetailed;
    this.llDiscount = llDiscount;
    this.llInstructions = llInstructions;
    this.llRefundInstructions = llRefundInstructions;
    this.llToMap = llToMap;
    this.llTouristInfo = llTouristInfo;
    this.rcChoosedTourist = rcChoosedTourist;
    this.rcTourist = rcTourist;
    this.rl = rl;
    this.rlActualPayment = rlActualPayment;
    this.rlBottom = rlBottom;
    this.rlBottomPay = rlBottomPay;
    this.rlChooseDate = rlChooseDate;
    this.rlContactNumber = rlContactNumber;
    this.rlDiscountPrice = rlDiscountPrice;
    this.rlIdNumber = rlIdNumber;
    this.rlOpeningTime = rlOpeningTime;
    this.rlPersonToContact = rlPersonToContact;
    this.rlPop = rlPop;
    this.rlRedEnvelopeDeductionAmount = rlRedEnvelopeDeductionAmount;
    this.rlTitle = rlTitle;
    this.rlTotalDiscountsPrice = rlTotalDiscountsPrice;
    this.scrollview = scrollview;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvAddOrDeleteTourist = tvAddOrDeleteTourist;
    this.tvAddress = tvAddress;
    this.tvBookingInstructions = tvBookingInstructions;
    this.tvBottomPayHead = tvBottomPayHead;
    this.tvBottomShouldPayAmount = tvBottomShouldPayAmount;
    this.tvContactInformationHead = tvContactInformationHead;
    this.tvDate = tvDate;
    this.tvDescribe = tvDescribe;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvExpectedBonusPoints = tvExpectedBonusPoints;
    this.tvGrayRemindMsg = tvGrayRemindMsg;
    this.tvHead = tvHead;
    this.tvInstructions = tvInstructions;
    this.tvLineFirst = tvLineFirst;
    this.tvMoneyMark = tvMoneyMark;
    this.tvOpeningTime = tvOpeningTime;
    this.tvOpeningTimeLineHead = tvOpeningTimeLineHead;
    this.tvPopRedEnvelopeDeductionAmount = tvPopRedEnvelopeDeductionAmount;
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
    this.tvRedEnvelopeDeduction = tvRedEnvelopeDeduction;
    this.tvRedEnvelopeDeductionHead = tvRedEnvelopeDeductionHead;
    this.tvRedEnvelopeSurplus = tvRedEnvelopeSurplus;
    this.tvReminderInformation = tvReminderInformation;
    this.tvScenicSpotName = tvScenicSpotName;
    this.tvTechnicalService = tvTechnicalService;
    this.tvTechnicalServiceShouldPay = tvTechnicalServiceShouldPay;
    this.tvTicketName = tvTicketName;
    this.tvTitle = tvTitle;
    this.tvTotalDiscountsPrice = tvTotalDiscountsPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceHead = tvTotalPriceHead;
    this.tvTotalTicketPriceHead = tvTotalTicketPriceHead;
  }

  @NonNull
  public static AttractionsticketsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this three-argument form is the usual entry when a parent
    // container is known. With attachToRoot false, root only provides layout parameters and the
    // view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttractionsticketsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id alone selects which layout is inflated. This call and both bind overloads must
    // use the same id, or the resulting binding would not match the views it claims to hold.
    return ViewDataBinding.<AttractionsticketsDetailsActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_details_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest entry point: it forwards the default component to the two-argument overload, which
    // inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttractionsticketsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. The returned root has no parent layout
    // parameters, which suits an activity where the window supplies them once the view is set as
    // content.
    return ViewDataBinding.<AttractionsticketsDetailsActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_details_activity, null, false, component);
  }

  public static AttractionsticketsDetailsActivityBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one, so no
    // second copy of the layout is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsDetailsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the cast narrows it to this type. The view
    // given must be the root of an inflated attractionstickets_details_activity layout.
    return (AttractionsticketsDetailsActivityBinding)bind(component, view, R.layout.attractionstickets_details_activity);
  }
}
