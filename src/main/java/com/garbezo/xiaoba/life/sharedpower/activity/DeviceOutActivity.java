/*
 * Shows a power-bank ejection screen that polls the server for the state of the order named by
 * ordersn while a progress bar advances. refreshTime expires every progressStepMillis and sends
 * MESSAGE_STATUS_INIT to the handler, whose handleMessage moves the bar and restarts the timer;
 * pollDeviceOut sends the request, and its callback branches on the returned status. Status 1
 * speeds the bar to 50 ms steps, shows the slot image, and after 2000 ms opens the lend-order
 * page, posts a refresh event and finishes. Statuses 3 and 4 retry through startTimer, and other
 * statuses and network errors end in a failure dialog or a toast.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonSpTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.annotation.Constants;
import com.garbezo.xiaoba.life.sharedpower.api.DeviceOutApi;
import com.garbezo.xiaoba.life.sharedpower.bean.DeviceOutBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

/**
 * Implements Handler.Callback so the handler built in initView routes both timers' messages to
 * handleMessage.
 */
public class DeviceOutActivity extends BaseActivity implements Handler.Callback{
    /**
     * Filled from the device_type extra and sent as brand_id; 1 selects the plain image set, and
     * any other value selects the bst images.
     */
    int deviceType;

    private TextView tvTitle;
    private LinearLayout llHeader;

    private Handler handler;
    private static final int MESSAGE_STATUS_INIT = 1000;
    private static final int MESSAGE_STATUS_SUCCESS_FAST = 1001;

    private ProgressBar progressBar;
    private TextView tvProgressBar;
    private ImageView ivDeviceSlot;

    /**
     * The "0.0" defaults are replaced in initView by the stored city coordinates, which are then
     * forwarded to the lend-order page.
     */
    private String lat = "0.0";
    private String lng = "0.0";

    String ordersn;
    /**
     * Counts startTimer expiries; at 15 the next poll asks the server to close the order, and a
     * further status 3 or 4 ends in the failure dialog.
     */
    private int checkConnectState = 0;
    /**
     * Adds is_close_order=1 to the next request only, because every successful response clears it.
     */
    private boolean showCloseOrder = false;
    /**
     * Set by the first successful response whatever its status; from then on the back icon and
     * back key only show a toast.
     */
    private boolean notFinish = false;
    /**
     * Percentage shown on the bar, raised by one for each refreshTime expiry.
     */
    private int progress = 0;
    private int sendProgress = 0;

    /**
     * Read when refreshTime is built, so each progress step lasts 200 ms until status 1 rebuilds it with 50 ms.
     */
    private int progressStepMillis = 200;//毫秒

    @Override
    protected void onCreateViewBefore() {
        // Fills ordersn and deviceType from the launch intent extras.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_power_out;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first because it creates the handler that initData posts the first
        // poll to.
        initView();
        initData();
        initListener();

    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_header_title);
        tvTitle.setText("");
        llHeader = findViewById(R.id.ll_header_all);
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        progressBar = findViewById(R.id.pb_progress_power);
        tvProgressBar = findViewById(R.id.tv_progress_power_out);
        ivDeviceSlot = findViewById(R.id.iv_power_position);
        ivDeviceSlot.setImageResource(deviceType == 1?R.mipmap.shared_power_ic_power_out_default:R.mipmap.shared_power_ic_power_bst_out_default);

        lat = SPUtils.getInstance().getString("city_latitude");
        lng = SPUtils.getInstance().getString("city_longitude");

        progressBar.setMax(100);
        progressBar.setProgress(0);

