/*
 * Carries a shared item as a custom IM message so it can be sent through the RongCloud library and
 * rebuilt on the receiving side. The item is a title, text, icon, image, link, id, route and two
 * type labels. encode turns the non-empty fields, plus the sender's user and mention info from the
 * MessageContent base class, into a UTF-8 JSON body, and the byte[] constructor reads that body
 * back. writeToParcel and the Parcel constructor, reached through CREATOR, move the same fields
 * between processes in one fixed order. Title and content pass through getEmotion only on encode,
 * so "[/u" hex "]" tokens become real characters in the sent JSON.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag string is the type name the IM library matches to this class when a message arrives; the
 * counted and persisted flags are OR-ed into one bit set.
 */
@MessageTag(value = "app:shareMsg", flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class ShareMessage extends MessageContent {
    public static final String SHARE_MESSAGE_TYPE_IMAGE = "Image";
    public static final String SHARE_MESSAGE_TYPE_VIDEO = "Video";
    private static final String TAG = "ShareMessage";

    //发送方图标
    private String appIcon;
    //分享的标题
    private String shareTitle;
    //分享的内容
    private String shareContent;
    //分享的某一张图片
    private String shareImg;
    //分享的图片类型
    private String shareImgType;
    //分享链接
    private String shareUrl;
    //分享id
    private String shareId;

    private String type;

    private String typeString;
    private String shareRoute;

    /**
     * Factory for outgoing messages, and with the constructor private it is the only way to build
     * one outside this class. All ten parameters are Strings, and shareUrl comes before shareImg
     * here, so a swapped argument still compiles and only shows up in the sent JSON.
     */
    public static ShareMessage obtain(String shareId, String type, String typeString, String appIcon, String shareTitle, String shareContent, String shareUrl, String shareImg, String shareImgType, String shareRoute) {
        ShareMessage shareMessage = new ShareMessage();
        shareMessage.shareId = shareId;
        shareMessage.type = type;
        shareMessage.typeString = typeString;
        shareMessage.appIcon = appIcon;
        shareMessage.shareTitle = shareTitle;
        shareMessage.shareContent = shareContent;
        shareMessage.shareImg = shareImg;
        shareMessage.shareUrl = shareUrl;
        shareMessage.shareImgType = shareImgType;
        shareMessage.shareRoute = shareRoute;
        return shareMessage;
    }

    /**
     * Private so that outgoing messages are built through obtain; received ones come from the
     * byte[] or Parcel constructor.
     */
    private ShareMessage() {
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareImgType() {
        return shareImgType;
    }

    public void setShareImgType(String shareImgType) {
        this.shareImgType = shareImgType;
    }

    public String getShareRoute() {
        return shareRoute;
    }

    public void setShareRoute(String shareRoute) {
        this.shareRoute = shareRoute;
    }

    /**
     * Builds the JSON body the IM library sends. Null or empty strings are left out rather than
     * written as "". The receiver's optString then yields "" for them, so a null field on the
     * sender arrives as "".
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // Each base-class getter is called twice, once to test for null and once to store the
            // value.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }
            if (!TextUtils.isEmpty(this.getShareId())) {
                jsonObj.putOpt("shareId", this.getShareId());
            }
            if (!TextUtils.isEmpty(this.getType())) {
                jsonObj.putOpt("type", this.getType());
            }
            if (!TextUtils.isEmpty(this.getTypeString())) {
                jsonObj.putOpt("typeString", this.getTypeString());
            }
            if (!TextUtils.isEmpty(this.getAppIcon())) {
                jsonObj.putOpt("appIcon", this.getAppIcon());
            }
            if (!TextUtils.isEmpty(this.getShareTitle())) {
                // Only title and content are converted, and the byte[] constructor does not
                // reverse it. For example, "Hi [/u41]" is sent as "Hi A".
                jsonObj.putOpt("shareTitle", this.getEmotion(this.getShareTitle()));
            }
            if (!TextUtils.isEmpty(this.getShareContent())) {
                jsonObj.putOpt("shareContent", this.getEmotion(this.getShareContent()));
            }
            if (!TextUtils.isEmpty(this.getShareUrl())) {
                jsonObj.putOpt("shareUrl", this.getShareUrl());
            }
            if (!TextUtils.isEmpty(this.getShareImg())) {
                jsonObj.putOpt("shareImg", this.getShareImg());
            }
            if (!TextUtils.isEmpty(this.getShareImgType())) {
                jsonObj.putOpt("shareImgType", this.getShareImgType());
            }
            if (!TextUtils.isEmpty(this.getShareRoute())) {
                jsonObj.putOpt("shareRoute", this.getShareRoute());
            }
        } catch (JSONException e) {
            // If a put fails, the keys already written are still encoded below, so a partly filled
            // message is sent rather than none.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            // The bytes use UTF-8, the same charset the byte[] constructor decodes with.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
            return null;
        }
    }

    /**
     * Rebuilds a received message from encode's bytes. The JSONObject parse comes first, so
     * malformed JSON leaves every field null. Once parsing succeeds, all ten share fields are set,
     * with "" for any absent key, because optString returns "" when a key is missing.
     */
    public ShareMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            setShareId(jsonObj.optString("shareId"));
            setType(jsonObj.optString("type"));
            setTypeString(jsonObj.optString("typeString"));
            setAppIcon(jsonObj.optString("appIcon"));
            setShareTitle(jsonObj.optString("shareTitle"));
            setShareContent(jsonObj.optString("shareContent"));
            setShareUrl(jsonObj.optString("shareUrl"));
            setShareImg(jsonObj.optString("shareImg"));
            setShareImgType(jsonObj.optString("shareImgType"));
            setShareRoute(jsonObj.optString("shareRoute"));

            // user and mentionedInfo are read last. If either key holds something other than an
            // object, getJSONObject throws, and the share fields set above are kept.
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
     * Replaces each "[/u" + hex digits + "]" token with the Unicode character of that code point
     * and leaves other text as is; null gives "". Worked: "a[/u24]b" has hex 24 = 36, which is
     * '$', giving "a$b".
     */
    private String getEmotion(String s) {
        String r = "";
        if (s == null) {
            return r;
        }
        Pattern p = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher m = p.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // A hex run too large for an int makes parseInt throw NumberFormatException, and a
            // value beyond the Unicode range makes toChars throw IllegalArgumentException. Neither
            // is caught here or by encode's JSONException handler. For a code point above FFFF,
            // such as 1F600, toChars returns two chars.
            int i = Integer.parseInt(m.group(1), 16); //把16进制的finded转为int型
            // quoteReplacement is needed because appendReplacement reads '$' and '\' in the
            // replacement as group syntax. Without it, the '$' produced by "[/u24]" would throw.
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(Character.toChars(i))));
        }
        // Copies the text after the last match, or the whole string when nothing matched.
        m.appendTail(sb);
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, shareId);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, typeString);
        ParcelUtils.writeToParcel(dest, appIcon);
        ParcelUtils.writeToParcel(dest, shareTitle);
        ParcelUtils.writeToParcel(dest, shareContent);
        ParcelUtils.writeToParcel(dest, shareUrl);
        ParcelUtils.writeToParcel(dest, shareImg);
        ParcelUtils.writeToParcel(dest, shareImgType);
        ParcelUtils.writeToParcel(dest, shareRoute);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    /**
     * Reads fields in exactly writeToParcel's order; a mismatch would shift every later value into
     * the wrong field.
     */
    public ShareMessage(Parcel in) {
        shareId = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readFromParcel(in);
        typeString = ParcelUtils.readFromParcel(in);
        appIcon = ParcelUtils.readFromParcel(in);
        shareTitle = ParcelUtils.readFromParcel(in);
        shareContent = ParcelUtils.readFromParcel(in);
        shareUrl = ParcelUtils.readFromParcel(in);
        shareImg = ParcelUtils.readFromParcel(in);
        shareImgType = ParcelUtils.readFromParcel(in);
        shareRoute = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcel code looks up this static field by name to rebuild instances; it delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<ShareMessage> CREATOR = new Parcelable.Creator<ShareMessage>() {
        @Override
        public ShareMessage createFromParcel(Parcel source) {
            return new ShareMessage(source);
        }

        @Override
        public ShareMessage[] newArray(int size) {
            return new ShareMessage[size];
        }
    };
}
