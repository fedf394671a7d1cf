/*
 * Base for pages that observe their owner's lifecycle and build their UI in a fixed order:
 * renderInto swaps the view from initView into the container, then runs initEvent and initData.
 */
package com.garbezo.xiaoba.life.component.page;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 页面的基类
 */
public abstract class AbstractPage implements IPage, LifecycleObserver {

    /**
     * Set to null on ON_DESTROY, so subclasses must not use it after destroy.
     */
    protected Lifecycle lifecycle;

    public AbstractPage(LifecycleOwner lifecycleOwner) {
        lifecycle = lifecycleOwner.getLifecycle();
        lifecycle.addObserver(this);
    }

    @Override
    public final void renderInto(ViewGroup container) {
        View view = initView(container);
        // A null view leaves the container untouched, but initEvent and initData still run.
        if (view != null) {
            if (view.getParent() != null) {
                throw new IllegalArgumentException("指定的视图容器已经包含所需的视图了！");
            }
            // Clears earlier children so that the container holds only this page's view.
            container.removeAllViews();
            container.addView(view);
        }
        initEvent(container);
        initData();
    }

    /*
     * 初始化视图
     */
    protected abstract View initView(ViewGroup container);

    /*
     * 初始化事件监听
     */
    protected void initEvent(ViewGroup container) {}

    /*
     * 初始化数据
     */
    protected void initData() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        // Every lifecycle event arrives here, and only ON_DESTROY unregisters and releases the
        // lifecycle.
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }

}
