/*
 * Empty marker interface that declares no methods.
 */
package com.garbezo.xiaoba.life.applets.base;

public interface IApplets {
}
