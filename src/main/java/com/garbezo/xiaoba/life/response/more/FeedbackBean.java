/*
 * Holds one feedback entry: its text, its images as one comma-joined string, and a reply with its
 * own text.
 */
package com.garbezo.xiaoba.life.response.more;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 意见反馈及回复
 */
public class FeedbackBean extends JavaBean {
    private String content;
    /**
     * Guard against null or empty before splitting on commas, since String.split on an empty
     * string gives one empty element rather than none.
     */
    private String images; // 图片地址，逗号分隔
    private ReplyBean reply;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public ReplyBean getReply() {
        return reply;
    }

    public static class ReplyBean extends JavaBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
