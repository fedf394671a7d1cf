/*
 * Fills the search toolbar binding by locating its five child views through their resource ids and
 * passing them to the superclass. The layout has no variables, so binding only marks flags and
 * clears them. invalidateAll sets the single dirty bit and requests a rebind. executeBindings then
 * zeroes the flags under the lock and writes nothing to the views.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallIncludeSearchToolbarBindingImpl extends ThreeMallIncludeSearchToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to a slot in the bindings array; mapBindings uses this table to
        // place the views it finds, with slot 0 reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.iv_search_icon, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ThreeMallIncludeSearchToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root in slot 0 plus the five id slots 1 to 5 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ThreeMallIncludeSearchToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in constructor-parameter order: 4 is the edit field, 1 the back icon, 3
        // the search icon, 2 the container and 5 the search text.
        super(bindingComponent, root, 0
            , (com.garbezo.xiaoba.life.widget.IconEditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first pass finds a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so assigning 0x1 marks everything dirty.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, because the layout declares no
        // variables to hold.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change notification can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false after the pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
