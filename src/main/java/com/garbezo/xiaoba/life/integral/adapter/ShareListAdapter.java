/*
 * Binds daily-share task entries to rows and shows the nested goods of each task: thumbnail,
 * title, paid count, and a price shown as points or as money. Row taps and share-button taps
 * report the bound position to one ItemClickListener, set through setItemClickListener. Share taps
 * also log an analytics event. Before each holder is inflated, AutoSize rescales density using
 * getSizeInDp and isBaseOnWidth. A subclass that overrides those two methods therefore changes the
 * design size for every row.
 */
package com.garbezo.xiaoba.life.integral.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.integral.R;
import com.garbezo.xiaoba.life.integral.bean.ShareGoodsBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

public class ShareListAdapter extends BaseQuickAdapter<ShareGoodsBean.TaskGoodsBean,ShareListAdapter.MyViewHolder> {

    /**
     * Context used for the analytics event; holder creation gets its activity from the parent view
     * instead.
     */
    private Context mContext;

    private List<ShareGoodsBean.TaskGoodsBean> mList;

    /**
     * May be null; click handlers check it at tap time, so setting it after rows are bound still
     * takes effect.
     */
    private ItemClickListener itemClickListener;

    public ShareListAdapter(Context context,List<ShareGoodsBean.TaskGoodsBean> data){
        super(R.layout.integral_item_share_goods,data);
        mContext=context;
        mList=data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must run before super inflates the row, so layout dimensions use the converted density;
        // 375 with a width basis means a 375-wide design.
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent), getSizeInDp(), isBaseOnWidth());
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final MyViewHolder helper, ShareGoodsBean.TaskGoodsBean itemBean) {

        // A row whose goods is null is cleared: no image, no text and no click listeners, so a
        // recycled row does not keep the previous item's values.
        ShareGoodsBean.TaskGoodsBean.GoodsBean goods = itemBean.getGoods();
        if (goods != null) {
            // Corner radius 8, with the default placeholder resource passed to the loader.
            NetImageUtils.loadRoundImage(helper.iv_icon,goods.getThumb(),8,R.mipmap.common_placeholder_default);
            //判断是否为积分商品
            if ("1".equals(goods.getIs_point_goods())) {
                helper.tv_money_unit.setVisibility(View.GONE);
                StringUtils.setDoubleValueIntegral(goods.getMin_price(),helper.tv_goods_price,helper.tv_goods_price_after_point);
            }
            else {
                helper.tv_money_unit.setVisibility(View.VISIBLE);
                StringUtils.setDoubleValue(goods.getMin_price(), helper.tv_goods_price,helper.tv_goods_price_after_point,false);
            }
            helper.tv_title.setText(goods.getName());
            // A null or empty sales volume shows a count of zero. For example, "" gives "0人已付款"
            // and "12" gives "12人已付款".
            if(!TextUtils.isEmpty(goods.getSales_volume())) {
                helper.tv_number.setText(String.format("%s人已付款", goods.getSales_volume()));
            }else {
                helper.tv_number.setText("0人已付款");
            }
            // The position is captured at bind time, and both listeners report this index rather
            // than the item, so the host looks it up in its own list.
            final int position = helper.getLayoutPosition();
            helper.iv_share_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener!=null){
                        itemClickListener.onGoodsShareClick(position);
                    }
                    // The analytics event is sent on every share tap, whether or not a listener is
                    // set, with this adapter's name as the value.
                    Map<String, Object> map = new HashMap<>();
                    map.put("Integral_Daily_sharing", "ShareListAdapter");
                    MobclickAgent.onEventObject(mContext, "Integral_Daily_sharing", map);
                }
            });
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener!=null){
                        itemClickListener.onGoodsDetailClick(position);
                    }
                }
            });
        } else {
            helper.iv_icon.setImageResource(R.mipmap.common_placeholder_default);
            helper.tv_money_unit.setVisibility(View.GONE);
            helper.tv_goods_price.setText("");
            helper.tv_goods_price_after_point.setText("");
            helper.tv_title.setText("");
            helper.tv_number.setText("");
            helper.iv_share_btn.setOnClickListener(null);
            helper.itemView.setOnClickListener(null);
        }

    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 自动适配宽高
     */
    public float getSizeInDp() {
        // 375 is the design size in dp used by onCreateViewHolder; isBaseOnWidth returning true
        // applies it to the screen width.
        return 375;
    }
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Both callbacks receive the layout position that was captured when the row was bound.
     */
    public interface ItemClickListener{
        void onGoodsShareClick(int position);
        void onGoodsDetailClick(int position);
    }


    /**
     * Caches each child view once per inflated row, so convert and the null-goods reset only read
     * fields.
     */
    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_icon;
        TextView tv_title;
        TextView tv_number;
        TextView tv_money_unit;
        TextView tv_goods_price;
        TextView tv_goods_price_after_point;
        ImageView iv_share_btn;

        public MyViewHolder(View view) {
            super(view);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            tv_money_unit = (TextView) view.findViewById(R.id.tv_money_unit);
            tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
            tv_goods_price_after_point = (TextView) view.findViewById(R.id.tv_goods_price_after_point);
            iv_share_btn = (ImageView) view.findViewById(R.id.iv_share_btn);

        }
    }
}
