/*
 * Fixes the jimu EventListener type to CardBindEvent so subscribers can implement it directly.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.listener;

import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.event.CardBindEvent;

import org.github.jimu.msg.EventListener;

public interface CardBindEventListener extends EventListener<CardBindEvent> {
}
