/*
 * A popup for choosing default, ascending or descending order by either time or price.
 * getLayoutRes and findViewAndSetListener give the layout and wire the three rows to this popup's
 * onClick. showBefore labels the two ordering rows for time or price and marks the current sort
 * code. A click closes the popup, moves the marker to the tapped row and reports the matching code
 * to the callback.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BasePopup;

public class JPSortPicker extends BasePopup {

    /**
     * Sort codes are strings; showBefore's switch and the callback both use these three values.
     */
    public static final String SortByDefault = "0";
    public static final String SortByAsc = "1";
    public static final String SortByDesc = "2";

    private ViewGroup sortByAscView;
    private ViewGroup sortByDescView;

    private boolean isTimeSort;  // true: 时间， false: 价格
    /**
     * Must not be null, because a switch on a null String throws NullPointerException; any value
     * other than the three codes leaves every marker hidden.
     */
    private String sort;
    private Callback callback;

    public JPSortPicker(Activity activity, boolean isTimeSort, String sort, Callback callback) {
        super(activity, activity.findViewById(R.id.airlines_content_mask));
        this.isTimeSort = isTimeSort;
        this.sort = sort;
        this.callback = callback;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_airfare_sort;
    }

    @Override
    protected void findViewAndSetListener(View contentView) {
        contentView.findViewById(R.id.airfare_sort_default).setOnClickListener(this);
        sortByAscView = (ViewGroup) contentView.findViewById(R.id.airfare_sort_time_asc);
        sortByAscView.setOnClickListener(this);
        sortByDescView = (ViewGroup) contentView.findViewById(R.id.airfare_sort_time_desc);
        sortByDescView.setOnClickListener(this);
    }

    @Override
    protected void showBefore() {
        // Each ordering row must hold two TextViews, the label at child 0 and the direction at
        // child 1; with isTimeSort false the ascending row reads 价格 / 由低到高.
        TextView tvAscHintView = (TextView) sortByAscView.getChildAt(0);
        tvAscHintView.setText(isTimeSort ? "时间" : "价格");
        TextView tvAscValueView = (TextView) sortByAscView.getChildAt(1);
        tvAscValueView.setText(isTimeSort ? "从早到晚" : "由低到高");
        TextView tvDescHintView = (TextView) sortByDescView.getChildAt(0);
        tvDescHintView.setText(isTimeSort ? "时间" : "价格");
        TextView tvDescValueView = (TextView) sortByDescView.getChildAt(1);
        tvDescValueView.setText(isTimeSort ? "从晚到早" : "由高到低");

        // Clearing every marker first means only the current one shows when the popup is reused.
        resetToGone(contentView);
        switch (sort) {
            case SortByDefault: {
                contentView.findViewById(R.id.airfare_sort_default_on).setVisibility(View.VISIBLE);
                break;
            }
            case SortByAsc: {
                contentView.findViewById(R.id.airfare_sort_time_price_asc_on).setVisibility(View.VISIBLE);
                break;
            }
            case SortByDesc: {
                contentView.findViewById(R.id.airfare_sort_time_price_desc_on).setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * 将 ImageView 设为不可见，递归处理 LinearLayout 的子View
     * @param view ImageView或者LinearLayout类型的View
     */
    private void resetToGone(View view) {
        // Only ImageView and LinearLayout are handled; other ViewGroups are not descended into, so
        // images inside them keep their visibility.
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
        // With no callback the click only closes the popup. This method does not change sort, so
        // the next showBefore marks the value given to the constructor again.
        dismiss();
        if (callback != null) {
            resetToGone(contentView);
            switch (v.getId()) {
                case R.id.airfare_sort_default: {
                    contentView.findViewById(R.id.airfare_sort_default_on).setVisibility(View.VISIBLE);
                    callback.onPicked(SortByDefault);
                    break;
                }
                case R.id.airfare_sort_time_asc: {
                    contentView.findViewById(R.id.airfare_sort_time_price_asc_on).setVisibility(View.VISIBLE);
                    callback.onPicked(SortByAsc);
                    break;
                }
                case R.id.airfare_sort_time_desc: {
                    contentView.findViewById(R.id.airfare_sort_time_price_desc_on).setVisibility(View.VISIBLE);
                    callback.onPicked(SortByDesc);
                    break;
                }
            }
        }
    }
    /**
     * Receives one of SortByDefault, SortByAsc or SortByDesc.
     */
    public interface Callback {
        void onPicked(String sort);
    }
}
