/*
 * Binds one order-info object onto a row of one image and three text views. setOrderInfo, or
 * setVariable with the orderInfo id, stores the object, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the flags under the
 * object's lock; if either bit was set, it reads the status, credits and first goods entry and
 * writes an image and three strings into the views. mDirtyFlags is the state the setters share
 * with the rebind pass, and every access to it is synchronized on this.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garbezo.xiaoba.life.threemall.BR;

public class ThreeMallIncludeItemForTheAccountBindingImpl extends ThreeMallIncludeItemForTheAccountBinding {

    /**
     * Both lookup tables are null, so mapBindings finds the views only by their binding tags,
     * never by resource id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ThreeMallIncludeItemForTheAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array: slot 0 is the root layout, and slots 1 to 4 are
        // the image and three text views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThreeMallIncludeItemForTheAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once the views are mapped, so the views no longer carry binding
        // markers.
        this.ivGoodPic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForTheAccount.setTag(null);
        this.tvGoodName.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 on its own still passes the 0x3 mask in
                // executeBindings, so all four views are rewritten even when no orderInfo has been
                // set.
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
        // Only the orderInfo id is accepted; any other id returns false and changes nothing.
        if (BR.orderInfo == variableId) {
            setOrderInfo((com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean.ThreeMallOrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderInfo(@Nullable com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean.ThreeMallOrderInfo OrderInfo) {
        // The field is written before the flag, so the rebind pass reads the new object. Null is
        // accepted and clears the row's image and name.
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change made inside an existing orderInfo shows
        // only after another setOrderInfo or invalidateAll call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs during binding
        // therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderInfoGetReturnCreditsKeep2 = null;
        java.util.List<com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods> orderInfoOrder_goods = null;
        com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods orderGoodsVarOrder_goods = null;
        java.lang.String orderInfoGetOrderStatusNameOrderInfoStatus = null;
        int orderInfoStatus = 0;
        java.lang.String stringValueOfOrderInfoGetReturnCreditsKeep2 = null;
        java.lang.String orderGoodsGetGoods_img = null;
        // Read once into a local, so one pass works on a single object even if setOrderInfo runs
        // meanwhile.
        com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean.ThreeMallOrderInfo orderInfo = mOrderInfo;
        java.lang.String orderGoodsGetGoods_title = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (orderInfo != null) {
                    // read orderInfo.status
                    orderInfoStatus = orderInfo.getStatus();
                    // read orderInfo.ReturnCreditsKeep2
                    orderInfoGetReturnCreditsKeep2 = orderInfo.getReturnCreditsKeep2();
                    // read orderInfo.order_goods
                    orderInfoOrder_goods = orderInfo.getOrder_goods();
                }


                // The status name is looked up only for a non-null object. The credits text is the
                // credits string with a fixed suffix appended, and Java concatenation renders a
                // null credits value as the text null.
                if (orderInfo != null) {
                    // read orderInfo.getOrderStatusName(orderInfo.status)
                    orderInfoGetOrderStatusNameOrderInfoStatus = orderInfo.getOrderStatusName(orderInfoStatus);
                }
                // read orderInfo.ReturnCreditsKeep2 + "\u79ef\u5206"
                stringValueOfOrderInfoGetReturnCreditsKeep2 = (orderInfoGetReturnCreditsKeep2) + ("\u79ef\u5206");
            if((dirtyFlags & 0x3L) != 0) {
                // Only the goods entry at index 0 is shown. The library's getFromList returns null
                // for an out-of-range index, so an empty list leaves the title and image null.
                if(orderInfoOrder_goods != null) {
                    // read getFromList(orderInfo.order_goods, 0)
                    orderGoodsVarOrder_goods = getFromList(orderInfoOrder_goods, 0);
                }
                if(orderGoodsVarOrder_goods != null) {
                    // read orderGoods.Goods_title
                    orderGoodsGetGoods_title = orderGoodsVarOrder_goods.getGoods_title();
                    // read orderGoods.Goods_img
                    orderGoodsGetGoods_img = orderGoodsVarOrder_goods.getGoods_img();
                }
            }
        }
        // All four views are written together whenever either bit is set, null values included.
        if ((dirtyFlags & 0x3L) != 0) {

            com.garbezo.xiaoba.life.toolkit.GlideImageUtils.loadDataBindingImage(this.ivGoodPic, orderGoodsGetGoods_img);
            TextViewBindingAdapter.setText(this.tvForTheAccount, orderInfoGetOrderStatusNameOrderInfoStatus);
            TextViewBindingAdapter.setText(this.tvGoodName, orderGoodsGetGoods_title);
            TextViewBindingAdapter.setText(this.tvPrice, stringValueOfOrderInfoGetReturnCreditsKeep2);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
