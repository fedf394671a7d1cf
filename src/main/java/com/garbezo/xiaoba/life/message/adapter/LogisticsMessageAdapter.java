/*
 * Binds logistics records to list rows and sends taps to one of two detail screens. convert writes
 * the status, a time, the carrier with its tracking number, a rounded product image and the
 * product name, then installs a click listener that captures the current item. Items whose
 * real_goods_type is the string "4" show the delivery time and open a route keyed by the order id;
 * all others show the update time and open a route that carries the whole item as JSON. The
 * Context given to the constructor is cast to Activity on every tap, so it must be an Activity.
 */
package com.garbezo.xiaoba.life.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.LogisticsListBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.message.R;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

public class LogisticsMessageAdapter extends BaseQuickAdapter<LogisticsListBean.LogisticsData.LogisticsBean, LogisticsMessageAdapter.MyViewHolder> {
    private Context mContext;

    public LogisticsMessageAdapter(Context context, List<LogisticsListBean.LogisticsData.LogisticsBean> data) {
        super(R.layout.message_item_logistics, data);
        this.mContext = context;
    }

    @Override
    protected void convert(MyViewHolder helper, final LogisticsListBean.LogisticsData.LogisticsBean item) {

        helper.tv_order_status.setText(item.getStatus_name());

        // The emptiness check comes first so that a null type never reaches equals; null or any
        // value other than "4" takes the update-time branch.
        if (!TextUtils.isEmpty(item.getReal_goods_type()) && item.getReal_goods_type().equals("4")) {
            helper.tv_time.setText(item.getDelivery_time());
        } else {
            helper.tv_time.setText(item.getUpdate_time());
        }


        // String concatenation turns a null carrier or a null number into the text "null"; the two
        // parts are joined by one space.
        helper.tv_express.setText(item.getPost_name() + " " + item.getPost_no());
        NetImageUtils.loadRoundImage(helper.iv_goods, item.getSku_image(), 5);

        helper.tv_goods_name.setText(item.getGoods_name());

        // A new listener is set on every bind and replaces the one left by the item this recycled
        // row showed before, so a tap always acts on the current item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getReal_goods_type()) && item.getReal_goods_type().equals("4")) {
                    Bundle bundle = new Bundle();
                    // Only the order id is passed, and it is stored under the key post_no.
                    bundle.putString("post_no", item.getOrder_id());
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://mine/logistics_yuncan_info", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    // The full item is serialized with JsonUtils, so the target screen gets every
                    // field of the record in one string.
                    bundle.putString("orderData", JsonUtils.toJson(item));
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://mine/logistics_info", bundle);
                }


            }
        });
    }

    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_order_status;
        TextView tv_time;
        ImageView iv_goods;
        TextView tv_goods_name;
        TextView tv_express;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_order_status = itemView.findViewById(R.id.tv_order_status);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_express = itemView.findViewById(R.id.tv_express);
        }
    }
}
