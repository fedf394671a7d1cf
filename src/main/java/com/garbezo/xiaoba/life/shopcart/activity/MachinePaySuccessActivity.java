/*
 * Shows a success page after a machine payment. Once the views exist, it lays the header below the
 * status bar, registers the back and back-to-home buttons, and 200 ms later calls
 * CommonServiceUtils.immediatelyLottery. Both buttons end the same way: a CHECK_TAB_HOME event is
 * posted, the app main page is opened at index 0, and this screen finishes.
 */
package com.garbezo.xiaoba.life.shopcart.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.CommonServiceUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.shopcart.R;

import org.github.jimu.msg.EventManager;

public class MachinePaySuccessActivity extends BaseActivity {
    private LinearLayout llAll;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shopcart_activity_machine_pay_sucess;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        initView();
        initData();
    }

    private void initView() {
        llAll = findViewById(R.id.ll_header);
        StatusBarUtil.setLightMode(this);
        // Top padding equals the status bar height, so the header's content is not drawn under the
        // status bar, whose icons were just switched to light mode.
        llAll.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        addClickListener(R.id.iv_back, R.id.tv_back_to_app_home);
    }

    private void initData() {
        // Posting to the main looper with a 200 ms delay runs the lottery after onViewCreated has
        // returned rather than during it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonServiceUtils.immediatelyLottery(activity);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_back_to_app_home) {
            //返回app首页
            EventManager.getInstance().postEvent(new CommonEvent(EventType.CHECK_TAB_HOME));
            MyRouterUtils.openAppMainPage(this, 0);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        EventManager.getInstance().postEvent(new CommonEvent(EventType.CHECK_TAB_HOME));
        MyRouterUtils.openAppMainPage(MachinePaySuccessActivity.this, 0);
        finish();
        // The home event and the main-page launch happen before the default back handling runs.
        super.onBackPressed();
    }
}
