/*
 * Typed listener for PayResultEvent; OrderFragment subscribes one to react to successful payments.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.listener;

import com.garbezo.xiaoba.life.component.event.PayResultEvent;

import org.github.jimu.msg.EventListener;

public interface PayResultEventListener extends EventListener<PayResultEvent> {
}
