/*
 * Defines a Rong IM message content tagged "app:TransferMsg" that carries a nickname and a list of
 * strings, plus the user and mention info held by MessageContent. It has two formats. JSON bytes
 * are built by encode and read back by the byte[] constructor. A Parcel is written by
 * writeToParcel and read back through CREATOR and the Parcel constructor. The JSON keys and the
 * parcel field order are the contract between sender and receiver, so both sides of each pair must
 * change together.
 */
package com.garbezo.xiaoba.life.flutter.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:TransferMsg", flag = 3)
public class TransferMessage extends MessageContent {

    private static final String TAG = "TransferMessage";
    // 转移的聊天记录名字
    private String nickName;
    // 聊天对象
    private List<String> chatList;

    /**
     * Reads nickname, chat list, user info and mention info in exactly the order writeToParcel
     * writes them. Reordering only one side would shift every later field into the wrong slot.
     */
    public TransferMessage(Parcel in) {
        setNickName(ParcelUtils.readFromParcel(in));
        setChatList(ParcelUtils.readListFromParcel(in, String.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Every JSON key is optional, and an absent key leaves its field null. A JSONException stops
     * parsing where it occurs, so fields set before the failure keep their values and later ones
     * stay unset.
     */
    public TransferMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
        }
        JSONObject jsonObj = null;

        try {
            jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("nickName")) {
                setNickName(jsonObj.optString("nickName"));
            }

            // chatList is set only when the key holds an array. An empty array gives an empty
            // list, and a non-array value leaves chatList null. Elements are kept in array order.
            if (jsonObj.has("chatList")) {
                JSONArray jsonArray = jsonObj.optJSONArray("chatList");

                List<String> caseTypeList = new ArrayList<>();
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String jsonObject = jsonArray.getString(i);

                        if (jsonObject != null) {
                            caseTypeList.add(jsonObject);
                        }
                    }

                    setChatList(caseTypeList);
                }
            }

            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Round trip example: a nickName of "" is skipped here and comes back null after decoding. A
     * non-null but empty chat list is still written as [] and comes back as an empty list.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (!TextUtils.isEmpty(this.getNickName())) {
                jsonObj.putOpt("nickName", this.getNickName());
            }

            if (this.getChatList() != null) {
                JSONArray jsonArray = new JSONArray();

                for (String aChatList : this.getChatList()) {
                    jsonArray.put(aChatList);
                }

                jsonObj.putOpt("chatList", jsonArray);
            }

            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }

        } catch (JSONException e) {

            // After a JSON error the partly built object is still serialized and returned, not
            // null.
            Log.e("TransferMessage", "JSONException " + e.getMessage());
        }

        try {
            // Null is returned only when UTF-8 encoding is unavailable.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);

            return null;
        }
    }

    /**
     * The write order must match the Parcel constructor's read order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getNickName());
        ParcelUtils.writeListToParcel(dest, this.getChatList());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getMentionedInfo());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel. It routes to the Parcel
     * constructor, so the field order above applies here too.
     */
    public static final Parcelable.Creator<TransferMessage> CREATOR = new Parcelable.Creator<TransferMessage>() {
        public TransferMessage createFromParcel(Parcel source) {
            return new TransferMessage(source);
        }

        public TransferMessage[] newArray(int size) {
            return new TransferMessage[size];
        }
    };

    public List<String> getChatList() {
        return this.chatList;
    }

    public void setChatList(List<String> chatList) {
        this.chatList = chatList;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
