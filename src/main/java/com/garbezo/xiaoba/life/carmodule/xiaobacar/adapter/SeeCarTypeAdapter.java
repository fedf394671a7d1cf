/*
 * A RecyclerView adapter that lists car models for browsing, with title, image, price and half
 * price per row. It works the same way as the hot-car list adapter but uses SeeCarTypeBean items
 * and loads images through NetImageUtils.loadGoodsImage. The half-price button opens
 * ApplyHalfPriceBuyActivity for anyone. A row tap opens CarDetailActivity only after
 * MyApplication.isLogin() passes, and otherwise goes to login. setDatas either replaces the list
 * or edits the held list in place for refresh and load-more.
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
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.SeeCarTypeBean;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.List;

public class SeeCarTypeAdapter extends RecyclerView.Adapter<SeeCarTypeAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference; the two-argument setDatas clears and appends to this same object,
     * changing the caller's list too.
     */
    private List<SeeCarTypeBean.DataBeanX.DataBean> mData;
    private final LayoutInflater mInflater;

    public SeeCarTypeAdapter(Context context, List<SeeCarTypeBean.DataBeanX.DataBean> mDatas) {
        this.mContext = context;
        this.mData = mDatas;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the held reference and redraws every row; a null argument leaves the current list
     * untouched.
     */
    public void setDatas(List<SeeCarTypeBean.DataBeanX.DataBean> beans) {
        if (beans != null) {
            this.mData = beans;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Edits the held list in place, so it must be mutable. A refresh clears it first, while
     * load-more keeps existing rows and adds the batch after them. Null input is ignored.
     */
    public void setDatas(List<SeeCarTypeBean.DataBeanX.DataBean> beans, boolean isLoadMore) {
        if (beans != null) {
            if (!isLoadMore) {
                mData.clear();
            }
            mData.addAll(beans);
            if (isLoadMore) {
                // The new batch sits at the end: 20 old rows plus 8 new give size 28, so the range
                // starts at 28 - 8 = 20 and spans 8 rows.
                notifyItemRangeInserted(mData.size() - beans.size(), beans.size());
            } else {
                this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the item's XML layout params apply and
        // RecyclerView does the attaching.
        View view = mInflater.inflate(R.layout.item_see_car_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SeeCarTypeBean.DataBeanX.DataBean dataBean = mData.get(position);

        holder.tv_car_type.setText(dataBean.getTitle());
        NetImageUtils.loadGoodsImage(dataBean.getImage(),holder.iv_car_pic);
        // For example, "1880000" parses to 1880000.0, and dividing by 10000 gives 188.0, with a
        // half price of 94.0 passed through StringUtils for display. A price that is null or not a
        // number makes parseDouble throw.
        double pric = Double.parseDouble(dataBean.getPrice()) / 10000;
        holder.tv_guide_price.setText(StringUtils.strToDouble_new(String.valueOf(pric)));
        holder.tv_guide_price_half.setText(StringUtils.strToDouble_new(StringUtils.doubleEditEnd(pric * 0.5)));
        // No login check here; only title and id go to the application screen.
        holder.ll_half_price_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ApplyHalfPriceBuyActivity.class);
                intent.putExtra("carName", dataBean.getTitle());
                intent.putExtra("carId", dataBean.getId());
                mContext.startActivity(intent);
            }
        });
        holder.rl_car_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users get the detail screen with id, short title, image URL and full
                // title; others are sent to UIUtils.goToLogin(0).
                if (MyApplication.isLogin()) {
                    Intent intent = new Intent(mContext, CarDetailActivity.class);
                    intent.putExtra("carId", dataBean.getId());
                    intent.putExtra("titleName", dataBean.getShort_title());
                    intent.putExtra("imageUrl", dataBean.getImage());
                    intent.putExtra("title_long", dataBean.getTitle());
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
     * Finds the six child views once when the row is created, so binding only fills them in.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iv_car_pic;
        TextView tv_car_type;
        TextView tv_guide_price;
        TextView tv_guide_price_half;
        RelativeLayout ll_half_price_buy;
        RelativeLayout rl_car_list;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_car_type = (TextView) itemView.findViewById(R.id.tv_car_type);
            tv_guide_price = (TextView) itemView.findViewById(R.id.tv_guide_price);
            tv_guide_price_half = (TextView) itemView.findViewById(R.id.tv_guide_price_half);
            ll_half_price_buy = (RelativeLayout) itemView.findViewById(R.id.ll_half_price_buy);
            iv_car_pic = (RoundImageView) itemView.findViewById(R.id.iv_car_pic);
            rl_car_list = (RelativeLayout) itemView.findViewById(R.id.rl_car_list);
        }
    }
}
