/*
 * Wheel picker offering four bank card types by their Chinese names. A selection writes the chosen
 * position and text to an anchor TextView and reports a numeric card type code to an optional
 * listener. The anchor's tag holds the last chosen position, so reopening the picker starts there.
 */
package com.garbezo.xiaoba.life.wheelpicker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnSingleSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class BankCardTypePicker extends SinglePicker<String> {

    private OnBankTypeListener mOnBankTypeListener;

    public BankCardTypePicker setmOnBankTypeListener(OnBankTypeListener mOnBankTypeListener){
        this.mOnBankTypeListener = mOnBankTypeListener;
        return this;
    }

    /**
     * Builds and shows a new picker on each call instead of showing this one. The callback still
     * reads mOnBankTypeListener from this instance, so set the listener on the instance this
     * method is called on.
     */
    public void showAtBottom(FragmentActivity activity, final TextView anchor){
        BankCardTypePicker picker = new BankCardTypePicker(activity);
        picker.setSelectCallback(new BankCardTypePicker.SelectCallback() {
            @Override
            public void onItemSelected(int position, String item) {
                anchor.setTag(position);
                anchor.setText(item);
                if (mOnBankTypeListener != null){
                    mOnBankTypeListener.onBankType(getBankCardType(item));
                }
            }
        });
        Object tag = anchor.getTag();
        if (tag != null){
            // The tag is the position saved by an earlier selection. parseInt throws if the anchor
            // carries a tag that is not a number.
            picker.setDefaultItemPosition(Integer.parseInt(tag.toString()));
        }
        picker.showAtBottom();
    }


    public BankCardTypePicker(FragmentActivity activity) {
        super(activity);
        List<String> list = new ArrayList<>();
        list.add("借记卡");
        list.add("信用卡");
        list.add("准贷记卡");
        list.add("虚拟卡");
        setData(list);
    }


    /**
     * Maps a type name to its code: 借记卡 0, 信用卡 2, 准贷记卡 3, 虚拟卡 5. Empty or unknown names also give
     * 0, so a result of 0 does not tell a debit card from missing input.
     */
    private int getBankCardType(String typeName){
        if (StringUtils.isEmpty(typeName)){
            return 0;
        }
        if (typeName.equals("借记卡")){
            return 0;
        }else if (typeName.equals("信用卡")){
            return 2;
        }else if (typeName.equals("准贷记卡")){
            return 3;
        }else if (typeName.equals("虚拟卡")){
            return 5;
        }
        return 0;
    }


    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // The confirm text is coloured after the parent has built its views, so the getter returns
        // a view that already exists.
        getConfirmTextView().setTextColor(0xFFF3816F);
    }


    public interface SelectCallback extends OnSingleSelectedListener<String> {
    }

    public interface OnBankTypeListener {
        void onBankType(int type);
    }


    /**
     * Deprecated in favour of setSelectCallback, which takes the narrower SelectCallback type.
     * Both fill the same listener slot in the parent.
     */
    @Deprecated
    @Override
    public void setOnItemSelectedListener(OnSingleSelectedListener<String> onItemSelectedListener) {
        super.setOnItemSelectedListener(onItemSelectedListener);
    }

    public void setSelectCallback(BankCardTypePicker.SelectCallback selectCallback) {
        super.setOnItemSelectedListener(selectCallback);
    }

}
