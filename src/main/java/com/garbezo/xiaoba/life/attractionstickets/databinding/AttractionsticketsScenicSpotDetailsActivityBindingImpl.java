/*
 * Concrete binding for the scenic spot details layout. It walks the inflated tree once, places
 * each view into one of 26 slots, and hands the slots to the parent constructor in the order its
 * fields expect. executeBindings sets no view values of its own. Its work is keeping one
 * dirty-flag word and forwarding invalidation, lifecycle owner and rebinding to the included title
 * bar binding. Bit 0x1 marks a change reported by the title bar and bit 0x2 marks a full
 * invalidation; executeBindings clears both and then runs the title bar's pending bindings.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.BR;

public class AttractionsticketsScenicSpotDetailsActivityBindingImpl extends AttractionsticketsScenicSpotDetailsActivityBinding {

    /**
     * Describes the included title bar. Slot 0, the root, contains one include built from the
     * named layout, and that include's binding goes into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the slot count: the root at 0, the include at 1, and 24 views with ids at slots 2
        // to 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"attractionstickets_include_scenic_spot_details_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_include_scenic_spot_details_title_bar});
        // Maps each view id to its slot. For example, R.id.tv_fraction goes to slot 6, which the
        // private constructor casts to TextView and passes on as tvFraction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.scrollView, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.commonBanner, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rl_title, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_scenic_spot_name, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_fraction, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.ll, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_comment_of_scenic_spot, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rl_spilt_line_first, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rl_opening_time, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_opening_time_line_head, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_opening_time, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.ll_check_opening_time, 13);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rl_spilt_line_second, 14);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_address_two_line, 15);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_address_one_line, 16);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_to_map, 17);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_ticket_type_title, 18);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rc_ticket_type, 19);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_empty_msg, 20);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rl_check_more, 21);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_check_more, 22);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.webView_layout, 23);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_nearby_scenic_spots_title, 24);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rc_nearby_scenic_spots, 25);
    }
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans root once, using sIncludes and sViewsWithIds, and returns the 26 slots.
     */
    public AttractionsticketsScenicSpotDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order. For example,
     * bindings[3] becomes commonBanner and bindings[0], the root RelativeLayout, becomes
     * rlContent. The 1 is the local field count for the title bar binding.
     */
    private AttractionsticketsScenicSpotDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.youth.banner.MixCommonBanner) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.garbezo.xiaoba.life.widget.GradationScrollView) bindings[2]
            , (com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[23]
            );
        // Clears the tag that data binding placed on the root to locate it, so the view's tag is
        // free for other use.
        this.rlContent.setTag(null);
        // Registers titleLayout as local field 0, so its change events arrive in onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.titleLayout);
        // Stores this binding on the root, so a later bind or DataBindingUtil.getBinding on the
        // same view finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, which drops any pending 0x1. It then invalidates the
     * title bar as well so both rebind. requestRebind schedules executeBindings instead of running
     * it immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any bit is set here or the title bar has its own pending work. The lock
     * guards the flag read against writes from other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same lifecycle owner on to the title bar binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when an observed local field changes. Slot 0, the title bar, is
     * the only case handled, so any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of all fields (BR._all) sets bit 0x1 and returns true to ask for a rebind. Any
     * other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeTitleLayout(com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock before binding, so an invalidation that arrives during this
     * run sets fresh bits and triggers another pass. The title bar's bindings then run
     * immediately.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
}
