/*
 * Activity that shows the `test` layout. `startAd` has the View-argument form used by XML click
 * handlers but does nothing, and `onClick` only passes the click to `BaseActivity`.
 */
package com.garbezo.xiaoba.life.home;

import android.view.View;

import com.garbezo.xiaoba.life.activity.BaseActivity;

public class TestActivity extends BaseActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.test;
    }

    public void startAd(View view){
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
