/*
 * A list adapter that shows hot-selling cars, one row per car bean, with the car's image and short
 * title. getView reuses recycled rows through a view holder kept in each row's tag and rebinds it
 * to the bean at the given position. A tap on a row opens CarDetailActivity for that car when
 * MyApplication.isLogin() is true and otherwise hands off to UIUtils.goToLogin(0). The list is
 * held by reference, so getCount and getView always read the caller's current list.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.CarDetailActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.HotSaleCarBean;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

public class HotSaleCarAdapter extends BaseAdapter {
    /**
     * Stored as given, without a copy; changes the caller makes to this list show up once the host
     * view asks the adapter again.
     */
    private List<HotSaleCarBean.DataBean.CarsBean> mData;
    private final LayoutInflater mInflater;
    private Context mContext;

    public HotSaleCarAdapter(Context context, List<HotSaleCarBean.DataBean.CarsBean> mDatas) {
        this.mContext = context;
        this.mData = mDatas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        // A null convertView means there is no row to reuse, so one is inflated, its three views
        // are looked up once and kept in a holder set as the view's tag. A recycled row gets its
        // holder back from the tag and skips findViewById.
        if (convertView == null) {
            holder =new MyViewHolder();
            convertView = mInflater.inflate(R.layout.item_hot_sale_car, null);
            holder.iv_hot_car= (ImageView) convertView.findViewById(R.id.iv_hot_car);
            holder.tv_car_name = (TextView) convertView.findViewById(R.id.tv_car_name);
            holder.rl_gv_hotcar_item = (RelativeLayout) convertView.findViewById(R.id.rl_gv_hotcar_item);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
      // The bean is final so the click listener can capture it, and the listener is replaced on
      // every call, so a recycled row always opens the car it now shows.
      final HotSaleCarBean.DataBean.CarsBean carsBean = mData.get(position);
        NetImageUtils.loadSimpleImage(carsBean.getImage(),holder.iv_hot_car);
        holder.tv_car_name.setText(carsBean.getShort_title());
        holder.rl_gv_hotcar_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users reach the detail screen with id, short title, image URL and full
                // title as extras; anyone else is sent to login and the detail screen is not
                // opened.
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
        return convertView;
    }

    class MyViewHolder{
        ImageView iv_hot_car;
        TextView tv_car_name;
        RelativeLayout rl_gv_hotcar_item;
    }
}
