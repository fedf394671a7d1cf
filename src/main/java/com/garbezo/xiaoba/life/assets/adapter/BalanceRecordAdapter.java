/*
 * Shows transfer records in sections using GroupedRecyclerViewAdapter. Each GroupEntity gives one
 * header row with its time and its expense and income totals, then one child row per record in its
 * record children, and there is no footer. The library asks getGroupCount and getChildrenCount for
 * the shape, then calls the bind methods by group and child position. Every count and bind method
 * reads the shared mGroups list, and setRecordData swaps that list and asks the library to
 * rebuild.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.GroupEntity;
import com.garbezo.xiaoba.life.assets.bean.TransferRecordBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BalanceRecordAdapter extends GroupedRecyclerViewAdapter {
    /**
     * This is the list that every count and bind method reads. getGroupCount treats a null list as
     * zero groups.
     */
    private ArrayList<GroupEntity> mGroups;

    public BalanceRecordAdapter(Context context, ArrayList<GroupEntity> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose record list is null counts as having no children, so only its header row
        // is shown.
        List<TransferRecordBean.RecordList> transferRecord = mGroups.get(groupPosition).getRecordChildren();
        return transferRecord == null ? 0 : transferRecord.size();
    }


    /**
     * This stores the caller's list reference rather than a copy. notifyDataChanged then makes the
     * library query the counts again and rebind the rows.
     */
    public void setRecordData(ArrayList<GroupEntity> datas) {
        mGroups = datas;
        notifyDataChanged();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header, so each section takes one header row plus its children.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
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
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        GroupEntity entity = mGroups.get(groupPosition);
        holder.setText(R.id.tv_time, entity.getTime());
        holder.setText(R.id.tv_roll_out, String.format("转出￥%s", StringUtils.formatBalanceKeep2(entity.getExpend())));
        holder.setText(R.id.tv_received, String.format("收入￥%s", StringUtils.formatBalanceKeep2(entity.getIncome())));
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        CircleImageView iv_logo = (CircleImageView) holder.get(R.id.iv_logo);
        TextView tv_status = (TextView) holder.get(R.id.tv_status);
        View bottomDivider = holder.get(R.id.divider_view);
        // The last child of a group hides its divider, so the section ends without a line before
        // the next header. For example, with 3 children, positions 0 and 1 show the divider and
        // position 2 hides it. Both branches set the visibility because row views are recycled
        // between positions.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            bottomDivider.setVisibility(View.GONE);
        } else {
            bottomDivider.setVisibility(View.VISIBLE);
        }
        TransferRecordBean.RecordList recordList = mGroups.get(groupPosition).getRecordChildren().get(childPosition);
        NetImageUtils.loadRoundImage(iv_logo, recordList.getRelation().getHeadPic(), R.mipmap.assets_yzt_icon);
        String title;
        // Transaction type 3 is shown as money received, with a "receive" title and a plus before
        // the formatted amount. Every other type is shown as a transfer out, with a minus. Both
        // titles add the related user's nickname and the formatted name in parentheses.
        if (recordList.getTransactionType() == 3) {
            title = String.format("收款-%s(%s)", recordList.getRelation().getNickname(), StringUtils.formatName(recordList.getName()));
            holder.setText(R.id.tv_money, "+" + StringUtils.formatBalanceKeep2(recordList.getBalance()));

        } else {
            title = String.format("转账-%s(%s)", recordList.getRelation().getNickname(), StringUtils.formatName(recordList.getName()));
            holder.setText(R.id.tv_money, "-" + StringUtils.formatBalanceKeep2(recordList.getBalance()));
        }
        holder.setText(R.id.tv_describe, title);
        holder.setText(R.id.tv_time, StringUtils.notNullStr(recordList.getCreateTime().substring(5)));
        StringUtils.setNotNullText(tv_status, recordList.getRemark());
        // The status color is set on every bind whatever the remark is, so a recycled row never
        // keeps an earlier color.
        tv_status.setTextColor(Color.parseColor("#FC7406"));

    }
}
