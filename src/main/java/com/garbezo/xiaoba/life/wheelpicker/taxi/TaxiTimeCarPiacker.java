/*
 * Shows a single-choice picker over five fixed text items for a TextView anchor. showAtBottom
 * writes the choice back into the anchor: the position goes into its tag and the item text into
 * its label. On the next call, an existing tag becomes the default position.
 */
package com.garbezo.xiaoba.life.wheelpicker.taxi;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.wheelpicker.PhoneCodePicker;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnSingleSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 单项选择器.<br/>
 */
public class TaxiTimeCarPiacker extends SingleTaxiPicker<String> {

    public interface SelectCallback extends OnSingleSelectedListener<String> {
    }

    @Override
    @Deprecated
    public void setOnItemSelectedListener(OnSingleSelectedListener<String> onItemSelectedListener) {
        super.setOnItemSelectedListener(onItemSelectedListener);
    }

    public void setSelectCallback(PhoneCodePicker.SelectCallback selectCallback){
        // Both setters write the same parent listener field, so whichever is called last wins.
        super.setOnItemSelectedListener(selectCallback);
    }

    public static void showAtBottom(FragmentActivity activity, final TextView anchor) {
        TaxiTimeCarPiacker picker = new TaxiTimeCarPiacker(activity);
        picker.setSelectCallback(new PhoneCodePicker.SelectCallback() {
            @Override
            public void onItemSelected(int position, String item) {
                anchor.setTag(position);
                // Drops everything before a "+" followed by two or three digits; none of the fixed
                // items contain one, so the whole item, e.g. "30分钟", is shown.
                String code = item.replaceAll(".*(\\+\\d{2,3})", "$1");
                anchor.setText(code);
            }
        });
        Object tag = anchor.getTag();
        if (tag != null) {
            // The tag holds a position stored by an earlier selection; parseInt expects that
            // integer text.
            picker.setDefaultItemPosition(Integer.parseInt(tag.toString()));
        }
        picker.showAtBottom();
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getConfirmTextView().setTextColor(0xFFF3816F);
    }
    public TaxiTimeCarPiacker(FragmentActivity activity) {
        super(activity);
        List<String> data = new ArrayList<>();
        data.add("15点");
        data.add("20分钟推荐");
        data.add("30分钟");
        data.add("40分钟");
        data.add("50分钟");
        setData(data);
    }

}
