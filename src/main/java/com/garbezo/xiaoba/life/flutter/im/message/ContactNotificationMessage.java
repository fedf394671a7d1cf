/*
 * Defines a contact notification chat message for the Rong IM library. The operation, the two user
 * ids and the note, plus the base sender and mention info, travel two ways: as UTF-8 JSON through
 * encode and the byte[] constructor, and as a Parcel through writeToParcel and the Parcel
 * constructor. The JSON keys and the parcel order are each shared by one writer and one reader, so
 * a field added to one side must be added to the other. The tag flags mark the message as stored
 * and counted.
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
 * 联系人通知：好友申请、同意、拒绝等。消息体为 JSON，另带发送人信息和 @ 信息；类型名须与收发两端一致。
 */
@MessageTag(value = "app:contactNtf", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ContactNotificationMessage extends MessageContent {

    private static final String TAG = "ContactNotificationMessage";
    /**
     * Kept as free text; this class never checks it against a fixed set of operations.
     */
    private String operation; // 操作
    private String sourceUserId; // 发起人id
    private String targetUserId; // 接收人id
    private String message; // 附言

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public ContactNotificationMessage(Parcel in) {
        // ParcelUtils reads by position, so this order of four strings followed by user info and
        // mentions must match writeToParcel exactly; swapping two lines would swap the ids
        // silently.
        setOperation(ParcelUtils.readFromParcel(in));
        setSourceUserId(ParcelUtils.readFromParcel(in));
        setTargetUserId(ParcelUtils.readFromParcel(in));
        setMessage(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Decodes the JSON that encode writes; a missing key leaves its field null.
     */
    public ContactNotificationMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
        }
        try {
            // Malformed JSON throws here and is only logged, leaving the fields null. If user is
            // present but not an object, getJSONObject throws after the four strings are set, so
            // they stay set and mentions stay null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("operation")) {
                // Checking has first keeps a missing key as null, whereas optString alone would
                // give an empty string.
                setOperation(jsonObj.optString("operation"));
            }
            if (jsonObj.has("sourceUserId")) {
                setSourceUserId(jsonObj.optString("sourceUserId"));
            }
            if (jsonObj.has("targetUserId")) {
                setTargetUserId(jsonObj.optString("targetUserId"));
            }
            if (jsonObj.has("message")) {
                setMessage(jsonObj.optString("message"));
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
            // Null and empty strings are left out. An empty note sent this way therefore arrives
            // with no message key and decodes as null, not as an empty string.
            if (!TextUtils.isEmpty(getOperation())) {
                jsonObj.putOpt("operation", getOperation());
            }
            if (!TextUtils.isEmpty(getSourceUserId())) {
                jsonObj.putOpt("sourceUserId", getSourceUserId());
            }
            if (!TextUtils.isEmpty(getTargetUserId())) {
                jsonObj.putOpt("targetUserId", getTargetUserId());
            }
            if (!TextUtils.isEmpty(getMessage())) {
                jsonObj.putOpt("message", getMessage());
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
            // Encoded as UTF-8 to match the charset the byte[] constructor decodes with.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six values go in a fixed order that the Parcel constructor reads back in the same order.
        ParcelUtils.writeToParcel(dest, getOperation());
        ParcelUtils.writeToParcel(dest, getSourceUserId());
        ParcelUtils.writeToParcel(dest, getTargetUserId());
        ParcelUtils.writeToParcel(dest, getMessage());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the message from a Parcel, and newArray sizes arrays for bulk
     * unparceling.
     */
    public static final Parcelable.Creator<ContactNotificationMessage> CREATOR = new Parcelable.Creator<ContactNotificationMessage>() {
        @Override
        public ContactNotificationMessage createFromParcel(Parcel source) {
            return new ContactNotificationMessage(source);
        }

        @Override
        public ContactNotificationMessage[] newArray(int size) {
            return new ContactNotificationMessage[size];
        }
    };

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(String sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
