/*
 * Shows points transactions as rows and opens a detail screen when a row is tapped. Each row has
 * an optional date heading, time, type name, signed amount, content and order number. Before each
 * row holder is created, the host activity's density is set from getSizeInDp and isBaseOnWidth, so
 * overriding those two methods changes the scaling. The tap handler turns the whole item into JSON
 * and passes it to the detail route in a Bundle.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.AssetsIntegralListBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.GsonUtil;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class MyIntegralListAdapter
        extends BaseQuickAdapter<AssetsIntegralListBean.DataBean.ListBean, MyIntegralListAdapter.MyViewHolder> {

    private List<AssetsIntegralListBean.DataBean.ListBean> mData;
    private final BaseActivity activity;

    public MyIntegralListAdapter(BaseActivity activity, List<AssetsIntegralListBean.DataBean.ListBean> data) {
        super(R.layout.assets_item_my_integral_list, data);
        mData = data;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reapplies AutoSize density each time a holder is created, using the activity found from
        // the parent view, so rows are laid out against a width of 375.
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent), getSizeInDp(), isBaseOnWidth());
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(MyViewHolder helper, final AssetsIntegralListBean.DataBean.ListBean item) {
        if (item.getShowDate()) {
            helper.tv_date.setVisibility(View.VISIBLE);
            helper.tv_date.setText(item.getDate());
        } else {
            helper.tv_date.setVisibility(View.GONE);
        }
        helper.tv_time.setText(item.getTime());
        // A null or empty type name shows as an empty string.
        if (!TextUtils.isEmpty(item.getTypeName())) {
            helper.tv_type.setText(String.valueOf(item.getTypeName()));
        } else {
            helper.tv_type.setText("");
        }
        // Positive credits get an explicit plus sign. Zero and negative values are shown as
        // formatted, so a value of -3 carries its own minus.
        if (item.getCredits() > 0) {
            helper.tv_money.setText("+" + StringUtils.formatBalance4(item.getCredits()));
        } else {
            helper.tv_money.setText(StringUtils.formatBalance4(item.getCredits()));
        }

        // Concatenating an empty string turns null content into the text null, rather than passing
        // null to setText.
        helper.tv_content.setText(item.getContent() + "");
        // The order number follows a fixed Chinese label. A null order number also prints as the
        // text null.
        helper.tv_order_code.setText("订单编号:" + item.getOrderNo());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                //以JSON形式传递条目数据
                bundle.putString("item_data", GsonUtil.buildGson().toJson(item));
                UIRouterUtils.openRouterUri(activity, "xblife://assets/my/integral/detail", bundle);
            }
        });

    }

    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_date;
        TextView tv_type;
        TextView tv_time;
        TextView tv_money;
        TextView tv_content;
        TextView tv_order_code;


        public MyViewHolder(View view) {
            super(view);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_order_code = (TextView) view.findViewById(R.id.tv_order_code);

        }
    }

    /**
     * Design size used for density scaling. Because isBaseOnWidth returns true, 375 is applied as
     * a width.
     */
    public float getSizeInDp() {
        return 375;
    }

    public boolean isBaseOnWidth() {
        return true;
    }

}
