package com.garbezo.xiaoba.life.activity.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;

/**
 * Feedback on a goods item: report the goods ({@link ReportGoodsActivity}, which closes this
 * screen too when done) or send general feedback ({@link FeedbackAddActivity}). Takes the
 * extras "goodsId" and "from" and hands them to the report.
 */
public class FeedbackMainActivity extends BaseActivity {

    private String goodsId;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_main);
        goodsId = getIntent().getStringExtra("goodsId");
        from = getIntent().getStringExtra("from");
        ((TextView) findViewById(R.id.top_bar_title)).setText("反馈");
        findViewById(R.id.feedback_main_report_goods).setOnClickListener(this);
        findViewById(R.id.feedback_main_feedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.feedback_main_report_goods) {
            Intent intent = new Intent(activity, ReportGoodsActivity.class);
            intent.putExtra("goodsId", goodsId);
            intent.putExtra("from", from);
            startActivity(intent);
        } else if (view.getId() == R.id.feedback_main_feedback) {
            startActivity(new Intent(activity, FeedbackAddActivity.class));
        }
    }
}
