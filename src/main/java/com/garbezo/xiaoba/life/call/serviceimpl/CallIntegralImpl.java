/*
 * Implements ICallIntegralService without declaring any members.
 */
package com.garbezo.xiaoba.life.call.serviceimpl;

import com.garbezo.xiaoba.life.component.service.ICallIntegralService;

public class CallIntegralImpl implements ICallIntegralService {
}
