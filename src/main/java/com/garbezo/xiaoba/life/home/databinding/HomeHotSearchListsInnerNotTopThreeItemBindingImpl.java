/*
 * Binds a hot-search list row that has no variables or observed fields, so binding only has to
 * clear its dirty flag. The public constructor maps the views of the inflated layout into four
 * slots and hands them to the parent. It then tags the root and marks everything dirty, and the
 * framework calls executeBindings on its next pass.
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

public class HomeHotSearchListsInnerNotTopThreeItemBindingImpl extends HomeHotSearchListsInnerNotTopThreeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (wholeItem); the id'd views follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_number, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_status_mark, 3);
    }

    public HomeHotSearchListsInnerNotTopThreeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four slots from the root's view tree, placing each id'd
        // view at the slot given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeHotSearchListsInnerNotTopThreeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. The casts follow the slot order, so slot 3 is the
        // status-mark image.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        // Clearing the root's tag drops the layout tag used while mapping; setRootTag then stores
        // this binding on the root so it can be found from the view.
        this.wholeItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are only touched under this lock, the same lock that hasPendingBindings and
        // executeBindings take.
        synchronized(this) {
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
            // The layout declares no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
