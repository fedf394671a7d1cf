/*
 * Contract for a refresh header: pull, release and refreshing states, plus drag heights.
 */
package com.garbezo.xiaoba.life.refreshlayout.defaultview;

public interface Refresh {
    void setPullToRefresh();

    void setReleaseToRefresh();

    void setRefresh();

    void setHeight(float bezierHeight, float waveHeight, float moving);
}
