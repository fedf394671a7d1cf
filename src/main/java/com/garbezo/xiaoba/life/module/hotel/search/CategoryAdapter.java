/*
 * An ArrayAdapter that puts each item's text into an item_hotel_category row and highlights one
 * chosen row in one of two styles fixed at construction. In centered mode the chosen row gets a
 * gray background, the selected divider and red text, and the check image is always hidden. In the
 * other mode only the text colour and the check image mark the choice, and row 0 is highlighted
 * while nothing is chosen. setChoosePosition stores the choice and redraws the list.
 */
package com.garbezo.xiaoba.life.module.hotel.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

public class CategoryAdapter<T> extends ArrayAdapter<T> {
    /**
     * Picks the highlight style for every row; there is no setter, so it cannot change after
     * construction.
     */
    private boolean isCenter = false;
    /**
     * -1 means nothing has been chosen; in non-centered mode row 0 is then drawn as chosen.
     */
    private int choosePosition = -1;

    public CategoryAdapter(@NonNull Context context, boolean isCenter, List<T> data) {
        // Passing the name TextView id makes ArrayAdapter write each item's toString into that
        // view.
        super(context, R.layout.item_hotel_category, R.id.item_hotel_category_name, data);
        this.isCenter = isCenter;
    }

    public CategoryAdapter(@NonNull Context context, boolean isCenter, T[] data) {
        super(context, R.layout.item_hotel_category, R.id.item_hotel_category_name, data);
        this.isCenter = isCenter;
    }

    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
        // Without this call the rows already on screen would keep their old highlight until they
        // are rebound.
        notifyDataSetChanged();
    }

    public int getChoosePosition() {
        return choosePosition;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // super.getView inflates or reuses convertView and sets the text; every styled property is
        // then set on both branches because a recycled row keeps whatever styling it had before.
        View view = super.getView(position, convertView, parent);
        TextView nameView = (TextView) view.findViewById(R.id.item_hotel_category_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_hotel_category_on);
        View dividerNormalView = view.findViewById(R.id.item_hotel_category_divider_normal);
        View dividerSelectedView = view.findViewById(R.id.item_hotel_category_divider_selected);
        if (isCenter) {
            imageView.setVisibility(View.GONE);
            nameView.setGravity(Gravity.CENTER);
            if (choosePosition == position) {
                view.setBackgroundResource(R.color.BorderGray);
                dividerNormalView.setVisibility(View.GONE);
                dividerSelectedView.setVisibility(View.VISIBLE);
                nameView.setTextColor(UIUtils.getColor(R.color.Red));
            } else {
                view.setBackgroundResource(R.color.Transparent);
                dividerNormalView.setVisibility(View.VISIBLE);
                dividerSelectedView.setVisibility(View.GONE);
                nameView.setTextColor(UIUtils.getColor(R.color.Gray));
            }
        } else {
            view.setBackgroundResource(R.color.Transparent);
            dividerNormalView.setVisibility(View.VISIBLE);
            dividerSelectedView.setVisibility(View.GONE);
            nameView.setGravity(Gravity.CENTER_VERTICAL);
            // Example: with choosePosition -1, row 0 shows red text and the check image while rows
            // 1, 2, … are gray with no image.
            if ((choosePosition == -1) && (position == 0)) {
                nameView.setTextColor(UIUtils.getColor(R.color.Red));
                imageView.setVisibility(View.VISIBLE);
            } else if (choosePosition == position) {
                nameView.setTextColor(UIUtils.getColor(R.color.Red));
                imageView.setVisibility(View.VISIBLE);
            } else {
                nameView.setTextColor(UIUtils.getColor(R.color.Gray));
                imageView.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
