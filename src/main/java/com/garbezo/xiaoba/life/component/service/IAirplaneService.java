package com.garbezo.xiaoba.life.component.service;

/**
 * 机票
 */
public interface IAirplaneService {

}
