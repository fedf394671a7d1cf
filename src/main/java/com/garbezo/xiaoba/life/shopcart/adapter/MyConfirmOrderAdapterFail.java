/*
 * Binds each invalid-goods entry of an order confirmation into a row with a greyed header label
 * and a nested expandable goods list. Only the first row shows the label. Each row builds a fresh
 * ConfirmOrderGoodsAdapterFail from the entry's activities, expands every group and swallows group
 * clicks. The remark box is hidden but still wired so edits flow back into the bean. setAddressId
 * stores an id that is handed to nested adapters built on later binds, then forces a rebind so
 * existing rows receive it.
 */
package com.garbezo.xiaoba.life.shopcart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.shopcart.R;
import com.garbezo.xiaoba.life.shopcart.bean.ConfirmOrderBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.MyExpandableListView;

import java.util.List;

/**
 * 功能作用描述:失效商品订单适配器
 */

public class MyConfirmOrderAdapterFail extends BaseQuickAdapter<ConfirmOrderBean.DataBean.area_list.FailBean, BaseViewHolder> {

    /**
     * Handed to every nested goods adapter created in convert; stays null until setAddressId is
     * called.
     */
    private String addressId;

    private Context mContext;

    public MyConfirmOrderAdapterFail(Context context, List<ConfirmOrderBean.DataBean.area_list.FailBean> data) {
        super(R.layout.shopcart_item_order_confirm, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConfirmOrderBean.DataBean.area_list.FailBean item) {
        TextView mTvStoreName = helper.getView(R.id.tv_store_name);
        helper.setTextColor(R.id.tv_store_name, Color.parseColor("#999999"));
        // Only layout position 0 shows the label, so the header text appears once above all
        // invalid-goods rows.
        if (helper.getLayoutPosition() == 0) {
            mTvStoreName.setVisibility(View.VISIBLE);
            mTvStoreName.setText("失效商品");
        } else {
            mTvStoreName.setVisibility(View.GONE);
        }
        //商品列表
        MyExpandableListView expandableListView = helper.getView(R.id
                .mExpandableListView);
        expandableListView.setGroupIndicator(null);

        List<ConfirmOrderBean.DataBean.area_list.FailBean.ActivityBean> activityBeans = item.getActivity();
        if (activityBeans != null) {
            ConfirmOrderGoodsAdapterFail confirmOrderGoodsAdapter = new ConfirmOrderGoodsAdapterFail(
                    mContext, activityBeans);
            // The id is read at bind time, so a later setAddressId reaches a row only through the
            // rebind it triggers.
            confirmOrderGoodsAdapter.setAddressId(addressId);
            expandableListView.setAdapter(confirmOrderGoodsAdapter);
            //根据首个商品的order_goods_type判断显示销巴积分商城
            if (activityBeans.size() > 0) {
                List<ConfirmOrderBean.DataBean.area_list.FailBean.ActivityBean.GoodsBean> mListGoods = activityBeans.get(0).getGoods();
                if (mListGoods != null && mListGoods.size() > 0) {
                    // When the first goods item of the first activity has type "2", the label text
                    // is replaced. equals is called on that type value, so it must be non-null.
                    if (mListGoods.get(0).getOrder_goods_type().equals("2")) {
                        StringUtils.setNotNullText(mTvStoreName, "销巴积分商城");
                    }
                }
            }

            if (activityBeans.size()>0){
                // Expanding each group index from 0 to size-1 shows every activity's goods without
                // any tap.
                for (int i = 0; i < activityBeans.size(); i++) {
                    expandableListView.expandGroup(i);
                }
            }

            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    // Returning true consumes the click, so the expanded groups can never be
                    // collapsed.
                    return true;
                }
            });
        }



        //买家留言
        IconEditText mEditText = helper.getView(R.id.et_remark);
        LinearLayout mLinearLayout = helper.getView(R.id.ll_message);
        // The remark area is hidden for invalid goods, but the watcher below still keeps the bean
        // in sync.
        mLinearLayout.setVisibility(View.GONE);
        // This is the unkeyed tag. The keyed tag set at the end uses R.id.et_remark, so the two
        // never overwrite each other.
        mEditText.setTag(helper.getLayoutPosition());
        // Row views are recycled. The watcher left by the previous bind must be removed before
        // setText, or setting this row's text would write into the previous item's remark.
        TextWatcher oldWatcher = (TextWatcher) mEditText.getTag(R.id.et_remark);
        if (oldWatcher != null) {
            mEditText.removeTextChangedListener(oldWatcher);
        }
        // Runs after the old watcher is removed and before the new one is added, so filling the
        // box does not trigger a write-back.
        mEditText.setText(StringUtils.notNullStr(item.getBuyer_remark()));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied into this item's bean, so the remark survives scrolling and
                // rebinding.
                item.setBuyer_remark(s.toString());
            }
        };
        mEditText.addTextChangedListener(watcher);
        // Stored so the next bind of this recycled view can find and remove it.
        mEditText.setTag(R.id.et_remark, watcher);
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
        // Rebinds every row so newly created nested adapters receive the id.
        this.notifyDataSetChanged();
    }
}
