package com.garbezo.xiaoba.life.mvp;

import android.content.Context;
import android.os.Bundle;

import com.garbezo.xiaoba.life.activity.BaseActivity;

/**
 * Activity of the MVP screens: creates the presenter T named as type argument, attaches this
 * activity as its view V, then runs initView, initListener and initData once the content is
 * set. The presenter is detached when the activity is destroyed.
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseActivity implements BaseView {

    public T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = MVPHelper.createPresenter(getClass(), MVPBaseActivity.class);
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
        if (getContentView() == null) {
            return;
        }
        initView(savedInstanceState);
        initListener();
        initData();
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
