/*
 * Plays spoken notifications through one lazily created instance shared by the whole process, in
 * two ways: sequences of pre-recorded mp3 clips from the sound/ asset folder, and free text
 * through a shared TextToSpeech engine. getInstance creates the instance and starts engine
 * initialization on the first call, and the engine can speak only after the asynchronous init
 * callback reports success. Clip lists are queued on a thread pool, and start holds the instance
 * lock until a list finishes, so concurrent lists play one after another instead of overlapping.
 * releaseSpeech stops and shuts down the shared engine.
 */
package com.garbezo.xiaoba.life.jiguang.voice;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VoiceSpeaker {

    /**
     * Cached pool: each speak call gets a worker thread, which then blocks in start until its
     * clips finish.
     */
    private ExecutorService service = Executors.newCachedThreadPool();

    private static VoiceSpeaker sInstance = null;

    private VoiceSpeaker() {
    }

    private TextToSpeech tts;

    /**
     * Synchronized so two first callers cannot both create an instance; the TTS engine is only
     * ever built with the context passed on that first call.
     */
    public synchronized static VoiceSpeaker getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VoiceSpeaker();
            initTTS(context);
        }
        return sInstance;
    }

    private static void initTTS(Context context) {
        sInstance.tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {   // status 表示TTS引擎是否建立成功
                // Pitch, rate and simplified Chinese are set only when init succeeds; the result
                // of setLanguage is logged and nothing else.
                if (status == TextToSpeech.SUCCESS) {
                    sInstance.tts.setPitch(1.0f);
                    sInstance.tts.setSpeechRate(1.0f);
                    // 设置朗读语言
                    int supported = sInstance.tts.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if ((supported == TextToSpeech.LANG_AVAILABLE)
                            || (supported == TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                        Log.e("TTS", "支持 zh-CN");
                    } else {
                        Log.e("TTS", "不支持 zh-CN");
                    }
                }
            }
        });
    }

    //文字朗读
    public void speakTTSData(final Context context, final String data) {
        // Each call runs the TTS work on a new thread rather than on the pool that speak uses.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startTTS(context, data);
            }
        }).start();
    }


    private static void startTTS(final Context context, String data) {
        if (data.equals("test")) {
            return;
        }

        // TTS未初始化时提示
        if (sInstance.tts == null) {
            Toast.makeText(context, "TTS未初始化", Toast.LENGTH_SHORT).show();
            return;
        }

        // 朗读内容为空时提示
        if (data.isEmpty()) {
            // The empty-text toast is posted to the main looper because this method runs on a
            // background thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "播报内容为空", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        sInstance.tts.setLanguage(Locale.SIMPLIFIED_CHINESE);

        sInstance.tts.setPitch(1.0f);
        sInstance.tts.setSpeechRate(1.0f);
        Voice voice = new Voice("zh-CN", Locale.SIMPLIFIED_CHINESE, 1, 1, false, null);
        sInstance.tts.setVoice(voice);

        // QUEUE_FLUSH interrupts any text the shared engine is still speaking.
        sInstance.tts.speak(data, TextToSpeech.QUEUE_FLUSH, null);

        // 依次设置已安装的各个引擎
        sInstance.tts.getDefaultEngine();
        List<TextToSpeech.EngineInfo> engines = sInstance.tts.getEngines();
        for (TextToSpeech.EngineInfo info : engines) {
            sInstance.tts.setEngineByPackageName(info.name);
        }
    }

    public static void releaseSpeech() {
        if (sInstance.tts != null) {
            sInstance.tts.stop();   // 不管是否正在朗读TTS都被打断
            sInstance.tts.shutdown();   // 关闭，释放资源
        }
    }

    /**
     * Returns at once; playback happens on a pool thread and only on API 23 or newer, which
     * setPlaybackParams in start requires.
     */
    public void speak(final List<String> list) {
        if (service != null) {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        start(list);
                    }
                }
            });
        }
    }

    /**
     * Plays the list entries in order as sound/tts_<key>.mp3; for example, ["new_order"] opens
     * sound/tts_new_order.mp3. It blocks on the latch until the last clip completes or a load
     * fails, and because the method is synchronized, it holds the lock during that wait.
     */
    private synchronized void start(final List<String> list) {
        final CountDownLatch latch = new CountDownLatch(1);
        final MediaPlayer mPlayer = new MediaPlayer();
        if (list != null && list.size() > 0) {
            // One-element array so the completion listener can advance the shared position.
            final int index[] = {0};
            AssetFileDescriptor afd = null;
            String asset = String.format("sound/tts_%s.mp3", list.get(index[0]));
            try {
                afd = VoiceFileUtils.getAssetFileDescription(asset);
                mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mPlayer.prepareAsync();
                mPlayer.setPlaybackParams(mPlayer.getPlaybackParams().setSpeed(1.0f));
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // reset returns the player to the idle state that setDataSource requires
                        // before the next clip is loaded into the same player.
                        mediaPlayer.reset();
                        index[0]++;
                        if (index[0] < list.size()) {
                            try {
                                AssetFileDescriptor afd = VoiceFileUtils.getAssetFileDescription(String.format("sound/tts_%s.mp3", list.get(index[0])));
                                mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                                afd.close();
                                mPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                mPlayer.release();
                                // A failed load ends the sequence early but still counts down, so
                                // the waiting thread is released.
                                latch.countDown();
                            }
                        } else {
                            mediaPlayer.release();
                            latch.countDown();
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                mPlayer.release();
                latch.countDown();
            } finally {
                if (afd != null) {
                    try {
                        afd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // 没有可播放的内容
            mPlayer.release();
            // With no clips the latch is released at once, so start returns without playing.
            latch.countDown();
        }
        try {
            latch.await();
            notifyAll();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
