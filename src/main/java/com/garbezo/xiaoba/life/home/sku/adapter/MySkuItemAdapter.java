/*
 * Adapts a list of attribute groups for a RecyclerView, where each row shows the group name and a
 * nested flow-laid-out list of that group's options. Each group's SkuAdapter is created once and
 * kept in the shared UiData list, so a rebound row reuses the same adapter and its state. On the
 * first bind of a group, every known adapter gets a fresh ItemClickListener, options without stock
 * are disabled, and groups with a single option are auto-selected. UiData's result map must be set
 * before any row is bound.
 */
package com.garbezo.xiaoba.life.home.sku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.sku.ItemClickListener;
import com.garbezo.xiaoba.life.home.sku.UiData;
import com.garbezo.xiaoba.life.home.sku.bean.BaseSkuModel;
import com.garbezo.xiaoba.life.home.sku.bean.ProductModel;
import com.garbezo.xiaoba.life.home.sku.widget.FlowLayoutManager;
import com.garbezo.xiaoba.life.home.sku.widget.NestedRecyclerView;

import java.util.List;

public class MySkuItemAdapter extends RecyclerView.Adapter<MySkuItemAdapter.ViewHolder> {
    private Context mContext;
    private List<ProductModel.AttributesEntity> mData;
    private UiData mUiData;

    public MySkuItemAdapter(Context mContext, List<ProductModel.AttributesEntity> mAttributeMembers, UiData mUiData) {
        this.mContext = mContext;
        this.mData = mAttributeMembers;
        this.mUiData = mUiData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means layout_ attributes on the item's root view are not
        // applied.
        View inflate = View.inflate(mContext, R.layout.home_sort_item_layout, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(mData.get(position).getName());
        for (SkuAdapter existing : mUiData.getAdapters()) {
            // Compared by reference, so only the very same member list object counts as a match;
            // without this check each rebind would append another adapter for the same group.
            if (existing.getAttributeMembersEntities() == mData.get(position).getAttributeMembers()) {
                // A new layout manager is still needed because the recycled holder may have shown
                // a different group.
                holder.nestedRecyclerview.setLayoutManager(new FlowLayoutManager());
                holder.nestedRecyclerview.setAdapter(existing);
                return;
            }
        }
        // A new adapter is added the first time a row is bound, and the loops below cover every
        // adapter in the list so far, not only this row's.
        SkuAdapter mSkuAdapter = new SkuAdapter(mData.get(position).getAttributeMembers());
        mUiData.getAdapters().add(mSkuAdapter);
        FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager();
        if (holder.itemView.getTag() == null) {
            holder.itemView.setTag("item");
        }
        holder.nestedRecyclerview.setLayoutManager(mFlowLayoutManager);
        holder.nestedRecyclerview.setAdapter(mSkuAdapter);
        for (SkuAdapter adapter : mUiData.getAdapters()) {
            // Listeners must be attached before the auto-select loop below, which calls them
            // directly.
            adapter.setOnClickListener(new ItemClickListener(mUiData, adapter));
        }
        //没有库存记录或库存为零的选项标为不可选
        for (int i = 0; i < mUiData.getAdapters().size(); i++) {
            for (ProductModel.AttributesEntity.AttributeMembersEntity entity : mUiData.getAdapters().get(i).getAttributeMembersEntities()) {
                // For example, a member whose result entry has stock 0 or -1, or that has no
                // entry, gets status 2.
                if (mUiData.getResult().get(entity.getAttributeMemberId()) == null || mUiData.getResult().get(entity.getAttributeMemberId()).getStock() <= 0) {
                    entity.setStatus(2);
                }
            }
        }
        //只有一个选项的规格，自动调用一次选择
        for (int i = 0; i < mUiData.getAdapters().size(); i++) {
            if ( mUiData.getAdapters().get(i).getItemCount() == 1) {
                // Simulates a tap on position 0; since this loop runs on each new group's first
                // bind, single-option groups are clicked again whenever a later group is first
                // bound.
                mUiData.getAdapters().get(i).mOnClickListener.onItemClickListener(0);
            }
        }
    }



    @Override
    public int getItemCount() {
        // One row per attribute group.
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NestedRecyclerView nestedRecyclerview;
        TextView title;
        public ViewHolder(View itemView) {
            super(itemView);
            nestedRecyclerview = itemView.findViewById(R.id.nestedRecyclerview);
            title = itemView.findViewById(R.id.title);
        }
    }
}
