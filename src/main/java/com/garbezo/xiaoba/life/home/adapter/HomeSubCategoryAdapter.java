/*
 * Backs a list or grid of second-level categories from a list of ListBean entries. getCount sizes
 * the view from that list, and getView inflates home_item_second_category cells, keeping their
 * child views in a MyViewHolder stored as each cell's tag. Position 9 is drawn as a fixed "see
 * more" cell instead of its entry's name.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.HomeSecondCategoryBean;

import java.util.List;

public class HomeSubCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<HomeSecondCategoryBean.DataBean.ListBean>  mData;

    public HomeSubCategoryAdapter(Context context,List<HomeSecondCategoryBean.DataBean.ListBean> data){
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 cells, so the host requests no positions and
        // mData is never read.
        if (mData != null && mData.size() != 0){
            return mData.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder mViewHolder;
        // Position 9 only occurs when the list holds at least 10 entries; with 12 entries, cells
        // 0–8 and 10–11 show names and cell 9 shows the "see more" entry.
        HomeSecondCategoryBean.DataBean.ListBean listBean = mData.get(position);
        if (convertView == null){
            mViewHolder = new MyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_item_second_category, null);
            mViewHolder.iv_second_category_image = (ImageView) convertView.findViewById(R.id.iv_second_category_image);
            mViewHolder.tv_second_category_name = (TextView) convertView.findViewById(R.id.tv_second_category_name);
            mViewHolder.iv_find_more = (ImageView) convertView.findViewById(R.id.iv_find_more);
            mViewHolder.find_more_layout = (View) convertView.findViewById(R.id.find_more_layout);
            // Storing the holder as the tag lets a recycled convertView skip the findViewById
            // lookups.
            convertView.setTag(mViewHolder);
        }else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }
        // The tenth cell is the "see more" entry
        if (position == 9){
            mViewHolder.tv_second_category_name.setText("查看更多");
            mViewHolder.find_more_layout.setVisibility(View.VISIBLE);
            mViewHolder.iv_second_category_image.setVisibility(View.GONE);
            mViewHolder.iv_find_more.setImageResource(R.mipmap.home_find_more);
        }else {
            // Visibility is reset here because a recycled view may last have been the position-9
            // cell, with the image hidden and the more layout shown.
            mViewHolder.find_more_layout.setVisibility(View.GONE);
            mViewHolder.iv_second_category_image.setVisibility(View.VISIBLE);
            mViewHolder.tv_second_category_name.setText(listBean.getName());
        }
        return convertView;
    }



    class  MyViewHolder{
        ImageView iv_second_category_image;
        ImageView iv_find_more;
        TextView tv_second_category_name;
        View find_more_layout;
    }
}
