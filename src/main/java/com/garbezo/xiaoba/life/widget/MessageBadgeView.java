/*
 * A small red dot that shows whether there is anything unread, combining the chat unread total
 * reported by RongIM with a count of unread entries in the message list. The list comes from cache
 * or a POST to the push endpoint, and is cached for SAVE_SECONDS. Each time either count is
 * updated, the view sends a local broadcast saying whether anything is unread. Its own receiver,
 * and any other receiver listening for these actions, turns that into dot visibility and the app
 * icon badge.
 */
package com.garbezo.xiaoba.life.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.utils.BadgeUtils;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息页/融云消息页未读圆点
 */
public class MessageBadgeView extends View {

    /**
     * Cache lifetime passed to CacheUtils for the message list.
     */
    private static final int SAVE_SECONDS = 60;

    private ReadStateUpdateReceiver receiver;
    /**
     * Both counts are written from asynchronous callbacks and read together when the broadcast is
     * handled.
     */
    private int msgUnreadCount = 0;
    private int chatUnreadCount = 0;

    public MessageBadgeView(Context context) {
        super(context);
        initView();
    }

    public MessageBadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MessageBadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            // A 10dp square is applied only when no layout params were set, so XML sizes are kept.
            int wh = UIUtils.dip2Px(10);
            params = new ViewGroup.LayoutParams(wh, wh);
            setLayoutParams(params);
        }
        setBackgroundResource(R.drawable.xb_circle_point_red);
    }

    public void registerReceiver(Activity activity) {
        receiver = new ReadStateUpdateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.UPDATE_MESSAGE_HAS_UNREAD");
        filter.addAction("action.UPDATE_MESSAGE_NO_UNREAD");
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);
        // The receiver is registered before loading, so broadcasts sent from initData reach this
        // view.
        initData();
    }

    public void unregisterReceiver(Activity activity) {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }

    /**
     * The dot starts hidden and is shown only through the HAS_UNREAD broadcast. The chat count and
     * the list count are fetched independently, and each one broadcasts when it arrives, using
     * whatever the other count holds at that moment.
     */
    private void initData() {
        setVisibility(INVISIBLE);
        if (!MyApplication.isLogin()) {
            return;
        }

        //获取融云聊天消息未读数
        RongIM rongIM = RongIM.getInstance();
        if (rongIM != null) {
            rongIM.getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    // Only a successful RongIM call updates chatUnreadCount; an error leaves the
                    // previous value in place.
                    chatUnreadCount = integer;
                    sendUnreadStateBroadcast();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.w("RongIMClient.ErrorCode: " + errorCode);
                }
            });
        }

        //获取消息列表未读消息数
        String data = CacheUtils.getCache(getContext(), CacheKey.USER_MESSAGE_LIST);
        if (!TextUtils.isEmpty(data)) {
            try {
                // A parse failure on cached data falls through to the network request instead of
                // returning.
                handleData(data);
                LogUtils.d("未读消息缓存数据未过期，不从网络加载");
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        VolleyUtils.post("member/push", null, new VolleyUtils.Callback() {

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // Fails with JSONException if "data" is absent or not an object, so nothing is
                // cached or broadcast in that case.
                String data = jsonObject.getJSONObject("data").toString();
                CacheUtils.setCache(getContext(), CacheKey.USER_MESSAGE_LIST, data, SAVE_SECONDS);
                handleData(data);
            }

            @Override
            public void onUnlogin(boolean isTokenExpire) {
                MessageBadgeView.this.setVisibility(INVISIBLE);
            }

            @Override
            public void onNetworkError(boolean isNoConnection) {
            }

            @Override
            public void onTimeoutError() {
            }

            @Override
            public void onOtherError(Throwable throwable) {
            }

        });
    }

    /**
     * Resets the list count and counts entries whose "read" value is 0, skipping null entries.
     * optInt yields 0 when "read" is missing, so such entries count as unread. For example,
     * {"a":{"read":0},"b":{"read":1},"c":null} gives 1.
     */
    private void handleData(String data) throws JSONException {
        msgUnreadCount = 0;
        JSONObject dataObject = new JSONObject(data);
        Iterator<String> keys = dataObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!dataObject.isNull(key)) {
                JSONObject item = dataObject.optJSONObject(key);
                int read = item.optInt("read");
                if (read == 0) {
                    msgUnreadCount++;
                }
            }
        }
        sendUnreadStateBroadcast();
    }

    private void sendUnreadStateBroadcast() {
        LogUtils.d("chatUnreadCount=" + chatUnreadCount + ",msgUnreadCount=" + msgUnreadCount);
        // NO_UNREAD is sent only when both counts are zero or less; one chat message alone is
        // enough for HAS_UNREAD.
        if (chatUnreadCount <= 0 && msgUnreadCount <= 0) {
            Intent intent = new Intent("action.UPDATE_MESSAGE_NO_UNREAD");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        } else {
            Intent intent = new Intent("action.UPDATE_MESSAGE_HAS_UNREAD");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    private static class ReadStateUpdateReceiver extends BroadcastReceiver {

        private MessageBadgeView badgeView;

        private ReadStateUpdateReceiver(MessageBadgeView badgeView) {
            this.badgeView = badgeView;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals("action.UPDATE_MESSAGE_HAS_UNREAD")) {
                badgeView.setVisibility(VISIBLE);
                //设置app角标
                int count = badgeView.chatUnreadCount + badgeView.msgUnreadCount;
                BadgeUtils.applyCount(context, count);
            } else if (action.equals("action.UPDATE_MESSAGE_NO_UNREAD")) {
                badgeView.setVisibility(INVISIBLE);
                BadgeUtils.removeCount(context);
            }
        }

    }

}
