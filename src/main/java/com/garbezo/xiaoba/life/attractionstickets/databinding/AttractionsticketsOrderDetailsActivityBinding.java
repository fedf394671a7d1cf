/*
 * Exposes each id-bearing view of the order details screen layout as a public final field: image
 * views, linear and relative rows, three lists, a refresh container and many text views. The class
 * also offers static inflate and bind entry points. The constructor only stores what a subclass
 * passes in, so nothing here reads, measures or configures a view, and any text, visibility or
 * adapter comes from code that reads these fields. Plain inflate and bind overloads add the
 * default binding component and forward to deprecated ones, which carry the layout id to
 * ViewDataBinding.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.attractionstickets.R;

public abstract class AttractionsticketsOrderDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivHead;

  /**
   * Unlike ivQrCode below, this is a plain ImageView, so Fresco image requests do not apply to it.
   */
  @NonNull
  public final ImageView ivInvalidQrcode;

  /**
   * SimpleDraweeView is the Fresco image view, and Fresco must be initialized before this layout
   * is inflated, or the inflation fails.
   */
  @NonNull
  public final SimpleDraweeView ivQrCode;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * LinearLayout rows are held only as references; no method here changes their visibility or
   * children.
   */
  @NonNull
  public final LinearLayout llActualPayment;

  @NonNull
  public final LinearLayout llBonusPoints;

  @NonNull
  public final LinearLayout llContactInformation;

  @NonNull
  public final LinearLayout llDeductBalance;

  @NonNull
  public final LinearLayout llDetailed;

  @NonNull
  public final LinearLayout llEntryNo;

  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llPaymentTime;

  @NonNull
  public final LinearLayout llPlatformDiscount;

  @NonNull
  public final LinearLayout llRedEnvelopeDeduction;

  @NonNull
  public final LinearLayout llTechnicalService;

  @NonNull
  public final LinearLayout llTicketCollectionInformation;

  @NonNull
  public final LinearLayout llTotalTicketPrice;

  @NonNull
  public final LinearLayout llTouristMessage;

  @NonNull
  public final LinearLayout llVoucherCodeInformation;

  /**
   * Each RecyclerView shows nothing until it is given an adapter and a layout manager, and this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView rcNearbyScenicSpots;

  @NonNull
  public final RecyclerView rcTouristMessage;

  @NonNull
  public final RecyclerView rcVoucherCodeInformation;

  @NonNull
  public final RelativeLayout rl;

  /**
   * RelativeLayout sections are references only, so showing, hiding or filling a section is left
   * to whatever code reads these fields.
   */
  @NonNull
  public final RelativeLayout rlActualPayment;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlAdmissionMode;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBottomPay;

  @NonNull
  public final RelativeLayout rlChange;

  @NonNull
  public final RelativeLayout rlContactNumber;

  @NonNull
  public final RelativeLayout rlDeductBalanceAmount;

  @NonNull
  public final RelativeLayout rlDescriptionOfWithdrawalAndModification;

  @NonNull
  public final RelativeLayout rlDiscountPrice;

  @NonNull
  public final RelativeLayout rlIdNumber;

  @NonNull
  public final RelativeLayout rlMoreTicketCollectionInformation;

  @NonNull
  public final RelativeLayout rlPersonToContact;

  @NonNull
  public final RelativeLayout rlPop;

  @NonNull
  public final RelativeLayout rlQrCode;

  @NonNull
  public final RelativeLayout rlQrCodeWhole;

  @NonNull
  public final RelativeLayout rlRedEnvelopeDeductionAmount;

  @NonNull
  public final RelativeLayout rlRemindMsg;

  @NonNull
  public final RelativeLayout rlSpiltLineQrCode;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * SmartRefreshLayout is the library's pull-to-refresh container; its refresh listeners and
   * refresh state are not set anywhere in this class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  /**
   * Text fields from here on are never written by this class, which declares no binding variables
   * or setters of its own.
   */
  @NonNull
  public final TextView tvActualPayment;

  @NonNull
  public final TextView tvAddressLineHead;

  @NonNull
  public final TextView tvAdmissionMode;

  @NonNull
  public final TextView tvAdmissionModeLineHead;

  @NonNull
  public final TextView tvAdmissionTime;

  @NonNull
  public final TextView tvAdmissionTimeLineHead;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvBonusPoints;

  @NonNull
  public final TextView tvBottomPayHead;

  @NonNull
  public final TextView tvBottomShouldPayAmount;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvContactInformationHead;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyEntryNo;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDeductBalance;

  @NonNull
  public final TextView tvDeductBalanceAmount;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDescriptionOfWithdrawalAndModificationLineHead;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvEntryNo;

  @NonNull
  public final TextView tvExpectedBonusPoints;

  @NonNull
  public final TextView tvGrayRemindMsg;

  @NonNull
  public final TextView tvGrayRemindMsgNotInPopup;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvLineFirst;

  @NonNull
  public final TextView tvMoreTicketCollectionInformationLineHead;

  @NonNull
  public final TextView tvNumberOfTickets;

  @NonNull
  public final TextView tvNumberOfTicketsLineHead;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvPersonToContact;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPlatformDiscount;

  @NonNull
  public final TextView tvPopRedEnvelopeDeductionAmount;

  @NonNull
  public final TextView tvQrCodeHead;

  @NonNull
  public final TextView tvRedEnvelopeDeduction;

  @NonNull
  public final TextView tvRemindMsg;

  @NonNull
  public final TextView tvScenicSpotName;

  @NonNull
  public final TextView tvTechnicalService;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePop;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceHead;

  @NonNull
  public final TextView tvTotalTicketPrice;

  @NonNull
  public final TextView tvVoucherCodeInformation;

  /**
   * Arguments are positional and many share a type. A subclass that swaps two TextView arguments
   * still compiles but binds each field to the wrong view, so the order must stay aligned with the
   * subclass's argument list.
   */
  protected AttractionsticketsOrderDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout homeBg, ImageView ivArrow, ImageView ivBack,
      ImageView ivFeedback, ImageView ivHead, ImageView ivInvalidQrcode, SimpleDraweeView ivQrCode,
      ImageView ivQuestion, LinearLayout llActualPayment, LinearLayout llBonusPoints,
      LinearLayout llContactInformation, LinearLayout llDeductBalance, LinearLayout llDetailed,
      LinearLayout llEntryNo, LinearLayout llInstructions, LinearLayout llOrderStatus,
      LinearLayout llPaymentTime, LinearLayout llPlatformDiscount,
      LinearLayout llRedEnvelopeDeduction, LinearLayout llTechnicalService,
      LinearLayout llTicketCollectionInformation, LinearLayout llTotalTicketPrice,
      LinearLayout llTouristMessage, LinearLayout llVoucherCodeInformation,
      RecyclerView rcNearbyScenicSpots, RecyclerView rcTouristMessage,
      RecyclerView rcVoucherCodeInformation, RelativeLayout rl, RelativeLayout rlActualPayment,
      RelativeLayout rlAddress, RelativeLayout rlAdmissionMode, RelativeLayout rlBottom,
      RelativeLayout rlBottomPay, RelativeLayout rlChange, RelativeLayout rlContactNumber,
      RelativeLayout rlDeductBalanceAmount,
      RelativeLayout rlDescriptionOfWithdrawalAndModification, RelativeLayout rlDiscountPrice,
      RelativeLayout rlIdNumber, RelativeLayout rlMoreTicketCollectionInformation,
      RelativeLayout rlPersonToContact, RelativeLayout rlPop, RelativeLayout rlQrCode,
      RelativeLayout rlQrCodeWhole, RelativeLayout rlRedEnvelopeDeductionAmount,
      RelativeLayout rlRemindMsg, RelativeLayout rlSpiltLineQrCode, RelativeLayout rlTitle,
      SmartRefreshLayout smartRefreshLayout, TextView tv5, TextView tv6, TextView tv7,
      TextView tvActualPayment, TextView tvAddressLineHead, TextView tvAdmissionMode,
      TextView tvAdmissionModeLineHead, TextView tvAdmissionTime,
      TextView tvAdmissionTimeLineHead, TextView tvAdress, TextView tvBonusPoints,
      TextView tvBottomPayHead, TextView tvBottomShouldPayAmount, TextView tvChange,
      TextView tvContactInformationHead, TextView tvCopy, TextView tvCopyEntryNo,
      TextView tvCountDown, TextView tvDeductBalance, TextView tvDeductBalanceAmount,
      TextView tvDescribe, TextView tvDescriptionOfWithdrawalAndModificationLineHead,
      TextView tvDiscountPrice, TextView tvEntryNo, TextView tvExpectedBonusPoints,
      TextView tvGrayRemindMsg, TextView tvGrayRemindMsgNotInPopup, TextView tvIdNumber,
      TextView tvLineFirst, TextView tvMoreTicketCollectionInformationLineHead,
      TextView tvNumberOfTickets, TextView tvNumberOfTicketsLineHead, TextView tvOrderNumber,
      TextView tvOrderStatus, TextView tvPaymentTime, TextView tvPersonToContact,
      TextView tvPhoneNumber, TextView tvPlatformDiscount,
      TextView tvPopRedEnvelopeDeductionAmount, TextView tvQrCodeHead,
      TextView tvRedEnvelopeDeduction, TextView tvRemindMsg, TextView tvScenicSpotName,
      TextView tvTechnicalService, TextView tvTicketName, TextView tvTitle, TextView tvTitlePop,
      TextView tvTotalPrice, TextView tvTotalPriceHead, TextView tvTotalTicketPrice,
      TextView tvVoucherCodeInformation) {
    // The base class receives the root and the number of observed fields before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain one-to-one stores follow. Since no view is touched, the order of these assignments has
    // no effect.
    this.homeBg = homeBg;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivFeedback = ivFeedback;
    this.ivHead = ivHead;
    this.ivInvalidQrcode = ivInvalidQrcode;
    this.ivQrCode = ivQrCode;
    this.ivQuestion = ivQuestion;
    this.llActualPayment = llActualPayment;
    this.llBonusPoints = llBonusPoints;
    this.llContactInformation = llContactInformation;
    this.llDeductBalance = llDeductBalance;
    this.llDetailed = llDetailed;
    this.llEntryNo = llEntryNo;
    this.llInstructions = llInstructions;
    this.llOrderStatus = llOrderStatus;
    this.llPaymentTime = llPaymentTime;
    this.llPlatformDiscount = llPlatformDiscount;
    this.llRedEnvelopeDeduction = llRedEnvelopeDeduction;
    this.llTechnicalService = llTechnicalService;
    this.llTicketCollectionInformation = llTicketCollectionInformation;
    this.llTotalTicketPrice = llTotalTicketPrice;
    this.llTouristMessage = llTouristMessage;
    this.llVoucherCodeInformation = llVoucherCodeInformation;
    // The three lists are stored as given, with no adapter, layout manager or decoration attached.
    this.rcNearbyScenicSpots = rcNearbyScenicSpots;
    this.rcTouristMessage = rcTouristMessage;
    this.rcVoucherCodeInformation = rcVoucherCodeInformation;
    this.rl = rl;
    this.rlActualPayment = rlActualPayment;
    this.rlAddress = rlAddress;
    this.rlAdmissionMode = rlAdmissionMode;
    this.rlBottom = rlBottom;
    this.rlBottomPay = rlBottomPay;
    this.rlChange = rlChange;
    this.rlContactNumber = rlContactNumber;
    this.rlDeductBalanceAmount = rlDeductBalanceAmount;
    this.rlDescriptionOfWithdrawalAndModification = rlDescriptionOfWithdrawalAndModification;
    this.rlDiscountPrice = rlDiscountPrice;
    this.rlIdNumber = rlIdNumber;
    this.rlMoreTicketCollectionInformation = rlMoreTicketCollectionInformation;
    this.rlPersonToContact = rlPersonToContact;
    this.rlPop = rlPop;
    this.rlQrCode = rlQrCode;
    this.rlQrCodeWhole = rlQrCodeWhole;
    this.rlRedEnvelopeDeductionAmount = rlRedEnvelopeDeductionAmount;
    this.rlRemindMsg = rlRemindMsg;
    this.rlSpiltLineQrCode = rlSpiltLineQrCode;
    this.rlTitle = rlTitle;
    // The refresh container is stored as given, with no header, footer or listener attached.
    this.smartRefreshLayout = smartRefreshLayout;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvActualPayment = tvActualPayment;
    this.tvAddressLineHead = tvAddressLineHead;
    this.tvAdmissionMode = tvAdmissionMode;
    this.tvAdmissionModeLineHead = tvAdmissionModeLineHead;
    this.tvAdmissionTime = tvAdmissionTime;
    this.tvAdmissionTimeLineHead = tvAdmissionTimeLineHead;
    this.tvAdress = tvAdress;
    this.tvBonusPoints = tvBonusPoints;
    this.tvBottomPayHead = tvBottomPayHead;
    this.tvBottomShouldPayAmount = tvBottomShouldPayAmount;
    this.tvChange = tvChange;
    this.tvContactInformationHead = tvContactInformationHead;
    this.tvCopy = tvCopy;
    this.tvCopyEntryNo = tvCopyEntryNo;
    this.tvCountDown = tvCountDown;
    this.tvDeductBalance = tvDeductBalance;
    this.tvDeductBalanceAmount = tvDeductBalanceAmount;
    this.tvDescribe = tvDescribe;
    this.tvDescriptionOfWithdrawalAndModificationLineHead = tvDescriptionOfWithdrawalAndModificationLineHead;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvEntryNo = tvEntryNo;
    this.tvExpectedBonusPoints = tvExpectedBonusPoints;
    this.tvGrayRemindMsg = tvGrayRemindMsg;
    this.tvGrayRemindMsgNotInPopup = tvGrayRemindMsgNotInPopup;
    this.tvIdNumber = tvIdNumber;
    this.tvLineFirst = tvLineFirst;
    this.tvMoreTicketCollectionInformationLineHead = tvMoreTicketCollectionInformationLineHead;
    this.tvNumberOfTickets = tvNumberOfTickets;
    this.tvNumberOfTicketsLineHead = tvNumberOfTicketsLineHead;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentTime = tvPaymentTime;
    this.tvPersonToContact = tvPersonToContact;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPlatformDiscount = tvPlatformDiscount;
    this.tvPopRedEnvelopeDeductionAmount = tvPopRedEnvelopeDeductionAmount;
    this.tvQrCodeHead = tvQrCodeHead;
    this.tvRedEnvelopeDeduction = tvRedEnvelopeDeduction;
    this.tvRemindMsg = tvRemindMsg;
    this.tvScenicSpotName = tvScenicSpotName;
    this.tvTechnicalService = tvTechnicalService;
    this.tvTicketName = tvTicketName;
    this.tvTitle = tvTitle;
    this.tvTitlePop = tvTitlePop;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceHead = tvTotalPriceHead;
    this.tvTotalTicketPrice = tvTotalTicketPrice;
    // After this last store, each public field refers to the argument passed for it.
    this.tvVoucherCodeInformation = tvVoucherCodeInformation;
  }

  /**
   * Inflates the layout into a new binding. As with LayoutInflater, root supplies layout params
   * and attachToRoot decides whether the inflated root is added to it.
   */
  @NonNull
  public static AttractionsticketsOrderDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null until one is set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull

  @SuppressWarnings("unchecked")
  public static AttractionsticketsOrderDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for it, typed by the explicit
    // type argument.
    return ViewDataBinding.<AttractionsticketsOrderDetailsActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_order_details_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view comes back unattached.
   */
  @NonNull
  public static AttractionsticketsOrderDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Reaches the parentless deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull

  @SuppressWarnings("unchecked")
  public static AttractionsticketsOrderDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is not attached, and its width and height attributes
    // produce no LayoutParams because no parent generates them.
    return ViewDataBinding.<AttractionsticketsOrderDetailsActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_order_details_activity, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, such as an activity's content view, instead of
   * inflating a new one.
   */
  public static AttractionsticketsOrderDetailsActivityBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated

  @SuppressWarnings("unchecked")
  public static AttractionsticketsOrderDetailsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view inflated from this layout; the base bind resolves the
    // binding by layout id, and the result is cast to this type.
    return (AttractionsticketsOrderDetailsActivityBinding)bind(component, view, R.layout.attractionstickets_order_details_activity);
  }
}
