/*
 * Event carrying a single result string, set by the constructor and read-only afterwards.
 */
package com.garbezo.xiaoba.life.component.event;

import org.github.jimu.msg.bean.EventBean;

public class CarPayResultEvent implements EventBean {

    private String result;

    public CarPayResultEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
