/*
 * Implements the home fragment binding: it locates every view once, then copies fields of the
 * credits bean and the sign-in record into five text views whenever they change. Setters and
 * property-change callbacks only set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings later snapshots and clears those bits and updates just the views whose
 * inputs are marked. The included goods layout is a nested binding whose invalidation, lifecycle
 * owner and execution are forwarded from here.
 */
package com.garbezo.xiaoba.life.earning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.earning.BR;

public class EarningFragmentHomeBindingImpl extends EarningFragmentHomeBinding {

    /**
     * Describes the one included layout: the view at slot 1 includes
     * common_share_goods_layout_new, whose binding is stored at slot 7 of the 26-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 8 to 25 for views found by id; slots 0 to 6 are the root and
     * the views carrying binding expressions, found by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"common_share_goods_layout_new"},
            new int[] {7},
            new int[] {R.layout.common_share_goods_layout_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.rl_guide_view, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.play_and_earning_layout, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.tv_play_and_earning_tip, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.marqueeView, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.tv_get_title, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.tv_get_subtitle, 13);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.ll_sign_state, 14);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.tv_get_calendar_icon, 15);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.tv_sign_in, 16);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.tv_sign_in_already, 17);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.signInCalendarView, 18);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.task_recyclerView, 19);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.rv_game_layout, 20);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.tv_game_title, 21);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.iv_game_layout, 22);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.gameLayout, 23);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.fictionLayout, 24);
        sViewsWithIds.put(com.garbezo.xiaoba.life.earning.R.id.freeGetLayout, 25);
    }

    /**
     * Walks the view tree once to fill a 26-entry array; the array slots must match the casts in
     * the private constructor below.
     */
    public EarningFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private EarningFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for the included goods binding, 1 for the credits bean, 2 for the
        // sign record, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.garbezo.xiaoba.life.earning.widget.FictionLayoutView) bindings[24]
            , (com.garbezo.xiaoba.life.earning.widget.FreeGetLayoutView) bindings[25]
            , (com.garbezo.xiaoba.life.earning.widget.NewGameLayoutView) bindings[23]
            , (com.garbezo.xiaoba.life.common.databinding.CommonShareGoodsLayoutNewBinding) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.garbezo.xiaoba.life.widget.marqueeview.MarqueeView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.garbezo.xiaoba.life.earning.widget.SignInCalendarView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        setContainedBinding(this.goodsLayout);
        // Resets the temporary tags that mapBindings used to find these views.
        this.llEarningEntranceRoot.setTag(null);
        this.rootLayout.setTag(null);
        this.tvGetIntegral.setTag(null);
        this.tvGoldNum.setTag(null);
        this.tvIntegralIntro.setTag(null);
        this.tvIntegralLeft.setTag(null);
        this.tvIntegralVisible.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills all texts even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone selects every text update in executeBindings, because each view's
                // mask includes it; it also replaces the all-ones initial value.
                mDirtyFlags = 0x40L;
        }
        goodsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included goods binding counts too, so this reports pending work even when this
        // binding's own flags are clear.
        if (goodsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave both variables untouched and return false, so callers can detect a
        // variable this layout does not declare.
        boolean variableSet = true;
        if (BR.playCreditsInfoBean == variableId) {
            setPlayCreditsInfoBean((com.garbezo.xiaoba.life.earning.bean.PlayCreditsInfoBean) variable);
        }
        else if (BR.sign == variableId) {
            setSign((com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean.Sign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayCreditsInfoBean(@Nullable com.garbezo.xiaoba.life.earning.bean.PlayCreditsInfoBean PlayCreditsInfoBean) {
        // Moves the change listener from the previous bean to this one at local slot 1, so later
        // property notifications reach onChangePlayCreditsInfoBean.
        updateRegistration(1, PlayCreditsInfoBean);
        this.mPlayCreditsInfoBean = PlayCreditsInfoBean;
        synchronized(this) {
            // 0x2 falls inside both the tvIntegralVisible mask 0x42 and the tvIntegralLeft mask
            // 0x4a, so a new bean refreshes both texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playCreditsInfoBean);
        super.requestRebind();
    }
    public void setSign(@Nullable com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean.Sign Sign) {
        // Slot 2 listener; the 0x4 bit set next falls inside masks 0x44, 0x54 and 0x64, refreshing
        // tvGoldNum, tvGetIntegral and tvIntegralIntro together.
        updateRegistration(2, Sign);
        this.mSign = Sign;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sign);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included goods layout observes LiveData with the same owner.
        goodsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or setContainedBinding; any other
        // value is ignored and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsLayout((com.garbezo.xiaoba.life.common.databinding.CommonShareGoodsLayoutNewBinding) object, fieldId);
            case 1 :
                return onChangePlayCreditsInfoBean((com.garbezo.xiaoba.life.earning.bean.PlayCreditsInfoBean) object, fieldId);
            case 2 :
                return onChangeSign((com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean.Sign) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsLayout(com.garbezo.xiaoba.life.common.databinding.CommonShareGoodsLayoutNewBinding GoodsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayCreditsInfoBean(com.garbezo.xiaoba.life.earning.bean.PlayCreditsInfoBean PlayCreditsInfoBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.todayPlayIncrease) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSign(com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean.Sign Sign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.intro) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garbezo.xiaoba.life.earning.bean.PlayCreditsInfoBean playCreditsInfoBean = mPlayCreditsInfoBean;
        com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean.Sign sign = mSign;
        java.lang.String signDefaultRe = null;
        java.lang.String todayPlayIncrease = null;
        java.lang.String defaultNowCre = null;
        java.lang.String signIntro = null;
        boolean todayPlayIncreaseEmpty = false;
        java.lang.String integrallefttext = null;
        java.lang.String signName = null;

        // 0x4a is 0x40|0x8|0x2: a full invalidate, a new bean, or a todayPlayIncrease change.
        if ((dirtyFlags & 0x4aL) != 0) {
            // A null bean leaves todayPlayIncrease null, and the later setText calls then clear
            // the views.
            if (playCreditsInfoBean != null) {
                // read playCreditsInfoBean.todayPlayIncrease
                todayPlayIncrease = playCreditsInfoBean.getTodayPlayIncrease();
            }


            if ((dirtyFlags & 0x4aL) != 0) {
                // Only a non-null empty string counts as empty; a null value keeps
                // todayPlayIncreaseEmpty false.
                if (todayPlayIncrease != null) {
                    // read playCreditsInfoBean.todayPlayIncrease.isEmpty()
                    todayPlayIncreaseEmpty = todayPlayIncrease.isEmpty();
                }
                if((dirtyFlags & 0x4aL) != 0) {
                    if(todayPlayIncreaseEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // The credits total depends only on the bean reference, so 0x8 alone skips this read.
            if ((dirtyFlags & 0x42L) != 0) {

                    if (playCreditsInfoBean != null) {
                        // read playCreditsInfoBean.defaultNowCredits
                        defaultNowCre = playCreditsInfoBean.getDefaultNowCredits();
                    }
            }
        }
        // Sign fields are read only on a full invalidate, a new sign, or a name or intro change
        // (0x74 = 0x40|0x20|0x10|0x4).
        if ((dirtyFlags & 0x74L) != 0) {

                if ((dirtyFlags & 0x44L) != 0) {

                        if (sign != null) {
                            // read sign.defaultRewardCredits
                            signDefaultRe = sign.getDefaultRewardCredits();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (sign != null) {
                            // read sign.intro
                            signIntro = sign.getIntro();
                        }
                }
                if ((dirtyFlags & 0x54L) != 0) {

                        if (sign != null) {
                            // read sign.name
                            signName = sign.getName();
                        }
                }
        }
        // Example: "" shows "0", "12" shows "12", and null shows no text, since null fails the
        // empty check and passes through unchanged.
        if ((dirtyFlags & 0x4aL) != 0) {
            // read todayPlayIncreaseEmpty ? "0" : todayPlayIncrease
            integrallefttext = todayPlayIncreaseEmpty ? "0" : todayPlayIncrease;
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // tvGetIntegral is bound to the sign record's name, and tvGoldNum below to its
            // defaultRewardCredits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetIntegral, signName);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldNum, signDefaultRe);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegralIntro, signIntro);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegralLeft, integrallefttext);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegralVisible, defaultNowCre);
        }
        // Runs the included goods binding's pending work on every pass, whatever bits were set
        // here.
        executeBindingsOn(goodsLayout);
    }
    /* dirty flags:
        0x1L: goodsLayout
        0x2L: playCreditsInfoBean
        0x4L: sign
        0x8L: playCreditsInfoBean.todayPlayIncrease
        0x10L: sign.name
        0x20L: sign.intro
        0x40L: invalidate all
        0x80L / 0x100L: todayPlayIncrease not empty / empty
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
