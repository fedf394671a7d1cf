/*
 * Binds the same points-transaction items and row layout as MyIntegralListAdapter, but fills the
 * rows differently. The type line shows the item's content, the content line shows the points
 * balance, and there is no order number. Density scaling before holder creation and the JSON
 * hand-off to the detail route work the same way, driven by getSizeInDp and isBaseOnWidth.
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

public class MyIntegralListAdapter1
        extends BaseQuickAdapter<AssetsIntegralListBean.DataBean.ListBean, MyIntegralListAdapter1.MyViewHolder> {

    private List<AssetsIntegralListBean.DataBean.ListBean> mData;
    private final BaseActivity activity;

    public MyIntegralListAdapter1(BaseActivity activity, List<AssetsIntegralListBean.DataBean.ListBean> data) {
        super(R.layout.assets_item_my_integral_list, data);
        mData = data;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sets the activity's density before the row is inflated, so the layout is sized against a
        // width of 375.
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent), getSizeInDp(), isBaseOnWidth());
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(MyViewHolder helper, final AssetsIntegralListBean.DataBean.ListBean item) {
        // The date heading shows only on flagged items. Both states are set because rows are
        // recycled.
        if (item.getShowDate()) {
            helper.tv_date.setVisibility(View.VISIBLE);
            helper.tv_date.setText(item.getDate());
        } else {
            helper.tv_date.setVisibility(View.GONE);
        }
        helper.tv_time.setText(item.getTime());
        // Content, not the type name, fills the type view. Null or empty content shows an empty
        // string.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.tv_type.setText(String.valueOf(item.getContent()));
        } else {
            helper.tv_type.setText("");
        }
        // Positive credits get an explicit plus sign. Zero and negatives rely on the formatted
        // number for their sign.
        if (item.getCredits() > 0) {
            helper.tv_money.setText("+" + StringUtils.formatBalance4(item.getCredits()));
        } else {
            helper.tv_money.setText(StringUtils.formatBalance4(item.getCredits()));
        }
        // The points balance follows a fixed Chinese label and, unlike the amount above, is not
        // formatted.
        helper.tv_content.setText("积分 " + item.getNowCredits());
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

    /**
     * Holds five views. The shared row layout's order-number view is not looked up here.
     */
    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_date;
        TextView tv_type;
        TextView tv_time;
        TextView tv_money;
        TextView tv_content;


        public MyViewHolder(View view) {
            super(view);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_content = (TextView) view.findViewById(R.id.tv_content);

        }
    }

    /**
     * Design size used for density scaling. It is applied as a width because isBaseOnWidth returns
     * true.
     */
    public float getSizeInDp() {
        return 375;
    }

    public boolean isBaseOnWidth() {
        return true;
    }

}
