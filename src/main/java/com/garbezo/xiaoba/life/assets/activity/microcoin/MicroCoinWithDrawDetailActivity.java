/*
 * Shows one coin or balance record on a layout shared by every record kind, with mType choosing
 * where the data comes from. Autowiring in onCreateViewBefore fills mType, mId and the JSON
 * string, and initData then writes into views bound by initView, so it needs both. Type 0 parses
 * the passed JSON as an AssetsNumberInfo and type 2 parses it as a PT record. Any other type
 * fetches the record by mId from the server and fills the same views once the response arrives.
 * The back icon and the return button both just close the screen.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.MyBalanceDetailOtherApi;
import com.garbezo.xiaoba.life.assets.bean.AssetsNumberBean;
import com.garbezo.xiaoba.life.assets.bean.PTAssetsNumberBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 微币详情提现
 */
public class MicroCoinWithDrawDetailActivity extends BaseAssetsActivity{

    /**
     * Raw JSON for the record, parsed only when mType is 0 or 2.
     */
    String mAssetsNumberInfoStr;
    String mTitle;

    /**
     * Branch selector for initData: 0 is a local coin record, 2 is a local PT record, and anything
     * else triggers a remote lookup.
     */
    int mType=0;

    /**
     * Sent as "id" in the remote lookup; with no "id" extra it is 0.
     */
    int mId;

    private TextView tv_title;

    /**
     * Every branch reuses these views with different meanings, e.g. tv_bank_card_no holds the
     * creation time.
     */
    private TextView tv_withdraw_money, tv_bank_card_no, tv_server_fee, tv_left_money;
    private View  number_layout;
    private TextView tv_type_tip, tv_left_money_tip;
    private TextView tv_return;

    private AssetsNumberBean.AssetsNumberInfo mInfoBean;
    private PTAssetsNumberBean.PTAssetsNumberInfoBean mPTInfoBean;

    @Override
    protected void onCreateViewBefore() {
        // Must run before the views are bound so that initData sees the injected values.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_coins_redbag_detail;
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title_bar_title_text);
        tv_withdraw_money = (TextView) findViewById(R.id.tv_withdraw_money);
        tv_bank_card_no = (TextView) findViewById(R.id.tv_bank_card_no);
        tv_server_fee = (TextView) findViewById(R.id.tv_server_fee);
        number_layout = (View) findViewById(R.id.number_layout);
        tv_type_tip = (TextView) findViewById(R.id.tv_type_tip);
        tv_left_money_tip = (TextView) findViewById(R.id.tv_left_money_tip);
        tv_left_money = (TextView) findViewById(R.id.tv_left_money);
        tv_return = (TextView) findViewById(R.id.tv_return);

        tv_title.setText("申请结果");
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_return);
    }

    @Override
    public void initData() {

        if(mType==0){
			mInfoBean = JsonUtils.fromJson(mAssetsNumberInfoStr, AssetsNumberBean.AssetsNumberInfo.class);
			mInfoBean.getCoin();

			tv_withdraw_money.setText(mInfoBean.getTypeName());
			tv_bank_card_no.setText(mInfoBean.getCreateTime());
			// Shows the post-change coin amount without a currency sign, while the remote branch
			// prefixes ￥.
			tv_left_money.setText(String.format("%s", StringUtils.formatBalance4(mInfoBean.getNowCoin())));
			// TextUtils.isEmpty is true for both null and "", so the order row hides in either
			// case.
			if (TextUtils.isEmpty(mInfoBean.getOrderNo())) {
				number_layout.setVisibility(View.GONE);
			} else {
				number_layout.setVisibility(View.VISIBLE);
				tv_server_fee.setText(mInfoBean.getOrderNo());
			}
		}else if(mType==2) {
            mPTInfoBean = JsonUtils.fromJson(mAssetsNumberInfoStr, PTAssetsNumberBean.PTAssetsNumberInfoBean.class);
            // Parsed only to reject a malformed coin value
            try {
                Double.parseDouble(mPTInfoBean.getCoin());
            } catch (NumberFormatException | NullPointerException e) {
                // An unparsable or missing coin value leaves every view at its layout defaults,
                // including the tip labels.
                return;
            }
            tv_withdraw_money.setText(mPTInfoBean.getOrder_no());
            tv_bank_card_no.setText(mPTInfoBean.getCreate_time());
            // In this branch the first field holds the order number, so its label is renamed.
            tv_type_tip.setText("编号");
            number_layout.setVisibility(View.GONE);
        }else{
			// The request is asynchronous: the labels below are set at once, and the values arrive
			// later in onSuccess.
			getBalanceDetail();
			tv_type_tip.setText("余额类型");
			tv_left_money_tip.setText("余额");
        }
    }

	/**
	 * 获取具体金额信息
	 */
	private void getBalanceDetail(){
		Map<String, String> map = new HashMap<>();
		// The id is sent as a decimal string, e.g. mId 15 becomes "15".
		map.put("id", String.valueOf(mId));
		MyBalanceDetailOtherApi restproxy = new MyBalanceDetailOtherApi(map);
		restproxy.setShowProgress(true);
		restproxy.setUseProgressWrapStyle(true);
		HttpUtils.doHttp(activity, restproxy, new HttpUtils.Callback() {
			@Override
			public void onSuccess(CommonBean data) {
				// Only code 0 updates the views; other codes and onError leave the layout text
				// unchanged.
				if(data.getCode()==0){
					AssetsNumberBean.AssetsNumberInfo bean = data.getDataAsBean(AssetsNumberBean.AssetsNumberInfo.class);
					bean.getBalance();
					tv_withdraw_money.setText(bean.getTransactionTypeName());
					tv_bank_card_no.setText(bean.getCreateTime());
					// Remote balances show ￥ and use formatBalance2, unlike the 4-argument
					// formatter in the coin branch.
					tv_left_money.setText(String.format("￥%s", StringUtils.formatBalance2(bean.getAfterBalance())));
					if (TextUtils.isEmpty(bean.getRelationOrder())) {
						number_layout.setVisibility(View.GONE);
					} else {
						number_layout.setVisibility(View.VISIBLE);
						tv_server_fee.setText(bean.getRelationOrder());
					}
				}
			}

			@Override
			public void onError(ApiException error) {

			}
		});
	}

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated quick taps are dropped after the base handler has run.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon || id == R.id.tv_return){
            finish();
            return;
        }
    }
}
