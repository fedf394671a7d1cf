/*
 * Empty interface with no methods; it places no requirements on implementers.
 */
package com.garbezo.xiaoba.life.takeout.vm;

public interface NavListVM {

}
