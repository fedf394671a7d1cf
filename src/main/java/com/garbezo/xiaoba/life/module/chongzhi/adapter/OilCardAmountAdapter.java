/*
 * Supplies the cells of an AdapterView listing recharge amounts, with at most one amount chosen at
 * a time. Each cell is drawn as disabled (gray border, hint-colored text), chosen (highlight
 * background, white text, the return-text image shown) or plain (red border and text). The choice
 * is a single id held here: chooseId stores it and redraws, idChoosed tests it, and setData swaps
 * the list and forgets it. Cell views are reused through a ViewHolder kept in the view's tag.
 */
package com.garbezo.xiaoba.life.module.chongzhi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.module.chongzhi.bean.OilCardAmountBean;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

public class OilCardAmountAdapter extends BaseAdapter {

    private List<OilCardAmountBean> mData;

    /**
     * Id of the chosen amount, compared with each item's getId when a cell is drawn.
     */
    private String id = "";

    public OilCardAmountAdapter(List<OilCardAmountBean> data) {
        this.mData = data;
    }

    public void chooseId(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    public boolean idChoosed(String id) {
        return this.id.equals(id);
    }

    public List<OilCardAmountBean> getData() {
        return mData;
    }

    /**
     * The choice is cleared first so an id from the old list does not stay marked in the new one.
     */
    public void setData(List<OilCardAmountBean> data) {
        this.id = "";
        this.mData = data;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mData must not be null, as getCount, getItem and getView use it directly.
        return mData.size();
    }

    @Override
    public OilCardAmountBean getItem(int position) {
        return mData.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so they change whenever setData replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder _holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_oil_money_view, null);
            _holder = new ViewHolder();
            _holder.tv_recharge_money = (TextView) convertView.findViewById(R.id.tv_recharge_money);
            _holder.tv_recharge_money_unit = (TextView) convertView.findViewById(R.id.tv_recharge_money_unit);
            _holder.ll_recharge = convertView.findViewById(R.id.ll_recharge);
            _holder.iv_return_text = (ImageView) convertView.findViewById(R.id.iv_return_text);
            convertView.setTag(_holder);
        } else {
            _holder = (ViewHolder) convertView.getTag();
        }
        OilCardAmountBean item = mData.get(position);

        // A disabled item keeps the gray style even when its id is the chosen one, and every
        // branch sets all four properties so a reused cell keeps nothing from the item it showed
        // before.
        if (item.isDisable()) {
            int mColorDark = UIUtils.getColor(R.color.TextColorHint);
            _holder.ll_recharge.setBackgroundResource(R.drawable.xb_border_round_gray_dark);
            _holder.tv_recharge_money.setTextColor(mColorDark);
            _holder.tv_recharge_money_unit.setTextColor(mColorDark);
            _holder.iv_return_text.setVisibility(View.GONE);

        } else {
            if (item.getId().equals(id)) {
                int mColorLight = UIUtils.getColor(R.color.TextColorWhite);
                _holder.ll_recharge.setBackgroundResource(R.drawable.xb_recharge_selected);
                _holder.tv_recharge_money.setTextColor(mColorLight);
                _holder.tv_recharge_money_unit.setTextColor(mColorLight);
                _holder.iv_return_text.setVisibility(View.VISIBLE);
            } else {
                int mColorRed = UIUtils.getColor(R.color.TextColorRed);
                _holder.ll_recharge.setBackgroundResource(R.drawable.xb_border_round_red);
                _holder.tv_recharge_money.setTextColor(mColorRed);
                _holder.tv_recharge_money_unit.setTextColor(mColorRed);
                _holder.iv_return_text.setVisibility(View.GONE);
            }
        }

        _holder.tv_recharge_money.setText(StringUtils.strToNoPointDouble(item.getAmount()));


        return convertView;
    }

    static class ViewHolder {
        TextView tv_recharge_money;
        TextView tv_recharge_money_unit;
        View ll_recharge;
        ImageView iv_return_text;
    }

}
