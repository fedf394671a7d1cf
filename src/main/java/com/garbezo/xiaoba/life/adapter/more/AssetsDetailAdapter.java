/*
 * Binds asset-ledger entries to list rows. Each row shows the remark, an optional order number,
 * the creation time, the signed amount and, for some asset types, the balance after the entry. The
 * adapter starts with no data, and the type and mode passed to the constructor never change. The
 * type decides whether the balance line shows and how it is labelled; the mode is only read back
 * through its getter.
 */
package com.garbezo.xiaoba.life.adapter.more;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.response.more.AssetsDetailBean;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

public class AssetsDetailAdapter extends RecyclerViewAdapter<AssetsDetailBean, AssetsDetailAdapter.MyViewHolder> {


    /**
     * Types 0 and 2 can show the balance line, 0 with the first label and 2 with the second. Any
     * other type always hides it.
     */
    private int assetsType;
    private String assetsMode;

    public AssetsDetailAdapter(int assetsType) {
        this(assetsType, null);
    }

    public AssetsDetailAdapter(int assetsType, String assetsMode) {
        super(null);
        this.assetsType = assetsType;
        this.assetsMode = assetsMode;
    }

    public int getAssetsType() {
        return assetsType;
    }

    public String getAssetsMode() {
        return assetsMode;
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent,
                                            OnItemClickListener itemClickListener) {
        // Passing the parent lets the layout_ attributes on the root of item_assets_detail be
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_assets_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void bindDataToView(AssetsDetailAdapter.MyViewHolder holder, AssetsDetailBean item) {
        String remark = item.getRemark();
        holder.tv_name.setText(remark);

        String ordersn = item.getOrdersn();
        // An empty or null order number hides the line, so recycled rows don't show an old value.
        // Otherwise the number is shown trimmed.
        if (TextUtils.isEmpty(ordersn)) {
            holder.tv_ordersn.setVisibility(View.GONE);
        } else {
            holder.tv_ordersn.setVisibility(View.VISIBLE);
            holder.tv_ordersn.setText(ordersn.trim());
        }
        holder.tv_time.setText(DateTimeUtils.stampToDate(item.getCreatetime(), "yyyy-MM-dd HH:mm"));

        //给number赋值
        holder.tv_number.setText(item.getCredits());

        //收入和支出的不同颜色
        boolean isReduce = item.getCredits().startsWith("-") || remark.contains("扣")
                || remark.contains("减");
        // An entry counts as outgoing when its amount starts with a minus sign or its remark
        // contains either of two deduction characters. So "-5" turns orange, and "+5" with a plain
        // remark turns red.
        if (isReduce) {
            holder.tv_number.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
        } else {
            holder.tv_number.setTextColor(UIUtils.getColor(R.color.TextColorRed));
        }

        //余额显示
        boolean hide_now_credits = true; //预设为true，如果余额为空则不显示
        String now_credits = item.getNow_credits();
        // The balance only shows for types 0 and 2, and only when it parses to a non-zero float.
        // An empty string or "0.00" hides it, while "12.5" shows it. INVISIBLE keeps the view's
        // space in the layout either way.
        if (assetsType == 0 || assetsType == 2) {
            if (!TextUtils.isEmpty(now_credits) && StringUtils.strToFloat(now_credits) != 0f) {
                hide_now_credits = false;
            } else {
                hide_now_credits = true;
            }

        }
        if (hide_now_credits) {
            holder.tv_total_credit.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_total_credit.setVisibility(View.VISIBLE);
            String preStr = assetsType == 0 ? "微币余额" :
                    "积分余额";
            holder.tv_total_credit.setText(String.format("%s: %s", preStr, now_credits));
        }
    }

    static class MyViewHolder extends RecyclerViewHolder {
        TextView tv_name;
        TextView tv_number;
        TextView tv_ordersn;
        TextView tv_time;
        TextView tv_total_credit;

        MyViewHolder(View itemView) {
            // No item click listener is passed to the base holder, so row taps are not wired.
            super(itemView, null);
            tv_name = (TextView) itemView.findViewById(R.id.item_assets_detail_name);
            tv_number = (TextView) itemView.findViewById(R.id.item_assets_detail_number);
            tv_ordersn = (TextView) itemView.findViewById(R.id.item_assets_detail_ordersn);
            tv_time = (TextView) itemView.findViewById(R.id.item_assets_detail_time);
            tv_total_credit = (TextView) itemView.findViewById(R.id.item_assets_detail_total_credit);
        }
    }

}
