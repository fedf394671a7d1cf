/*
 * Concrete binding for the feedback layout that collects its views from the inflated tree in one
 * pass and hands them to the abstract parent. No binding variables exist, so rebinding only
 * refreshes the included title bar. invalidateAll sets bit 1, a whole-binding change in the title
 * bar sets bit 0, and executeBindings clears the word before binding the child. hasPendingBindings
 * reports work if either this word or the child is dirty.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garbezo.xiaoba.life.takeout.BR;

public class TakeoutActivityFeedbackBindingImpl extends TakeoutActivityFeedbackBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the included title bar, 2 to 9 the views found by id.
        sIncludes = new IncludedLayouts(10);
        // The root holds one include, whose binding lands at index 1.
        sIncludes.setIncludes(0, 
            new String[] {"takeout_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_normal_title_bar});
        // Each id maps to a slot index; the constructor below casts these same indices, so a
        // change here must be mirrored there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.rl_select_feedback_type, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.tv_feedback_type, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.describe_text, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.et_problem, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.rl_images, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.recyclerView, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.rl_upload_select, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.tv_commit, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TakeoutActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[10] according to the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TakeoutActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so for example describeText is
        // slot 4 and tvFeedbackType is slot 3.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.garbezo.xiaoba.life.widget.NoEmojiEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag used while mapping; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        // Makes the title bar a child so its whole-binding changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        // Schedules the first binding pass, which also binds the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR clears bit 0, which is harmless because the child is
                // invalidated on the next line.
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
        // A clean flag word is not enough; the title bar's own pending work counts too.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, since nothing in this layout is bound to
        // a variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding observing with the same lifecycle owner as this one.
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observed field, the title bar.
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only BR._all marks bit 0; any other field id returns false and does not trigger a
        // rebind.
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
            // Cleared before binding so a change made during the pass is not lost but schedules
            // another one.
            mDirtyFlags = 0;
        }
        // Binds the title bar synchronously as part of this pass.
        executeBindingsOn(titleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
