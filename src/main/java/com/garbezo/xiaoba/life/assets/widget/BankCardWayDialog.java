/*
 * Dialog that lists the user's bound bank cards from an AccountBindsBean and reports the chosen
 * one. The cards are copied into mYztCustomerList, the list BankWayAdapter is built on. Tapping a
 * row stores its position in checkedIndex and marks it, and the footer opens the bind-new-card
 * page. Confirm builds a Bundle with position, channel yzt_customer and a display name, then
 * passes it to the DidCallback. setData refreshes the cards and rebuilds the list, and it needs
 * onCreate to have run first.
 */
package com.garbezo.xiaoba.life.assets.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.adapter.BankWayAdapter;
import com.garbezo.xiaoba.life.assets.bean.AccountBindsBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 提现方式
 */
public class BankCardWayDialog extends Dialog implements View.OnClickListener {

    private static HashMap<Integer, Boolean> isCheck = new HashMap<>();
    /**
     * The same list object is passed to BankWayAdapter, and getYztData refills it in place rather
     * than replacing it.
     */
    private List<AccountBindsBean.YztCustomer> mYztCustomerList = new ArrayList<>();
    private DidCallback didCallback;
    private FragmentActivity mActivity;
    private RecyclerView mRecyclerView;
    private BankWayAdapter mWayAdapter;
    private AccountBindsBean bindsBean;
    /**
     * Index of the selected card in mYztCustomerList; it is reset to 0 whenever the list is
     * rebuilt, so the first card is the default choice.
     */
    private int checkedIndex = 0;

    public BankCardWayDialog(BaseActivity activity, AccountBindsBean bean) {
        super(activity, R.style.DialogTheme);
        this.mActivity = activity;
        this.bindsBean = bean;
        // The list is filled before onCreate, so initView builds the adapter on cards that are
        // already loaded.
        getYztData();
    }

    /**
     * Uses mWayAdapter and mRecyclerView, which initView sets, so call it only after the dialog
     * has been created.
     */
    public void setData(AccountBindsBean bean) {
        this.bindsBean = bean;
        getYztData();
        mWayAdapter.setData(mYztCustomerList);
        checkedIndex = 0;
        // Old decorations are removed before a new divider is added, so repeated calls do not
        // stack dividers.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        RecyclerViewHelper.getInstance().initLinerLayout(mActivity, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mRecyclerView.addItemDecoration(new CustomRecyclerViewDivider(mActivity, DividerItemDecoration.VERTICAL, R.drawable.assets_shape_divider, 0));
        // A fresh adapter with its own footer replaces the old one, which is why the footer and
        // item listeners are wired again below.
        mWayAdapter = new BankWayAdapter(mYztCustomerList);
        View emptyView = getLayoutInflater().inflate(R.layout.assets_item_new_bank_card, null);
        mWayAdapter.addFooterView(emptyView);
        mRecyclerView.setAdapter(mWayAdapter);
        // The footer row opens the bind-bank-card page with wallet_status true.
        mWayAdapter.getFooterLayout().findViewById(R.id.rl_button_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("wallet_status", true);
                UIRouterUtils.openRouterUri(mActivity, "xblife://assets/balance/new/bind/bank_card", bundle);
            }
        });
        mWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkedIndex = position;
                mWayAdapter.setDefaultView(position);
            }
        });
    }

    public void close() {
        dismiss();
    }


    /**
     * If the bean is null or has no cards, the list keeps its previous content. An exception
     * thrown while reading the bean, for example by a null card list, is logged instead of
     * propagated.
     */
    private void getYztData() {
        try {
            if (bindsBean != null && bindsBean.getYztCustomer().size() != 0) {
                mYztCustomerList.clear();
                mYztCustomerList.addAll(bindsBean.getYztCustomer());
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.assets_dialog_bank_card_way, null);
        // The content fills the window; setDialogCommonConfigure then applies the shared dialog
        // setup.
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        initView();
        initListener();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        checkedIndex = 0;
        RecyclerViewHelper.getInstance().initLinerLayout(mActivity, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mRecyclerView.addItemDecoration(new CustomRecyclerViewDivider(mActivity, DividerItemDecoration.VERTICAL, R.drawable.assets_shape_divider, 0));
        mWayAdapter = new BankWayAdapter(mYztCustomerList);
        View emptyView = getLayoutInflater().inflate(R.layout.assets_item_new_bank_card, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWayAdapter.addFooterView(emptyView);
        mRecyclerView.setAdapter(mWayAdapter);
        mWayAdapter.getFooterLayout().findViewById(R.id.rl_button_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("wallet_status", true);
                UIRouterUtils.openRouterUri(mActivity, "xblife://assets/balance/new/bind/bank_card", bundle);
            }
        });
        mWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored so that Confirm reads the same card the adapter marks.
                checkedIndex = position;
                mWayAdapter.setDefaultView(position);
            }
        });
    }


    private void initListener() {
        findViewById(R.id.view_top_bg).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_button_confirm).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the top background area or the close icon dismisses the dialog without calling
        // the callback.
        if (id == R.id.view_top_bg || id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_button_confirm) {
            if (mYztCustomerList.isEmpty()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The position is checkedIndex, so if no row was tapped the first card is reported.
            bundle.putInt("position", checkedIndex);
            bundle.putString("channel", "yzt_customer");
            // Confirm does nothing without a card; it needs an accountNo of four or more characters, and a
            // callback set through setIDidCallback. For accountNo "6222001234" the name shown is
            // "Name(1234)".
            String accountNo = mYztCustomerList.get(checkedIndex).getAccountNo();
            String key = accountNo.substring(accountNo.length() - 4);
            bundle.putString("channelName", mYztCustomerList.get(checkedIndex).getChannelName() + "(" + key + ")");
            // The dialog stays open after reporting; the caller can dismiss it with close().
            didCallback.doCheck(bundle);
        }
    }

    public void setIDidCallback(DidCallback didCallback) {
        this.didCallback = didCallback;
    }

    public interface DidCallback {
        void doCheck(Bundle mBundle);
    }
}
