/*
 * Supplies the concrete binding for train_schedule_list_activity. A static table maps each view id
 * to a slot in a 23-entry array, and the public constructor fills that array with mapBindings. The
 * private constructor then casts each slot to the declared view type and passes it to the parent
 * in parameter order; slot 0 is the root. The layout declares no variables and no observable
 * fields, so binding only manages a dirty flag. invalidateAll sets the flag and calls
 * requestRebind, executeBindings resets it to zero, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.train.R;

public class TrainScheduleListActivityBindingImpl extends TrainScheduleListActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Slots 1 to 22 are assigned here and slot 0 is kept for the root, which is why 23 is
        // passed as the array size below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_bg, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_point_of_origin, 4);
        sViewsWithIds.put(R.id.iv_go_there_and_back, 5);
        sViewsWithIds.put(R.id.tv_terminal_point, 6);
        sViewsWithIds.put(R.id.rl_date, 7);
        sViewsWithIds.put(R.id.rc_date, 8);
        sViewsWithIds.put(R.id.iv_calendar_expansion, 9);
        sViewsWithIds.put(R.id.rl_screen, 10);
        sViewsWithIds.put(R.id.tv_the_shortest_time, 11);
        sViewsWithIds.put(R.id.tv_price_from_low_to_high, 12);
        sViewsWithIds.put(R.id.rl_tape_price, 13);
        sViewsWithIds.put(R.id.tv_tape_price, 14);
        sViewsWithIds.put(R.id.cb_tape_price, 15);
        sViewsWithIds.put(R.id.rl_priority_balance, 16);
        sViewsWithIds.put(R.id.tv_priority_balance, 17);
        sViewsWithIds.put(R.id.cb_priority_balance, 18);
        sViewsWithIds.put(R.id.rl_line, 19);
        sViewsWithIds.put(R.id.multiple_state, 20);
        sViewsWithIds.put(R.id.smartRefreshLayout, 21);
        sViewsWithIds.put(R.id.recyclerview, 22);
    }

    public TrainScheduleListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Runs before the private constructor, so every view is already found when the casts
        // happen.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private TrainScheduleListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts depend on the id table
        // above: R.id.rl_priority_balance maps to 16, so bindings[16] becomes rlPriorityBalance,
        // while the field rl receives bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.garbezo.xiaoba.life.widget.MultipleStateLayout375) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag left on the root for mapping. setRootTag then records this binding on the
        // root view so it can be found from that view later.
        this.rl.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one binding pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit used, because no variables exist to need further bits.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a flag set on another thread is seen.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending state; no view values are set because there is no expression to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
