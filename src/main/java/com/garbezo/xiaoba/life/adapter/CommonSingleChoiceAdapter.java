/*
 * Shows a list of strings, each row with a tick icon whose state is read from a position-keyed map
 * rather than from the items. When the adapter is built, the map gets a false entry for every
 * initial position. Callers toggle entries through getIsChecked or replace the map with
 * setIsChecked, then refresh the list themselves, because no click handling lives here.
 */
package com.garbezo.xiaoba.life.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 *@describe 单选适配器
 */
public class CommonSingleChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Keys are adapter positions, so entries describe rows, not strings.
     */
    private HashMap<Integer,Boolean> isChecked;
    private List<String> mData;

    public HashMap<Integer, Boolean> getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(HashMap<Integer, Boolean> isChecked) {
        this.isChecked = isChecked;
    }

    public CommonSingleChoiceAdapter(List<String> data) {
        super(R.layout.common_item_single_choice,data);
        mData = data;
        initItemData();
    }

    private void initItemData() {
        isChecked = new HashMap<Integer, Boolean>();
        if (mData.size()>0){
            for (int i=0;i<mData.size();i++){
                isChecked.put(i,false);
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_name, StringUtils.notNullStr(item));

        ImageView selectIcon = helper.getView(R.id.iv_select_icon);
        final int layoutPosition = helper.getLayoutPosition();

        // The Boolean is unboxed, so every bound position needs an entry in the map.
        if (getIsChecked().get(layoutPosition)){
            selectIcon.setImageResource(R.mipmap.common_tick_round_selected_icon);
        }
        else {
            selectIcon.setImageResource(R.mipmap.common_tick_round_default_icon);
        }
    }
}
