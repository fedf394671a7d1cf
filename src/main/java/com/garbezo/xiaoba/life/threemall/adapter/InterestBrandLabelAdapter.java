/*
 * Shows brand interest labels as icon-and-name tiles that the user toggles on and off. The
 * selection is kept by name in mCheckList. The bind step reads it to draw the checked or unchecked
 * background, and the click handler updates it before posting a THREE_MALL_INTEREST_BRAND event.
 * Callers read the current picks through getCheckList.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.InterestLabelBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemInterestLabelBrandBinding;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventManager;

/**
 * 兴趣选择：品牌标签
 */

public class InterestBrandLabelAdapter extends BaseBindingAdapter<InterestLabelBean.InterestLabelInfo, InterestBrandLabelAdapter.MyViewHolder> {

	/**
	 * Names of selected labels, so two labels with the same name share one selected state.
	 * getCheckList returns this same list, not a copy.
	 */
	private List<String> mCheckList = new ArrayList<>();

	public InterestBrandLabelAdapter(Context mContext, List<InterestLabelBean.InterestLabelInfo> mDataList) {
		super(mContext, mDataList);
	}

	@Override
	public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
		ThreeMallItemInterestLabelBrandBinding itemBinding = DataBindingUtil
				.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_interest_label_brand, parent, false);
		return new MyViewHolder(itemBinding);
	}

	public List<String> getCheckList() {
		return mCheckList;
	}

	@Override
	public void onBindVH(MyViewHolder holder, int position) {
		holder.bindData(mDataList.get(position));
	}

	protected class MyViewHolder extends BaseBindViewHolder<InterestLabelBean.InterestLabelInfo> {

		private ThreeMallItemInterestLabelBrandBinding binding;

		public MyViewHolder(ThreeMallItemInterestLabelBrandBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		@Override
		public void bindData(final InterestLabelBean.InterestLabelInfo data) {
			// 设置品牌图标
			binding.ivPic.setImageResource(getResource(data.getImg_name()));
			// 设置品牌名字
			final String name = data.getName();
			binding.tvName.setText(name);
			// 品牌名字过长设置文字大小
			if (name.length() > 3) { // 名字超过3个字显示差一号
				binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			} else {
				binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}
			// The background is reset on every bind so a recycled tile does not keep the previous
			// label's selection.
			if (mCheckList.contains(name)) {
				binding.itemLayout.setBackgroundResource(R.mipmap.three_mall_brand_label_bg_checked);
			} else {
				binding.itemLayout.setBackgroundResource(R.mipmap.three_mall_brand_label_bg_unchecked);
			}
			// 处理点击事件

			itemView.setOnClickListener(v -> {
				if (mCheckList.contains(name)) {
					mCheckList.remove(name);
					binding.itemLayout.setBackgroundResource(R.mipmap.three_mall_brand_label_bg_unchecked);
				} else {
					mCheckList.add(name);
					binding.itemLayout.setBackgroundResource(R.mipmap.three_mall_brand_label_bg_checked);
				}
				// 抛事件，通知品牌兴趣标签改变
				EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_INTEREST_BRAND));
			});

		}
	}

	/**
	 * 动态获取图片资源
	 *
	 * @param imageName mipmap目录下，图片的名字
	 * @return 资源id
	 */
	public int getResource(String imageName) {
		// Looks the name up as a mipmap in the app's package; getIdentifier returns 0 when no such
		// resource exists.
		int resId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
		return resId;
	}

}
