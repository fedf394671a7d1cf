/*
 * Binds collected scenic-spot entries into the collection item layout through
 * BaseRecyclerViewAdapter's holder view lookups. Each bind fills the image, name, optional HTML
 * recommendation, sale and market price, and score. The delete button reports its position to
 * OnDeleteClickLister, and tapping the row opens the scenic spot details route with the entry's
 * scenic_id in a Bundle.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.CollectionListBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

public class AttractionsTicketsCollectionListAdapter extends BaseRecyclerViewAdapter<CollectionListBean.DataBean.ListBean> {
    /**
     * Used for image loading and for the router call, which casts it to BaseActivity, so the
     * adapter must be built with such an activity.
     */
    private Context context;

    public AttractionsTicketsCollectionListAdapter(Context mContext, List<CollectionListBean.DataBean.ListBean> list) {
        super(mContext, list, R.layout.attractionstickets_collection_rc_item);
        this.context = mContext;
    }

    private OnDeleteClickLister mDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, final CollectionListBean.DataBean.ListBean bean, int position) {
        //删除
        View tv_delete = holder.getView(R.id.tv_delete);
        // The position is re-tagged on every bind, but the listener is attached only once per
        // view, so a recycled button reports the position it was last bound to.
        tv_delete.setTag(position);
        if (!tv_delete.hasOnClickListeners()) {
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        // Reads the tag at click time instead of a captured position, which keeps
                        // it current across recycling.
                        mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                    }
                }
            });
        }

        TextView tv_scenic_spot_name = (TextView) holder.getView(R.id.tv_scenic_spot_name);
        TextView tv_recommend = (TextView) holder.getView(R.id.tv_recommend);
        //销售价格
        TextView tv_starting_price = (TextView) holder.getView(R.id.tv_starting_price);
        //市场价格
        TextView tv_money_origin = (TextView) holder.getView(R.id.tv_money_origin);
        TextView tv_scenic_spot_rating = (TextView) holder.getView(R.id.tv_scenic_spot_rating);
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        GlideImageUtils.getInstance().showRadiusImageAndSetErrorImg(context, iv_pic, bean.getImg(), 6, R.mipmap.attractions_tickets_empty_pic);

        tv_scenic_spot_name.setText(bean.getScenic_name());

        if (TextUtils.isEmpty(bean.getRecommend())) {
            tv_recommend.setVisibility(View.GONE);
        } else {
            tv_recommend.setVisibility(View.VISIBLE);
            // Recommendation is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            tv_recommend.setText(Html.fromHtml(bean.getRecommend()));
        }
        //销售价格
        tv_starting_price.setText("" + bean.getSale_price());

        //市场价格，为了布局对齐，如果市场价格为0，隐藏
        if (bean.getLine_price() == 0) {
            // INVISIBLE rather than GONE keeps the space so rows line up; 0 hides it, and 88 shows
            // "¥88".
            tv_money_origin.setVisibility(View.INVISIBLE);
        } else {
            tv_money_origin.setVisibility(View.VISIBLE);
            tv_money_origin.setText("¥" + bean.getLine_price());
        }

        // Score is set as given, with no hiding for empty or zero.
        tv_scenic_spot_rating.setText(bean.getScore());
        holder.getView(R.id.ll_itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("scenic_id", bean.getScenic_id());
                // A new listener per bind captures this bean, so the opened details always match
                // the row's current entry.
                UIRouterUtils.openRouterUri((BaseActivity) context, "xblife://attractionstickets/scenic/spot/details", b);
            }
        });
    }
}
