/*
 * Connects a layout's views to Java fields. A static table gives each view id a slot number, and
 * mapBindings walks the inflated tree once to fill a 100-slot array. The private constructor then
 * casts each slot into the matching field of the parent binding class. No variables or observable
 * fields are declared, so the only state is mDirtyFlags. invalidateAll sets it and executeBindings
 * clears it, both while holding this object's lock. The constructor ends by calling invalidateAll,
 * so a rebind is requested. That rebind only resets the flag, because no view is filled from data.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.attractionstickets.R;

/**
 * Adds the dirty-flag bookkeeping to the abstract binding. Its view fields are declared in the
 * parent class and are assigned only through the private constructor below.
 */
public class AttractionsticketsOrderDetailsActivityBindingImpl extends AttractionsticketsOrderDetailsActivityBinding {

    /**
     * No nested include bindings are declared, so mapBindings builds no child binding objects for
     * this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array. Slots 1 through 99 are used
     * here. Slot 0 holds the root view, which the constructor reads as bindings[0].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must be unique and smaller than the array size given to mapBindings
        // (100). A repeated slot would make two views compete for one entry. A slot of 100 or more
        // would not fit in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id home_bg goes to slot 1. The constructor then passes
        // bindings[1], cast to RelativeLayout, as its first view argument.
        sViewsWithIds.put(R.id.home_bg, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_feedback, 4);
        sViewsWithIds.put(R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(R.id.tv_count_down, 6);
        sViewsWithIds.put(R.id.ll_order_status, 7);
        sViewsWithIds.put(R.id.tv_order_status, 8);
        sViewsWithIds.put(R.id.iv_question, 9);
        sViewsWithIds.put(R.id.tv_describe, 10);
        sViewsWithIds.put(R.id.rl_change, 11);
        sViewsWithIds.put(R.id.tv_change, 12);
        sViewsWithIds.put(R.id.tv_scenic_spot_name, 13);
        sViewsWithIds.put(R.id.tv_ticket_name, 14);
        sViewsWithIds.put(R.id.rl_address, 15);
        sViewsWithIds.put(R.id.iv_head, 16);
        sViewsWithIds.put(R.id.tv_address_line_head, 17);
        sViewsWithIds.put(R.id.tv_adress, 18);
        sViewsWithIds.put(R.id.rl_admission_mode, 19);
        sViewsWithIds.put(R.id.tv_admission_mode_line_head, 20);
        sViewsWithIds.put(R.id.tv_admission_mode, 21);
        sViewsWithIds.put(R.id.tv_number_of_tickets_line_head, 22);
        sViewsWithIds.put(R.id.tv_number_of_tickets, 23);
        sViewsWithIds.put(R.id.tv_admission_time_line_head, 24);
        sViewsWithIds.put(R.id.tv_admission_time, 25);
        sViewsWithIds.put(R.id.ll_instructions, 26);
        sViewsWithIds.put(R.id.ll_ticket_collection_information, 27);
        sViewsWithIds.put(R.id.rl_qr_code_whole, 28);
        sViewsWithIds.put(R.id.tv_qr_code_head, 29);
        sViewsWithIds.put(R.id.rl_qr_code, 30);
        sViewsWithIds.put(R.id.iv_qr_code, 31);
        sViewsWithIds.put(R.id.iv_invalid_qrcode, 32);
        sViewsWithIds.put(R.id.tv_remind_msg, 33);
        sViewsWithIds.put(R.id.ll_voucher_code_information, 34);
        sViewsWithIds.put(R.id.tv_voucher_code_information, 35);
        sViewsWithIds.put(R.id.rc_voucher_code_information, 36);
        sViewsWithIds.put(R.id.ll_entry_no, 37);
        sViewsWithIds.put(R.id.tv_entry_no, 38);
        sViewsWithIds.put(R.id.tv_copy_entry_no, 39);
        sViewsWithIds.put(R.id.rl_spilt_line_qr_code, 40);
        sViewsWithIds.put(R.id.rl_more_ticket_collection_information, 41);
        sViewsWithIds.put(R.id.tv_more_ticket_collection_information_line_head, 42);
        sViewsWithIds.put(R.id.rl_description_of_withdrawal_and_modification, 43);
        sViewsWithIds.put(R.id.tv_description_of_withdrawal_and_modification_line_head, 44);
        sViewsWithIds.put(R.id.ll_contact_information, 45);
        sViewsWithIds.put(R.id.tv_contact_information_head, 46);
        sViewsWithIds.put(R.id.rl_person_to_contact, 47);
        sViewsWithIds.put(R.id.tv5, 48);
        sViewsWithIds.put(R.id.tv_person_to_contact, 49);
        sViewsWithIds.put(R.id.rl_contact_number, 50);
        sViewsWithIds.put(R.id.tv6, 51);
        sViewsWithIds.put(R.id.tv_phone_number, 52);
        sViewsWithIds.put(R.id.rl_id_number, 53);
        sViewsWithIds.put(R.id.tv7, 54);
        sViewsWithIds.put(R.id.tv_id_number, 55);
        sViewsWithIds.put(R.id.ll_tourist_message, 56);
        sViewsWithIds.put(R.id.rc_tourist_message, 57);
        sViewsWithIds.put(R.id.tv_order_number, 58);
        sViewsWithIds.put(R.id.tv_copy, 59);
        sViewsWithIds.put(R.id.ll_platform_discount, 60);
        sViewsWithIds.put(R.id.tv_platform_discount, 61);
        sViewsWithIds.put(R.id.ll_technical_service, 62);
        sViewsWithIds.put(R.id.tv_technical_service, 63);
        sViewsWithIds.put(R.id.ll_total_ticket_price, 64);
        sViewsWithIds.put(R.id.tv_total_ticket_price, 65);
        sViewsWithIds.put(R.id.rl_remind_msg, 66);
        sViewsWithIds.put(R.id.tv_gray_remind_msg_not_in_popup, 67);
        sViewsWithIds.put(R.id.ll_red_envelope_deduction, 68);
        sViewsWithIds.put(R.id.tv_red_envelope_deduction, 69);
        sViewsWithIds.put(R.id.ll_deduct_balance, 70);
        sViewsWithIds.put(R.id.tv_deduct_balance, 71);
        sViewsWithIds.put(R.id.ll_actual_payment, 72);
        sViewsWithIds.put(R.id.tv_actual_payment, 73);
        sViewsWithIds.put(R.id.ll_bonus_points, 74);
        sViewsWithIds.put(R.id.tv_bonus_points, 75);
        sViewsWithIds.put(R.id.ll_payment_time, 76);
        sViewsWithIds.put(R.id.tv_payment_time, 77);
        sViewsWithIds.put(R.id.tv_title, 78);
        sViewsWithIds.put(R.id.rc_nearby_scenic_spots, 79);
        sViewsWithIds.put(R.id.rl_bottom, 80);
        sViewsWithIds.put(R.id.rl_actual_payment, 81);
        sViewsWithIds.put(R.id.tv_bottom_pay_head, 82);
        sViewsWithIds.put(R.id.tv_bottom_should_pay_amount, 83);
        sViewsWithIds.put(R.id.ll_detailed, 84);
        sViewsWithIds.put(R.id.iv_arrow, 85);
        sViewsWithIds.put(R.id.rl_bottom_pay, 86);
        sViewsWithIds.put(R.id.tv_line_first, 87);
        sViewsWithIds.put(R.id.tv_expected_bonus_points, 88);
        sViewsWithIds.put(R.id.rl_pop, 89);
        sViewsWithIds.put(R.id.tv_title_pop, 90);
        sViewsWithIds.put(R.id.rl_discount_price, 91);
        sViewsWithIds.put(R.id.tv_discount_price, 92);
        sViewsWithIds.put(R.id.tv_total_price_head, 93);
        sViewsWithIds.put(R.id.tv_gray_remind_msg, 94);
        sViewsWithIds.put(R.id.tv_total_price, 95);
        sViewsWithIds.put(R.id.rl_red_envelope_deduction_amount, 96);
        sViewsWithIds.put(R.id.tv_pop_red_envelope_deduction_amount, 97);
        sViewsWithIds.put(R.id.rl_deduct_balance_amount, 98);
        sViewsWithIds.put(R.id.tv_deduct_balance_amount, 99);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until invalidateAll narrows
     * the value. Bit 0x1 is the only flag this class sets, and it means a full rebind is due.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans root once and returns an array of 100 slots. The array is filled from the
     * id table above, with the root at slot 0. It is passed straight into the private constructor
     * because a this(...) call must come first.
     */
    public AttractionsticketsOrderDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 100, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the count of observed local fields, which is why onFieldChange has nothing to
     * track. The cast arguments follow the parameter order of the parent constructor, not slot
     * order. For example, the second argument is bindings[85], the slot registered for iv_arrow.
     * Swapping two arguments of the same type would still compile but would put a view in the
     * wrong field. If a view's type changes in the layout, its cast throws ClassCastException
     * while the binding is being built.
     */
    private AttractionsticketsOrderDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[32]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[31]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[79]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[81]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[98]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[96]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[35]
            );
        this.rl.setTag(null);
        // Stores this binding as the root view's tag, so looking up the binding from that view
        // later returns this object.
        setRootTag(root);
        // Must stay last so every field is assigned before any scheduled executeBindings can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is overwritten rather than OR-ed, because with a single flag, marking
        // everything dirty is the same as setting 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings through the library instead of running it inline
        // on this thread.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers use. With no included bindings, nothing
        // else has to be checked for pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is discarded and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared zero local fields, so there is no field here that could mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass, since no expression feeds data into the
            // views. Afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
