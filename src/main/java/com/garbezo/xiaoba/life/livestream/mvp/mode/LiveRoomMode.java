package com.garbezo.xiaoba.life.livestream.mvp.mode;

/**
 * 聊天室里的一条消息：消息 UId、发送人、显示名和内容
 */
public class LiveRoomMode {

    private String id;
    private String senderUserId;
    private String name;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
