/*
 * Concrete binding for the train order details layout: a static table maps each view id to a slot
 * index, mapBindings walks the inflated tree into an array of 72 slots, and the constructor casts
 * each slot to its view type and hands it to the base class. Slot 0 is the root RelativeLayout,
 * kept in its own field, and slots 1 to 71 come from the table. The layout has no variables,
 * expressions or observed fields, so a rebind only moves a dirty-flag word: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

public class TrainOrderDetailsActivityBindingImpl extends TrainOrderDetailsActivityBinding {

    /**
     * No included layouts take part, so this stays null and mapBindings has no includes to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view id resources and values are slot indexes in the bindings array; the
        // indexes run from 1 to 71 with no gaps or repeats, and the array size 72 passed to
        // mapBindings must stay one more than the largest index.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: home_bg goes to slot 1, which the constructor casts to RelativeLayout and
        // passes as homeBg.
        sViewsWithIds.put(R.id.home_bg, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_cancel_order, 4);
        sViewsWithIds.put(R.id.ll, 5);
        sViewsWithIds.put(R.id.smartRefreshLayout, 6);
        sViewsWithIds.put(R.id.tv_order_status, 7);
        sViewsWithIds.put(R.id.rl_count_down, 8);
        sViewsWithIds.put(R.id.tv_count_down, 9);
        sViewsWithIds.put(R.id.rl_describe_changed_by_order_status, 10);
        sViewsWithIds.put(R.id.tv_describe_changed_by_order_status, 11);
        sViewsWithIds.put(R.id.tv_order_number, 12);
        sViewsWithIds.put(R.id.tv_copy, 13);
        sViewsWithIds.put(R.id.tv_departure_time, 14);
        sViewsWithIds.put(R.id.tv_time_of_arrival, 15);
        sViewsWithIds.put(R.id.tv_recent_ticket_departure_time, 16);
        sViewsWithIds.put(R.id.tv_recent_ticket_point_of_origin, 17);
        sViewsWithIds.put(R.id.ll_timetable, 18);
        sViewsWithIds.put(R.id.tv_recent_ticket_train_number, 19);
        sViewsWithIds.put(R.id.rl_arrow, 20);
        sViewsWithIds.put(R.id.iv_arrow_gray, 21);
        sViewsWithIds.put(R.id.tv_recent_ticket_elapsed_time, 22);
        sViewsWithIds.put(R.id.tv_recent_ticket_time_of_arrival, 23);
        sViewsWithIds.put(R.id.tv_recent_ticket_terminal_point, 24);
        sViewsWithIds.put(R.id.rc, 25);
        sViewsWithIds.put(R.id.rl_about_student_notice, 26);
        sViewsWithIds.put(R.id.ll_about_price, 27);
        sViewsWithIds.put(R.id.tv_price_type, 28);
        sViewsWithIds.put(R.id.iv_refund_instructions, 29);
        sViewsWithIds.put(R.id.tv_refund_instructions, 30);
        sViewsWithIds.put(R.id.tv_total_ticket_price, 31);
        sViewsWithIds.put(R.id.rl_fee_for_technical_services, 32);
        sViewsWithIds.put(R.id.tv_fee_for_technical_services, 33);
        sViewsWithIds.put(R.id.rl_red_envelope_deduction, 34);
        sViewsWithIds.put(R.id.tv_red_envelope_deduction_head, 35);
        sViewsWithIds.put(R.id.tv_red_envelope_deduction, 36);
        sViewsWithIds.put(R.id.rl_deduct_balance, 37);
        sViewsWithIds.put(R.id.tv_deduct_balance_head, 38);
        sViewsWithIds.put(R.id.tv_deduct_balance, 39);
        sViewsWithIds.put(R.id.rl_refund_fee, 40);
        sViewsWithIds.put(R.id.tv_refund_fee, 41);
        sViewsWithIds.put(R.id.rl_refund_fee_proportion, 42);
        sViewsWithIds.put(R.id.tv_refund_fee_proportion, 43);
        sViewsWithIds.put(R.id.rl_refundable_technical_service_fee, 44);
        sViewsWithIds.put(R.id.tv_refundable_technical_service_fee, 45);
        sViewsWithIds.put(R.id.rl_red_envelopes_should_be_returned, 46);
        sViewsWithIds.put(R.id.tv_red_envelopes_should_be_returned, 47);
        sViewsWithIds.put(R.id.rl_deduct_balance_should_be_returned, 48);
        sViewsWithIds.put(R.id.tv_deduct_balance_should_be_returned, 49);
        sViewsWithIds.put(R.id.rl_actual_payment, 50);
        sViewsWithIds.put(R.id.tv_actual_payment, 51);
        sViewsWithIds.put(R.id.rl_total_refund, 52);
        sViewsWithIds.put(R.id.tv_total_refund, 53);
        sViewsWithIds.put(R.id.rl_deduct_balance_returned, 54);
        sViewsWithIds.put(R.id.tv_deduct_balance_returned, 55);
        sViewsWithIds.put(R.id.rl_order_time, 56);
        sViewsWithIds.put(R.id.tv_order_time, 57);
        sViewsWithIds.put(R.id.rl_pay_time, 58);
        sViewsWithIds.put(R.id.tv_pay_time, 59);
        sViewsWithIds.put(R.id.rl_time_to_apply_for_refund, 60);
        sViewsWithIds.put(R.id.tv_time_to_apply_for_refund, 61);
        sViewsWithIds.put(R.id.rl_refund_time, 62);
        sViewsWithIds.put(R.id.tv_refund_time, 63);
        sViewsWithIds.put(R.id.tv_seat_occupation_failure_reason, 64);
        // Slot 65 is cast to LinearLayout in the constructor, matching the base field's declared
        // type.
        sViewsWithIds.put(R.id.rl_bottom, 65);
        sViewsWithIds.put(R.id.ll_bottom_notice, 66);
        sViewsWithIds.put(R.id.tv_feedback, 67);
        sViewsWithIds.put(R.id.rl_bottom_pay, 68);
        sViewsWithIds.put(R.id.tv_bottom_pay_head, 69);
        sViewsWithIds.put(R.id.tv_bottom_should_pay_amount, 70);
        sViewsWithIds.put(R.id.tv_bottom_pay, 71);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Public entry point: mapBindings finds every view listed in sViewsWithIds under root and
     * returns them in an array indexed by slot, which the private constructor then unpacks.
     */
    public TrainOrderDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    private TrainOrderDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, not slot order, so
        // each cast pairs one slot with one field; for example, bindings[21] becomes ivArrowGray
        // and bindings[3] becomes ivBack. The local field count is 0 because no observable fields
        // are bound.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[52]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[31]
            );
        // Slot 0 is the layout root and is not a key in sViewsWithIds, so it is stored here rather
        // than in a base-class field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so a later bind
        // call on the same root can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under the instance lock, so hasPendingBindings never sees a
        // half-finished update from another thread.
        synchronized(this) {
                // Trace: the field starts as all ones, this line sets it to 1, executeBindings
                // sets it to 0, and hasPendingBindings then returns false.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored for any variableId; the method
        // still returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, and returning false
        // means a callback here never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags is the entire binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
