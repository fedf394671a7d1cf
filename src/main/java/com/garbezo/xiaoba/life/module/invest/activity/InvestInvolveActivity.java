/*
 * Collects a share count for one investment project, checks it against the server's limits and
 * hands it to OrderConfirmActivity. onCreate reads the project id and an optional prefilled count
 * from the intent and builds the views. It then posts the id to "investment/confirm"; the parsed
 * InvestConfirmBean is kept in a field and shown by showConfirmInfo. The confirm button has a
 * click listener only while the agreement checkbox is ticked. Its onClick checks project status,
 * the input and the limits against that bean before starting the order.
 */
package com.garbezo.xiaoba.life.module.invest.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.module.invest.bean.InvestConfirmBean;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.CleanEditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投资详情界面
 */
public class InvestInvolveActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Filled only by the confirm request's success callback, so it stays null until a response
	 * arrives or if none does; the confirm click checks for this.
	 */
	private InvestConfirmBean bean;
	private CleanEditText inputNumberView;
	private TextView invest_detail_confirm;
	private ImageView agreedView;
	private String id;
	private String number;
	/**
	 * Tracks the checkbox image and whether the confirm button is wired to onClick; the three must
	 * be changed together.
	 */
	private boolean isAgree = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_involve);
        id = getIntent().getStringExtra("id");
        // Optional prefilled share count; when present, initViews also ticks the agreement.
        number=getIntent().getStringExtra("number");
        initViews();
        // An empty id skips the request, so bean stays null and a confirm click only shows the
        // failure toast; the "0" is what the agreement link then appends.
        if (TextUtils.isEmpty(id)) {
            id = "0";
            ToastUtils.showToast(this, "获取项目信息失败");
        }else {
        	fetchDataFromNetWork();	
		}
    }

    private void initViews() {
    	((TextView) findViewById(R.id.tv_title)).setText("我要参与");
    	invest_detail_confirm=(TextView) findViewById(R.id.invest_detail_confirm);
    	
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.invest_detail_agreement).setOnClickListener(this);
        inputNumberView=(CleanEditText) findViewById(R.id.invest_detail_input_number);
        agreedView=(ImageView) findViewById(R.id.invest_detail_agreed);
        agreedView.setOnClickListener(this);	
        // A prefilled count means the user arrives already agreed: checkbox ticked and confirm
        // button enabled. Otherwise the button has no listener until the checkbox is tapped.
        if (!TextUtils.isEmpty(number)) {
        	inputNumberView.setText(number);
        	agreedView.setImageResource(R.mipmap.oil_card_selected);
        	isAgree = true;
        	invest_detail_confirm.setBackgroundResource(R.drawable.shape_button_red_filled_bg_three_corner);
        	invest_detail_confirm.setOnClickListener(this);
		}
    }


	private void fetchDataFromNetWork(){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        VolleyUtils.with(this).postShowLoading("investment/confirm", params, new VolleyUtils.Callback() {
			
			@Override
			public void onSuccess(JSONObject response) throws JSONException {
				// The "data" object's text is parsed by Gson into the bean that every later check
				// reads.
				String json = response.optJSONObject("data").toString();
				bean = new Gson().fromJson(json, InvestConfirmBean.class);
				showConfirmInfo();
			}
		});
    }

    /**
     * 显示确认信息
     */
    private void showConfirmInfo(){
		// Skips display when the data parsed to null.
		if (bean!=null) {
			TextView nameView = (TextView) findViewById(R.id.invest_detail_name);
			nameView.setText(bean.getTitle());
			TextView totalNumberView = (TextView) findViewById(R.id.invest_detail_total_number);
			totalNumberView.setText(StringUtils.formatLocale("%s股",bean.getTotal_number()));
			TextView payNumberView=(TextView) findViewById(R.id.invest_detail_pay_number);
			payNumberView.setText(StringUtils.formatLocale("%s股", bean.getSummary()));
			TextView singlePriceView=(TextView) findViewById(R.id.invest_detail_single_price);
			// The unit price is formatted to two decimals by formatBalanceKeep2 before the
			// currency sign is added.
			String money = StringUtils.formatLocale("¥ %s",StringUtils.formatBalanceKeep2(bean.getMoney()));
			singlePriceView.setText(money);

			TextView surplusNumberView=(TextView) findViewById(R.id.invest_detail_surplus_number);
			surplusNumberView.setText(StringUtils.formatLocale("(可购买%s股):  ", bean.getMember_surplus()));
			TextView tipsView = (TextView) findViewById(R.id.invest_detail_tips);
			tipsView.setText(bean.getSingle_number());
		}
	}
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.invest_detail_agreed:
            	// Each tap flips isAgree, the checkbox image, the button background and whether
            	// the button listens; removing the listener is what makes the confirm button
            	// inert.
            	if (isAgree) {
            		isAgree = false;
            		agreedView.setImageResource(R.mipmap.oil_card_unseleceted);
            		invest_detail_confirm.setBackgroundResource(R.drawable.shape_button_sixsix_filled_bg_three_corner);
            		invest_detail_confirm.setOnClickListener(null);
				}else{
					isAgree = true;
					agreedView.setImageResource(R.mipmap.oil_card_selected);
					invest_detail_confirm.setBackgroundResource(R.drawable.shape_button_red_filled_bg_three_corner);
                	invest_detail_confirm.setOnClickListener(this);
				}
            	break;
            case R.id.invest_detail_agreement:
            	String investUrl = Html5Url.INVEST_AGREEMENT + id;
            	BrowserActivity.launchUrl(activity, investUrl, "投资协议");
				break;
            case R.id.invest_detail_confirm:
            	if (bean == null) {
					ToastUtils.showToast("获取项目信息失败");
					return;
				}
            	String status=bean.getStatus();
            	// Status "2", "3" or "4" blocks purchase with a toast saying the project has an
            	// unfinished share-refund request.
            	if ("2".equals(status) || "3".equals(status) || "4".equals(status)) {
					ToastUtils.showToast("当前项目存在未完成的退股申请，暂无法参与！");
					return;
				}
            	String numberStr = inputNumberView.getText().toString();
				if (TextUtils.isEmpty(numberStr)) {
					ToastUtils.showToast("请先输入持股数量");
					return;
				}
				// A parse failure is logged and leaves number at 0, so non-numeric input gets the
				// same "enter a count" toast as empty input.
				int number = 0;
				try {
					number = StringUtils.strToInt(numberStr);
				} catch (NumberFormatException e) {
					LogUtils.w(e);
				}
				if (number == 0) {
					ToastUtils.showToast("请先输入持股数量");
					return;
				}
				
				//判断用户自己的限购数量
				int singleNumber = 0;
				try {
					singleNumber = StringUtils.strToInt(bean.getSingle_number());
				} catch (NumberFormatException e) {
					LogUtils.w(e);
				}
				// Example: a limit of 10 with an input of 12 shows "each person can buy at most 10
				// shares".
				if (number > singleNumber) {
					ToastUtils.showToast("每人最多可购买"+singleNumber+"股");
					return;
				}
				
				//判断剩余可购买数量
				int surplusNumber = bean.getMember_surplus();
				// Example: 5 remaining with an input of 8 shows "only 5 can be bought, 3 over".
				if (number > surplusNumber) {
					ToastUtils.showToast("仅可购买"+surplusNumber+"股，已超过"+(number-surplusNumber)+"股");
					return;
				}
				
				// Normally already true here, since the listener is set only while agreed.
				if (!isAgree) {
					ToastUtils.showToast("请先阅读并同意《销巴生活投资协议》");
					return;
				}
				
				// 确认订单
        		OrderConfirmActivity.confirmOrder(this,id,String.valueOf(number));
                break;
        }
    }

}
