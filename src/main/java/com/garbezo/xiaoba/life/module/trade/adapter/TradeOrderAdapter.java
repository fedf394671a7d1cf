/*
 * Lists trade orders through the app's RecyclerViewAdapter base, which calls createViewHolder for
 * new rows and bindDataToView for each ResultBean. A row shows a cover image, the order number,
 * title, creation date, a formatted price and a status badge whose text, colour and border follow
 * the status code. Tapping a row with a non-empty order number opens its order-detail page:
 * ordertype 1 first goes through JDAuthHelper.checkAuth and opens the page from its success
 * callback, and every other type starts TBKWebActivity directly. Only the first row shows the
 * divider.
 */
package com.garbezo.xiaoba.life.module.trade.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.trade.activity.TBKWebActivity;
import com.garbezo.xiaoba.life.module.trade.bean.TradeOrderResponse;
import com.garbezo.xiaoba.life.module.trade.util.JDAuthHelper;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

public class TradeOrderAdapter extends RecyclerViewAdapter<TradeOrderResponse.DataBean.ResultBean, TradeOrderAdapter.ViewHolder> {

    public TradeOrderAdapter() {
        super(null);
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // Inflated with no parent, so the RecyclerView plays no part in inflating the item root.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_trade_order, null);
        return new ViewHolder(itemView, itemClickListener);
    }

    @Override
    protected void bindDataToView(ViewHolder holder, final TradeOrderResponse.DataBean.ResultBean item) {

        // Both visibilities are set because holders are recycled; only adapter position 0 shows
        // the divider.
        if (holder.getAdapterPosition() == 0) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }

        // With no picture URL the cover drawable is set directly; otherwise the same drawable is
        // handed to loadSimpleImage along with the URL.
        if (TextUtils.isEmpty(item.getAuctionPictUrl())) {
            holder.iconView.setImageResource(R.drawable.taobao_order_cover);
        } else {
            NetImageUtils.loadSimpleImage(item.getAuctionPictUrl(), holder.iconView, R.drawable.taobao_order_cover);
        }

        holder.tbkOrderId.setText(item.getTaobaosn());

        holder.tbkOrderTitle.setText(item.getTitle());

        if (item.getCreatetime() != 0) {
            // createtime is passed to stampToDate as a decimal string. A value of 0 is treated as
            // absent and the date is cleared.
            holder.tbkOrderTime.setText(DateTimeUtils.stampToDate(item.getCreatetime() + "", "yyyy-MM-dd"));
        } else {
            holder.tbkOrderTime.setText("");
        }

        holder.tbkOrderPrice.setText(StringUtils.formatBalanceKeep2(item.getPrice()));

        // Status -1 gives a grey "invalid order" badge, 0 an orange "under review" badge, and any
        // other value, including unexpected codes, the red "deposited" badge.
        if (item.getStatus() == -1) {
            holder.tbkOrderStatus.setText("无效订单");
            holder.tbkOrderStatus.setTextColor(UIUtils.getColor(R.color.TextColorHint));
            holder.tbkOrderStatus.setBackgroundResource(R.drawable.xb_border_round_gray_dark);
        } else if (item.getStatus() == 0) {
            holder.tbkOrderStatus.setText("审核中");
            holder.tbkOrderStatus.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
            holder.tbkOrderStatus.setBackgroundResource(R.drawable.xb_border_round_orange);
        } else {
            holder.tbkOrderStatus.setText("已存入");
            holder.tbkOrderStatus.setTextColor(UIUtils.getColor(R.color.TextColorRed));
            holder.tbkOrderStatus.setBackgroundResource(R.drawable.xb_border_round_red);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number is read at tap time from the item captured at bind; an empty
                // number makes the tap do nothing.
                final String taobaosn = item.getTaobaosn();
                if (!TextUtils.isEmpty(taobaosn)) {
                    final Activity activity = UIUtils.getActivityFromView(v);
                    // For ordertype 1 the page is opened only inside onAuthSuccess, so nothing
                    // opens unless checkAuth invokes that callback.
                    if (item.getOrdertype() == 1) {
                        JDAuthHelper.checkAuth(activity, new JDAuthHelper.AuthSuccessCallback() {
                            @Override
                            public void onAuthSuccess() {
                                JDAuthHelper.openPage(activity, "https://wqs.jd.com/order/n_detail_v2.shtml?deal_id=" + taobaosn);
                            }
                        });
                    } else {
                        // Other order types build a detail-page URL from the order number and open
                        // it in TBKWebActivity with FLAG_ACTIVITY_NEW_TASK.
                        Intent intent = new Intent(activity, TBKWebActivity.class);
                        intent.putExtra(TBKWebActivity.PAGE_URL, "https://h5.m.taobao.com/mlapp/odetail.html?bizOrderId=" + taobaosn);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Looks up the row's views once when the row is inflated, so each bind reuses them; the item
     * click listener goes to the base holder.
     */
    static class ViewHolder extends RecyclerViewHolder {
        View dividerView;
        ImageView iconView;
        TextView tbkOrderId, tbkOrderTime, tbkOrderPrice, tbkOrderTitle, tbkOrderStatus;

        public ViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);

            dividerView = itemView.findViewById(R.id.tbk_order_divider);
            iconView = (ImageView) itemView.findViewById(R.id.tbk_order_img);
            tbkOrderId = (TextView) itemView.findViewById(R.id.tbk_order_id);
            tbkOrderPrice = (TextView) itemView.findViewById(R.id.tbk_total_price);
            tbkOrderStatus = (TextView) itemView.findViewById(R.id.tbk_order_status);
            tbkOrderTime = (TextView) itemView.findViewById(R.id.tbk_order_time);
            tbkOrderTitle = (TextView) itemView.findViewById(R.id.tbk_order_title);
        }

    }
}
