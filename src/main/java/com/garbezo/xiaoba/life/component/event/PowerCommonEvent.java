/*
 * Carries a message of the shared power-bank pages: an int type plus up to three string parameters
 * whose meaning depends on the type. No field can change after construction.
 */
package com.garbezo.xiaoba.life.component.event;

import org.github.jimu.msg.bean.EventBean;

/**
 * Message of the shared power-bank pages: a type number and up to three text parameters.
 */
public class PowerCommonEvent implements EventBean {

    private int type;
    private String params1;
    private String params2;
    private String params3;

    /**
     * Parameters a constructor does not take stay null, so readers must allow for null params.
     */
    public PowerCommonEvent(int type) {
        this.type = type;
    }

    public PowerCommonEvent(int type, String params1) {
        this.type = type;
        this.params1 = params1;
    }

    public PowerCommonEvent(int type, String params1, String params2, String params3) {
        this.type = type;
        this.params1 = params1;
        this.params2 = params2;
        this.params3 = params3;
    }

    public int getType() {
        return type;
    }

    public String getParams1() {
        return params1;
    }

    public String getParams2() {
        return params2;
    }

    public String getParams3() {
        return params3;
    }
}
