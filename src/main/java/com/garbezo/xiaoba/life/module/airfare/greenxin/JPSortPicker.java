/*
 * Offers a popup for choosing one of three orders (default, ascending or descending), used for
 * both the time sort and the price sort. The constructor stores the mode, the current value and a
 * callback. showBefore relabels the two ordered rows for the mode and marks the current choice.
 * onClick dismisses the popup and reports the picked constant back. The constants are the values
 * the list screen sends to the server, with an empty string meaning no sort.
 */
package com.garbezo.xiaoba.life.module.airfare.greenxin;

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

    /**
     * An empty string means no sort; callers test it with TextUtils.isEmpty, so null and "" are
     * treated alike.
     */
    public static final String SortByDefault = "";
    public static final String SortByAsc = "sort";
    public static final String SortByDesc = "ksort";

    private boolean isTimeSort;
    private String sort;
    private ViewGroup sortByAscView;
    private ViewGroup sortByDescView;
    private Callback callback;

    public JPSortPicker(Activity activity, boolean isTimeSort, String sort, Callback callback) {
        // The popup is tied to a view found by id in the given activity's layout, so that layout
        // must contain airlines_content_mask.
        super(activity, activity.findViewById(R.id.airlines_content_mask));
        this.isTimeSort = isTimeSort;
        this.sort = sort;
        this.callback = callback;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_honorair_sort;
    }

    @Override
    protected void findViewAndSetListener(View contentView) {
        contentView.findViewById(R.id.honorair_sort_default).setOnClickListener(this);
        sortByAscView = (ViewGroup) contentView.findViewById(R.id.honorair_sort_time_asc);
        sortByAscView.setOnClickListener(this);
        sortByDescView = (ViewGroup) contentView.findViewById(R.id.honorair_sort_time_desc);
        sortByDescView.setOnClickListener(this);
    }

    @Override
    protected void showBefore() {
        // Child 0 of each row is the kind label and child 1 the order text. The same asc/desc rows
        // serve both modes; for example, the asc row reads 时间/从早到晚 for time and 价格/由低到高 for price.
        TextView tvAscHintView = (TextView) sortByAscView.getChildAt(0);
        tvAscHintView.setText(isTimeSort ? "时间" : "价格");
        TextView tvAscValueView = (TextView) sortByAscView.getChildAt(1);
        tvAscValueView.setText(isTimeSort ? "从早到晚" : "由低到高");
        TextView tvDescHintView = (TextView) sortByDescView.getChildAt(0);
        tvDescHintView.setText(isTimeSort ? "时间" : "价格");
        TextView tvDescValueView = (TextView) sortByDescView.getChildAt(1);
        tvDescValueView.setText(isTimeSort ? "从晚到早" : "由高到低");

        // Every check mark is hidden first so only the one for the current value shows; a value
        // other than the three constants leaves none marked.
        resetToGone(contentView);
        if (TextUtils.isEmpty(sort)) {
            sort = SortByDefault;
        }
        switch (sort) {
            case SortByDefault:
                contentView.findViewById(R.id.honorair_sort_default_on).setVisibility(View.VISIBLE);
                break;
            case SortByAsc:
                contentView.findViewById(R.id.honorair_sort_time_asc_on).setVisibility(View.VISIBLE);
                break;
            case SortByDesc:
                contentView.findViewById(R.id.honorair_sort_time_desc_on).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Walks LinearLayouts recursively and makes every ImageView invisible, keeping its space.
     * Views inside any other container type are not visited.
     */
    private void resetToGone(View view) {
        if (view instanceof ImageView) {
            view.setVisibility(View.INVISIBLE);
        } else if (view instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) view;
            for (int i = 0, count = layout.getChildCount(); i < count; i++) {
                resetToGone(layout.getChildAt(i));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed on any click; with no callback nothing else happens, so the marks
        // are not updated.
        dismiss();
        if (callback != null) {
            resetToGone(contentView);
            // The mark is updated before the callback so the row matches the reported value; for
            // example, tapping the desc row reports ksort.
            switch (v.getId()) {
                case R.id.honorair_sort_default:
                    contentView.findViewById(R.id.honorair_sort_default_on).setVisibility(View.VISIBLE);
                    callback.onPicked(SortByDefault);
                    break;
                case R.id.honorair_sort_time_asc:
                    contentView.findViewById(R.id.honorair_sort_time_asc_on).setVisibility(View.VISIBLE);
                    callback.onPicked(SortByAsc);
                    break;
                case R.id.honorair_sort_time_desc:
                    contentView.findViewById(R.id.honorair_sort_time_desc_on).setVisibility(View.VISIBLE);
                    callback.onPicked(SortByDesc);
                    break;
            }
        }
    }

    /**
     * Receives one of SortByDefault, SortByAsc or SortByDesc.
     */
    public interface Callback {
        void onPicked(String result);
    }
}
