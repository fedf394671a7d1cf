/*
 * Backs the home page's icon grid with HomeTenIconResponse items inflated from item_home_ten_icon.
 * Each bind shows a local drawable when getIconRes() holds a resource id, or loads getIcon() from
 * the network when it is -1, then sets the title. Unlike the goods adapters, this one hands the
 * constructor's item-click listener to the base adapter and to each VH. The position methods edit
 * the base adapter's data list in place, then refresh every row with notifyDataSetChanged.
 */
package com.garbezo.xiaoba.life.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.response.home.HomeTenIconResponse;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

import java.util.List;

/**
 * 首页 十大icon 适配器
 *
 */

public class HomeTenIconAdapter extends RecyclerViewAdapter<HomeTenIconResponse, HomeTenIconAdapter.VH> {

    private final static boolean ENABLE_SHADOW = false;

    public HomeTenIconAdapter(List<HomeTenIconResponse> data, OnItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    protected VH createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_ten_icon, parent, false);

        return new VH(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(VH holder, HomeTenIconResponse item) {
        if (item.getIconRes() == -1) {//没有本地图标时加载网络图标
            NetImageUtils.loadSimpleImage(item.getIcon(), holder.imageView);
        } else {
            holder.imageView.setImageResource(item.getIconRes());//设置本地资源
        }
        holder.imageView.setBackgroundResource(R.drawable.transparent);//设置透明背景,去除原图片背景
        holder.textView.setText(item.getTitle());
    }

    /**
     * List.remove throws IndexOutOfBoundsException unless 0 <= position < size.
     */
    public void removeAtPosition(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * position may equal the list size, which appends; e.g. on a 10-item list, position 10 adds an
     * eleventh icon.
     */
    public void addAtPosition(int position, HomeTenIconResponse response) {
        data.add(position, response);
        notifyDataSetChanged();
    }

    /**
     * Removing and then adding at the same index swaps in the new item without moving its
     * neighbours. position must be below the size, since the remove runs first.
     */
    public void replaceAtPosition(int position, HomeTenIconResponse response) {
        data.remove(position);
        data.add(position, response);
        notifyDataSetChanged();
    }

    static class VH extends RecyclerViewHolder {

        ImageView imageView;
        TextView textView;

        VH(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            imageView = (ImageView) itemView.findViewById(R.id.home_ten_icon_icon);
            textView = (TextView) itemView.findViewById(R.id.home_ten_icon_name);
        }
    }
}
