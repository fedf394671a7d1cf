/*
 * Holds the fields of an id card record as plain public strings with matching getters and setters.
 * Every field, including the ones named as times, counts, images and flags, is a String. Nothing
 * here parses, validates or links these values. Callers must convert them themselves and expect
 * null for any field that was never set.
 */
package com.garbezo.xiaoba.life.mine.bean;

public class IdcardResultBean {

    public String status;
    /**
     * pass_time, created_at, updated_at, apply_date and deleted_at are kept as the raw text. A
     * date comparison needs parsing first, and an absent value stays null.
     */
    public String pass_time;
    public String created_at;
    public String updated_at;
    /**
     * The two card image fields are plain strings. Nothing here checks their form or loads them.
     */
    public String positive_card_image;
    public String back_card_image;
    public String apply_date;
    /**
     * A String, not a number, so arithmetic or numeric comparison needs Integer parsing, which
     * throws on null or non-digit text.
     */
    public String apply_count;
    /**
     * A flag stored as text. Callers have to compare the string themselves, because no boolean
     * view exists.
     */
    public String is_forever;
    public String rejected_reason;
    public String deleted_at;
    /**
     * Another text flag, separate from face_card below. The two are not kept in step here.
     */
    public String isrealface;
    public String face_card;
    /**
     * Stored independently of status. Setting one never updates the other.
     */
    public String status_text;
    public String member_id;
    public String auth_type;
    public String realname;
    /**
     * Kept as a String, so leading zeros and any letters survive unchanged.
     */
    public String id_number;
    /**
     * expiration_time, begin_time and end_time are stored as given. No ordering between begin and
     * end is checked.
     */
    public String expiration_time;
    public String begin_time;
    public String end_time;

    /**
     * Each getter returns the field as is, and each setter overwrites it. There are no side
     * effects, and null is accepted everywhere.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPass_time() {
        return pass_time;
    }

    public void setPass_time(String pass_time) {
        this.pass_time = pass_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getPositive_card_image() {
        return positive_card_image;
    }

    public void setPositive_card_image(String positive_card_image) {
        this.positive_card_image = positive_card_image;
    }

    public String getBack_card_image() {
        return back_card_image;
    }

    public void setBack_card_image(String back_card_image) {
        this.back_card_image = back_card_image;
    }

    public String getApply_date() {
        return apply_date;
    }

    public void setApply_date(String apply_date) {
        this.apply_date = apply_date;
    }

    public String getApply_count() {
        return apply_count;
    }

    public void setApply_count(String apply_count) {
        this.apply_count = apply_count;
    }

    public String getIs_forever() {
        return is_forever;
    }

    public void setIs_forever(String is_forever) {
        this.is_forever = is_forever;
    }

    public String getRejected_reason() {
        return rejected_reason;
    }

    public void setRejected_reason(String rejected_reason) {
        this.rejected_reason = rejected_reason;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getIsrealface() {
        return isrealface;
    }

    public void setIsrealface(String isrealface) {
        this.isrealface = isrealface;
    }

    public String getFace_card() {
        return face_card;
    }

    public void setFace_card(String face_card) {
        this.face_card = face_card;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
