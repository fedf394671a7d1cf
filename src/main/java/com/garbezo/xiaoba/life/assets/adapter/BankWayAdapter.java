/*
 * Shows selectable payment accounts with a check mark on one row. A parallel checkList holds one
 * boolean per item and starts true for each account whose defaultCard is 1. setDefaultView moves
 * the mark to a tapped position, and convert reads the mark by adapter position. checkList must
 * therefore stay the same length and order as the adapter's data, which is why setData rebuilds
 * both together.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.AccountBindsBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BankWayAdapter extends BaseQuickAdapter<AccountBindsBean.YztCustomer, BaseViewHolder> {

    private List<AccountBindsBean.YztCustomer> data;
    /**
     * Flag i belongs to data item i. It is filled in the constructor and refilled in setData.
     */
    private List<Boolean> checkList = new ArrayList<>();

    public BankWayAdapter(List<AccountBindsBean.YztCustomer> payMethods) {
        super(R.layout.assets_item_bank_way, payMethods);
        this.data = payMethods;
        // A null list leaves checkList empty.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                checkList.add(data.get(i).getDefaultCard() == 1);
            }
        }
    }

    public void setData(List<AccountBindsBean.YztCustomer> data) {
        this.data = data;
        // The flags are rebuilt before setNewData, so the rebind that follows finds one flag per
        // new item. Unlike the constructor, this method needs a non-null list.
        checkList.clear();
        for (int i = 0; i < data.size(); i++) {
            checkList.add(data.get(i).getDefaultCard() == 1);
        }
        setNewData(data);
    }


    /**
     * All flags are cleared first, so flipping the chosen one always ends up true. Tapping any
     * row, even the one already checked, leaves exactly that row checked. For example, flags
     * [true,false,false] with position 2 become [false,false,true]. The position must be within
     * checkList.
     */
    public void setDefaultView(int position) {
        clearChecked();
        checkList.set(position, !checkList.get(position));
        notifyDataSetChanged();
    }

    private void clearChecked() {
        for (int i = 0; i < data.size(); i++) {
            checkList.set(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBindsBean.YztCustomer item) {
        CircleImageView iv_pay_icon = helper.getView(R.id.iv_logo);
        ImageView iv_checked = helper.getView(R.id.iv_checked);
        TextView tv_normal_tag = helper.getView(R.id.tv_normal_tag);
        NetImageUtils.loadRoundImage(iv_pay_icon, item.getLogo(), 4, R.mipmap.assets_unbounded_bank);
        // Only the last four characters of the account number are displayed, so an account number
        // ending in 6789 shows as the channel name followed by (6789). The number must have at
        // least four characters.
        String tailNumber = item.getAccountNo().substring(item.getAccountNo().length() - 4);
        helper.setText(R.id.tv_way_name, item.getChannelName() + "(" + tailNumber + ")");
        // The default tag follows the item's defaultCard flag, not the check mark, so the two can
        // sit on different rows after setDefaultView.
        if (item.getDefaultCard() == 1) {
            tv_normal_tag.setVisibility(View.VISIBLE);
        } else {
            tv_normal_tag.setVisibility(View.GONE);
        }
        // Both branches set the visibility because row views are recycled.
        if (checkList.get(helper.getAdapterPosition())) {
            iv_checked.setVisibility(View.VISIBLE);
        } else {
            iv_checked.setVisibility(View.GONE);
        }
    }
}
