/*
 * Binds category groups to a grid of icon-and-name cells, loading each icon from a URL and passing
 * taps to the listener given at construction through the shared base holder.
 */
package com.garbezo.xiaoba.life.adapter.store;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.response.offline.OutlineShopResponse.CategoryGroup;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

import java.util.List;

/**
 * 线下分类九宫格
 */
public class OfflineCategoryGridAdapter extends RecyclerViewAdapter<CategoryGroup, OfflineCategoryGridAdapter.ViewHolder> {

    /**
     * The listener is kept by the base adapter; createViewHolder passes what it receives on to
     * each holder.
     */
    public OfflineCategoryGridAdapter(List<CategoryGroup> data, OnItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // Inflating against parent without attaching lets the cell take layout params suited to
        // the grid.
        View convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_offline_category_grid, parent, false);
        return new ViewHolder(convertView, itemClickListener);
    }

    @Override
    protected void bindDataToView(ViewHolder holder, CategoryGroup item) {
        // The thumbnail is preferred and the advert image is the fallback. An empty result is
        // still passed to the image loader.
        String url = item.getThumb();
        if (TextUtils.isEmpty(url)) {
            url = item.getAdvimg();
        }
        NetImageUtils.loadSimpleImage(url, holder.iconView);
        holder.nameView.setText(item.getName());
    }

    /**
     * Caches the icon and name views of item_offline_category_grid so binds skip repeated lookups;
     * the base holder receives the click listener.
     */
    static class ViewHolder extends RecyclerViewHolder {
        private ImageView iconView;
        private TextView nameView;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            iconView = (ImageView) itemView.findViewById(R.id.item_offline_category_grid_icon);
            nameView = (TextView) itemView.findViewById(R.id.item_offline_category_grid_name);

        }
    }
}
