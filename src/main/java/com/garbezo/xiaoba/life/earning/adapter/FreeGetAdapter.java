/*
 * Lists free-get goods: convert loads each item's thumbnail through GlideImageUtils, writes its
 * price into two text views through StringUtils, and sets a row click handler. A click is dropped
 * when MyCommonUtils flags it as a fast repeat; otherwise the FreeGetListener receives the goods
 * id as a string and an analytics event is sent through MobclickAgent. MyViewHolder finds its
 * three views once per inflated row, so convert reaches them as fields instead of searching the
 * view tree on every bind.
 */
package com.garbezo.xiaoba.life.earning.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.FreeGetBean;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeGetAdapter extends BaseQuickAdapter<FreeGetBean.freeGetInfo, FreeGetAdapter.MyViewHolder> {
    private Context mContext;
    private List<FreeGetBean.freeGetInfo> mList;
    /**
     * Read when a click happens rather than when the row binds, so a listener set after binding
     * still receives clicks; while it is null, a click only sends the analytics event.
     */
    private FreeGetListener mFreeGetListener;

    public FreeGetAdapter(Context mContext, List<FreeGetBean.freeGetInfo> list) {
        super(R.layout.earning_item_free_get, list);
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setFreeGetListener(FreeGetListener listener) {
        this.mFreeGetListener = listener;
    }

    @Override
    protected void convert(MyViewHolder helper, final FreeGetBean.freeGetInfo item) {
        GlideImageUtils.getInstance().showRadiusImage(mContext, helper.iv_good, item.getGoods_thumb(), 5);
        StringUtils.setDoubleValue(item.getGoods_price(), helper.tv_price_before, helper.tv_price_after,true);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyCommonUtils.isFastDoubleClick(view))
                    return;

                if (mFreeGetListener != null) {
                    mFreeGetListener.onGoodsDetailClick(String.valueOf(item.getGoods_id()));
                }
                // The event is sent whether or not a listener is registered; its name is also the
                // only map key, with the string FreeGetAdapter as the value.
                Map<String, Object> map = new HashMap<>();
                map.put("List_collar", "FreeGetAdapter");
                MobclickAgent.onEventObject(mContext, "List_collar", map);
            }
        });
    }

    protected class MyViewHolder extends BaseViewHolder {

        ImageView iv_good;
        TextView tv_price_before, tv_price_after;

        public MyViewHolder(View view) {
            super(view);
            iv_good = (ImageView) view.findViewById(R.id.iv_good);
            tv_price_before = (TextView) view.findViewById(R.id.tv_price_before);
            tv_price_after = (TextView) view.findViewById(R.id.tv_price_after);
        }
    }

    public interface FreeGetListener {
        void onGoodsDetailClick(String goodId);
    }
}
