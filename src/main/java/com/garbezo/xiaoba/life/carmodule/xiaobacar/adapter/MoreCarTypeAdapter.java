/*
 * Lists car models, one inflated row each with the model name and an image loaded from its
 * address. Rows are reused through a holder kept in the view's tag, so each view is searched for
 * its children only once, when it is first inflated.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.MoreCarTypeBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

import java.util.List;

/**
 * 更多车型: one row per car model with its picture.
 */
public class MoreCarTypeAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<MoreCarTypeBean.DataBean> mData;

    public MoreCarTypeAdapter(Context context, List<MoreCarTypeBean.DataBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MoreCarTypeBean.DataBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row's layout parameters apply
            // while the list view adds the row itself.
            convertView = mInflater.inflate(R.layout.item_select_car_type, parent, false);
            holder = new ViewHolder();
            holder.iv_hot_car = (ImageView) convertView.findViewById(R.id.iv_hot_car);
            holder.tv_car_type = (TextView) convertView.findViewById(R.id.tv_car_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MoreCarTypeBean.DataBean dataBean = mData.get(position);
        holder.tv_car_type.setText(dataBean.getModel_name());
        // Runs on every bind, reused rows included, so each row shows the picture of its current
        // model.
        NetImageUtils.loadSimpleImage(dataBean.getImage(), holder.iv_hot_car);
        return convertView;
    }

    private static class ViewHolder {
        ImageView iv_hot_car;
        TextView tv_car_type;
    }
}
