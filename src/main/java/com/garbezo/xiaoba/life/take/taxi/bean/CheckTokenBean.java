package com.garbezo.xiaoba.life.take.taxi.bean;

import java.io.Serializable;

/**
 * The token that starts a face verification.
 */
public class CheckTokenBean implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
