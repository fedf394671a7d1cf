/*
 * Lists the user's bank cards with the bank name, formatted card number, logo and review status.
 * The status decides whether an action button shows and what it sends to the bank update route.
 * Both actions finish the hosting activity. deleteBankCard posts a delete request. On success it
 * shows a toast, broadcasts BANK_ALIPAY_BINDING_STATE through EventManager and calls the
 * IRefreshCallback, so setRefreshCallback has to be called before a delete can succeed.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.DeleteBankCardApi;
import com.garbezo.xiaoba.life.mine.bean.BankCardListBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class BankCardListAdapter
        extends BaseQuickAdapter<BankCardListBean.DataBean.ListBean, BankCardListAdapter.MyViewHolder> {

    /**
     * A BaseActivity rather than a plain Context, because the adapter routes, finishes and shows
     * toasts through it.
     */
    private BaseActivity mContext;
    private List<BankCardListBean.DataBean.ListBean> mData;
    private IRefreshCallback callback;

    public BankCardListAdapter(BaseActivity context, List<BankCardListBean.DataBean.ListBean> data) {
        super(R.layout.mine_item_bankcard, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(MyViewHolder helper, final BankCardListBean.DataBean.ListBean item) {
        StringUtils.setNotNullText(helper.tv_bank_name, item.getChannelName());
        String bankCardNo = StringUtils.formatBankCardNumber(item.getAccountNo());
        StringUtils.setNotNullText(helper.tv_bank_number, bankCardNo);
        NetImageUtils.display(helper.iv_bank_logo, item.getLogo());
        //审核状态（0：已绑定，1：审核失败，2：审核中）
        final int status = item.getDeleted();
        if (status == 0) {
            helper.tv_status.setText("已绑定");
            helper.tv_change.setVisibility(View.VISIBLE);
            helper.tv_change.setText("换绑");
            helper.tv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //换绑银行卡
                    Bundle bundle = new Bundle();
                    // Rebinding a bound card sends only its id.
                    bundle.putInt("id", item.getId());
                    UIRouterUtils.openRouterUri(mContext, "xblife://mine/bank/update", bundle);
                    mContext.finish();
                }
            });
        } else if (status == 1) {
            helper.tv_status.setText("银行卡审核失败");
            helper.tv_change.setVisibility(View.VISIBLE);
            helper.tv_change.setText("修改");
            helper.tv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //修改审核失败的银行卡
                    Bundle bundle = new Bundle();
                    // A card that failed review is sent whole, serialized to JSON under
                    // "bankInfo", unlike rebinding, which sends only the id.
                    bundle.putString("bankInfo", JsonUtils.toJson(item));
                    UIRouterUtils.openRouterUri(mContext, "xblife://mine/bank/update", bundle);
                    mContext.finish();
                }
            });
        } else if (status == 2) {
            helper.tv_status.setText("审核中");
            helper.tv_change.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the card id as a string in the request's parameter map.
     */
    private void deleteBankCard(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        DeleteBankCardApi api = new DeleteBankCardApi(map);
        HttpUtils.doHttp(mContext, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only code 0 counts as success. Other codes, and errors, end silently.
                if (bean.getCode() == 0) {
                    mContext.showToast("删除成功");
                    // Broadcasts that the bank or Alipay binding state has changed, before the
                    // list is asked to reload.
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.BANK_ALIPAY_BINDING_STATE));
                    callback.refreshData();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Caches the row's views once per inflated row for use in convert.
     */
    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_bank_name;
        TextView tv_bank_number;
        TextView tv_status;
        TextView tv_change;
        CircleImageView iv_bank_logo;

        public MyViewHolder(View view) {
            super(view);
            tv_bank_name = (TextView) view.findViewById(R.id.tv_bank_name);
            tv_bank_number = (TextView) view.findViewById(R.id.tv_bank_number);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_change = (TextView) view.findViewById(R.id.tv_change);
            iv_bank_logo = (CircleImageView) view.findViewById(R.id.iv_bank_logo);
        }
    }

    public void setRefreshCallback(IRefreshCallback mCallBack) {
        callback = mCallBack;
    }

    /**
     * Implemented by the host to reload the card list after a successful delete.
     */
    public interface IRefreshCallback {

        void refreshData();

    }

}
