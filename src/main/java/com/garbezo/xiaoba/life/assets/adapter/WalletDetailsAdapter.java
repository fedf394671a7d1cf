/*
 * Binds wallet records to list rows with BaseQuickAdapter, choosing the row's icon, description
 * and money sign from the record type. Type 0 is an outgoing transfer to a bank account, described
 * by the account's channel name and last four digits. Types 1 and 2 are incoming, each from a
 * different balance, with fixed icons and text. Every row also shows the time and a status label,
 * and a tap opens the transfer info route.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.WalletRecordListBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.List;

public class WalletDetailsAdapter extends BaseQuickAdapter<WalletRecordListBean.WalletRecordList, BaseViewHolder> {
    /**
     * Used only as the context for opening the router link.
     */
    private final BaseActivity mActivity;

    public WalletDetailsAdapter(BaseActivity mActivity, List<WalletRecordListBean.WalletRecordList> data) {
        super(R.layout.assets_item_wallet_detail, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRecordListBean.WalletRecordList item) {
        CircleImageView iv_logo = helper.getView(R.id.iv_logo);

        // Type values other than 0, 1 and 2 set none of the logo, description or money.
        if (item.getType() == 0) {
            NetImageUtils.display(iv_logo, item.getBankLogo(), R.mipmap.assets_yzt_icon);
            String accountNo = item.getWithdrawAccount().getAccountNo();

            String chargeId = "";
            if (!StringUtils.isEmpty(accountNo)) {
                // Keeps the last four characters, for example 6222021234567890 gives 7890; a
                // non-empty number needs at least four characters.
                chargeId = accountNo.substring(accountNo.length() - 4);
            }

            // For a channel name N and chargeId 7890, this gives 转账-到N（7890）; with an empty
            // account number, the brackets are empty.
            String describe = String.format("转账-到%s（%s）", item.getWithdrawAccount().getChannelName(), chargeId);

            helper.setText(R.id.tv_describe, describe);
            // A minus sign marks money going out; types 1 and 2 get a plus sign.
            helper.setText(R.id.tv_money, "-" + item.getMoney());
        } else if (item.getType() == 1) {
            iv_logo.setImageResource(R.mipmap.assets_detail_person);
            helper.setText(R.id.tv_describe, "提现-来自个人余额");
            helper.setText(R.id.tv_money, "+" + item.getMoney());
        } else if (item.getType() == 2) {
            iv_logo.setImageResource(R.mipmap.assets_detail_xiaoba);
            helper.setText(R.id.tv_describe, "提现-来自小巴余额");
            helper.setText(R.id.tv_money, "+" + item.getMoney());
        }

        helper.setText(R.id.tv_time, item.getCreatedAt());
        helper.setText(R.id.tv_status, getStatusStr(item.getStatus()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row opens the same route, and no data from the record is passed with it.
                UIRouterUtils.openRouterUri(mActivity, "xblife://assets/wallet/transfer/info");
            }
        });
    }

    /**
     * Maps the four known status strings to labels; any other value, or null, gives an empty
     * string, since equals is called on the literal.
     */
    private String getStatusStr(String status) {
        if ("created".equals(status)) {
            return "审核中";
        } else if ("pending".equals(status)) {
            return "转账中";
        } else if ("paid".equals(status)) {
            return "转账成功";
        } else if ("failed".equals(status)) {
            return "转账失败";
        }
        return "";
    }
}
