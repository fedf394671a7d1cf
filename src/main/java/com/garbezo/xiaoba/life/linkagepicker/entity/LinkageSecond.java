/*
 * Abstract second-level linkage item whose subclasses return the third-level items beneath it.
 */
package com.garbezo.xiaoba.life.linkagepicker.entity;

import java.util.List;

/**
 * 二级，代表市
 */
public abstract class LinkageSecond<Trd> extends LinkageItem {
    public abstract List<Trd> getThirds();
}
