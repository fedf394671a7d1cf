/*
 * Shows the hotel sort options in a popup list, marks the current sort and passes the picked value
 * to the callback. SORT_VALUES and SORT_NAMES are read in step by index. showBefore rebuilds the
 * visible values list each time the popup is shown, dropping the distance entry when it is hidden,
 * and onItemClick maps the tapped row back through that same list. Call setSortByDistanceVisible
 * before the popup is shown for it to take effect.
 */
package com.garbezo.xiaoba.life.module.hotel.search;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BasePopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店搜索的排序弹窗。Passes back the sort value the search sends: Default, StarRankDesc, RateAsc,
 * RateDesc or DistanceAsc.
 */
public class SortPicker extends BasePopup implements AdapterView.OnItemClickListener {

    private static final String SORT_BY_DISTANCE = "DistanceAsc";

    /**
     * Must keep the same length and order as SORT_NAMES, since row i pairs SORT_VALUES[i] with
     * SORT_NAMES[i].
     */
    private static final String[] SORT_VALUES = {"Default", "StarRankDesc", "RateAsc", "RateDesc", SORT_BY_DISTANCE};
    private static final String[] SORT_NAMES = {"综合排序", "推荐优先", "低价优先", "高价优先", "距离优先"};

    private ListView listView;
    private Callback callback;
    private String sort;
    private boolean sortByDistanceVisible = true;
    private final List<String> values = new ArrayList<>();

    public interface Callback {
        void onPicked(String sortWay);
    }

    /**
     * @param sort 当前排序
     */
    public SortPicker(Activity activity, Callback callback, String sort) {
        super(activity, activity.findViewById(R.id.hotel_search_content_mask));
        this.callback = callback;
        this.sort = sort;
    }

    /**
     * 是否显示"距离优先"
     */
    public void setSortByDistanceVisible(boolean visible) {
        this.sortByDistanceVisible = visible;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.popup_hotel_sort;
    }

    @Override
    protected void findViewAndSetListener(View contentView) {
        listView = (ListView) contentView.findViewById(R.id.hotel_sort_list);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void showBefore() {
        values.clear();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < SORT_VALUES.length; i++) {
            if (SORT_BY_DISTANCE.equals(SORT_VALUES[i]) && !sortByDistanceVisible) {
                continue;
            }
            values.add(SORT_VALUES[i]);
            names.add(SORT_NAMES[i]);
        }
        CategoryAdapter<String> adapter = new CategoryAdapter<>(context, false, names);
        // An unknown sort marks the first row, which is the default order.
        adapter.setChoosePosition(Math.max(0, values.indexOf(sort)));
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        // Indexes values, not SORT_VALUES: with distance hidden, values holds four entries and row
        // 3 still yields RateDesc, while a fifth row exists only when distance is shown.
        sort = values.get(position);
        if (callback != null) {
            callback.onPicked(sort);
        }
    }
}
