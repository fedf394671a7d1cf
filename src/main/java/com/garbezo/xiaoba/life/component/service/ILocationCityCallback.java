/*
 * Receives a location result code along with city, province and district names.
 */
package com.garbezo.xiaoba.life.component.service;

/**
 * 城市选择-定位回调
 */
public interface ILocationCityCallback {


    public void doLocation(int resultCode, String city, String province, String district);


}
