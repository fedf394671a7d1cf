/*
 * Binds the takeout home screen layout to typed fields. The constructor first maps the inflated
 * view tree into a 21-slot array, then passes the typed views and the included title bar binding
 * to the base class, and finally marks everything dirty. Only the title bar is observed: its
 * changes set a dirty bit, and executeBindings clears the bits and forwards the pass to it,
 * because this layout binds no values of its own. Invalidation, pending checks and the lifecycle
 * owner all cascade to that nested binding.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.takeout.BR;

public class TakeoutActivityMainBindingImpl extends TakeoutActivityMainBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 21 must equal the count given to mapBindings. Slot 0 is the root, slot 1 is the
        // include, and slots 2 to 20 are the id-carrying views listed below.
        sIncludes = new IncludedLayouts(21);
        // The root view in slot 0 holds a single include, the home title bar. Its binding object,
        // not a plain View, is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"takeout_include_home_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_home_title_bar});
        // Maps each view id to its slot so mapBindings can place views that have an id but no
        // binding tag. For example, iv_dianping_coupon lands in slot 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.scrollView, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.notice_layout, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.marqueeView, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_notice_close, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.takeout_elm_layout, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_elm_hb1, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_elm_hb2, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.takeout_red_layout, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_meituan_takeout, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_elema_takeout, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.team_buy_layout, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_dianping_coupon, 13);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_tuangou_coupon, 14);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.movie_layout, 15);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_movie_coupon, 16);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.kfc_layout, 17);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_kfc_coupon, 18);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_share_poster, 19);
        sViewsWithIds.put(com.garbezo.xiaoba.life.takeout.R.id.iv_rule_tip, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TakeoutActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the whole array before the private constructor runs, so every cast
        // there reads an already placed view. The count 21 matches sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private TakeoutActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and that one field is the title bar, which
        // onFieldChange knows as id 0. Each cast must match the view's class in the layout, or
        // construction throws ClassCastException. Argument order follows the base constructor, not
        // the slot numbers, so bindings[13] comes first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (com.garbezo.xiaoba.life.widget.MyMarqueeTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garbezo.xiaoba.life.widget.GradationScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeHomeTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings read to identify the root.
        this.mboundView0.setTag(null);
        // Links the title bar binding to this one so its rebind requests are routed through here.
        setContainedBinding(this.titleLayout);
        // Tags the root view with this binding so a later bind or getBinding on that view returns
        // this instance.
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones. This call narrows
        // it to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidate bit, while bit 0 is kept for title bar
                // changes. The flags read 0x2 until executeBindings resets them to 0.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so its values are refreshed in the same pass.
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
        // The title bar is checked outside the lock, so pending work in either binding reports
        // true.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same owner so anything it observes follows the same lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar. Any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeHomeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeHomeTitleBarBinding TitleLayout, int fieldId) {
        // Only a whole-binding change (BR._all) counts, and specific property ids are ignored. It
        // sets bit 0, so for example 0x2 becomes 0x3, and returning true requests a rebind.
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
            // The flags are cleared before forwarding, so a change raised while the title bar
            // rebinds sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings. No view in this layout receives a bound value.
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
