package com.garbezo.xiaoba.life.taxi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.AppDriver;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps a row of a ListView or GridView as a user does: the row showing the words must be one a user can see and reach,
 * and the tap goes to the list's item listener (such rows have no click listener of their own, so the driver's
 * tapText can't reach them).
 */
public final class Rows {

    private Rows() {
    }

    public static void tapItem(AppDriver app, View root, String words) {
        List<View> found = new ArrayList<>();
        collect(root, words, found);
        AssertionError unreachable = null;
        for (View view : found) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
                row = (View) row.getParent();
            }
            if (!(row.getParent() instanceof AdapterView)) {
                continue;
            }
            try {
                app.reachable(row);
            } catch (AssertionError e) {
                unreachable = unreachable != null ? unreachable : e;
                continue;
            }
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            app.follow();
            return;
        }
        throw unreachable != null ? unreachable : new AssertionError("no list row shows \"" + words + "\" on "
                + AppDriver.describe(app.top()));
    }

    private static void collect(View view, String words, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), words, found);
            }
        }
    }
}
