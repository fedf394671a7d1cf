/*
 * Shows the member's payment QR code, with a membership badge and an expiry line, fetched from the
 * server. onCreate binds views, subscribes to EventBus and asks for a code with flag "0". The
 * refresh button and a StoreScanCodeEvent ask again with flag "1". showQRCode sends the flag, then
 * fills the level text, badge, expiry text and QR bitmap from the response. If the returned
 * outtime plus ten minutes has already passed, it calls itself again with "1". The EventBus
 * subscription made in onCreate is removed in onDestroy.
 */
package com.garbezo.xiaoba.life.activity.more;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.event.StoreScanCodeEvent;
import com.garbezo.xiaoba.life.module.qrcode.QrCodeUtils;
import com.garbezo.xiaoba.life.response.more.MyPayQRCodeResponse;
import com.garbezo.xiaoba.life.service.GTPushService;
import com.garbezo.xiaoba.life.service.PushIntentService;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPayQrCodeActivity extends BaseActivity {
	
	@Bind(R.id.is_vip_text)
	TextView isVipText;
	@Bind(R.id.my_pay_qr_code)
	ImageView myPayQrCode;
	@Bind(R.id.out_time)
	TextView outTime;
    @Bind(R.id.is_vip_img)
    ImageView isVipImg;
	/**
	 * Ten minutes in milliseconds (600000). It is added to the server's outtime before comparing
	 * with the current clock.
	 */
	private static final long EXPIRE_TIME_MILLLIS = 10 * 60 * 1000; // 10分钟

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_pay_qrcode);
		ButterKnife.bind(this);
		// The subscriber is sticky, so a StoreScanCodeEvent posted before this screen opened is
		// delivered on registration. That triggers a refresh request on top of the initial one
		// below.
		EventBus.getDefault().register(this);
		myPayQrCode.setScaleType(ImageView.ScaleType.FIT_XY);
		// Placeholder text that stays until a response with a non-empty code arrives.
		outTime.setText("请等待验证码刷新... ");
		// 获取二维码展示
		showQRCode("0");
	}

	@Override
	protected void initStatusBarImmersion() {
		StatusBar.setTransparentForImageView(activity, findViewById(R.id.status_bar_offset));
	}

	@Override
	protected void onResume() {
		// The push SDK is initialised again on every resume, not only on first creation.
		super.onResume();
		// 注册个推service
		PushManager.getInstance().initialize(this, GTPushService.class);
		// 注册个推IntentService
		PushManager.getInstance().registerPushIntentService(this, PushIntentService.class);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	// 接收到了商家扫码消费推送回来的结订单信息
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void refreshQrcode(StoreScanCodeEvent event) {
		// Always asks for a new code, whatever the age of the one currently shown.
		LogUtils.d("商家扫码扣款成功后刷新用户付款码: " + event);
		// 刷新二维码展示
		showQRCode("1");
	}

	@OnClick({ R.id.is_vip_text, R.id.rl_back, R.id.refresh })
	public void onViewClicked(View view) {
		// A click on is_vip_text reaches the default branch and does nothing.
		switch (view.getId()) {
		case R.id.rl_back:
			finish();
			break;
		case R.id.refresh:
			// 点击刷新二维码
			showQRCode("1");
			break;
		default:
			break;
		}
	}

	// 付款二维码
	private void showQRCode(String isRefresh) {
		// member/payment/new-pay-code(新的付款码生成)
		// refresh:1:生成新的付款码不用判断 有没有旧的付款码
		// refresh:0 需要判断页面是否有付款码 然后再判断 旧的付款码有没有过期
		HashMap<String, String> params = new HashMap<>();
		params.put("refresh", isRefresh);
		VolleyUtils.with(this).postShowLoading("member/payment/new-pay-code", params, new VolleyUtils.Callback() {
			@Override
			public void onSuccess(JSONObject response) throws JSONException {
				MyPayQRCodeResponse myPayQRCodeResponse = new Gson().fromJson(response.toString(),
						MyPayQRCodeResponse.class);
				// Assumes the response has both data and level. A missing one would throw before
				// any view is updated.
				MyPayQRCodeResponse.DataBean.LevelBean level = myPayQRCodeResponse.getData().getLevel();
				String levelname = level.getLevelname();
				String id = level.getId();
				if (!TextUtils.isEmpty(levelname)) {
					isVipText.setText(levelname);
				}	
				// Badge choice by level id: "1" shows the regular icon. "2" shows the provisional
				// icon if expiry_date is greater than 0 and the forever icon if it equals 0; a
				// negative value leaves the image unchanged. "3" shows the city agent icon. Any
				// other id leaves the previous image.
				if("1".equals(id)){
					isVipImg.setImageResource(R.mipmap.regular_members_icon);
				}else if("2".equals(id)){
					int expiryDate = StringUtils.strToInt(myPayQRCodeResponse.getData().getExpiry_date());
					if(expiryDate>0){
						isVipImg.setImageResource(R.mipmap.provisional_vip_icon);
					}else if(expiryDate==0){
						isVipImg.setImageResource(R.mipmap.forever_vip_icon);
					}
				}else if("3".equals(id)){
					isVipImg.setImageResource(R.mipmap.city_agent_icon);
				}
					
				String qrCodeData = myPayQRCodeResponse.getData().getCode();
				// An empty code stops here before the expiry text or bitmap change, so the
				// previously shown code stays visible.
				if (TextUtils.isEmpty(qrCodeData)) {
					ToastUtils.showToast("二维码数据获取失败，请稍后重试");
					return;
				}
				// outtime is converted to a millisecond stamp, then used both for display and for
				// the expiry check.
				long stamp = DateTimeUtils.parseStamp(String.valueOf(myPayQRCodeResponse.getData().getOuttime()));
				// 计算二维码用户过期时间
				outTime.setText(String.format("有效期至: %s", DateTimeUtils.stampToDate(stamp)));
				// Example: if outtime was 11 minutes ago, stamp plus 10 minutes is one minute in
				// the past, so a new code is requested. At 9 minutes ago the current code is
				// drawn.
				if ((stamp + EXPIRE_TIME_MILLLIS) < System.currentTimeMillis()) {
					LogUtils.d("二维码已过期");
					// 如果二维码过期, 每次刷新同时获取用户信息
					showQRCode("1");
				} else {
					// 获取二维码展示
					Bitmap mBitmap = QrCodeUtils.createQrCode(qrCodeData);
					// A null bitmap leaves the old image and background in place.
					if (mBitmap == null) {
						ToastUtils.showToast("二维码生成失败，请稍后重试");
					} else {
						// 显示二维码
						myPayQrCode.setImageBitmap(mBitmap);
						// 把原来背景清空
						myPayQrCode.setBackgroundResource(0);
					}
				}
			}
		});
	}
}
