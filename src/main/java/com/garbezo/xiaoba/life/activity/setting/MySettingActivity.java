/*
 * Runs the personal settings screen, showing the binding state taken from the stored openid, the
 * app version and the combined image and WebView cache size. Each row's click goes to another
 * screen, a confirmed cache clear or a confirmed logout. Cache sizing and clearing run on a
 * one-off background thread and post back with runOnUiThread, checking clearHint for null because
 * onDestroy unbinds the views. The public static LoginOut takes any Activity: it calls the server
 * when the network is up, then clears local login data, signs out of the shopping and chat SDK
 * sessions, and opens login.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.ApiRequestHelper;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.dialog.LoadingDialog;
import com.garbezo.xiaoba.life.module.im.OpenIMUtils;
import com.garbezo.xiaoba.life.module.trade.util.JDAuthHelper;
import com.garbezo.xiaoba.life.utils.AppUtils;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.FileUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.NetworkUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import io.rong.imkit.RongIM;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人设置
 */
public class MySettingActivity extends BaseActivity {

	@Bind(R.id.tv_setting_wechat_bind_state)
	TextView tvWechatBindState;
	@Bind(R.id.update_had_new)
	TextView updateHadNew;
	@Bind(R.id.tv_setting_clear_hint)
	TextView clearHint;
	@Bind(R.id.rl_setting_safe_info)
	RelativeLayout rlSettingSafeInfo;
	@Bind(R.id.tv_wx_status)
	TextView tvWxStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_mysetting);
		ButterKnife.bind(this);
		// A null or empty openid shows as unbound and anything else as bound; the label is set
		// once here, not on resume.
		if (TextUtils.isEmpty(Constants.getOpenid())) {
			tvWxStatus.setText("未绑定");
		} else {
			tvWxStatus.setText("已绑定");
		}
		initData();
	}

	private void initData() {
		mTvTitle.setText("个人设置");
		mTvBackHint.setText("我的");
		updateHadNew.setText(String.format("V%s", AppUtils.getInstance().getVersionName()));

		// A new single-thread executor is made per call; shutdown lets the queued task finish, and
		// the thread then exits.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final long imageCacheSize = NetImageUtils.getDiskCacheSize();
				final long webCacheSize = FileUtils.getWebViewCacheSize(activity);
				LogUtils.d("imageCacheSize=" + imageCacheSize + ", webCacheSize=" + webCacheSize);
				final long size = imageCacheSize + webCacheSize;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// clearHint is null once the activity is destroyed and unbound. Two
						// divisions by 1024 turn bytes into megabytes: 3,145,728 bytes gives 3.0,
						// which is formatted by formatBalanceKeep2 and suffixed with M.
						if (clearHint != null) {
							float s = (float) size / 1024 / 1024;
							clearHint.setText(String.format("%sM", StringUtils.formatBalanceKeep2(s)));
						}


					}
				});
			}
		});
		executor.shutdown();
	}

	@Override
	@OnClick({R.id.rl_setting_info, R.id.rl_setting_safe_info, R.id.rl_setting_address, R.id.btn_setting_log_report, R.id.update_layout, R.id.rl_setting_clear, R.id.rl_setting_notification, R.id.rl_setting_secret, R.id.login_state})
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.rl_setting_info:
				// 我的档案
				startActivity(new Intent(MySettingActivity.this, MyProfileActivity.class));
				break;
			case R.id.rl_setting_notification:
				// 通知提醒
				startActivity(new Intent(this, NotifySettingActivity.class));
				break;
			case R.id.rl_setting_safe_info:
				// 账户与安全
				startActivity(new Intent(MySettingActivity.this, SafeSettingActivity.class));
				break;
			case R.id.rl_setting_secret:
				// 隐私权限
				startActivity(new Intent(MySettingActivity.this, SecretSettingActivity.class));
				break;

			case R.id.rl_setting_address:
				//收货地址
				startActivity(new Intent(this, AddressListActivity.class));
				break;

			case R.id.update_layout:
				//关于我们
				startActivity(new Intent(MySettingActivity.this, AboutUsActivity.class));
				break;
			// Clearing runs only from the alert's yes callback.
			case R.id.rl_setting_clear:
				DialogUtils.showAlert(activity, "确定要清除图片、数据等缓存吗？", new DialogUtils.AlertCallback() {
					@Override
					public void onYes() {
						doCacheClear();
					}
				});
				break;
			case R.id.btn_setting_log_report:
				//上传日志
				ApiRequestHelper.uploadDebugLog(MySettingActivity.this);
				break;
			// Logout also asks for confirmation and passes type 5, which LoginOut forwards
			// unchanged to UIUtils.goToLogin.
			case R.id.login_state:
				DialogUtils.showAlert(this, "亲，您确定退出当前账号吗？", new DialogUtils.AlertCallback() {
					@Override
					public void onYes() {
						LoginOut(activity, 5);
					}
				});
				break;
		}
	}

	private void doCacheClear() {
		final LoadingDialog dialog = LoadingDialog.show(activity, "缓存清除中");
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// 清除缓存
				NetImageUtils.clearDiskCache();
				NetImageUtils.clearMemoryCache();
				FileUtils.clearWebViewCache(activity);
				CacheUtils.clearCache(activity);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The dialog dismiss and hint reset are skipped once the views are
						// unbound, but the toast shows either way.
						if (clearHint != null) {
							dialog.dismiss();
							clearHint.setText("0.00M");
						}
						ToastUtils.showToast("缓存已清除！");
					}
				});
			}
		});
		executor.shutdown();
	}


	/**
	 * 退出登录的实际操作
	 */
	public static void LoginOut(final Activity activity, final int type) {
		// Offline, the server call is skipped and local data is cleared at once.
		if (!NetworkUtils.isNetworkOk(activity)) {
			goToLoginAndClearData(activity, type);
			return;
		}
		// 退出登录
		VolleyUtils volleyUtils = VolleyUtils.with(activity);
		// The request is flagged with shouldClearLoginCookie before it is posted; in this method
		// only the success callback goes on to clear local data.
		volleyUtils.shouldClearLoginCookie();
		volleyUtils.postShowLoading("member/logout", new VolleyUtils.Callback() {
			@Override
			public void onSuccess(JSONObject jsonObject) throws JSONException {
				goToLoginAndClearData(activity, type);
			}
		});
		volleyUtils.setLoadingText("退出中");
	}

	/**
	 * Local login data is cleared first, then each external session, and navigation comes last.
	 */
	private static void goToLoginAndClearData(Activity activity, int type) {
		// login data clear
		MyApplication.saveLoginData(null);
		//taobao logout
		taobaoLogout();
		// jing dong logout
		jingdongLogout(activity);
		//IM logout
		OpenIMUtils.getInstance().logout();
		// A NullPointerException from the Rong logout is caught and printed, so the tab switch,
		// login screen and finish below still run.
		try {
			RongIM.getInstance().logout();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		// goto login
		UIUtils.switchTabPager(activity, 0);
		UIUtils.goToLogin(type);
		activity.finish();
	}

	private static void taobaoLogout() {
		// The result comes back through a callback: success is only logged at debug level, failure
		// is recorded with LogUtils.insertRecord, and neither changes the rest of the logout.
		AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
			@Override
			public void onSuccess(int i) {
				LogUtils.d("taobao logout success: " + i);
			}

			@Override
			public void onFailure(int i, String s) {
				LogUtils.insertRecord("taobao logout failure: code=" + i + ",msg=" + s);
			}
		});
	}

	private static void jingdongLogout(Activity activity) {
		JDAuthHelper.cancelAuth(activity, false);
	}


	@Bind(R.id.top_bar_title)
	TextView mTvTitle;
	@Bind(R.id.top_bar_back_hint)
	TextView mTvBackHint;
	@Bind(R.id.login_state)
	TextView mState;
	@Bind(R.id.tv_setting_wechat_name)
	TextView tvWechatName;
	@Bind(R.id.rl_setting_secret)
	RelativeLayout rlSettingSecret;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinding nulls the view fields, which the background callbacks' clearHint checks rely
		// on.
		ButterKnife.unbind(this);
	}
}
