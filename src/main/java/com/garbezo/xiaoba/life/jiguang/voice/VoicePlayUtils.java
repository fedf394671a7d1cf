/*
 * Static entry points that turn amounts, order numbers or order type codes into calls on the
 * shared VoiceSpeaker. The list-based calls play pre-recorded asset clips, while the order number
 * goes to live TTS. A null argument makes each method return without speaking.
 */
package com.garbezo.xiaoba.life.jiguang.voice;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class VoicePlayUtils {
    private static List<String> msgTypeData;

    public static void voiceMoney(String money, Context context){
        if(money == null){
            return;
        }
        // VoiceTemplate turns the amount into the list of clip keys that VoiceSpeaker.speak plays
        // in order.
        List<String> defaultTemplate= VoiceTemplate.getDefaultTemplate(money);
        VoiceSpeaker voiceSpeaker=VoiceSpeaker.getInstance(context);
        voiceSpeaker.speak(defaultTemplate);
    }


    public static void voicetakeOutOrder(String orderNo, Context context){
        if(orderNo == null){
            return;
        }

        VoiceSpeaker voiceSpeaker=VoiceSpeaker.getInstance(context);
        voiceSpeaker.speakTTSData(context,orderNo);
    }


    public static void voiceOnlyMoney(String money, Context context){
        if(money == null){
            return;
        }
        List<String> list= VoiceTemplate.getNumberTemplate(money);
        VoiceSpeaker voiceSpeaker=VoiceSpeaker.getInstance(context);
        voiceSpeaker.speak(list);
    }

    public static void voiceOrder(String orderType, Context context) {

        List<String> msgList = new ArrayList<String>();

        if (orderType != null &&
                orderType.length() != 0) {

            // Codes map to clip keys; for example, "1" plays sound/tts_new_order.mp3. An unlisted
            // code leaves the list empty, and VoiceSpeaker releases it without playing.
            if ("5".equals(orderType)) {
                msgList.add("aftersale");
            } else if("1".equals(orderType)){
                msgList.add("new_order");
            } else if ("6".equals(orderType)) {
                msgList.add("undelivery_order");
            } else if("7".equals(orderType)){
                msgList.add("new_waimai_order");
            }

            VoiceSpeaker.getInstance(context).speak(msgList);
        }
    }


}
