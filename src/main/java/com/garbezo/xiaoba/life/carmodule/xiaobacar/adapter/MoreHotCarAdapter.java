/*
 * A RecyclerView adapter that lists cars with title, image, price and a half price derived from
 * it. Each row has two tap targets: a half-price button that opens ApplyHalfPriceBuyActivity with
 * no login check, and the row itself, which opens CarDetailActivity only for logged-in users. Data
 * arrives through the constructor and two setDatas overloads. One overload swaps the list
 * reference; the other clears or appends to the held list in place and picks the matching change
 * notification.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.ApplyHalfPriceBuyActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.CarDetailActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.HotSaleCarBean;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.List;

public class MoreHotCarAdapter extends RecyclerView.Adapter<MoreHotCarAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Shared with whoever passed it in; the two-argument setDatas mutates this very list object.
     */
    private List<HotSaleCarBean.DataBean.CarsBean> mData;


    public MoreHotCarAdapter(Context mContext, List<HotSaleCarBean.DataBean.CarsBean> mItems) {
        this.mData=mItems;
        this.mContext = mContext;
    }

    /**
     * Swaps in the new list and redraws every row; a null argument is ignored and the old list is
     * kept.
     */
    public void setDatas(List<HotSaleCarBean.DataBean.CarsBean> beans) {
        if (beans != null) {
            this.mData = beans;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Clears and appends to the held list in place, so that list must support clear and addAll,
     * and an unmodifiable one throws UnsupportedOperationException. The caller's original list
     * object changes as well. A null argument changes nothing.
     */
    public void setDatas(List<HotSaleCarBean.DataBean.CarsBean> beans, boolean isLoadMore) {
        if (beans != null) {
            if (!isLoadMore) {
                mData.clear();
            }
            mData.addAll(beans);
            // On load-more only the new tail is announced. With 10 rows and 5 new beans the size
            // becomes 15, so the range starts at 15 - 5 = 10 with count 5. An empty batch inserts
            // a range of 0. A refresh redraws everything because the old rows were cleared.
            if (isLoadMore) {
                notifyItemRangeInserted(mData.size() - beans.size(), beans.size());
            } else {
                this.notifyDataSetChanged();
            }
        }

    }

    @Override
    public MoreHotCarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing the parent with attachToRoot false applies the item XML's layout params while
        // leaving attachment to the RecyclerView.
        View itemView = inflater.inflate(R.layout.item_see_car_type, parent, false);
        MoreHotCarAdapter.ViewHolder viewHolder = new MoreHotCarAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MoreHotCarAdapter.ViewHolder holder, int position) {
        final HotSaleCarBean.DataBean.CarsBean carsBean = mData.get(position);
        holder.tv_car_type.setText(carsBean.getTitle());
        NetImageUtils.loadSimpleImage(carsBean.getImage(),holder.iv_car_pic);
        // The price string is parsed and divided by 10000, so "250000" gives 25.0 and a half price
        // of 12.5 before StringUtils formats both. A null or non-numeric price makes parseDouble
        // throw during the bind.
        double pric = Double.parseDouble(carsBean.getPrice()) / 10000;
        holder.tv_guide_price.setText(StringUtils.strToDouble_new(String.valueOf(pric)));
        holder.tv_guide_price_half.setText(StringUtils.strToDouble_new(StringUtils.doubleEditEnd(pric * 0.5)));
        // Sends only the full title and id, and does not depend on the login state.
        holder.ll_half_price_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ApplyHalfPriceBuyActivity.class);
                intent.putExtra("carName", carsBean.getTitle());
                intent.putExtra("carId", carsBean.getId());
                mContext.startActivity(intent);
            }
        });
        holder.rl_car_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login gate as the hot-sale grid: detail screen with four extras when logged
                // in, otherwise UIUtils.goToLogin(0).
                if (MyApplication.isLogin()) {
                    Intent intent = new Intent(mContext, CarDetailActivity.class);
                    intent.putExtra("carId", carsBean.getId());
                    intent.putExtra("titleName", carsBean.getShort_title());
                    intent.putExtra("imageUrl", carsBean.getImage());
                    intent.putExtra("title_long", carsBean.getTitle());
                    mContext.startActivity(intent);
                } else {
                    UIUtils.goToLogin(0);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up all six views once per created row, so onBindViewHolder only sets values and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iv_car_pic;
        TextView tv_car_type;
        TextView tv_guide_price;
        TextView tv_guide_price_half;
        RelativeLayout ll_half_price_buy;
        RelativeLayout rl_car_list;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_car_pic = (RoundImageView) itemView.findViewById(R.id.iv_car_pic);
            tv_car_type = (TextView) itemView.findViewById(R.id.tv_car_type);
            tv_guide_price = (TextView) itemView.findViewById(R.id.tv_guide_price);
            tv_guide_price_half = (TextView) itemView.findViewById(R.id.tv_guide_price_half);
            ll_half_price_buy = (RelativeLayout) itemView.findViewById(R.id.ll_half_price_buy);
            rl_car_list = (RelativeLayout) itemView.findViewById(R.id.rl_car_list);
        }
    }
}
