package com.garbezo.xiaoba.life.wheelpicker.interfaces;

/**
 * Supplies the address JSON of an address picker; called off the main thread.
 */
public interface AddressJsonLoader {
    String loadJson();
}
