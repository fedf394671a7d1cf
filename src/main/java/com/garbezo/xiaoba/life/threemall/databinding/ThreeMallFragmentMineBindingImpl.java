/*
 * Fills the mine fragment layout from two data objects: the user's nickname and avatar, and four
 * credit texts derived from an economy bean. Setters store a value, set its dirty bit and request
 * a rebind. executeBindings later takes and clears the bits under a lock and updates only the
 * views whose inputs are marked. Bit 0x1 stands for userInfo, 0x2 for mineEconomyBean, and 0x4 for
 * a full refresh that both update blocks accept. No object is observed for field changes, so new
 * data reaches the views only through the two setters or invalidateAll.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.BR;

public class ThreeMallFragmentMineBindingImpl extends ThreeMallFragmentMineBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps id-only views to slots 7 through 26. Slots 0 through 6 hold the root and the views
        // bound by expressions, which are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_back, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_setting, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_setting_tip, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.smartRefreshLayout, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.wind_up_layout, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_wind_up, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.integral_layout, 13);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_integral, 14);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_order_more, 15);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.total_order_layout, 16);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.for_the_account_layout, 17);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.settled_order_layout, 18);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.invalid_order_layout, 19);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.orderMarqueeView, 20);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.my_select_layout, 21);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.my_history_layout, 22);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.save_money_tip, 23);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.return_rules_layout, 24);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.service_center_layout, 25);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.feedback_layout, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the avatar taken from userInfo.head_pic.
     */
    @NonNull
    private final com.garbezo.xiaoba.life.widget.CircleImageView mboundView1;
    /**
     * Shows userInfo.nickname.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * The 27 slots cover indices 0 through 26 of the view map.
     */
    public ThreeMallFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observed local fields, since no bound value is observable here. Each slot is cast
     * to the view type expected at that constructor position; for example, slot 26 becomes
     * feedbackLayout.
     */
    private ThreeMallFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.garbezo.xiaoba.life.threemall.widget.OrderMarqueeView) bindings[20]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Keeps the root, avatar and nickname views privately, since only the bindings touch them.
        // It clears the mapping tags on them and on the four credit text views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garbezo.xiaoba.life.widget.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvIntegralNumberAfter.setTag(null);
        this.tvIntegralNumberBefore.setTag(null);
        this.tvWindUpNumberAfter.setTag(null);
        this.tvWindUpNumberBefore.setTag(null);
        setRootTag(root);
        // Runs the first pass with the full-refresh bit, so both update blocks fire even before
        // any setter is called.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4 rather than OR-ing, which still selects both update blocks
     * because 0x4 is in both masks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own bits matter, since it contains no included bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. A known id with a value of the wrong type throws ClassCastException
     * from the cast, and an unknown id returns false without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((com.garbezo.xiaoba.life.component.bean.UserInfoBean) variable);
        }
        else if (BR.mineEconomyBean == variableId) {
            setMineEconomyBean((com.garbezo.xiaoba.life.threemall.beans.MineEconomyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before marking bit 0x1, then notifies listeners of BR.userInfo and
     * schedules a rebind; the views change only when executeBindings runs.
     */
    public void setUserInfo(@Nullable com.garbezo.xiaoba.life.component.bean.UserInfoBean UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    /**
     * Same order as setUserInfo but with bit 0x2; repeated calls before a rebind just keep the
     * latest bean and one pending bit.
     */
    public void setMineEconomyBean(@Nullable com.garbezo.xiaoba.life.threemall.beans.MineEconomyBean MineEconomyBean) {
        this.mMineEconomyBean = MineEconomyBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mineEconomyBean);
        super.requestRebind();
    }

    /**
     * Always false, as this binding registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked example: after setMineEconomyBean alone the snapshot is 0x2. Since 0x2 & 0x5 is 0,
     * the avatar and nickname stay as they are, while 0x2 & 0x6 is 2, so the four credit texts are
     * rewritten. The initial all-ones value passes both masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs during the update
        // sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both fields once so every expression below works on the same pair of objects.
        com.garbezo.xiaoba.life.component.bean.UserInfoBean userInfo = mUserInfo;
        com.garbezo.xiaoba.life.threemall.beans.MineEconomyBean mineEconomyBean = mMineEconomyBean;
        java.lang.String userInfoNickname = null;
        java.lang.String mineEconomyBeanReturn_credits = null;
        java.lang.String mineEconomyBeanIntegralAfterMineEconomyBeanGetReturn_credits = null;
        java.lang.String userInfoHead_pic = null;
        java.lang.String mineEconomyBeanSetIntegralBeforeMineEconomyBeanGetReturn_credits = null;
        java.lang.String mineEconomyBeanWait_return_credits = null;
        java.lang.String mineEconomyBeanSetIntegralAfterMineEconomyBeanGetWait_return_credits = null;
        java.lang.String mineEconomyBeanSetIntegralBeforeMineEconomyBeanGetWait_return_credits = null;

        long dirtyFlagsOr5 = dirtyFlags & 0x5L;
        if (dirtyFlagsOr5 != 0) {



                // With a null user, both strings stay null and the avatar and nickname views are
                // given null.
                if (userInfo != null) {
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.head_pic
                    userInfoHead_pic = userInfo.getHead_pic();
                }
        }
        long dirtyFlagsOr6 = dirtyFlags & 0x6L;
        if (dirtyFlagsOr6 != 0) {


            // A null bean leaves all four credit strings null, so the four text views are set to
            // null.
            if (mineEconomyBean != null) {
                // read MineEconomyBean.wait_return_credits
                mineEconomyBeanWait_return_credits = mineEconomyBean.getWait_return_credits();
                // read MineEconomyBean.return_credits
                mineEconomyBeanReturn_credits = mineEconomyBean.getReturn_credits();
            }


                // Each raw credit string goes through setIntegralAfter and setIntegralBefore,
                // giving an after text and a before text for the return credits and for the
                // waiting credits.
                if(mineEconomyBean != null) {
                    // read MineEconomyBean.setIntegralAfter(MineEconomyBean.getWait_return_credits())
                    mineEconomyBeanSetIntegralAfterMineEconomyBeanGetWait_return_credits = mineEconomyBean.setIntegralAfter(mineEconomyBeanWait_return_credits);
                    // read MineEconomyBean.setIntegralBefore(MineEconomyBean.getWait_return_credits())
                    mineEconomyBeanSetIntegralBeforeMineEconomyBeanGetWait_return_credits = mineEconomyBean.setIntegralBefore(mineEconomyBeanWait_return_credits);
                    // read MineEconomyBean.setIntegralBefore(MineEconomyBean.getReturn_credits())
                    mineEconomyBeanSetIntegralBeforeMineEconomyBeanGetReturn_credits = mineEconomyBean.setIntegralBefore(mineEconomyBeanReturn_credits);
                    // read MineEconomyBean.setIntegralAfter(MineEconomyBean.getReturn_credits())
                    mineEconomyBeanIntegralAfterMineEconomyBeanGetReturn_credits = mineEconomyBean.setIntegralAfter(mineEconomyBeanReturn_credits);
                }
        }
        // Mask 0x5 is the userInfo bit plus the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {

            com.garbezo.xiaoba.life.toolkit.GlideImageUtils.loadDataBindingImage(this.mboundView1, userInfoHead_pic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userInfoNickname);
        }
        // Mask 0x6 is the economy bean bit plus the full-refresh bit. The texts derived from
        // return_credits go to the integral views, and those from wait_return_credits go to the
        // wind-up views.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegralNumberAfter, mineEconomyBeanIntegralAfterMineEconomyBeanGetReturn_credits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegralNumberBefore, mineEconomyBeanSetIntegralBeforeMineEconomyBeanGetReturn_credits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWindUpNumberAfter, mineEconomyBeanSetIntegralAfterMineEconomyBeanGetWait_return_credits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWindUpNumberBefore, mineEconomyBeanSetIntegralBeforeMineEconomyBeanGetWait_return_credits);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): mineEconomyBean
        flag 2 (0x4L): null
    flag mapping end*/
}
