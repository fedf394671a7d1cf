/*
 * Gives typed access to the refund-details screen. Its fields are the title bar's own binding,
 * four row layouts and ten text views for the passenger, ticket, fee, refund and time values.
 * Static methods inflate train_refund_details_activity or bind an existing view of it. Every
 * overload without a component argument forwards to its deprecated counterpart with
 * DataBindingUtil's default component, and that counterpart calls ViewDataBinding's
 * inflateInternal or bind.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.train.R;

public abstract class TrainRefundDetailsActivityBinding extends ViewDataBinding {

    /**
     * The four RelativeLayout fields are whole rows, held apart from the text views, so callers
     * can act on a row as a unit rather than on its text alone.
     */
    @NonNull
    public final RelativeLayout rlDeductBalanceShouldBeReturned;
    @NonNull
    public final RelativeLayout rlDeductBalanceSplitBlank;
    @NonNull
    public final RelativeLayout rlRedEnvelopesShouldBeReturned;
    @NonNull
    public final RelativeLayout rlRedEnvelopesSplitBlank;
    /**
     * This is the included title bar's binding object, not a View. Its views are reached through
     * its own fields, and it keeps its own rebinding state.
     */
    @NonNull
    public final CommonIncludeNormalTitleBarBinding titleBarLayout;
    @NonNull
    public final TextView tvApplicationRefundTime;
    @NonNull
    public final TextView tvDeductBalanceShouldBeReturned;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRedEnvelopesShouldBeReturned;
    @NonNull
    public final TextView tvRefundFee;
    @NonNull
    public final TextView tvRefundTime;
    @NonNull
    public final TextView tvRefundableTechnicalServiceFee;
    @NonNull
    public final TextView tvTicketNumber;
    @NonNull
    public final TextView tvTicketPrice;
    @NonNull
    public final TextView tvTotalRefund;

    /**
     * Parameters come in sorted field-name order, which is why tvRefundFee precedes tvRefundTime
     * and tvRefundableTechnicalServiceFee. _localFieldCount is forwarded so ViewDataBinding knows
     * how many fields it observes.
     */
    protected TrainRefundDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlDeductBalanceShouldBeReturned
        , RelativeLayout rlDeductBalanceSplitBlank
        , RelativeLayout rlRedEnvelopesShouldBeReturned
        , RelativeLayout rlRedEnvelopesSplitBlank
        , CommonIncludeNormalTitleBarBinding titleBarLayout
        , TextView tvApplicationRefundTime
        , TextView tvDeductBalanceShouldBeReturned
        , TextView tvName
        , TextView tvRedEnvelopesShouldBeReturned
        , TextView tvRefundFee
        , TextView tvRefundTime
        , TextView tvRefundableTechnicalServiceFee
        , TextView tvTicketNumber
        , TextView tvTicketPrice
        , TextView tvTotalRefund
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlDeductBalanceShouldBeReturned = rlDeductBalanceShouldBeReturned;
        this.rlDeductBalanceSplitBlank = rlDeductBalanceSplitBlank;
        this.rlRedEnvelopesShouldBeReturned = rlRedEnvelopesShouldBeReturned;
        this.rlRedEnvelopesSplitBlank = rlRedEnvelopesSplitBlank;
        this.titleBarLayout = titleBarLayout;
        this.tvApplicationRefundTime = tvApplicationRefundTime;
        this.tvDeductBalanceShouldBeReturned = tvDeductBalanceShouldBeReturned;
        this.tvName = tvName;
        this.tvRedEnvelopesShouldBeReturned = tvRedEnvelopesShouldBeReturned;
        this.tvRefundFee = tvRefundFee;
        this.tvRefundTime = tvRefundTime;
        this.tvRefundableTechnicalServiceFee = tvRefundableTechnicalServiceFee;
        this.tvTicketNumber = tvTicketNumber;
        this.tvTicketPrice = tvTicketPrice;
        this.tvTotalRefund = tvTotalRefund;
    }

    @NonNull
    public static TrainRefundDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrainRefundDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the screen layout and casts the binding that ViewDataBinding creates to this
        // type.
        return ViewDataBinding.<TrainRefundDetailsActivityBinding>inflateInternal(inflater, R.layout.train_refund_details_activity, root, attachToRoot, component);
    }
    @NonNull
    public static TrainRefundDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the deprecated overload below and the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrainRefundDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the root view comes back detached.
        return ViewDataBinding.<TrainRefundDetailsActivityBinding>inflateInternal(inflater, R.layout.train_refund_details_activity, null, false, component);
    }
    public static TrainRefundDetailsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TrainRefundDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout; the layout id selects which binding type
        // is built.
        return (TrainRefundDetailsActivityBinding)bind(component, view, R.layout.train_refund_details_activity);
    }
}
