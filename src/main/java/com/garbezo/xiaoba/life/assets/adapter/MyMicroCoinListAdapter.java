/*
 * Binds micro-coin records to list rows: each row shows a time, a content line and a formatted
 * coin amount, plus a date, type name and remark that are hidden when the item does not supply
 * them. Before the base adapter builds each row holder, the host activity's density is reset
 * through AutoSize to the 375 dp width baseline given by getSizeInDp and isBaseOnWidth. Tapping a
 * row opens one of two detail routes, chosen per item by its child type.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.AssetsNumberBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class MyMicroCoinListAdapter extends BaseQuickAdapter<AssetsNumberBean.AssetsNumberInfo, MyMicroCoinListAdapter.MyViewHolder> {
    private List<AssetsNumberBean.AssetsNumberInfo> mData;

    public  MyMicroCoinListAdapter(List<AssetsNumberBean.AssetsNumberInfo> data) {
        super(R.layout.assets_item_my_micro_coin_list,data);
        this.mData = data;

    }


    /**
     * Looks up the six row views once per holder, so each bind writes to cached references instead
     * of searching the row again.
     */
    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_date;//日期
        TextView tv_type;//类型
        TextView tv_time;//时间
        TextView tv_money;//金额
        TextView tv_status;//状态
        TextView tv_remark;//备注
        public MyViewHolder(View view) {
            super(view);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_remark = (TextView) view.findViewById(R.id.tv_remark);
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs before the base class inflates the row, so the row is laid out against the 375 dp
        // width baseline rather than whatever density the activity last had.
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent), (float) getSizeInDp(), isBaseOnWidth());
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(MyViewHolder helper, final AssetsNumberBean.AssetsNumberInfo item) {
        // Holders are reused across items, so both branches set visibility explicitly; GONE
        // removes the date from layout instead of leaving a blank gap.
        if(item.getShowDate()){
            helper.tv_date.setVisibility(View.VISIBLE);
            helper.tv_date.setText(item.getDate());
        }
        else{
            helper.tv_date.setVisibility(View.GONE);
        }
        helper.tv_time.setText(item.getTime());
        helper.tv_type.setText(item.getContent());
        helper.tv_money.setText(StringUtils.formatBalance4(item.getCoin()));
        // A null or empty type name hides the status view; otherwise the name is shown.
        if(!TextUtils.isEmpty(item.getTypeName())){
            helper.tv_status.setVisibility(View.VISIBLE);
            helper.tv_status.setText(item.getTypeName());
        }else{
            helper.tv_status.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(item.getRemark())){
            helper.tv_remark.setVisibility(View.VISIBLE);
            helper.tv_remark.setText(item.getRemark());
        }else{
            helper.tv_remark.setVisibility(View.GONE);
        }
        String childType= item.getChildType();
        // Child types "CO" and "DI" open the transfer detail route by id; every other child type,
        // including null, opens the shared detail route with the full record.
        if(!"CO".equals(childType)&&!"DI".equals(childType)) {
            // A new listener is set on every bind, replacing the one left by the item this reused
            // row showed before.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  Bundle bundle=new Bundle();
                    // The whole item travels as JSON with type 0; MyNewBalanceListAdapter sends
                    // type 1 and PinTuanMicroCoinListAdapter type 2 to the same route.
                    bundle.putString("assets_number_info_str", JsonUtils.toJson(item));
                    bundle.putString("title", "红包详情");
                    bundle.putInt("type", 0);
                    // mContext is cast to Activity, so the list must live inside an Activity.
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://assets/microcoin/detail", bundle);
                }
            });
        }else{
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    // This route receives the id as a string, not an int.
                    bundle.putString("id", String.valueOf(item.getId()));
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://assets/microcoin/transfer/detail", bundle);
                }
            });
        }
    }

    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Returned as a float and used with width-based scaling, so 375 dp span the screen width.
     */
    public float getSizeInDp() {
        //对AutoSize生效的设计图宽度基准
        return 375;
    }
}
