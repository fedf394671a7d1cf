/*
 * Top-level page contract: one call renders the page into a given container.
 */
package com.garbezo.xiaoba.life.component.page;

import android.view.ViewGroup;

/**
 * 页面的顶层接口
 */
public interface IPage {

    public void renderInto(ViewGroup container);

}
