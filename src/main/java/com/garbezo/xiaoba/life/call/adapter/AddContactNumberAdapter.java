/*
 * Binds an editable list of phone numbers for a contact being added. Each edit is written straight
 * back into its ContactPhoneNumberBean, so the list itself holds the current input. Each row's
 * delete button reports its position to an OnItemDeleteListener, which decides what to remove. The
 * button is hidden while only one row exists.
 */
package com.garbezo.xiaoba.life.call.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.bean.ContactPhoneNumberBean;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.List;

/**
 * 新增联系人手机号列表适配器
 */
public class AddContactNumberAdapter extends BaseQuickAdapter<ContactPhoneNumberBean, AddContactNumberAdapter.MyViewHolder> {

    private OnItemDeleteListener mOnItemDeleteListener;
    /**
     * The same list passed to the base adapter; its size controls whether the delete button shows.
     */
    private List<ContactPhoneNumberBean> mData;

    public AddContactNumberAdapter(List<ContactPhoneNumberBean> data) {
        super(R.layout.call_item_add_contact_number, data);
        mData = data;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.mOnItemDeleteListener = onItemDeleteListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final MyViewHolder helper, final ContactPhoneNumberBean item) {
        // A recycled row still carries the previous item's watcher in its tag. Removing it first
        // stops the setText below from writing this item's number into the old item.
        if (helper.et_phone_number.getTag() instanceof TextWatcher) {
            helper.et_phone_number.removeTextChangedListener((TextWatcher) helper.et_phone_number.getTag());
        } // 先移除旧的文本监听
        if (!TextUtils.isEmpty(item.getPhone_number())) {
            helper.et_phone_number.setText(item.getPhone_number());
        } else {
            // Clears any text left in a recycled row before the hint is shown.
            helper.et_phone_number.setText("");
            helper.et_phone_number.setHint("请输入手机号");
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setPhone_number(s.toString());
            }
        };
        helper.et_phone_number.addTextChangedListener(textWatcher);
        // Stores the watcher on the view so the next bind of this row can find and remove it.
        helper.et_phone_number.setTag(textWatcher);
        helper.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDeleteListener != null) {
                    // The layout position is read when the click happens, not when the row was
                    // bound.
                    mOnItemDeleteListener.onItemDeleteClick(helper.getLayoutPosition());
                }
            }
        });
        // With a single row the delete button is hidden, which keeps at least one number field on
        // screen.
        if (mData.size() == 1) {
            helper.tv_delete.setVisibility(View.GONE);
        } else {
            helper.tv_delete.setVisibility(View.VISIBLE);
        }
    }

    public int getContactNumberSize() {
        // Returns 0 instead of failing when no list was given.
        return mData != null ? mData.size() : 0;
    }

    protected class MyViewHolder extends BaseViewHolder {
        View cut_line;
        IconEditText et_phone_number;
        TextView tv_delete;


        public MyViewHolder(View view) {
            super(view);
            et_phone_number = (IconEditText) view.findViewById(R.id.et_phone_number);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            cut_line = view.findViewById(R.id.cut_line);
        }
    }

    public interface OnItemDeleteListener {
        void onItemDeleteClick(int position);
    }
}
