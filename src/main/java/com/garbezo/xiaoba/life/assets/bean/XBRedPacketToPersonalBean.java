/*
 * Holds one record's values in private fields, with a getter and a setter for each field and a
 * toString that prints them all. It does no validation or conversion, so whatever a caller or
 * mapper sets is returned unchanged.
 */
package com.garbezo.xiaoba.life.assets.bean;

public class XBRedPacketToPersonalBean {

    private String order_no;
    private int coin_id;
    /**
     * The creation time is stored as the raw string, and nothing here parses it or checks its
     * format.
     */
    private String create_time;
    /**
     * now_coin is held as text while coin below is an int, so any arithmetic on now_coin needs
     * parsing by the caller.
     */
    private String now_coin;
    private String remark;
    private String child_type;
    private int id;
    private int coin;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getCoin_id() {
        return coin_id;
    }

    public void setCoin_id(int coin_id) {
        this.coin_id = coin_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getNow_coin() {
        return now_coin;
    }

    public void setNow_coin(String now_coin) {
        this.now_coin = now_coin;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChild_type() {
        return child_type;
    }

    public void setChild_type(String child_type) {
        this.child_type = child_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null one prints as the word null, e.g.
        // remark='null'.
        return "XBRedPacketToPersonalBean{" +
                "order_no='" + order_no + '\'' +
                ", coin_id=" + coin_id +
                ", create_time='" + create_time + '\'' +
                ", now_coin='" + now_coin + '\'' +
                ", remark='" + remark + '\'' +
                ", child_type='" + child_type + '\'' +
                ", id=" + id +
                ", coin=" + coin +
                '}';
    }
}
