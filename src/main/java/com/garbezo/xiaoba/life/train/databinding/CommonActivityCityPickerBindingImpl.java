/*
 * Concrete city-picker binding: mapBindings finds the views by id into an 8-slot array, and the
 * private constructor casts those slots into the parent's fields. A long mDirtyFlags records
 * pending work, with bit 0x1 set when the included title bar reports a change and bit 0x2 set by
 * invalidateAll. executeBindings clears the flags and forwards to the included binding, because
 * the layout binds no variables of its own. Flag updates are made under synchronized(this), and
 * hasPendingBindings reads them the same way.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.train.BR;
import com.garbezo.xiaoba.life.train.R;

public class CommonActivityCityPickerBindingImpl extends CommonActivityCityPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the slot count and must match the count passed to mapBindings; slot 0 (the root)
        // holds the include, which goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
        // Maps each view id to its slot (2 to 7); the constructor reads bindings[2] to bindings[7]
        // by these same indexes, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.listview_all_city, 3);
        sViewsWithIds.put(R.id.tv_letter_overlay, 4);
        sViewsWithIds.put(R.id.side_letter_bar, 5);
        sViewsWithIds.put(R.id.listview_search_result, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
    }

    public CommonActivityCityPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonActivityCityPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only titleBarLayout is observed, as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (com.garbezo.xiaoba.life.widget.NoEmojiEditText) bindings[2]
            , (android.widget.ListView) bindings[3]
            , (android.widget.ListView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garbezo.xiaoba.life.train.utils.citypicker.util.SideLetterBar) bindings[5]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.root.setTag(null);
        // Registers this binding as the container of the title-bar binding, so the two are tied
        // together for rebinding.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        // Schedules the first binding pass as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single 0x2 bit
                // before the child is invalidated too.
                mDirtyFlags = 0x2L;
        }
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the included title bar reports pending
            // work of its own.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables in this layout, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle owner as this one.
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is titleBarLayout, the only observed field; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks bit 0x1 and returns true; other field ids
            // of the include are ignored here.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child runs, so a change arriving during
            // executeBindingsOn sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
