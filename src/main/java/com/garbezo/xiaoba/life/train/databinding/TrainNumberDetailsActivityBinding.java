/*
 * Gives typed handles to the views of the layout resource train_number_details_activity: check
 * boxes, two text inputs, image views, three RecyclerViews and many TextViews, grouped under
 * RelativeLayout and LinearLayout containers. A concrete subclass passes each view through the
 * protected constructor, which stores it in a final public field, and callers then read input from
 * those fields or write text and lists into them directly. The inflate overloads create a new tree
 * from this layout, bind wraps a tree that is already inflated, and the overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.garbezo.xiaoba.life.train.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.train.R;

public abstract class TrainNumberDetailsActivityBinding extends ViewDataBinding {
  /**
   * CheckBox fields: read their state with isChecked() or react to changes through
   * setOnCheckedChangeListener. Each field keeps the same CheckBox for the binding's whole life.
   */
  @NonNull
  public final CheckBox cbIsAgreeToTheAgreement;

  @NonNull
  public final CheckBox cbIsUseRedEnvelope;

  /**
   * EditText fields: getText() returns an Editable that is empty, not null, when nothing was
   * entered, so an empty input shows up as length 0.
   */
  @NonNull
  public final EditText etContactNumber;

  @NonNull
  public final EditText etPersonToContact;

  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final ImageView ivArrowGray;

  @NonNull
  public final ImageView ivBack;

  /**
   * Final fields fix each reference when the binding is built; if a view is later removed from or
   * replaced in the tree, the field still points at the old view.
   */
  @NonNull
  public final ImageView ivClearContactNumber;

  @NonNull
  public final ImageView ivClearPersonToContact;

  @NonNull
  public final ImageView ivContactInformation;

  @NonNull
  public final ImageView ivInstructions;

  @NonNull
  public final ImageView ivRefundInstructions;

  @NonNull
  public final LinearLayout ll;

  /**
   * LinearLayout and RelativeLayout fields are containers: setVisibility(View.GONE) on one hides
   * every view inside it and gives up its space in the layout.
   */
  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final LinearLayout llRefundInstructions;

  @NonNull
  public final LinearLayout llTimetable;

  /**
   * RecyclerView fields show no rows until both a LayoutManager and an Adapter are set on them;
   * replacing the adapter replaces every row.
   */
  @NonNull
  public final RecyclerView rcPassenger;

  @NonNull
  public final RecyclerView rcSeatType;

  @NonNull
  public final RecyclerView rcTechnicalService;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBottomPay;

  @NonNull
  public final RelativeLayout rlContactInformation;

  @NonNull
  public final RelativeLayout rlPersonToContact;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBottomPay;

  @NonNull
  public final TextView tvBottomPayHead;

  @NonNull
  public final TextView tvBottomShouldPayAmount;

  @NonNull
  public final TextView tvChoosePassenger;

  @NonNull
  public final TextView tvContactInformationHead;

  @NonNull
  public final TextView tvContactInformationRemindMessage;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFeeForTechnicalServices;

  @NonNull
  public final TextView tvInstructions;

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
  public final TextView tvRedEnvelopeSurplus;

  @NonNull
  public final TextView tvRefundInstructions;

  @NonNull
  public final TextView tvRemindMessage;

  @NonNull
  public final TextView tvTechnicalService;

  @NonNull
  public final TextView tvTicketNumber;

  @NonNull
  public final TextView tvTimeOfArrival;

  /**
   * TextView fields show only what callers set. A number such as a price must be turned into a
   * String first, because setText(int) treats an int as a string resource id and throws if no such
   * resource exists.
   */
  @NonNull
  public final TextView tvTotalTicketPrice;

  @NonNull
  public final TextView tvTotalTicketPriceHead;

  /**
   * Arguments come in field-name order (cb, et, homeBg, iv, ll, rc, rl, tv), not in layout order.
   * Many share a type, so the subclass call must match this order exactly, or a view lands on the
   * wrong field with no compile error.
   */
  protected TrainNumberDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbIsAgreeToTheAgreement, CheckBox cbIsUseRedEnvelope,
      EditText etContactNumber, EditText etPersonToContact, RelativeLayout homeBg,
      ImageView ivArrowGray, ImageView ivBack, ImageView ivClearContactNumber,
      ImageView ivClearPersonToContact, ImageView ivContactInformation, ImageView ivInstructions,
      ImageView ivRefundInstructions, LinearLayout ll, LinearLayout llInstructions,
      LinearLayout llRefundInstructions, LinearLayout llTimetable, RecyclerView rcPassenger,
      RecyclerView rcSeatType, RecyclerView rcTechnicalService, RelativeLayout rl,
      RelativeLayout rlBottom, RelativeLayout rlBottomPay, RelativeLayout rlContactInformation,
      RelativeLayout rlPersonToContact, RelativeLayout rlTitle, TextView tv5, TextView tv6,
      TextView tvAgreement, TextView tvBottomPay, TextView tvBottomPayHead,
      TextView tvBottomShouldPayAmount, TextView tvChoosePassenger, TextView tvContactInformationHead,
      TextView tvContactInformationRemindMessage, TextView tvDepartureTime, TextView tvDescribe,
      TextView tvFeeForTechnicalServices, TextView tvInstructions, TextView tvPriceType,
      TextView tvRecentTicketDepartureTime, TextView tvRecentTicketElapsedTime,
      TextView tvRecentTicketPointOfOrigin, TextView tvRecentTicketTerminalPoint,
      TextView tvRecentTicketTimeOfArrival, TextView tvRecentTicketTrainNumber,
      TextView tvRedEnvelopeDeduction, TextView tvRedEnvelopeDeductionHead,
      TextView tvRedEnvelopeSurplus, TextView tvRefundInstructions, TextView tvRemindMessage,
      TextView tvTechnicalService, TextView tvTicketNumber, TextView tvTimeOfArrival,
      TextView tvTotalTicketPrice, TextView tvTotalTicketPriceHead) {
    // ViewDataBinding sizes its table of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, with no null check despite the @NonNull marks.
    this.cbIsAgreeToTheAgreement = cbIsAgreeToTheAgreement;
    this.cbIsUseRedEnvelope = cbIsUseRedEnvelope;
    this.etContactNumber = etContactNumber;
    this.etPersonToContact = etPersonToContact;
    this.homeBg = homeBg;
    this.ivArrowGray = ivArrowGray;
    this.ivBack = ivBack;
    this.ivClearContactNumber = ivClearContactNumber;
    this.ivClearPersonToContact = ivClearPersonToContact;
    this.ivContactInformation = ivContactInformation;
    this.ivInstructions = ivInstructions;
    this.ivRefundInstructions = ivRefundInstructions;
    this.ll = ll;
    this.llInstructions = llInstructions;
    this.llRefundInstructions = llRefundInstructions;
    this.llTimetable = llTimetable;
    this.rcPassenger = rcPassenger;
    this.rcSeatType = rcSeatType;
    this.rcTechnicalService = rcTechnicalService;
    this.rl = rl;
    this.rlBottom = rlBottom;
    this.rlBottomPay = rlBottomPay;
    this.rlContactInformation = rlContactInformation;
    this.rlPersonToContact = rlPersonToContact;
    this.rlTitle = rlTitle;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvAgreement = tvAgreement;
    this.tvBottomPay = tvBottomPay;
    this.tvBottomPayHead = tvBottomPayHead;
    this.tvBottomShouldPayAmount = tvBottomShouldPayAmount;
    this.tvChoosePassenger = tvChoosePassenger;
    this.tvContactInformationHead = tvContactInformationHead;
    this.tvContactInformationRemindMessage = tvContactInformationRemindMessage;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDescribe = tvDescribe;
    this.tvFeeForTechnicalServices = tvFeeForTechnicalServices;
    this.tvInstructions = tvInstructions;
    this.tvPriceType = tvPriceType;
    this.tvRecentTicketDepartureTime = tvRecentTicketDepartureTime;
    this.tvRecentTicketElapsedTime = tvRecentTicketElapsedTime;
    this.tvRecentTicketPointOfOrigin = tvRecentTicketPointOfOrigin;
    this.tvRecentTicketTerminalPoint = tvRecentTicketTerminalPoint;
    this.tvRecentTicketTimeOfArrival = tvRecentTicketTimeOfArrival;
    this.tvRecentTicketTrainNumber = tvRecentTicketTrainNumber;
    this.tvRedEnvelopeDeduction = tvRedEnvelopeDeduction;
    this.tvRedEnvelopeDeductionHead = tvRedEnvelopeDeductionHead;
    this.tvRedEnvelopeSurplus = tvRedEnvelopeSurplus;
    this.tvRefundInstructions = tvRefundInstructions;
    this.tvRemindMessage = tvRemindMessage;
    this.tvTechnicalService = tvTechnicalService;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTimeOfArrival = tvTimeOfArrival;
    this.tvTotalTicketPrice = tvTotalTicketPrice;
    this.tvTotalTicketPriceHead = tvTotalTicketPriceHead;
  }

  /**
   * With attachToRoot true the new tree is added under root; with false a non-null root only
   * supplies layout params for the top view.
   */
  @NonNull
  public static TrainNumberDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainNumberDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates train_number_details_activity and returns its binding cast to this
    // type.
    return ViewDataBinding.<TrainNumberDetailsActivityBinding>inflateInternal(inflater, R.layout.train_number_details_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TrainNumberDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainNumberDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the top view's layout_ attributes have no container to resolve against, and
    // the tree is attached nowhere; the caller must add it or set it as content.
    return ViewDataBinding.<TrainNumberDetailsActivityBinding>inflateInternal(inflater, R.layout.train_number_details_activity, null, false, component);
  }

  /**
   * Creates a binding for a tree already inflated from train_number_details_activity, such as one
   * set with setContentView(int). The view passed must be that tree's root.
   */
  public static TrainNumberDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainNumberDetailsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TrainNumberDetailsActivityBinding)bind(component, view, R.layout.train_number_details_activity);
  }
}
