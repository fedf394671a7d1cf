/*
 * Holds a list of live-stream entries that feed a multi-type list adapter. Each LiveStreamBean
 * returns its type field as the item type, so the adapter picks a layout per entry, and setType
 * can change that choice after loading. Each entry also carries a key, a play url, a cover image
 * and the streaming user.
 */
package com.garbezo.xiaoba.life.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 首页直播流
 */
public class LiveStreamListBean {
    private List<LiveStreamBean> list;

    public List<LiveStreamBean> getList() {
        return list;
    }

    public static class LiveStreamBean implements MultiItemEntity {
        private String key;
        private String play_url;
        private String cover_image;
        private UserBean user;
        private int type;//1:直播 2:直播列表

        @Override
        public int getItemType() {
            return type;
        }

        public String getKey() {
            return key;
        }

        public String getPlay_url() {
            return play_url;
        }

        public String getCover_image() {
            return cover_image;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The new value only takes effect when the adapter next asks for the item type.
         */
        public void setType(int type) {
            this.type = type;
        }

        public static class UserBean {
            private String nickname;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
