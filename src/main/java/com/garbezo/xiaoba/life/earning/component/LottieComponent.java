/*
 * Supplies the guide-view library with the overlay shown beside a highlighted target: a view
 * inflated from earning_layer_lottie, with fixed anchor and fit-position codes and no pixel
 * offset.
 */
package com.garbezo.xiaoba.life.earning.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.garbezo.xiaoba.life.earning.R;

/**
 * 高亮布局 单击事件
 */
public class LottieComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        // Inflating with a null parent drops the root element's XML layout parameters.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.earning_layer_lottie, null);
        ll.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

            }
        });

        return ll;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
