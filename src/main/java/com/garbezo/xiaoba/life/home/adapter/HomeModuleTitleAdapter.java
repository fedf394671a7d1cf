/*
 * Single-selection title strip. mPosition holds the selected index, and convert styles a row as
 * selected when its layout position matches. A tap stores that row's position and refreshes the
 * whole list. Every row is rebound, so the old selection loses its highlight and the new one gains
 * it.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.HomePageAddBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

//首页模块标题，点击切换选中项
public class HomeModuleTitleAdapter extends BaseQuickAdapter<HomePageAddBean.MiaoshaDataBean.ListBean, HomeModuleTitleAdapter.MyViewHolder> {
    private Context mContext;
    private List<HomePageAddBean.MiaoshaDataBean.ListBean> mData;
    /**
     * Starts at 0, so the first title is selected at first. If the list is empty, nothing is
     * highlighted.
     */
    private int mPosition = 0;

    public HomeModuleTitleAdapter(Context context, List<HomePageAddBean.MiaoshaDataBean.ListBean> data) {
        super(R.layout.home_item_module_title, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(MyViewHolder helper, HomePageAddBean.MiaoshaDataBean.ListBean item) {
        // The click handler uses the position captured when the row was bound, not a value read at
        // tap time.
        final int position = helper.getLayoutPosition();
        changeViewStyle(position == mPosition, helper);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                // A full refresh is needed because the row that was selected before must also be
                // restyled. Notifying only the tapped row would leave two rows highlighted.
                HomeModuleTitleAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Both branches set the background, both text colours and the text style. A recycled row
     * therefore never keeps styling from the item it showed before.
     */
    private void changeViewStyle(Boolean selected, MyViewHolder helper) {
        if (selected) {
            helper.tv_module_title.setBackgroundResource(R.drawable.common_gradual_orange_bg_radius13);
            helper.tv_module_title.setTextColor(Color.parseColor("#FFFFFF"));
            helper.tv_module_subtitle.setTextColor(Color.parseColor("#F9591B"));
            StringUtils.setTextStyle(helper.tv_module_title, true);
        } else {
            // A resource id of 0 removes the selected row's gradient background.
            helper.tv_module_title.setBackgroundResource(0);
            helper.tv_module_title.setTextColor(Color.parseColor("#333333"));
            helper.tv_module_subtitle.setTextColor(Color.parseColor("#999999"));
            StringUtils.setTextStyle(helper.tv_module_title, false);
        }
    }

    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_module_title;
        TextView tv_module_subtitle;

        public MyViewHolder(View view) {
            super(view);
            tv_module_title = (TextView) view.findViewById(R.id.tv_module_title);
            tv_module_subtitle = (TextView) view.findViewById(R.id.tv_module_subtitle);
        }

    }

}
