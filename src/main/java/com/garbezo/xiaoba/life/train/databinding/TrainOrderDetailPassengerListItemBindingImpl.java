/*
 * Connects the order detail passenger row layout to typed view fields. A static table assigns view
 * ids to slots 1 through 17, and mapBindings fills an 18-slot array. The private constructor casts
 * slots into the superclass and keeps slot 0, the root LinearLayout, in its own field. The binding
 * has no variables and observes no fields, so its dirty-flag cycle, set by invalidateAll and
 * cleared by executeBindings, writes nothing to the views.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

public class TrainOrderDetailPassengerListItemBindingImpl extends TrainOrderDetailPassengerListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.tv_seat_number maps to 11, so bindings[11] is cast to TextView and passed
        // as the tvSeatNumber argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_passenger_type, 2);
        sViewsWithIds.put(R.id.tv_id_number, 3);
        sViewsWithIds.put(R.id.tv_ticket_number, 4);
        sViewsWithIds.put(R.id.tv_changed_by_status_without_arrow, 5);
        sViewsWithIds.put(R.id.tv_refund_ticket, 6);
        sViewsWithIds.put(R.id.ll_refund_failed_with_refund_ticket, 7);
        sViewsWithIds.put(R.id.ll_refund_failed_alone, 8);
        sViewsWithIds.put(R.id.ll_with_arrow, 9);
        sViewsWithIds.put(R.id.tv_changed_by_status, 10);
        sViewsWithIds.put(R.id.tv_seat_number, 11);
        sViewsWithIds.put(R.id.ll_frist_line, 12);
        sViewsWithIds.put(R.id.tv_frist_line_seat_type_name, 13);
        sViewsWithIds.put(R.id.tv_frist_line_seat_type_price, 14);
        sViewsWithIds.put(R.id.ll_second_line, 15);
        sViewsWithIds.put(R.id.tv_second_line_seat_type_name, 16);
        sViewsWithIds.put(R.id.tv_second_line_seat_type_price, 17);
    }
    /**
     * Holds the root LinearLayout from slot 0, since the superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TrainOrderDetailPassengerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: index 0 for the root plus ids 1 through 17; a smaller count would leave no
        // room for index 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TrainOrderDetailPassengerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots appear out of sequence. For
        // example, the first argument, llFristLine, is slot 12, and the last, tvTicketNumber, is
        // slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag tags it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, leaving one pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; the lock guards against concurrent readers.
                mDirtyFlags = 0x1L;
        }
        // Scheduled after the lock is released, once the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings, since no included
            // bindings exist to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed local fields, no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after super(...) returns, so the constructor's invalidateAll
     * overwrites this all-ones value immediately.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
