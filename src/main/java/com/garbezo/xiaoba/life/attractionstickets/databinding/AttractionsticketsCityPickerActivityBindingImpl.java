/*
 * Binds the city picker screen layout, which has no variables: ten view ids map to slots 1 to 10,
 * mapBindings fills an array of eleven with the root at slot 0, and the constructor hands all
 * eleven, cast to their widget types, to the parent in its parameter order. The only state is the
 * dirty flag, set by invalidateAll and cleared by executeBindings, which updates no view.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AttractionsticketsCityPickerActivityBindingImpl extends AttractionsticketsCityPickerActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are listed in name order, and each index decides which slot of the bindings array
        // the view lands in.
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.empty_view, 1);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.et_search, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.iv_clear, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.iv_search_title, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.listview_all_city, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.listview_search_result, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rl_all, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.side_letter_bar, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_cancel, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_letter_overlay, 10);
    }
    public AttractionsticketsCityPickerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AttractionsticketsCityPickerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bindings[0], the root
        // LinearLayout, goes eighth, between rl_all from slot 7 and side_letter_bar from slot 8,
        // so moving a cast out of its position would hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.garbezo.xiaoba.life.widget.NoEmojiEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ListView) bindings[5]
            , (android.widget.ListView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.util.SideLetterBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // this.root is the field the parent set from bindings[0], not the constructor parameter of
        // the same name, so no separate mboundView0 is kept here.
        this.root.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and asks for a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flag under the same lock as invalidateAll is the
            // whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
