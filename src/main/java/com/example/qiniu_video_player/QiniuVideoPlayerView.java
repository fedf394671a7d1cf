/*
 * Hosts a PLVideoView as a Flutter platform view and bridges it to Dart over a method channel of
 * its own. The constructor reads the creation arguments, sets the aspect ratio, AVOptions, looping
 * and rendering, may start playback, then registers the SDK listeners and the channel. Calls from
 * Dart arrive in onMethodCall and act directly on the view. SDK callbacks push status ordinals,
 * first-render events, loaded time and open errors back over the same channel. playerState
 * remembers the last status sent, so info events forward only changes, and dispose detaches the
 * handler and stops playback.
 */
package com.example.qiniu_video_player;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class QiniuVideoPlayerView implements MethodChannel.MethodCallHandler, PlatformView {

    // 与flutter通信的通道
    private MethodChannel methodChannel;


    // 日志标记
    private static final String TAG = "QiniuVideoPlayerView------";

    // 渲染类
    private PLVideoView mPLVideoView;

    // 配置项
    private AVOptions options;

    // 上下文
    Context mContext;

    // 播放状态记录
    private int playerState = -1;

    /**
     * The id makes the channel name unique per view, so several players on one screen do not share
     * messages.
     */
    public  QiniuVideoPlayerView(Context context, final BinaryMessenger messenger, final int id, Map<String, Object> args){
        mContext = context;

        // 播放器初始化
        mPLVideoView = new PLVideoView(context);
        // With null args the view is created but gets no path, no listeners and no channel, so
        // methodChannel stays null.
        if (args != null) {
            String url = (String) args.get("url");          // url
            // Unboxing a Boolean needs the key present, since a null value throws
            // NullPointerException here.
            boolean isAutoPlay = (Boolean) args.get("isAutoPlay");  // 是否autoPlay
            int playerBoxFit = (int) args.get("playerBoxFit");      // 画面比例
            // 设置适应界面布局的样式
            setBoxFit(playerBoxFit);
            // 配置项
            Map playerOption = (Map) args.get("playerOption");  // 播放器配置项
            // options is created only when playerOption is supplied; otherwise it stays null until
            // preStartPosTime creates it.
            if (playerOption != null) {
                options = new AVOptions();
                // Software decoding is set first as the default, so a
                // PLPlayerOptionKeyVideoToolbox entry in the map can override it.
                options.setInteger(AVOptions.KEY_MEDIACODEC,AVOptions.MEDIA_CODEC_SW_DECODE); // 整型值；解码方式；1表示硬解，0表示软解
                setPlayerOption(playerOption);
            }

            // Like isAutoPlay, each of these five keys must be present with a Boolean value or
            // unboxing throws.
            boolean loopPlay = (Boolean) args.get("loopPlay");              // 是否循环播放
            boolean backgroundPlayEnable = (Boolean) args.get("backgroundPlayEnable");
            boolean mute = (Boolean) args.get("mute");
            boolean autoReconnectEnable = (Boolean) args.get("autoReconnectEnable");
            boolean enableRender = (Boolean) args.get("enableRender");      // 是否绘制
            mPLVideoView.setVideoPath(url);
            mPLVideoView.setLooping(loopPlay);
            mPLVideoView.setEnabled(enableRender);
            if (mPLVideoView != null && isAutoPlay) {
                mPLVideoView.start();
            }

            mPLVideoView.setOnInfoListener(mOnInfoListener);
            mPLVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
            mPLVideoView.setOnErrorListener(mOnErrorListener);
            mPLVideoView.setOnCompletionListener(mOnCompletionListener);
            mPLVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
            mPLVideoView.setOnSeekCompleteListener(mOnSeekFrameListener);
            mPLVideoView.setOnPreparedListener(mOnPreparedListener);
            // Channel name example: id 3 gives "plugins/qiniu_video_player_3".
            methodChannel = new MethodChannel(messenger, "plugins/qiniu_video_player_" + id);
            methodChannel.setMethodCallHandler(this);
        }
    }

    /// 设置画面比例
    private void setBoxFit(int playerBoxFit) {
        // boxfit适配问题
        switch (playerBoxFit) {
            // Values 1 and 2 pass through unchanged, and any other value, such as 0 or 3, falls to
            // 4.
            case 1:
                mPLVideoView.setDisplayAspectRatio(1);
                break;
            case 2:
                mPLVideoView.setDisplayAspectRatio(2);
                break;
            default:
                mPLVideoView.setDisplayAspectRatio(4);
                break;
        }
    }
    // 设置配置项(播放器预处理)
    private void setPlayerOption(Map<String, Object> optionMap){
        // Each map key is distinct, so the order of iteration does not change the resulting
        // options.
        for (String key: optionMap.keySet()) {
            switch (key) {
                // true selects MEDIA_CODEC_AUTO and false selects MEDIA_CODEC_SW_DECODE, replacing
                // the default set in the constructor.
                case "PLPlayerOptionKeyVideoToolbox": {
                    boolean value = (boolean)optionMap.get("PLPlayerOptionKeyVideoToolbox");
                    options.setInteger(AVOptions.KEY_MEDIACODEC, value ? AVOptions.MEDIA_CODEC_AUTO : AVOptions.MEDIA_CODEC_SW_DECODE);// 整型值；解码方式；1表示硬解，0表示软解
                }
                break;
                case "PLPlayerOptionKeyVideoPreferFormat": {
                    // The integer is passed through unchanged as the preferred format.
                    Integer position = (int)optionMap.get("PLPlayerOptionKeyVideoPreferFormat");
                    options.setInteger(AVOptions.KEY_PREFER_FORMAT, position);
                }
                break;
                case "PLPlayerOptionKeyLogLevel": {
                    // The value is cast, so a non-integer value still throws even though it is
                    // then ignored.
                    Integer value = (int)optionMap.get("PLPlayerOptionKeyLogLevel");
                    // 传入的级别不使用，固定为 4
                    options.setInteger(AVOptions.KEY_LOG_LEVEL, 4);
                }
                break;
                default:
                    // An unrecognised key aborts the loop before setAVOptions runs, so none of the
                    // collected options reach the view and the exception propagates out of the
                    // constructor.
                    throw new IllegalArgumentException("not implemented: " + key);
            }
        }
        // Applied once after all keys, so the view receives the fully built options object.
        mPLVideoView.setAVOptions(options);
    }

    @Override
    public View getView() {
        return mPLVideoView;
    }


    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        
        // Every handled case except openPlayerWithURL replies exactly once. Each replies after
        // calling the view synchronously, so the reply tells only that the call was issued, not
        // that playback reached the new state.
        switch (call.method) {
            case "playWithURL":{
                // 替换当前视频，加载新视频并播放
                String url = (String) call.arguments;
                // Replaces the source of the same view and starts it, with no separate stop.
                mPLVideoView.setVideoPath(url);
                mPLVideoView.start();
                result.success(true);
            }
            break;
            case "pause":{
                mPLVideoView.pause();
                result.success(true);
            }
            break;
            case "play":{
                // 开始播放已暂停或播放完成的视频
                mPLVideoView.start();
                result.success(true);
            }
            break;
            case "resume":{
                // 继续暂停期间还未开始播放的视频
                mPLVideoView.start();
                result.success(true);
            }
            break;
            case "stop":{
                // 停止视频加载、解封装、解码等操作，不释放 PLMediaPlayer 对象
                mPLVideoView.stop();
                result.success(true);
            }
            break;
            case "stopPlayback": {
                // 停止视频加载、解封装、解码等操作并释放 PLMediaPlayer 对象
                mPLVideoView.stopPlayback();
                result.success(true);
            }
            break;
            case "isPlaying": {
                // 当前播放器是否处于播放状态
                result.success(mPLVideoView.isPlaying());
            }
            break;
            case "seekTo": {
                // 跳转到指定时间位置（秒）
                double time = (double) call.arguments;
                // Dart sends seconds and the SDK takes milliseconds, so 1.5 gives 1500. The cast
                // truncates, so 1.2345 gives 1234.
                mPLVideoView.seekTo((long)(time * 1000));
                result.success(true);
            }
            break;
            case "currentTime": {
                // 获取当前播放时长
                result.success(mPLVideoView.getCurrentPosition() / 1000.0);
            }
            break;
            case "totalDuration": {
                // 获取正在播放的 Media 资源的总时长
                result.success(mPLVideoView.getDuration() / 1000.0);
            }
            break;
            case "preStartPosTime": {
                // 设置期望从哪个位置开始播放
                mPLVideoView.stop();
                double time = (double) call.arguments;
                if (options == null) {
                    options = new AVOptions();
                }
                // Seconds become milliseconds as an int, so 10.5 gives 10500. The options are
                // reapplied to the view because changing the object alone does not reach the
                // player.
                options.setInteger(AVOptions.KEY_START_POSITION,(int) (time * 1000));
                mPLVideoView.setAVOptions(options);
                result.success(true);
            }
            break;
            // 播放状态
            case "playStatus":
                // Returns the enum ordinal from playerStateUtils, for example 5 while playing.
                int status = playerStateUtils();
                result.success(status);
                break;
            // 不做处理，也不回复结果
            case "openPlayerWithURL": {
            }
            break;
            default:
                result.notImplemented();
        }
    }

    // 播放器状态
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            // Sends the ordinal of open (3), a state playerStateUtils never produces, so Dart can
            // tell the prepared callback apart from polled states.
            methodChannel.invokeMethod("playerStatusNative",FlutterPlayerStatus.open.ordinal());
            Log.i(TAG, "PLOnPreparedListener----" + preparedTime);
        }
    };

    // 播放器信息
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra, Object o) {
            // Every info event re-reads the SDK state, so state changes reach Flutter only when
            // some info event fires.
            int nowState = (int) playerStateUtils();
            // playerState starts at -1, which is no ordinal, so the first info event always sends;
            // later events send only when the state differs.
            if(playerState!= nowState) {
                playerState = nowState;
                methodChannel.invokeMethod("playerStatusNative",playerStateUtils());
                Log.i(TAG, "playerState: " + playerState);
            }

            switch (what) {
                case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                    // The First video frame is received
                    methodChannel.invokeMethod("firstRenderNative", 0);
                    Log.i(TAG, "Response: " + mPLVideoView.getResponseInfo());
                    break;
                case PLOnInfoListener.MEDIA_INFO_AUDIO_RENDERING_START:
                    methodChannel.invokeMethod("firstRenderNative", 1);
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_GOP_TIME:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;
                case PLOnInfoListener.MEDIA_INFO_SWITCHING_SW_DECODE:
                    // 硬解失败，已切换到软解继续播放
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case PLOnInfoListener.MEDIA_INFO_METADATA:
                    Log.i(TAG, mPLVideoView.getMetadata().toString());
                    break;
                case PLOnInfoListener.MEDIA_INFO_CONNECTED:
                    Log.i(TAG, "Connected !");
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                case PLOnInfoListener.MEDIA_INFO_LOOP_DONE:
                    Log.i(TAG, "Loop done");
                    break;
                case 901:
                    // 缓存完成
                    Log.i(TAG, "Cache done");
                    break;
                case 30008:
                    // 已暂停
                    Log.i(TAG, "State paused");
                    break;
                case 30009:
                    // 已释放
                    Log.i(TAG, "State released");
                    break;
                default:
                    break;
            }
        }
    };

    // 错误
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode, Object o) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            // IO errors return false and seek failures return true directly; every other code
            // breaks out of the switch and returns true at the end.
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    Log.e(TAG, "IO Error!");
                    return false;
                case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                    // Only an open failure is forwarded to Flutter, with the SDK's extra object as
                    // the argument; the other codes are only logged.
                    methodChannel.invokeMethod("stoppedWithErrorNative",o);
                    Log.e(TAG, "failed to open player !");
                    break;
                case PLOnErrorListener.ERROR_CODE_SEEK_FAILED:
                    Log.e(TAG, "failed to seek !");
                    return true;
                case PLOnErrorListener.ERROR_CODE_CACHE_FAILED:
                    Log.e(TAG, "failed to cache url !");
                    break;
                case -2003:
                    // 解码失败
                    Log.e(TAG, "failed to decode !");
                    break;
                default:
                    Log.e(TAG, "unknown error !");
                    break;
            }
            return true;
        }
    };

    // 缓冲百分比
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            // Converts buffered percent into seconds of media. With a 60000 ms duration and 50
            // percent, it gives 60.0 * 0.5 = 30.0.
            double duration = mPLVideoView.getDuration()/1000.0 * (percent / 100.0);
            // Nothing is sent at 0 percent or while the duration is still 0, so Dart only sees
            // positive loaded times.
            if (duration > 0.0){
                methodChannel.invokeMethod("loadedTimeNative",duration);
            }
        }
    };

    // 播放完成
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            methodChannel.invokeMethod("playerStatusNative", 9);
            Log.i(TAG, "Play Completed !");
        }
    };

    // 视频大小
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };

    // seek 完成
    private PLOnSeekCompleteListener mOnSeekFrameListener = new PLOnSeekCompleteListener() {
        @Override
        public void onSeekComplete() {
            Log.i(TAG, "onSeekComplete: current time=" + mPLVideoView.getCurrentPosition());
        }
    };

    // 播放器状态转成统一的整型本地是枚举类型
    private int playerStateUtils() {
        // Maps the SDK state enum onto FlutterPlayerStatus ordinals. Both PLAYING_CACHE and
        // BUFFERING become caching (4), and any unmatched state falls back to unknow (0). open and
        // stopped are never returned from here.
        int status = FlutterPlayerStatus.unknow.ordinal();
        switch (mPLVideoView.getPlayerState()) {
            case IDLE:
                status = FlutterPlayerStatus.unknow.ordinal();
                break;
            case PREPARING:
                status = FlutterPlayerStatus.preparing.ordinal();
                break;
            case PREPARED:
                status = FlutterPlayerStatus.ready.ordinal();
                break;
            case PLAYING:
                status = FlutterPlayerStatus.playing.ordinal();
                break;
            case PLAYING_CACHE:
            case BUFFERING:
                status = FlutterPlayerStatus.caching.ordinal();
                break;
            case PAUSED:
                status = FlutterPlayerStatus.paused.ordinal();
                break;
            case COMPLETED:
                status = FlutterPlayerStatus.completed.ordinal();
                break;
            case ERROR:
                status = FlutterPlayerStatus.error.ordinal();
                break;
            case RECONNECTING:
                status = FlutterPlayerStatus.autoReconnecting.ordinal();
                break;
            default:
                status = FlutterPlayerStatus.unknow.ordinal();
                break;
        }
        return status;
    }

    // 打印码率和帧率
    private void updateStatInfo() {
        // Integer division by 1024, so 1536000 gives 1500 before it is written with the "kbps"
        // suffix.
        long bitrate = mPLVideoView.getVideoBitrate() / 1024;
        String stat = bitrate + "kbps, " + mPLVideoView.getVideoFps() + "fps";
        Log.i(TAG, "updateStatInfo: " + stat);
    }


    @Override
    public void dispose() {
        // methodChannel is null when the view was built without args, hence the check.
        if (methodChannel != null) {
            // Clearing the handler first stops Dart calls from reaching a view whose playback is
            // being torn down.
            methodChannel.setMethodCallHandler(null);
        }
        mPLVideoView.stopPlayback();
    }
}
