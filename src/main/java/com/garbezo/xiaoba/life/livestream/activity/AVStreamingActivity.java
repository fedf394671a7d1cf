/*
 * Runs the host's live broadcast screen. It configures camera capture, encoding and push settings
 * for a streaming manager, shows a control fragment before going live, and swaps to an on-air
 * overlay once the stream is up. The push URL is injected from the launch Intent, and a cover
 * image URL must arrive through an upload event before startStreamingInternal will start pushing.
 * Start and stop calls are posted to a private background thread, while the manager's state
 * callbacks drive the UI: STREAMING fetches stream info and then builds the on-air controller, and
 * SHUTDOWN restores the pre-live layout. When the app goes to the background mid-stream, video is
 * swapped for picture streaming, and it is swapped back on return.
 */
package com.garbezo.xiaoba.life.livestream.activity;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.dns.DnsUdpResolver;
import com.qiniu.android.dns.dns.DohResolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Common;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.livestream.BuildConfig;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.api.StreamInfoApi;
import com.garbezo.xiaoba.life.livestream.api.UploadCoverImageApi;
import com.garbezo.xiaoba.life.livestream.bean.StreamInfoBean;
import com.garbezo.xiaoba.life.livestream.dialog.CloseLiveRoomTipsDialog;
import com.garbezo.xiaoba.life.livestream.dialog.LiveRoomShopDialog;
import com.garbezo.xiaoba.life.livestream.fragment.ControlFragment;
import com.garbezo.xiaoba.life.livestream.mvp.controller.HostLiveFloatViewController;
import com.garbezo.xiaoba.life.livestream.mvp.impl.HostOprListener;
import com.garbezo.xiaoba.life.livestream.mvp.mode.JoinLiveRoomType;
import com.garbezo.xiaoba.life.livestream.mvp.mode.UserInfoMode;
import com.garbezo.xiaoba.life.livestream.service.OnEventClickedListener;
import com.garbezo.xiaoba.life.livestream.ui.CameraPreviewFrameView;
import com.garbezo.xiaoba.life.livestream.ui.livelike.FloatLikeView;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.util.StreamingUtils;

import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 开启直播的控制页面
 */
