/*
 * Connects the train number details screen layout to typed view fields. A static table gives each
 * view id a slot. mapBindings fills a 55-slot array from those ids, and the private constructor
 * casts each slot to its widget type and hands it to the superclass. The binding has no variables
 * and observes no fields, so a rebind does nothing beyond clearing the dirty flags that
 * invalidateAll sets. mDirtyFlags is the only mutable state, and each read or write of it inside
 * these methods happens under the instance lock.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

/**
 * Concrete binding for an already inflated view tree; the superclass receives every located view
 * as a constructor argument.
 */
public class TrainNumberDetailsActivityBindingImpl extends TrainNumberDetailsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the index that view takes in the array mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts to map, so no include table is supplied.
        sIncludes = null;
        // Slot numbers run from 1 to 54 with no gaps or repeats. Slot 0 has no id entry here and
        // is cast to RelativeLayout in the constructor, which is why the array needs 55 slots. For
        // example, R.id.tv_bottom_pay maps to 54, so that view lands in bindings[54] and is passed
        // on as a TextView. Adding a view means a new slot here, a larger count in the public
        // constructor and a matching cast argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_bg, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_departure_time, 4);
        sViewsWithIds.put(R.id.tv_time_of_arrival, 5);
        sViewsWithIds.put(R.id.tv_recent_ticket_departure_time, 6);
        sViewsWithIds.put(R.id.tv_recent_ticket_point_of_origin, 7);
        sViewsWithIds.put(R.id.ll, 8);
        sViewsWithIds.put(R.id.ll_timetable, 9);
        sViewsWithIds.put(R.id.tv_recent_ticket_train_number, 10);
        sViewsWithIds.put(R.id.iv_arrow_gray, 11);
        sViewsWithIds.put(R.id.tv_recent_ticket_elapsed_time, 12);
        sViewsWithIds.put(R.id.tv_recent_ticket_time_of_arrival, 13);
        sViewsWithIds.put(R.id.tv_recent_ticket_terminal_point, 14);
        sViewsWithIds.put(R.id.rc_seat_type, 15);
        sViewsWithIds.put(R.id.rc_passenger, 16);
        sViewsWithIds.put(R.id.tv_choose_passenger, 17);
        sViewsWithIds.put(R.id.tv_remind_message, 18);
        sViewsWithIds.put(R.id.rl_contact_information, 19);
        sViewsWithIds.put(R.id.tv_contact_information_head, 20);
        sViewsWithIds.put(R.id.tv_contact_information_remind_message, 21);
        sViewsWithIds.put(R.id.rl_person_to_contact, 22);
        sViewsWithIds.put(R.id.tv5, 23);
        sViewsWithIds.put(R.id.et_person_to_contact, 24);
        sViewsWithIds.put(R.id.iv_clear_person_to_contact, 25);
        sViewsWithIds.put(R.id.iv_contact_information, 26);
        sViewsWithIds.put(R.id.tv6, 27);
        sViewsWithIds.put(R.id.et_contact_number, 28);
        sViewsWithIds.put(R.id.iv_clear_contact_number, 29);
        sViewsWithIds.put(R.id.tv_technical_service, 30);
        sViewsWithIds.put(R.id.ll_instructions, 31);
        sViewsWithIds.put(R.id.iv_instructions, 32);
        sViewsWithIds.put(R.id.tv_instructions, 33);
        sViewsWithIds.put(R.id.rc_technical_service, 34);
        sViewsWithIds.put(R.id.tv_price_type, 35);
        sViewsWithIds.put(R.id.ll_refund_instructions, 36);
        sViewsWithIds.put(R.id.iv_refund_instructions, 37);
        sViewsWithIds.put(R.id.tv_refund_instructions, 38);
        sViewsWithIds.put(R.id.tv_total_ticket_price_head, 39);
        sViewsWithIds.put(R.id.tv_ticket_number, 40);
        sViewsWithIds.put(R.id.tv_total_ticket_price, 41);
        sViewsWithIds.put(R.id.tv_fee_for_technical_services, 42);
        sViewsWithIds.put(R.id.tv_describe, 43);
        sViewsWithIds.put(R.id.tv_red_envelope_deduction_head, 44);
        sViewsWithIds.put(R.id.tv_red_envelope_surplus, 45);
        sViewsWithIds.put(R.id.tv_red_envelope_deduction, 46);
        sViewsWithIds.put(R.id.cb_is_use_red_envelope, 47);
        sViewsWithIds.put(R.id.rl_bottom, 48);
        sViewsWithIds.put(R.id.rl_bottom_pay, 49);
        sViewsWithIds.put(R.id.cb_is_agree_to_the_agreement, 50);
        sViewsWithIds.put(R.id.tv_agreement, 51);
        sViewsWithIds.put(R.id.tv_bottom_pay_head, 52);
        sViewsWithIds.put(R.id.tv_bottom_should_pay_amount, 53);
        sViewsWithIds.put(R.id.tv_bottom_pay, 54);
    }

    /**
     * Walks the root's view tree once with mapBindings to build the slot array, then delegates to
     * the private constructor.
     */
    public TrainNumberDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 55 must be at least the highest slot plus one; otherwise index 54 would not
        // exist in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private TrainNumberDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast must match the widget actually found at that slot, or construction fails with
        // ClassCastException. The 0 is the number of observed local fields, consistent with
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[50]
            , (android.widget.CheckBox) bindings[47]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            );
        // Clears the rl view's tag before setRootTag tags the root with this binding.
        this.rl.setTag(null);
        setRootTag(root);
        // By this point the mDirtyFlags initializer has already run, so this call replaces the
        // all-ones value with 0x1 and leaves exactly one pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag write from interleaving with hasPendingBindings or
        // executeBindings on another thread.
        synchronized(this) {
                // Any nonzero value means a rebind is pending; 0x1 is the only flag this binding
                // ever sets.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the flag is already visible when the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between an invalidateAll and the following executeBindings. There are no
            // included bindings to ask, so a zero flag gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable change ever triggers a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Consuming the flags is the whole rebind. With no variables or expressions there is
            // nothing to write to the views; this only resets what hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but field initializers run after super(...) returns, so the
     * constructor's invalidateAll overwrites this with 0x1 right away.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
