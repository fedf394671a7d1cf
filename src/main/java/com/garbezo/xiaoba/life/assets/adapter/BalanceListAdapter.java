/*
 * Binds each balance-change entry to one row of a BaseQuickAdapter list. The library calls convert
 * once per bound item, and convert fills the description, the time and the after-balance text,
 * then the signed change amount. The list passed to the constructor becomes the adapter's data.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.BalanceListBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class BalanceListAdapter extends BaseQuickAdapter<BalanceListBean.DataBean.ListBean, BaseViewHolder> {
    public BalanceListAdapter(List<BalanceListBean.DataBean.ListBean> listBeans) {
        super(R.layout.assets_item_balance_content, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListBean.DataBean.ListBean item) {
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_change_way), item.getContent());
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_change_time), item.getCreateTime());
        // The after-balance value is put into a "balance:" label by String.format, so it is not
        // passed through any balance formatter.
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_remain_balance_nunber), String.format("余额：%s", item.getAfterBalance()));
        double changeMoney = item.getBalance();
        TextView view = helper.getView(R.id.tv_change_money);
        // A change of zero or more gets an explicit plus sign, so 0 is shown with a plus. A
        // negative value has no sign added here and is passed straight to the formatter.
        if (changeMoney >= 0) {
            StringUtils.setNotNullText(view, String.format("+%s", StringUtils.formatBalance2(changeMoney)));
        } else {
            StringUtils.setNotNullText(view, StringUtils.formatBalance2(changeMoney));

        }
    }
}
