/*
 * Shows phone-recharge options as grid cells. The constructor sorts the given options by ascending
 * numeric price, and getView draws each cell from that sorted list. Two state fields, set through
 * chooseId and setNonsupport, decide the styling. Each setter calls notifyDataSetChanged so the
 * visible cells are redrawn at once.
 */
package com.garbezo.xiaoba.life.module.chongzhi.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.response.home.RechargeResponse;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RechargePhoneAdapter extends BaseAdapter {
    private List<RechargeResponse.DataBean> list;
    private String id = "";
    private boolean isNonsupport = false;

    public RechargePhoneAdapter(List<RechargeResponse.DataBean> list) {
        // Sorts the caller's list in place, so the passed list is reordered too. Each price must
        // parse as a double, or construction throws NumberFormatException. For example, prices
        // "100.00", "30.00" and "50.00" end up in the order 30, 50, 100.
        Collections.sort(list, new Comparator<RechargeResponse.DataBean>() {
            @Override
            public int compare(RechargeResponse.DataBean o1, RechargeResponse.DataBean o2) {
                double d1 = Double.parseDouble(o1.getPrice());
                double d2 = Double.parseDouble(o2.getPrice());
                if (d1 < d2) {
                    return -1;
                } else if (d1 > d2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        this.list = list;
    }

    /**
     * 重置数据
     */
    public void resetData() {
        // Assigns a new empty list instead of clearing the current one, so the caller's list is
        // left as it was. getCount then returns 0 and the grid shows no cells.
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void chooseId(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    public void setNonsupport(boolean nonsupport) {
        isNonsupport = nonsupport;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RechargeResponse.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a cell only when no recycled view is passed in. Recycled cells reuse the holder
        // stored in their tag, so every style below must be set again on each call.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_view, null);
            holder = new ViewHolder();
            holder.mDesc = (TextView) view.findViewById(R.id.recharge_get_back_text);
            holder.mName = (TextView) view.findViewById(R.id.recharge_unit_text);
            holder.mRechargeContainer = view.findViewById(R.id.recharge_layout);
            holder.mFanli = view.findViewById(R.id.recharge_fanli);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        RechargeResponse.DataBean dataBean = list.get(position);
        holder.mDesc.setText(String.format("返还%s", dataBean.getPrice()));
        holder.mName.setText(dataBean.getDescribe());

        // Uses the grey style when the options are marked unsupported or no user phone is stored,
        // and the red style otherwise.
        if (isNonsupport || TextUtils.isEmpty(Constants.getUserPhone())) {
            int color = UIUtils.getColor(R.color.TextColorHint);
            holder.mDesc.setTextColor(color);
            holder.mName.setTextColor(color);
            holder.mRechargeContainer.setBackgroundResource(R.drawable.xb_border_round_gray_dark);
        } else {
            int color = UIUtils.getColor(R.color.TextColorRed);
            holder.mDesc.setTextColor(color);
            holder.mName.setTextColor(color);
            holder.mRechargeContainer.setBackgroundResource(R.drawable.xb_border_round_red);
        }

        // Runs after the colour choice so the selected style overrides grey or red. The else
        // branch hides mFanli because a recycled cell may still show it from an item that was
        // selected earlier.
        if (dataBean.getId().equals(id)) {
            int color = UIUtils.getColor(R.color.TextColorWhite);
            holder.mDesc.setTextColor(color);
            holder.mName.setTextColor(color);
            holder.mRechargeContainer.setBackgroundResource(R.drawable.xb_recharge_selected);
            holder.mFanli.setVisibility(View.VISIBLE);
        } else {
            holder.mFanli.setVisibility(View.GONE);
        }

        return view;
    }

    static class ViewHolder {
        View mRechargeContainer;
        TextView mDesc;
        TextView mName;
        View mFanli;
    }
}
