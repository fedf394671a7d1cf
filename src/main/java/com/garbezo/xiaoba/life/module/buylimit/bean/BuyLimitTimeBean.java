/*
 * Describes one limited-time sale session as received: id, start, end and server times, a status
 * code with its display text, and a default flag. All values stay strings, and isDefault turns the
 * flag into a boolean.
 */
package com.garbezo.xiaoba.life.module.buylimit.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 限时购场次
 */
public class BuyLimitTimeBean extends JavaBean {
    private String id;
    private String start_time;
    private String end_time;
    private String current_time; // 服务器当前时间
    /**
     * The status code is a string, so compare it with string equality, for example
     * "2".equals(getStatus()).
     */
    private String status; // -2、-1已结束，0、1未开始，2、3抢购中
    private String status_zh; // 状态文字
    private String is_default; // "1": 当前场次

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_zh() {
        return status_zh;
    }

    /**
     * 是否为默认选中的场次
     */
    public boolean isDefault() {
        // Only the exact string "1" counts, so a null, empty or any other value gives false.
        return "1".equals(is_default);
    }
}
