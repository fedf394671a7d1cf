/*
 * Carries bank card lookup details: bank name and abbreviation, card type and nature, region, BIN
 * data, digit counts, a check flag, and banklogo, weburl and kefu strings. Each field name matches
 * its JSON key as written, including the snake_case card_bin, bin_digits and card_digits, so
 * renaming a field changes the key it binds to. When a key is missing, string fields read null and
 * int or boolean fields read 0 or false.
 */
package com.garbezo.xiaoba.life.assets.bean;

public class BankQueryInfoBean {

    private String bankcard;
    private String bankname;
    private String abbreviation;
    private String cardtype;
    private String nature;
    private String province;
    private String city;
    /**
     * A string, so leading zeros in the value survive.
     */
    private String card_bin;
    /**
     * Both digit counts default to 0, so a 0 may mean the key was absent rather than a real
     * length.
     */
    private int bin_digits;
    private int card_digits;
    /**
     * Because the field is named isLuhn, the accessors are isLuhn and setLuhn, yet the JSON key it
     * binds to is still isLuhn.
     */
    private boolean isLuhn;
    private String banklogo;
    private String weburl;
    private String kefu;

    /**
     * These accessors return stored values unchanged, with no null handling.
     */
    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCard_bin() {
        return card_bin;
    }

    public void setCard_bin(String card_bin) {
        this.card_bin = card_bin;
    }

    public int getBin_digits() {
        return bin_digits;
    }

    public void setBin_digits(int bin_digits) {
        this.bin_digits = bin_digits;
    }

    public int getCard_digits() {
        return card_digits;
    }

    public void setCard_digits(int card_digits) {
        this.card_digits = card_digits;
    }

    public boolean isLuhn() {
        return isLuhn;
    }

    public void setLuhn(boolean luhn) {
        isLuhn = luhn;
    }

    public String getBanklogo() {
        return banklogo;
    }

    public void setBanklogo(String banklogo) {
        this.banklogo = banklogo;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }
}
