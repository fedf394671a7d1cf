package com.garbezo.xiaoba.life.assets.activity;

import android.content.Context;
import android.view.View;

import com.garbezo.xiaoba.life.assets.databinding.AssetsActivityMyCoinBinding;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

/**
 * Coin withdrawal form laid out through its ViewBinding (route /mine/testviewbindding). It shows
 * the coins that can be withdrawn, passed in as the "account_coin" extra like the other coin
 * withdrawal screens, and "全部" fills the amount field with all of them.
 */
public class MyCoinActivity extends AppBaseBindContentAct<AssetsActivityMyCoinBinding> {

    private double accountCoin;

    @Override
    AssetsActivityMyCoinBinding getContentBind() {
        return AssetsActivityMyCoinBinding.inflate(getLayoutInflater());
    }

    /**
     * The content is the binding's root, so the views are the ones the binding holds.
     */
    @Override
    public View createContentView(Context context) {
        contentBinding = getContentBind();
        return contentBinding.getRoot();
    }

    @Override
    public void initView() {
        accountCoin = getIntent().getDoubleExtra("account_coin", 0);
        contentBinding.titleBarLayout.tvTitleBarTitleText.setText("微币提现");
        contentBinding.tvCanCashTotalMoney.setText(
                String.format("可提现微币 %s", StringUtils.formatBalance4(accountCoin)));
    }

    @Override
    public void initListener() {
        contentBinding.titleBarLayout.ivTitleBarLeftIcon.setOnClickListener(this);
        contentBinding.tvAllMoney.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (v == contentBinding.titleBarLayout.ivTitleBarLeftIcon) {
            finish();
        } else if (v == contentBinding.tvAllMoney) {
            contentBinding.etCashMoney.setText(StringUtils.formatBalance4(accountCoin));
        }
    }
}
