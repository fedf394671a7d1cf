/*
 * Wraps one list of TakeOutFeedbackDetail entries; it reads null until set and is returned as
 * stored.
 */
package com.garbezo.xiaoba.life.takeout.beans;

import java.util.List;

public class TakeOutFeedbackList {
    private List<TakeOutFeedbackDetail> list;

    public List<TakeOutFeedbackDetail> getList() {
        return list;
    }

    public void setList(List<TakeOutFeedbackDetail> list) {
        this.list = list;
    }
}
