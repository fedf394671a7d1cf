/*
 * Binds search-result goods to a RecyclerView in either a grid or a list layout, chosen once at
 * construction. Callers replace the whole list with setData or append pages with addData, and each
 * bind fills the sales count, final price, title and image from one DataBean. A divider is shown
 * only at the start of the list: positions 0 and 1 in grid mode, position 0 in list mode. Tapping
 * a cell opens TBKWebActivity on the item's URL, or shows a toast when that URL is empty.
 */
package com.garbezo.xiaoba.life.module.trade.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.module.trade.activity.TBKWebActivity;
import com.garbezo.xiaoba.life.module.trade.bean.TBKSearchResponse;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;

public class TBKSearchAdapter extends RecyclerView.Adapter<TBKSearchAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Fixed at construction; it picks both the item layout and how many leading cells show the
     * divider.
     */
    private boolean isGrid = false;
    /**
     * Starts as an empty list so getItemCount and addData work before any setData call.
     */
    private ArrayList<TBKSearchResponse.DataBean> mData = new ArrayList<>();

    public TBKSearchAdapter(Context context, boolean isGrid) {
        this.mContext = context;
        this.isGrid = isGrid;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up here,
     * and redraws every row.
     */
    public void setData(ArrayList<TBKSearchResponse.DataBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends a page, ignoring a null one. Example: with 20 items held and 10 added, startPosition
     * is 20 and rows 20 to 29 are announced as inserted, so only those rows bind rather than the
     * whole list.
     */
    public void addData(ArrayList<TBKSearchResponse.DataBean> data) {
        if (data != null) {
            if (mData == null) mData = new ArrayList<>();
            int startPosition = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(startPosition, data.size());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = isGrid ? R.layout.item_tbk_search_grid : R.layout.item_tbk_search;
        // Inflated with no parent, so the RecyclerView plays no part in inflating the item root.
        View itemView = View.inflate(mContext, layoutId, null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {

        if (viewHolder == null) return;

        // Skips a position that no longer exists in mData, so the get below cannot go out of
        // range.
        if (mData.size() <= position) return;

        // Visibility is set in both branches because holders are recycled; a holder that once
        // bound the first row would otherwise keep its divider on a later row.
        if (isGrid) {
            if (viewHolder.getAdapterPosition() < 2) {
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dividerView.setVisibility(View.GONE);
            }
        } else {
            if (viewHolder.getAdapterPosition() == 0) {
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dividerView.setVisibility(View.GONE);
            }
        }


        final TBKSearchResponse.DataBean respose = mData.get(position);

        viewHolder.tv_address.setText(String.format("最近销量: %s", respose.getVolume()));


        // Price and title are cleared explicitly when empty so a recycled holder does not keep the
        // previous item's text.
        if (!TextUtils.isEmpty(respose.getZk_final_price())) {
            viewHolder.tv_total.setText(respose.getZk_final_price());
        } else {
            viewHolder.tv_total.setText("");
        }

        if (!TextUtils.isEmpty(respose.getTitle())) {
            viewHolder.tv_desc.setText(respose.getTitle());
        } else {
            viewHolder.tv_desc.setText("");
        }

        NetImageUtils.loadGoodsImage(respose.getPict_url(), viewHolder.iv_icon);

        // A new listener is attached on every bind and captures the bound DataBean, so a tap acts
        // on the item that was last bound to this holder.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(respose.getItem_url())) {
                    ToastUtils.showToast("未获取到商品地址");
                } else {
                    // The activity is resolved from the tapped view; FLAG_ACTIVITY_NEW_TASK is
                    // added before starting the page.
                    Context context = UIUtils.getActivityFromView(v);
                    Intent intent = new Intent(context, TBKWebActivity.class);
                    intent.putExtra(TBKWebActivity.PAGE_URL, respose.getItem_url());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        View dividerView;
        ImageView iv_icon;
        TextView tv_desc, tv_total, tv_address;

        public MyViewHolder(View itemView) {
            super(itemView);

            dividerView = itemView.findViewById(R.id.tbksearch_divider);

            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_total = (TextView) itemView.findViewById(R.id.tv_total);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
        }

    }
}
