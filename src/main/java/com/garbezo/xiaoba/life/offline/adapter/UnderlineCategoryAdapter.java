/*
 * Shows a strip of sub-category cells, each loading one fixed image URL into a circular image
 * view. Edge lines appear only on the first and last cells, judged against the list passed to the
 * constructor.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.List;

public class UnderlineCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private List<String> mData;

    public UnderlineCategoryAdapter(Context mContext, List<String> data) {
        super(R.layout.offline_item_sub_category, data);
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Every cell loads this same URL; the item string is not read.
        String imageUrl = "http://bpic.588ku.com/element_origin_min_pic/00/00/05/115732f1e37fea9.jpg";
        CircleImageView ivCategory = helper.getView(R.id.iv_category);
        NetImageUtils.display(ivCategory, imageUrl);

        int position = helper.getLayoutPosition();

        View leftLine = helper.getView(R.id.view_left_line);
        View rightLine = helper.getView(R.id.view_right_line);
        // Each branch sets both lines so recycled cells never keep a line from another position;
        // with one item, position 0 wins and only the left line shows.
        if (position == 0) {
            leftLine.setVisibility(View.VISIBLE);
            rightLine.setVisibility(View.GONE);
        } else if (position == mData.size() - 1) {
            leftLine.setVisibility(View.GONE);
            rightLine.setVisibility(View.VISIBLE);
        } else {
            leftLine.setVisibility(View.GONE);
            rightLine.setVisibility(View.GONE);
        }

        leftLine = helper.getView(R.id.view_left_line);
        rightLine = helper.getView(R.id.view_right_line);

    }

}
