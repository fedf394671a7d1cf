/*
 * Base screen that first runs BaseActivity's onCreate. It then installs a default footer for
 * SmartRefreshLayout and calls the subclass hooks initView, initListener and initData in that
 * order. It also reports width-based sizing with a value of 375 dp.
 */
package com.garbezo.xiaoba.life.assets.activity;

import android.content.Context;
import android.os.Bundle;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.garbezo.xiaoba.life.activity.BaseActivity;

public abstract class BaseAssetsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creator is set through a static method, so it applies to every SmartRefreshLayout
        // that asks for a default footer from now on, not only to this screen.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setTextSizeTitle(12);
                footer.setDrawableSize(15);
                return footer;
            }
        });
        // The hooks run after super.onCreate, and views are found before listeners are attached to
        // them. Data loads last.
        initView();
        initListener();
        initData();
    }

    /**
     * 从布局文件查找相关的控件
     */
    public abstract void initView();

    /**
     * 按钮事件监听
     */
    public abstract void initListener();

    /**
     * 加载页面数据
     */
    public abstract void initData();

    @Override
    protected abstract int getLayoutRes();

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375f;
    }
}
