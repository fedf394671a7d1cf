package com.garbezo.xiaoba.life.module.hotel.filterpicker;

/**
 * Hotel brand; the list is read from the brand XML asset or given in the filter popup.
 */
public class HotelBrand extends FilterItem {
    private String letters; // 品牌拼音首字母

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public HotelBrand() {
    }

    public HotelBrand(String id, String name) {
        super(id, name);
    }
}
