/*
 * Polls the server to check whether an air-ticket order is paid, showing a countdown dialog while
 * it waits. validatePayment first loads the polling settings (how many requests, and how many
 * seconds apart) from ServerConfig. It then starts a 31-second CountDownTimer whose ticks update
 * the dialog and fire validateInner on schedule. A success reply ends with onValid; using up every
 * attempt or reaching the end of the countdown ends with onInvalid. The timer and dialog sit in
 * one shared singleton, so a new validation replaces any earlier one.
 */
package com.garbezo.xiaoba.life.module.airfare.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;

import com.android.volley.VolleyError;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.dialog.LoadingDialog;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机票订单支付验证
 */

public class JPPayValidate {

    /**
     * One shared instance, so every caller works on the same timer, dialog and attempt counter.
     */
    private static final JPPayValidate instance = new JPPayValidate();
    private static final int SECONDS = 30;

    private CountDownTimer countDownTimer;
    private LoadingDialog loadingDialog;
    /**
     * Requests sent in the current validation; reset to 0 each time a new countdown starts.
     */
    private int countDownCount = 0;

    public static JPPayValidate getInstance() {
        return instance;
    }

    /**
     * Starts a validation only after the config callback arrives, so nothing is shown until the
     * polling settings are known.
     */
    public void validatePayment(@NonNull final Context context, @NonNull final String orderId, @NonNull final Callback callback) {
        ServerConfig.checkDyfooConfig(context, new ServerConfig.DyfooConfigCallback() {
            @Override
            public void onConfigReceived(ServerConfig.DyfooAirBean dyfooAirBean) {
                final int count = dyfooAirBean.getCount();
                final int time = dyfooAirBean.getTime();
                LogUtils.d("每隔" + time + "秒请求一次接口，最多请求" + count + "次");

                // Stops any earlier validation's timer and dialog first, so two countdowns never
                // run at once.
                cancelCountdownTimer();
                cancelLoadingDialog();
                final LoadingDialog shownDialog = LoadingDialog.show(context, "正在验证 " + SECONDS + "秒");
                loadingDialog = shownDialog;
                // Any dismissal of the current dialog, including cancelLoadingDialog, also stops
                // the countdown.
                loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The timer is kept, so a reply already on its way still counts.
                        if ((loadingDialog == null || loadingDialog == shownDialog) && countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                    }
                });
                countDownCount = 0;
                // Runs for SECONDS + 1 seconds (31,000 ms) and ticks once a second; second is the
                // whole seconds left, rounded down.
                countDownTimer = new CountDownTimer((SECONDS + 1) * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long second = millisUntilFinished / 1000;
                        LogUtils.d("onTick: " + second);
                        shownDialog.setLoadingText("正在验证 " + second + "秒");

                        // Example with time 10 and count 2: a tick showing 30 sends request 1, one
                        // showing 20 sends request 2, and at 10 the counter equals count, so the
                        // attempt ends as invalid.
                        if (second % time == 0) {
                            LogUtils.d("第" + countDownCount + "次验证");
                            if (countDownCount < count) {
                                ++countDownCount;
                                validateInner(orderId, callback);
                            } else {
                                cancelLoadingDialog();
                                cancelCountdownTimer();
                                callback.onInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        LogUtils.d("onFinish");
                        cancelLoadingDialog();
                        cancelCountdownTimer();
                        callback.onInvalid();
                    }
                };
                countDownTimer.start();
            }
        });
    }

    /**
     * Sends one validate request for the order; each reply is checked against the timer that was
     * current when the request left.
     */
    private void validateInner(@NonNull final String orderId, @NonNull final Callback callback) {
        // Captured now so a late reply can tell whether its validation is still the active one.
        final CountDownTimer timer = countDownTimer;
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", orderId);
        VolleyUtils.post("new_air/pay/validate", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // Drops the reply if the timer has since been cleared or replaced by a newer
                // validation.
                if (timer == null || timer != countDownTimer) {
                    return;
                }
                cancelLoadingDialog();
                cancelCountdownTimer();
                callback.onValid();
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                // A network error ends the wait without calling either callback method.
                if (timer == null || timer != countDownTimer) {
                    return;
                }
                cancelLoadingDialog();
                cancelCountdownTimer();
            }
        });

    }

    /**
     * Nulls the field after cancelling, which also marks older in-flight replies as stale.
     */
    private void cancelCountdownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Nulls the field so later calls, and the dismiss listener's check, see that no dialog is
     * showing.
     */
    private void cancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * onValid must be implemented; onInvalid shows a toast by default and may be overridden.
     */
    public static abstract class Callback {
        public abstract void onValid();

        public void onInvalid() {
            ToastUtils.showToast("订单已取消，请销候再试！");
        }
    }
}
