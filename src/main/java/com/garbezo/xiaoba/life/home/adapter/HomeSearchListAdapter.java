/*
 * Shows search terms and draws red the ones whose position is flagged in a static map. The map
 * maps a position to a flag and is held by the class, not the instance. Each new adapter replaces
 * it and sets every index of its list to false. Code outside the adapter changes flags through the
 * static getter and setter, and the colours change only when rows are rebound.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索列表适配器
 */

public class HomeSearchListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private List<String> mData;
    /**
     * Static, so every instance and caller share one map. Building a new adapter clears any
     * earlier flags.
     */
    public static HashMap<Integer, Boolean> isChecked;

    public HomeSearchListAdapter(Context context, List<String> data) {
        super(R.layout.home_item_search_list, data);
        this.mContext = context;
        this.mData = data;
        isChecked = new HashMap<>();
        // Must run after mData is set, because it makes one false entry for each index from 0 to
        // size minus 1.
        initStateData();
    }

    private void initStateData() {
        for (int i = 0; i < mData.size(); i++) {
            isChecked.put(i, false);
        }
        HomeSearchListAdapter.setIsChecked(isChecked);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvSearchName = helper.getView(R.id.tv_search_item_name);
        tvSearchName.setText(item);
        int position = helper.getLayoutPosition();
        // A bound position may have no entry. A missing key returns null, which counts as not
        // highlighted.
        boolean isStateChecked = Boolean.TRUE.equals(HomeSearchListAdapter.getIsChecked().get(position));
        // A highlighted term uses this red. Every other term uses the grey below, so recycled rows
        // are always reset.
        if (isStateChecked) {
            tvSearchName.setTextColor(Color.parseColor("#E6212F"));
        } else {
            tvSearchName.setTextColor(Color.parseColor("#333333"));
        }
    }

    public static HashMap<Integer, Boolean> getIsChecked() {
        return isChecked;
    }

    /**
     * Replaces the shared map for every reader. Rows pick up the new map only after a refresh.
     */
    public static void setIsChecked(HashMap<Integer, Boolean> isChecked) {
        HomeSearchListAdapter.isChecked = isChecked;
    }

}
