package com.garbezo.xiaoba.life.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search record of the legacy pages: its type (0 goods keyword ... 6 store keyword), the name
 * searched, a description and when it was saved (now, unless set).
 */
@Entity
public class SearchRecord extends TableEntity {

    @Id(autoincrement = true)
    private Long id;
    private int type;
    private String name;
    private String describe;
    private long timestamp = System.currentTimeMillis();

    @Generated
    public SearchRecord(Long id, int type, String name, String describe, long timestamp) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.describe = describe;
        this.timestamp = timestamp;
    }

    @Generated
    public SearchRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return this.describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
