/*
 * Binds search results for scenic spots in one city into list rows: image, name, address, opening
 * hours, sale price, struck-through price, score, distance, sales volume and theme tags. Each part
 * is hidden when its value is zero or empty. Rows also depend on adapter-wide state that must be
 * set before binding. The device coordinates and the sort key decide whether distance is shown and
 * how it is found, and the main-page flag turns on an extra divider for the last row. setList
 * swaps the data and redraws every row, and taps report the row's layout position to the listener.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.SearchForScenicSpotsInASpecificCityBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsSearchListItemBinding;
import com.garbezo.xiaoba.life.attractionstickets.utils.DistanceUtils;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.widget.TagAdapter;
import com.garbezo.xiaoba.life.widget.ZhyFlowLayout;

import java.util.List;

/**
 * 指定城市景区搜索使用的 adapter
 */
public class AttractionsTicketsSearchForScenicSpotsInASpecificCityAdapter extends BaseBindingAdapter<SearchForScenicSpotsInASpecificCityBean.DataBean, AttractionsTicketsSearchForScenicSpotsInASpecificCityAdapter.MyViewHolder> {
    /**
     * After setList this holds the same list object as mDataList, and rows read only mDataList.
     */
    private List<SearchForScenicSpotsInASpecificCityBean.DataBean> list;
    private onItemClickListener listener;
    private int mSelectPosition = 0;
    /**
     * Device coordinates kept as strings. Distance shows only when both are non-empty, and they
     * must parse as doubles unless sort is "2".
     */
    private String longitude;
    private String latitude;
    /**
     * When this equals "2" the distance sent with each item is shown. Any other value, including
     * null, makes the row compute the distance locally.
     */
    private String sort;
    private boolean isInMainPage = false;//该 adapter 是否在首页中使用（即首页的搜索）

