/*
 * Binds the search screen's layout. The constructor maps the inflated tree into a 15-slot array,
 * hands the named views to the base class, and creates two click listeners that reach the view
 * model. Pending work is a bitmask guarded by synchronized(this). invalidateAll resets it to 0x4,
 * setViewModel sets 0x2, and a whole-object change in the included toolbar sets 0x1.
 * executeBindings snapshots and clears the mask, and attaches the listeners only when 0x4 is set.
 * Invalidation, pending checks, the lifecycle owner and binding passes are all forwarded to the
 * included toolbar binding so it stays in step.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.threemall.BR;
import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallActivitySearchBindingImpl extends ThreeMallActivitySearchBinding implements com.garbezo.xiaoba.life.threemall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 15 slots passed to mapBindings. Slot 1, the LinearLayout, contains the
        // toolbar include, whose binding object is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"three_mall_include_search_toolbar"},
            new int[] {4},
            new int[] {R.layout.three_mall_include_search_toolbar});
        // Only slots 5 to 14 are located by view id here; slots 0 to 3 are found by mapBindings
        // through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.rl_history, 6);
        sViewsWithIds.put(R.id.fl_history_record, 7);
        sViewsWithIds.put(R.id.hot_search_layout, 8);
        sViewsWithIds.put(R.id.tv_hot_search_text, 9);
        sViewsWithIds.put(R.id.fl_hot_record, 10);
        sViewsWithIds.put(R.id.recyclerview_hotsearch_list, 11);
        sViewsWithIds.put(R.id.logo_with_list, 12);
        sViewsWithIds.put(R.id.search_recyclerview, 13);
        sViewsWithIds.put(R.id.logo_on_bottom, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ThreeMallActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array indexed by the slot numbers
        // declared above, so every cast in the private constructor depends on those numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field, the included searchLayout, which
        // onFieldChange receives as local field id 0.
        super(bindingComponent, root, 1
            , (com.garbezo.xiaoba.life.widget.CommonFlowLayout) bindings[7]
            , (com.garbezo.xiaoba.life.widget.CommonFlowLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeSearchToolbarBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find these views, leaving the tag free
        // for other use.
        this.ivDelete.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include as a child binding so that binding passes and invalidation reach
        // it.
        setContainedBinding(this.searchLayout);
        this.tvChangeNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garbezo.xiaoba.life.threemall.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.garbezo.xiaoba.life.threemall.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first binding pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces any pending bits with the single
                // invalidate-all bit, which executeBindings treats as covering all its work.
                mDirtyFlags = 0x4L;
        }
        searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding's mask or the included toolbar binding
            // has pending work.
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
        // Only the viewModel id is accepted; any other id returns false and stores nothing. A
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.garbezo.xiaoba.life.threemall.vm.SearchViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garbezo.xiaoba.life.threemall.vm.SearchViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending, so an earlier invalidate-all is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeSearchToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeSearchToolbarBinding SearchLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; any other field id is
        // ignored and reports false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change made during this pass sets
            // fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garbezo.xiaoba.life.threemall.vm.SearchViewModelImpl viewModel = mViewModel;
        // The listener objects never change, so they are attached only on full invalidation. For
        // example, after setViewModel alone the mask is 0x2 and this block is skipped, yet clicks
        // still reach the new model because the callbacks read mViewModel when they fire.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivDelete.setOnClickListener(mCallback1);
            this.tvChangeNext.setOnClickListener(mCallback2);
        }
        // Runs the included toolbar's own pending bindings after this binding's work.
        executeBindingsOn(searchLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given when mCallback1 (1) and mCallback2 (2) were created: 1
        // clears the history list, and 2 asks for the next hot search words.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garbezo.xiaoba.life.threemall.vm.SearchViewModelImpl viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before any view model is set does nothing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClearHistoryList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garbezo.xiaoba.life.threemall.vm.SearchViewModelImpl viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeNextHotSearchWords();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
