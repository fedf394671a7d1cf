/*
 * Bank card picker screen: shows a title bar, then a vertical RecyclerView whose items are spaced
 * by a divider. The list is filled with the five strings "0" through "4" and handed to
 * BankListAdapter. No item selection is handled in this class.
 */
package com.garbezo.xiaoba.life.earning.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.adapter.BankListAdapter;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>创建描述: 选择银行卡</p>
 */
public class BankListActivity extends AbstractTitleBarActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.earning_activity_bank_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // The title text means "choose bank card".
        showTitleBar("选择银行卡");
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        // The divider gets 1 and a 5 dp gap, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(1, ConvertUtils.dp2px(5)));
        List<String> list = new ArrayList<>();
        // Builds the five item strings "0" to "4" from the loop index.
        for (int i = 0; i < 5; i++) {
            list.add(String.valueOf(i));
        }
        BankListAdapter mBankListAdapter = new BankListAdapter(BankListActivity.this, list);
        mRecyclerView.setAdapter(mBankListAdapter);
    }
}
