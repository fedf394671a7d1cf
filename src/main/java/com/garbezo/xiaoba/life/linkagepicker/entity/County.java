package com.garbezo.xiaoba.life.linkagepicker.entity;

/**
 * 区县
 */
public class County extends LinkageThird {
}
