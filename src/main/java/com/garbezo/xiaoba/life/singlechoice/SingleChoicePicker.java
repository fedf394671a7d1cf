/*
 * Shows a bottom popup listing items for a single choice and reports the chosen position to a
 * SingleChoiceCallback. Callers set the title, button text, style and data through chained
 * setters. createContentView inflates and wires the views, and onViewCreated, which uses those
 * views, builds the adapter and applies the settings. In confirm style a tap only moves the check
 * and the close button reports the index; in the other style a tap closes the popup and reports
 * the position at once.
 */
package com.garbezo.xiaoba.life.singlechoice;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.popup.BottomPopup;

import java.util.Arrays;
import java.util.List;

/**
 * 底部弹出的单选列表
 */
public class SingleChoicePicker<T> extends BottomPopup<SingleChoicePicker> implements AdapterView.OnItemClickListener {
    /**
     * Index meaning nothing is chosen; while index holds it, the close button reports no choice.
     */
    private static final int NOT_CHOOSE = -1;

    private CharSequence titleText;
    private CharSequence buttonText;
    @SingleChoiceStyle
    private int style = SingleChoiceStyle.ClickConfirmToDismiss;
    private List<T> data;
    private int index = NOT_CHOOSE;
    private TextView tvTitle;
    private View vTitleDivider;
    private ListView lvContent;
    private TextView tvClose;
    private SingleChoiceCallback callback;

    public SingleChoicePicker(FragmentActivity context) {
        super(context);
    }

    @Override
    protected View createContentView(FragmentActivity activity) {
        View contentView = View.inflate(activity, R.layout.popup_single_choice, null);
        tvTitle = contentView.findViewById(R.id.tv_single_choice_title);
        vTitleDivider = contentView.findViewById(R.id.v_single_choice_title_divider);
        lvContent = contentView.findViewById(R.id.lv_single_choice_content);
        lvContent.setOnItemClickListener(this);
        tvClose = contentView.findViewById(R.id.tv_single_choice_close);
        tvClose.setOnClickListener(this);
        return contentView;
    }

    @Override
    protected void onViewCreated(View contentView) {
        // Data must be set before this runs, because the adapter's getCount calls data.size().
        lvContent.setAdapter(new SingleChoiceAdapter<>(style, data, index));
        // Scrolls only for an index inside the list: with 3 items, index 2 scrolls to the last
        // row, while -1 or 3 is skipped.
        if (index >= 0 && index <= data.size() - 1) {
            lvContent.setSelection(index);
        }
        // Without a title, the header and its divider are hidden and the rows get light gray
        // separators 0.3dp high; with a title, the row separators become transparent.
        if (TextUtils.isEmpty(titleText)) {
            tvTitle.setVisibility(View.GONE);
            vTitleDivider.setVisibility(View.GONE);
            lvContent.setDivider(new ColorDrawable(0xFFECECEC));
            lvContent.setDividerHeight((int) ConvertUtils.dp2px(0.3f));
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleText);
            vTitleDivider.setVisibility(View.VISIBLE);
            lvContent.setDivider(new ColorDrawable(Color.TRANSPARENT));
        }

        if (style == SingleChoiceStyle.ClickConfirmToDismiss) {
            tvClose.setVisibility(View.VISIBLE);
            // Empty button text keeps the label set in the layout.
            if (!TextUtils.isEmpty(buttonText)) {
                tvClose.setText(buttonText);
            }
        } else {
            tvClose.setVisibility(View.GONE);
        }
    }

    public SingleChoicePicker<T> setTitleText(CharSequence text) {
        this.titleText = text;
        return this;
    }

    public SingleChoicePicker<T> setButtonText(CharSequence text) {
        this.buttonText = text;
        return this;
    }

    public SingleChoicePicker<T> setStyle(int style) {
        this.style = style;
        return this;
    }

    public SingleChoicePicker<T> setData(T[] data, SingleChoiceCallback callback) {
        return setData(data, NOT_CHOOSE, callback);
    }

    public SingleChoicePicker<T> setData(T[] data, int selectedIndex, SingleChoiceCallback callback) {
        // Arrays.asList wraps the array as a fixed-size list backed by it.
        return setData(Arrays.asList(data), selectedIndex, callback);
    }

    public SingleChoicePicker<T> setData(List<T> data, SingleChoiceCallback callback) {
        return setData(data, NOT_CHOOSE, callback);
    }

    public SingleChoicePicker<T> setData(List<T> data, int selectedIndex, SingleChoiceCallback callback) {
        this.data = data;
        this.index = selectedIndex;
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_single_choice_close) {
            dismiss();
            // The popup is dismissed either way, but the callback fires only if a row was tapped
            // or a starting index was given; for example, setData(items, 2, cb) followed by an
            // immediate close reports 2.
            if (this.index == NOT_CHOOSE) {
                return;
            }
            if (callback != null) {
                callback.onChoice(index);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored in both styles so that a later close reports it.
        index = position;
        if (style == SingleChoiceStyle.ClickItemToDismiss) {
            dismiss();
            if (callback != null) {
                callback.onChoice(position);
            }
        } else {
            // In confirm style only the check mark moves and the popup stays open.
            SingleChoiceAdapter adapter = (SingleChoiceAdapter) parent.getAdapter();
            adapter.setSelectedIndex(index);
        }
    }
}
