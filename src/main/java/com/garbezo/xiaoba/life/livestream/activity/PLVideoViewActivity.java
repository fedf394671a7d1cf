/*
 * Plays a live stream for a viewer and links it to the chat room that shares the stream key.
 * onViewCreated configures the player, its listeners, a disabled media controller and a floating
 * chat view, and registers a chat message listener; initData asks the server whether the stream is
 * online and only then starts playback. Player info events hide the cover and loading dialog, and
 * the first rendered frame joins the chat room. IO errors retry with a growing timeout, and a
 * failed open, repeated IO errors or a closeLiveRoom chat message end the live session.
 */
package com.garbezo.xiaoba.life.livestream.activity;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Common;
import com.garbezo.xiaoba.life.dialog.CommonLoadingTransparentDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.api.StreamInfoApi;
import com.garbezo.xiaoba.life.livestream.bean.StreamInfoBean;
import com.garbezo.xiaoba.life.livestream.mvp.controller.AudienceLiveFloatViewController;
import com.garbezo.xiaoba.life.livestream.mvp.controller.MediaController;
import com.garbezo.xiaoba.life.livestream.mvp.impl.ImagCloseListener;
import com.garbezo.xiaoba.life.livestream.mvp.mode.UserInfoMode;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.TextMessage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class PLVideoViewActivity extends VideoPlayerBaseActivity implements ImagCloseListener {
    private static final String TAG = PLVideoViewActivity.class.getSimpleName();
    private ImageView mCoverView;
    private PLVideoView mVideoView;
    private MediaController mMediaController;
    private FrameLayout fraCoantainer;
    private boolean mIsLiveStreaming;
    private AudienceLiveFloatViewController audienceLiveFloatViewController;
    private AVOptions mAVOptions;
    /**
     * Loading dialog shown until playback produces a frame; it is set to null whenever dismissed,
     * so the IO-error path builds a new one instead of reusing a dismissed dialog.
     */
    private CommonLoadingTransparentDialog pd;
    private int mDisplayAspectRatio = 1;
    private int recordTime = 0;
    /**
     * Stream key from the intent; it is sent as stream_key to the info API, compared with chat
     * message target ids, and handed to the float view controller.
     */
    String key;
    String play_url;
    String user_name;
    String avatar;
    /**
     * Reconnect counter: reset to 1 after any good frame and raised on each IO error. It sets the
     * open timeout at 2 s per count, and the screen ends once it passes 4.
     */
    private int relinkNum = 1;

    private StreamInfoBean mStreamInfoBean;
    private OnReceiveMessageWrapperListener onReceiveMessageWrapperListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.live_stream_activity_pl_video_view;
    }

    @Override
    protected void onCreateViewBefore() {
        super.onCreateViewBefore();
        // Binds the intent extras into key, play_url, user_name and avatar, which the setup in
        // onViewCreated reads.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        hideTitleBar();
        // The null check keeps a repeated call from stacking a second dialog.
        if (pd == null) {
            pd = CommonLoadingTransparentDialog.with(activity);
            pd.setUseWrapStyle(true);
            pd.setCancelable(true);
        }
        pd.show();
        String path = play_url;
        // Only ever set to true, so the controller below is built for live mode and the completion
        // handler never refreshes progress.
        mIsLiveStreaming = true;

        mVideoView = findViewById(R.id.VideoView);
        fraCoantainer = findViewById(R.id.fraCoantainer);
        mVideoView.setDisplayAspectRatio(2);
        mCoverView = findViewById(R.id.CoverView);
        mVideoView.setCoverView(mCoverView);
        mAVOptions = new AVOptions();

        // 解码方式:
        // codec＝AVOptions.MEDIA_CODEC_HW_DECODE，硬解
        // codec=AVOptions.MEDIA_CODEC_SW_DECODE，软解
        // codec=AVOptions.MEDIA_CODEC_AUTO，硬解优先，失败后自动切换到软解
        mAVOptions.setInteger("mediacodec", 2);

        // 播放类型
        // live,直播
        // vod，点播
        mAVOptions.setInteger("live-streaming", 1);
        // 这里打开后，会加速第一帧展示的速度，优化体验
        mAVOptions.setInteger("fast-open", 1);
        // 播放失败重试次数
        mAVOptions.setInteger("open-retry-times", 5);

        mAVOptions.setInteger("log-level", 4);

        // With relinkNum at 1 this is 2000 ms; the IO-error handler recomputes it as the counter
        // grows.
        mAVOptions.setInteger("timeout", 2 * relinkNum * 1000);

        mAVOptions.setInteger("cache-buffer-duration", 500);
        mAVOptions.setInteger("max-cache-buffer-duration", 4 * 1000);

        mAVOptions.setInteger("live-streaming", 1);

        mVideoView.setAVOptions(mAVOptions);
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);

        mVideoView.setOnVideoFrameListener(mOnVideoFrameListener);
        mVideoView.setOnAudioFrameListener(mOnAudioFrameListener);
        mVideoView.setOnSeekCompleteListener(mOnSeekFrameListener);

        // Only the path is set here; playback starts in getStreamInfo after the server reports the
        // stream online, or in onRestart.
        mVideoView.setVideoPath(path);
        // Looping comes from the optional boolean extra loop and defaults to false.
        mVideoView.setLooping(getIntent().getBooleanExtra("loop", false));

        // With mIsLiveStreaming true this passes false, then true; the controller is then
        // disabled.
        mMediaController = new MediaController(this, !mIsLiveStreaming, mIsLiveStreaming);
        mMediaController.setEnabled(false);
        mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
        mVideoView.setMediaController(mMediaController);

        UserInfoMode userInfoMode = genUserinfo();
        // Passing this as the close listener lets the floating view call exitLiveRoom.
        audienceLiveFloatViewController = new AudienceLiveFloatViewController(this, fraCoantainer, userInfoMode, key, this);

        // Sees every incoming message but acts only on a chatroom text message whose target id
        // equals key and whose extra is exactly closeLiveRoom. The null checks skip messages that
        // have no target id or no extra.
        onReceiveMessageWrapperListener = new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(Message message, final ReceivedProfile profile) {
                if (message.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                    MessageContent content = message.getContent();
                    if (content instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) content;
                        if (message.getTargetId() != null && textMessage.getExtra() != null) {
                            if (message.getTargetId().equals(key) && textMessage.getExtra().equals("closeLiveRoom")) {
                                // Only the toast goes through runOnUiThread; the event post and
                                // the exit run on whatever thread delivers the callback.
                                runOnUiThread(() -> ToastUtils.showToast("直播已结束"));
                                EventManager.getInstance().postEvent(new CommonEvent(EventType.LIVE_ENDS));
                                exitLiveRoom();
                            }
                        }
                    }
                }
            }
        };
        // Registration is undone in leaveChatRoom; until then the field stays set, and onDestroy
        // uses it to decide whether cleanup is still due.
        RongIMClient.addOnReceiveMessageListener(onReceiveMessageWrapperListener);
    }

    @Override
    protected void initData() {
        super.initData();
        getStreamInfo();
        // Sets the shared flag to false, marking this session as a viewer rather than the anchor.
        Common.isAnchor = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes playback when the activity comes back from the stopped state.
        mVideoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        mVideoView.stopPlayback();
        // After exitLiveRoom the listener is already null, so the chat room is not quit a second
        // time.
        if (onReceiveMessageWrapperListener != null) {
            leaveChatRoom();
        }
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra, Object data) {
            // Branches on the player's info code; only the first-frame and GOP-time cases change
            // state, and the rest just log.
            switch (what) {
                case 3:
                    // first video frame rendered
                    Log.i(TAG, "first video render time: " + extra + "ms");
                    //可在此控制视频填充模式
                    Log.i(TAG, "Response: " + mVideoView.getResponseInfo());
                    if (mCoverView.getVisibility() != View.GONE) {
                        mCoverView.setVisibility(View.GONE);
                    }
                    if (pd != null) {
                        pd.dismiss();
                        pd = null;
                    }
                    // Resetting the counter makes a later IO error start again from a 4000 ms
                    // timeout instead of carrying on the old escalation.
                    relinkNum = 1;
                    // The chat room is joined only once a frame has actually rendered, and again
                    // on each later first-frame event.
                    audienceLiveFloatViewController.joinExistChatRoom();
                    break;
                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                case 200:
                    Log.i(TAG, "Connected !");
                    break;
                case 340:
                    Log.i(TAG, mVideoView.getMetadata().toString());
                    break;
                case 802:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                // Same recovery as the first-frame case, without the chat room join.
                case 10003:
                    // GOP time reported, playback is running
                    Log.i(TAG, "Gop Time: " + extra);
                    if (mCoverView.getVisibility() != View.GONE) {
                        mCoverView.setVisibility(View.GONE);
                    }
                    if (pd != null) {
                        pd.dismiss();
                        pd = null;
                    }
                    relinkNum = 1;
                    break;
                case 901:
                    Log.i(TAG, "Cache done");
                    break;
                case 8088:
                    Log.i(TAG, "Loop done");
                    break;
                case 30008:
                    Log.i(TAG, "State paused");
                    break;
                case 30009:
                    Log.i(TAG, "State released");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Turns each byte into two uppercase hex digits, high nibble first. Masking with 0xFF stops
     * sign extension, so byte -81 gives v = 175, which yields A then F. An empty array gives an
     * empty string.
     */
    private String bytesToHex(byte[] bytes) {
        char[] HEX_CHAR_TABLE = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = HEX_CHAR_TABLE[v >>> 4];
            hexChars[i * 2 + 1] = HEX_CHAR_TABLE[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * The IO-error branch returns false and every other branch returns true.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode, Object o) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -3:
                    Log.e(TAG, "IO Error!");
                    // Shows the cover again and a fresh loading dialog while the player
                    // reconnects; a dialog that is still showing is kept.
                    if (mCoverView.getVisibility() != View.VISIBLE) {
                        mCoverView.setVisibility(View.VISIBLE);
                    }
                    if (pd == null) {
                        pd = CommonLoadingTransparentDialog.with(activity);
                        pd.setUseWrapStyle(true);
                        pd.setCancelable(true);
                        pd.show();
                    }
                    // each reconnect attempt gets a longer timeout
                    relinkNum += 1;
                    mAVOptions.setInteger("timeout", 2 * relinkNum * 1000);
                    if (relinkNum > 4) {
                        ToastUtils.showToast("直播已结束");
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.LIVE_ENDS));
                        finish();
                    }
                    return false;
                // A failed open is treated as the live having ended, with no retry.
                case -2:
                    Log.e(TAG, "failed to open player !");
                    ToastUtils.showToast("直播已结束");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.LIVE_ENDS));
                    finish();
                    break;
                case -4:
                    Log.e(TAG, "failed to seek !");
                    return true;
                case -5:
                    Log.e(TAG, "failed to cache url !");
                    break;
                default:
                    Log.e(TAG, "unknown error !");
                    break;
            }
            return true;
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.i(TAG, "Play Completed !");
            ToastUtils.showToast("Play Completed !");
            // Only non-live playback refreshes progress; live playback just logs and toasts.
            if (!mIsLiveStreaming) {
                mMediaController.refreshProgress();
            }
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int precent) {
            Log.i(TAG, "onBufferingUpdate: " + precent);
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };

    private PLOnVideoFrameListener mOnVideoFrameListener = new PLOnVideoFrameListener() {
        @Override
        public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts) {
            // Logs the full frame bytes on every callback, so the log line grows with the frame
            // size.
            Log.i(TAG, "onVideoFrameAvailable: format=" + format + ", size=" + size + ", data-length=" + data.length + ", " + width + " x " + height + ", time="
                    + ts + " ,data=" + Arrays.toString(data));
        }
    };

    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channels, int datawidth, long ts) {
        }
    };

    private PLOnSeekCompleteListener mOnSeekFrameListener = new PLOnSeekCompleteListener() {
        @Override
        public void onSeekComplete() {
            long curTs = mVideoView.getCurrentPosition();
            Log.i(TAG, "onSeekComplete: current time=" + curTs);
        }
    };

    /**
     * The speed values are passed to the player exactly as given.
     */
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            mVideoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            mVideoView.setPlaySpeed(65538);
        }
    };

    /**
     * Asks the server for the stream's state with stream_key and client_type 2, and starts
     * playback only when is_online is 1. Otherwise it tells the user the live has ended and posts
     * LIVE_ENDS, but the screen stays open. On an API error it shows only the message, and
     * playback never starts.
     */
    private void getStreamInfo() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("stream_key", key);
        paramMap.put("client_type", 2);
        HttpUtils.doHttp(PLVideoViewActivity.this, new StreamInfoApi(paramMap), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                mStreamInfoBean = JsonUtils.fromJson(result.getData(), StreamInfoBean.class);
                if (mStreamInfoBean.getIs_online() == 1) {
                    mVideoView.start();
                } else {
                    ToastUtils.showToast("直播已结束");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.LIVE_ENDS));
                }
            }

            @Override
            public void onError(ApiException exception) {
                ToastUtils.showToast(exception.getDisplayMessage());
            }
        });
    }

    /**
     * Packs the injected user_name and avatar for the floating view controller; both are null if
     * the extras were absent.
     */
    public UserInfoMode genUserinfo() {
        UserInfoMode userInfoMode = new UserInfoMode();
        userInfoMode.setUsername(user_name);
        userInfoMode.setHeadurl(avatar);
        return userInfoMode;
    }

    @Override
    public void exitLiveRoom() {
        leaveChatRoom();
        finish();
    }

    /**
     * Quits the chat room and removes the message listener; used by exitLiveRoom and onDestroy.
     */
    private void leaveChatRoom() {
        // Listener removal happens only on the first call, because the field is then nulled, but
        // quitChatRoom runs on every call while the controller exists.
        if (audienceLiveFloatViewController != null) {
            audienceLiveFloatViewController.quitChatRoom();
        }
        if (onReceiveMessageWrapperListener != null) {
            RongIMClient.removeOnReceiveMessageListener(onReceiveMessageWrapperListener);
            onReceiveMessageWrapperListener = null;
        }
    }
}
