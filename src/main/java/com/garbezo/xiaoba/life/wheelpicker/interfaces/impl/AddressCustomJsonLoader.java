package com.garbezo.xiaoba.life.wheelpicker.interfaces.impl;

import android.content.Context;

import com.garbezo.xiaoba.life.wheelpicker.interfaces.AddressJsonLoader;

/**
 * Hands the address JSON the caller already holds to the picker.
 */
public class AddressCustomJsonLoader implements AddressJsonLoader {
    private final Context context;
    private final String json;

    public AddressCustomJsonLoader(Context context, String json) {
        this.context = context.getApplicationContext();
        this.json = json;
    }

    @Override
    public String loadJson() {
        return json;
    }
}
