/*
 * Picks one string from a list and writes it into a caller-supplied TextView only on confirm. The
 * ThreeMallSingleChoiceAdapter holds the pending selection, and the confirm button copies it to
 * the TextView. The close icon and the top background discard it by resetting the adapter from the
 * TextView's current text. The TextView therefore holds the committed value and the adapter the
 * draft.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.adapter.ThreeMallSingleChoiceAdapter;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

public class ThreeMallSingleChoiceDialog extends Dialog {

    private ThreeMallSingleChoiceAdapter mAdapter;
    private List<String> mData;
    private FragmentActivity mActivity;
    private TextView mTextView;
    private String titleStr;

    /**
     * datas is handed to the adapter in onCreate as is; if mTextView is null, picks are never
     * written anywhere.
     */
    public ThreeMallSingleChoiceDialog(FragmentActivity mActivity, String titleStr, TextView mTextView, List<String> datas) {
        super(mActivity, R.style.DialogTheme);
        this.mActivity = mActivity;
        this.titleStr = titleStr;
        this.mTextView = mTextView;
        this.mData = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.three_mall_dialog_single_choice, null), new ViewGroup
                .LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        initViews();
    }

    private void initViews() {
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(mActivity,
                RecyclerViewHelper.VERTICAL, mRecyclerView);
        mAdapter = new ThreeMallSingleChoiceAdapter
                (mData);
        mRecyclerView.setAdapter(mAdapter);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedStr = mAdapter.getSelectedStr();

                // An empty selection leaves the existing text untouched, so confirming with
                // nothing picked keeps the previous value.
                if (mTextView != null && !TextUtils.isEmpty(selectedStr)) {
                    mTextView.setText(selectedStr);
                }

                dismiss();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTextView != null) {
                    String s = mTextView.getText().toString();
                    // With nothing committed the draft is cleared to -1; otherwise it goes back to
                    // the committed text, so a committed "A" with draft "B" returns to "A".
                    if (TextUtils.isEmpty(s)) {
                        mAdapter.setSelectedPosition(-1);
                    } else {
                        mAdapter.setSelectedStr(s);
                    }
                }
                dismiss();
            }
        });
        // Same reset as the close icon, so tapping the top background also discards an unconfirmed
        // pick.
        findViewById(R.id.view_top_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTextView != null) {
                    String s = mTextView.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        mAdapter.setSelectedPosition(-1);
                    } else {
                        mAdapter.setSelectedStr(s);
                    }
                }
                dismiss();
            }
        });
        // This local is the title view and hides the mTextView field; the caller's TextView is not
        // touched here.
        TextView mTextView = findViewById(R.id.tv_title);
        // With an empty or null title, the layout's own title text stays.
        if (!TextUtils.isEmpty(titleStr)) {
            mTextView.setText(titleStr);
        }

    }

}
