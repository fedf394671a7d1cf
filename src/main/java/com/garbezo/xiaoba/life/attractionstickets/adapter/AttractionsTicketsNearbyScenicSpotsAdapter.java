/*
 * Shows scenic spots from a city search as detailed cards. Each card has an image, name, address,
 * opening time, prices, score, optional distance, purchase count and theme tags. Distance appears
 * only after setLongitudeAndLatitude has supplied both coordinates, though the number shown comes
 * from each entry. The second info line is hidden when the entry has no purchase count, no tags
 * and no opening time. Card clicks store the layout position and pass it to the listener.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.SearchForScenicSpotsInASpecificCityBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsRcNearbyScenicSpotsItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.widget.TagAdapter;
import com.garbezo.xiaoba.life.widget.ZhyFlowLayout;

import java.util.List;

public class AttractionsTicketsNearbyScenicSpotsAdapter extends BaseBindingAdapter<SearchForScenicSpotsInASpecificCityBean.DataBean, AttractionsTicketsNearbyScenicSpotsAdapter.MyViewHolder> {
    /**
     * Set by setLongitudeAndLatitude; both must be non-empty for distance to appear, but they are
     * never used to compute it.
     */
    private String longitude;
    private String latitude;
    /**
     * Written by card clicks (when a listener exists) and setPosition; starts at 0.
     */
    private int mSelectPosition = 0;


    public AttractionsTicketsNearbyScenicSpotsAdapter(Context context, List<SearchForScenicSpotsInASpecificCityBean.DataBean> list) {
        super(context, list);
    }


    @NonNull
    @Override

    public AttractionsTicketsNearbyScenicSpotsAdapter.MyViewHolder onCreateVH(@NonNull ViewGroup viewGroup, int viewType) {
        AttractionsticketsRcNearbyScenicSpotsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.attractionstickets_rc_nearby_scenic_spots_item, viewGroup, false);
        return new MyViewHolder(binding);
    }


    @Override
    public void onBindVH(@NonNull AttractionsTicketsNearbyScenicSpotsAdapter.MyViewHolder myViewHolder, int position) {
        myViewHolder.bindData(mDataList.get(position));
    }


    protected class MyViewHolder extends BaseBindViewHolder<SearchForScenicSpotsInASpecificCityBean.DataBean> {
        private AttractionsticketsRcNearbyScenicSpotsItemBinding binding;

        public MyViewHolder(AttractionsticketsRcNearbyScenicSpotsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(SearchForScenicSpotsInASpecificCityBean.DataBean data) {
            // Divider only on the last row: with 5 items, only layout position 4 shows it.
            if (getLayoutPosition() == mDataList.size() - 1) {
                binding.llSpiltLine.setVisibility(View.VISIBLE);
            } else {
                binding.llSpiltLine.setVisibility(View.GONE);
            }

            GlideImageUtils.getInstance().showRadiusImageAndSetErrorImg(mContext, binding.ivIcon, data.getImg(), 6, R.mipmap.attractions_tickets_empty_pic);

            binding.tvScenicSpotName.setText(data.getScenic_name());
            binding.tvAddress.setText(data.getAddress());
            binding.tvOpeningTime.setText(data.getOpen_time());
            binding.tvStartingPrice.setText("" + data.getSale_price());

            //市场价格，为了布局对齐，如果市场价格为0，隐藏
            if (data.getLine_price() == 0) {
                // INVISIBLE keeps the market price's space so prices align across cards; 0 hides
                // it, and 120 shows "¥120".
                binding.tvMoneyOrigin.setVisibility(View.INVISIBLE);
            } else {
                binding.tvMoneyOrigin.setVisibility(View.VISIBLE);
                binding.tvMoneyOrigin.setText("¥" + data.getLine_price());
            }


            String score = data.getScore();
            // The whole rating block is hidden for a null, empty or "0" score; "4.8" is shown as
            // is.
            if (TextUtils.isEmpty(score) || "0".equals(score)) {//评分为空 或者评分为0 ，就不展示评分
                binding.llScenicSpotRating.setVisibility(View.GONE);
            } else {
                binding.llScenicSpotRating.setVisibility(View.VISIBLE);
                binding.tvScenicSpotRating.setText(data.getScore());
            }

            //有经纬度时才显示距离
            if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                // INVISIBLE rather than GONE keeps the row's layout stable while coordinates are
                // missing.
                binding.rlDistance.setVisibility(View.INVISIBLE);
            } else {
                binding.rlDistance.setVisibility(View.VISIBLE);
                // Distance comes from the entry, so 2.3 is shown as "约2.3km".
                binding.tvDistance.setText("约" + data.getDistance() + "km");
            }

            // A volume of 0 hides the count, and 35 shows "35人已购买".
            if (data.getVolume() == 0) {
                binding.tvHowManyPeopleHaveBought.setVisibility(View.GONE);
            } else {
                binding.tvHowManyPeopleHaveBought.setVisibility(View.VISIBLE);
                binding.tvHowManyPeopleHaveBought.setText(data.getVolume() + "人已购买");
            }
            //标签
            if (data.getTheme_groups() != null && data.getTheme_groups().size() > 0) {
                // A fresh TagAdapter is built on each bind over this entry's theme groups; each
                // tag view is inflated against the flow layout with attachToRoot false, so the
                // layout itself adds it.
                TagAdapter<String> tagAdapter = new TagAdapter<String>(data.getTheme_groups()) {
                    @Override
                    public View getView(ZhyFlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.attractionstickets_evalute_tag_text, binding.flEvaluateTag, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                binding.flEvaluateTag.setAdapter(tagAdapter);
            } else {
                // Clears tags left over from an earlier entry when the holder is recycled.
                binding.flEvaluateTag.removeAllViews();
            }

            // The line stays visible if any one of volume, tags or opening time is present; volume
            // 0, no tags and empty open_time hides it along with the opening time.
            if (data.getVolume() != 0 || (data.getTheme_groups() != null && data.getTheme_groups().size() != 0) || !TextUtils.isEmpty(data.getOpen_time())) {
                binding.llLineTwo.setVisibility(View.VISIBLE);
                binding.tvOpeningTime.setVisibility(View.VISIBLE);
            } else {//人已购买,label,营业时间都没有  就隐藏掉这一行
                binding.llLineTwo.setVisibility(View.GONE);
                binding.tvOpeningTime.setVisibility(View.GONE);
            }
            binding.llWholeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Position is taken at click time; nothing is stored or reported without a
                        // listener.
                        mSelectPosition = getLayoutPosition();
                        listener.onItemClick(mSelectPosition);
                    }
                }
            });
        }
    }


    public void setLongitudeAndLatitude(String longitude, String latitude) {
        // Only stores the values; rows already bound keep their distance state until rebound.
        this.longitude = longitude;
        this.latitude = latitude;
    }


    ///////////////////////////////////////////////////////////////////////////
    // 设置监听器
    ///////////////////////////////////////////////////////////////////////////

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    private onItemClickListener listener;


    public void setPosition(int positon) {
        // Stores the index without refreshing any row.
        mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

}
