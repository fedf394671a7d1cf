/*
 * Shows bound bank cards from BankBindsListBean in a RecyclerView list whose rows can be swiped to
 * reveal a delete area. setList copies the cards into the adapter's own list and builds checkList
 * alongside it with every flag true. onBindViewHolder reads both by position, masks the account
 * number, sets a fixed card-type label, toggles the management panel from isCheckManage, and
 * forwards delete, unbind and set-default clicks to a BankCardItemListener. The caller shrinks the
 * list through removeDataByPosition, and all changes go through the proxy notify methods of
 * WeSwipeProxyAdapter.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.BankBindsListBean;
import com.garbezo.xiaoba.life.assets.helper.WeSwipeHelper;
import com.garbezo.xiaoba.life.assets.helper.WeSwipeProxyAdapter;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SwipeYseBankCardAdapter extends WeSwipeProxyAdapter<SwipeYseBankCardAdapter.ViewHolder> {
    /**
     * Receives delete and set-default requests from the rows; stays null until
     * setDeletedItemListener is called.
     */
    BankCardItemListener mBankCardItemListener;

    public void setDeletedItemListener(BankCardItemListener deletedItemListener) {
        this.mBankCardItemListener = deletedItemListener;
    }

    private Context mContext;
    /**
     * The adapter's own list: setList clears and refills it, so later additions to or removals
     * from the caller's list are not shown.
     */
    private List<BankBindsListBean.BankBindsBean> mYztCustomerList = new ArrayList<>();
    private ViewHolder mHolder;
    private boolean isCheckManage = false;//是否是管理状态(管理时需要显示删除)
    /**
     * Null until the first setList; getItemCount is zero before then, so no row reads it early.
     */
    private List<Boolean> checkList;//每项是否选中

    public SwipeYseBankCardAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<BankBindsListBean.BankBindsBean> mYztCustomerList) {
        // A fresh list on each call, sized to the new cards.
        checkList = new ArrayList<>();
        this.mYztCustomerList.clear();
        this.mYztCustomerList.addAll(mYztCustomerList);

        for (int i = 0; i < this.mYztCustomerList.size(); i++) {
            // Every card gets true whatever its data says, so every row binds with the selected
            // icon.
            checkList.add(i, true);
        }
        // A full refresh, because every row may have changed.
        proxyNotifyDataSetChanged();
    }

    /**
     * 删除数据
     */
    public void removeDataByPosition(int position) {
        // Out-of-range positions return quietly, with no removal, notification or toast.
        if (position < 0 || position >= mYztCustomerList.size())
            return;
        mYztCustomerList.remove(position);
        // Tells the RecyclerView one row is gone, so later rows move up a position.
        proxyNotifyItemRemoved(position);
        ToastUtils.showToast("解绑成功");
    }

    /**
     * Switches management mode; a full refresh is needed because every row's rl_setting_item
     * visibility depends on it.
     */
    public void setManage(boolean isCheckManage) {
        this.isCheckManage = isCheckManage;
        proxyNotifyDataSetChanged();
    }

    private int position;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, which is then used for inflating.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.assets_item_bank_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        mHolder = holder;
        this.position = position;


        holder.tv_bank_name.setText(mYztCustomerList.get(position).getChannel_name());
        NetImageUtils.loadRoundImage(holder.iv_bank, mYztCustomerList.get(position).getLogo(), 4, R.mipmap.assets_unbounded_bank);

        String substring = mYztCustomerList.get(position).getAccount_no();
        // Masked to the last four characters, for example 6222021234567890 shows as **** **** ****
        // 7890.
        String cardNum = StringCardNum(substring);
        holder.tv_bank_no.setText(cardNum);
        // Every card is labelled with the same fixed card-type text.
        holder.tv_card_type.setText("借记卡");

        // Both branches set the visibility because recycled holders keep the state their previous
        // row left.
        if (isCheckManage) {
            holder.rl_setting_item.setVisibility(View.VISIBLE);
        } else {
            holder.rl_setting_item.setVisibility(View.GONE);
        }


        // The true branch, which every row takes after setList, sets only the selected icon.
        if (checkList.get(position)) {
            holder.iv_card_check.setImageResource(R.mipmap.assets_bank_select);

        } else {
            holder.iv_card_check.setImageResource(R.mipmap.assets_bank_normal);
            holder.tv_bank_card_normal.setVisibility(View.GONE);

        }

        // rl_delete is the area the swipe reveals, since getSwipeWidth reports its width.
        holder.rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                // NO_POSITION means the row has been removed or is waiting for layout, so the
                // click is dropped.
                if (current == RecyclerView.NO_POSITION) return;
                if (mBankCardItemListener != null) {
                    mBankCardItemListener.deleted(current);
                }
            }
        });

        holder.tv_remove_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) return;
                mBankCardItemListener.deleted(current);
            }
        });

        // This only asks the listener; checkList is not changed here.
        holder.ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) return;
                mBankCardItemListener.setDefault(current);
            }
        });

    }

    /**
     * Empty input gives an empty string. Non-empty input must have at least four characters,
     * because the substring starts at its length minus four.
     */
    private String StringCardNum(String substring) {
        if (StringUtils.isEmpty(substring))
            return "";

        int count = 4;
        String cardNum = "**** **** **** " + (substring.substring(substring.length() - count));

        return cardNum;
    }

    @Override
    public int getItemCount() {
        return mYztCustomerList.size();
    }

    /**
     * Looks up the row's views once, when the row is created, and tells the swipe helper which
     * view slides and how far.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        RelativeLayout rl_bank_card, rl_setting_item;
        FrameLayout rl_delete;
        TextView tv_remove_bind, tv_bank_card_normal, tv_bank_name, tv_bank_no, tv_card_type;
        ImageView iv_card_check;
        LinearLayout ll_check;
        CircleImageView iv_bank;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_delete = (FrameLayout) itemView.findViewById(R.id.rl_delete);
            tv_bank_name = itemView.findViewById(R.id.tv_bank_name);
            tv_card_type = itemView.findViewById(R.id.tv_card_type);
            tv_bank_card_normal = itemView.findViewById(R.id.tv_bank_card_normal);
            rl_bank_card = (RelativeLayout) itemView.findViewById(R.id.rl_bank_card);
            rl_setting_item = (RelativeLayout) itemView.findViewById(R.id.rl_setting_item);
            iv_card_check = (ImageView) itemView.findViewById(R.id.iv_card_check);
            tv_remove_bind = (TextView) itemView.findViewById(R.id.tv_remove_bind);
            ll_check = (LinearLayout) itemView.findViewById(R.id.ll_check);
            iv_bank = itemView.findViewById(R.id.iv_bank);
            tv_bank_no = itemView.findViewById(R.id.tv_bank_no);
        }

        @Override
        public float getSwipeWidth() {
            // The swipe distance is the delete area's width in pixels; it is 0 until the view has
            // been laid out.
            return rl_delete.getWidth();
        }

        @Override
        public View needSwipeLayout() {
            // The card layer both slides and counts as the on-screen view.
            return rl_bank_card;
        }

        @Override
        public View onScreenView() {
            return rl_bank_card;
        }
    }


    /**
     * 删除 回调
     */

    public interface BankCardItemListener {
        /**
         * Both methods receive the adapter position at the time of the click.
         */
        void deleted(int position);

        /**
         * Asks the listener to make the card at this position the default.
         */
        void setDefault(int position);
    }

}
