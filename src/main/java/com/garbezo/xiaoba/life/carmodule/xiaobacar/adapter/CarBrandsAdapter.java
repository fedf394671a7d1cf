/*
 * Drives an alphabetical car-brand list shown in a PinnedHeaderListView. Each row shows a brand
 * name and logo, and rows are grouped into letter sections by two parallel lists: the section
 * titles and the row where each section starts. getSectionForPosition and getPositionForSection
 * convert between rows and sections. getView uses them to show an inline letter header on the
 * first row of each section, and getPinnedHeaderState and configurePinnedHeader use them for the
 * floating header. onScroll tells the registered IScrollListener whether the list has left its
 * first row, and tapping a row opens the search-result screen for that brand.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.CarSearchResultActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.BrandsDataBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.PinnedHeaderListView;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 车品牌 列表适配器
 */
public class CarBrandsAdapter extends BaseAdapter implements SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
	private List<BrandsDataBean.DataBean> mDatas;
	private LayoutInflater inflater;
	private Context mContext;
	/**
	 * 车品牌item滑动监听
	 */
	public IScrollListener iScrollListener;
	/**
	 * 所有数据对应的首字符
	 */
	private List<String> mFriendsSections;
	/**
	 * 首字符对应的位置
	 */
	private List<Integer> mFriendsPositions;
	/**
	 * 去掉多余的悬停条目
	 */
	private int mLocationPosition = -1;

	/**
	 * friendsSections and friendsPositions must be the same length, with positions in ascending
	 * order, because getSectionForPosition binary-searches them. All three lists are kept by
	 * reference.
	 */
	public CarBrandsAdapter(Context paramContext, List<BrandsDataBean.DataBean> paramList, List<String> friendsSections, List<Integer> friendsPositions) {
		this.inflater = LayoutInflater.from(paramContext);
		mContext = paramContext;
		this.mDatas = paramList;
		mFriendsSections = friendsSections;
		mFriendsPositions = friendsPositions;
	}


	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup paramViewGroup) {
		BrandViewHolder holder;
		// The section index found here decides below whether this row carries the inline letter
		// header.
		int section = getSectionForPosition(position);
		if (convertView == null) {
			holder = new BrandViewHolder();
			convertView = this.inflater.inflate(R.layout.layout_city_listview_item, null);
			holder.friends_item_header_parent = (LinearLayout) convertView.findViewById(R.id.friends_item_header_parent);
			holder.friends_item_header_text = (TextView) convertView.findViewById(R.id.friends_item_header_text);
			holder.tv_item_city_name = (TextView) convertView.findViewById(R.id.tv_item_city_name);
			holder.iv_brand_icon = (ImageView) convertView.findViewById(R.id.iv_brand_icon);
			holder.rlItem = (RelativeLayout) convertView.findViewById(R.id.rlItem);
			convertView.setTag(holder);
		} else {
			holder = (BrandViewHolder) convertView.getTag();
		}
		// Only the first row of a section shows the header. With section starts [0, 3, 7], rows 0,
		// 3 and 7 show it and every other row hides it, so a recycled view never keeps a stale
		// header.
		if (getPositionForSection(section) == position) {
			holder.friends_item_header_parent.setVisibility(View.VISIBLE);
			holder.friends_item_header_text.setText(mFriendsSections.get(section));
		} else {
			holder.friends_item_header_parent.setVisibility(View.GONE);
		}

		// 车品牌item的赋值
		BrandsDataBean.DataBean dataBean = mDatas.get(position);
		final String brand_name = dataBean.getBrand_name();
		holder.tv_item_city_name.setText(brand_name);
		NetImageUtils.loadSimpleImage(dataBean.getImage(), holder.iv_brand_icon);
		//点击每项条目 执行跳转
		holder.rlItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, CarSearchResultActivity.class);
				intent.putExtra("searchCarKey",brand_name);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * 当滑动到第一项不显示悬停大写字母盖住 "全部"，当回到第一项显示悬停大写字母
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The view passed in may be some other list; only a PinnedHeaderListView has its floating
		// header updated.
		if (view instanceof PinnedHeaderListView) {
			// iScrollListener is called without a null check, so setOnScrollListener must run
			// before the list can scroll. At row 1 the letter header is allowed to show; at row 0
			// it is hidden and the floating header is left unchanged.
			if (firstVisibleItem == 1) {
				iScrollListener.whenScroll(true);
				((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
			} else if (firstVisibleItem == 0) {
				iScrollListener.whenScroll(false);
			} else {
				((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
			}
		}
	}

	@Override
	public int getPinnedHeaderState(int position) {
		// 0：隐藏，1：显示，2：被下一个分组顶起
		if (position < 0 || (mLocationPosition != -1 && mLocationPosition == position)) {
			return 0;
		}
		mLocationPosition = -1;

		int realPosition = position;
		int section = getSectionForPosition(realPosition);
		int nextSectionPosition = getPositionForSection(section + 1);
		// State 2 means the next section's header is pushing this one up. With starts [0, 3, 7],
		// row 2 is in section 0, the next section starts at 3, and 2 == 3 - 1, so the result is 2.
		// Rows 0 and 1 get 1, and the last section never gets 2 because getPositionForSection
		// returns -1 past the end.
		if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
			return 2;
		}
		return 1;
	}

	@Override
	public void configurePinnedHeader(View view, int position, int alpha) {

		int section = getSectionForPosition(position);
		// At row 0 the header's background and text are cleared so no letter covers the first row.
		// Every other row gets the light background, grey text and the section title.
		String title = (String) getSections()[section];

		// 第一项不显示悬停字母
		if (position == 0) {
			((LinearLayout) view.findViewById(R.id.ll_header_text)).setBackgroundDrawable(null);
			((TextView) view.findViewById(R.id.friends_list_header_text)).setText("");
		} else {
			//设置字母索引的背景颜色和字母颜色
			((LinearLayout) view.findViewById(R.id.ll_header_text)).setBackgroundColor(Color.parseColor("#f5f5f5"));
			((TextView) view.findViewById(R.id.friends_list_header_text)).setTextColor(Color
					.parseColor("#666666"));
			((TextView) view.findViewById(R.id.friends_list_header_text)).setText(title);
		}
	}

	@Override
	public Object[] getSections() {
		return mFriendsSections.toArray();
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// Returns -1 for an index outside the section list, which getPinnedHeaderState reads as
		// "no next section".
		if (sectionIndex < 0 || sectionIndex >= mFriendsSections.size()) {
			return -1;
		}
		return mFriendsPositions.get(sectionIndex);
	}

	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= getCount()) {
			return -1;
		}
		// binarySearch returns -(insertion point) - 1 when position is not a section start. With
		// starts [0, 3, 7] and position 5, that is -3, and -(-3) - 2 gives section 1, the last
		// section starting at or before 5.
		int index = Arrays.binarySearch(mFriendsPositions.toArray(), position);
		return index >= 0 ? index : -index - 2;
	}

	/**
	 * Must be set before the list scrolls, since onScroll calls the listener directly.
	 */
	public void setOnScrollListener(IScrollListener iScrollListener) {
		this.iScrollListener = iScrollListener;
	}

	public interface IScrollListener {
		void whenScroll(boolean isShow);
	}

	//============================================内部类==========================================

	/**
	 * 车品牌viewHolder
	 */
	private class BrandViewHolder {
		LinearLayout friends_item_header_parent;
		TextView friends_item_header_text;
		TextView tv_item_city_name;
		ImageView iv_brand_icon;
		RelativeLayout rlItem;
	}
}
