/*
 * Binds each favourited goods item: its name, a price in points or money, a corner-rounded
 * thumbnail and a valid or invalid look, plus two click paths. The delete button reports its row
 * position to an OnDeleteClickLister set through setOnDeleteClickListener, and the caller does the
 * removal. Tapping the row opens goods detail through MyRouterUtils only for valid items and shows
 * a toast otherwise. The context given to the constructor is kept for routing and must be a
 * BaseActivity for the toast cast to work.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.GoodsCollectListBean;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * 我的收藏 的适配器
 */
public class GoodsCollectAdapter extends BaseRecyclerViewAdapter<GoodsCollectListBean.DataBean.ListBean> {
    /**
     * Held for the row click; it is the same context passed to the base adapter.
     */
    private Context context;
    public GoodsCollectAdapter(Context context, List<GoodsCollectListBean.DataBean.ListBean> list) {
        super(context, list, R.layout.mine_item_goods_collect);
        this.context = context;
    }

    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }


    @Override
    protected void onBindData(RecyclerViewHolder holder, final GoodsCollectListBean.DataBean.ListBean bean, int position) {
        /**
         * 对应删除删除
         */
        View tvDelete = holder.getView(R.id.tv_delete);
        // The position is stored as a tag on each bind and read back at click time, so a recycled
        // view reports the row it shows now, not the row it was created for.
        tvDelete.setTag(position);
        // The listener is attached only once per view; later binds just refresh the tag.
        if (!tvDelete.hasOnClickListeners()) {
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                    }
                }
            });
        }

        RelativeLayout rl_price = holder.getView(R.id.rl_price);
        TextView tv_invalid_goods = holder.getView(R.id.tv_invalid_goods);
        TextView tv_goods_name = holder.getView(R.id.tv_goods_name);
        TextView tv_money_unit = holder.getView(R.id.tv_money_unit);
        ImageView iv_goods = holder.getView(R.id.iv_goods);

        StringUtils.setNotNullText((TextView) holder.getView(R.id.tv_goods_name), bean.getName());
        final String is_point_goods = bean.getIs_point_goods();//是否是积分兑换商品
        // Only the string "1" marks a points item: the currency unit is hidden and "积分" (points)
        // is appended, so a min price of 200 shows "200积分". Any other value shows the plain price
        // with the unit.
        if (is_point_goods.equals("1")) {
            tv_money_unit.setVisibility(View.GONE);
            StringUtils.setNotNullText((TextView) holder.getView(R.id.tv_goods_price), bean.getActivity_min_price() + "积分");
        } else {
            tv_money_unit.setVisibility(View.VISIBLE);
            StringUtils.setNotNullText((TextView) holder.getView(R.id.tv_goods_price), bean.getActivity_min_price());
        }

        //商品图标
        CornerTransform cornerTransform = NetImageUtils.getCornerTransform(iv_goods, 15, false, true, false, true);
        NetImageUtils.loadRoundImage(iv_goods, bean.getThumb(), cornerTransform);

        //是否失效
        if (bean.isValid()) {
            rl_price.setVisibility(View.VISIBLE);
            tv_invalid_goods.setVisibility(View.GONE);
            iv_goods.setAlpha((float) 1);
            tv_goods_name.setTextColor(Color.parseColor("#333333"));

        } else {
            rl_price.setVisibility(View.GONE);
            tv_invalid_goods.setVisibility(View.VISIBLE);
            iv_goods.setAlpha((float) 0.5);
            tv_goods_name.setTextColor(Color.parseColor("#999999"));
        }

        /**
         * 跳转到商品详情
         */
        holder.getView(R.id.ll_itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The detail type mirrors the points flag: "1" for points goods and "0" for all
                // others.
                String type = is_point_goods.equals("1") ? "1":"0";
                if (bean.isValid()) {
                    MyRouterUtils.openGoodsDetail(context, type, bean.getId());
                } else {
                    ((BaseActivity) context).showToast("宝贝已失效");
                }
            }
        });

    }

}
