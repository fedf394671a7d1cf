/*
 * Concrete share-picture item binding: it finds the six id-bearing views in one pass and passes
 * them to the abstract constructor. With no variables or observed fields, the rebinding cycle
 * tracks one dirty bit. invalidateAll sets it and schedules a pass, and executeBindings only
 * clears it.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallItemSharePicToFriendBindingImpl extends ThreeMallItemSharePicToFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the indexes cast in the private constructor. For example,
        // pic_layout goes to slot 1, and bindings[1] becomes the picLayout argument.
        sViewsWithIds.put(R.id.pic_layout, 1);
        sViewsWithIds.put(R.id.iv_pic, 2);
        sViewsWithIds.put(R.id.tv_poster_tip, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.iv_check, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * A size of 7 covers the root at slot 0 and the six mapped ids in slots 1 to 6.
     */
    public ThreeMallItemSharePicToFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on the layout's view class for that id; a change in type throws
     * ClassCastException when the binding is created.
     */
    private ThreeMallItemSharePicToFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first scheduled pass runs.
        invalidateAll();
    }

    /**
     * The write happens under the instance lock so it cannot interleave with the clear in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or invalidateAll until a pass clears the flags.
     */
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
     * Nothing is stored, and every call returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags, because there are no expressions to apply to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
