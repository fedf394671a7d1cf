/*
 * Inflates one live-section row per list bean. convert binds nothing, so each row shows the
 * layout's own default content.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.HomePageAddBean;

import java.util.List;

//首页直播
public class HomeLiveAdapter extends BaseQuickAdapter<HomePageAddBean.MiaoshaDataBean.ListBean, HomeLiveAdapter.MyViewHolder> {
    private List<HomePageAddBean.MiaoshaDataBean.ListBean> mData;
    private Context mContext;

    /**
     * The base adapter holds the list. The adapter also keeps the context and list in its own
     * fields.
     */
    public HomeLiveAdapter(Context context, List<HomePageAddBean.MiaoshaDataBean.ListBean> data) {
        super(R.layout.home_item_live, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(MyViewHolder helper, HomePageAddBean.MiaoshaDataBean.ListBean item) {
    }

    /**
     * Finds the image and label views once for each inflated row.
     */
    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_live;
        TextView tv_live_label;

        public MyViewHolder(View view) {
            super(view);
            iv_live = (ImageView) view.findViewById(R.id.iv_live);
            tv_live_label = (TextView) view.findViewById(R.id.tv_live_label);
        }

    }

}
