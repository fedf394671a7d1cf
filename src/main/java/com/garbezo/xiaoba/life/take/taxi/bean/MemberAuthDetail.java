package com.garbezo.xiaoba.life.take.taxi.bean;

import java.io.Serializable;

/**
 * The real-name record of the member: name and identity card number.
 */
public class MemberAuthDetail implements Serializable {
    private String realname;
    private String id_number;

    public String getRealname() {
        return realname;
    }

    public String getId_number() {
        return id_number;
    }
}
