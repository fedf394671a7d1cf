/*
 * Fills the recommend binding by letting mapBindings walk the tree and place the tagged root and
 * six views with ids into a seven-slot array. The constructor then hands those slots to the parent
 * in parameter order. There are no bound expressions, so the dirty flag only records whether a
 * rebind is pending. invalidateAll sets the flag and executeBindings clears it, both under the
 * binding's lock.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallIncludeGoodDetailRecommendBindingImpl extends ThreeMallIncludeGoodDetailRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included inside this layout, so mapBindings gets null for includes.
        sIncludes = null;
        // Maps view ids to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_home_layout, 1);
        sViewsWithIds.put(R.id.tv_tab_recommend, 2);
        sViewsWithIds.put(R.id.tv_tab_hot, 3);
        sViewsWithIds.put(R.id.recommend_recyclerView, 4);
        sViewsWithIds.put(R.id.hot_recyclerView, 5);
        sViewsWithIds.put(R.id.tv_recommend_more, 6);
    }

    public ThreeMallIncludeGoodDetailRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 holds the tagged root and 1 to 6 come from the id table. The count
        // must grow with any new id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ThreeMallIncludeGoodDetailRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by the table. For example, R.id.hot_recyclerView is put at 5, so bindings[5]
        // becomes hotRecyclerView, while the root at index 0 becomes recommendLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // recommendLayout is the root, so this clears its binding tag after mapBindings has read
        // it. setRootTag then links the root to this binding.
        this.recommendLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is in use. requestRebind then arranges for executeBindings to run.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched (the local field count passed up is 0), so no field change
        // can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are bound, so clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll lowers it to 0x1, because field
     * initialisers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
