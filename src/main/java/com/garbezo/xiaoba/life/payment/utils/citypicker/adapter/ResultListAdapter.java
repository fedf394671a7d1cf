/*
 * Backs the city search results list: it holds a list of CityBean and shows each entry's city name
 * in one row, reusing row views through a holder kept as the view's tag. changeData swaps in new
 * results and tells the list to redraw.
 */
package com.garbezo.xiaoba.life.payment.utils.citypicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.payment.utils.citypicker.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 搜索城市结果列表 Adapter
 */
public class ResultListAdapter extends BaseAdapter {

	private List<CityBean> mCities;

	public ResultListAdapter() {
		this(new ArrayList<>());
	}

	/**
	 * Keeps the given list by reference, so a later changeData clears and refills that same list
	 * object rather than a copy.
	 */
	public ResultListAdapter(List<CityBean> data) {
		this.mCities = data;
	}

	/**
	 * 更新列表
	 * @param data 新列表
	 */
	public void changeData(List<CityBean> data){
		if (mCities == null){
			mCities = data;
		} else {
			mCities.clear();
			mCities.addAll(data);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mCities==null ? 0 : mCities.size();
	}

	@Override
	public CityBean getItem(int position) {
		return mCities==null ? null : mCities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultViewHolder holder;
		// Inflate the row and look up its views only for a fresh row; a recycled row reuses the
		// holder saved in its tag.
		if(convertView == null){
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_city_picker_item_search_result, parent, false);
			holder = new ResultViewHolder();
			holder.root = convertView.findViewById(R.id.item_result_listview_root);
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
			convertView.setTag(holder);
		}else{
			holder = (ResultViewHolder) convertView.getTag();
		}
		holder.name.setText(mCities.get(position).getCityName());
		return convertView;
	}

	public static class ResultViewHolder {
		View root;		// 条目根元素
		TextView name;	// 名字
	}
}
