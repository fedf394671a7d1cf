/*
 * Renders recharge order records. Each RechargeRecordInfo row maps its numeric membership level to
 * an icon and label and its status code to a status text. It also shows the validity date, order
 * number, creation time and an amount prefixed with ¥. A custom holder looks up the seven views
 * once, so convert only sets their contents.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.bean.RechargeRecordBean.RechargeRecordInfo;
import com.garbezo.xiaoba.life.mine.R;

import java.util.List;

/**
 * 〈一句话功能简述〉充值记录
 */
public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordInfo, RechargeRecordAdapter.MyViewHolder> {
    private List<RechargeRecordInfo> mData;

    public RechargeRecordAdapter(List<RechargeRecordInfo> mData) {
        super(R.layout.mine_item_recharge_record, mData);
        this.mData = mData;
    }

    @Override
    protected void convert(MyViewHolder helper, final RechargeRecordInfo item) {
        // Levels 50 and 40 have their own icons, while 31, 30, 20 and 10 share the quarter icon
        // and differ only in label; any other level sets neither view, so a recycled row keeps the
        // previous row's level.
        int vip_level = item.getLevel();
        if (vip_level == 50) {
            helper.iv_vip_level.setImageResource(R.mipmap.mine_vip_city_agent);
            helper.tv_vip_level.setText("永久城市代理人");
        } else if (vip_level == 40) {
            helper.iv_vip_level.setImageResource(R.mipmap.mine_vip_forerver);
            helper.tv_vip_level.setText("永久VIP");
        } else if (vip_level == 31) {
            helper.iv_vip_level.setImageResource(R.mipmap.mine_vip_quarter);
            helper.tv_vip_level.setText("半年VIP");
        } else if (vip_level == 30) {
            helper.iv_vip_level.setImageResource(R.mipmap.mine_vip_quarter);
            helper.tv_vip_level.setText("季度VIP");
        } else if (vip_level == 20) {
            helper.iv_vip_level.setImageResource(R.mipmap.mine_vip_quarter);
            helper.tv_vip_level.setText("积分VIP");
        } else if (vip_level == 10) {
            helper.iv_vip_level.setImageResource(R.mipmap.mine_vip_quarter);
            helper.tv_vip_level.setText("普通会员");
        }


        int result = item.getStatus();
        // Only -1 and 1 have their own texts; every other status code, including 0, shows as
        // completed.
        if (result == -1) {
            helper.tv_status.setText("已关闭");
        } else if (result == 1) {
            helper.tv_status.setText("支付中");
        } else {
            helper.tv_status.setText("已完成");
        }

        helper.tv_valid_time.setText(String.format("有效时间: %s", item.getExpire_date()));
        helper.tv_order_num.setText(String.format("订单编号: %s", item.getOrdersn()));
        helper.tv_create_time.setText(String.format("创建时间: %s", item.getCreated_at()));
        // The amount is floored and then cast to int, so 99.9 shows as "¥99" and -0.5 shows as
        // "¥-1".
        helper.tv_money.setText(String.format("¥%s", ((int) Math.floor(item.getOrder_amount()))));
    }

    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_vip_level;
        TextView tv_valid_time, tv_order_num, tv_status, tv_create_time, tv_money, tv_vip_level;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_vip_level = (ImageView) itemView.findViewById(R.id.iv_vip_level);
            tv_vip_level = (TextView) itemView.findViewById(R.id.tv_vip_level);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_valid_time = (TextView) itemView.findViewById(R.id.tv_valid_time);
            tv_order_num = (TextView) itemView.findViewById(R.id.tv_order_num);
            tv_create_time = (TextView) itemView.findViewById(R.id.tv_create_time);

        }
    }
}