public class AVStreamingActivity extends BaseActivity
        implements StreamingStateChangedListener, StreamStatusCallback, AudioSourceCallback, StreamingSessionListener, OnEventClickedListener, CloseLiveRoomTipsDialog.IDialogClickListener, EventListener<CommonEvent> {

    private final String TAG = "AVStreamingActivity";

    /**
     * Created and prepared in initStreamingSetting during onCreate; onStart, onStop and onDestroy
     * call it without a null check, so that method must run first.
     */
    private MediaStreamingManager mMediaStreamingManager;
    private StreamingProfile mProfile;
    /**
     * Filled only by a successful getStreamInfo; setMaskContainer(true) reads its stream key, so
     * that request must complete before the on-air view is built.
     */
    private StreamInfoBean mStreamInfoBean;
    private UserInfoMode userInfoMode;
    private CameraStreamingSetting cameraSetting; //摄像头的配置
    /**
     * Package-private so the generated router injector in the same package can assign it from the
     * "publish_url" Intent extra during onCreateViewBefore.
     */
    String publishUrl;

    /**
     * Uses the looper of a HandlerThread created in initView, and start and stop calls on the
     * streaming manager are posted here. onDestroy quits it and nulls the field, which the guards
     * in startStreamingInternal and stopStreamingInternal check.
     */
    private Handler mSubThreadHandler;

    private ControlFragment mControlFragment;
    private FragmentTransaction mFragmentTransaction;

    private CameraPreviewFrameView mCameraPreviewSurfaceView;
    /**
     * Index of the active camera. It starts at 1, so initStreamingSetting picks camera id 1, and
     * myFlipCamera steps it modulo the camera count.
     */
    private int mCurrentCamFacingIndex = 1;
    /**
     * 是否推流
     */
    private boolean isStreaming = false;
    /**
     * 是否正在推送图片
     */
    private boolean isPictureStreaming = false;

    /**
     * Face-beauty strength on a 0-100 scale. The initial 60 matches the 0.6f levels set in
     * initStreamingSetting and is handed to the on-air controller.
     */
    private int faceBeautyProgress = 60;
    private FrameLayout streaming_container;
    private FrameLayout control_fragment_container;
    private FloatLikeView like_btn;
    private RelativeLayout rl_like_float;
    private RelativeLayout rl_like_click;
    private Button praise_single_btn;
    private HostLiveFloatViewController hostLiveFloatViewController;
    private LiveRoomShopDialog liveRoomShopDialog;

    /**
     * Runs before the layout is set, so autowiring here fills publishUrl before onCreate's
     * initStreamingSetting passes it to the profile.
     */
    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
        EventManager.getInstance().subscribe(CommonEvent.class,this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.live_stream_av_activity;
    }

    /**
     * Order matters: initView must create the control fragment and look up the preview view before
     * initStreamingSetting hands that view to the manager, and before the fragment gets this
     * activity as its click listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on for the whole session so the screen does not time out while
        // broadcasting.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        /**
         * 初始化封面配置
         */
        ImageServiceUtils.initPickerConfigure(true, 1, 981, 540);
        /**
         * 监听图片上传
         */
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);
        /**
         * 初始化 View
         */
        initView();
        /**
         * 初始化推流配置文件
         */
        initStreamingSetting();
        /**
         * 与 Fragment 交互
         */
        mControlFragment.setOnEventClickedListener(this);


        // 延迟 1s 获取点赞控件
        new Handler().postDelayed(new Runnable() {

            // Runs on the main thread, because the Handler was created without a looper argument
            // while onCreate ran on it.
            @Override
            public void run() {

                like_btn = findViewById(R.id.like_btn);

                like_btn.setLikeDrawables(R.drawable.like_gift_ic
                                , R.drawable.like_heart_blue_ic
                                , R.drawable.like_heart_pink_ic
                                , R.drawable.like_heart_purple_ic
                                , R.drawable.like_heart_red_ic
                                , R.drawable.like_star_blue_ic
                                , R.drawable.like_star_pink_ic
                                , R.drawable.like_star_yellow_ic
                );

                praise_single_btn = findViewById(R.id.praise_single_btn);

                // 点赞按钮背景透明
                praise_single_btn.setBackgroundColor(Color.TRANSPARENT);
                praise_single_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Each tap on the transparent button plays one like animation on the float
                        // view.
                        like_btn.clickLikeView();
                    }
                });
                // 自动播放点赞
                like_btn.autoPlayClickView(20, true);
            }
        }, 1000);
    }

    private void initView() {
        control_fragment_container = findViewById(R.id.control_fragment_container);
        streaming_container = findViewById(R.id.streaming_container);
        mCameraPreviewSurfaceView = findViewById(R.id.cameraPreview_surfaceView);
        rl_like_float = findViewById(R.id.rl_like_float);
        rl_like_click = findViewById(R.id.rl_like_click);
        mControlFragment = new ControlFragment();

        try {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            mFragmentTransaction.replace(R.id.control_fragment_container, mControlFragment);
            // commitNow attaches the fragment synchronously, so it exists before onCreate wires
            // its listener; any exception is only printed.
            mFragmentTransaction.commitNow();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The thread is named after TAG and keeps running until onDestroy quits its looper.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        mSubThreadHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 初始化推流配置文件
     */
    private void initStreamingSetting() {
        // StreamingProfile 推流配置
        mProfile = new StreamingProfile();
        // A malformed publishUrl only prints the exception, and preparation carries on with the
        // profile's URL unset.
        try {
            mProfile.setPublishUrl(publishUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Audio is sampled at 44100 Hz, and the bitrate argument is 96 * 512 = 49152.
        StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 96 * 512);
        // Video uses 20 fps, a bitrate argument of 1887436 (about 1.8 Mbit/s), a third argument of
        // 20, and the H.264 baseline profile.
        StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(20, 1887436, 20, StreamingProfile.H264Profile.BASELINE);
        StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
        // The preferred encoding size is 720 wide by 1280 high, a portrait frame, and DNS lookups
        // for the push host go through the resolvers from getMyDnsManager.
        mProfile
                /**
                 * 视频编码尺寸（width，height）
                 */
                .setPreferredVideoEncodingSize(720, 1280)
                /**
                 * 自定义域名解析器
                 */
                .setDnsManager(getMyDnsManager())
                .setAVProfile(avProfile);

        /**
         * 推流设置
         */
        cameraSetting = new CameraStreamingSetting();
        // With the initial index of 1 this selects camera id 1, and any other index selects 0.
        // Mirroring is off, focus is continuous, built-in beauty starts at 0.6 for all three
        // levels, and the preview is medium size at 16:9.
        cameraSetting.setCameraId(mCurrentCamFacingIndex == 1 ? 1 : 0)
                // 前置摄像头预览是否反转（镜像）
                .setFrontCameraPreviewMirror(false)
                // 前置摄像头推流是否反转（镜像）
                .setFrontCameraMirror(false)
                .setRecordingHint(false)
                // 连续自动对焦
                .setContinuousFocusModeEnabled(true)
                .setBuiltInFaceBeautyEnabled(true)
                .setFocusMode("continuous-picture")
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.6f, 0.6f, 0.6f))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM).setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);

        // The manager renders into the preview view and uses hardware encoding for video and
        // audio. prepare follows construction and must happen before any startStreaming call.
        mMediaStreamingManager = new MediaStreamingManager(this, mCameraPreviewSurfaceView, AVCodecType.HW_VIDEO_SURFACE_AS_INPUT_WITH_HW_AUDIO_CODEC);
        mMediaStreamingManager.prepare(cameraSetting, mProfile);
        mMediaStreamingManager.setAutoRefreshOverlay(true);
        // Camera errors go to onCameraError through a method reference.
        mMediaStreamingManager.setCameraErrorCallback(this::onCameraError);
        // Native logging follows the BuildConfig.PUBLISH flag.
        mMediaStreamingManager.setNativeLoggingEnabled(BuildConfig.PUBLISH);
        mMediaStreamingManager.setStreamingStateListener(this);
        // The session listener registered is the anonymous field, so its preview-size and restart
        // logic apply here, not the activity's own StreamingSessionListener methods.
        mMediaStreamingManager.setStreamingSessionListener(mStreamingSessionListener);
        mMediaStreamingManager.setStreamStatusCallback(this);
        mMediaStreamingManager.setAudioSourceCallback(this);
    }

    /**
     * 摄像头错误回调
     */
    private void onCameraError(int errorCode, Camera camera) {
        // Only error code 2 is logged, and every other code is ignored.
        if (errorCode == 2) {
            Log.e(TAG, "camera was evicted by the other app!");
        }
    }

    private DnsManager getMyDnsManager() {
        // Two resolvers are given in array order: a plain UDP resolver over four servers, then a
        // DNS-over-HTTPS resolver over two endpoints.
        IResolver[] resolvers = new IResolver[2];
        String[] udpServers = {"223.5.5.5", "114.114.114.114", "1.1.1.1", "208.67.222.222"};
        resolvers[0] = new DnsUdpResolver(udpServers, 1, 10);
        String[] dohServers = {"https://223.6.6.6/dns-query", "https://8.8.8.8/dns-query"};
        resolvers[1] = new DohResolver(dohServers, 1, 10);
        return new DnsManager(NetworkInfo.normal, resolvers);
    }

    /**
     * 状态回调
     */
    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {

        Log.d(TAG, "streamingState = " + streamingState +
                "\nextra = " + extra);

        // Branches that touch views or show toasts wrap that work in runOnUiThread rather than
        // doing it directly in this callback.
        switch (streamingState) {
            case PREPARING:
                Log.d(TAG, "PREPARING");
                break;
            case READY:
                Log.d(TAG, "READY");
                break;
            case CONNECTING:
                Log.d(TAG, "网络连接成功");
                break;
            case STREAMING:
                Log.d(TAG, "开播成功");
                // isStreaming changes only here and at SHUTDOWN, and it gates stopping, onStop's
                // picture switch and the back-press prompt.
                isStreaming = true;
                // Stream info is fetched only after the push succeeds, and its success callback
                // then builds the on-air view.
                runOnUiThread(() -> getStreamInfo());
                break;
            case SHUTDOWN:
                Log.d(TAG, "直播结束");
                isStreaming = false;
                // Passes false, which restores the control fragment and hides the on-air
                // container.
                runOnUiThread(() -> setMaskContainer(isStreaming));
                break;
            case IOERROR:
                Log.d(TAG, "当前网络不可用");
                runOnUiThread(() -> {
                    // Closes the "connecting" dialog from startStreamingInternal so it does not
                    // stay up after a network failure.
                    DialogFactory.getInstance().closeTransparentDialog();
                    ToastUtils.showToast("当前网络不可用");
                });
                break;
            case OPEN_CAMERA_FAIL:
                Log.d(TAG, "摄像头打开失败");
                break;
            case DISCONNECTED:
                Log.d(TAG, "网络连接已断开");
                runOnUiThread(() -> ToastUtils.showToast("网络连接已断开"));
                // Runs while isStreaming is still true, so the stop is actually posted;
                // isStreaming is cleared later, when SHUTDOWN arrives.
                stopStreamingInternal();
                break;
            case CAMERA_SWITCHED:
                // extra is cast to Integer only when it is present.
                if (extra != null) {
                    Log.i(TAG, "current camera id:" + (Integer) extra);
                }
                Log.d(TAG, "camera switched");
                break;
            case TORCH_INFO:
                Log.d(TAG, "TORCH_INFO");
                break;
            case SENDING_BUFFER_EMPTY:
            case SENDING_BUFFER_FULL:
            case AUDIO_RECORDING_FAIL:
            case INVALID_STREAMING_URL:
                Log.d(TAG, "Invalid streaming url:" + extra);
                break;
            case UNAUTHORIZED_STREAMING_URL:
                Log.d(TAG, "Unauthorized streaming url:" + extra);
                break;
            case UNAUTHORIZED_PACKAGE:
                Log.d(TAG, "Unauthorized package");
                break;
            default:
                break;
        }
    }

    private void setMaskContainer(boolean isStreaming) {
        DialogFactory.getInstance().closeTransparentDialog();
        // The true branch needs mStreamInfoBean and userInfoMode from getStreamInfo. It reports
        // the cover URL, hides the control layer and shows the on-air container.
        if (isStreaming) { //开启直播
            uploadCoverImage();
            control_fragment_container.setVisibility(View.GONE);
            streaming_container.setVisibility(View.VISIBLE);

            //监听直播状态

            hostLiveFloatViewController = new HostLiveFloatViewController(this, streaming_container, userInfoMode, mStreamInfoBean.getStreamKey(), faceBeautyProgress, new HostOprListener() {
                @Override
                public void flipCamera() {
                    myFlipCamera();
                }

                @Override
                public void closeLiveRoom() {
                    stopStreamingInternal();
                }

                @Override
                public void onSeekBarProgressChanged(int progress) {
                    faceBeautyChanged(progress);
                }

                @Override
                public void beauty(int progress) {

                }
            });

            // The controller gets the stream key, user info and current beauty level, and its
            // callbacks route flip, close and slider changes back into this activity. It joins the
            // chat room right away.
            hostLiveFloatViewController.joinChatRoom();
            ToastUtils.showToast("直播已开启");

            // This shared flag is set only when going live, and the else branch does not reset it.
            Common.isAnchor = true;
        } else { //关闭直播
            control_fragment_container.setVisibility(View.VISIBLE);
            streaming_container.setVisibility(View.GONE);
        }
    }

    /**
     * 上传封面
     */
    private void uploadCoverImage() {
        Map<String, Object> params = new HashMap<>();
        // Sends imageUrl, which startStreamingInternal already required to be non-empty before
        // streaming could begin.
        params.put("url", imageUrl);
        HttpUtils.doHttp(this, new UploadCoverImageApi(params), new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean baseResult) {
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 获取推流信息
     */
    private void getStreamInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("client_type", 1);
        HttpUtils.doHttp(this, new StreamInfoApi(params), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean baseResult) {
                // Parses the response data, then fills userInfoMode with the push user's nickname
                // and avatar, and calls setMaskContainer with isStreaming, which is true when
                // reached from STREAMING.
                mStreamInfoBean = JsonUtils.fromJson(baseResult.getData(), StreamInfoBean.class);
                userInfoMode = new UserInfoMode();
                userInfoMode.setUsername(mStreamInfoBean.getPushUser().getNickname());
                userInfoMode.setHeadurl(mStreamInfoBean.getPushUser().getAvatar());
                setMaskContainer(isStreaming);
            }

            @Override
            public void onError(ApiException error) {
                // On failure only the connecting dialog is closed, and the layout stays on the
                // control fragment.
                DialogFactory.getInstance().closeTransparentDialog();
            }
        });
    }

    @Override
    public void notifyStreamStatusChanged(final StreamingProfile.StreamStatus streamStatus) {
        Log.d(TAG, "StreamStatus = " + streamStatus);
    }

    /**
     * Initialized when the activity is constructed, so it is non-null by the time
     * initStreamingSetting registers it.
     */
    private StreamingSessionListener mStreamingSessionListener = new StreamingSessionListener() {
        @Override
        public boolean onRecordAudioFailedHandled(int i) {
            return false;
        }

        @Override
        public boolean onRestartStreamingHandled(int i) {
            Log.i(TAG, "onRestartStreamingHandled");
            // Schedules a restart after 2000 ms through startStreamingInternal, which again
            // requires a cover URL. Returning true reports the restart as handled here.
            startStreamingInternal(2000);
            return true;
        }

        /**
         * 选择不小于 16:9 编码尺寸的预览尺寸
         */
        @Override
        public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {

            if (list != null) {
                // Returns the first listed size whose width and height both reach the 16:9
                // encoding size. For example, against 1280x720, a 1920x1080 entry qualifies and
                // 960x540 does not. The result is null when the list is null or nothing qualifies.
                StreamingProfile.VideoEncodingSize videoEncodingSize = mProfile.getVideoEncodingSize(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
                for (Camera.Size size : list) {
                    if (size.width >= videoEncodingSize.width && size.height >= videoEncodingSize.height) {
                        Log.d(TAG, "selected size :" + size.width + "x" + size.height);
                        return size;
                    }
                }
            }
            return null;

        }

        @Override
        public int onPreviewFpsSelected(List<int[]> list) {
            return -1;
        }
    };


    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        Log.i(TAG, "onRecordAudioFailedHandled");
        return false;
    }

    /**
     * 截取视频封面
     */
    @Override
    public void onUploadCoverClicked() {
        // Opens a picker for one image, seeded with the fragment's current cover. The uploaded URL
        // arrives later through uploadListener.
        ImageServiceUtils.showSelectLifeCircleImageDialog(
                this,
                1,
                mControlFragment.getCoverImage(),
                "live"
        );
    }

    @Override
    public void onStartLiveClicked() {
        // Starts with no delay, and the cover check in startStreamingInternal can still refuse.
        startStreamingInternal(0);
    }

    @Override
    public void onFlipCameraClick() {
        myFlipCamera();
    }

    @Override
    public void onBeautifyCameraClick() {
        mControlFragment.setBeautifySeekBarVisible();
    }

    @Override
    public void onFaceBeautyProgressChanged(int progress) {
        faceBeautyChanged(progress);
    }

    @Override
    public void onShopClick() {
        // The dialog is created once and reused on later taps.
        if (liveRoomShopDialog == null) {
            liveRoomShopDialog = new LiveRoomShopDialog(activity, R.style.DialogThemeFullscreen, JoinLiveRoomType.HOST.getValue(), "");
        }
        liveRoomShopDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with onStop: if onStop switched to picture streaming, passing false toggles back
        // to video; otherwise the paused manager is resumed.
        if (isPictureStreaming) {
            // 当重新运行时，如果还在推流图片到七牛，则切换回来
            switchPictureStreaming(false);
        } else {
            mMediaStreamingManager.resume();
        }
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
    protected void onStop() {
        super.onStop();
        // Picture streaming keeps the push going while the app is hidden, and in any other case
        // the manager is paused.
        if (isStreaming && !isPictureStreaming && StreamingUtils.isBackGround(this, getPackageName())) {
            //如果正在推流，且不是推图片，且判断当前应用已经被退到后台，则推流切换到图片推流
            switchPictureStreaming(true);
        } else {
            mMediaStreamingManager.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Quitting the looper ends the worker thread, and nulling the field turns later start and
        // stop calls into no-ops.
        if (mSubThreadHandler != null) {
            mSubThreadHandler.getLooper().quit();
            mSubThreadHandler = null;
        }
        // Removes both subscriptions made in onCreateViewBefore and onCreate.
        EventManager.getInstance().unsubscribe(this);
        EventManager.getInstance().unsubscribe(uploadListener);
        mMediaStreamingManager.destroy();
        DialogFactory.getInstance().closeTransparentDialog();
        if (liveRoomShopDialog != null) {
            liveRoomShopDialog.closeRoomNeedCloseTeaching();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are dropped before they reach the picker helper.
        if (data == null) {
            return;
        }
        ImageServiceUtils.onLifeCircleActivityResult(requestCode, resultCode, data);
    }

    /**
     * 使用推流图片
     *
     * @param bSwitchPictureStreaming 是否切换图片推流
     */
    private void switchPictureStreaming(boolean bSwitchPictureStreaming) {

        // Picture frames are sent at 10 fps.
        mProfile.setPictureStreamingFps(10);
        // togglePictureStreaming flips the current mode, and the argument only records which mode
        // is expected afterwards, so callers pass the opposite of isPictureStreaming. On failure
        // the flag and fragment are left unchanged.
        if (!mMediaStreamingManager.togglePictureStreaming()) {
            Log.d(TAG, "切换成" + (bSwitchPictureStreaming ? "图片" : "视频") + "推流失败!!!");
            return;
        }
        isPictureStreaming = bSwitchPictureStreaming;
        mControlFragment.setPictureImageVisible(bSwitchPictureStreaming);
    }

    /**
     * 停止直播
     */
    private void stopStreamingInternal() {
        // All three conditions must hold, so nothing happens if the worker thread is gone or the
        // stream never reached STREAMING.
        if (mMediaStreamingManager != null && isStreaming && mSubThreadHandler != null) {
            mSubThreadHandler.post(() -> {
                // stopStreaming runs on the worker thread. Only when it returns true does the
                // controller, if one exists, close the room and announce the end on the UI thread.
                if (mMediaStreamingManager.stopStreaming()) {
                    runOnUiThread(() -> {
                        if (hostLiveFloatViewController != null) {
                            hostLiveFloatViewController.closeRoomNeedCloseTeaching();
                            hostLiveFloatViewController.notifyLiveEnd();
                        }
                    });
                }
            });
        }
    }

    /**
     * 开始直播
     *
     * @param delay 延迟毫秒数
     */
    private void startStreamingInternal(long delay) {

        // A cover URL is required before any start, including the delayed restart.
        if (imageUrl == null || imageUrl.isEmpty()) {
            ToastUtils.showToast("好的封面是吸引用户点击的关键哦，请先上传封面");
            return;
        }

        if (mMediaStreamingManager == null) {
            return;
        }
        // Any open transparent dialog is closed first so only one "connecting" dialog shows. It is
        // closed again on IOERROR, on stream-info failure and on going live.
        DialogFactory.getInstance().closeTransparentDialog();
        DialogFactory.getInstance().showTransparentDialog(this, "正在连接中...", true, true);
        if (mSubThreadHandler != null) {
            // startStreaming runs on the worker thread after delay milliseconds. If the thread is
            // already gone, the dialog still shows but nothing starts.
            mSubThreadHandler.postDelayed(() -> mMediaStreamingManager.startStreaming(), delay);
        }

    }

    /**
     * Set only by uploadListener, and it stays null until a matching upload event arrives.
     */
    private String imageUrl;
    private EventListener<ImagesUploadEvent> uploadListener = event -> {
        // Only events whose type is 130 update imageUrl, and all other types are ignored.
        if (130 == event.getType()) {
            imageUrl = event.getUrl();
        }
    };

    /**
     * 切换摄像头
     */
    private void myFlipCamera() {
        // With two cameras the index cycles 1 → 0 → 1. Each value is matched to the facing
        // constant whose ordinal equals it, and any other value selects the third camera.
        mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
        CameraStreamingSetting.CAMERA_FACING_ID facingId;
        if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        } else if (mCurrentCamFacingIndex ==
                CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        }
        Log.i(TAG, "switchCamera:" + facingId);
        mMediaStreamingManager.switchCamera(facingId);
    }

    /**
     * 调整美颜程度
     *
     * @param progress 美颜进度（0-100）
     */
    private void faceBeautyChanged(int progress) {
        faceBeautyProgress = progress;
        if (cameraSetting == null) {
            return;
        }
        CameraStreamingSetting.FaceBeautySetting faceBeautySetting = cameraSetting.getFaceBeautySetting();
        // A progress of 60 sets beauty, whiten and redden all to 0.6f, and 100 gives 1.0f.
        // faceBeautyProgress is stored even when cameraSetting is null.
        faceBeautySetting.beautyLevel = faceBeautySetting.whiten = faceBeautySetting.redden = progress / 100f;
        mMediaStreamingManager.updateFaceBeautySetting(faceBeautySetting);
    }

    @Override
    public void onBackPressed() {
        // While streaming, back asks for confirmation instead of closing, and the activity stays
        // open whatever the user picks.
        if (mMediaStreamingManager != null && isStreaming && !isDestroyed()) {
            CloseLiveRoomTipsDialog dialog = new CloseLiveRoomTipsDialog(activity, "取消", "确认", "您正在直播，确认关闭直播吗？");
            dialog.setIDialogClickListener(this);
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // Confirming stops the push; the layout is then restored by the SHUTDOWN state.
        stopStreamingInternal();
    }

    @Override
    public void onEvent(CommonEvent event) {
        if (EventType.CLOSE_RAISE_VIEW == event.getType()) {
            Log.i(TAG, "关闭点赞");
            rl_like_click.setVisibility(View.INVISIBLE);
            rl_like_float.setVisibility(View.INVISIBLE);
        } else if (EventType.SHOW_RAISE_VIEW == event.getType()) {

        } else if (EventType.RAISE_CLICK_COUNT == event.getType()) {
            // Relies on hostLiveFloatViewController, which exists only after
            // setMaskContainer(true) has run.
            hostLiveFloatViewController.raisesClick();
        }
    }

    @Override
    public void onAudioSourceAvailable(ByteBuffer srcBuffer, int size, long tsInNanoTime, boolean isEof) {
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return -1;
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        return false;
    }
}
