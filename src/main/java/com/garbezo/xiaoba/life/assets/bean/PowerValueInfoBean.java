/*
 * Holds a switch state and a power_value string, bound by field name to the JSON keys on_off and
 * power_value.
 */
package com.garbezo.xiaoba.life.assets.bean;

/**
 * Description：查询用户权值开关状态返回参数
 */
public class PowerValueInfoBean {

    /**
     * power_value : 200
     * on_off : true
     */
    private boolean on_off;
    /**
     * Text even though the sample is numeric, so it must be parsed before comparing.
     */
    private String power_value;

    public boolean isOn_off() {
        return on_off;
    }

    public void setOn_off(boolean on_off) {
        this.on_off = on_off;
    }

    public String getPower_value() {
        return power_value;
    }

    public void setPower_value(String power_value) {
        this.power_value = power_value;
    }
}
