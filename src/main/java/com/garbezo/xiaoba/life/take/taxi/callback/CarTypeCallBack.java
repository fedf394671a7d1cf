/*
 * Reports a car type string being checked or unchecked, as two separate calls.
 */
package com.garbezo.xiaoba.life.take.taxi.callback;

public interface CarTypeCallBack {
    public void onCheck(String carType);
    public void onUnCHeck(String carType);
}
