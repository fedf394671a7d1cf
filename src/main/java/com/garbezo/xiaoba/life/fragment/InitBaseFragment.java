package com.garbezo.xiaoba.life.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Runs initView, initData and initListener, in that order, once the fragment's view exists.
 */
public abstract class InitBaseFragment extends BaseFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initListener();
    }

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListener();
}
