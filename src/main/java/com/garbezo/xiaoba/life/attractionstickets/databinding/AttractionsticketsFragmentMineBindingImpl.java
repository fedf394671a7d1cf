/*
 * Concrete binding that finds the "mine" layout's views and copies the user's nickname and
 * head_pic into tvNickname and circleImageView. setUserInfo stores the bean, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the lock. If either bit is set, it reads both values from the bean and applies them
 * through TextViewBindingAdapter.setText and GlideImageUtils.loadDataBindingImage. Changes made
 * inside an already set bean are not observed, so new data needs another setUserInfo or
 * invalidateAll.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.BR;
import com.garbezo.xiaoba.life.attractionstickets.R;

public class AttractionsticketsFragmentMineBindingImpl extends AttractionsticketsFragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Covers slots 3 to 19. Slots 1 and 2 have no id entry: they hold circleImageView and
        // tvNickname, the two views executeBindings writes to, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_bg, 3);
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.rl_personal_msg, 6);
        sViewsWithIds.put(R.id.rl_all_order, 7);
        sViewsWithIds.put(R.id.iv_all_order, 8);
        sViewsWithIds.put(R.id.rl_can_use, 9);
        sViewsWithIds.put(R.id.iv_can_use, 10);
        sViewsWithIds.put(R.id.tv_can_use_number_red_circle_bg, 11);
        sViewsWithIds.put(R.id.tv_can_use_number, 12);
        sViewsWithIds.put(R.id.iv_can_use_gray_arrow, 13);
        sViewsWithIds.put(R.id.rl_want_to, 14);
        sViewsWithIds.put(R.id.iv_want_to, 15);
        sViewsWithIds.put(R.id.rl_footprint, 16);
        sViewsWithIds.put(R.id.iv_footprint, 17);
        sViewsWithIds.put(R.id.rl_feedback, 18);
        sViewsWithIds.put(R.id.iv_feedback, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AttractionsticketsFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 20: root slot 0, the two expression views in slots 1 and 2, and 17 id
        // entries in slots 3 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AttractionsticketsFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garbezo.xiaoba.life.widget.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the root and the two data-bearing views now that mapping has located
        // them.
        this.circleImageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag so the first pass applies values even before any user info
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 is the full-refresh bit, and 0x2 & 0x3 is nonzero. A full refresh
                // therefore rewrites both views even when userInfo has not changed.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.userInfo is accepted. Any other id returns false, so a generic caller can tell
        // the variable does not belong to this layout.
        if (BR.userInfo == variableId) {
            // The cast throws ClassCastException when a non-null object of another type is passed
            // under BR.userInfo.
            setUserInfo((com.garbezo.xiaoba.life.component.bean.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.garbezo.xiaoba.life.component.bean.UserInfoBean UserInfo) {
        // The field is set before the dirty bit so that a pass triggered by the bit reads the new
        // bean.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for BR.userInfo, separate from refreshing this binding's
        // own views.
        notifyPropertyChanged(BR.userInfo);
        // Schedules executeBindings, and repeated calls before it runs collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0: no observable field is watched, so
        // property changes inside UserInfoBean do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setUserInfo arriving mid-pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so both views reflect the same bean even if setUserInfo runs
        // concurrently.
        com.garbezo.xiaoba.life.component.bean.UserInfoBean userInfo = mUserInfo;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoHead_pic = null;

        // The mask 0x3 covers both the userInfo bit and the full-refresh bit. For example, after
        // setUserInfo(null) dirtyFlags is 0x1, and 0x1 & 0x3 = 1 is nonzero. The bean is null, so
        // both strings stay null and are applied as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userInfo != null) {
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.head_pic
                    userInfoHead_pic = userInfo.getHead_pic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every dirty pass, so clearing the user also passes a null picture and null
            // text to the two views.
            com.garbezo.xiaoba.life.toolkit.GlideImageUtils.loadDataBindingImage(this.circleImageView, userInfoHead_pic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userInfoNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
