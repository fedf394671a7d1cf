/*
 * Concrete binding for the search layout. It finds views once through mapBindings into a 12-slot
 * array and passes them to the parent in field order. It also keeps the outer RelativeLayout, and
 * the inner LinearLayout that holds the toolbar include, as private fields. It sets no view values
 * of its own. Instead it tracks one dirty-flag word, with 0x1 for a toolbar change and 0x2 for a
 * full invalidation, and forwards invalidation, pending checks, lifecycle owner and execution to
 * the included toolbar binding.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.BR;

public class AttractionsticketsSearchActivityBindingImpl extends AttractionsticketsSearchActivityBinding {

    /**
     * The toolbar include sits inside slot 1, the LinearLayout, and its binding goes into slot 2.
     * In the details layout, by contrast, the include sits directly under the root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: the root at 0, the LinearLayout at 1, the toolbar binding at 2, and nine views
        // with ids at slots 3 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"attractionstickets_include_search_toolbar"},
            new int[] {2},
            new int[] {com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_include_search_toolbar});
        // For example, R.id.iv_delete maps to slot 5, which the constructor casts to ImageView and
        // passes on as ivDelete.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.nestedScrollView, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rl_history, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.iv_delete, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.ll_spilt_line_one, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.fl_history_record, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.ll_spilt_line_two, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.hot_search_layout, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_hot_search_text, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.fl_hot_record, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Has no entry in sViewsWithIds; it is kept in a slot because it holds the include, and the
     * parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once, using sIncludes and sViewsWithIds, to fill the 12 slots.
     */
    public AttractionsticketsSearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's order. For example, bindings[7] and then
     * bindings[11] become the two flow layouts. The 1 is the local field count for searchLayout.
     */
    private AttractionsticketsSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.garbezo.xiaoba.life.widget.CommonFlowLayout) bindings[7]
            , (com.garbezo.xiaoba.life.widget.CommonFlowLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeSearchToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the mapping tags on the two untracked-by-id views, so their tags are free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers searchLayout as local field 0, which onFieldChange handles.
        setContainedBinding(this.searchLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, invalidates the toolbar as well, and then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        searchLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are nonzero or the toolbar has pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The toolbar binding receives the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is observed, so any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayout((com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeSearchToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x1 and returns true to request a rebind.
     */
    private boolean onChangeSearchLayout(com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeSearchToolbarBinding SearchLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared first so that changes arriving during the pass are not lost; then the
     * toolbar's bindings run.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchLayout);
    }
}
