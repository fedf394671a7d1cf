/*
 * Shows a ranked hot-search list in which the first three rows use a large card layout with image,
 * subtitle and medal mark, and later rows use a compact numbered layout. getItemViewType picks the
 * layout by position, onCreateVH inflates the matching binding, and onBindVH stores the position
 * in the shared mPosition field before calling the holder's bindData, which reads that field to
 * choose rank images. Both holders turn a click into a call on the registered OnItemClickListener
 * with either a search keyword or a URL, depending on the item's type.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.HotSearchListsBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallHotSearchListsInnerNotTopThreeItemBinding;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallHotSearchListsInnerTopThreeItemBinding;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;
import java.util.Random;

/**
 * 热搜榜单：内部的
 *
 */

public class HotSearchListsInnerAdapter extends BaseBindingAdapter<HotSearchListsBean.HotSearchBean, BaseBindViewHolder> {

	/**
	 * View type returned for positions 0 to 2; onCreateVH treats every other value as a
	 * not-top-three row.
	 */
	public static final int TYPE_TOP_THREE = 1;
	/**
	 * Position last passed to onBindVH. The holders read it instead of their own adapter position,
	 * so it only holds the right value during the bindData call that onBindVH makes right after
	 * setting it.
	 */
	private int mPosition;

	/**
	 * Receives a keyword with type 1 or URL text with type 2, where type is the item's own type
	 * value.
	 */
	public interface OnItemClickListener {
		void onItemClick(String keyword, int type);

	}

	/**
	 * Null until setListener is called, and clicks are ignored while it is null.
	 */
	private OnItemClickListener listener;

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Same list reference given to the base class; here it only feeds the null check in
	 * getItemViewType, while binding reads mDataList.
	 */
	private List<HotSearchListsBean.HotSearchBean> mList;

	public HotSearchListsInnerAdapter(Context mContext, List<HotSearchListsBean.HotSearchBean> mList) {
		super(mContext, mList);
		this.mList = mList;
	}

	@Override
	public int getItemViewType(int position) {
		// With a null list every position falls through to the base type, so no row gets the
		// top-three layout.
		if (mList != null) {
			if (position < 3) {
				return TYPE_TOP_THREE;
			}
		}
		return super.getItemViewType(position);
	}

