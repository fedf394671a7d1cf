/*
 * Shows car models as rounded cards. Each card has a title, a picture, the guide price in units of
 * ten thousand and a half-price figure derived from it. Data is supplied or replaced through the
 * constructor and two setDatas overloads that work the same way as in the comparison adapter. A
 * tap on the half-price area opens ApplyHalfPriceBuyActivity with the model's name and id. A tap
 * on the card opens CarDetailActivity for logged-in users and sends everyone else to login.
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
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.CarSearchResultBean;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.List;

/**
 * 展示车型的适配器（圆角）
 *
 */

public class CarSearchResultDataAdapter extends RecyclerView.Adapter<CarSearchResultDataAdapter.ViewHolder> {

    private List<CarSearchResultBean.DataBean.CarBean> mData;
    private final LayoutInflater mInflater;
    private Context mContext;

    /**
     * The list is stored by reference and modified in place by setDatas, so it must be mutable.
     */
    public CarSearchResultDataAdapter(Context context, List<CarSearchResultBean.DataBean.CarBean> data) {
        this.mContext = context;
        this.mData = data;

        mInflater = LayoutInflater.from(context);
    }

    /**
     * 首次进来的数据赋值
     *
     * @param data
     */
    public void setDatas(List<CarSearchResultBean.DataBean.CarBean> data) {
        // A null list is ignored. Otherwise the given list becomes the adapter's list and
        // everything is redrawn.
        if (data != null) {
            this.mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置数据
     *
     * @param data
     * @param isLoadMore
     */
    public void setDatas(List<CarSearchResultBean.DataBean.CarBean> data, boolean isLoadMore) {
        if (data != null) {
            if (!isLoadMore) {
                // A non-load-more call empties the current rows first, so the list is replaced
                // rather than extended.
                mData.clear();
            }
            mData.addAll(data);
            if (isLoadMore) {
                // New rows occupy the tail. With 15 old rows and 5 new, the insert starts at 20 -
                // 5 = 15 with a count of 5.
                notifyItemRangeInserted(mData.size() - data.size(), data.size());
            } else {
                notifyDataSetChanged();
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(com.garbezo.xiaoba.life.R.layout.item_see_car_type, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CarSearchResultBean.DataBean.CarBean carBean = mData.get(position);

        holder.tv_car_type.setText(carBean.getTitle());/**车型title*/
        // The price string must be numeric. Dividing by ten thousand turns "125800" into 12.58.
        double price = Double.parseDouble(carBean.getPrice()) / 1.0e4d;
        holder.tv_guide_price.setText(StringUtils.strToDouble_new(String.valueOf(price)));
        // The half price is computed from the converted price, so 12.58 gives 6.29 before the two
        // formatting helpers run.
        holder.tv_guide_price_half.setText(StringUtils.strToDouble_new(StringUtils.doubleEditEnd(0.5*price)));//半价购车
        NetImageUtils.loadGoodsImage(carBean.getImage(), holder.iv_car_pic);

        //点击申请立即购车（半价购车）
        holder.ll_half_price_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //带过去   车名 车id
                Intent intent = new Intent(mContext, ApplyHalfPriceBuyActivity.class);
                intent.putExtra("carName", carBean.getTitle());
                intent.putExtra("carId", carBean.getId());
                mContext.startActivity(intent);
            }
        });

        //点击车型进入车型详情页
        holder.rl_car_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is checked at click time, so logging in later enables the detail
                // page without rebinding.
                if (MyApplication.isLogin()){
                    Intent intent = new Intent(mContext, CarDetailActivity.class);
                    intent.putExtra("carId", carBean.getId());
                    //带过去的id和title
                    intent.putExtra("titleName", carBean.getShort_title());
                    // The detail page receives the id, short title, image URL and full title as
                    // extras.
                    intent.putExtra("imageUrl", carBean.getImage());
                    intent.putExtra("title_long", carBean.getTitle());
                    mContext.startActivity(intent);
                }else {
                    // Users who are not logged in go to login instead of the detail page.
                    UIUtils.goToLogin(0);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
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
