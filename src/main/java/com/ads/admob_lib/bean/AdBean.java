package com.ads.admob_lib.bean;

/**
 * One loaded ad of a slot.
 */
public class AdBean {
}
