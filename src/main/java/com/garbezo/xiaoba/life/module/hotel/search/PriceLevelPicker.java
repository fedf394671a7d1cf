/*
 * Lets the user pick a price range on a RangeSeekBar and one or more levels with CheckBoxes, then
 * reports both as strings through Callback. Price takes the forms "不限", "N以下", "N以上" or "min-max";
 * level is the checked box labels with newlines removed, joined by commas. The constructor chooses
 * between a bottom dialog and a popup. show() wires the level boxes, pre-checks them from level
 * and sets the slider from price. Slider moves rewrite price, level clicks rebuild level, reset
 * restores the defaults, and finish or confirm dismisses and calls back. show() depends on the
 * views that findViewAndSetListener stores.
 */
package com.garbezo.xiaoba.life.module.hotel.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;
import com.garbezo.xiaoba.life.base.BasePopup;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.widget.RangeSeekBar;

public class PriceLevelPicker extends BasePopup implements CompoundButton.OnCheckedChangeListener, RangeSeekBar.OnRangeChangedListener {

    /**
     * The slider spans 0 to RANGE_CELLS*RANGE_STEP = 1200, and any value above RANGE_MAX (1000) is
     * labelled "¥1000+".
     */
    private static final int RANGE_CELLS = 8;
    private static final int RANGE_STEP = 150;
    private static final int RANGE_MAX = 1000;
    /**
     * "不限" is the value used for price and level when nothing narrower has been chosen.
     */
    private String price = "不限";
    private String level = "不限";
    private Callback callback;
    private static final String TAG_PRICE = "price";
    private static final String TAG_LEVEL = "level";
    private BaseDialog dialog;

