package com.garbezo.xiaoba.life.wheelpicker;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnSingleSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机号码区号选择器: items are "region +code"; the anchor shows the chosen "+code".
 */
public class PhoneCodePicker extends SinglePicker<String> {

    public interface SelectCallback extends OnSingleSelectedListener<String> {
    }

    public PhoneCodePicker(FragmentActivity activity) {
        super(activity);
        List<String> data = new ArrayList<>();
        data.add("中国大陆 +86");
        data.add("中国香港 +852");
        data.add("中国澳门 +853");
        data.add("中国台湾 +886");
        data.add("新加坡 +65");
        data.add("马来西亚 +60");
        data.add("泰国 +66");
        data.add("日本 +81");
        data.add("韩国 +82");
        data.add("澳大利亚 +61");
        data.add("英国 +44");
        data.add("德国 +49");
        data.add("法国 +33");
        setData(data);
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        super.setOnItemSelectedListener(selectCallback);
    }

    /**
     * Shows the picker for the anchor: the anchor's tag keeps the chosen position for the next
     * time, and its text becomes the chosen "+code".
     */
    public static void showAtBottom(FragmentActivity activity, final TextView anchor) {
        PhoneCodePicker picker = new PhoneCodePicker(activity);
        picker.setSelectCallback(new SelectCallback() {
            @Override
            public void onItemSelected(int position, String item) {
                anchor.setTag(position);
                anchor.setText(item.replaceAll(".*(\\+\\d{2,3})", "$1"));
            }
        });
        Object tag = anchor.getTag();
        if (tag != null) {
            try {
                picker.setDefaultItemPosition(Integer.parseInt(tag.toString()));
            } catch (NumberFormatException ignored) {
                // a foreign tag: start at the top
            }
        }
        picker.showAtBottom();
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getConfirmTextView().setTextColor(0xFFF3816F);
    }
}
