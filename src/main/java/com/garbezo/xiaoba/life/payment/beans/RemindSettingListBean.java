package com.garbezo.xiaoba.life.payment.beans;

/**
 * A monthly payment reminder: type 10 water, 20 electricity, 30 gas; is_add 1 when the user has
 * an account of that type, -1 when not; status 1 on, other off; reminder_date is the day of month.
 */
public class RemindSettingListBean {

    private int id;
    private int type;
    private int is_add;
    private int status;
    private String reminder_date;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getIs_add() {
        return is_add;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReminder_date() {
        return reminder_date;
    }
}
