package com.garbezo.xiaoba.life.call.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A contact (or a called number) with its stored numbers and its call records, newest first.
 */
public class ContactDetailBean implements Serializable {
    private String id;
    private String name;
    private String icon;
    private List<MobileListBean> mobile_list;
    private List<RecordListBean> record_list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<MobileListBean> getMobile_list() {
        return mobile_list;
    }

    public List<RecordListBean> getRecord_list() {
        return record_list;
    }

    /**
     * One number of the contact and the area it belongs to.
     */
    public static class MobileListBean implements Serializable {
        private String mobile;
        private String area;

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }
    }

    /**
     * One call: the number called, its area, when it was put through and how long it lasted. user
     * is the address-book contact of the number, null for a stranger.
     */
    public static class RecordListBean implements Serializable {
        private String id;
        private String call_mobile;
        private String area;
        private String connect_time;
        private String talk_time;
        private User user;

        public String getId() {
            return id;
        }

        public String getCall_mobile() {
            return call_mobile;
        }

        public String getArea() {
            return area;
        }

        public String getConnect_time() {
            return connect_time;
        }

        public String getTalk_time() {
            return talk_time;
        }

        public User getUser() {
            return user;
        }

        public static class User implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
