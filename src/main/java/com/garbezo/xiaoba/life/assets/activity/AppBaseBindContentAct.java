package com.garbezo.xiaoba.life.assets.activity;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * C: 为调用者传递的【布局文件生成的viewBinding类】<br>
 */
public abstract class AppBaseBindContentAct<C extends ViewBinding > extends BaseAssetsActivity {
    protected C contentBinding = null;

    abstract C getContentBind();

    @Override
    protected int getLayoutRes() {
        // contentBinding stays null until this or createContentView runs. getContentBind must not
        // return null, or getRoot throws. The root's id is no layout: the content is not inflated
        // from it but is the binding's root, set by createContentView.
        this.contentBinding = getContentBind();
        return this.contentBinding.getRoot().getId();
    }

    @Override
    public View createContentView(Context context) {
        this.contentBinding = getContentBind();
        return this.contentBinding.getRoot();
    }

}
