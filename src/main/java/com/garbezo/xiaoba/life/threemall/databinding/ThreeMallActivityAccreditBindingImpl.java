/*
 * Concrete binding for the accredit layout. A static table maps each view to a slot, and the
 * constructor pulls the RecyclerView and the included title bar from those slots. A dirty-flag
 * word records what needs rebinding. With no layout variables, executeBindings only clears the
 * flags and forwards to the title bar binding.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.threemall.BR;
import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallActivityAccreditBindingImpl extends ThreeMallActivityAccreditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the included title bar, 2 the RecyclerView;
        // this count matches the one passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"three_mall_include_normal_title_bar"},
            new int[] {1},
            new int[] {R.layout.three_mall_include_normal_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ThreeMallActivityAccreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivityAccreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the title bar binding, which onFieldChange
        // handles as id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a child binding, so its changes reach onFieldChange and its
        // bindings run with this one.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and overwrites earlier bits; the child is then invalidated on
                // its own.
                mDirtyFlags = 0x2L;
        }
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout observes under the same lifecycle.
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a whole-object change (BR._all) marks bit 0x1 and returns true; other
                    // field ids are ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised during that run marks
            // them again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
