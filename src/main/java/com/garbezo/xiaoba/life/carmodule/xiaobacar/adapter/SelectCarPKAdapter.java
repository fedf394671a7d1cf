/*
 * Feeds a sticky-header list of car brands: each row shows a brand's name and icon, and the header
 * above a group shows the group's letter. Three lists from the caller work together: the brands in
 * display order, the section letters, and for each section the position of its first brand, with
 * the same index linking a letter to its start. Both the header id and the header title come from
 * sectionOf, so the rows of one section share one header.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.BrandsDataBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.sectionListViewLib.StickyListHeadersAdapter;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

import java.util.List;

/**
 * Car brands grouped by first letter for the compare screen: the sections are the letters in
 * order and the positions their first rows; each group's header is its letter.
 */
public class SelectCarPKAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private final LayoutInflater inflater;
    private final List<BrandsDataBean.DataBean> mDatas;
    private final List<String> mSections;
    private final List<Integer> mPositions;

    public SelectCarPKAdapter(Context context, List<BrandsDataBean.DataBean> datas, List<String> sections,
                              List<Integer> positions) {
        this.inflater = LayoutInflater.from(context);
        this.mDatas = datas;
        this.mSections = sections;
        this.mPositions = positions;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Index of the section the row belongs to: the last section starting at or before it.
     */
    private int sectionOf(int position) {
        // Scans all starts and keeps the last one not past the row, so the starts must be
        // ascending; with starts 0, 3 and 7, row 5 gives section 1 and row 9 gives 2. A row before
        // the first start, or an empty list of starts, gives 0.
        int section = 0;
        for (int i = 0; i < mPositions.size(); i++) {
            if (mPositions.get(i) <= position) {
                section = i;
            }
        }
        return section;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_city_listview_item, parent, false);
            holder = new ViewHolder();
            holder.header = (LinearLayout) convertView.findViewById(R.id.friends_item_header_parent);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_name);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_brand_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list view shows the letter headers itself.
        holder.header.setVisibility(View.GONE);
        BrandsDataBean.DataBean dataBean = mDatas.get(position);
        holder.name.setText(dataBean.getBrand_name());
        NetImageUtils.loadSimpleImage(dataBean.getImage(), holder.icon);
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.city_list_head, parent, false);
        }
        int section = sectionOf(position);
        // Falls back to an empty title when there are fewer letters than section starts.
        String title = section < mSections.size() ? mSections.get(section) : "";
        // Colours are set on each bind, so a reused header looks the same as a new one.
        convertView.findViewById(R.id.ll_header_text).setBackgroundColor(Color.parseColor("#f5f5f5"));
        TextView text = (TextView) convertView.findViewById(R.id.friends_list_header_text);
        text.setTextColor(Color.parseColor("#666666"));
        text.setText(title);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Returning the section index makes the list draw one header per run of rows with equal
        // ids.
        return sectionOf(position);
    }

    private static class ViewHolder {
        LinearLayout header;
        TextView name;
        ImageView icon;
    }
}
