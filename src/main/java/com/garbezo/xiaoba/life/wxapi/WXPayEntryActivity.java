/*
 * Receives WeChat payment results, routing each incoming intent through IWXAPI as the entry
 * activity does. onResp acts only on pay responses: errCode 0 closes, shows a success toast and
 * starts the payment-success flow with the order data in PayTagSpUtils; -1 and -2 close with a
 * failure or cancel toast. Responses of other types are only logged.
 */
package com.garbezo.xiaoba.life.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pingplusplus.android.PaymentActivity;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.PayTagSpUtils;
import com.garbezo.xiaoba.life.pay.util.PayUtils;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends PaymentActivity implements IWXAPIEventHandler{
	
    private IWXAPI api;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Requests need no handling on this screen.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        int result = resp.errCode;
        Log.d("pay_debug","onPayFinish, errCode = " + resp.errCode);
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Error codes other than 0, -1 and -2 neither finish the activity nor show a toast.
            switch (result){
                case 0:{//成功
                    //支付成功
                    this.finish();
                    ToastUtils.showToast("支付成功");
                    // Uses the same order data and success flow as the mini-program path in
                    // WXEntryActivity.
                    PayUtils.getInstance().paySuccessState((BaseActivity) ActivityStack.getInstance().getLastActivity(),PayTagSpUtils.getOrderType(),PayTagSpUtils.getAmount(),PayTagSpUtils.getOrderSn());
                }
                break;
                case -1:{//失败
                    this.finish();
                    ToastUtils.showToast("支付失败");
                }
                break;

                case -2:{//取消
                    this.finish();
                    ToastUtils.showToast("支付取消");
                }
                break;
            }

        }else {
            Log.e("微信支付回调","type = "+resp.getType());
        }
	}
}
