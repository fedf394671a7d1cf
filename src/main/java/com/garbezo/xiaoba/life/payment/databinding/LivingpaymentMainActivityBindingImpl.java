/*
 * Concrete binding for the main screen. It finds 23 views by id, builds the included guide
 * binding, and ties that guide binding's updates, lifecycle and pending state to its own.
 * Invalidation, pending checks and execution each act on this binding first and then on the guide.
 * The guide is also registered as observable field 0, so a notification from it for all fields
 * marks this binding dirty and requests a rebind.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.payment.BR;
import com.garbezo.xiaoba.life.payment.R;

public class LivingpaymentMainActivityBindingImpl extends LivingpaymentMainActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 slots. setIncludes on slot 0, the root, records that the include tagged
        // livingpayment_include_home_guide fills slot 1 with a binding built from that layout
        // instead of a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"livingpayment_include_home_guide"},
            new int[] {1},
            new int[] {R.layout.livingpayment_include_home_guide});
        // Ids fill slots 2 to 24, after the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.commonBanner, 3);
        sViewsWithIds.put(R.id.payment_project_layout, 4);
        sViewsWithIds.put(R.id.tv_project_title, 5);
        sViewsWithIds.put(R.id.nav_recyclerView, 6);
        sViewsWithIds.put(R.id.water_layout, 7);
        sViewsWithIds.put(R.id.electric_layout, 8);
        sViewsWithIds.put(R.id.gas_layout, 9);
        sViewsWithIds.put(R.id.order_layout, 10);
        sViewsWithIds.put(R.id.my_payment_layout, 11);
        sViewsWithIds.put(R.id.my_payment_title, 12);
        sViewsWithIds.put(R.id.tv_payment_manage, 13);
        sViewsWithIds.put(R.id.img_no_account_name, 14);
        sViewsWithIds.put(R.id.tv_no_data, 15);
        sViewsWithIds.put(R.id.payment_recyclerView, 16);
        sViewsWithIds.put(R.id.iv_back, 17);
        sViewsWithIds.put(R.id.tv_payment_tile, 18);
        sViewsWithIds.put(R.id.tv_city, 19);
        sViewsWithIds.put(R.id.tv_slogan, 20);
        sViewsWithIds.put(R.id.notice_layout, 21);
        sViewsWithIds.put(R.id.marqueeView, 22);
        sViewsWithIds.put(R.id.iv_notice_close, 23);
        sViewsWithIds.put(R.id.tv_question_feedback, 24);
    }
    /**
     * Bit 0x1 means the guide binding reported a change, and 0x2 means invalidateAll asked for a
     * full rebind. Zero means nothing is pending here, though the guide itself may still be
     * pending.
     */
    private long mDirtyFlags;

    public LivingpaymentMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots, matching the count given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LivingpaymentMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observable field, which is the guide binding at local field 0. Slot 1 holds
        // that binding object because of the include entry, and slot 0 is the root RelativeLayout.
        super(bindingComponent, root, 1
            , (com.youth.banner.CommonBanner) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.garbezo.xiaoba.life.payment.databinding.LivingpaymentIncludeHomeGuideBinding) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (com.garbezo.xiaoba.life.widget.MyMarqueeTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mDirtyFlags = -1L;
        // Makes this binding the container of the guide binding, so the guide's rebind requests
        // are routed through this binding.
        setContainedBinding(this.guideLayout);
        this.rlBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which overwrites any pending 0x1. The guide is invalidated as
                // well, so both bindings are dirty before requestRebind schedules the pass.
                mDirtyFlags = 0x2L;
        }
        guideLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work pending in the guide. For example, own flags 0 with the guide still at
        // 0x1 returns true.
        if (guideLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding shares this binding's lifecycle.
        guideLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the guide binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGuideLayout((com.garbezo.xiaoba.life.payment.databinding.LivingpaymentIncludeHomeGuideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGuideLayout(com.garbezo.xiaoba.life.payment.databinding.LivingpaymentIncludeHomeGuideBinding GuideLayout, int fieldId) {
        // Only a notification for all fields (BR._all) sets 0x1 and returns true, which makes the
        // caller request a rebind. A change to a single field returns false and leaves the flags
        // as they are.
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
        // Own flags are cleared first. executeBindingsOn then runs the guide's pending bindings,
        // because this binding contains the guide and drives it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(guideLayout);
    }
}
