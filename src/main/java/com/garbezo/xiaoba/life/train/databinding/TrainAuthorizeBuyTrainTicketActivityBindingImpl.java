/*
 * Binds the screen where the user authorizes ticket buying. It looks up nineteen views by id in
 * one pass over the layout. It then casts each slot of the bindings array to its widget type and
 * hands them to the base binding in a fixed order. The layout has no variables, so the only state
 * is mDirtyFlags. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TrainAuthorizeBuyTrainTicketActivityBindingImpl extends TrainAuthorizeBuyTrainTicketActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 19, with slot 0 left for the root. mapBindings is
        // asked for 20 slots to match, so adding a view id means raising that count and adding a
        // cast in the same position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.cb_is_agree, 1);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.cb_is_show_password, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.et_account, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.et_idcard_last_four, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.et_password, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.home_bg, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.iv_back, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.ll_spiltline_first, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.ll_spiltline_second, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.ll_spiltline_third, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_et_password, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_title, 13);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv, 14);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_agreement, 15);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_authorize, 16);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_bottom_notice_content, 17);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_bottom_notice_title, 18);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_unbound, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TrainAuthorizeBuyTrainTicketActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TrainAuthorizeBuyTrainTicketActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order and must match the parameter order of the base constructor.
        // A view whose type differs from its cast, for example a TextView at slot 5, fails with a
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the one flag dirty right after construction, so the first rebind pass runs
        // executeBindings and resets the flag to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, standing for the whole binding; the initial value with all
                // 64 bits set is replaced here when the constructor calls this method.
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

    /**
     * Returns true for any variable id and stores nothing.
     */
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
