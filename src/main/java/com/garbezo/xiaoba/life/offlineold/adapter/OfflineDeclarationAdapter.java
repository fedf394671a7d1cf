/*
 * Binds declaration order entries to rows that together look like one rounded card, where each
 * row's background and divider depend on its place in the data. Each row also shows the formatted
 * creation time, a status label, the amount with a 0.00 fallback and the order number.
 */
package com.garbezo.xiaoba.life.offlineold.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineDicarOrderListBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

/**
 * 申报管理报单列表
 */
public class OfflineDeclarationAdapter extends BaseQuickAdapter<OfflineDicarOrderListBean.ListBean, BaseViewHolder> {

    public OfflineDeclarationAdapter() {
        super(R.layout.offline_item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineDicarOrderListBean.ListBean item) {
        RelativeLayout layout = helper.getView(R.id.rel_bg);
        View lineView = helper.getView(R.id.view_line);
        TextView time = helper.getView(R.id.tv_offline_order_time);

        // 复用的条目需要恢复分割线
        lineView.setVisibility(View.VISIBLE);
        // With one item, the row gets the single-row background and no divider. With several
        // items, the first gets the top background, the last gets the bottom background without a
        // divider, and the middle rows are plain white. For example, with 4 items, positions 0 to
        // 3 get top, white, white and bottom.
        int dataSize = getData().size();
        if (dataSize > 0 && dataSize == 1) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.offline_dialog_selection_selector_single));
            lineView.setVisibility(View.GONE);
        } else if (dataSize > 1) {
            if (helper.getAdapterPosition() == 0) {
                layout.setBackground(mContext.getResources().getDrawable(R.drawable.offline_dialog_selection_selector_top));
            } else if (helper.getAdapterPosition() == dataSize - 1) {
                layout.setBackground(mContext.getResources().getDrawable(R.drawable.offline_dialog_selection_selector_bottom));
                lineView.setVisibility(View.GONE);
            } else {
                layout.setBackgroundColor(0xFFFFFFFF);
            }
        }
        StringUtils.setYYMMDDTime(time, item.getCreated_at());

        // Status 1 and status 2 each have their own label, and any other value shows the failure
        // label.
        helper.setText(R.id.tv_offline_order_title, item.getStatus() == 1 ? "审核中" : item.getStatus() == 2 ? "报单成功" : "报单失败")
                .setText(R.id.tv_offline_order_price, StringUtils.isEmptyStr(item.getAmount(), "0.00"))
                .setText(R.id.tv_offline_order_sn, String.format("订单编号 %s", item.getOrdersn()));
    }
}
