/*
 * Fixes the jimu EventListener type to AddressUpdateEvent so subscribers can implement it
 * directly.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.listener;

import com.garbezo.xiaoba.life.component.event.AddressUpdateEvent;

import org.github.jimu.msg.EventListener;

public interface AddressUpdateEventListener extends EventListener<AddressUpdateEvent> {
}
