/*
 * Fixes the jimu EventListener type to AddressChooseEvent so subscribers can implement it
 * directly.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.listener;

import com.garbezo.xiaoba.life.component.event.AddressChooseEvent;

import org.github.jimu.msg.EventListener;

public interface AddressChooseEventListener extends EventListener<AddressChooseEvent> {
}
