/*
 * Shows a full-screen dialog listing pay-type rows, where tapping a row marks it as the single
 * selected one. onCreate inflates the layout, applies shared dialog settings, resets the static
 * isChecked map and then builds the list in initViews. Selection state lives in isChecked, which
 * each tap rewrites and hands to SelectPayTypeAdapter before all rows are refreshed.
 */
package com.garbezo.xiaoba.life.mine.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.SelectPayTypeAdapter;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择支付方式弹窗
 */

public class SelectPayTypeDialog extends Dialog {
    private FragmentActivity mActivity;
    /**
     * Static, so one map is shared by every instance; keyed by row index and true only for the
     * selected row. It stays empty until the first tap.
     */
    public static HashMap<Integer, Boolean> isChecked;

    public SelectPayTypeDialog(FragmentActivity activity, int theme) {
        super(activity, theme);
        mActivity = activity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.mine_dialog_select_pay_type, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this,mActivity);
        // Recreated on each onCreate, so a newly created dialog starts with no row marked.
        isChecked = new HashMap<>();
        initViews();
    }

    private void initViews() {
        // Tapping the view_top_bg area closes the dialog.
        findViewById(R.id.view_top_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RecyclerView rvPayType = (RecyclerView) findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(mActivity, RecyclerViewHelper.VERTICAL, rvPayType);
        List<String> mData = new ArrayList<>();
        // Builds four rows whose text is just their index, "0" to "3".
        for (int i = 0; i < 4; i++) {
            mData.add("" + i);
        }
        SelectPayTypeAdapter mAdapter = new SelectPayTypeAdapter(mActivity, mData);
        rvPayType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Writes an entry for every row, not only the tapped one, so exactly one key is
                // true afterwards; tapping position 2 gives {0:false, 1:false, 2:true, 3:false}.
                for(int i = 0; i < mData.size(); i++) {
                    if (i == (position)) {
                        isChecked.put(i, true);
                    } else {
                        isChecked.put(i, false);
                    }
                }
                SelectPayTypeAdapter.setIsChecked(isChecked);
                // A full refresh is needed so the previously selected row is redrawn as unselected
                // as well.
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
