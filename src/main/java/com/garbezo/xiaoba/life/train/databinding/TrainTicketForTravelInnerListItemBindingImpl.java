/*
 * Binds the travel ticket inner list item layout to view fields. mapBindings collects the root
 * LinearLayout and five views found by id, and the constructor passes the five views to the
 * superclass and keeps the root. The layout has no variables or observed fields, so binding is
 * only a dirty-flag cycle: invalidateAll marks the item dirty and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports whether that has happened.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TrainTicketForTravelInnerListItemBindingImpl extends TrainTicketForTravelInnerListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its slot in the bindings array; slot 0 is the root LinearLayout, so the
        // five ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_spilt_line, 1);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_id_number, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_is_own, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_passenger_name, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_seat_number, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TrainTicketForTravelInnerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrainTicketForTravelInnerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the layout left on the root view during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to the single flag 0x1, which is enough to
                // count as a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write to the views; clearing the flag is what
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
