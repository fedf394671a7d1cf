/*
 * Holds one bound card agreement entry as parsed by Gson. Fields with @SerializedName take their
 * snake_case keys. The rest carry no annotation, so their key is the field name unless the Gson
 * instance applies a naming policy. Timestamps stay raw strings. The int fields read 0 when their
 * key is missing, so an absent status or is_usual looks the same as an explicit 0.
 */
package com.garbezo.xiaoba.life.assets.bean;

import com.google.gson.annotations.SerializedName;

public class AccountYseBindsBean {

    /**
     * Numeric record id; it is 0 both for an absent key and for a literal zero.
     */
    private int id;
    private String mobile;
    @SerializedName("external_agreement_no")
    private String externalAgreementNo;
    @SerializedName("agreement_no")
    private String agreementNo;
    @SerializedName("channel_user_id")
    private String channelUserId;
    @SerializedName("channel_name")
    private String channelName;
    private String logo;
    /**
     * Integer status code kept as received; this class defines no constants for its values.
     */
    private int status;
    /**
     * Held as text with no date parsing, as are the other time fields below.
     */
    @SerializedName("valid_time")
    private String validTime;
    @SerializedName("invalid_time")
    private String invalidTime;
    @SerializedName("sign_time")
    private String signTime;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Parsed as an int, so a member_id beyond the int range makes Gson parsing fail rather than
     * wrap.
     */
    @SerializedName("member_id")
    private int memberId;
    /**
     * Stored and returned exactly as received, with no masking or formatting in this class.
     */
    private String cardnum;
    /**
     * Integer flag kept as received; any value is accepted, not just 0 or 1.
     */
    @SerializedName("is_usual")
    private int isUsual;
    private String cvv;
    private String validtimeend;
    /**
     * Unlike its annotated neighbours, this camelCase field binds to a key spelled cardType unless
     * a naming policy changes that.
     */
    private String cardType;

    /**
     * These accessors come before the id pair, out of field order. The order has no effect on
     * Gson, which reads fields directly.
     */
    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setExternalAgreementNo(String externalAgreementNo) {
        this.externalAgreementNo = externalAgreementNo;
    }

    public String getExternalAgreementNo() {
        return externalAgreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setIsUsual(int isUsual) {
        this.isUsual = isUsual;
    }

    public int getIsUsual() {
        return isUsual;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getCvv() {
        return cvv;
    }

    public void setValidtimeend(String validtimeend) {
        this.validtimeend = validtimeend;
    }

    public String getValidtimeend() {
        return validtimeend;
    }
}
