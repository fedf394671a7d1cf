/*
 * Base fragment for the module. Each time an instance is created, it installs an app-wide default
 * footer creator for SmartRefreshLayout that builds a classic footer with 12-size title text and a
 * 15-size icon. It also reports a size of 375 measured along the width.
 */
package com.garbezo.xiaoba.life.mine.fragment;

import android.content.Context;
import android.os.Bundle;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.garbezo.xiaoba.life.fragment.BaseFragment;

public class MineBaseFragment extends BaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creator is set through a static method, so every new fragment replaces it again. It
        // affects refresh layouts built after this point anywhere in the app.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setTextSizeTitle(12);
                footer.setDrawableSize(15);
                return footer;
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        // Subclasses override this with their own layout resource.
        return 0;
    }

    @Override
    public float getSizeInDp() {
        // Together with isBaseOnWidth returning true, 375 is the design size taken along the
        // width.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
