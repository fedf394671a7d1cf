package com.garbezo.xiaoba.life.threeyear;

import android.os.Bundle;

import com.garbezo.xiaoba.life.activity.BaseActivity;

/**
 * Base for the refund-bill and withdrawal-record screens of the agent programme. After the
 * content view is set it runs the three init hooks once: views first, then their listeners,
 * then data.
 */
public abstract class BaseThreeYearActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    /**
     * Looks up the views of the layout.
     */
    public abstract void initView();

    /**
     * Sets the click and refresh listeners.
     */
    public abstract void initListener();

    /**
     * Loads the screen's data.
     */
    public abstract void initData();

    @Override
    protected abstract int getLayoutRes();
}
