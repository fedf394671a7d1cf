package com.garbezo.xiaoba.life.wheelpicker.interfaces;

import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;

import java.util.List;

/**
 * Turns address JSON into provinces with their cities and counties.
 */
public interface AddressJsonParser {
    List<ProvinceEntity> parseJson(String json);
}
