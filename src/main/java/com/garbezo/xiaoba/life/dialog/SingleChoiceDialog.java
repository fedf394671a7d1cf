package com.garbezo.xiaoba.life.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.adapter.CommonSingleChoiceAdapter;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.singlechoice.SingleChoiceItem;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks one string from mData. A pick marks it checked, reports the index to the listener and
 * writes the string into the passed TextView. Fed through setData(List, int, Callback), it shows any
 * items (CharSequence, SingleChoiceItem text or toString()) and reports the chosen position to the
 * Callback instead.
 */
public class SingleChoiceDialog<T> extends Dialog {

    private CommonSingleChoiceAdapter mAdapter;
    private List<String> mData;
    private int currentPosition = 0;
    private SelectedListener listener;
    private Activity mActivity;
    private HashMap<Integer, Boolean> isChecked;
    private TextView mTextView;
    private String titleStr;
    private Callback callback;
    private boolean clickItemDismiss = true;
    private CharSequence buttonText;
    private TextView tvConfirm;

    public void setListener(SelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves the title, the target TextView and the data null.
     */
    public SingleChoiceDialog(FragmentActivity mActivity) {
        super(mActivity, R.style.DialogTheme);
        this.mActivity = mActivity;
    }

    /**
     * For setData(List, int, Callback).
     */
    public SingleChoiceDialog(Activity mActivity) {
        super(mActivity, R.style.DialogTheme);
        this.mActivity = mActivity;
    }

    public SingleChoiceDialog(FragmentActivity mActivity, String titleStr, TextView tv_show_payment, List<String> datas) {
        super(mActivity, R.style.DialogTheme);
        this.mActivity = mActivity;
        this.titleStr = titleStr;
        this.mTextView = tv_show_payment;
        this.mData = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on the first show(), so isChecked and the adapter exist only after that.
        setContentView(getLayoutInflater().inflate(R.layout.common_dialog_single_choice, null), new ViewGroup
                .LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        isChecked = new HashMap<>();
        initViews();
    }

    private void initViews() {
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(mActivity,
                RecyclerViewHelper.VERTICAL, mRecyclerView);
        mAdapter = new CommonSingleChoiceAdapter
                (mData);
        mRecyclerView.setAdapter(mAdapter);
        // Preselects the item that equals the trimmed text of the target. This also fires the
        // listener and rewrites the text before any tap.
        if (mTextView != null) {
            String firstStr = mTextView.getText().toString().trim();
            if (firstStr != null && firstStr.length() > 0) {
                int index = mData.indexOf(firstStr);
                if (index >= 0) {
                    currentPosition = index;
                    setItemChecked(currentPosition);
                }
            }
        }

        // A preselection passed to setData is only marked; it reports nothing.
        if (callback != null && currentPosition >= 0 && currentPosition < mData.size()) {
            setItemChecked(currentPosition);
        }

        // Tapping an item selects it and closes at once. The confirm button and the top background
        // only close. With setClickItemDismiss(false) a tap only marks the item and the confirm
        // button reports it to the Callback.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                setItemChecked(currentPosition);
                if (clickItemDismiss) {
                    dismiss();
                    if (callback != null)
                        callback.onChoice(position);
                }
            }
        });
        tvConfirm = findViewById(R.id.tv_confirm);
        if (buttonText != null)
            tvConfirm.setText(buttonText);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (!clickItemDismiss && callback != null && currentPosition >= 0)
                    callback.onChoice(currentPosition);
            }
        });
        findViewById(R.id.view_top_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView mTextView = findViewById(R.id.tv_title);
        if (titleStr != null && mTextView.getText().length() > 0)
            mTextView.setText(titleStr);
    }

    /**
     * Rebuilds the whole map with one true entry, e.g. size 3 and position 1 gives {0:false,
     * 1:true, 2:false}. Then it notifies the listener and updates the target text.
     */
    private void setItemChecked(int position) {
        for (int i = 0; i < mData.size(); i++)
            if (i == position)
                isChecked.put(i, true);
            else
                isChecked.put(i, false);

        if (mAdapter != null) {
            mAdapter.setIsChecked(isChecked);
            mAdapter.notifyDataSetChanged();
        }
        if (listener != null)
            listener.onTextSelected(position);
        if (mTextView != null)
            mTextView.setText(mData.get(position));
    }

    /**
     * Shows the items and checks the one at index (-1 for none); the chosen position goes to
     * callback. Call before show().
     */
    public SingleChoiceDialog<T> setData(List<T> data, int index, Callback callback) {
        List<String> labels = new ArrayList<>();
        for (T item : data) {
            if (item instanceof SingleChoiceItem)
                labels.add(String.valueOf(((SingleChoiceItem) item).getItemText()));
            else
                labels.add(String.valueOf(item));
        }
        this.mData = labels;
        this.currentPosition = index;
        this.callback = callback;
        return this;
    }

    /**
     * true (the default): a tap reports the item and closes; false: the confirm button does.
     */
    public SingleChoiceDialog<T> setClickItemDismiss(boolean clickItemDismiss) {
        this.clickItemDismiss = clickItemDismiss;
        return this;
    }

    /**
     * May also come after show(), as the option pickers of DialogUtils show at once.
     */
    public SingleChoiceDialog<T> setButtonText(CharSequence buttonText) {
        this.buttonText = buttonText;
        if (tvConfirm != null)
            tvConfirm.setText(buttonText);
        return this;
    }

    /**
     * Also shown in the dialog's own title view.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        this.titleStr = title == null ? null : title.toString();
    }

    public interface SelectedListener {
        void onTextSelected(int position);
    }

    public interface Callback {
        void onChoice(int position);
    }
}
