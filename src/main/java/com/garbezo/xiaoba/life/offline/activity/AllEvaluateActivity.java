/*
 * Screen titled 全部评价 that shows two lists: a horizontal strip of evaluation labels and a vertical
 * list of evaluation entries. initView finds each RecyclerView, gives it a linear layout and a
 * spacing decoration, and then calls its init method. Each init method fills its adapter with the
 * four strings "0" to "3". The order matters, because the init methods read the RecyclerView
 * fields and need them assigned first.
 */
package com.garbezo.xiaoba.life.offline.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offline.adapter.EvaluateContentAdapter;
import com.garbezo.xiaoba.life.offline.adapter.EvaluateLabelAdapter;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class AllEvaluateActivity extends AbstractTitleBarActivity {
    /**
     * Both fields are assigned in initView before the init methods use them; calling those methods
     * earlier would hit null fields.
     */
    private RecyclerView label_recyclerView,evaluate_recyclerView;

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_all_evaluate;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("全部评价");

        label_recyclerView = findViewById(R.id.label_recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this,RecyclerViewHelper.HORIZONTAL,label_recyclerView);
        // dp2px converts 15 dp to pixels for the screen density, so the gap between labels keeps
        // the same physical size across devices.
        label_recyclerView.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(15)));
        initEvaluateLabelData();

        evaluate_recyclerView = findViewById(R.id.evaluate_recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this,RecyclerViewHelper.VERTICAL,evaluate_recyclerView);
        // The entry list uses a 10 dp gap and a first divider argument of 1, where the label list
        // uses 2.
        evaluate_recyclerView.addItemDecoration(new RecyclerViewDivider(1, ConvertUtils.dp2px(10)));
        initEvaluateContentData();
    }

    private void initEvaluateContentData() {
        List<String> evaluateList = new ArrayList<>();
        // The loop runs four times and adds "0", "1", "2" and "3".
        for (int i = 0; i < 4; i++) {
            evaluateList.add(String.valueOf(i));
        }
        EvaluateContentAdapter mContentAdapter = new EvaluateContentAdapter(this,evaluateList);
        evaluate_recyclerView.setAdapter(mContentAdapter);
    }

    /**
     * Adapters are created locally and handed to the RecyclerView, which keeps the only reference.
     */
    private void initEvaluateLabelData() {
        List<String> labelList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            labelList.add(String.valueOf(i));
        }
        EvaluateLabelAdapter mAdapter = new EvaluateLabelAdapter(this,labelList);
        label_recyclerView.setAdapter(mAdapter);
    }
}
