/*
 * Binds asset-change messages to the rows of a list. Each PropertyBean fills one MyViewHolder
 * through convert. convert picks an icon and a fixed title from the numeric type, reformats the
 * creation time, and reads a title and an amount out of the JSON text in the content field.
 * MyViewHolder looks up the five row views once when the row is created, so convert only writes
 * into the cached fields. The row layout and the item list are supplied at construction.
 */
package com.garbezo.xiaoba.life.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.PropertyListBean;
import com.garbezo.xiaoba.life.message.R;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;

import java.util.List;

public class AssetMessageAdapter extends BaseQuickAdapter<PropertyListBean.PropertyBean, AssetMessageAdapter.MyViewHolder> {
    private Context mContext;

    public AssetMessageAdapter(Context context, List<PropertyListBean.PropertyBean> data) {
        super(R.layout.message_item_assest, data);
        this.mContext = context;
    }

    @Override
    protected void convert(MyViewHolder helper, PropertyListBean.PropertyBean item) {
        // Types 1 and 2 each get their own icon and title; any other value, including 0 or an
        // unknown code, falls through to the balance icon and the balance title.
        int type = item.getType();
        if (type == 1) {
            helper.iv_message_type.setImageResource(R.mipmap.message_pig_gold);
            helper.tv_message_title.setText("积分变更通知");
        } else if (type == 2) {
            helper.iv_message_type.setImageResource(R.mipmap.message_coin);
            helper.tv_message_title.setText("红包变更通知");
        } else {
            helper.iv_message_type.setImageResource(R.mipmap.message_balance);
            helper.tv_message_title.setText("余额变更通知");
        }

        // The server time text, in yyyy-MM-dd HH:mm:ss form, is parsed to a timestamp and printed
        // back with dots and without seconds, so a source time of 08:30:15 shows as 08:30.
        long times = MyDateUtils.dateToStamp(item.getCreated_at(), "yyyy-MM-dd HH:mm:ss");
        helper.tv_time.setText(MyDateUtils.stampToDate(times, "yyyy.MM.dd HH:mm"));

        String content = item.getContent();
        // A null or empty content leaves the content and amount views untouched; otherwise both
        // values are read as the named keys title and money of the content JSON.
        if (!TextUtils.isEmpty(content)) {
            String title = JsonUtils.getJsonObject(content, "title");
            String money = JsonUtils.getJsonObject(content, "money");

            helper.tv_message_content.setText(title);
            helper.tv_deal_money.setText(money);
        }
    }

    /**
     * Caches the row's views so that each bind avoids repeated findViewById lookups.
     */
    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_message_type;
        TextView tv_message_title;
        TextView tv_time;
        TextView tv_message_content;
        TextView tv_deal_money;


        public MyViewHolder(View itemView) {
            super(itemView);

            iv_message_type = itemView.findViewById(R.id.iv_message_type);
            tv_message_title = itemView.findViewById(R.id.tv_message_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_message_content = itemView.findViewById(R.id.tv_message_content);
            tv_deal_money = itemView.findViewById(R.id.tv_deal_money);
        }
    }
}
