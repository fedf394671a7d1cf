/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every message body. A subclass carries a {@link io.rong.imlib.MessageTag}, encodes
 * itself to bytes (JSON by convention), decodes in a byte[] constructor and is Parcelable.
 * <p>
 * The sender and mentions travel inside that JSON as "user" and "mentionedInfo":
 * {"id", "name", "portrait", "extra"} and {"type" (0 none, 1 all, 2 listed), "userIdList",
 * "mentionedContent"}; the helpers below write and read those two objects.
 */
public abstract class MessageContent implements Parcelable {

    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private String extra;

    protected MessageContent() {
    }

    /** The body as sent over the wire. */
    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    /** Words a local search may match; none by default. */
    public List<String> getSearchableWord() {
        return null;
    }

    /** The sender as a "user" JSON object, or null when there is no sender with an id. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            if (!TextUtils.isEmpty(userInfo.getName())) {
                json.put("name", userInfo.getName());
            }
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
            if (!TextUtils.isEmpty(userInfo.getExtra())) {
                json.put("extra", userInfo.getExtra());
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /** The mentions as a "mentionedInfo" JSON object, or null when there are none. */
    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            MentionedInfo.MentionedType type = mentionedInfo.getType();
            json.put("type", type == null ? MentionedInfo.MentionedType.NONE.getValue() : type.getValue());
            JSONArray ids = new JSONArray();
            if (mentionedInfo.getMentionedUserIdList() != null) {
                for (String id : mentionedInfo.getMentionedUserIdList()) {
                    ids.put(id);
                }
            }
            json.put("userIdList", ids);
            if (mentionedInfo.getMentionedContent() != null) {
                json.put("mentionedContent", mentionedInfo.getMentionedContent());
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /** Reads a "user" JSON object; null when it has no id. */
    public UserInfo parseJsonToUserInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        String id = json.optString("id", null);
        if (id == null) {
            return null;
        }
        String portrait = json.optString("portrait", null);
        UserInfo info = new UserInfo(id, json.optString("name", null), portrait == null ? null : Uri.parse(portrait));
        info.setExtra(json.optString("extra", null));
        return info;
    }

    /** Reads a "mentionedInfo" JSON object. */
    public MentionedInfo parseJsonToMentionInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("userIdList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        }
        return new MentionedInfo(MentionedInfo.MentionedType.valueOf(json.optInt("type")), ids,
                json.optString("mentionedContent", null));
    }
}
