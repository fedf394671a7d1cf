/*
 * Static screen for the shop application step: it loads its layout, sets the title text, swaps the
 * back icon to xb_title_back_v2 and blanks the back hint text.
 */
package com.garbezo.xiaoba.life.activity.shop;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;

public class ApplyVerifyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_apply_verify);
        ((TextView) findViewById(R.id.top_bar_title)).setText("申请商家");
        ((ImageView) findViewById(R.id.top_bar_back)).setImageResource(R.drawable.xb_title_back_v2);
        ((TextView) findViewById(R.id.top_bar_back_hint)).setText("");
    }
}
