/*
 * Holds one lab feature as flat fields read through getters, with no nested types and no setters.
 * Counts such as people_num and part_in_count are Strings, while id, service_id and jump_type are
 * ints.
 */
package com.garbezo.xiaoba.life.mine.bean;

/**
 * One beta feature of the lab. is_part_in: "1" joined, "-1" not joined; jump_type 1 means no
 * page to open, any other value opens jump_url.
 */
public class LaboratoryListBean {
    private int id;
    private int service_id;
    private String title;
    private String remark;
    private String img;
    private String end_time;
    private String people_num;
    private String part_in_count;
    /**
     * A String, not a boolean: compare it with "1" or "-1" by value, since an unset field is null
     * and matches neither.
     */
    private String is_part_in;
    private String has_online_android;
    /**
     * An int, so an unset jump_type reads 0, which is not 1 and so falls into the case that opens
     * jump_url, which may itself be null.
     */
    private int jump_type;
    private String jump_url;

    public int getId() {
        return id;
    }

    public int getService_id() {
        return service_id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getImg() {
        return img;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getPeople_num() {
        return people_num;
    }

    public String getPart_in_count() {
        return part_in_count;
    }

    public String getIs_part_in() {
        return is_part_in;
    }

    public String getHas_online_android() {
        return has_online_android;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }
}
