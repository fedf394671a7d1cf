/*
 * Single callback that asks for one page of data by page number and page size.
 */
package com.garbezo.xiaoba.life.livestream.mvp.impl;

public interface RefreshMoreImpl {
    void getData(final  int page, final int pageSize);
}
