/*
 * Hosts a vertical list page. newInstance stores a page index in the arguments under
 * SINGLE_SPIKE_KEY. onViewCreated finds the RecyclerView, gives it a vertical linear layout
 * through RecyclerViewHelper, and builds a local list of seven strings, "0" through "6".
 */
package com.garbezo.xiaoba.life.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class SingleSpikeFragment extends BaseFragment {

    public static final String SINGLE_SPIKE_KEY = "single_spike_key";
    private RecyclerView mRecyclerView;
    private int mPage;

    /**
     * The index travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, instead of in a constructor parameter.
     */
    public static SingleSpikeFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(SINGLE_SPIKE_KEY, index);
        SingleSpikeFragment fragment = new SingleSpikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment_single_spike_goods;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(requireContext(), RecyclerViewHelper.VERTICAL, mRecyclerView);
        List<String> data = new ArrayList<>();
        // Produces the seven entries "0", "1", … "6" from the loop counter.
        for (int i = 0; i < 7; i++) {
            data.add(String.valueOf(i));
        }
    }
}
