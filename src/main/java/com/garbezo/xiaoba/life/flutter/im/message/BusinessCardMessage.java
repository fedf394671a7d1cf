/*
 * Defines a business card chat message for the Rong IM library. The three card fields, plus the
 * base sender and mention info, travel two ways: as UTF-8 JSON through encode and the byte[]
 * constructor, and as a Parcel through writeToParcel and the Parcel constructor. The JSON keys and
 * the parcel order are each shared by one writer and one reader, so they must change together. The
 * tag flags mark the message as stored and counted.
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
 * 名片消息：推荐一位联系人。消息体为 JSON，另带发送人信息和 @ 信息；类型名须与收发两端一致。
 */
@MessageTag(value = "app:cardMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class BusinessCardMessage extends MessageContent {

    private static final String TAG = "BusinessCardMessage";
    private String userId; // 用户id
    private String name; // 昵称
    private String portraitUri; // 头像

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public BusinessCardMessage(Parcel in) {
        // ParcelUtils reads by position, so a field added to writeToParcel must be read at the
        // same place here.
        setUserId(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setPortraitUri(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Decodes the JSON that encode writes; a missing key leaves its field null.
     */
    public BusinessCardMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
        }
        try {
            // Malformed JSON throws here and is only logged, so the message keeps null fields
            // instead of failing to construct. A user or mentionedInfo value that is not an object
            // throws after the earlier fields are set, so those fields stay set.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("userId")) {
                // Checking has first matters because optString would turn a missing key into an
                // empty string instead of leaving null.
                setUserId(jsonObj.optString("userId"));
            }
            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }
            if (jsonObj.has("portraitUri")) {
                setPortraitUri(jsonObj.optString("portraitUri"));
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
            // Null and empty fields are left out, so the receiver's has checks keep them null. An
            // empty name therefore comes back as null after a round trip.
            if (!TextUtils.isEmpty(getUserId())) {
                jsonObj.putOpt("userId", getUserId());
            }
            if (!TextUtils.isEmpty(getName())) {
                jsonObj.putOpt("name", getName());
            }
            if (!TextUtils.isEmpty(getPortraitUri())) {
                jsonObj.putOpt("portraitUri", getPortraitUri());
            }
            // Sender info and mentions come from the base class and are added only when set.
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
            // UTF-8 matches the charset the byte[] constructor decodes with.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five values go in a fixed order, and the Parcel constructor reads them back in this same
        // order.
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getPortraitUri());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the message from a Parcel, which goes through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<BusinessCardMessage> CREATOR = new Parcelable.Creator<BusinessCardMessage>() {
        @Override
        public BusinessCardMessage createFromParcel(Parcel source) {
            return new BusinessCardMessage(source);
        }

        @Override
        public BusinessCardMessage[] newArray(int size) {
            return new BusinessCardMessage[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }
}
