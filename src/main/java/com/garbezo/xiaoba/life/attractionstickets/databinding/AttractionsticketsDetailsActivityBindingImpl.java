/*
 * Connects the attraction ticket details layout to typed view fields. A static table gives each of
 * 76 id-bearing views a slot from 1 to 76. The library's mapBindings walks the inflated tree into
 * a 77-slot array with the root at slot 0, and the private constructor hands each slot, cast to
 * its widget type, to the parent class. The binding declares no variables and no observed fields,
 * so its invalidateAll, requestRebind and executeBindings cycle only sets and clears one dirty
 * bit.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;

/**
 * Concrete binding for the ticket details layout; it maps views to fields and evaluates no binding
 * expressions.
 */
public class AttractionsticketsDetailsActivityBindingImpl extends AttractionsticketsDetailsActivityBinding  {


    /**
     * Null because the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its index in the bindings array, which mapBindings uses to place
     * each view it finds; for example R.id.et_amount lands in slot 22 and is later cast to
     * EditText.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_bg, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.tv_scenic_spot_name, 5);
        sViewsWithIds.put(R.id.rl_choose_date, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.ll_choose_date, 8);
        sViewsWithIds.put(R.id.rl_opening_time, 9);
        sViewsWithIds.put(R.id.tv_opening_time_line_head, 10);
        sViewsWithIds.put(R.id.tv_opening_time, 11);
        sViewsWithIds.put(R.id.ll_check_opening_time, 12);
        sViewsWithIds.put(R.id.tv_address, 13);
        sViewsWithIds.put(R.id.ll_to_map, 14);
        sViewsWithIds.put(R.id.tv_ticket_name, 15);
        sViewsWithIds.put(R.id.tv_money_mark, 16);
        sViewsWithIds.put(R.id.tv_price, 17);
        sViewsWithIds.put(R.id.ll_booking_instructions, 18);
        sViewsWithIds.put(R.id.tv_booking_instructions, 19);
        sViewsWithIds.put(R.id.ll_refund_instructions, 20);
        sViewsWithIds.put(R.id.iv_reduce, 21);
        sViewsWithIds.put(R.id.et_amount, 22);
        sViewsWithIds.put(R.id.iv_add, 23);
        sViewsWithIds.put(R.id.ll_tourist_info, 24);
        sViewsWithIds.put(R.id.tv_head, 25);
        sViewsWithIds.put(R.id.tv_reminder_information, 26);
        sViewsWithIds.put(R.id.rc_tourist, 27);
        sViewsWithIds.put(R.id.tv_add_or_delete_tourist, 28);
        sViewsWithIds.put(R.id.rc_choosed_tourist, 29);
        sViewsWithIds.put(R.id.ll_contact_information, 30);
        sViewsWithIds.put(R.id.tv_contact_information_head, 31);
        sViewsWithIds.put(R.id.rl_person_to_contact, 32);
        sViewsWithIds.put(R.id.tv5, 33);
        sViewsWithIds.put(R.id.et_person_to_contact, 34);
        sViewsWithIds.put(R.id.iv_clear_person_to_contact, 35);
        sViewsWithIds.put(R.id.rl_contact_number, 36);
        sViewsWithIds.put(R.id.tv6, 37);
        sViewsWithIds.put(R.id.et_contact_number, 38);
        sViewsWithIds.put(R.id.iv_clear_contact_number, 39);
        sViewsWithIds.put(R.id.rl_id_number, 40);
        sViewsWithIds.put(R.id.tv7, 41);
        sViewsWithIds.put(R.id.et_id_number, 42);
        sViewsWithIds.put(R.id.iv_clear_id_number, 43);
        sViewsWithIds.put(R.id.ll_discount, 44);
        sViewsWithIds.put(R.id.tv_price_type, 45);
        sViewsWithIds.put(R.id.rl_total_discounts_price, 46);
        sViewsWithIds.put(R.id.tv_total_ticket_price_head, 47);
        sViewsWithIds.put(R.id.tv_total_discounts_price, 48);
        sViewsWithIds.put(R.id.tv_describe, 49);
        sViewsWithIds.put(R.id.tv_red_envelope_deduction_head, 50);
        sViewsWithIds.put(R.id.tv_red_envelope_surplus, 51);
        sViewsWithIds.put(R.id.tv_red_envelope_deduction, 52);
        sViewsWithIds.put(R.id.cb_is_use_red_envelope, 53);
        sViewsWithIds.put(R.id.tv_technical_service, 54);
        sViewsWithIds.put(R.id.ll_instructions, 55);
        sViewsWithIds.put(R.id.iv_instructions, 56);
        sViewsWithIds.put(R.id.tv_instructions, 57);
        sViewsWithIds.put(R.id.tv_technical_service_should_pay, 58);
        sViewsWithIds.put(R.id.rl_bottom, 59);
        sViewsWithIds.put(R.id.rl_actual_payment, 60);
        sViewsWithIds.put(R.id.tv_bottom_pay_head, 61);
        sViewsWithIds.put(R.id.tv_bottom_should_pay_amount, 62);
        sViewsWithIds.put(R.id.ll_detailed, 63);
        sViewsWithIds.put(R.id.iv_arrow, 64);
        sViewsWithIds.put(R.id.rl_bottom_pay, 65);
        sViewsWithIds.put(R.id.tv_line_first, 66);
        sViewsWithIds.put(R.id.tv_expected_bonus_points, 67);
        sViewsWithIds.put(R.id.rl_pop, 68);
        sViewsWithIds.put(R.id.tv_title, 69);
        sViewsWithIds.put(R.id.rl_discount_price, 70);
        sViewsWithIds.put(R.id.tv_discount_price, 71);
        sViewsWithIds.put(R.id.tv_total_price_head, 72);
        sViewsWithIds.put(R.id.tv_gray_remind_msg, 73);
        sViewsWithIds.put(R.id.tv_total_price, 74);
        sViewsWithIds.put(R.id.rl_red_envelope_deduction_amount, 75);
        sViewsWithIds.put(R.id.tv_pop_red_envelope_deduction_amount, 76);
    }

    /**
     * Bit set of pending rebind work. Starting at -1L sets every bit, so hasPendingBindings
     * reports true until the constructor's invalidateAll narrows the flags to bit 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry used by the binding library: mapBindings scans root once and returns the filled
     * view array that the private constructor consumes.
     */
    public AttractionsticketsDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 tells the parent there are no observed local fields. Each argument is cast from a
     * fixed slot and must match the parent constructor's parameters in order and type; a slot
     * holding another widget type would make its cast throw ClassCastException.
     */
    private AttractionsticketsDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[53]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[34]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[47]
            );
        // Clears the tag on the root view, which sits in slot 0 and is stored as field rl, once
        // mapping has used it.
        this.rl.setTag(null);
        // Stores this binding on root so the library can find it again from the view, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks bit 0 dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Java does not guarantee that writes to a long are atomic, so every read and write of the
        // flags holds this object's monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings in a later pass instead of immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet every variableId and value is accepted: nothing is
        // stored and the method still returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passed 0, so a change
        // callback never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind pass only resets the flags to 0, which makes
        // hasPendingBindings false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
