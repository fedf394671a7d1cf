package com.garbezo.xiaoba.life.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.fragment.BaseFragment;

/**
 * Fragment of the MVP screens: creates the presenter T named as type argument and attaches this
 * fragment as its view V when created, runs initView, initListener and initData once the view
 * exists, and detaches the presenter when destroyed.
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseFragment implements BaseView {

    public T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = MVPHelper.createPresenter(getClass(), MVPBaseFragment.class);
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        initData();
    }

    public void initView(View view) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
