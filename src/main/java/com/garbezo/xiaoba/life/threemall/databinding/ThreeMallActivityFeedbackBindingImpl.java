/*
 * Binds the feedback screen's layout to typed view fields. A static table maps each view id to a
 * slot in a ten-entry array, and the constructor fills that array from the view tree and passes
 * the slots to the parent binding. Dirty flags decide when a rebind must run. The only observed
 * child is the included title-bar binding, so invalidation, pending-binding checks, the lifecycle
 * owner and execution passes are all forwarded to it.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.threemall.BR;
import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallActivityFeedbackBindingImpl extends ThreeMallActivityFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots hold the root (0), the included title bar (1) and the eight id-mapped views (2
        // to 9); the root in slot 0 includes the title-bar layout into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"three_mall_include_normal_title_bar"},
            new int[] {1},
            new int[] {R.layout.three_mall_include_normal_title_bar});
        // Each value is the index in the bindings array where the view with that id lands, so
        // these numbers must stay in step with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_select_feedback_type, 2);
        sViewsWithIds.put(R.id.tv_feedback_type, 3);
        sViewsWithIds.put(R.id.describe_text, 4);
        sViewsWithIds.put(R.id.et_problem, 5);
        sViewsWithIds.put(R.id.rl_images, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.rl_upload_select, 8);
        sViewsWithIds.put(R.id.tv_commit, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ThreeMallActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field 0 is the title-bar binding
        // handled in onFieldChange. The casts follow the parent constructor's parameter order, not
        // slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.garbezo.xiaoba.life.widget.NoEmojiEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a contained binding so its change notifications reach
        // onFieldChange as local field 0.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which maps to no variable; it keeps mDirtyFlags non-zero so
                // hasPendingBindings reports work until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change (BR._all) sets flag 0x1 and returns true; any other field id
        // returns false and leaves the flags untouched.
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
            // Flags are cleared under the lock before the child runs, so an invalidation that
            // arrives during the child's pass sets fresh bits instead of being wiped.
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
