/*
 * Interface with no methods, so it declares no operations for callers.
 */
package com.garbezo.xiaoba.life.component.service;

public interface IZxingService {
}
