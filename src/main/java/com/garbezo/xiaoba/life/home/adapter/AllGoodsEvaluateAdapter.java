/*
 * Binds each goods review into a row with the reviewer's avatar, name and chosen specification.
 * Three sections follow, each shown or hidden from its own part of the item: the first comment
 * with its images, the seller's reply, and the follow-up review. The first comment's timestamp is
 * stored in first_created_at before the follow-up section reads it, so the follow-up line can
 * report the days since the first comment.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.EvaluteListBean;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.List;

public class AllGoodsEvaluateAdapter extends BaseQuickAdapter<EvaluteListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Supplies the context for the nested image grid, its layout and its adapter.
     */
    private Context mContext;
    // 用户第一次评价的时间
    private String first_created_at;

    public AllGoodsEvaluateAdapter(Context context, List<EvaluteListBean.DataBean.ListBean> data) {
        super(R.layout.home_item_all_goods_evaluate, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluteListBean.DataBean.ListBean item) {
        CircleImageView ivIcon = helper.getView(R.id.iv_user_icon);
        // The avatar is given the common avatar placeholder resource through
        // NetImageUtils.display.
        NetImageUtils.display(ivIcon, item.getUser_head(), R.mipmap.common_placeholder_avatar);

        TextView tvUserName = helper.getView(R.id.tv_user_name);
        StringUtils.setNotNullText(tvUserName, item.getUser_name());

        TextView tvSpec = helper.getView(R.id.tv_spec);
        // The specification name is formatted after a fixed label, so a null name produces the
        // text "null" after the label rather than an empty view.
        String spec = String.format("商品规格：%s", item.getSpecification_name());
        StringUtils.setNotNullText(tvSpec, spec);

        /**用户评论**/
        //时间
        TextView tvEvaluateTime = helper.getView(R.id.tv_evaluate_time);
        TextView tvEvaluateDefault = helper.getView(R.id.tv_evaluate_default);
        RecyclerView imageRecyclerView = helper.getView(R.id.mImageRecyclerView);
        EvaluteListBean.DataBean.ListBean.FirstCommentBean first_comment = item.getFirst_comment();
        // With no first comment, the time and text are cleared and the image grid is hidden.
        if (first_comment != null) {
            String created_at = first_comment.getCreated_at();
            // Kept in the field only for the follow-up section further down in this same call; it
            // is overwritten on every bind that has a first comment.
            first_created_at = created_at;
            StringUtils.setYYMMDDTime(tvEvaluateTime,created_at);
            StringUtils.setNotNullText(tvEvaluateDefault,first_comment.getContent());

            List<String> images = first_comment.getImages();
            // A new three-column grid and a new GoodsEvaluateImageAdapter are created on every
            // bind, so a recycled row never shows the previous review's pictures; an empty or null
            // list hides the grid.
            if (images != null && images.size() > 0) {
                imageRecyclerView.setVisibility(View.VISIBLE);
                RecyclerViewHelper.getInstance().initGridLayout(mContext, imageRecyclerView, 3);
                GoodsEvaluateImageAdapter imageAdapter = new GoodsEvaluateImageAdapter(mContext, images, false);
                imageRecyclerView.setAdapter(imageAdapter);
                imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            } else {
                imageRecyclerView.setVisibility(View.GONE);
            }

        } else {
            tvEvaluateTime.setText("");
            tvEvaluateDefault.setText("");
            imageRecyclerView.setVisibility(View.GONE);
        }

        /**商家回复评论**/
        RelativeLayout rlMerchantResponse = helper.getView(R.id.rl_merchant_response);
        EvaluteListBean.DataBean.ListBean.SellerReplyBean seller_reply = item.getSeller_reply();
        // Padding and a rounded F5F6F7 background with a 5dp radius are applied each time the
        // reply block is shown.
        if (seller_reply != null) {
            rlMerchantResponse.setVisibility(View.VISIBLE);
            rlMerchantResponse.setPadding(ConvertUtils.dp2px(18f), ConvertUtils.dp2px(9f), ConvertUtils.dp2px(13f), ConvertUtils.dp2px(10f));
            ShapeHelper.getInstance().setRectRoundBg(rlMerchantResponse, Color.parseColor("#F5F6F7"), ConvertUtils.dp2px(5f));
            TextView tvResponseTime = helper.getView(R.id.tv_store_response_time);
            // The reply time goes through StringUtils.setYYMMDDTime, the same formatter used for
            // the first comment time.
            StringUtils.setYYMMDDTime(tvResponseTime,seller_reply.getCreated_at());
            TextView tvReplyContent = helper.getView(R.id.tv_store_response_content);
            StringUtils.setNotNullText(tvReplyContent,seller_reply.getContent());
        } else {
            rlMerchantResponse.setVisibility(View.GONE);
        }

        /**用户追评**/
        LinearLayout llAddEvaluate = helper.getView(R.id.ll_add_evaluate);
        TextView tvAddEvaluateTime = helper.getView(R.id.tv_add_evaluate_time);
        EvaluteListBean.DataBean.ListBean.ReviewBean review = item.getReview();
        if (review != null) {
            llAddEvaluate.setVisibility(View.VISIBLE);
            TextView tvAddEvaluateContent = helper.getView(R.id.tv_evaluate_content);
            StringUtils.setNotNullText(tvAddEvaluateContent, review.getContent());
            String endTime = review.getCreated_at();
            // Days are counted only when this item has a first comment, because otherwise
            // first_created_at could still hold the date from an earlier row.
            if (first_comment != null) {
                long milliseconds = MyDateUtils.getDifferenceTime(first_created_at, endTime);
                // The difference is treated as milliseconds and truncated to whole days: 129600000
                // ms (36 hours) divided by 86400000 gives 1, so the text reads 用户1天后追评.
                int days = (int)(milliseconds / (1000 * 60 * 60 *24));
                StringUtils.setNotNullText(tvAddEvaluateTime,String.format("用户%s天后追评",days + ""));
            } else {
                tvAddEvaluateTime.setText("");
            }
        } else {
            llAddEvaluate.setVisibility(View.GONE);
        }

    }


}
