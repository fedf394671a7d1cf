/*
 * A TabLayout that builds one tab per title string from a custom item layout and restyles tabs as
 * selection changes. The selected tab gets bold white text, a pressed background and an indicator
 * image; a tab losing selection gets red text, normal weight and both backgrounds cleared. Styling
 * is done only by the listener that init registers, so a tab that has never been unselected keeps
 * whatever its item layout defines.
 */
package com.garbezo.xiaoba.life.threemall.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.garbezo.xiaoba.life.threemall.R;

import java.util.ArrayList;
import java.util.List;

public class GradualTabLayout extends TabLayout {

    private List<String> titles;

    public GradualTabLayout(Context context) {
        super(context);
        init();
    }

    public GradualTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GradualTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called from every constructor, so the listener is always registered before any tab is added.
     */
    private void init(){
        titles = new ArrayList<>();

        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tabs without a custom view are ignored; only tabs built by setTitle have the
                // tab_text and tab_indicator children.
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                // selected true to text bold
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.three_mall_tablayout_item_pressed);
                ImageView indicator = tab.getCustomView().findViewById(R.id.tab_indicator);
                indicator.setBackgroundResource(R.drawable.three_mall_tablayout_item_indicator);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                // selected false to cancel text bold
                textView.getPaint().setFakeBoldText(false);
                // Resource id 0 removes the background rather than loading one.
                textView.setBackgroundResource(0);
                ImageView indicator = tab.getCustomView().findViewById(R.id.tab_indicator);
                indicator.setBackgroundResource(0);
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    /**
     * Appends one tab per title in list order without removing existing tabs, so a second call
     * adds to the tabs already there; the list reference is stored as given.
     */
    public void setTitle(List<String> titles){
        this.titles = titles;
        for (String title:titles) {
            Tab tab = newTab();
            tab.setCustomView(R.layout.three_mall_tablayout_item);
            if (tab.getCustomView() != null) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setText(title);
            }
            addTab(tab);
        }
    }

}
