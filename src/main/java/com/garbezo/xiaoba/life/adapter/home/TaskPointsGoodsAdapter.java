/*
 * Shows recommended goods in the task center. Each row shows a thumbnail, a points cost plus a
 * cash price, and a title, and tapping the row opens the goods detail screen. BaseQuickAdapter
 * inflates the given layout and calls convert for each item. The Context saved in the constructor
 * is used both to show the error toast and to start the detail screen.
 */
package com.garbezo.xiaoba.life.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.response.task.TaskCenterBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

import java.util.List;

/**
 * 任务中心 赠送积分推荐
 */
public class TaskPointsGoodsAdapter extends BaseQuickAdapter<TaskCenterBean.DataBean.RecommendBean, BaseViewHolder> {
    private Context mContext;

    public TaskPointsGoodsAdapter(Context mContext, List<TaskCenterBean.DataBean.RecommendBean> data) {
        // The base adapter inflates this layout for every row.
        super(R.layout.item_task_share_goods_recommond, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean.DataBean.RecommendBean item) {
        NetImageUtils.loadSimpleImage(item.getThumb(), (ImageView) helper.getView(R.id.iv_share_goods_pic));
        // The cost is shown as points and then cash. For example, deduct "100" and marketprice
        // "9.9" give "100积分" and "+ ¥9.9".
        helper.setText(R.id.tv_need_points, String.format("%s积分", item.getDeduct()));
        helper.setText(R.id.tv_need_price, String.format("+ ¥%s", item.getMarketprice()));
        helper.setText(R.id.tv_goods_name, StringUtils.notNullStr(item.getTitle()));

        //商品
        final String goodsId = item.getGoodsid();
        // These values are copied into final locals so that the click listener for this row
        // captures this item's values.
        final String storeid = item.getStoreid();
        final String type = item.getType();
        helper.getView(R.id.rl_task_share_goods_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row without a goods id shows a toast and does not open a screen.
                if (TextUtils.isEmpty(goodsId)) {
                    ToastUtils.showToast(mContext, "获取商品ID失败");
                } else {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    // A type of "2" marks a points item and is passed as "jifen"; any other type
                    // is passed as "default".
                    intent.putExtra("product_from", "2".equals(type) ? "jifen" : "default");//是否是积分商品
                    intent.putExtra("store_id", storeid);
                    intent.putExtra("product_id", goodsId);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
