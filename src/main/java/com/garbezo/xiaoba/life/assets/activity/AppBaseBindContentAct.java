package com.garbezo.xiaoba.life.assets.activity;

import androidx.viewbinding.ViewBinding;

/**
 * C: 为调用者传递的【布局文件生成的viewBinding类】<br>
 */
public abstract class AppBaseBindContentAct<C extends ViewBinding > extends BaseAssetsActivity {
    protected C contentBinding = null;

    abstract C getContentBind();

    @Override
    protected int getLayoutRes() {
        // contentBinding stays null until this runs. getContentBind must not return null, or
        // getRoot throws.
        this.contentBinding = getContentBind();
        return this.contentBinding.getRoot().getId();
    }

}
