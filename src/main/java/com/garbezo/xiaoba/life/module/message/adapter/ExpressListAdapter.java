/*
 * Binds delivery notice rows for a RecyclerView, showing the shipping state, courier company,
 * tracking number, creation time, goods title and goods image from each ExpressListBean. The base
 * adapter builds holders through createViewHolder and fills them through bindDataToView. Because
 * holders are reused, text fields are cleared or overwritten on every bind. Tapping a row opens
 * ExpressActivity with the item's image, tracking number and courier details, or shows a toast
 * when there is no tracking number.
 */
package com.garbezo.xiaoba.life.module.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.order.ExpressActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.message.bean.ExpressListBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.List;

public class ExpressListAdapter extends RecyclerViewAdapter<ExpressListBean, ExpressListAdapter.MyViewHolder> {

    public ExpressListAdapter(List<ExpressListBean> data) {
        super(data, null);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_express_message, null);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, final ExpressListBean item) {
        //物流状态
        holder.tv_express_state.setText("");
        if (!TextUtils.isEmpty(item.getType())) {
            // "2" means shipped, "3" means completed, and any other non-empty type means in
            // progress. An empty type leaves the state empty.
            switch (item.getType()) {
                case "2":
                    holder.tv_express_state.setText("订单已发货");
                    break;

                case "3":
                    holder.tv_express_state.setText("订单已完成");
                    break;

                default:
                    holder.tv_express_state.setText("订单进行中");
                    break;
            }
        }

        // A new listener is attached on every bind so that it captures the current item rather
        // than the one the holder showed before.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String expresssn = item.getExpresssn();
                if (TextUtils.isEmpty(expresssn)) {
                    ToastUtils.showToast("暂无物流信息");
                    return;
                }
                Context context = UIUtils.getActivityFromView(v);
                Intent intent = new Intent(context, ExpressActivity.class);
                intent.putExtra(ExpressActivity.GET_THUMB, item.getThumb());
                intent.putExtra(ExpressActivity.GET_NUMBER, expresssn);
                String expresscom = item.getExpresscom();
                String express = item.getExpress();
                // When expresscom is empty, the express value fills both the company name and the
                // code; otherwise the name is expresscom and the code is still express. For an
                // empty expresscom and express sf, both extras are sf.
                if (TextUtils.isEmpty(expresscom)) {
                    intent.putExtra(ExpressActivity.GET_COMPANY, express);
                    intent.putExtra(ExpressActivity.GET_COMPANY_CODE, express);

                } else {
                    intent.putExtra(ExpressActivity.GET_COMPANY, expresscom);
                    intent.putExtra(ExpressActivity.GET_COMPANY_CODE, express);
                }
                // Starting an activity from a context that is not an Activity requires the
                // new-task flag, so the start still works whatever kind of context the lookup
                // returns.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        //物流公司
        // An empty company, number or time leaves that field empty.
        StringUtils.setNotNullText(holder.tv_logistics_company, item.getExpresscom());

        //物流快递单号
        StringUtils.setNotNullText(holder.tv_tracking_number, item.getExpresssn());

        //时间
        holder.tv_time.setText("");
        if (!TextUtils.isEmpty(item.getCreatetime())) {
            holder.tv_time.setText(DateTimeUtils.stampToDate(item.getCreatetime()));
        }

        //商品信息
        CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(item.getIs_self_support(), item.getStoreid(), item.getBody());
        holder.tv_goods_name.setText(goodsTitle);

        // No load is made for an empty thumb, so the image view keeps whatever it showed last.
        if (!TextUtils.isEmpty(item.getThumb())) {
            NetImageUtils.loadGoodsImage(item.getThumb(), holder.iv_express_icon);
        }
    }

    /**
     * The row's views are looked up once when the holder is created, so binds don't search the
     * view tree again.
     */
    public class MyViewHolder extends RecyclerViewHolder {

        private TextView tv_time;
        private TextView tv_express_state;
        private TextView tv_logistics_company;
        private TextView tv_tracking_number;
        private TextView tv_goods_name;
        private TextView tv_standard;
        private RoundImageView iv_express_icon;
        LinearLayout ll_item;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_express_state = (TextView) itemView.findViewById(R.id.tv_express_state);
            tv_logistics_company = (TextView) itemView.findViewById(R.id.tv_logistics_company);
            tv_tracking_number = (TextView) itemView.findViewById(R.id.tv_tracking_number);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_standard = (TextView) itemView.findViewById(R.id.tv_standard);
            iv_express_icon = (RoundImageView) itemView.findViewById(R.id.iv_express_icon);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
