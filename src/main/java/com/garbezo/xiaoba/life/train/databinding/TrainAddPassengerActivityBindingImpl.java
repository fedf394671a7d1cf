/*
 * Binds the add-passenger layout by mapping its view tree into a fixed array of slots and casting
 * each slot into the parent's fields. Two static tables drive this: sIncludes places the included
 * title bar in slot 1, and sViewsWithIds maps each view id to a slot from 2 to 44. The public
 * constructor lets mapBindings walk the tree once to fill a 45-entry array, which the private
 * constructor then unpacks. After that, the single long mDirtyFlags, always read and written under
 * synchronized(this), records pending work. Bit 0 is set when the title bar reports a full change
 * and bit 1 by invalidateAll. executeBindings clears the flags and then runs the title bar's
 * bindings, since this layout binds no values of its own.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.BR;
import com.garbezo.xiaoba.life.train.R;

public class TrainAddPassengerActivityBindingImpl extends TrainAddPassengerActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 45 is the total slot count: the root at 0, the include at 1 and 43 id'd views at 2
        // through 44. It must equal the count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        // Ties the include named common_include_normal_title_bar, found under the view in slot 0,
        // to slot 1 and its layout resource, so slot 1 receives a
        // CommonIncludeNormalTitleBarBinding rather than a plain View.
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
        // Each entry maps a view id to its array slot. For example, R.id.cb_gender_female maps to
        // 10, and the private constructor casts bindings[10] to CheckBox for cbGenderFemale.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.et_account, 3);
        sViewsWithIds.put(R.id.tv2, 4);
        sViewsWithIds.put(R.id.rl_gender_male, 5);
        sViewsWithIds.put(R.id.tv_gender_male, 6);
        sViewsWithIds.put(R.id.cb_gender_male, 7);
        sViewsWithIds.put(R.id.rl_gender_female, 8);
        sViewsWithIds.put(R.id.tv_gender_female, 9);
        sViewsWithIds.put(R.id.cb_gender_female, 10);
        sViewsWithIds.put(R.id.tv3, 11);
        sViewsWithIds.put(R.id.rl_adult, 12);
        sViewsWithIds.put(R.id.tv_adult, 13);
        sViewsWithIds.put(R.id.iv_adult, 14);
        sViewsWithIds.put(R.id.rl_children, 15);
        sViewsWithIds.put(R.id.tv_children, 16);
        sViewsWithIds.put(R.id.iv_children, 17);
        sViewsWithIds.put(R.id.rl_student, 18);
        sViewsWithIds.put(R.id.tv_student, 19);
        sViewsWithIds.put(R.id.iv_student, 20);
        sViewsWithIds.put(R.id.rl_remnant_army, 21);
        sViewsWithIds.put(R.id.tv_remnant_army, 22);
        sViewsWithIds.put(R.id.iv_remnant_army, 23);
        sViewsWithIds.put(R.id.tv4, 24);
        sViewsWithIds.put(R.id.rl_id_type, 25);
        sViewsWithIds.put(R.id.tv_id_type, 26);
        sViewsWithIds.put(R.id.rl_date_of_birth, 27);
        sViewsWithIds.put(R.id.tv_date_of_birth_head, 28);
        sViewsWithIds.put(R.id.rl_date_of_birth_inner, 29);
        sViewsWithIds.put(R.id.et_date_of_birth, 30);
        sViewsWithIds.put(R.id.tv5, 31);
        sViewsWithIds.put(R.id.et_id_number, 32);
        sViewsWithIds.put(R.id.rl_expire_time, 33);
        sViewsWithIds.put(R.id.tv6, 34);
        sViewsWithIds.put(R.id.rl_expire_time_inner, 35);
        sViewsWithIds.put(R.id.et_expire_time, 36);
        sViewsWithIds.put(R.id.tv7, 37);
        sViewsWithIds.put(R.id.et_phone_number, 38);
        sViewsWithIds.put(R.id.rl_spilt_line, 39);
        sViewsWithIds.put(R.id.rl_bottom_notice, 40);
        sViewsWithIds.put(R.id.tv_bottom_notice_title, 41);
        sViewsWithIds.put(R.id.tv_bottom_notice_content, 42);
        sViewsWithIds.put(R.id.tv_passenger_question, 43);
        sViewsWithIds.put(R.id.tv_sure, 44);
    }

    public TrainAddPassengerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[45] filled from the tables above; an id that is missing
        // from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private TrainAddPassengerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means only one observable slot is tracked, the title bar, which matches case 0 in
        // onFieldChange. Each index below must agree with the tables above; for example, tvSure
        // reads slot 44, which is R.id.tv_sure.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[38]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[44]
            );
        // Clears the tag the root view carried in the inflated layout, after mapBindings has
        // already read it.
        this.ll.setTag(null);
        // Registers the title bar as a child binding so it takes part in this binding's rebind and
        // lifecycle handling.
        setContainedBinding(this.titleBarLayout);
        // Stores this binding on the root view so that a later lookup on the same view returns
        // this instance instead of mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops bit 0. The title bar is invalidated directly
                // on the next line, so its own bit is not needed here.
                mDirtyFlags = 0x2L;
        }
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the title bar observes with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title bar; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only BR._all, which signals a change to the whole title bar binding, sets bit 0. A
        // change to a single field returns false and leaves the flags untouched.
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
            // Flags are cleared before any work is done, so a change that arrives while the title
            // bar is executing sets fresh bits and stays pending.
            mDirtyFlags = 0;
        }
        // No values are bound here; only the included title bar's pending bindings are run.
        executeBindingsOn(titleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
