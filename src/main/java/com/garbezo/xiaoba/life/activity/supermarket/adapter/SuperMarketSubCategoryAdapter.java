/*
 * Binds a list of subcategories into grid cells. Each cell shows a network thumbnail and a name.
 * Views are recycled through convertView and bound again on every call. A null list counts as
 * empty.
 */
package com.garbezo.xiaoba.life.activity.supermarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.supermarket.bean.SuperMarketCategoriesBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

import java.util.List;

/**
 * The subcategory grid of a supermarket category: icon and name.
 */
public class SuperMarketSubCategoryAdapter extends BaseAdapter {

    private final Context context;
    private final List<SuperMarketCategoriesBean.DataBean.CategoriesBean.ChildBean> data;

    public SuperMarketSubCategoryAdapter(Context context, List<SuperMarketCategoriesBean.DataBean.CategoriesBean.ChildBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public SuperMarketCategoriesBean.DataBean.CategoriesBean.ChildBean getItem(int position) {
        // Not guarded. It is only called for positions below getCount, so the list is non-null
        // here.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable if the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a cell only when no recycled view is handed in. The code below rebinds the icon
        // and the name every time, so a reused cell never keeps the previous item's content.
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the cell the parent's layout
            // parameters without adding it, which is what an adapter must do.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_super_market_sub_category, parent, false);
        }
        SuperMarketCategoriesBean.DataBean.CategoriesBean.ChildBean child = getItem(position);
        NetImageUtils.loadSimpleImage(child.getThumb(), (ImageView) convertView.findViewById(R.id.iv_sub_category_icon));
        ((TextView) convertView.findViewById(R.id.tv_sub_category_name)).setText(child.getName());
        return convertView;
    }
}
