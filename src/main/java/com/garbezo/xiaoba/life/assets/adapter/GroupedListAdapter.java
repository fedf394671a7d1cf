/*
 * Shows a grouped transaction list. Each GroupEntity becomes a header row with its time and its
 * totals for money sent out and received, followed by one row per ChildEntity. The grouped-adapter
 * base class calls getGroupCount and getChildrenCount to lay out positions. It then calls the
 * header and child bind methods with group and child indices into mGroups. Footers are switched
 * off by hasFooter returning false. clear and setGroups change mGroups and then call
 * notifyDataChanged so the list is rebuilt from the new data.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.ChildEntity;
import com.garbezo.xiaoba.life.assets.bean.GroupEntity;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.ArrayList;

public class GroupedListAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Backing list shared by every count and bind call. It is replaced through setGroups or
     * emptied through clear, and each of those refreshes the list.
     */
    protected ArrayList<GroupEntity> mGroups;

    public GroupedListAdapter(Context context, ArrayList<GroupEntity> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups instead of throwing.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ChildEntity> children = mGroups.get(groupPosition).getChildren();
        // A group whose children are null shows as a header only, with zero child rows.
        return children == null ? 0 : children.size();
    }

    public void clear() {
        // Empties the list in place. The list is kept by reference, so the caller's own list is
        // emptied too.
        mGroups.clear();
        notifyDataChanged();
    }

    public void setGroups(ArrayList<GroupEntity> groups) {
        // Stores the given list by reference rather than copying it.
        mGroups = groups;
        notifyDataChanged();
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.assets_adapter_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.assets_item_wallet_detail;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        GroupEntity entity = mGroups.get(groupPosition);
        holder.setText(R.id.tv_time, entity.getTime());
        // Both totals are formatted by formatBalanceKeep2 and placed inside fixed Chinese labels,
        // one for money sent out and one for income.
        holder.setText(R.id.tv_roll_out, String.format("转出￥%s", StringUtils.formatBalanceKeep2(entity.getExpend())));
        holder.setText(R.id.tv_received, String.format("收入￥%s", StringUtils.formatBalanceKeep2(entity.getIncome())));
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        CircleImageView view = holder.get(R.id.iv_logo);
        View dividerView = holder.get(R.id.divider_view);
        // The divider is hidden only under the last child of a group. With 3 children, positions 0
        // and 1 show it and position 2 hides it. Both branches set visibility because recycled
        // holders keep their previous state.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
        ChildEntity entity = mGroups.get(groupPosition).getChildren().get(childPosition);
        // Type 0 is an outgoing transfer to a withdrawal account. The bank logo is loaded from the
        // network with a local fallback icon, and the amount gets a minus sign.
        if (entity.getType() == 0) {
            NetImageUtils.display(view, entity.getBankLogo(), R.mipmap.assets_yzt_icon);
            String accountNo = entity.getWithdrawAccount().getAccountNo();
            // Keeps only the last four characters of the account number. For a 16-character
            // number, substring(12) keeps characters 12 to 15.
            String accountTail = accountNo.substring(accountNo.length() - 4);
            String describe = String.format("转账-到%s（%s）", entity.getWithdrawAccount().getChannelName(), accountTail);
            holder.setText(R.id.tv_describe, describe);
            holder.setText(R.id.tv_money, "-" + StringUtils.formatBalanceKeep2(entity.getMoney()));
        } else if (entity.getType() == 1) {
            view.setImageResource(R.mipmap.assets_detail_person);
            holder.setText(R.id.tv_describe, "提现-来自个人余额");
            holder.setText(R.id.tv_money, "+" + StringUtils.formatBalanceKeep2(entity.getMoney()));
        } else if (entity.getType() == 2) {
            view.setImageResource(R.mipmap.assets_detail_xiaoba);
            holder.setText(R.id.tv_describe, "提现-来自小巴余额");
            holder.setText(R.id.tv_money, "+" + StringUtils.formatBalanceKeep2(entity.getMoney()));
        }
        // Time and status are set for every item, whatever its type.
        holder.setText(R.id.tv_time, entity.getCreatedAt());
        holder.setText(R.id.tv_status, getStatusStr(entity.getStatus(),entity.getType()));
    }

    /**
     * Maps a status string and type to a Chinese status label. For paid and failed, the label's
     * prefix depends on type: the withdrawal prefix for types 1 and 2, the transfer prefix for all
     * others. created and pending return fixed labels regardless of type. An unknown or null
     * status returns an empty string, because equals is called on the literal.
     */
    private String getStatusStr(String status,int type) {
        String prefix;
        if (type == 1 || type == 2) {
            prefix = "提现";
        } else {
            prefix = "转账";
        }
        if ("created".equals(status)) {
            return "审核中";
        } else if ("pending".equals(status)) {
            return "转账中";
        } else if ("paid".equals(status)) {
            return prefix + "成功";
        } else if ("failed".equals(status)) {
            return prefix  + "失败";
        }
        return "";
    }
}
