/*
 * Binds one goods list item: it shows the list bean's thumbnail and shop name and sends two click
 * targets to the adapter. Each setter stores its variable, sets that variable's bit in mDirtyFlags
 * and asks for a rebind. executeBindings then reads and clears the flags under the lock and
 * updates only the views whose bits are set. Clicks arrive through OnClickListener with source ids
 * 1 and 2 and are handled in _internalCallbackOnClick, which reads the current fields at the
 * moment of the click.
 */
package com.garbezo.xiaoba.life.componentservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.component.adapter.GoodsListAdapter;
import com.garbezo.xiaoba.life.component.bean.GoodsListBean;
import com.garbezo.xiaoba.life.componentservice.BR;
import com.garbezo.xiaoba.life.componentservice.R;
import com.garbezo.xiaoba.life.componentservice.generated.callback.OnClickListener;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

public class CommonItemIntegralGoodsBindingImpl extends CommonItemIntegralGoodsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Values are positions in the bindings array built by mapBindings. Views 0 to 3 are found
        // by their tags instead, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_number, 6);
        sViewsWithIds.put(R.id.mall_icon, 7);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 is listBean, 0x2 is goodsListAdapter and 0x8 is a full invalidation. The initial -1
     * marks everything pending until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public CommonItemIntegralGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CommonItemIntegralGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (ImageView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.ivIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMallName.setTag(null);
        // The root tag lets the binding be found again from its view. The listeners are created
        // before invalidateAll so the first executeBindings can attach them.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so earlier pending bits are dropped. 0x8 alone still
            // passes both the 0x9 and 0x8 checks in executeBindings, so every binding runs.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, such as BR.goodsBean, so callers can
        // detect an unknown variable.
        if (BR.listBean == variableId) {
            setListBean((GoodsListBean.DataBean.ListBean) variable);
        } else if (BR.goodsListAdapter == variableId) {
            setGoodsListAdapter((GoodsListAdapter) variable);
        } else if (BR.stringUtils == variableId) {
            setStringUtils((StringUtils) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListBean(@Nullable GoodsListBean.DataBean.ListBean ListBean) {
        this.mListBean = ListBean;
        synchronized (this) {
            // Example: after a completed bind mDirtyFlags is 0, and this makes it 0x1. In
            // executeBindings, 0x1 & 0x9 is nonzero, so the image and shop name refresh; 0x1 & 0x8
            // is 0, so the listeners are not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listBean);
        super.requestRebind();
    }

    @Override
    public void setGoodsListAdapter(@Nullable GoodsListAdapter GoodsListAdapter) {
        this.mGoodsListAdapter = GoodsListAdapter;
        synchronized (this) {
            // 0x2 matches neither mask in executeBindings, so an adapter change updates no view;
            // the adapter is only read when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.goodsListAdapter);
        super.requestRebind();
    }

    @Override
    public void setStringUtils(@Nullable StringUtils stringUtils) {
        this.mStringUtils = stringUtils;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // sets a fresh bit and triggers another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String shopName = null;
        String image = null;
        com.garbezo.xiaoba.life.component.bean.GoodsListBean.DataBean.ListBean listBean = mListBean;
        com.garbezo.xiaoba.life.component.adapter.GoodsListAdapter goodsListAdapter = mGoodsListAdapter;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null listBean leaves both values null, and those nulls are still passed to the
            // image and text setters below.
            if (listBean != null) {
                shopName = listBean.getShop_name();
                image = listBean.getThumb();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            FrescoUtils.showImageUrl(this.ivIcon, image);
            TextViewBindingAdapter.setText(this.tvMallName, shopName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garbezo.xiaoba.life.component.bean.GoodsListBean.DataBean.ListBean listBean = mListBean;
                com.garbezo.xiaoba.life.component.adapter.GoodsListAdapter goodsListAdapter = mGoodsListAdapter;
                // goodsListAdapter != null
                boolean goodsListAdapterJavaLangObjectNull = false;
                // listBean != null
                boolean listBeanJavaLangObjectNull = false;


                goodsListAdapterJavaLangObjectNull = (goodsListAdapter) != (null);
                if (goodsListAdapterJavaLangObjectNull) {
                    listBeanJavaLangObjectNull = (listBean) != (null);
                    if (listBeanJavaLangObjectNull) {


                        // Reached only when both the adapter and the bean are non-null; otherwise
                        // the click does nothing.
                        goodsListAdapter.itemClick(listBean.getId());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garbezo.xiaoba.life.component.bean.GoodsListBean.DataBean.ListBean listBean = mListBean;
                com.garbezo.xiaoba.life.component.adapter.GoodsListAdapter goodsListAdapter = mGoodsListAdapter;
                // goodsListAdapter != null
                boolean goodsListAdapterJavaLangObjectNull = false;



                goodsListAdapterJavaLangObjectNull = (goodsListAdapter) != (null);
                if (goodsListAdapterJavaLangObjectNull) {


                    goodsListAdapter.shopMallClick(listBean);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields, so no field change
        // triggers a rebind.
        return false;
    }
}
