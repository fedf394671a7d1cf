/*
 * Builds the city picker binding. A static table assigns each view id a slot in a bindings array,
 * and the constructor casts each slot into the parent's fields. The layout declares no variables,
 * so the only state tracked is the mDirtyFlags long: bit 0x1 is set when the included title bar
 * reports a change, and 0x2 is set by invalidateAll. executeBindings clears the flags and
 * delegates to the title-bar binding. Each read or write of the flags synchronizes on this.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.BR;

public class CommonActivityCityPickerBindingImpl extends CommonActivityCityPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 1 is the included title bar, and 2 to 7 are the
        // views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Places the common_include_normal_title_bar layout into slot 1, inside the view at slot
        // 0.
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.listview_all_city, 3);
        sViewsWithIds.put(R.id.tv_letter_overlay, 4);
        sViewsWithIds.put(R.id.side_letter_bar, 5);
        sViewsWithIds.put(R.id.listview_search_result, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
    }

    public CommonActivityCityPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 8 using the two tables. For example, the
        // view with R.id.empty_view lands in bindings[7] and is then cast to LinearLayout for
        // emptyView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonActivityCityPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. That one observed field is the title bar, which
        // onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (com.garbezo.xiaoba.life.widget.NoEmojiEditText) bindings[2]
            , (android.widget.ListView) bindings[3]
            , (android.widget.ListView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garbezo.xiaoba.life.payment.utils.citypicker.util.SideLetterBar) bindings[5]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag of the root layout field. setRootTag then tags the view that was passed
        // in.
        this.root.setTag(null);
        // Links the title bar binding to this one as its container, so the two are refreshed
        // together.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        // The first invalidateAll replaces the all-ones initial flags with 0x2 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 title-bar flag is dropped. This is
                // harmless because the title bar is invalidated directly on the next line.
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
        // Pending work can sit in either this binding's flags or the included title bar, so both
        // are checked.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the title bar so the included layout observes the same
        // owner.
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only BR._all marks bit 0x1 dirty. Any other field id returns false and causes no rebind.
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
            // The flags are cleared under the lock before the child bindings run. A change that
            // arrives during executeBindingsOn sets fresh flags instead of being wiped.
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
