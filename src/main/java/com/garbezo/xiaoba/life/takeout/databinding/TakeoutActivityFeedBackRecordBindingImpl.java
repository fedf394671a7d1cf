/*
 * Concrete binding for the feedback-record layout that walks the inflated tree once, gives the
 * found views to the abstract parent, and keeps a dirty-flag word that drives rebinding. The
 * layout declares no variables, so a rebind only re-runs the included title bar's bindings. A
 * whole-binding change in the title bar sets bit 0 and invalidateAll sets bit 1; executeBindings
 * clears both and then binds the child. mDirtyFlags is changed only inside synchronized(this) once
 * the constructor starts.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garbezo.xiaoba.life.takeout.BR;

public class TakeoutActivityFeedBackRecordBindingImpl extends TakeoutActivityFeedBackRecordBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the included title bar, and 2 to 4 the views found by id.
        sIncludes = new IncludedLayouts(5);
        // Slot 0 contains one include; its binding is stored at index 1.
        sIncludes.setIncludes(0, 
            new String[] {"takeout_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_normal_title_bar});
        // Maps each view id to its slot; the private constructor casts these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.multipleStateLayout, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TakeoutActivityFeedBackRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[5] by traversing root, using the two static tables to place
        // each view or included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TakeoutActivityFeedBackRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, the title bar observed as field 0; arguments follow the parent's
        // parameter order, so slot 3 comes before 4 and 2.
        super(bindingComponent, root, 1
            , (com.garbezo.xiaoba.life.takeout.widget.MultipleStateLayoutTakeOut) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeNormalTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag read while mapping; setRootTag then stores this binding on root so a
        // later bind of the same view finds it.
        this.mboundView0.setTag(null);
        // Registers the title bar as a child so it is tied to this binding and can report changes
        // as local field 0.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        // Marks everything dirty so the first pending rebind also binds the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops a pending bit 0; that is covered because
                // the child is invalidated right after.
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
        // Clean flags here still count as pending while the title bar has unbound work.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, as the layout has no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes lifecycle-aware data with the same
        // owner.
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only a whole-binding notification marks bit 0 and returns true; a single-field change
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change arriving during this pass sets new bits and leads to
            // another rebind.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings now, within this pass.
        executeBindingsOn(titleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
