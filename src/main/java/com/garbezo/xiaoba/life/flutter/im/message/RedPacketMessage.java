/*
 * Carries a red-packet message whose JSON body holds a packet id, a greeting and a status, plus
 * the sender's UserInfo and MentionedInfo kept by MessageContent. The sender sets the fields and
 * calls encode to get UTF-8 JSON bytes. The receiver passes those bytes to the byte[] constructor,
 * which reads the same keys back. In-process copies go through writeToParcel and the Parcel
 * constructor behind CREATOR, which must agree on field order.
 */
package com.garbezo.xiaoba.life.flutter.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包消息。消息体为 JSON，另带发送人信息和 @ 信息；类型名须与收发两端一致。
 */
@MessageTag(value = "app:redPacket", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RedPacketMessage extends MessageContent {

    private static final String TAG = "RedPacketMessage";
    private String redPacketId; // 红包id
    private String greeting; // 祝福语
    /**
     * Carried as the sender set it. This class neither checks nor changes it, and encode captures
     * whatever value it holds at the time of the call.
     */
    private String status; // 状态

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public RedPacketMessage(Parcel in) {
        setRedPacketId(ParcelUtils.readFromParcel(in));
        setGreeting(ParcelUtils.readFromParcel(in));
        // Same order as writeToParcel: id, greeting, status, then the two base-class objects.
        setStatus(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Decodes the JSON that encode writes; a missing key leaves its field null.
     */
    public RedPacketMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
        }
        try {
            // Unparseable text throws here, leaving every field null. Only a log line records the
            // failure.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("redPacketId")) {
                setRedPacketId(jsonObj.optString("redPacketId"));
            }
            if (jsonObj.has("greeting")) {
                // A present but non-string greeting is stored as its text form by optString.
                setGreeting(jsonObj.optString("greeting"));
            }
            if (jsonObj.has("status")) {
                setStatus(jsonObj.optString("status"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getRedPacketId())) {
                jsonObj.putOpt("redPacketId", getRedPacketId());
            }
            // An empty greeting is not sent, so the receiver sees null. Display code must expect
            // null, not "".
            if (!TextUtils.isEmpty(getGreeting())) {
                jsonObj.putOpt("greeting", getGreeting());
            }
            if (!TextUtils.isEmpty(getStatus())) {
                jsonObj.putOpt("status", getStatus());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            // For example, id "rp1" and greeting "Hi" give the bytes of
            // {"redPacketId":"rp1","greeting":"Hi"}, with "status" added only when it is
            // non-empty.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getRedPacketId());
        ParcelUtils.writeToParcel(dest, getGreeting());
        ParcelUtils.writeToParcel(dest, getStatus());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RedPacketMessage> CREATOR = new Parcelable.Creator<RedPacketMessage>() {
        @Override
        public RedPacketMessage createFromParcel(Parcel source) {
            return new RedPacketMessage(source);
        }

        @Override
        public RedPacketMessage[] newArray(int size) {
            return new RedPacketMessage[size];
        }
    };

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
