/*
 * Holds one feedback entry read from the server, with its type, text, picture urls and creation
 * time, plus the replies, each with its own text and time. Only getters are declared, so every
 * value comes from the server data.
 */
package com.garbezo.xiaoba.life.threemall.beans;

import java.util.List;

/**
 * One feedback entry of the member with the replies it got.
 */
public class ThreeMallFeedbackDetail {
    private String id;
    private String type;
    private String content;
    /**
     * Stays null unless the server data fills it, so check it before showing pictures.
     */
    private List<String> img;
    private String created_at;
    private List<Reply> reply;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImg() {
        return img;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<Reply> getReply() {
        return reply;
    }

    /**
     * A reply to a feedback entry.
     */
    public static class Reply {
        private String content;
        private String created_at;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
