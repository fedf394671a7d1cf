/*
 * Speaks a text string through a new TextToSpeech engine on each call, after shutting down the
 * engine from the previous call. It shows a toast when initialization fails or Chinese is
 * unavailable.
 */
package com.garbezo.xiaoba.life.jiguang.voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

public class TextSpeechTool{

    private TextToSpeech textToSpeech;

    public void voiceMoney(final String money, final Context context){
        if(textToSpeech != null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        // The init listener cannot refer to the variable that its own constructor call is
        // assigning, so a one-element array carries the engine into the callback.
        final TextToSpeech[] engine = new TextToSpeech[1];
        engine[0] = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                //初始化成功
                if(status == TextToSpeech.SUCCESS){
                    int result = engine[0].setLanguage(Locale.CHINESE);
                    //检查是否支持该语言
                    if(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){
                        Toast.makeText(context,"不支持的语言",Toast.LENGTH_SHORT).show();
                    }else{
                        // QUEUE_FLUSH drops anything still queued on this engine before speaking.
                        engine[0].speak(money, TextToSpeech.QUEUE_FLUSH,null,null);
                    }
                }else{
                    Toast.makeText(context, "TTS初始化失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        textToSpeech = engine[0];
    }

    void toolDestroy(){
        if(textToSpeech != null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

}
