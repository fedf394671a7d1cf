/*
 * Connects the views of the train main-screen layout to the typed fields of
 * TrainFragmentMainBinding; it binds no data variables. The static table gives each view id a slot
 * in a 44-entry array. The public constructor has mapBindings fill that array from the root view,
 * and the private constructor casts each slot into the superclass fields, with slot 0 as the root
 * layout. The dirty-flag word is set to one bit by invalidateAll and cleared by executeBindings,
 * which has nothing else to update. hasPendingBindings reports whether that word is non-zero.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.train.R;

public class TrainFragmentMainBindingImpl extends TrainFragmentMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so there is no include table to pass to
        // mapBindings.
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root view, which has no entry in this table. The
        // highest slot is 43, which is why the array size given to mapBindings is 44. A new view
        // with an id needs a new unique slot, a larger size and a matching cast in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_bg, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.smartrefreshlayout, 4);
        sViewsWithIds.put(R.id.rl_choose_ticket, 5);
        sViewsWithIds.put(R.id.notice_layout, 6);
        sViewsWithIds.put(R.id.marqueeView, 7);
        sViewsWithIds.put(R.id.iv_notice_close, 8);
        sViewsWithIds.put(R.id.rl_points, 9);
        sViewsWithIds.put(R.id.point_of_origin, 10);
        sViewsWithIds.put(R.id.iv_exchange_points, 11);
        sViewsWithIds.put(R.id.terminal_point, 12);
        sViewsWithIds.put(R.id.rl_date_and_ticket_type, 13);
        sViewsWithIds.put(R.id.rl_date, 14);
        sViewsWithIds.put(R.id.tv_date, 15);
        sViewsWithIds.put(R.id.tv_is_today, 16);
        sViewsWithIds.put(R.id.rl_student_ticket, 17);
        sViewsWithIds.put(R.id.cb_student_ticket, 18);
        sViewsWithIds.put(R.id.tv_student_ticket, 19);
        sViewsWithIds.put(R.id.rl_high_speed_rail_ticket, 20);
        sViewsWithIds.put(R.id.cb_high_speed_rail_ticket, 21);
        sViewsWithIds.put(R.id.tv_high_speed_rail_ticket, 22);
        sViewsWithIds.put(R.id.tv_search, 23);
        sViewsWithIds.put(R.id.rl_search_history, 24);
        sViewsWithIds.put(R.id.rc_search_history, 25);
        sViewsWithIds.put(R.id.clear_search_history, 26);
        sViewsWithIds.put(R.id.rl_recent_ticket, 27);
        sViewsWithIds.put(R.id.tv_Launch_time, 28);
        sViewsWithIds.put(R.id.tv_final_destination, 29);
        sViewsWithIds.put(R.id.rl_recent_ticket_detail, 30);
        sViewsWithIds.put(R.id.tv_recent_ticket_departure_time, 31);
        sViewsWithIds.put(R.id.tv_recent_ticket_point_of_origin, 32);
        sViewsWithIds.put(R.id.iv_arrow_white, 33);
        sViewsWithIds.put(R.id.tv_recent_ticket_elapsed_time, 34);
        sViewsWithIds.put(R.id.tv_recent_ticket_train_number, 35);
        sViewsWithIds.put(R.id.tv_recent_ticket_time_of_arrival, 36);
        sViewsWithIds.put(R.id.tv_recent_ticket_terminal_point, 37);
        sViewsWithIds.put(R.id.rc_recent_passengers, 38);
        sViewsWithIds.put(R.id.tips_of_detail, 39);
        sViewsWithIds.put(R.id.rl_bottom_notice_content, 40);
        sViewsWithIds.put(R.id.tv_bottom_notice_content, 41);
        sViewsWithIds.put(R.id.rl_bottom_tip_content, 42);
        sViewsWithIds.put(R.id.tips_of_origin, 43);
    }

    public TrainFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view whose id appears in
        // sViewsWithIds at the slot listed for it. The array has to be built inside the this(...)
        // call because Java allows no statement before it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private TrainFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass constructor's parameters, not slot order.
        // For example, the first two check boxes come from slots 21 and 18, and rootLayout comes
        // from slot 0. The 0 means no observable local fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.garbezo.xiaoba.life.widget.MyMarqueeTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            );
        // The root layout's tag is cleared once the view has been found, and setRootTag then links
        // this binding object to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag before any data exists, so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under the lock on this. As a
        // result, a flag write cannot interleave with the clear in executeBindings.
        synchronized(this) {
                // 0x1 is the only flag this layout has, so assigning it rather than OR-ing it
                // loses nothing.
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The initial all-ones value also counts, until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every variableId is answered with true and nothing
        // is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field is registered, so every change
        // notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared. No view here reads a variable, so there is nothing to
            // write into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
