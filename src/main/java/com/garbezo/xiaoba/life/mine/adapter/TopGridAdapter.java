/*
 * Fills a grid with the customer-service businesses, each cell showing the business icon (loaded
 * through FrescoUtils) and name. getView inflates a cell only when no recycled view is offered and
 * keeps the cell's child views in a ViewHolder stored as the view's tag. A null list counts as
 * zero cells.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.CustomerBean;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;

import java.util.List;

/**
 * Grid of the businesses at the top of the customer-service centre: icon and name of each.
 */
public class TopGridAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<CustomerBean.BusinessBean> mList;

    public TopGridAdapter(Context context, List<CustomerBean.BusinessBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CustomerBean.BusinessBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated cell looks up its views. The holder goes into the tag so recycled
        // cells skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mine_item_call_center_top_grid, parent, false);
            holder = new ViewHolder();
            holder.iv_business_icon = convertView.findViewById(R.id.iv_business_icon);
            holder.tv_business_name = convertView.findViewById(R.id.tv_business_name);
            convertView.setTag(holder);
        } else {
            // A recycled cell always came from this adapter's inflation, so its tag holds this
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        CustomerBean.BusinessBean bean = mList.get(position);
        // The icon is a remote image address loaded into the SimpleDraweeView.
        FrescoUtils.showBasicPic(bean.getIcon(), holder.iv_business_icon);
        holder.tv_business_name.setText(bean.getName());
        return convertView;
    }

    private static class ViewHolder {
        SimpleDraweeView iv_business_icon;
        TextView tv_business_name;
    }
}
