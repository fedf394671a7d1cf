/*
 * Supplies the concrete binding for train_schedule_list_activity_item. A static table maps fifteen
 * view ids to slots 1 to 15, and mapBindings fills a 16-entry array whose slot 0 is the root. The
 * private constructor casts each slot to its declared type and passes it to the parent in
 * parameter order, keeping the root as its own private field. With no variables or observed
 * fields, binding only tracks a dirty flag: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.train.R;

public class TrainScheduleListActivityItemBindingImpl extends TrainScheduleListActivityItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no include table is needed.
        sIncludes = null;
        // Slot 0 is left for the root, so the highest slot 15 gives an array size of 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_item, 1);
        sViewsWithIds.put(R.id.tv_recent_ticket_departure_time, 2);
        sViewsWithIds.put(R.id.tv_recent_ticket_point_of_origin, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.ll_timetable, 5);
        sViewsWithIds.put(R.id.tv_recent_ticket_train_number, 6);
        sViewsWithIds.put(R.id.iv_arrow_gray, 7);
        sViewsWithIds.put(R.id.tv_recent_ticket_elapsed_time, 8);
        sViewsWithIds.put(R.id.tv_recent_ticket_time_of_arrival, 9);
        sViewsWithIds.put(R.id.tv_recent_ticket_terminal_point, 10);
        sViewsWithIds.put(R.id.tv_added_days, 11);
        sViewsWithIds.put(R.id.tv_lowest_price, 12);
        sViewsWithIds.put(R.id.rc, 13);
        sViewsWithIds.put(R.id.tv_msg, 14);
        sViewsWithIds.put(R.id.ll_bottom_spilt, 15);
    }
    /**
     * Holds the root from slot 0. No parent field exposes the root, so it is stored here in order
     * to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TrainScheduleListActivityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the array is complete when the casts
        // happen.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TrainScheduleListActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the table above. R.id.tv_recent_ticket_train_number maps to 6, so
        // bindings[6], the last argument, becomes tvRecentTicketTrainNumber. A local field count
        // of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag used for mapping. setRootTag then stores this binding on the root so it
        // can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single bit in use, since no variables need more bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a flag set on another thread is seen.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it, because the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the pending state; no view values are set because there are no expressions
        // to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
