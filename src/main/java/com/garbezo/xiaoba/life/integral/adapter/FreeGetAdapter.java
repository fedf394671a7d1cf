/*
 * Binds free-get goods entries into list rows. convert fills each row's cached views from one
 * entry and wires two taps, a row tap and a share tap, to a single FreeGetListener set through
 * setFreeGetListener. The click handlers read the listener field when tapped, not when bound, so
 * it can be set before or after rows are bound. With no listener set, taps do nothing.
 */
package com.garbezo.xiaoba.life.integral.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.FreeGetBean;
import com.garbezo.xiaoba.life.integral.R;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class FreeGetAdapter extends BaseQuickAdapter<FreeGetBean.freeGetInfo,FreeGetAdapter.MyViewHolder> {

    /**
     * Context passed to the image loader each time a thumbnail is drawn.
     */
    private Context mContext;

    private List<FreeGetBean.freeGetInfo> mList;

    /**
     * Read at tap time, so it stays null until setFreeGetListener is called; each click handler
     * checks it first.
     */
    private FreeGetAdapter.FreeGetListener mFreeGetListener;

    /**
     * Uses the fixed free-get goods item layout; the data list is handed to the base adapter,
     * which renders rows from it.
     */
    public FreeGetAdapter(Context context, List<FreeGetBean.freeGetInfo> data){
        super(R.layout.integral_item_free_get_goods,data);
        mContext=context;
        mList=data;
    }

    @Override
    public FreeGetAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setFreeGetListener(FreeGetListener freeGetListener) {
        mFreeGetListener = freeGetListener;
    }

    @Override
    protected void convert(FreeGetAdapter.MyViewHolder helper, final FreeGetBean.freeGetInfo item) {
        // Draws the goods thumbnail with rounded corners of radius 6.
        GlideImageUtils.getInstance().showRadiusImage(mContext,helper.iv_icon,item.getGoods_thumb(),6);
        // The currency unit is shown on every row, because prices here always go through the money
        // formatter setDoubleValue.
        helper.tv_money_unit.setVisibility(View.VISIBLE);
        // StringUtils splits the price across two views: the whole part and the digits after the
        // point.
        StringUtils.setDoubleValue(item.getGoods_price(),helper.tv_goods_price,helper.tv_goods_price_after_point,false);
        helper.tv_good_name.setText(item.getGoods_name());

        // Listeners are set again on each bind, so a recycled row reports the item it now shows,
        // captured as the final item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that comes too soon after the previous one on the same view is dropped, so
                // a double tap opens detail only once.
                if (MyCommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                if (mFreeGetListener!=null){
                    // The goods id is passed as a string, while the share tap passes the whole
                    // entry.
                    mFreeGetListener.onGoodsDetailClick(String.valueOf(item.getGoods_id()));
                }
            }
        });

        helper.tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyCommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                if (mFreeGetListener!=null){
                    mFreeGetListener.onGoodsShareClick(item);
                }
            }
        });

    }


    /**
     * Looks up each child view once per inflated row, so convert only reads fields.
     */
    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_icon;
        TextView tv_good_name;
        TextView tv_money_unit;
        TextView tv_goods_price;
        TextView tv_goods_price_after_point;
        TextView tv_get;
        TextView tv_share;

        public MyViewHolder(View view) {
            super(view);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_good_name = (TextView) view.findViewById(R.id.tv_good_name);
            tv_money_unit = (TextView) view.findViewById(R.id.tv_money_unit);
            tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
            tv_goods_price_after_point = (TextView) view.findViewById(R.id.tv_goods_price_after_point);
            tv_get = (TextView) view.findViewById(R.id.tv_get);
            tv_share = (TextView) view.findViewById(R.id.tv_share);

        }
    }

    /**
     * Callbacks that the host screen implements for the row tap and the share tap.
     */
    public interface FreeGetListener {
        void onGoodsDetailClick(String goodsId);
        void onGoodsShareClick(FreeGetBean.freeGetInfo freeGetInfo);
    }
}
