package com.garbezo.xiaoba.life.take.taxi.bean;

import java.io.Serializable;

/**
 * One reason a trip can be complained about.
 */
public class ComplaintBean implements Serializable {
    private String label;

    public String getLabel() {
        return label;
    }
}
