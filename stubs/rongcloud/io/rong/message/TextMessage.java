/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.message;

import android.os.Parcel;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * A plain text message, type "RC:TxtMsg". Encoded as JSON {"content", "extra", "user",
 * "mentionedInfo"}; empty parts are left out.
 */
@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {

    private String content;

    protected TextMessage() {
    }

    public TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String content) {
        return new TextMessage(content);
    }

    /** Decodes the JSON made by encode(); a malformed body leaves the fields read so far. */
    public TextMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
            if (json.has("extra")) {
                setExtra(json.optString("extra"));
            }
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
            if (json.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(json.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            // Keeps whatever was read before the bad part.
        }
    }

    protected TextMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content == null ? "" : content);
            if (!TextUtils.isEmpty(getExtra())) {
                json.put("extra", getExtra());
            }
            if (getJSONUserInfo() != null) {
                json.put("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                json.put("mentionedInfo", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            // Only put with a null key throws, which cannot happen here.
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel in) {
            return new TextMessage(in);
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };

    @Override
    public String toString() {
        return "TextMessage{content='" + content + "', extra='" + getExtra() + "'}";
    }
}
