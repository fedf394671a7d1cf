/*
 * Shows four payment-mode rows and keeps exactly one of them marked after any tap. A static map
 * from row index to checked flag is rebuilt on each tap and handed to PaymentModeAdapter through
 * setIsChecked, and then the whole list is redrawn.
 */
package com.garbezo.xiaoba.life.offline.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offline.adapter.PaymentModeAdapter;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfirmPayActivity extends AbstractTitleBarActivity {

    private RecyclerView mRecyclerView;
    /**
     * Static, so it outlives the activity instance. initView replaces it with an empty map each
     * time the screen is built.
     */
    private static HashMap<Integer, Boolean> isCheck;

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_confirm_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("选择支付方式");
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        isCheck = new HashMap<>();
        initAdapter();
    }

    private void initAdapter() {
        final List<String> mData = new ArrayList<>();
        // The rows are the strings "0" to "3", and the row count drives the selection loop below.
        for(int i=0; i<4; i++) {
            mData.add(String.valueOf(i));
        }
        final PaymentModeAdapter modeAdapter = new PaymentModeAdapter(this, mData);
        mRecyclerView.setAdapter(modeAdapter);
        modeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Writes a flag for every row, not only the tapped one. For example, tapping row 2
                // gives {0:false, 1:false, 2:true, 3:false}. notifyDataSetChanged then redraws all
                // rows with the new flags.
                for (int j = 0; j < mData.size(); j++) {
                    if (j == position) {
                        isCheck.put(j, true);
                    } else {
                        isCheck.put(j, false);
                    }
                }
                PaymentModeAdapter.setIsChecked(isCheck);
                modeAdapter.notifyDataSetChanged();
            }
        });
    }
}
