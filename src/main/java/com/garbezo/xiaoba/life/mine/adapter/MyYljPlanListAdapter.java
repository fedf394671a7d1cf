/*
 * Shows numbered rows labelled 营业执照号, backed by a list of strings, and only an empty last row
 * accepts typing. Typed text is written back into the list through a TextWatcher held by each
 * holder; convert detaches the old watcher before setting text and then attaches a new one. When a
 * holder is created, AutoSize scales its views against a 375 dp width design. Tapping a row opens
 * an integral detail route and passes the row's string as JSON.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.GsonUtil;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class MyYljPlanListAdapter extends BaseQuickAdapter<String, MyYljPlanListAdapter.MyViewHolder>{
    /**
     * The constructor's list, which afterTextChanged writes typed text into by adapter position.
     */
    private List<String> mData;
    private final BaseActivity activity;
    public MyYljPlanListAdapter(BaseActivity activity,List<String> data) {
        super(R.layout.mine_item_my_yljplan_list, data);
        mData = data;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Applies the width-based 375 dp density to the parent's activity before the base class
        // inflates the row, so the row scales the same way as the screen.
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent), getSizeInDp(), isBaseOnWidth());
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final MyViewHolder helper, final String item) {
        // With three rows only position 2 can be edited, and only while its text is empty, so
        // filled rows and earlier rows are read-only.
        if (helper.getAdapterPosition() == mData.size()-1 && item.isEmpty()){
            helper.et_cer_code.setEnabled(true);
        }else{
            helper.et_cer_code.setEnabled(false);
        }

        // Removing the old watcher first keeps setText below from firing it and writing this text
        // back into the list at the wrong position.
        if (helper.watcher != null) {
            helper.et_cer_code.removeTextChangedListener(helper.watcher);
        }
        helper.et_cer_code.setText(""+item);
        // The label index is 1-based, so position 0 shows 营业执照号1.
        helper.et_cer_name.setText("营业执照号" + (helper.getAdapterPosition()+1));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("item_data", GsonUtil.buildGson().toJson(item));
                UIRouterUtils.openRouterUri(activity,"xblife://assets/my/integral/detail",bundle);
            }
        });

        // A new watcher is made on each bind and captures this holder, so it writes at the
        // holder's current adapter position.
        helper.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null){
                    if (s.toString().length() > 0){
                        // Empty text is not written back, so clearing the field leaves the
                        // previous value in the list.
                        mData.set(helper.getAdapterPosition(),s.toString());
                    }
                }
            }
        };
        ((IconEditText) helper.getView(R.id.et_cer_code)).addTextChangedListener(helper.watcher);

    }

    /**
     * The design width in dp that AutoSize scales against. isBaseOnWidth returning true makes it a
     * width rather than a height.
     */
    public float getSizeInDp() {
        return 375.0f;
    }

    public boolean isBaseOnWidth() {
        return true;
    }

    protected class MyViewHolder extends BaseViewHolder {
        TextView et_cer_name;
        IconEditText et_cer_code;
        TextWatcher watcher;

        public MyViewHolder(View view) {
            super(view);
            et_cer_name = view.findViewById(R.id.et_cer_name);
            et_cer_code = view.findViewById(R.id.et_cer_code);
        }
    }
}