    public AttractionsTicketsSearchForScenicSpotsInASpecificCityAdapter(Context cxt, List<SearchForScenicSpotsInASpecificCityBean.DataBean> data) {
        super(cxt, data);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        AttractionsticketsSearchListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.attractionstickets_search_list_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    public void setLongitudeAndLatitude(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setIsInMainPage(boolean isInMainPage) {
        this.isInMainPage = isInMainPage;
    }

    /**
     * The list is stored, not copied, so the caller's later changes to it appear on the next
     * redraw.
     */
    public void setList(List<SearchForScenicSpotsInASpecificCityBean.DataBean> listDataBean) {
        list = listDataBean;
        mDataList = listDataBean;
        notifyDataSetChanged();
    }

    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    protected class MyViewHolder extends BaseBindViewHolder<SearchForScenicSpotsInASpecificCityBean.DataBean> {
        private AttractionsticketsSearchListItemBinding binding;

        public MyViewHolder(AttractionsticketsSearchListItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        @Override
        public void bindData(final SearchForScenicSpotsInASpecificCityBean.DataBean data) {
            //该 adapter 在首页使用时，显示透明的分割线用来填充空白，在首页之外直接展示灰色全长分割线
            if (isInMainPage) {
                binding.llSpiltLineInMainPage.setVisibility(View.VISIBLE);
                // This always overrides the VISIBLE set just above, so only the last row shows the
                // main-page divider. Outside the main page this view keeps whatever state the
                // layout or an earlier bind of the recycled row left.
                if (getLayoutPosition() == mDataList.size() - 1) {
                    binding.llSpiltLineInMainPage.setVisibility(View.VISIBLE);
                } else {
                    binding.llSpiltLineInMainPage.setVisibility(View.GONE);
                }
            }

            //根布局最下面一条是否需要展示
            if (getLayoutPosition() == mDataList.size() - 1) {
                binding.llSpiltLine.setVisibility(View.VISIBLE);
            } else {
                binding.llSpiltLine.setVisibility(View.GONE);
            }

            //景区图片
            GlideImageUtils.getInstance().showRadiusImageAndSetErrorImg(mContext, binding.ivIcon, data.getImg(), 6, R.mipmap.attractions_tickets_empty_pic);
            //景区名称
            binding.tvScenicSpotName.setText(data.getScenic_name());
            //景区地址
            binding.tvAddress.setText(data.getAddress());
            //景区营业时间
            binding.tvOpeningTime.setText(data.getOpen_time());
            //销售价格
            binding.tvStartingPrice.setText(data.getSale_price() + "");
            //划线价格
            if (data.getLine_price() == 0) {
                binding.tvMoneyOrigin.setVisibility(View.INVISIBLE);
            } else {
                binding.tvMoneyOrigin.setVisibility(View.VISIBLE);
                binding.tvMoneyOrigin.setText("¥" + data.getLine_price());
            }
            //景区得分
            String score = data.getScore();
            // A null, empty or "0" score hides the whole rating block.
            if (TextUtils.isEmpty(score) || "0".equals(score)) {
                binding.llScenicSpotRating.setVisibility(View.GONE);
            } else {
                binding.llScenicSpotRating.setVisibility(View.VISIBLE);
                binding.tvScenicSpotRating.setText(data.getScore());
            }
            //有当前经纬度时才展示距离
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                binding.rlDistance.setVisibility(View.VISIBLE);
                // Example: with sort "2" and a server distance of 3.5, the row shows 约3.5km.
                if ("2".equals(sort)) {//拉取的数据本身就带了距离
                    binding.tvDistance.setText("约" + data.getDistance() + "km");
                } else {//自己计算距离
                    // Both device coordinates are parsed on every bind, and a non-numeric string
                    // throws NumberFormatException here. The resulting double is printed
                    // unformatted.
                    double distance = DistanceUtils.getDistance(Double.parseDouble(longitude), Double.parseDouble(latitude), data.getLongitude(), data.getLatitude());
                    binding.tvDistance.setText("约" + distance + "km");
                }
            } else {
                binding.rlDistance.setVisibility(View.INVISIBLE);
            }
            //已经有多少人购买
            if (data.getVolume() != 0) {
                binding.tvHowManyPeopleHaveBought.setVisibility(View.VISIBLE);
                binding.tvHowManyPeopleHaveBought.setText(data.getVolume() + "人已购买");
            } else {
                binding.tvHowManyPeopleHaveBought.setVisibility(View.GONE);
            }
            //主题分组
            if (data.getTheme_groups() != null && data.getTheme_groups().size() > 0) {
                // A new TagAdapter is built on every bind, inflating one TextView per theme string
                // into the flow layout.
                TagAdapter<String> tagAdapter = new TagAdapter<String>(data.getTheme_groups()) {
                    @Override
                    public View getView(ZhyFlowLayout parent, int position, String s) {
                        TextView tagTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.attractionstickets_evalute_tag_text, binding.flEvaluateTag, false);
                        tagTv.setText(s);
                        return tagTv;
                    }
                };
                binding.flEvaluateTag.setAdapter(tagAdapter);
            } else {
                // Clears the tags left over from the item this recycled row showed before.
                binding.flEvaluateTag.removeAllViews();
            }

            //三者全部没有，第二行需要隐藏
            //由于营业时间和人气数、标签在同一行直到最后都需要隐藏，所以营业时间单向判断就好了，三者都不存在，肯定会触发营业时间的隐藏
            if (data.getVolume() == 0 && (data.getTheme_groups() == null || data.getTheme_groups().size() == 0) && TextUtils.isEmpty(data.getOpen_time())) {
                binding.llLineTwo.setVisibility(View.GONE);
                binding.tvOpeningTime.setVisibility(View.GONE);
            } else {
                // In this branch tvOpeningTime is made visible even when only volume or tags exist
                // and the opening-time text is empty.
                binding.llLineTwo.setVisibility(View.VISIBLE);
                binding.tvOpeningTime.setVisibility(View.VISIBLE);
            }

            // Setting a new listener on each bind replaces the one left from the recycled row's
            // earlier item.
            binding.llWholeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        mSelectPosition = getLayoutPosition();
                        listener.onItemClick(mSelectPosition);
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped row's layout position. While no listener is set, taps are ignored.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
