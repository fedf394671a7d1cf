/*
 * Carries a merged chat-history message whose body is a JSON object with a title, a summary and a
 * chat-record string, plus the sender's UserInfo and MentionedInfo held by MessageContent. When
 * sending, setters fill the fields and encode turns them into UTF-8 JSON bytes. When receiving,
 * the byte[] constructor reads those bytes back under the same key names. Within the process,
 * writeToParcel and the Parcel constructor (reached through CREATOR) move the same five values
 * through a Parcel, so both sides must keep one field order.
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
 * 合并转发的聊天记录。消息体为 JSON，另带发送人信息和 @ 信息；类型名须与收发两端一致。
 */
@MessageTag(value = "app:forwardingMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ForwardingMessage extends MessageContent {

    private static final String TAG = "ForwardingMessage";
    private String title; // 标题
    private String summary; // 摘要
    /**
     * Kept as an already-serialised string and never parsed here. encode puts it under "messages"
     * as a JSON string value, so on the wire it is a quoted, escaped string inside the outer
     * object.
     */
    private String messages; // 聊天记录 JSON

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public ForwardingMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setSummary(ParcelUtils.readFromParcel(in));
        setMessages(ParcelUtils.readFromParcel(in));
        // The two MessageContent values come after the class's own strings. A new field must be
        // inserted at the same position here and in writeToParcel, or every later read lands on
        // the wrong value.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Decodes the JSON that encode writes; a missing key leaves its field null.
     */
    public ForwardingMessage(byte[] data) {
        String jsonStr = null;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not reached in
            // practice; if it were, jsonStr would stay null.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("title")) {
                setTitle(jsonObj.optString("title"));
            }
            if (jsonObj.has("summary")) {
                setSummary(jsonObj.optString("summary"));
            }
            if (jsonObj.has("messages")) {
                setMessages(jsonObj.optString("messages"));
            }
            if (jsonObj.has("user")) {
                // getJSONObject throws when "user" holds anything but an object. The catch below
                // then skips mentionedInfo, while title, summary and messages read above stay set.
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
            // isEmpty treats null and "" alike, so an empty title is left out and comes back as
            // null after decoding, not as "".
            if (!TextUtils.isEmpty(getTitle())) {
                jsonObj.putOpt("title", getTitle());
            }
            if (!TextUtils.isEmpty(getSummary())) {
                jsonObj.putOpt("summary", getSummary());
            }
            if (!TextUtils.isEmpty(getMessages())) {
                jsonObj.putOpt("messages", getMessages());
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
            // The bytes spell one object such as {"title":"Chat","summary":"2
            // items","messages":"[...]"}, with "user" and "mentionedInfo" present only when the
            // base class returns them.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getSummary());
        ParcelUtils.writeToParcel(dest, getMessages());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ForwardingMessage> CREATOR = new Parcelable.Creator<ForwardingMessage>() {
        @Override
        public ForwardingMessage createFromParcel(Parcel source) {
            return new ForwardingMessage(source);
        }

        @Override
        public ForwardingMessage[] newArray(int size) {
            return new ForwardingMessage[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }
}
