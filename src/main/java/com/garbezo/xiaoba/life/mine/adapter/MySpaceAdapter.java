/*
 * Binds space entries to cells with an icon and a title, and shows an unread badge only on the
 * entry whose title equals "集采供应方". For that entry the total unread count is requested through the
 * Flutter service helper. The callback writes the count into the badge view that was captured when
 * the cell was bound.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.service.IFlutterCallBack;
import com.garbezo.xiaoba.life.component.util.FlutterServiceUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.MySpaceBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class MySpaceAdapter extends BaseQuickAdapter<MySpaceBean, BaseViewHolder> {
    public MySpaceAdapter(Context mContext, List<MySpaceBean> data) {
        super(R.layout.mine_item_my_space, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MySpaceBean item) {
        ImageView iv_space_single_sort = helper.getView(R.id.iv_space_single_sort);
        TextView tv_space_category_name = helper.getView(R.id.tv_space_category_name);
        // Final so the anonymous callback can still write to it after convert returns.
        final TextView tv_unread_number = helper.getView(R.id.tv_unread_number);
        iv_space_single_sort.setImageResource(item.getSpace_res());
        tv_space_category_name.setText(item.getSpace_title());
        // The title must match exactly, and any other title gets no badge.
        if (item.getSpace_title().equals("集采供应方")){
            tv_unread_number.setVisibility(View.VISIBLE);
            // Each bind of this cell sends a new request. Only the total-count callback updates
            // the badge, and the change callback does nothing.
            FlutterServiceUtils.getTotalUnreadCount(new IFlutterCallBack.UnreadCountChangedCallBack() {
                @Override
                public void onUnReadCountChanged(int count) {

                }

                @Override
                public void getTotalUnreadCount(int count) {
                    StringUtils.setBadgeNumber(tv_unread_number,count);
                }
            });
        }else{
            // Hidden explicitly so a recycled cell does not keep the badge from a previous bind.
            tv_unread_number.setVisibility(View.GONE);
        }

    }
}
