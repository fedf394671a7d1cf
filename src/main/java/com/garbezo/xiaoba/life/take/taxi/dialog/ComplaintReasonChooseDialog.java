/*
 * A dialog that lists complaint reasons in a vertical RecyclerView and returns the label of the
 * picked reason when the confirm button is pressed. The adapter tracks the selected position.
 * Confirming dismisses the dialog and reads the reason at that position from the list passed to
 * the constructor. The content area's layout weight grows with the number of reasons, and
 * resetPosition asks the adapter to reset its current position between shows.
 */
package com.garbezo.xiaoba.life.take.taxi.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.adapter.ComplaintReasonListAdapter;
import com.garbezo.xiaoba.life.take.taxi.bean.ComplaintBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

/**
 * function: 举报理由选择弹窗
 */
public class ComplaintReasonChooseDialog extends Dialog {
    private ComplaintReasonListAdapter adapter;
    private OnItemChooseListener mOnItemChooseListener;
    private List<ComplaintBean> mComplaintBeans;
    private BaseActivity mActivity;
    private View content_layout;

    public ComplaintReasonChooseDialog(@NonNull FragmentActivity activity, List<ComplaintBean> list) {
        super(activity, R.style.DialogTheme);

        // The cast throws ClassCastException unless the activity extends BaseActivity.
        mActivity = (BaseActivity) activity;
        mComplaintBeans = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = getLayoutInflater().inflate(R.layout.take_taxi_dialog_complaint_reason_choose, null);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        initViews();
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        mOnItemChooseListener = onItemChooseListener;
    }

    private void initViews() {
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        content_layout = findViewById(R.id.content_layout);
        adapter = new ComplaintReasonListAdapter();
        RecyclerViewHelper.getInstance().initLinerLayout(mActivity, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        // A null or empty list leaves the adapter empty and the content area at its layout-file
        // size.
        if(mComplaintBeans != null && mComplaintBeans.size() > 0) {
            adapter.setNewData(mComplaintBeans);

            // Chooses the content area's weight by count: more than 10 reasons gives 24, 7 to 10
            // gives 12, and 1 to 6 gives 3. With height 0, the weight alone sets its share of the
            // parent; for example, 8 reasons take the middle branch, weight 12.
            if(mComplaintBeans.size() > 10) {
                content_layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 24f));
            } else if(mComplaintBeans.size() > 6) {
                content_layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 12f));
            } else {
                content_layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 3f));
            }
        }

        this.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        this.findViewById(R.id.view_top_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        this.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The label comes from the constructor's list at the adapter's current position,
                // which works because the same list was handed to the adapter, so the positions
                // match.
                if (null != mOnItemChooseListener && mComplaintBeans != null && !mComplaintBeans.isEmpty()) {
                    mOnItemChooseListener.onSureClick(mComplaintBeans.get(adapter.getCurrentPosition()).getLabel());
                }
            }
        });
    }

    /**
     * Does nothing until onCreate has created the adapter.
     */
    public void resetPosition() {
        if(adapter!=null) {
            adapter.resetCurrentPosition();
        }
    }

    public interface OnItemChooseListener {
        void onSureClick(String reason);
    }
}
