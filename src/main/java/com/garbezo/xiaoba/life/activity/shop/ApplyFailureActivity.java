/*
 * Shows a failed merchant application with the reason passed in the "msg" extra, and offers a
 * retry that restarts the flow at ApplyBasicActivity.
 */
package com.garbezo.xiaoba.life.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;

/**
 * 申请失败界面
 */

public class ApplyFailureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String msg = getIntent().getStringExtra("msg");
        setContentView(R.layout.activity_shop_apply_failure);
        ((TextView) findViewById(R.id.top_bar_title)).setText("申请商家");
        ((ImageView) findViewById(R.id.top_bar_back)).setImageResource(R.drawable.xb_title_back_v2);
        ((TextView) findViewById(R.id.top_bar_back_hint)).setText("");
        TextView textView = (TextView) findViewById(R.id.apply_shop_failure_message);
        // The reason line is hidden when the extra is missing or empty; otherwise msg "x" is shown
        // as "失败原因: x".
        if (TextUtils.isEmpty(msg)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.format("失败原因: %s", msg));
        }

        findViewById(R.id.apply_shop_failure_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing this screen removes it from the back stack, so pressing back on the
                // restarted form does not return here.
                startActivity(new Intent(activity, ApplyBasicActivity.class));
                finish();
            }
        });
    }
}