        // Created in onCreate on the main thread's looper, with this activity as the callback for
        // the timers' messages.
        handler = new Handler(this);
        // refreshTime was built during construction, when progressStepMillis was still 200, so the
        // bar starts at one step per 200 ms.
        refreshTime.start();
    }

    private void initListener() {
        addClickListener(R.id.iv_back, R.id.iv_power_position);
    }

    private void initData() {
        handler.post(pollDeviceOut);
    }

    /**
     * Sends one status request carrying ordersn and brand_id; the response decides whether to
     * speed up and navigate, retry through startTimer, or fail.
     */
    Runnable pollDeviceOut = new Runnable() {
        @Override
        public void run() {
            Map<String, Object> map = new HashMap<>();
            if (showCloseOrder){
                map.put("is_close_order",1);
            }
            map.put("ordersn",ordersn);
            map.put("brand_id",deviceType);
            DeviceOutApi api = new DeviceOutApi(map);
            HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean commonBean) {
                    showCloseOrder = false;
                    notFinish = true;
                    DeviceOutBean deviceOutBean = commonBean.getDataAsBean(DeviceOutBean.class);
                    // A timer's step length is fixed when it is built, so it is cancelled and
                    // rebuilt with 50 ms; the 2000 ms delay then allows about 40 more steps, for
                    // example from 30% to about 70%, never past 81%.
                    if (deviceOutBean.getStatus() == 1){
                        if (refreshTime != null) {
                            refreshTime.cancel();
                        }
                        progressStepMillis = 50;
                        refreshTime = newRefreshTime();
                        refreshTime.start();
                        showDeviceSlot(deviceType,deviceOutBean.getSlot());

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (refreshTime != null) {
                                    refreshTime.cancel();
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("latitude", lat);
                                bundle.putString("longitude", lng);
                                bundle.putInt("from", 1);
                                // Uses the order number returned by the server, not the ordersn
                                // extra.
                                bundle.putString("ordersn",deviceOutBean.getOrdersn());
                                UIRouterUtils.openRouterUri(activity, "xblife://shared_power/order/lend", bundle);

                                EventManager.getInstance().postEvent(new CommonEvent(EventType.SHARED_POWER_ORDER_REFRESH));

                                finish();
                            }
                        }, 2000);
                    }else if(deviceOutBean.getStatus() == 2){
                        showDeviceOutFail("充电宝弹出失败，请换个机器重新扫码");
                    }else if (deviceOutBean.getStatus() == 3 || deviceOutBean.getStatus() == 4){

                        // Below 15 expiries, restarting startTimer polls again after its
                        // countdown; once the count reaches 15, after a poll that carried
                        // is_close_order, polling stops and the failure dialog is shown.
                        if (checkConnectState >= 15){
                            if (startTimer!= null){
                                startTimer.cancel();
                                showDeviceOutFail("充电宝弹出失败，请换个机器重新扫码");
                            }
                        }else{
                            if (startTimer!= null){
                                startTimer.start();
                            }
                        }
                    }else if (deviceOutBean.getStatus() == 5){
                        showDeviceOutFail("充电宝电量不足，请换个机器重新扫码");
                    }else if (deviceOutBean.getStatus() == 6){
                        showDeviceOutFail("该柜机无充电宝可借，请换个机器租借");
                    }else{
                        if (startTimer!= null){
                            startTimer.start();
                        }
                        showToast("机器故障，请稍后重试");
                        finish();
                    }

                }
                @Override
                public void onError(ApiException e) {
                    // A network error ends polling: the dialog is shown and startTimer is
                    // cancelled, so no retry is scheduled.
                    showDeviceOutFail("网络拥挤，请稍后重试");
                    showToast(e.getDisplayMessage());
                    if (startTimer != null){
                        startTimer.cancel();
                    }
                }
            });
        }
    };

    /**
     * Retry timer: each expiry after Constants.POLL_DEVICE_TIME_COUNT_DOWN ms counts one attempt
     * and re-posts the poll, and ticks are ignored.
     */
    private CountDownTimer startTimer = new CountDownTimer(Constants.POLL_DEVICE_TIME_COUNT_DOWN, 1000){

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            checkConnectState ++ ;
            // From the 15th expiry on, the next request carries is_close_order.
            if (checkConnectState >= 15){
                showCloseOrder = true;
            }
            handler.post(pollDeviceOut);
        }
    };

    private void showDeviceOutFail(String errorMsg){
        // The dialog cannot be dismissed by the back key or an outside touch; its listener's
        // onCancel finishes the activity, while onConfirm does nothing.
        Boolean cancelable = false;
        CommonSpTipsDialog commonSpTipsDialog = new CommonSpTipsDialog(activity, "我知道了", "", errorMsg, cancelable);
        commonSpTipsDialog.show();
        commonSpTipsDialog.setCommonCancelable(cancelable);
        commonSpTipsDialog.setCommonTouchOutside(cancelable);
        commonSpTipsDialog.setTitle("弹出失败").hideRightButton();
        commonSpTipsDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Rapid repeat taps are dropped, though super.onClick has already run for them.
        if (MyCommonUtils.isFastDoubleClick(v)){
            return;
        }
        if (id == R.id.iv_back){
            // Once a response has arrived, leaving is refused with a toast.
            if (notFinish) {
                showToast("充电宝正在出仓");
                return;
            }
        }else if (id == R.id.iv_power_position){
            // Tapping the slot image freezes the bar where it is, and only a later status-1
            // response starts a new timer.
            if (refreshTime!= null){
                refreshTime.cancel();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Matches the back icon: the system back key is ignored after the first successful
        // response.
        if (notFinish) {
            showToast("充电宝正在出仓");
            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // The timer restarts only while progress is at most 80, so the bar stops at 81%; at
            // 200 ms per step that takes at least about 16 s.
            case MESSAGE_STATUS_INIT:
                progress ++;
                progressBar.setProgress(progress);
                tvProgressBar.setText(progress+"%");
                if (refreshTime != null && progress <= 80) {
                    refreshTime.start();
                }
                break;
            case 1:
                if (progress == 45) {
                    progress = 50;
                    sendProgress = 50;
                    handler.removeCallbacksAndMessages(null);
                } else {
                    progress ++;
                    sendProgress += 5;
                    progressBar.setProgress(progress);
                    tvProgressBar.setText(progress + "%");
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, which does nothing for
        // a plain Handler.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers and clearing the queue keeps a pending poll, a retry or the
        // delayed navigation from running after destruction.
        if (refreshTime != null) {
            refreshTime.cancel();
        }
        if (startTimer!= null){
            startTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    //    需要控制时间,到80%
    private CountDownTimer refreshTime = newRefreshTime();

    private CountDownTimer newRefreshTime() {
        // Fires onFinish once, after progressStepMillis ms; the 1000 ms tick interval exceeds
        // that, and onTick is empty anyway.
        return new CountDownTimer(progressStepMillis, 1000) {

            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // Guards against a null handler, which stays unset until initView runs.
                if (handler != null) {
                    handler.sendEmptyMessage(MESSAGE_STATUS_INIT);
                }
            }
        };
    }

    /**
     * For deviceType 1 the slot number matches the image number, but for other types it is shifted
     * by three, so slot 1 shows bst_out_4 and slot 4 shows bst_out_1; any slot outside 1–6 shows
     * the default image.
     */
    private void showDeviceSlot(int deviceType,int slot){
        switch(slot){
            case 1:
                ivDeviceSlot.setImageResource(deviceType == 1?R.mipmap.shared_power_ic_power_out_1:R.mipmap.shared_power_ic_power_bst_out_4);
                break;
            case 2:
                ivDeviceSlot.setImageResource(deviceType == 1?R.mipmap.shared_power_ic_power_out_2:R.mipmap.shared_power_ic_power_bst_out_5);
                break;
            case 3:
                ivDeviceSlot.setImageResource(deviceType == 1?R.mipmap.shared_power_ic_power_out_3:R.mipmap.shared_power_ic_power_bst_out_6);
                break;
            case 4:
                ivDeviceSlot.setImageResource(deviceType == 1?R.mipmap.shared_power_ic_power_out_4:R.mipmap.shared_power_ic_power_bst_out_1);
                break;
            case 5:
                ivDeviceSlot.setImageResource(deviceType == 1?R.mipmap.shared_power_ic_power_out_5:R.mipmap.shared_power_ic_power_bst_out_2);
                break;
            case 6:
                ivDeviceSlot.setImageResource(deviceType == 1?R.mipmap.shared_power_ic_power_out_6:R.mipmap.shared_power_ic_power_bst_out_3);
                break;
            default:
                ivDeviceSlot.setImageResource(deviceType == 1?R.mipmap.shared_power_ic_power_out_default:R.mipmap.shared_power_ic_power_bst_out_default);
                break;
        }
    }
}
