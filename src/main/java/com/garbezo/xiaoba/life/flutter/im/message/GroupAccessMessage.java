/*
 * Carries a group join request or review result as a JSON body with group, operator and applicant
 * ids and a status string, plus the sender's UserInfo and MentionedInfo from MessageContent. When
 * sending, setters fill the fields and encode produces UTF-8 JSON bytes. When receiving, the
 * byte[] constructor rebuilds the object from those bytes using the same keys. For passing within
 * the process, writeToParcel writes six values and the Parcel constructor, called by CREATOR,
 * reads them back in the same order.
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
 * 入群申请与审核。消息体为 JSON，另带发送人信息和 @ 信息；类型名须与收发两端一致。
 */
@MessageTag(value = "app:groupAccess", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GroupAccessMessage extends MessageContent {

    private static final String TAG = "GroupAccessMessage";
    private String groupId; // 群id
    private String operatorId; // 操作人id
    private String targetUserId; // 申请人id
    /**
     * Free text. Neither encode nor either constructor checks or maps its value, so the receiver
     * reads exactly the string the sender set.
     */
    private String status; // 状态

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public GroupAccessMessage(Parcel in) {
        // Reads four strings, then UserInfo, then MentionedInfo, matching writeToParcel one to
        // one. Reordering either side shifts every later value, for example putting operatorId
        // into groupId.
        setGroupId(ParcelUtils.readFromParcel(in));
        setOperatorId(ParcelUtils.readFromParcel(in));
        setTargetUserId(ParcelUtils.readFromParcel(in));
        setStatus(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Decodes the JSON that encode writes; a missing key leaves its field null.
     */
    public GroupAccessMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
        }
        try {
            // Malformed text throws here before any setter runs. The message is still constructed,
            // but all four strings stay null and the error is only logged.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("groupId")) {
                // optString turns a non-string value into text, so a numeric groupId of 1024 in
                // the JSON is stored as "1024".
                setGroupId(jsonObj.optString("groupId"));
            }
            if (jsonObj.has("operatorId")) {
                setOperatorId(jsonObj.optString("operatorId"));
            }
            if (jsonObj.has("targetUserId")) {
                setTargetUserId(jsonObj.optString("targetUserId"));
            }
            if (jsonObj.has("status")) {
                setStatus(jsonObj.optString("status"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                // Runs last, so if "user" is not a JSON object, the exception thrown on that line
                // stops this one from running and mentionedInfo stays unset.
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
            // Null and "" are both left out. A blank id therefore arrives as a missing key and
            // decodes to null.
            if (!TextUtils.isEmpty(getGroupId())) {
                jsonObj.putOpt("groupId", getGroupId());
            }
            if (!TextUtils.isEmpty(getOperatorId())) {
                jsonObj.putOpt("operatorId", getOperatorId());
            }
            if (!TextUtils.isEmpty(getTargetUserId())) {
                jsonObj.putOpt("targetUserId", getTargetUserId());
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
            // encode returns null only from the encoding catch, which UTF-8 never reaches in
            // practice. A JSONException above still yields bytes for the keys put before it.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getGroupId());
        ParcelUtils.writeToParcel(dest, getOperatorId());
        ParcelUtils.writeToParcel(dest, getTargetUserId());
        ParcelUtils.writeToParcel(dest, getStatus());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    @Override
    public int describeContents() {
        // Zero reports no special parcel contents such as file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<GroupAccessMessage> CREATOR = new Parcelable.Creator<GroupAccessMessage>() {
        @Override
        public GroupAccessMessage createFromParcel(Parcel source) {
            return new GroupAccessMessage(source);
        }

        @Override
        public GroupAccessMessage[] newArray(int size) {
            return new GroupAccessMessage[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
