/*
 * Gives each item 1dp offsets chosen by its layout position modulo 4, so each run of four items
 * gets margins on different sides.
 */
package com.garbezo.xiaoba.life.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int margin;
    public MarginDecoration(Context context) {
        super();
        margin = AppUiUtils.dip2Px(context, 1);//设置item中的间隔
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

          // Position 5 gives 5 % 4 = 1, so that item gets left and bottom margins.
          if (((parent.getChildLayoutPosition(view)) % 4) == 0){

            outRect.set(0, 0,margin,margin);

          }else if (((parent.getChildLayoutPosition(view)) % 4) == 1 ){

            outRect.set(margin, 0,0,margin);

          }else if (((parent.getChildLayoutPosition(view)) % 4) == 2 ){

            outRect.set(0, margin,margin,0);

          }else {
            // Remainder 3 gets left and top margins.
            outRect.set(margin, margin,0,0);
        }


    }
}
