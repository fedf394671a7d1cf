/*
 * Abstract first-level linkage item whose subclasses return the second-level items beneath it.
 */
package com.garbezo.xiaoba.life.linkagepicker.entity;

import java.util.List;

/**
 * 一级，代表省
 */
public abstract class LinkageFirst<Snd> extends LinkageItem {
    public abstract List<Snd> getSeconds();
}
