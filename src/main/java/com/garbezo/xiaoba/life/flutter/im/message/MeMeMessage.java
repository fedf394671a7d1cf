/*
 * Carries an emoji-image message: an image url with width and height as strings in a JSON body,
 * plus the sender's UserInfo and MentionedInfo from MessageContent. encode writes the three
 * strings and the two base-class objects as UTF-8 JSON, and the byte[] constructor reads them back
 * by the same keys. For in-process passing, writeToParcel and the Parcel constructor (through
 * CREATOR) move the same five values in a fixed order.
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
 * 表情图片消息。消息体为 JSON，另带发送人信息和 @ 信息；类型名须与收发两端一致。
 */
@MessageTag(value = "app:memeMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MeMeMessage extends MessageContent {

    private static final String TAG = "MeMeMessage";
    private String url; // 图片地址
    /**
     * Width and height are text, not numbers, and nothing here parses them. A reader needing pixel
     * sizes must convert them and cope with null or non-numeric values.
     */
    private String width; // 宽
    private String height; // 高

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public MeMeMessage(Parcel in) {
        // Three strings first, then UserInfo and MentionedInfo, mirroring writeToParcel exactly.
        setUrl(ParcelUtils.readFromParcel(in));
        setWidth(ParcelUtils.readFromParcel(in));
        setHeight(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Decodes the JSON that encode writes; a missing key leaves its field null.
     */
    public MeMeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("url")) {
                setUrl(jsonObj.optString("url"));
            }
            if (jsonObj.has("width")) {
                // optString converts numbers to text, so {"width":240} yields "240" and a decimal
                // 240.5 yields "240.5".
                setWidth(jsonObj.optString("width"));
            }
            if (jsonObj.has("height")) {
                setHeight(jsonObj.optString("height"));
            }
            if (jsonObj.has("user")) {
                // A "user" value that is not an object throws here. url, width and height stay
                // set, but mentionedInfo is skipped.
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
            if (!TextUtils.isEmpty(getUrl())) {
                jsonObj.putOpt("url", getUrl());
            }
            // "" and null are omitted and decode to null, while "0" is non-empty and is sent as
            // "0".
            if (!TextUtils.isEmpty(getWidth())) {
                jsonObj.putOpt("width", getWidth());
            }
            if (!TextUtils.isEmpty(getHeight())) {
                jsonObj.putOpt("height", getHeight());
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
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. The write order url, width, height, user, mention is the order the
        // Parcel constructor expects.
        ParcelUtils.writeToParcel(dest, getUrl());
        ParcelUtils.writeToParcel(dest, getWidth());
        ParcelUtils.writeToParcel(dest, getHeight());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MeMeMessage> CREATOR = new Parcelable.Creator<MeMeMessage>() {
        @Override
        public MeMeMessage createFromParcel(Parcel source) {
            return new MeMeMessage(source);
        }

        @Override
        public MeMeMessage[] newArray(int size) {
            return new MeMeMessage[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
