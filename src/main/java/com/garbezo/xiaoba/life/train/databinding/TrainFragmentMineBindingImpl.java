/*
 * Binds the views of the train "mine" layout and copies userInfo's nickname and head picture into
 * tvNickname and circleImageView. mapBindings fills a 15-slot array. Slot 0 is the root, and slots
 * 1 and 2 are the avatar and nickname views, which have no entry in the id table. The dirty word
 * uses bit 0x1 for userInfo and bit 0x2 for a full refresh. setUserInfo and invalidateAll set
 * these bits under the lock on this, and executeBindings takes and clears them before reading
 * userInfo.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.train.BR;
import com.garbezo.xiaoba.life.train.R;

public class TrainFragmentMineBindingImpl extends TrainFragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 3 because 0 to 2 are the root, avatar and nickname views. The highest
        // slot, 14, sets the array size of 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_bg, 3);
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.rl_personal_msg, 6);
        sViewsWithIds.put(R.id.ll, 7);
        sViewsWithIds.put(R.id.rl_train_passenger, 8);
        sViewsWithIds.put(R.id.rl_ticket_for_travel, 9);
        sViewsWithIds.put(R.id.rl_account_number_modification, 10);
        sViewsWithIds.put(R.id.iv_account_number_modification, 11);
        sViewsWithIds.put(R.id.tv_account_number_modification, 12);
        sViewsWithIds.put(R.id.rl_feed_back, 13);
        sViewsWithIds.put(R.id.commonBanner, 14);
    }

    public TrainFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TrainFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters. circleImageView is slot 1, tvNickname is
        // slot 2 and rootLayout is slot 0.
        super(bindingComponent, root, 0
            , (com.garbezo.xiaoba.life.widget.CircleImageView) bindings[1]
            , (com.youth.banner.CommonBanner) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the three views that the id table does not cover, after mapBindings
        // has located them.
        this.circleImageView.setTag(null);
        this.rootLayout.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first pass writes the views even if setUserInfo is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, not the userInfo bit. executeBindings tests the
                // mask 0x3, so either bit updates both views. For example, 0x2 & 0x3 = 2, which is
                // non-zero.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.userInfo is accepted. Any other id stores nothing and returns false so the
        // caller knows the variable was not taken. A non-null object of another type makes the
        // cast throw.
        if (BR.userInfo == variableId) {
            setUserInfo((com.garbezo.xiaoba.life.component.bean.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.garbezo.xiaoba.life.component.bean.UserInfoBean UserInfo) {
        // The value is stored before the flag is set, so the pass that sees the flag reads the new
        // object. There is no equality check, so setting the same object again still triggers a
        // rebind.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells property listeners about the change, and requestRebind then
        // schedules the view update.
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step. A setUserInfo that arrives during the
        // update sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, so a null userInfo writes null text and a null image path.
        java.lang.String userInfoNickname = null;
        // mUserInfo is read once into a local, so both views use the same object even if it is
        // replaced meanwhile.
        com.garbezo.xiaoba.life.component.bean.UserInfoBean userInfo = mUserInfo;
        java.lang.String userInfoHeadPic = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (userInfo != null) {
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.head_pic
                    userInfoHeadPic = userInfo.getHead_pic();
                }
        }
        // This repeats the test on 0x3. The values read above are written out only when a relevant
        // bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            com.garbezo.xiaoba.life.toolkit.GlideImageUtils.loadDataBindingImage(this.circleImageView, userInfoHeadPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userInfoNickname);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
