/*
 * Holds the account application as flat String fields read through getters, with no setters and no
 * nested types. status and remark give the state, and the other fields hold the data last filed,
 * so they can be read back into the form.
 */
package com.garbezo.xiaoba.life.mine.bean;

/**
 * The member's personal bank account application: its state ("created", "pending", "succeeded",
 * "failed", with the reason in remark) and the data last filed, to fill the form again.
 */
public class QueryAccountBean {
    /**
     * Compare it with the state strings by value; an unset status is null and equals none of them.
     */
    private String status;
    private String remark;
    private String name;
    private String mobile;
    private String identityId;
    private String gender;
    private String profession;
    private String citizenship;
    private String address;
    /**
     * Kept as a String like every field here, including the validity dates and the card images.
     */
    private String alwaysLiveHome;
    private String validFrom;
    private String validUntil;
    /**
     * Card images are held as two Strings, front then back, with no check here that either is set.
     */
    private String cardFront;
    private String cardBack;

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getGender() {
        return gender;
    }

    public String getProfession() {
        return profession;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public String getAddress() {
        return address;
    }

    public String getAlwaysLiveHome() {
        return alwaysLiveHome;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public String getCardFront() {
        return cardFront;
    }

    public String getCardBack() {
        return cardBack;
    }
}
