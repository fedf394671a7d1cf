/*
 * Empty interface that declares no methods.
 */
package com.garbezo.xiaoba.life.component.service;

public interface ICallIntegralService {
}
