/*
 * Abstract base activity that fixes the setup order for subclasses. After the base onCreate it
 * installs a refresh-footer creator and then calls initView, initListener and initData in that
 * order. Subclasses can therefore rely on views existing before listeners are attached and data is
 * loaded. It also reports a 375 design size measured on width to the base class.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.content.Context;
import android.os.Bundle;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.garbezo.xiaoba.life.activity.BaseActivity;

public abstract class BaseGroupAssetsActivity extends BaseActivity {
    /**
     * One static creator shared by all instances; it builds a classic footer with a 12 title text
     * size and a 15 drawable size.
     */
    private static final DefaultRefreshFooterCreator FOOTER_CREATOR = new DefaultRefreshFooterCreator() {
        @Override
        public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setTextSizeTitle(12);
            footer.setDrawableSize(15);
            return footer;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a static default on SmartRefreshLayout, so it applies to every refresh layout in
        // the process, not only to this screen.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(FOOTER_CREATOR);
        initView();
        initListener();
        initData();
    }

    @Override
    protected abstract int getLayoutRes();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    @Override
    public float getSizeInDp() {
        // Together with isBaseOnWidth returning true, this gives the base class a 375-unit design
        // width to size against.
        return 375f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
