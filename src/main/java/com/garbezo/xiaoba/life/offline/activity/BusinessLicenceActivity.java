/*
 * Screen titled 营业许可资质 that shows the business licence notice. It joins two notice sentences after
 * a "注: " prefix into one styled text and puts a watermark background with a fixed text behind the
 * content layout.
 */
package com.garbezo.xiaoba.life.offline.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.garbezo.xiaoba.life.widget.WaterMarkBg;

public class BusinessLicenceActivity extends AbstractTitleBarActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_business_licence;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("营业许可资质");
        TextView tv_attentionMsg = findViewById(R.id.tv_attention_message);
        String [] attention = {"根据国家工商总局《网络交易管理办法》要求对入驻商家营业执照信息进行公示。",
                "以上营业资质信息照均由商家提供，信息以证件照所示为准。"};
        // The prefix goes only before attention[0], and attention[1] is appended straight after
        // it, so the notice reads as one paragraph.
        tv_attentionMsg.setText(TextSpanBuilder.create("注: "+attention[0]).append(attention[1]).build());

        ImageView iv_businessLicense = findViewById(R.id.iv_business_licence);
        RecyclerView imgRecyclerView = findViewById(R.id.mRecyclerView);
        LinearLayout ll_content = findViewById(R.id.ll_content);
        // The watermark is set on ll_content alone, so it is drawn behind that layout's children.
        ll_content.setBackground(new WaterMarkBg("示例平台入驻专用"));
    }
}
