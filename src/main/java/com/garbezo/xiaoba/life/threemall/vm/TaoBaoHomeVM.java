/*
 * Declares an empty interface that has no methods to implement.
 */
package com.garbezo.xiaoba.life.threemall.vm;

public interface TaoBaoHomeVM {
}
