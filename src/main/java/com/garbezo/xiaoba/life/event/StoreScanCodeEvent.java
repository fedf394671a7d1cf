/*
 * Declares no fields, so an instance carries nothing beyond its type.
 */
package com.garbezo.xiaoba.life.event;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

public class StoreScanCodeEvent extends JavaBean {

}
