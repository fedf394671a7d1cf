/*
 * Lists bound bank accounts so the user can pick a withdrawal target. convert shows each account's
 * channel name, formatted account number and logo. It also wires a row click that packs the
 * account into a Bundle and hands it to the WithdrawalWayDialog.DidCallback given at construction.
 * Every row sends the same set of keys, with channel fixed to per_bank.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.AccountBindsBean;
import com.garbezo.xiaoba.life.assets.widget.WithdrawalWayDialog;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.List;

public class BankItemSelectAdapter extends BaseQuickAdapter<AccountBindsBean.YztCustomer, BaseViewHolder> {

    /**
     * This callback is invoked on every row click without a null check, so it must be set before
     * any row can be tapped.
     */
    public WithdrawalWayDialog.DidCallback newDidCallback;

    public BankItemSelectAdapter(List<AccountBindsBean.YztCustomer> data, WithdrawalWayDialog.DidCallback newDidCallback) {
        super(R.layout.assets_item_bank_select, data);
        this.newDidCallback = newDidCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AccountBindsBean.YztCustomer item) {
        TextView tv_bank_carid = helper.getView(R.id.tv_bank_carid);
        tv_bank_carid.setText("(" + StringUtils.formatIdCardNumber3(item.getAccountNo()) + ")");
        TextView iv_cash_bank_type = helper.getView(R.id.iv_bank_type);
        iv_cash_bank_type.setText(item.getChannelName());
        NetImageUtils.loadRoundImage((CircleImageView) helper.getView(R.id.iv_logo), item.getLogo(), R.mipmap.assets_unbounded_bank);
        // The listener is set again on each bind. That way a recycled row view reports the item it
        // currently shows, which the final item parameter captures.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(item.getAccountNo());
                // The Bundle is the only data passed to doCheck. Renaming or dropping any of the
                // four keys changes what the callback receives.
                Bundle bundle = new Bundle();
                bundle.putString("channel", "per_bank");
                bundle.putString("channelName", item.getChannelName());
                bundle.putString("bankLogo", item.getLogo());
                bundle.putString("accountNo", item.getAccountNo());
                newDidCallback.doCheck(bundle);
            }
        });
    }
}
