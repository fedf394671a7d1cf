/*
 * Feeds the top navigation grid from a list of IndexNavInfo entries. It inflates
 * home_item_top_category cells and keeps their views in a MyViewHolder stored as each cell's tag.
 * Each cell shows a name, an icon and an optional tag badge, and placeholder entries stay in the
 * layout but are made invisible. setAdapterData swaps the whole list and asks the host view to
 * redraw.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.bean.IndexNavBean;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

public class HomeTopSortAdapter extends BaseAdapter {

    private Context mContext;
    private List<IndexNavBean.IndexNavInfo> mData;

    public HomeTopSortAdapter(Context context, List<IndexNavBean.IndexNavInfo> data){
        mContext = context;
        mData = data;

    }
    @Override
    public int getCount() {
        // mData must be non-null, whether it comes from the constructor or from setAdapterData,
        // because its size is read directly.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        MyViewHolder myViewHolder;
        IndexNavBean.IndexNavInfo indexNavInfo = mData.get(i);
        if (convertView == null){
            myViewHolder = new MyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_item_top_category, null);
            myViewHolder.tv_category_name = (TextView) convertView.findViewById(R.id.tv_category_name);
            myViewHolder.iv_sort_image = (SimpleDraweeView) convertView.findViewById(R.id.iv_sort_image);
            myViewHolder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            myViewHolder.iv_tag = (ImageView) convertView.findViewById(R.id.iv_tag);
            convertView.setTag(myViewHolder);
        }else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        myViewHolder.tv_category_name.setText(indexNavInfo.getName());
        if (indexNavInfo.getEmptyIcon()){
            // INVISIBLE rather than GONE keeps the placeholder cell's size while hiding its
            // content.
            myViewHolder.rl_item.setVisibility(View.INVISIBLE);
        } else {
            myViewHolder.rl_item.setVisibility(View.VISIBLE);
        }

        // Placeholder entries and "more" entries both use the bundled more icon. All other entries
        // load their icon through FrescoUtils.showGiFPic.
        if (indexNavInfo.getEmptyIcon() || indexNavInfo.getMoreIcon()) {
            myViewHolder.iv_sort_image.setImageResource(R.mipmap.home_nav_icon_more);
        } else {
            FrescoUtils.showGiFPic(indexNavInfo.getIcon(), myViewHolder.iv_sort_image);
        }

        String tag_icon = indexNavInfo.getTag_icon();
        if (!TextUtils.isEmpty(tag_icon)) {
            myViewHolder.iv_tag.setVisibility(View.VISIBLE);
            NetImageUtils.display(myViewHolder.iv_tag, tag_icon);
        }else {
            // The badge is hidden when no tag icon is given, because a recycled cell may still
            // show the previous entry's badge.
            myViewHolder.iv_tag.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setAdapterData(List<IndexNavBean.IndexNavInfo> mTopSortData) {
        // Replacing the reference and notifying makes the host call getCount and getView again
        // against the new list.
        this.mData = mTopSortData;
        notifyDataSetChanged();
    }

    private class MyViewHolder{
        TextView tv_category_name;
        SimpleDraweeView iv_sort_image;
        RelativeLayout rl_item;
        ImageView iv_tag;
    }
}
