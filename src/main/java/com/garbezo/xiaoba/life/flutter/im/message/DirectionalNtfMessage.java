/*
 * Defines a directional notice chat message for the Rong IM library. The notice text and the
 * target ids, plus the base sender and mention info, travel two ways: as UTF-8 JSON through encode
 * and the byte[] constructor, and as a Parcel through writeToParcel and the Parcel constructor.
 * The JSON keys and the parcel order are each shared by one writer and one reader, so they must
 * change together. The tag flags mark the message as stored and counted.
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
 * 定向通知：只给指定成员看的群内提示。消息体为 JSON，另带发送人信息和 @ 信息；类型名须与收发两端一致。
 */
@MessageTag(value = "app:directionalNtf", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DirectionalNtfMessage extends MessageContent {

    private static final String TAG = "DirectionalNtfMessage";
    private String content; // 通知内容
    /**
     * Kept as one string that this class never splits, so a value such as "a,b" round-trips
     * unchanged.
     */
    private String targetUserIds; // 接收人id，逗号分隔

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public DirectionalNtfMessage(Parcel in) {
        // ParcelUtils reads by position, so this order must match writeToParcel exactly.
        setContent(ParcelUtils.readFromParcel(in));
        setTargetUserIds(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Decodes the JSON that encode writes; a missing key leaves its field null.
     */
    public DirectionalNtfMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
        }
        try {
            // Malformed JSON throws here and is only logged, leaving the fields null. A user value
            // that is not an object throws after content and targetUserIds are set, so those two
            // stay set.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                // Checking has first keeps a missing key as null instead of the empty string
                // optString would return.
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("targetUserIds")) {
                setTargetUserIds(jsonObj.optString("targetUserIds"));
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
            // Null and empty strings are left out, so an empty target list arrives with no key and
            // decodes as null.
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.putOpt("content", getContent());
            }
            if (!TextUtils.isEmpty(getTargetUserIds())) {
                jsonObj.putOpt("targetUserIds", getTargetUserIds());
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
            // Encoded as UTF-8 to match the charset the byte[] constructor decodes with.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four values go in a fixed order that the Parcel constructor reads back in the same
        // order.
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getTargetUserIds());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DirectionalNtfMessage> CREATOR = new Parcelable.Creator<DirectionalNtfMessage>() {
        @Override
        public DirectionalNtfMessage createFromParcel(Parcel source) {
            return new DirectionalNtfMessage(source);
        }

        @Override
        public DirectionalNtfMessage[] newArray(int size) {
            return new DirectionalNtfMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetUserIds() {
        return targetUserIds;
    }

    public void setTargetUserIds(String targetUserIds) {
        this.targetUserIds = targetUserIds;
    }
}
