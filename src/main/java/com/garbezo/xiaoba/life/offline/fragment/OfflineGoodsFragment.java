/*
 * Shows a store's goods as two vertical lists side by side, with categories on the left and goods
 * on the right. lazyFetchData fills both lists from locally built data. Tapping a category
 * rebuilds a static map from position to checked state, in which only the tapped position is true.
 * It then passes the map to the left adapter's static setter and redraws that list.
 */
package com.garbezo.xiaoba.life.offline.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offline.adapter.LeftCategoryAdapter;
import com.garbezo.xiaoba.life.offline.adapter.RightGoodsAdapter;
import com.garbezo.xiaoba.life.offline.widget.NoSlideLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 线下店铺商品
 */
public class OfflineGoodsFragment extends LazyFragment {

    private RecyclerView left_recyclerview;
    private RecyclerView right_recyclerview;
    /**
     * Static, so every instance of this fragment shares it; it stays null until initData runs, and
     * each call replaces it with a new empty map.
     */
    public static HashMap<Integer, Boolean> isChecked;

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_fragment_goods;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        left_recyclerview = findViewById(R.id.left_recyclerview);
        NoSlideLinearLayoutManager linearLayoutManager = new NoSlideLinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        left_recyclerview.setLayoutManager(linearLayoutManager);

        right_recyclerview = findViewById(R.id.right_recyclerview);
        NoSlideLinearLayoutManager linearManager = new NoSlideLinearLayoutManager(requireActivity());
        linearManager.setOrientation(RecyclerView.VERTICAL);
        right_recyclerview.setLayoutManager(linearManager);


    }

    @Override
    void lazyFetchData() {
        initData();
        initRightData();
    }

    private void initData() {
        isChecked = new HashMap<>();
        List<String> data = new ArrayList<>();
        // Six identical category labels; their count sets how many positions get written into the
        // checked map.
        for (int i = 0; i < 6; i++) {
            data.add("热门");
        }
        LeftCategoryAdapter leftCategoryAdapter = new LeftCategoryAdapter(data);
        left_recyclerview.setAdapter(leftCategoryAdapter);
        leftCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every index from 0 to size minus 1 is rewritten; with six items, a tap on
                // position 2 leaves 2 mapped to true and the other five to false.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        isChecked.put(i, true);
                    } else {
                        isChecked.put(i, false);
                    }
                }
                LeftCategoryAdapter.setIsChecked(isChecked);
                // A full refresh is needed because the checked state of every row can change, not
                // only the tapped one.
                leftCategoryAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRightData() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            data.add(String.valueOf(i));
        }
        RightGoodsAdapter rightGoodsAdapter = new RightGoodsAdapter(data);
        right_recyclerview.setAdapter(rightGoodsAdapter);
    }
}
