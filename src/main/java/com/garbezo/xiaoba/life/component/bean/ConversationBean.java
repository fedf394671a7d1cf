/*
 * Data holder for one conversation entry, with eleven string fields, each bound by SerializedName
 * to a snake_case JSON key such as pass_conv_name, and pass-through getters and setters. No field
 * is parsed or defaulted, so a key missing from the input leaves its field null. CoinCalculateBean
 * differs here, since its getters substitute "0".
 */
package com.garbezo.xiaoba.life.component.bean;

import com.google.gson.annotations.SerializedName;

public class ConversationBean {

    /**
     * The annotation string, not the Java name, decides which key is read and written. A field can
     * be renamed freely, while changing the string changes the wire format.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("pass_conv_name")
    private String passConvName;
    @SerializedName("mark")
    private String mark;
    @SerializedName("pass_conv_id")
    private String passConvId;
    @SerializedName("relation")
    private String relation;
    @SerializedName("prefix")
    private String prefix;
    /**
     * target_pass_id and target_id are separate keys held in separate fields, and nothing here
     * links one to the other.
     */
    @SerializedName("target_pass_id")
    private String targetPassId;
    @SerializedName("target_id")
    private String targetId;
    @SerializedName("talker_type")
    private String talkerType;
    @SerializedName("portrait")
    private String portrait;
    @SerializedName("type")
    private String type;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getTalkerType() {
        return talkerType;
    }

    public void setTalkerType(String talkerType) {
        this.talkerType = talkerType;
    }

    public String getTargetPassId() {
        return targetPassId;
    }

    public void setTargetPassId(String targetPassId) {
        this.targetPassId = targetPassId;
    }

    public String getPassConvId() {
        return passConvId;
    }

    public void setPassConvId(String passConvId) {
        this.passConvId = passConvId;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getPassConvName() {
        return passConvName;
    }

    public void setPassConvName(String passConvName) {
        this.passConvName = passConvName;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

}
