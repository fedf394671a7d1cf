/*
 * Wraps one list of feedback detail entries; the list is stored and returned as given and may be
 * null.
 */
package com.garbezo.xiaoba.life.threemall.beans;

import java.util.List;

public class ThreeMallFeedbackList {
    private List<ThreeMallFeedbackDetail> list;

    public List<ThreeMallFeedbackDetail> getList() {
        return list;
    }

    public void setList(List<ThreeMallFeedbackDetail> list) {
        this.list = list;
    }
}
