/*
 * Binds the flash-sale session tabs. Position 0 always gets the "in progress" subtitle and every
 * other position gets "starting soon", whatever the data. The tab at mCurrentPos is drawn larger,
 * with a padded, rounded white gradient subtitle. setData swaps the list and refreshes, but
 * setmCurrentPos only stores the index, so the caller must trigger a rebind for the highlight to
 * move.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.SpikeActivityTitleBean;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class SingleSpikeTitleAdapter extends BaseQuickAdapter<SpikeActivityTitleBean.DataBean, BaseViewHolder> {



    private int  mCurrentPos = 0;
    public SingleSpikeTitleAdapter(List<SpikeActivityTitleBean.DataBean> data) {
        super(R.layout.home_item_title_single_spike_goods, data);
        // Stores the same list as the adapter's data after the super constructor.
        this.mData=data;
    }

    /**
     * Replaces the list reference and redraws all tabs.
     */
    public void setData(List<SpikeActivityTitleBean.DataBean> data){
        this.mData=data;
        notifyDataSetChanged();
    }

    public void  setmCurrentPos(int  position){
        this.mCurrentPos=position;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpikeActivityTitleBean.DataBean item) {

        int  position=helper.getLayoutPosition();

        TextView tvCategory = (TextView) helper.getView(R.id.tv_category_title);
        tvCategory.setText(StringUtils.notNullStr(item.getLabel()));

        TextView tvSubTitle = (TextView) helper.getView(R.id.tv_sub_title);
        // The subtitle depends only on the row index, so the first tab is always the running
        // session.
        if(position==0){
            tvSubTitle.setText("抢购中");
        }else{
            tvSubTitle.setText("即将开始");
        }

        // The selected tab uses 21sp title text against 18sp for the others, since
        // TextView.setTextSize(float) is in sp.
        if(position == mCurrentPos){
            tvCategory.setTextSize(21);
            tvSubTitle.setTextColor(Color.parseColor("#FF5555"));
            tvSubTitle.setPadding(ConvertUtils.dp2px(7),ConvertUtils.dp2px(1),ConvertUtils.dp2px(7),ConvertUtils.dp2px(1));
            ShapeHelper.getInstance().setRectGradientRoundBg(tvSubTitle,
                    Color.parseColor("#ccffffff"),
                    Color.parseColor("#ffffffff"),
                    ConvertUtils.dp2px(18),
                    GradientDrawable.Orientation.TOP_BOTTOM);

        }else{
            tvCategory.setTextSize(18);

            tvSubTitle.setTextColor(Color.parseColor("#80FFFFFF"));
            // The unselected branch clears the background and padding, because a recycled row may
            // still carry the selected styling.
            tvSubTitle.setBackgroundResource(0);
            tvSubTitle.setPadding(0,0,0,0);

        }


    }
}
