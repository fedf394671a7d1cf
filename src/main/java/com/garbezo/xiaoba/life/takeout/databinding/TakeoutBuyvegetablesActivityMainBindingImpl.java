/*
 * Binds the buy-vegetables home layout. The constructor maps the inflated tree into 16 slots,
 * casts each slot to its view class for the base constructor, links the included title bar, and
 * marks the binding dirty. The title bar is the only observed field, and a whole-binding change in
 * it sets dirty bit 0. executeBindings clears the bits and forwards the pass to the title bar,
 * because this layout binds no values of its own. Invalidation, pending checks and the lifecycle
 * owner are passed on to that nested binding in the same way.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.takeout.BR;

public class TakeoutBuyvegetablesActivityMainBindingImpl extends TakeoutBuyvegetablesActivityMainBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots: the root in slot 0, the include in slot 1, and the 14 id-carrying views in
        // slots 2 to 15.
        sIncludes = new IncludedLayouts(16);
        // The root view's single include is stored as a binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"takeout_include_buyvegetables_home_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_buyvegetables_home_title_bar});
        // Places views that have an id but no binding tag. For example, tv_content goes to slot 13
        // and is passed last to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.scrollView, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.notice_layout, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.marqueeView, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_notice_close, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.meituan_optimization, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.meituan_optimization_rc, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.spike_sale, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.spike_sale_rc, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.rule_specification, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_rule_specification, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.tv_content, 13);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.my_order, 14);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_share_poster, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TakeoutBuyvegetablesActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TakeoutBuyvegetablesActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the title bar, known as local field 0. The casts
        // must match the layout's view classes, and their order follows the base constructor's
        // parameters: iv from slot 3 first, then slot 6 and so on.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (com.garbezo.xiaoba.life.widget.MyMarqueeTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.garbezo.xiaoba.life.widget.GradationScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeBuyvegetablesHomeTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar so its rebind requests are routed through this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // The field initializer has already set all bits. This call narrows them to 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and bit 0 belongs to title bar changes.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so pending work in either the parent or the title
        // bar reports true.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar binding receives the same lifecycle owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other id falls through and returns false, meaning
                // no rebind.
                return onChangeTitleLayout((com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeBuyvegetablesHomeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeBuyvegetablesHomeTitleBarBinding TitleLayout, int fieldId) {
        // Only BR._all marks the binding dirty, setting bit 0 (for example 0x2 becomes 0x3), and
        // it returns true to request a rebind. Specific property ids return false.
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
            // Reset before forwarding, so a change raised during the title bar's pass sets a new
            // bit rather than being lost.
            mDirtyFlags = 0;
        }
        // The title bar's pending bindings are the only work this pass does.
        executeBindingsOn(titleLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
