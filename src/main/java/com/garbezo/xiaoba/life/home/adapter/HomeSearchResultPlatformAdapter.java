/*
 * Lists platform titles and highlights the single row at mpostion with orange 16sp text and a
 * visible icon; all other rows get grey 14sp text and no icon. setPostion stores a new index and
 * redraws every row, so the highlight moves without replacing the data.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;

import java.util.List;

/**
 * description ：全部平台adapter
 */
public class HomeSearchResultPlatformAdapter extends BaseQuickAdapter<String, HomeSearchResultPlatformAdapter.MyViewHolder> {
    /**
     * Starting at 0 highlights the first row; an index outside the list highlights none.
     */
    private int mpostion = 0;

    public HomeSearchResultPlatformAdapter(Context mContext, List<String> data) {
        super(R.layout.home_search_result_platform_item, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(final MyViewHolder helper, final String item) {
        helper.tv_title.setText(item);
        // Compared with the holder's adapter position at bind time, so the check follows the row's
        // current place in the list.
        if (mpostion == helper.getAdapterPosition()) {
            helper.tv_title.setTextColor(Color.parseColor("#F9591B"));
            helper.tv_title.setTextSize(16);
            helper.iv_icon.setVisibility(View.VISIBLE);
        } else {
            helper.tv_title.setTextColor(Color.parseColor("#333333"));
            helper.tv_title.setTextSize(14);
            helper.iv_icon.setVisibility(View.GONE);
        }
    }

    public void setPostion(int position) {
        this.mpostion = position;
        notifyDataSetChanged();
    }

    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_icon;
        TextView tv_title;

        public MyViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            iv_icon = view.findViewById(R.id.iv_icon);
        }
    }
}
