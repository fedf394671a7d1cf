/*
 * A RelativeLayout that inflates a data-bound account item layout as its only child and shows an
 * order by passing it to that binding. Every constructor leads to the four-argument one, so the
 * binding exists before setData can be called.
 */
package com.garbezo.xiaoba.life.threemall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeItemForTheAccountBinding;

public class OrderFlipperView extends RelativeLayout {

    private ThreeMallIncludeItemForTheAccountBinding mThreeMallIncludeItemForTheAccountBinding;

    public OrderFlipperView(Context context) {
        this(context, null);
    }

    public OrderFlipperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderFlipperView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderFlipperView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument super constructor exists only on API 21 and above.
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    private void initialize(Context context) {
        // Inflated with this as parent but not attached, so the root gets RelativeLayout params
        // from its XML before addView attaches it.
        mThreeMallIncludeItemForTheAccountBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.three_mall_include_item_for_the_account, this, false);
        addView(mThreeMallIncludeItemForTheAccountBinding.getRoot());
    }

    public void setData(ThreeMallOrderBean.ThreeMallOrderInfo orderInfo) {
        // The view updates on the binding's next pass, not at once; null is passed straight to the
        // binding.
        mThreeMallIncludeItemForTheAccountBinding.setOrderInfo(orderInfo);
    }

}
