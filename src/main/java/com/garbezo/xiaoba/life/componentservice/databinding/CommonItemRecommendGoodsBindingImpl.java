/*
 * Binds one recommended-goods list item: it loads the goods thumbnail into the icon view and sends
 * a tap on the whole row to the adapter's shopMallClick with the current goods bean. Each setter
 * stores its variable, sets a bit in mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The single click listener is built in the constructor and attached on the first full pass. It
 * reads the adapter and goods fields when the tap happens, not when binding runs.
 */
package com.garbezo.xiaoba.life.componentservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.componentservice.BR;
import com.garbezo.xiaoba.life.componentservice.R;

public class CommonItemRecommendGoodsBindingImpl extends CommonItemRecommendGoodsBinding implements com.garbezo.xiaoba.life.componentservice.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the 8-entry bindings array. Slot 0 (the root)
        // and slot 1 (the icon) are not listed here and are instead cleared with setTag(null) in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_price_info, 3);
        sViewsWithIds.put(R.id.tv_unit, 4);
        sViewsWithIds.put(R.id.tv_before_points_money, 5);
        sViewsWithIds.put(R.id.tv_after_points_money, 6);
        sViewsWithIds.put(R.id.tv_number_pay, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CommonItemRecommendGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the highest slot used below plus one, so adding a bound view to the layout
        // means growing this size and the id table together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonItemRecommendGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of tracked observable fields. Each cast index must match the slot
        // given to that view in sViewsWithIds; for example, slot 6 holds tv_after_points_money and
        // slot 2 holds tv_title.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the icon and root views.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.garbezo.xiaoba.life.componentservice.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass, so the first executeBindings applies both the thumbnail and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. On its own it passes both the 0xa image check and
                // the 0x8 listener check in executeBindings. Because this is an assignment, any
                // pending 0x1 or 0x2 bits are replaced, but 0x8 already covers them.
                mDirtyFlags = 0x8L;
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.recommendGoodsListAdapter == variableId) {
            setRecommendGoodsListAdapter((com.garbezo.xiaoba.life.component.adapter.RecommendGoodsListAdapter) variable);
        }
        else if (BR.goodsBean == variableId) {
            setGoodsBean((com.garbezo.xiaoba.life.component.bean.RecommendGoodsListBean.DataBean.GoodsBean) variable);
        }
        else if (BR.stringUtils == variableId) {
            setStringUtils((com.garbezo.xiaoba.life.toolkit.StringUtils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendGoodsListAdapter(@Nullable com.garbezo.xiaoba.life.component.adapter.RecommendGoodsListAdapter RecommendGoodsListAdapter) {
        this.mRecommendGoodsListAdapter = RecommendGoodsListAdapter;
        synchronized(this) {
            // Bit 0x1 matches neither mask in executeBindings, so changing only the adapter
            // redraws nothing. Taps still reach the new adapter because the click callback reads
            // the field at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recommendGoodsListAdapter);
        super.requestRebind();
    }
    public void setGoodsBean(@Nullable com.garbezo.xiaoba.life.component.bean.RecommendGoodsListBean.DataBean.GoodsBean GoodsBean) {
        this.mGoodsBean = GoodsBean;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0xa, so a new goods bean reloads the thumbnail (0x2 & 0xa =
            // 0x2) but leaves the listener alone (0x2 & 0x8 = 0).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.goodsBean);
        super.requestRebind();
    }
    public void setStringUtils(@Nullable com.garbezo.xiaoba.life.toolkit.StringUtils StringUtils) {
        this.mStringUtils = StringUtils;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change notifications never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a setter that runs during this pass
        // sets its bit for the next pass and the bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garbezo.xiaoba.life.component.adapter.RecommendGoodsListAdapter recommendGoodsListAdapter = mRecommendGoodsListAdapter;
        com.garbezo.xiaoba.life.component.bean.RecommendGoodsListBean.DataBean.GoodsBean goodsBean = mGoodsBean;
        java.lang.String goodsBeanThumb = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // With a null goods bean the thumb stays null, and that null is still handed to
                // the image loader below.
                if (goodsBean != null) {
                    // read goodsBean.thumb
                    goodsBeanThumb = goodsBean.getThumb();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.garbezo.xiaoba.life.toolkit.FrescoUtils.showImageUrl(this.ivIcon, goodsBeanThumb);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind, because mCallback1 is one final instance that never
            // changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // recommendGoodsListAdapter
        com.garbezo.xiaoba.life.component.adapter.RecommendGoodsListAdapter recommendGoodsListAdapter = mRecommendGoodsListAdapter;
        // goodsBean
        com.garbezo.xiaoba.life.component.bean.RecommendGoodsListBean.DataBean.GoodsBean goodsBean = mGoodsBean;
        // recommendGoodsListAdapter != null
        boolean recommendGoodsListAdapterJavaLangObjectNull = false;



        recommendGoodsListAdapterJavaLangObjectNull = (recommendGoodsListAdapter) != (null);
        // Only the adapter is null-checked; the goods bean is passed on as it is, possibly null.
        if (recommendGoodsListAdapterJavaLangObjectNull) {



            recommendGoodsListAdapter.shopMallClick(goodsBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