    public PriceLevelPicker(Activity activity, String price, String level, boolean isDialog, Callback callback) {
        super(activity, activity.findViewById(R.id.hotel_search_content_mask));

        // Empty or null arguments become "不限", so show() parses these to the full range and
        // matches the "不限" box.
        price = TextUtils.isEmpty(price) ? "不限" : price;
        level = TextUtils.isEmpty(level) ? "不限" : level;

        this.price = price;
        this.level = level;
        this.callback = callback;

        if (isDialog) {
            // In dialog mode an anonymous BaseDialog anchored at the bottom inflates this picker's
            // layout. It stores that view in contentView and runs the picker's own lookup, so both
            // modes share the same view fields.
            dialog = new BaseDialog(context) {
                @Override
                protected int getWindowGravity() {
                    return Gravity.BOTTOM;
                }

                @Override
                protected int getLayoutRes() {
                    return PriceLevelPicker.this.getLayoutRes();
                }

                @Override
                protected void findViewAndSetListener(View view) {
                    PriceLevelPicker.this.contentView = view;
                    PriceLevelPicker.this.findViewAndSetListener(view);
                }
            };
            // Touching outside only closes the dialog; onPicked is called only from the finish and
            // confirm buttons.
            dialog.setCanceledOnTouchOutside(true);
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.popup_hotel_price_level;
    }

    private View buttonView;
    private LinearLayout levelContainer;
    private View resetView;
    private View finishView;
    private View confirmView;
    private TextView priceMinView;
    private TextView priceMaxView;
    private RangeSeekBar priceChooseView;

    @Override
    protected void findViewAndSetListener(View contentView) {
        priceMinView = (TextView) contentView.findViewById(R.id.dialog_price_level_prices_min);
        priceMaxView = (TextView) contentView.findViewById(R.id.dialog_price_level_prices_max);
        priceChooseView = (RangeSeekBar) contentView.findViewById(R.id.dialog_price_level_prices_choose);
        priceChooseView.setOnRangeChangedListener(this);
        priceChooseView.setStyles(R.drawable.xb_range_seek_bar, UIUtils.getColor(R.color.Red), UIUtils.getColor(R.color.BorderDarkGray), UIUtils.getColor(R.color.White));
        // Sets the slider range to 0..1200 (RANGE_STEP*RANGE_CELLS); the last two arguments are
        // RangeSeekBar's own settings.
        priceChooseView.setRules(0, RANGE_STEP * RANGE_CELLS, 1, 8);
        levelContainer = (LinearLayout) contentView.findViewById(R.id.dialog_price_level_levels_container);
        buttonView = contentView.findViewById(R.id.dialog_price_level_button);
        resetView = contentView.findViewById(R.id.dialog_price_level_reset);
        resetView.setOnClickListener(this);
        finishView = contentView.findViewById(R.id.dialog_price_level_finish);
        finishView.setOnClickListener(this);
        confirmView = contentView.findViewById(R.id.dialog_price_level_confirm);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float min, float max) {
        int minInt = (int) min;
        int maxInt = (int) max;
        if (minInt > RANGE_MAX) {
            priceMinView.setText(String.format("¥%s", RANGE_MAX));
        } else {
            priceMinView.setText(String.format("¥%s", String.valueOf(minInt)));
        }
        // 1050 is labelled "¥1000" without the plus and is turned into 1000 for the price string,
        // so 0–1050 gives "1000以下".
        if (maxInt == 1050) {
            priceMaxView.setText(String.format("¥%s", String.valueOf(RANGE_MAX)));
        } else if (maxInt > RANGE_MAX) {
            priceMaxView.setText(String.format("¥%s+", String.valueOf(RANGE_MAX)));
        } else {
            priceMaxView.setText(String.format("¥%s", String.valueOf(maxInt)));
        }

        if (maxInt == 1050) {
            maxInt = RANGE_MAX;
        }
        if (minInt == 1050) {
            minInt = RANGE_MAX;
        }

        // The order matters: min 0 with any max above 1000 is caught here first, so "N以下" is
        // produced only for a max of 1000 or less.
        if (minInt == 0 && maxInt > RANGE_MAX) {
            price = "不限";
        } else if (minInt == 0 && maxInt < RANGE_STEP * RANGE_CELLS) {
            price = maxInt + "以下";
        } else if (maxInt == RANGE_STEP * RANGE_CELLS && minInt > 0) {
            price = minInt + "以上";
        } else {
            // A max between 1001 and 1199 falls through to here, e.g. 300–1100 gives "300-1100"
            // while the label reads ¥1000+.
            price = minInt + "-" + maxInt;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_price_level_reset:
                priceChooseView.setValue(0, RANGE_STEP * RANGE_CELLS);
                // onRangeChanged is called directly so that the labels and price show the reset
                // range.
                onRangeChanged(priceChooseView, 0, RANGE_STEP * RANGE_CELLS);
                int count = levelContainer.getChildCount();
                for (int i = 0; i < count; i++) {
                    View view = levelContainer.getChildAt(i);
                    if (view instanceof CheckBox) {
                        CheckBox cb = (CheckBox) view;
                        if (cb.getText().toString().equals("不限")) {
                            if (!cb.isChecked()) {
                                // performClick toggles the "不限" box on and runs the level branch
                                // of onClick, which clears every other box and rebuilds level;
                                // nothing happens if "不限" is already checked.
                                cb.performClick();
                                break;
                            }
                        }
                    }
                }
                break;
            case R.id.dialog_price_level_finish:
            case R.id.dialog_price_level_confirm:
                // Dismisses first, then replaces any empty price or level with "不限" before
                // reporting.
                dismiss();
                if (callback != null) {
                    if (TextUtils.isEmpty(price)) {
                        price = "不限";
                    }
                    if (TextUtils.isEmpty(level)) {
                        level = "不限";
                    }
                    callback.onPicked(price, level);
                }
                break;
            default:
                // Only the level CheckBoxes are tagged (by show()), so untagged views stop here
                // and tagged ones can be cast to TextView.
                Object tag = v.getTag();
                if (null == tag) {
                    return;
                }
                TextView textView = (TextView) v;
                if (TAG_LEVEL.equals(tag.toString())) {
                    // level is rebuilt from scratch from the checked boxes, once the checks below
                    // have been adjusted.
                    level = "";
                    boolean isNoLimit = false;
                    if (textView.getText().toString().equals("不限")) {
                        if (textView instanceof CheckBox) {
                            if (((CheckBox) textView).isChecked()) {
                                isNoLimit = true;
                            }
                        }
                    }
                    // Checking "不限" clears all other boxes, while clicking any other box, or
                    // unchecking "不限", clears "不限"; after a click the two are never checked
                    // together. If nothing ends up checked, level stays "" until confirm turns it
                    // into "不限".
                    if (isNoLimit) {
                        int count3 = levelContainer.getChildCount();
                        for (int j = 0; j < count3; j++) {
                            View view = levelContainer.getChildAt(j);
                            if (view instanceof CheckBox) {
                                CheckBox cb = (CheckBox) view;
                                if (!cb.getText().toString().equals("不限")) {
                                    cb.setChecked(false);
                                }
                            }
                        }
                    } else {
                        int count2 = levelContainer.getChildCount();
                        for (int j = 0; j < count2; j++) {
                            View view = levelContainer.getChildAt(j);
                            if (view instanceof CheckBox) {
                                CheckBox cb = (CheckBox) view;
                                if (cb.getText().toString().equals("不限")) {
                                    cb.setChecked(false);
                                }
                            }
                        }
                    }

                    int count1 = levelContainer.getChildCount();
                    for (int i = 0; i < count1; i++) {
                        View view = levelContainer.getChildAt(i);
                        if (view instanceof CheckBox) {
                            CheckBox cb = (CheckBox) view;
                            if (cb.isChecked()) {
                                // Example: boxes labelled "A\nB" and "C" both checked build
                                // "AB,C,", and the trailing comma is removed below to give "AB,C".
                                level = String.format("%s%s,", level, cb.getText().toString().replace(LEVEL_WRAP, ""));
                            }
                        }
                    }
                    // The length check skips the strip when nothing is checked and level is empty.
                    if (level.length() > 0 && level.lastIndexOf(TEXT_DIVIDER) == level.length() - 1) {
                        level = level.substring(0, level.lastIndexOf(TEXT_DIVIDER));
                    }
                }
                break;
        }
    }

    /**
     * LEVEL_WRAP is removed from box labels, and TEXT_DIVIDER separates the levels inside the
     * level string.
     */
    public static final String LEVEL_WRAP = "\n";
    public static final String TEXT_DIVIDER = ",";

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setBackgroundResource(R.drawable.xb_border_round_red);
            buttonView.setTextColor(UIUtils.getColor(R.color.TextColorRed));
        } else {
            buttonView.setBackgroundResource(R.drawable.xb_border_round_gray_dark);
            buttonView.setTextColor(UIUtils.getColor(R.color.TextColorGray));
        }
    }

    @Override
    public void show(View v) {
        // Listeners are set again on each show; because they are set before setChecked below,
        // pre-checked boxes get their red style.
        int count = levelContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = levelContainer.getChildAt(i);
            if (view instanceof CheckBox) {
                CheckBox cb = (CheckBox) view;
                cb.setTag(TAG_LEVEL);
                cb.setOnClickListener(this);
                cb.setOnCheckedChangeListener(this);

                // Matching is by substring: a box is checked when its label, with newlines
                // removed, appears anywhere in level. Boxes are only ever checked here, never
                // unchecked.
                if (!TextUtils.isEmpty(level) && level.contains(cb.getText().toString().replace("\n", ""))) {
                    cb.setChecked(true);
                }
            }
        }

        if (null != dialog) {
            dialog.show();
            // Dialog mode shows the single confirm view and hides the button row; popup mode does
            // the opposite.
            buttonView.setVisibility(View.GONE);
            confirmView.setVisibility(View.VISIBLE);
        } else {
            super.show(v);
            buttonView.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.GONE);
        }

        // Parses price back into slider values: "150-600" gives 150–600, "600以下" gives 0–600,
        // "300以上" gives 300–1200, and "不限" keeps 0–1200.
        int min = 0;
        int max = RANGE_CELLS * RANGE_STEP;
        if (!TextUtils.isEmpty(price)) {
            if (price.contains("-")) {
                String[] prices = price.split("-");
                min = StringUtils.strToInt(prices[0]);
                max = StringUtils.strToInt(prices[1]);
            } else if (price.contains("以下")) {
                max = StringUtils.strToInt(price.replace("以下", ""));
            } else if (price.contains("以上")) {
                min = StringUtils.strToInt(price.replace("以上", ""));
            }
        }
        // The labels are set here directly rather than through onRangeChanged, using the same rule
        // for values above 1000.
        if (min > RANGE_MAX) {
            priceMinView.setText(String.format("¥%s", RANGE_MAX));
        } else {
            priceMinView.setText(String.format("¥%s", min));
        }

        if (max > RANGE_MAX) {
            priceMaxView.setText(String.format("¥%s+", RANGE_MAX));
        } else {
            priceMaxView.setText(String.format("¥%s", max));
        }

        priceChooseView.setValue(min, max);
    }

    @Override
    public void dismiss() {
        // Closes whichever container show() opened.
        if (null != dialog) {
            dialog.dismiss();
        } else {
            super.dismiss();
        }

    }

    /**
     * Receives the picked price and level strings, which are never empty when passed from onClick.
     */
    public interface Callback {
        void onPicked(String price, String level);
    }
}
