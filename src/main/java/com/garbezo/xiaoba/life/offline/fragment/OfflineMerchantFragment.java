package com.garbezo.xiaoba.life.offline.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offline.adapter.StoreDetailImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Merchant tab of the store detail: a horizontal row of store images, filled when the tab is
 * first shown.
 */
public class OfflineMerchantFragment extends LazyFragment {

    private RecyclerView store_image_recyclerview;

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_fragment_merchant;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        store_image_recyclerview = findViewById(R.id.store_image_recyclerview);
        store_image_recyclerview.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    void lazyFetchData() {
        // Like the goods and review tabs, the rows are placeholders until the store data is loaded.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            data.add(String.valueOf(i));
        }
        store_image_recyclerview.setAdapter(new StoreDetailImageAdapter(requireActivity(), data));
    }
}
