/*
 * Finds the eight views of train_passenger_list_item in one mapBindings pass and hands them to the
 * base class. There is no include and no observed field, so the dirty-flag handling tracks a
 * single bit: invalidateAll sets it and requestRebind schedules executeBindings, which clears it
 * and binds nothing else.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

public class TrainPassengerListItemBindingImpl extends TrainPassengerListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes: the nine slots are the root at 0 and the views with ids at 1 through 8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, rl_line_first gets slot 1, so bindings[1] becomes rlLineFirst in the
        // constructor below.
        sViewsWithIds.put(R.id.rl_line_first, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_passenger_type, 3);
        sViewsWithIds.put(R.id.tv_is_to_be_verified, 4);
        sViewsWithIds.put(R.id.tv_id_number, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
        sViewsWithIds.put(R.id.iv_edit, 7);
        sViewsWithIds.put(R.id.ll_spilt_line, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TrainPassengerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TrainPassengerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed here, and onFieldChange below returns false for any id.
        // bindings[6] is iv_delete, so it becomes ivDelete, the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 stands for a full invalidate, and requestRebind then schedules
                // executeBindings.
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
        // Ignores both arguments and reports success for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, so hasPendingBindings reports false after one
        // run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
