/*
 * Typed listener for OrderUpdateEvent; OrderFragment subscribes one of these to reload its list.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.listener;

import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.event.OrderUpdateEvent;

import org.github.jimu.msg.EventListener;

public interface OrderUpdateEventListener extends EventListener<OrderUpdateEvent>{}
