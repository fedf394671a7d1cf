package com.garbezo.xiaoba.life.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search of the travel pages (tickets, hotels, trains): the keyword, the search type and when it was searched.
 */
@Entity
public class TravelSearchHistoryBean {

    @Id(autoincrement = true)
    private Long id;
    private String keyword;
    private String searchtype;
    private long searchtimestamp;

    @Generated
    public TravelSearchHistoryBean(Long id, String keyword, String searchtype, long searchtimestamp) {
        this.id = id;
        this.keyword = keyword;
        this.searchtype = searchtype;
        this.searchtimestamp = searchtimestamp;
    }

    @Generated
    public TravelSearchHistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSearchtype() {
        return this.searchtype;
    }

    public void setSearchtype(String searchtype) {
        this.searchtype = searchtype;
    }

    public long getSearchtimestamp() {
        return this.searchtimestamp;
    }

    public void setSearchtimestamp(long searchtimestamp) {
        this.searchtimestamp = searchtimestamp;
    }

}
