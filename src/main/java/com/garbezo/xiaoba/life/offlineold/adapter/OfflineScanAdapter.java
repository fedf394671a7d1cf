/*
 * Binds scan-code ordering orders into list rows. BaseQuickAdapter calls convert for each bound
 * item, and convert picks a row background from the item's position within the whole data list. It
 * shows the card-pack payment label only for pay_type 11, then fills the time, status title,
 * amount and order number. Row shape depends on the size of mData and is only applied when convert
 * runs, so already bound rows keep their old background until they are bound again after items are
 * added or removed.
 */
package com.garbezo.xiaoba.life.offlineold.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineScanOrderListBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

/**
 * 类描述：扫码点餐订单列表
 */
public class OfflineScanAdapter extends BaseQuickAdapter<OfflineScanOrderListBean.ListBean, BaseViewHolder> {
    public OfflineScanAdapter() {
        super(R.layout.offline_item_order);
    }


    @Override
    protected void convert(BaseViewHolder helper, OfflineScanOrderListBean.ListBean item) {

        RelativeLayout relBg = helper.getView(R.id.rel_bg);
        View viewLine = helper.getView(R.id.view_line);
        TextView textView = (TextView) helper.getView(R.id.tv_offline_order_time);
        TextView tvOfflineType = helper.getView(R.id.tv_offline_order_type);

        int size = mData.size();
        // Reset first because row views are recycled; only the single-item branch and the last-row
        // branch hide the divider again.
        viewLine.setVisibility(View.VISIBLE);

        if (size>0&&size == 1){
            relBg.setBackground(mContext.getResources().getDrawable(R.drawable.offline_dialog_selection_selector_single));
            viewLine.setVisibility(View.GONE);
        }else if (size>1){
            // With three items, position 0 gets the top drawable, position 1 a plain opaque white
            // colour and visible divider, and position 2 the bottom drawable with its divider
            // hidden.
            if (helper.getAdapterPosition() == 0){
                relBg.setBackground(mContext.getResources().getDrawable(R.drawable.offline_dialog_selection_selector_top));
            }else if (helper.getAdapterPosition() == size -1){
                relBg.setBackground(mContext.getResources().getDrawable(R.drawable.offline_dialog_selection_selector_bottom));
                viewLine.setVisibility(View.GONE);
            }else {
                relBg.setBackgroundColor(0xFFFFFFFF);
            }
        }

        if (item.getPay_type() == 11) {
            tvOfflineType.setText("支付类型 卡包支付");
            tvOfflineType.setVisibility(View.VISIBLE);
        } else {
            tvOfflineType.setVisibility(View.GONE);
        }

        StringUtils.setYYMMDDTime(textView,item.getCreated_at());

        // Status 10 shows the pending-payment title, 20, 15 and 50 show the completed title, and
        // any other value shows the closed title.
        helper.setText(R.id.tv_offline_order_title,item.getStatus() == 10 ? "待支付" : item.getStatus() == 20 || item.getStatus() == 15 || item.getStatus() ==50 ? "已完成" : "已关闭")
                .setText(R.id.tv_offline_order_price, StringUtils.isEmptyStr(item.getOrder_amount(),"0.00"))
                .setText(R.id.tv_offline_order_sn,String.format("订单编号 %s",item.getOrdersn()));
    }
}
