/*
 * Gson-mapped model of a stream's push information. Each field is filled from the JSON key named
 * in its @SerializedName, and the nested PushUser holds the pushing user's avatar and nickname.
 */
package com.garbezo.xiaoba.life.livestream.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 推流信息
 */
public class StreamInfoBean {

    /**
     * Kept as a raw int exactly as it comes from the JSON. If the key is absent, the field stays
     * at 0.
     */
    @SerializedName("is_online")
    private int is_online;
    @SerializedName("push_user")
    private PushUser pushUser;
    @SerializedName("hub")
    private String hub;
    @SerializedName("stream_key")
    private String streamKey;
    /**
     * This JSON key is camelCase, unlike the snake_case keys above, so renaming it to match them
     * would leave the field unfilled.
     */
    @SerializedName("disabledTill")
    private int disabledTill;


    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public PushUser getPushUser() {
        return pushUser;
    }

    public void setPushUser(PushUser pushUser) {
        this.pushUser = pushUser;
    }

    public String getHub() {
        return hub;
    }

    public void setHub(String hub) {
        this.hub = hub;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public void setStreamKey(String streamKey) {
        this.streamKey = streamKey;
    }

    public int getDisabledTill() {
        return disabledTill;
    }

    public void setDisabledTill(int disabledTill) {
        this.disabledTill = disabledTill;
    }

    /**
     * Filled from the nested "push_user" JSON object; pushUser stays null when that object is
     * absent.
     */
    public static class PushUser {

        @SerializedName("avatar")
        private String avatar;
        @SerializedName("nickname")
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
