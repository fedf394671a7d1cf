package com.garbezo.xiaoba.life.take.taxi.event;

import com.garbezo.xiaoba.life.activity.BaseActivity;

import org.github.jimu.msg.bean.EventBean;

/**
 * A request to cancel the current order (type 601): content is the JSON of the order number and
 * the cancel reason, activity the screen that asked and is closed once the order is cancelled.
 */
public class CancelOrderEvent implements EventBean {
    private int type;
    private String content;
    private BaseActivity activity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
}
