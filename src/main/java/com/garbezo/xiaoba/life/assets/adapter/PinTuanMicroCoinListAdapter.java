/*
 * Binds PinTuan micro-coin records to rows showing the creation time, the child type's name and
 * the coin amount, with the same AutoSize 375 dp width baseline applied before each row holder is
 * built. Every row opens the shared micro-coin detail route, carrying the record as JSON and type
 * 2.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.PTAssetsNumberBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class PinTuanMicroCoinListAdapter extends BaseQuickAdapter<PTAssetsNumberBean.PTAssetsNumberInfoBean, PinTuanMicroCoinListAdapter.PTViewHolder> {
    private List<PTAssetsNumberBean.PTAssetsNumberInfoBean> mData;

    public PinTuanMicroCoinListAdapter(List<PTAssetsNumberBean.PTAssetsNumberInfoBean> data) {
        super(R.layout.assets_item_pt_micro_coin_list,data);
        this.mData = data;

    }


    /**
     * Caches the three row views this layout needs.
     */
    protected class PTViewHolder extends BaseViewHolder {
        TextView tv_type;//类型
        TextView tv_time;//时间
        TextView tv_money;//金额
        public PTViewHolder(View view) {
            super(view);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_money = (TextView) view.findViewById(R.id.tv_money);

        }
    }
    @Override
    public PTViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs before the base class inflates the row so it is laid out against the 375 dp width
        // baseline.
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent), (float) getSizeInDp(), isBaseOnWidth());
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(PTViewHolder helper, final PTAssetsNumberBean.PTAssetsNumberInfoBean item) {
        // A null item leaves the three views unwritten, but the click listener below is still set.
        if(item!=null){
            helper.tv_time.setText(item.getCreate_time());
            // The type text comes from the child type and is cleared when none is present.
            if(item.getChild_type()!=null){
                helper.tv_type.setText(item.getChild_type().getType_name());
            }else{
                helper.tv_type.setText("");
            }
            // The coin arrives as a string; strToDouble parses it before formatBalance4 formats
            // it, the same formatter the micro-coin list applies to its coin.
            helper.tv_money.setText(StringUtils.formatBalance4(StringUtils.strToDouble(item.getCoin())));
        }
        // Set on every bind, replacing the listener left by a previous item on this reused row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("assets_number_info_str", JsonUtils.toJson(item));
                bundle.putString("title", "红包详情");
                // Type 2 marks this list as the source; the other two lists send 0 and 1 to the
                // same route.
                bundle.putInt("type",2);
                // mContext is cast to Activity, so the list must live inside an Activity.
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://assets/microcoin/detail", bundle);
            }
        });
    }

    public boolean isBaseOnWidth() {
        return true;
    }

    public float getSizeInDp() {
        //对AutoSize生效的设计图宽度基准
        return 375;
    }
}