	@Override
	public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
		if (viewType == TYPE_TOP_THREE) {
			ThreeMallHotSearchListsInnerTopThreeItemBinding topThreeBinding = DataBindingUtil
					.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_hot_search_lists_inner_top_three_item, parent, false);
			return new TopThreeViewHolder(topThreeBinding);
		} else {
			ThreeMallHotSearchListsInnerNotTopThreeItemBinding topThreeBinding = DataBindingUtil
					.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_hot_search_lists_inner_not_top_three_item, parent, false);
			return new NotTopThreeViewHolder(topThreeBinding);
		}
	}

	@Override
	public void onBindVH(BaseBindViewHolder holder, int position) {
		// Must be set before bindData, because both holders pick their rank images from this
		// field.
		mPosition = position;
		holder.bindData(mDataList.get(position));
	}

	protected class TopThreeViewHolder extends BaseBindViewHolder<HotSearchListsBean.HotSearchBean> {

		private ThreeMallHotSearchListsInnerTopThreeItemBinding binding;

		public TopThreeViewHolder(ThreeMallHotSearchListsInnerTopThreeItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		/**
		 * Only positions 0, 1 and 2 set a corner mark, and only the four known small_label values
		 * set a status mark. A null or unknown label clears it, and the literal-first equals
		 * keeps a null label from throwing.
		 */
		@Override
		public void bindData(final HotSearchListsBean.HotSearchBean data) {
			// 设置各个排行余位的下标
			if (mPosition == 0) {
				binding.ivCornerMark.setBackgroundResource(R.mipmap.gold);
			} else if (mPosition == 1) {
				binding.ivCornerMark.setBackgroundResource(R.mipmap.silver);
			} else if (mPosition == 2) {
				binding.ivCornerMark.setBackgroundResource(R.mipmap.bronze);
			}
			// 配置图片
			GlideImageUtils.getInstance().showRadiusImage(mContext, binding.ivProduct, data.getImage(), 4);
			// 设置标题
			binding.tvTopThreeMainTitle.setText(data.getTitle());
			// 设置副标题
			binding.tvSubtitle.setText(data.getLabel());
			// 设置右上角状态标记
			if ("new".equals(data.getSmall_label())) {
				binding.ivStatusMark.setBackgroundResource(R.mipmap.new_product);
			} else if ("promotion".equals(data.getSmall_label())) {
				binding.ivStatusMark.setBackgroundResource(R.mipmap.promote_sales);
			} else if ("hot".equals(data.getSmall_label())) {
				binding.ivStatusMark.setBackgroundResource(R.mipmap.hot);
			} else if ("burst".equals(data.getSmall_label())) {
				binding.ivStatusMark.setBackgroundResource(R.mipmap.boom);

			} else {
				binding.ivStatusMark.setBackgroundResource(0);
			}
			// Each bind replaces the previous listener, so a recycled view always acts on the data
			// it currently shows.
			binding.wholeItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// 1:获取搜索词条
						// 2:获取跳转链接
						int type = data.getType();
						// Type 1 sends a keyword, type 2 sends the URL, and any other type does
						// nothing.
						if (type == 1) {
							List<String> key_words = data.getKey_words();
							// Only "-1" and "1" pick a keyword; any other is_random value, or a
							// null or empty key_words list, sends nothing.
							if ("-1".equals(data.getIs_random())) { // -1取第一个值
								if (key_words != null && !key_words.isEmpty()) {
									listener.onItemClick(key_words.get(0), type);
								}
							} else if ("1".equals(data.getIs_random())) { // 1-取随机个值
								Random random = new Random();
								if (key_words != null && !key_words.isEmpty()) {
									// nextInt(size) yields an index from 0 to size - 1, e.g. 0, 1
									// or 2 for three keywords, so any keyword can be chosen.
									listener.onItemClick(key_words.get(random.nextInt(key_words.size())), type);
								}
							}
						} else if (type == 2) {
							// Appending "" turns a null URL into the text "null" rather than
							// passing null to the listener.
							listener.onItemClick(data.getUrl() + "", type);
						}
					}
				}
			});
		}
	}

	protected class NotTopThreeViewHolder extends BaseBindViewHolder<HotSearchListsBean.HotSearchBean> {

		private ThreeMallHotSearchListsInnerNotTopThreeItemBinding binding;
		private int titleLeftMargin;

		public NotTopThreeViewHolder(ThreeMallHotSearchListsInnerNotTopThreeItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			// Captures the margin the layout was inflated with, before any binding, so it can be
			// restored after position 9 has shifted the title.
			titleLeftMargin = ((RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams()).leftMargin;
		}

		/**
		 * Positions 3 to 9 map to the number images four to ten. Later positions clear the number.
		 * Only position 9 moves the title; every other position restores its margin.
		 */
		@Override
		public void bindData(final HotSearchListsBean.HotSearchBean data) {
			// 设置各个排行余位的下标
			RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
			// A recycled holder that last showed position 9 still carries the wider margin, and
			// this resets it. The second check skips a layout pass when the margin is already
			// right.
			if (mPosition != 9 && titleParams.leftMargin != titleLeftMargin) {
				titleParams.leftMargin = titleLeftMargin;
				binding.tvTitle.setLayoutParams(titleParams);
			}
			if (mPosition == 3) {
				binding.itemNumber.setBackgroundResource(R.mipmap.number_four);
			} else if (mPosition == 4) {
				binding.itemNumber.setBackgroundResource(R.mipmap.number_five);
			} else if (mPosition == 5) {
				binding.itemNumber.setBackgroundResource(R.mipmap.number_six);
			} else if (mPosition == 6) {
				binding.itemNumber.setBackgroundResource(R.mipmap.number_seven);
			} else if (mPosition == 7) {
				binding.itemNumber.setBackgroundResource(R.mipmap.number_eight);
			} else if (mPosition == 8) {
				binding.itemNumber.setBackgroundResource(R.mipmap.number_nine);
			} else if (mPosition == 9) { // 第10位时，正常显示的话显示不全，向右移动9dp
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
				// Only this row changes the margin, and the stored titleLeftMargin lets the check
				// above undo it when the holder is rebound at another position.
				layoutParams.leftMargin = AppUiUtils.dip2Px(mContext, 9);
				binding.tvTitle.setLayoutParams(layoutParams);
				binding.itemNumber.setBackgroundResource(R.mipmap.number_ten);
			} else {
				// Resource 0 clears the background, so positions from 10 on show no number.
				binding.itemNumber.setBackgroundResource(0);
			}
			// 设置标题
			binding.tvTitle.setText(data.getTitle());
			// 设置右上角状态标记
			if ("new".equals(data.getSmall_label())) {
				binding.ivStatusMark.setBackgroundResource(R.mipmap.new_product);
			} else if ("promotion".equals(data.getSmall_label())) {
				binding.ivStatusMark.setBackgroundResource(R.mipmap.promote_sales);
			} else if ("hot".equals(data.getSmall_label())) {
				binding.ivStatusMark.setBackgroundResource(R.mipmap.hot);
			} else if ("burst".equals(data.getSmall_label())) {
				binding.ivStatusMark.setBackgroundResource(R.mipmap.boom);

			} else {
				binding.ivStatusMark.setBackgroundResource(0);
			}
			// Same click rules as the top-three holder: type 1 sends a keyword chosen by
			// is_random, and type 2 sends the URL text.
			binding.wholeItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// 1:获取搜索词条
						// 2:获取跳转链接
						int type = data.getType();
						if (type == 1) {
							List<String> key_words = data.getKey_words();
							if ("-1".equals(data.getIs_random())) { // -1取第一个值
								if (key_words != null && !key_words.isEmpty()) {
									listener.onItemClick(key_words.get(0), type);
								}
							} else if ("1".equals(data.getIs_random())) { // 1-取随机个值
								Random random = new Random();
								if (key_words != null && !key_words.isEmpty()) {
									// The index from nextInt(size) stays within the list, e.g.
									// size 5 gives 0 to 4.
									listener.onItemClick(key_words.get(random.nextInt(key_words.size())), type);
								}
							}
						} else if (type == 2) {
							listener.onItemClick(data.getUrl() + "", type);
						}
					}
				}
			});
		}
	}
}
