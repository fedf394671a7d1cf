/*
 * Lists the models of a brand as tiles, showing at most the first six entries. Each tile shows a
 * model name and picture. Its border is red or grey depending on a public static map from row
 * index to a flag. The constructor builds that map with only row 0 marked, and getView reads it on
 * each bind, so any change to the map shows after the list redraws.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.MoreCarTypeBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 品牌对应车型的列表适配器
 */

public class CarTypeAdapter extends BaseAdapter {
    private List<MoreCarTypeBean.DataBean> mData;
    private final LayoutInflater mInflater;
    private Context mContext;
    private List<MoreCarTypeBean.DataBean> newData;
    /**
     * The map is static, so it is shared by all instances, and each new adapter replaces it.
     */
    public static HashMap<Integer, Boolean> isShow;

    public CarTypeAdapter(Context context, List<MoreCarTypeBean.DataBean> datas) {
        this.mContext = context;
        this.mData = datas;

        isShow = new HashMap<Integer, Boolean>();
        // 初始化数据  0 -5
        if (mData.size() > 6) {
            newData = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                newData.add(mData.get(i));
            }
        } else {
            newData = mData;
        }

        // One flag is stored per shown row: true for row 0 and false for the rest, so the first
        // tile starts out highlighted.
        for (int i = 0; i < newData.size(); i++) {
            if (i == 0) {
                isShow.put(i, true);
            } else {
                isShow.put(i, false);
            }
            setIsShow(isShow);
        }

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return newData.size();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        MyViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MyViewHolder();
            convertView = mInflater.inflate(R.layout.item_select_car_type, null);
            viewHolder.iv_hot_car = (ImageView) convertView.findViewById(R.id.iv_hot_car);
            viewHolder.tv_car_type = (TextView) convertView.findViewById(R.id.tv_car_type);
            viewHolder.rl_item_layout = (RelativeLayout) convertView.findViewById(R.id.rl_item_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        MoreCarTypeBean.DataBean dataBean = newData.get(position);
        viewHolder.tv_car_type.setText(dataBean.getModel_name());
        NetImageUtils.loadSimpleImage(dataBean.getImage(), viewHolder.iv_hot_car);

        // A missing or false flag gives the grey border, so rows absent from the map show as not
        // selected.
        Boolean isShowRedBg = getIsShow().get(position);
        if (isShowRedBg != null && isShowRedBg) {
            viewHolder.rl_item_layout.setBackgroundResource(R.drawable.shape_bg_red_edge);
        } else {
            viewHolder.rl_item_layout.setBackgroundResource(R.drawable.shape_bg_gray_edge);
        }
        return convertView;
    }

    public static HashMap<Integer, Boolean> getIsShow() {
        return isShow;
    }

    public static void setIsShow(HashMap<Integer, Boolean> isShow) {
        CarTypeAdapter.isShow = isShow;
    }


    class MyViewHolder {
        ImageView iv_hot_car;
        TextView tv_car_type;
        RelativeLayout rl_item_layout;
    }
}
