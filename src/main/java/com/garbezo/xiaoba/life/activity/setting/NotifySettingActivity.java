/*
 * Shows whether the app may post notifications and, when it may not, sends the user to the system
 * app details page to turn them on. The state is read in onResume, so returning from system
 * settings refreshes the label, arrow and hint.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.UIUtils;

/**
 * 通知提醒
 */
public class NotifySettingActivity extends BaseActivity {

	@Bind(R.id.setting_notify_enable_status)
	TextView settingNotifyEnableStatus;
	@Bind(R.id.setting_notify_enable_hint)
	TextView settingNotifyEnableHint;
	@Bind(R.id.top_bar_title)
	TextView mTvTitle;
	/**
	 * Set by checkNotifyAllowed on each resume and read by onClick.
	 */
	private boolean notificationAllowed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notify_setting);
		ButterKnife.bind(this);
		mTvTitle.setText("通知提醒");
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkNotifyAllowed();
	}

	@Override
	@OnClick(R.id.setting_notify_enable_container)
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.setting_notify_enable_container:
				// Tapping does nothing once notifications are on; otherwise the package URI opens
				// this app's own details page in system settings.
				if (notificationAllowed) return;
				Uri packageURI = Uri.parse("package:" + getApplicationContext().getPackageName());
				Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
				startActivity(intent);

				break;
		}
	}


	private void checkNotifyAllowed() {
		NotificationManagerCompat manager = NotificationManagerCompat.from(this);
		notificationAllowed = manager.areNotificationsEnabled();
		if (notificationAllowed) {
			settingNotifyEnableStatus.setText("已开启");
			// The transparent drawable hides the arrow when there is nothing to do, and the gray
			// arrow below marks the row as tappable.
			UIUtils.setRightDrawable(settingNotifyEnableStatus, R.drawable.transparent);
			settingNotifyEnableHint.setVisibility(View.GONE);
		} else {
			settingNotifyEnableStatus.setText("去开启");
			UIUtils.setRightDrawable(settingNotifyEnableStatus, R.drawable.xb_arrow_right_gray);
			settingNotifyEnableHint.setVisibility(View.VISIBLE);
		}
	}

}
