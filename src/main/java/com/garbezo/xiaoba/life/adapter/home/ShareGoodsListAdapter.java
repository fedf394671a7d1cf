/*
 * Binds share-goods tasks (TasksBean) into item_share_goods rows of a BaseQuickAdapter. Each row
 * shows the task's goods image and title, plus a status button with three states picked from
 * shared and is_consumed. When the award is already claimed, the button opens
 * TaskPointsRecordActivity; when it is claimable, the button posts the award request; when the
 * goods are not yet shared, the button opens the goods detail page. After a successful award the
 * adapter calls the host's IUpdateShareGoodsList and broadcasts update_task_center_points. For
 * that reason setIUpdateShareGoodsList must be called before any award can succeed.
 */
package com.garbezo.xiaoba.life.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.activity.task.TaskPointsRecordActivity;
import com.garbezo.xiaoba.life.response.task.TaskShareGoodsBean;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明： 首页任务中心---分享商品列表适配器
 */

public class ShareGoodsListAdapter extends BaseQuickAdapter<TaskShareGoodsBean.DataBean.TasksBean, BaseViewHolder> {
    /**
     * The context passed in by the host; it is used for resources, starting activities, the Volley
     * request and the broadcast.
     */
    private Context mContext;

    public ShareGoodsListAdapter(Context context,List<TaskShareGoodsBean.DataBean.TasksBean> datas) {
        super(R.layout.item_share_goods, datas);
        this.mContext=context;
    }

    /**
     * Called by BaseQuickAdapter for each item. Every view and listener is written on every call,
     * so a recycled row keeps nothing from its previous task.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TaskShareGoodsBean.DataBean.TasksBean item) {
        //分享商品的商品信息
        final TaskShareGoodsBean.DataBean.TasksBean.GoodsBean goods = item.getGoods();
        // The image and name are written when the task carries goods, and cleared otherwise.
        if (goods != null) {
            //商品图片
            NetImageUtils.loadSimpleImage(goods.getThumb(), (RoundImageView) helper.getView(R.id.iv_goods_pic));
            //商品名称
            CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(goods.getIs_self_support(), goods.getStoreid(), goods.getTitle());
            helper.setText(R.id.tv_goods_name,goodsTitle);
        } else {
            ((RoundImageView) helper.getView(R.id.iv_goods_pic)).setImageDrawable(null);
            helper.setText(R.id.tv_goods_name, "");
        }

        TextView tv_status_describe = helper.getView(R.id.tv_status_describe);
        final TextView tv_status_btn = helper.getView(R.id.tv_status_btn);
        //分享状态 1：已分享，可领取；其它：未分享
        int sharedVal = item.getShared();
        // shared is compared as an int and only 1 counts as shared, e.g. 0 or 2 show the 立即分享
        // button.
        if (sharedVal == 1) {
            String is_consumed = item.getIs_consumed();
            // "1".equals is null-safe: a null or any other is_consumed value takes the claimable
            // branch.
            if ("1".equals(is_consumed)) {
                //已领取过奖励
                tv_status_describe.setText("可在“积分记录”中查看");
                tv_status_btn.setBackgroundResource(R.drawable.shape_button_dbdba_filled_share_goods_corner_two);
                tv_status_btn.setTextColor(mContext.getResources().getColor(R.color.text_999999));
                tv_status_btn.setText("已领取");
                tv_status_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent mIntent = new Intent(mContext, TaskPointsRecordActivity.class);
                        mContext.startActivity(mIntent);
                    }
                });
            } else { //可领取
                tv_status_describe.setText("当日领取有效");
                tv_status_btn.setBackgroundResource(R.drawable.shape_button_red_filled_share_goods_corner_two);
                tv_status_btn.setTextColor(mContext.getResources().getColor(R.color.white));
                // The reward credit goes through StringUtils.notNullStr before formatting, e.g.
                // credit 5 gives 领取奖励+5.
                tv_status_btn.setText(String.format("领取奖励+%s",StringUtils.notNullStr(item.getReward_credit())));
                tv_status_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The share id is turned into a String with String.valueOf before being
                        // sent as the request's id.
                        getAward(String.valueOf(item.getShare_id()));
                    }
                });
            }
        } else {
            tv_status_describe.setText("分享成功即得奖励");
            tv_status_btn.setBackgroundResource(R.drawable.shape_button_eb921e_filled_share_goods_corner_two);
            tv_status_btn.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_status_btn.setText(String.format("立即分享+%s",StringUtils.notNullStr(item.getReward_credit())));
            tv_status_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // goods may be null here; goToGoodsDetail handles that case.
                    goToGoodsDetail(goods,item.getGoods_id());
                }
            });
        }

        helper.getView(R.id.rl_goods_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToGoodsDetail(goods,item.getGoods_id());
            }
        });
    }

    /**
     * 商品详情页跳转
     */
    private void goToGoodsDetail(TaskShareGoodsBean.DataBean.TasksBean.GoodsBean goodsData, String id) {
        // A task without goods sends a null type and store_id, so product_from becomes "default";
        // only type "2" gives "jifen".
        String type = goodsData != null ? goodsData.getType() : null;
        String store_id = goodsData != null ? goodsData.getStoreid() : null;
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        intent.putExtra("product_from", "2".equals(type) ? "jifen" : "default");
        intent.putExtra("store_id", store_id);
        intent.putExtra("product_id", id);
        // Tags the launch with fromPage "shareGoods".
        intent.putExtra("fromPage", "shareGoods");
        mContext.startActivity(intent);
    }

    /**
     * 领取奖励
     */
    private void getAward(String shareId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", StringUtils.notNullStr(shareId));
        // Posts the id to the credit_task/share-goods/award endpoint through VolleyUtils.
        VolleyUtils.with(mContext).postShowLoading("credit_task/share-goods/award", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("已领取成功");
                // Asks the host to reload the list, then broadcasts update_task_center_points for
                // any receiver of that action.
                iUpdateShareGoodsList.upShareGoodsList();
                mContext.sendBroadcast(new Intent("update_task_center_points"));
            }
        });
    }

    //刷新 分享商品列表接口
    public IUpdateShareGoodsList iUpdateShareGoodsList;
    /**
     * Stores the callback used after a successful award, replacing any earlier one.
     */
    public void setIUpdateShareGoodsList(IUpdateShareGoodsList iUpdateShareGoodsList) {
        this.iUpdateShareGoodsList = iUpdateShareGoodsList;
    }
    public interface IUpdateShareGoodsList {
        void upShareGoodsList();
    }
}
