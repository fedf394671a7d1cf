/*
 * Starts the customer-service chat SDK on a background thread and, once it reports ready, routes
 * the user into a chat. startKFService registers an init listener, picks a visitor name and id,
 * then calls init. On success the listener marks the SDK as ready on the application, hides the
 * optional progress bar and calls getPeers. getPeers loads the web chat global config and,
 * depending on whether scheduling is enabled, opens ChatActivity directly or shows an entrance or
 * peer picker dialog. The two static fields are shared state that each startKFService call
 * overwrites before passing them to init.
 */
package com.garbezo.xiaoba.life.module.qmservice.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.db.dao.InfoDao;
import com.moor.imkf.gson.Gson;
import com.moor.imkf.gson.reflect.TypeToken;
import com.moor.imkf.http.HttpManager;
import com.moor.imkf.http.HttpResponseListener;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.model.entity.ScheduleConfig;
import com.moor.imkf.model.parser.HttpParser;
import com.moor.imkf.utils.LogUtils;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.module.qmservice.chat.ChatActivity;
import com.garbezo.xiaoba.life.module.qmservice.chat.PeerDialog;
import com.garbezo.xiaoba.life.module.qmservice.chat.Scheduledialog;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.RandomUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class QmUtils {

    /**
     * Visitor name and id handed to the SDK init; set on every startKFService call, either from
     * stored login data or generated for guests.
     */
    private static String qmUserName;
    private static String qmUserId;

    /**
     * 获取客服
     */
    public static void getPeers(final Context mContext) {
        // The request is keyed by the connection id stored in InfoDao, and the result arrives
        // asynchronously through this listener.
        HttpManager.getWebchatGlobleConfig(InfoDao.getInstance().getConnectionId(), new HttpResponseListener() {
            @Override
            public void onSuccess(String string) {
                String scheduleConfig = HttpParser.getScheduleConfig(string);
                LogUtils.aTag("scheduleConfig",scheduleConfig);
                // Only the schedule-config part of the response is parsed here, into a
                // ScheduleConfig whose fields drive the branches below.
                ScheduleConfig sc = new Gson().fromJson(scheduleConfig.toString(), new TypeToken<ScheduleConfig>() {}.getType());

                if (sc.isScheduleEnable()){//是否启用了日程
                    // Any empty schedule or process id, or a missing entrance or leave-message
                    // node, counts as a configuration error, so a toast is shown and no chat is
                    // opened.
                    if (sc.getScheduleId().equals("") || sc.getProcessId().equals("") || sc.getEntranceNode() == null || sc.getLeavemsgNodes() == null){
                        ToastUtils.showToast("对不起，由于在线咨询配置错误，暂时无法进行咨询。");
                        return;
                    }
                    // The number of entrances picks the route: exactly one opens the chat
                    // directly, two or more show a picker dialog, and zero shows the
                    // configuration-error toast.
                    if (sc.getEntranceNode().getEntrances().size() > 0){
                        if (sc.getEntranceNode().getEntrances().size() == 1){
                            ScheduleConfig.EntranceNodeBean.EntrancesBean bean = sc.getEntranceNode().getEntrances().get(0);
                            Intent chatIntent = new Intent(mContext, ChatActivity.class);
                            chatIntent.putExtra("type","schedule");
                            chatIntent.putExtra("scheduleId", sc.getScheduleId());
                            chatIntent.putExtra("processId", sc.getProcessId());
                            // With a single entrance, its processTo value becomes the starting
                            // node id and its processType is passed alongside it.
                            chatIntent.putExtra("currentNodeId", bean.getProcessTo());
                            chatIntent.putExtra("processType", bean.getProcessType());
                            mContext.startActivity(chatIntent);
                        }else {
                            //选择入口节点
                            Scheduledialog scheduledialog = new Scheduledialog();
                            Bundle b = new Bundle();
                            // The entrance list is passed as a Serializable through the Bundle;
                            // the cast of mContext to Activity on the show call requires the
                            // caller's context to be an Activity.
                            b.putSerializable("Schedules", (Serializable) sc.getEntranceNode().getEntrances());
                            b.putString("scheduleId", sc.getScheduleId());
                            b.putString("processId", sc.getProcessId());
                            scheduledialog.setArguments(b);
                            scheduledialog.show(((Activity) mContext).getFragmentManager(), "");
                        }
                    }else {
                        ToastUtils.showToast("对不起，由于在线咨询配置错误，暂时无法进行咨询。");
                    }
                }else {//未启用日程的情况
                    // Without scheduling, the peer list from the SDK decides the route instead.
                    IMChatManager.getInstance().getPeers(new GetPeersListener() {
                        @Override
                        public void onSuccess(List<Peer> peers) {
                            // More than one peer shows a PeerDialog with type "init", exactly one
                            // opens that peer's chat, and an empty list still opens a chat with an
                            // empty peer id.
                            if (peers.size() > 1) {
                                PeerDialog dialog = new PeerDialog();
                                Bundle b = new Bundle();
                                b.putSerializable("Peers", (Serializable) peers);
                                b.putString("type","init");
                                dialog.setArguments(b);
                                dialog.show(((Activity) mContext).getFragmentManager(), "");
                            } else if (peers.size() == 1) {
                                startChatActivity(peers.get(0).getId(), mContext);
                            } else {
                                startChatActivity("", mContext);
                            }
                        }

                        @Override
                        public void onFailed() {
                            ToastUtils.showToast("获取客服失败，请稍后重试");
                        }
                    });
                }


            }

            @Override
            public void onFailed() {
                ToastUtils.showToast("获取客服配置失败，请稍后重试");
            }

        });
    }

    /**
     * Opens ChatActivity on the peer route, with type "peedId" rather than the "schedule" value
     * used by the single-entrance path, plus the chosen peer id, which may be empty.
     */
    public static void startChatActivity(String peerId, Context context) {
        Intent chatIntent = new Intent(context, ChatActivity.class);
        chatIntent.putExtra("PeerId", peerId);
        chatIntent.putExtra("type", "peedId");
        context.startActivity(chatIntent);
    }

    /**
     * 客服SDK初始化
     */
    public static void startKFService(final @NonNull Context ctx, final @Nullable ProgressBar mProgressBar) {
        new Thread() {
            @Override
            public void run() {
                // The listener is registered before init is called further down, so it is already
                // in place when init reports success or failure.
                IMChatManager.getInstance().setOnInitListener(new InitListener() {
                    @Override
                    public void oninitSuccess() {
                        // Records whether the SDK is ready; the failure branch clears the same
                        // flag.
                        MyApplication.getInstance().setIsKFSDK(true);
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                        getPeers(ctx);
                        Log.d("MobileApplication", "sdk初始化成功");

                    }

                    @Override
                    public void onInitFailed() {
                        MyApplication.getInstance().setIsKFSDK(false);
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                        Toast.makeText(ctx, "客服初始化失败", Toast.LENGTH_SHORT).show();
                        Log.d("MobileApplication", "sdk初始化失败, 请填写正确的accessid");
                    }
                });

                        // 未登录时生成临时访客名和ID
                        if (MyApplication.isLogin()) {
                            // Logged-in users are named by the stored "im_uid" preference, which
                            // falls back to an empty string, and their id comes from
                            // Constants.getMid().
                            qmUserName = PrefUtils.getString(ctx, "im_uid", "");
                            qmUserId = Constants.getMid();
                        } else {
                            // Guests get a name made of a fixed prefix, the hour-minute number and
                            // four random digits, and an id made of "android", a time number and
                            // two random digits.
                            qmUserName = "优品用户_" + DateTimeUtils.getHourMinNum() + RandomUtils.generateRandomNumber(4);
                            qmUserId = "android" + DateTimeUtils.getTimeNumber() + RandomUtils.generateRandomNumber(2);
                        }

                        // Init runs with the application instance as context and the visitor name
                        // and id chosen just above.
                        IMChatManager.getInstance().init(MyApplication.getInstance(), "com.m7.imkf.xb", "YOUR_ACCESS_ID", qmUserName, qmUserId);
            }
        }.start();
    }
}
