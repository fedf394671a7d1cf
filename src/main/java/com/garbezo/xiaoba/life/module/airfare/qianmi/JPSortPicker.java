/*
 * A popup offering three sort choices: default, ascending and descending. It serves both time and
 * price sorting by relabelling its rows before each show. The constants are the values reported
 * through Callback, which the list screen then sends as sort parameters. showBefore marks the
 * current choice. A tap dismisses the popup, moves the mark and reports the chosen value.
 */
package com.garbezo.xiaoba.life.module.airfare.qianmi;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BasePopup;

public class JPSortPicker extends BasePopup {

    public static final String SortByDefault = "";
    public static final String SortByAsc = "sort";
    public static final String SortByDesc = "ksort";

    private ViewGroup sortByAscView;
    private ViewGroup sortByDescView;

    private boolean isTimeSort; // 时间排序 or 价格排序
    private String sort; // 当前排序
    private Callback callback;

    /**
     * @param activity   activity
     * @param isTimeSort 时间排序 or 价格排序:
     * @param sort       当前排序条件
     * @param callback   回调
     */
    public JPSortPicker(Activity activity, boolean isTimeSort, String sort, Callback callback) {
        // The mask view is looked up in the given activity, so that activity's layout must contain
        // airlines_content_mask.
        super(activity, activity.findViewById(R.id.airlines_content_mask));
        this.isTimeSort = isTimeSort;
        this.sort = sort;
        this.callback = callback;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_airticket_sort;
    }

    @Override
    protected void findViewAndSetListener(View contentView) {
        contentView.findViewById(R.id.airticket_sort_default).setOnClickListener(this);
        sortByAscView = (ViewGroup) contentView.findViewById(R.id.airticket_sort_time_asc);
        sortByAscView.setOnClickListener(this);
        sortByDescView = (ViewGroup) contentView.findViewById(R.id.airticket_sort_time_desc);
        sortByDescView.setOnClickListener(this);
    }

    @Override
    protected void showBefore() {
        // Each option row must have TextViews as its first two children: the first takes the field
        // name and the second the direction text.
        TextView tvAscHintView = (TextView) sortByAscView.getChildAt(0);
        tvAscHintView.setText(isTimeSort ? "时间" : "价格");
        TextView tvAscValueView = (TextView) sortByAscView.getChildAt(1);
        tvAscValueView.setText(isTimeSort ? "从早到晚" : "由低到高");

        TextView tvDescHintView = (TextView) sortByDescView.getChildAt(0);
        tvDescHintView.setText(isTimeSort ? "时间" : "价格");
        TextView tvDescValueView = (TextView) sortByDescView.getChildAt(1);
        tvDescValueView.setText(isTimeSort ? "从晚到早" : "由高到低");

        // Clears every mark first, so only the current sort's mark ends up visible.
        resetToGone(contentView);

        // A null sort is treated as the default. A value other than the three constants leaves
        // every mark hidden.
        sort = TextUtils.isEmpty(sort) ? JPSortPicker.SortByDefault : sort;
        switch (sort) {
            case JPSortPicker.SortByDefault:
                contentView.findViewById(R.id.airticket_sort_default_on).setVisibility(View.VISIBLE);
                break;
            case JPSortPicker.SortByAsc:
                contentView.findViewById(R.id.airticket_sort_time_asc_on).setVisibility(View.VISIBLE);
                break;
            case JPSortPicker.SortByDesc:
                contentView.findViewById(R.id.airticket_sort_time_desc_on).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Hides marks by making every ImageView INVISIBLE, which keeps its space in the layout. The
     * recursion only descends into LinearLayouts, so ImageViews inside other container types are
     * not reached.
     */
    private void resetToGone(View view) {
        if (view instanceof ImageView) {
            view.setVisibility(View.INVISIBLE);
        } else if (view instanceof LinearLayout) {
            LinearLayout ll = (LinearLayout) view;
            for (int i = 0, count = ll.getChildCount(); i < count; i++) {
                resetToGone(ll.getChildAt(i));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed on every tap. If there is no callback, nothing else happens and
        // the mark is not moved.
        dismiss();
        if (callback != null) {
            resetToGone(contentView);
            switch (v.getId()) {
                case R.id.airticket_sort_default:
                    contentView.findViewById(R.id.airticket_sort_default_on).setVisibility(View.VISIBLE);
                    callback.onPicked(JPSortPicker.SortByDefault);
                    break;
                case R.id.airticket_sort_time_asc:
                    contentView.findViewById(R.id.airticket_sort_time_asc_on).setVisibility(View.VISIBLE);
                    callback.onPicked(JPSortPicker.SortByAsc);
                    break;
                case R.id.airticket_sort_time_desc:
                    contentView.findViewById(R.id.airticket_sort_time_desc_on).setVisibility(View.VISIBLE);
                    callback.onPicked(JPSortPicker.SortByDesc);
                    break;
            }
        }
    }

    public interface Callback {
        /**
         * @param result 排序条件： 默认为 "" ； 升序为 "sort" ； 降序为  "ksort"
         */
        void onPicked(String result);
    }
}
