/*
 * Binds settled order entries into settled_details_list_item rows showing the total, the goods
 * name, the shop name and the order confirm time. onCreateViewHolder applies AutoSize width-based
 * scaling before the base adapter inflates a MyViewHolder. That holder caches four text views,
 * which convert fills on each bind.
 */
package com.garbezo.xiaoba.life.threeyear.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.bean.SettledListBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class SettledDetailsListAdapter extends BaseQuickAdapter<SettledListBean.DataBean.ListBean, SettledDetailsListAdapter.MyViewHolder> {

    private List<SettledListBean.DataBean.ListBean> mData;
    private final BaseActivity activity;

    public SettledDetailsListAdapter(BaseActivity activity, List<SettledListBean.DataBean.ListBean> mData) {
        super(R.layout.settled_details_list_item, mData);
        this.mData = mData;
        this.activity = activity;

    }

    /**
     * Applies AutoSize density conversion to the activity owning parent before inflation. It uses
     * the 375 dp width from getSizeInDp, and scales by width because isBaseOnWidth is true.
     */
    @Override
    public SettledDetailsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent), getSizeInDp(), isBaseOnWidth());
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(SettledDetailsListAdapter.MyViewHolder helper, final SettledListBean.DataBean.ListBean item) {
        // The total is parsed with Double.parseDouble, so it must be a numeric string. The
        // formatted value goes into the tv_time view.
        helper.tv_time.setText(StringUtils.formatBalance2(Double.parseDouble(item.getTotal())));
        // The goods name is written only when it is non-empty. Otherwise the title is
        // cleared.
        if(!TextUtils.isEmpty(item.getGoods_name())){
            helper.tv_title.setText(String.valueOf(item.getGoods_name()));
        } else {
            helper.tv_title.setText("");
        }

        helper.tv_money.setText(item.getSupplier_shop_name());
        // get_order must be non-null. Concatenating with an empty string turns any confirm time,
        // including null, into text, and null displays as "null".
        helper.tv_content.setText("" + item.getGet_order().getConfirm_time());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Design width in dp used by AutoSize when rows are created.
     */
    public float getSizeInDp() {
        return 375;
    }

    /**
     * true tells AutoSize to scale against screen width.
     */
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Holder created by the base adapter per inflated row, caching the four text views by id.
     */
    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_title;
        TextView tv_time;
        TextView tv_money;
        TextView tv_content;

        public MyViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_money = view.findViewById(R.id.tv_money);
            tv_content = view.findViewById(R.id.tv_content);

        }
    }
}
