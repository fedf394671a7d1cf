/*
 * Concrete binding for the hot-search list item. The constructor maps the layout's views into an
 * array and passes six of them to the parent's public fields. It keeps the root RelativeLayout in
 * a private field, since the root has no public field of its own. A dirty-flag word tracks pending
 * rebinds, but with no variables handled, a pass only clears it.
 */
package com.garbezo.xiaoba.life.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.home.R;

public class HomeItemHotsearchListsBindingImpl extends HomeItemHotsearchListsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 hold the id-bearing views and slot 0 is the root; rl_background maps to
        // slot 3, so it is an inner view distinct from the root, even though both are
        // RelativeLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.hotsearch_title, 2);
        sViewsWithIds.put(R.id.rl_background, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.hot_search_lists_inner_RecyclerView, 5);
        sViewsWithIds.put(R.id.ll_isvisible, 6);
    }
    /**
     * Holds bindings[0], the root view, which is not among the parent's public fields.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public HomeItemHotsearchListsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six mapped ids; the count must match the highest
        // slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeItemHotsearchListsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            );
        // The root's tag is cleared before setRootTag records this binding on root, then
        // invalidateAll marks the first pass as pending.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single used bit so hasPendingBindings returns true, then asks the base
                // class to schedule a pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {

            // Every variable id is reported as handled and nothing is stored, because this binding
            // has no variables to hold.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
