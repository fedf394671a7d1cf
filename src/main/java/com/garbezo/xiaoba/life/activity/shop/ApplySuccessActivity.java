/*
 * Shows the store login details after a merchant application succeeds and offers to open the
 * separate store app. onCreate wires the open button and requests my-store data; on success, the
 * backend url and username fill the message and account labels. Opening the app uses the package's
 * launch intent and falls back to LifeStoreAppActivity when there is none or it cannot be started.
 */
package com.garbezo.xiaoba.life.activity.shop;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请入驻成功页.
 */
public class ApplySuccessActivity extends BaseActivity {

    private TextView tvMessage;
    private TextView tvAccountName;
    /**
     * The %s is filled by String.replace rather than String.format, so the backend url is inserted
     * literally.
     */
    private static final String MESSAGE = "请下载并登录“销巴商家”APP或登录电脑端商家后台（登录地址: %s）管理您的店铺。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_apply_success);
        ((TextView) findViewById(R.id.top_bar_title)).setText("我的店铺");
        // Passing this routes the click to the onClick override below.
        findViewById(R.id.apply_shop_success_open_storeapp).setOnClickListener(this);
        tvMessage = (TextView) findViewById(R.id.apply_shop_success_message);
        tvAccountName = (TextView) findViewById(R.id.apply_shop_success_account_name);
        fetchDataFromNetwork();
    }

    private void fetchDataFromNetwork() {
        VolleyUtils.with(activity).postShowLoading("shop/store/my-store", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                JSONObject data = jsonObject.optJSONObject("data");
                // optString returns an empty string for a missing key, so a missing field shows
                // the sentence or label with nothing in the gap.
                tvMessage.setText(MESSAGE.replace("%s", data.optString("backend_url")));
                tvAccountName.setText(String.format("店铺登录账号: %s", data.optString("username")));
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_shop_success_open_storeapp:
                openLifeStoreApp();
                break;
            default:
                break;
        }
    }

    private void openLifeStoreApp() {
        try {
            Context applicationContext = getApplicationContext();
            String packageName = "com.garbezo.lifestore";
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, which leads to the download page branch.
            Intent launchIntent = applicationContext.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//如果intent不包含FLAG_ACTIVITY_NEW_TASK标志，它将会引起一个异常
                applicationContext.startActivity(launchIntent);
            } else {
                ToastUtils.showToastLong("请先下载安装销巴商家版APP");
                startActivity(new Intent(activity, LifeStoreAppActivity.class));//当手机上没有安装商家版APP，进入下载页面
            }
        } catch (ActivityNotFoundException e) {
            LogUtils.w(e);
            ToastUtils.showToastLong("启动销巴商家版APP失败");
            startActivity(new Intent(activity, LifeStoreAppActivity.class));
        }
    }

}
