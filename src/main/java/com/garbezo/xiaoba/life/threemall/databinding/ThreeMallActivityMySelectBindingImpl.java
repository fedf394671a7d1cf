/*
 * Connects the my-select layout to its binding. A static table gives each view id and include slot
 * an index. The constructor pulls the views out of the inflated tree by those indices and passes
 * them to the parent constructor. The layout binds no variables, so the only state is a dirty-flag
 * bitmask: bit 0 for the empty-state include, bit 1 for the title bar include and bit 2 for a full
 * refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to both included bindings, so the children refresh along with this one.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.threemall.BR;
import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallActivityMySelectBindingImpl extends ThreeMallActivityMySelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: the root at 0, the LinearLayout at 1, the two includes at 2 and 3, and
        // the eleven id-tagged views at 4 through 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The view at slot 0 contains the title bar include, whose binding goes into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"three_mall_include_normal_title_bar"},
            new int[] {2},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_normal_title_bar});
        // The view at slot 1 contains the no-data include, whose binding goes into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"three_mall_include_no_order_data_layout"},
            new int[] {3},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_no_order_data_layout});
        // Each entry maps a view id to its slot, and the private constructor casts from exactly
        // those slots. Changing a number here without changing the matching cast would hand the
        // wrong view to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayoutOut, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.guess_you_like_tip_layout, 7);
        sViewsWithIds.put(R.id.tv_guess_you_like, 8);
        sViewsWithIds.put(R.id.recyclerView_guess_you_like, 9);
        sViewsWithIds.put(R.id.operate_layout, 10);
        sViewsWithIds.put(R.id.checked_num_layout, 11);
        sViewsWithIds.put(R.id.tv_checked_num, 12);
        sViewsWithIds.put(R.id.tv_check_all, 13);
        sViewsWithIds.put(R.id.tv_delete, 14);
    }
    /**
     * Root view at slot 0. It has no id, so it is reached only through the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root once and fills a 15-element array using sIncludes and sViewsWithIds.
     * The private constructor then uses that array.
     */
    public ThreeMallActivityMySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivityMySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, one per include, matching the ids 0 and
        // 1 handled in onFieldChange. Each cast reads the slot set in the static block; for
        // example, smartRefreshLayoutOut comes from slot 4 and tvDelete from slot 14.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoOrderDataLayoutBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.garbezo.xiaoba.life.widget.MaxHeightRecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers both includes as contained in this binding.
        setContainedBinding(this.noDataLayout);
        setContainedBinding(this.titleBarLayout);
        // Tags the root with this binding, so a later bind on the same view finds it instead of
        // mapping again.
        setRootTag(root);
        // Starts with a full refresh, so the first pass runs before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the mask to exactly 0x4 sets bit 2 and clears the include bits. The
                // includes are invalidated directly on the next lines instead.
                mDirtyFlags = 0x4L;
        }
        titleBarLayout.invalidateAll();
        noDataLayout.invalidateAll();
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
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is ignored but still reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both includes, so their observers follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the no-data include and id 1 the title bar, matching the flag mapping. Any other
        // id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoOrderDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoOrderDataLayoutBinding NoDataLayout, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0 and asks for a rebind. Changes to a
        // single field return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Same rule as above, but sets bit 1 for the title bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared under the lock before the work runs, so a change arriving mid-pass
        // sets fresh bits and triggers another rebind. The title bar then runs before the no-data
        // layout.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
        executeBindingsOn(noDataLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noDataLayout
        flag 1 (0x2L): titleBarLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
