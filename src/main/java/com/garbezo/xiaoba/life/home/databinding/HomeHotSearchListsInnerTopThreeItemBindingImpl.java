/*
 * Concrete binding for the top-three hot-search row. It locates the row's views once and passes
 * them to the parent's fields. It also keeps a dirty-flag word that records only whether a rebind
 * is pending. No variables or expressions are handled, so setVariable, onFieldChange and
 * executeBindings do no binding work beyond reporting or clearing that flag.
 */
package com.garbezo.xiaoba.life.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.home.R;

public class HomeHotSearchListsInnerTopThreeItemBindingImpl extends HomeHotSearchListsInnerTopThreeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root; for
        // example, R.id.iv_corner_mark goes to slot 2 and is read back as bindings[2] for
        // ivCornerMark.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product, 1);
        sViewsWithIds.put(R.id.iv_corner_mark, 2);
        sViewsWithIds.put(R.id.tv_top_three_main_title, 3);
        sViewsWithIds.put(R.id.tv_subtitle, 4);
        sViewsWithIds.put(R.id.iv_status_mark, 5);
    }

    public HomeHotSearchListsInnerTopThreeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five ids above, so adding a view to the map also
        // needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeHotSearchListsInnerTopThreeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        // wholeItem is the root in slot 0; its tag is cleared, then setRootTag records this
        // binding on root, and invalidateAll schedules the first pass.
        this.wholeItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only bit used, replacing the
                // all-ones starting value.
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

            // Reports every variable id as handled without storing anything, since there is
            // nothing to bind.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flags, after which hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
