/*
 * Backs a list of oil-card promotions in which at most one entry, matched by id, is drawn as
 * selected. chooseId stores the chosen id and triggers a redraw, and getView compares each bean's
 * id with it to pick either the filled selected style or the red-bordered plain style. Each entry
 * shows its description and its return percentage as a whole number derived from credit_percent.
 */
package com.garbezo.xiaoba.life.module.chongzhi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.module.chongzhi.bean.OilCardPromotionBean;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.math.BigDecimal;
import java.util.List;

public class OilCardPromotionAdapter extends BaseAdapter{
	private List<OilCardPromotionBean> mData;
	/**
	 * Holds the selected promotion's id. It starts non-null, so idChoosed and getView can call
	 * equals on it before chooseId has ever run.
	 */
	private String id = "";
	
	public OilCardPromotionAdapter(List<OilCardPromotionBean> mData) {
		this.mData = mData;
	}

	/**
	 * 选择了哪个id
	 * @param id
	 */
	public void chooseId(String id) {
		this.id = id;
		// notifyDataSetChanged makes the list rebuild its visible rows, so both the old and the
		// new selection repaint.
		this.notifyDataSetChanged();
	}

	/**
	 * 判断是否选择了哪个id
	 * @param id
	 * @return
	 */
	public boolean idChoosed(String id) {
		// Passing null returns false as long as the stored id is non-null.
		return this.id.equals(id);
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public OilCardPromotionBean getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation and view lookups happen only for a new row. A recycled row takes its holder
		// back from the view tag.
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_oil_card_view, null);
			holder = new ViewHolder();
			holder.tv_recharge_type = (TextView) convertView.findViewById(R.id.tv_recharge_type);
			holder.tv_return_percent = (TextView) convertView.findViewById(R.id.tv_return_percent);
			holder.tv_return_text = (TextView) convertView.findViewById(R.id.tv_return_text);
			holder.tv_percent_unit = (TextView) convertView.findViewById(R.id.tv_percent_unit);
			holder.ll_recharge = convertView.findViewById(R.id.ll_recharge);
			holder.iv_return_text = (ImageView) convertView.findViewById(R.id.iv_return_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OilCardPromotionBean dataBean = mData.get(position);
		// Each branch sets the background, all four text colors and the icon visibility, so a
		// reused row never keeps the look of the other state.
		if (dataBean.getId().equals(id)) {
			int textColor = UIUtils.getColor(R.color.TextColorWhite);
			holder.ll_recharge.setBackgroundResource(R.drawable.xb_recharge_selected);
			holder.tv_recharge_type.setTextColor(textColor);
			holder.tv_return_percent.setTextColor(textColor);
			holder.tv_return_text.setTextColor(textColor);
			holder.tv_percent_unit.setTextColor(textColor);
			holder.iv_return_text.setVisibility(View.VISIBLE);
		} else {
			int textColor = UIUtils.getColor(R.color.TextColorRed);
			holder.ll_recharge.setBackgroundResource(R.drawable.xb_border_round_red);
			holder.tv_recharge_type.setTextColor(textColor);
			holder.tv_return_percent.setTextColor(textColor);
			holder.tv_return_text.setTextColor(textColor);
			holder.tv_percent_unit.setTextColor(textColor);
			holder.iv_return_text.setVisibility(View.GONE);
		}
		holder.tv_recharge_type.setText(dataBean.getDescription());
		// credit_percent is a fraction, so 0.29 shows as 29. BigDecimal.valueOf uses the double's
		// shortest decimal string, which makes 0.29 times 100 exactly 29, where plain double
		// arithmetic gives 28.999... and truncates to 28. intValue still drops any remaining
		// fraction, so 0.055 shows 5.
		double v = StringUtils.strToDouble(dataBean.getCredit_percent());
		holder.tv_return_percent.setText(String.valueOf(BigDecimal.valueOf(v).multiply(BigDecimal.valueOf(100)).intValue()));
		return convertView;
	}

	static class ViewHolder {
		TextView tv_recharge_type;
		TextView tv_return_percent;
		TextView tv_return_text;
		TextView tv_percent_unit;
		View ll_recharge;
		ImageView iv_return_text;
	}
}
