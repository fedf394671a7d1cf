/*
 * Concrete binding for the city picker layout. Its constructor maps thirteen ids to slots 1–13 of
 * a 14-element array and passes those views to the parent's final fields. It keeps the outer
 * RelativeLayout from slot 0 in its own field. The layout has no variables, so the only state is
 * the dirty flag that invalidateAll, hasPendingBindings and executeBindings share, guarded by
 * synchronizing on this.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

public class TrainCityPickerActivityBindingImpl extends TrainCityPickerActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes cast in the private constructor. For example,
        // R.id.et_search goes to slot 6, which becomes the etSearch argument cast to
        // NoEmojiEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_bg, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.rl_all, 8);
        sViewsWithIds.put(R.id.listview_all_city, 9);
        sViewsWithIds.put(R.id.tv_letter_overlay, 10);
        sViewsWithIds.put(R.id.side_letter_bar, 11);
        sViewsWithIds.put(R.id.listview_search_result, 12);
        sViewsWithIds.put(R.id.empty_view, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1 sets every bit. invalidateAll then narrows it to 0x1, so the value stays nonzero until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public TrainCityPickerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the outer view at slot 0 plus the 13 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TrainCityPickerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (com.garbezo.xiaoba.life.widget.NoEmojiEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ListView) bindings[9]
            , (android.widget.ListView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garbezo.xiaoba.life.train.utils.citypicker.util.SideLetterBar) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // The outer RelativeLayout has no field in the parent, so it is stored here. Its tag is
        // cleared before setRootTag ties this binding to root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since there are no variables or observed fields to track
                // separately. requestRebind then schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only clears the flag and sets no view properties.
            mDirtyFlags = 0;
        }
    }
}
