/*
 * Concrete binding for the shop info layout. It finds the tagged views in one pass and hands them
 * to the parent constructor. It then runs a dirty-flag cycle that has no expressions to apply.
 * mDirtyFlags is the shared state: it starts with every bit set, invalidateAll sets it to one and
 * schedules a rebind, and executeBindings clears it. So hasPendingBindings reports true only until
 * the next executeBindings.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallIncludeShopInfoBindingImpl extends ThreeMallIncludeShopInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is the root, so the eight ids
        // take slots 1 to 8 and mapBindings is given a size of 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_shop_logo, 1);
        sViewsWithIds.put(R.id.tv_shop_name, 2);
        sViewsWithIds.put(R.id.score_layout, 3);
        sViewsWithIds.put(R.id.tv_score_desc, 4);
        sViewsWithIds.put(R.id.tv_score_seller, 5);
        sViewsWithIds.put(R.id.tv_score_logistics, 6);
        sViewsWithIds.put(R.id.detail_pic_layout, 7);
        sViewsWithIds.put(R.id.shop_pic_recyclerView, 8);
    }

    public ThreeMallIncludeShopInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ThreeMallIncludeShopInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast back by index. For example, R.id.detail_pic_layout was put at 7, so
        // bindings[7] becomes detailPicLayout. A local field count of zero means no observable
        // objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.garbezo.xiaoba.life.widget.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag and then tags the root with this binding, so a later bind on the
        // same view can find it.
        this.shopInfoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change reported here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
