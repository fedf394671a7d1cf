/*
 * Concrete binding for the main screen layout. It locates each view once and hands it to the
 * abstract parent. The public constructor asks mapBindings for 31 slots: slot 0 is the root
 * RelativeLayout, and slots 1 to 30 come from the id table in sViewsWithIds. The private
 * constructor then casts each slot in the parent's parameter order. No variables or expressions
 * are bound here, so executeBindings only clears mDirtyFlags, and onFieldChange never reports a
 * change. mDirtyFlags, read and written under synchronized(this), records whether a rebind is
 * pending.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;

public class AttractionsticketsFragmentMainBindingImpl extends AttractionsticketsFragmentMainBinding {

    /**
     * Null because the layout maps no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its slot in the bindings array. Every slot must stay below the 31
        // passed to mapBindings. Adding a view needs a new entry, a larger count and a matching
        // cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_bottom, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.tv_search_point, 5);
        sViewsWithIds.put(R.id.dotted_view, 6);
        sViewsWithIds.put(R.id.ll_choose_city, 7);
        sViewsWithIds.put(R.id.tv_city_name, 8);
        sViewsWithIds.put(R.id.smartRefreshLayout, 9);
        sViewsWithIds.put(R.id.nestedscrollview, 10);
        sViewsWithIds.put(R.id.notice_layout, 11);
        sViewsWithIds.put(R.id.iv_broadcast_head, 12);
        sViewsWithIds.put(R.id.marqueeView, 13);
        sViewsWithIds.put(R.id.iv_notice_close, 14);
        sViewsWithIds.put(R.id.tv_recommend_title, 15);
        sViewsWithIds.put(R.id.rc_recommend, 16);
        sViewsWithIds.put(R.id.tv_recommend_title_green, 17);
        sViewsWithIds.put(R.id.tv_change_a_batch, 18);
        sViewsWithIds.put(R.id.rc_recommend_green, 19);
        sViewsWithIds.put(R.id.rl_check_more, 20);
        sViewsWithIds.put(R.id.tv_check_more_first_line, 21);
        sViewsWithIds.put(R.id.rl_comprehensive, 22);
        sViewsWithIds.put(R.id.tv_comprehensive, 23);
        sViewsWithIds.put(R.id.rl_praise_first, 24);
        sViewsWithIds.put(R.id.tv_praise_first, 25);
        sViewsWithIds.put(R.id.rl_distance_first, 26);
        sViewsWithIds.put(R.id.tv_distance_first, 27);
        sViewsWithIds.put(R.id.multiple_state, 28);
        sViewsWithIds.put(R.id.rc_attractions, 29);
        sViewsWithIds.put(R.id.iv_up_to_top, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AttractionsticketsFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 31: one root slot plus the 30 id entries. For example, R.id.iv_up_to_top
        // goes to slot 30, the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private AttractionsticketsFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 0 observable local fields, which matches onFieldChange always
        // returning false. Slot numbers follow the id table: bindings[6] is dotted_view, so it
        // becomes the dottedView parameter.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garbezo.xiaoba.life.widget.MyMarqueeTextView) bindings[13]
            , (com.garbezo.xiaoba.life.widget.MultipleStateLayout375) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.garbezo.xiaoba.life.widget.MaxHeightRecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            );
        // The root sits in slot 0 and is kept only here, because the parent class exposes no field
        // for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later bind or lookup on that same view can
        // return it.
        setRootTag(root);
        // Marks the binding dirty at construction so the first scheduled pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x1 is the only flag this binding
                // defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means invalidateAll ran and executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library no rebind is needed. No observable fields are
        // registered, so this is never reached with real data.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views, so clearing the flag is the whole pass and
        // hasPendingBindings then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
