/*
 * Shows an evaluation tab with a tag selector at the top and a vertical list of evaluation rows
 * below it. Views are found and configured in onViewCreated, and both are filled later by
 * lazyFetchData from locally built lists. Selecting a tag shows a toast that echoes the category,
 * the type string and the index.
 */
package com.garbezo.xiaoba.life.offline.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offline.adapter.OfflineEvaluteAdapter;
import com.garbezo.xiaoba.life.offline.widget.ChildRecyclerView;
import com.garbezo.xiaoba.life.offline.widget.NoSlideLinearLayoutManager;
import com.garbezo.xiaoba.life.widget.EvaluteTagSelectView;
import com.garbezo.xiaoba.life.widget.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class OfflineEvaluteFragment extends LazyFragment implements OnSelectedListener {

    private EvaluteTagSelectView fl_evalute_tag;
    private ChildRecyclerView evalute_recyclerview;

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_fragment_evalute;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fl_evalute_tag = findViewById(R.id.fl_evalute_tag);
        fl_evalute_tag.setOnSelectedListener(this);


        evalute_recyclerview = findViewById(R.id.offline_mRecyclerView);
        // The no-slide layout manager is set on the child recycler view, which scrolls vertically.
        NoSlideLinearLayoutManager linearLayoutManager = new NoSlideLinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        evalute_recyclerview.setLayoutManager(linearLayoutManager);
        // Rows are separated by a vertical divider of 12 dp, converted to pixels for the screen
        // density.
        evalute_recyclerview.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(12)));
    }

    @Override
    void lazyFetchData() {
        initData();
        initAdapter();
    }

    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
    }

    public void initData() {
        List<String> data = new ArrayList<>();
        // Builds seven tags: indices 0 and 1 get their own labels, and indices 2 to 6 share one
        // label.
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                data.add("好评00");
            } else if (i ==1) {
                data.add("差评00");
            } else {
                data.add("其他0");
            }
        }
        fl_evalute_tag.setData(data);
    }

    private void initAdapter() {
        List<String> data = new ArrayList<>();
        // Five rows whose values are the strings for indices 0 to 4.
        for (int i = 0; i < 5; i++) {
            data.add(String.valueOf(i));
        }
        OfflineEvaluteAdapter mEvaluteAdapter = new OfflineEvaluteAdapter(data);
        evalute_recyclerview.setAdapter(mEvaluteAdapter);


    }

    @Override
    public void onSelected(String category, String typeStr, int index) {
        showToast(category + "--" + typeStr + "--" + index);
    }
}
