package com.garbezo.xiaoba.life.linkagepicker.entity;

/**
 * 三级，代表区县
 */
public abstract class LinkageThird extends LinkageItem {

}
