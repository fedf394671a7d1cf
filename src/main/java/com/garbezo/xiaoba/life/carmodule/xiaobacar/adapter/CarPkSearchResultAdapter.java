/*
 * Lists the car models of one brand inside the car-comparison bottom sheet. Each row shows the
 * model title, a picture and the guide price converted to units of ten thousand. Data comes from
 * the constructor or from one of two setDatas overloads, one replacing the list and one appending
 * a page of results. A tap on the row layout broadcasts the chosen model's id, short title and
 * image under the action "only_close", and an optional OnItemClickListener also receives the row's
 * tap with its current position.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.CarSearchResultBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;

import java.util.List;

/**
 *
 *车型PK 底部弹窗 - 品牌对应的车型数据的适配器
 */

public class CarPkSearchResultAdapter extends RecyclerView.Adapter<CarPkSearchResultAdapter.ViewHolder> {
    private List<CarSearchResultBean.DataBean.CarBean> mData;
    private final LayoutInflater mInflater;
    private Context mContext;

    /**
     * The caller's list is stored by reference and later cleared and appended to in place, so it
     * must be mutable.
     */
    public CarPkSearchResultAdapter(Context context, List<CarSearchResultBean.DataBean.CarBean> data) {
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
        // A null list is ignored. Otherwise the given list replaces the current one by reference
        // and the whole view is refreshed.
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
                mData.clear();
            }
            // When not loading more, the old rows are cleared before appending, so the list holds
            // only the new page.
            mData.addAll(data);
            if (isLoadMore) {
                // Appended rows start right after the old end. With 20 old rows and 10 new,
                // mData.size() is 30, so 10 inserts are reported from index 20.
                notifyItemRangeInserted(mData.size() - data.size(), data.size());
            } else {
                notifyDataSetChanged();
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(com.garbezo.xiaoba.life.R.layout.item_car_pk_type, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CarSearchResultBean.DataBean.CarBean carBean = mData.get(position);

        holder.tv_car_type.setText(carBean.getTitle());/**车型title*/
        // The price string must parse as a number, or parseDouble throws. It is divided by ten
        // thousand, so "125800" becomes 12.58 before formatting.
        double price = Double.parseDouble(carBean.getPrice()) / 1.0e4d;
        holder.tv_guide_price.setText(StringUtils.strToDouble_new(String.valueOf(price)));
        NetImageUtils.loadSimpleImage(carBean.getImage(), holder.iv_car_pic);

        // 设置点击事件
        if (mOnItemClickListener != null) {
            // The whole-row listener is attached only if a listener was registered before this
            // bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is read when the click happens, not taken from the
                    // bind, so it stays right after inserts above this row.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        //点击车型发送广播
        holder.rl_car_pk_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //带过去的id和title

                Intent intent = new Intent("only_close");
                // The receiver of "only_close" gets the model id, short title and image URL as
                // extras.
                intent.putExtra("carId", carBean.getId());
                intent.putExtra("titleName", carBean.getShort_title());
                intent.putExtra("imageUrl", carBean.getImage());
                mContext.sendBroadcast(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_car_pic;
        TextView tv_car_type;
        TextView tv_guide_price;
        RelativeLayout rl_car_pk_item_layout;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_car_pic = (ImageView) itemView.findViewById(R.id.iv_car_pic);
            tv_car_type = (TextView) itemView.findViewById(R.id.tv_car_type);
            tv_guide_price = (TextView) itemView.findViewById(R.id.tv_guide_price);
            rl_car_pk_item_layout = (RelativeLayout) itemView.findViewById(R.id.rl_car_pk_item_layout);
        }
    }

    //=========================== 点击监听 ========================================
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
