/*
 * Builds the share-to-friend page for one product as a vertical list, made of the product's images
 * behind two leading entries. The raw goods JSON, password JSON, platform name and coupon URL are
 * all handed to the adapter. Unlike the circle page, it parses only the goods JSON and leaves
 * composing the share text to the adapter. getShareText and getShareList read their results from
 * that adapter.
 */
package com.garbezo.xiaoba.life.threemall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallShareToFriendAdapter;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallShareBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentShareToFriendBinding;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareToFriendFragment extends BaseFragment {
    private ThreeMallFragmentShareToFriendBinding mThreeMallFragmentShareToFriendBinding;
    private String mGoodsDetailJson;
    private String mTaoWordJson;
    private String mShortName;
    private String mCouponUrl;
    private ThreeMallShareToFriendAdapter mThreeMallShareToFriendAdapter;

    /**
     * Uses the same argument keys as the circle page, and initData reads them back.
     */
    public static ShareToFriendFragment getInstance(String goodsDetailJson, String taoWordJson, String shortName,String couponUrl) {
        ShareToFriendFragment shareToFriendFragment = new ShareToFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goods_detail_json", goodsDetailJson);
        bundle.putString("tao_word_json", taoWordJson);
        bundle.putString("short_name", shortName);
        bundle.putString("coupon_url", couponUrl);
        shareToFriendFragment.setArguments(bundle);
        return shareToFriendFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated through data binding without a parent; getLayoutRes returns 0 because the view
        // is produced here.
        mThreeMallFragmentShareToFriendBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.three_mall_fragment_share_to_friend, null, false);
        return mThreeMallFragmentShareToFriendBinding.getRoot();
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        initData();
    }

    private void initView(View view) {
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mThreeMallFragmentShareToFriendBinding.recyclerViewChild);
    }

    private void initListener() {

    }

    private void initData() {
        mGoodsDetailJson = getArguments().getString("goods_detail_json");
        mTaoWordJson = getArguments().getString("tao_word_json");
        mShortName = getArguments().getString("short_name");
        mCouponUrl = getArguments().getString("coupon_url");
        // Only the goods JSON decides whether the list is built. A null password JSON is still
        // passed on to the adapter as null.
        if (mGoodsDetailJson != null) {
            ThreeMallGoodsDetailBean goodsDetailBean = JsonUtils.fromJson(mGoodsDetailJson, ThreeMallGoodsDetailBean.class);
            initAdapter(goodsDetailBean);
        }
    }

    private void initAdapter(ThreeMallGoodsDetailBean goodsDetailBean) {
        List<String> goods_imgs = goodsDetailBean.getGoods_imgs();
        List<ThreeMallShareBean> dataList = new ArrayList<>();

        for (int i = 0; i < goods_imgs.size(); i++) {
            ThreeMallShareBean threeMallShareBean = new ThreeMallShareBean(goods_imgs.get(i));
            dataList.add(threeMallShareBean);
        }

        // Two no-argument entries go in at indexes 0 and 1. With three images the list then has
        // five entries, and the first image sits at position 2.
        dataList.add(0, new ThreeMallShareBean());
        dataList.add(1, new ThreeMallShareBean());
        mThreeMallShareToFriendAdapter = new ThreeMallShareToFriendAdapter(activity, dataList, mGoodsDetailJson, mTaoWordJson, mShortName,mCouponUrl);
        mThreeMallFragmentShareToFriendBinding.recyclerViewChild.setAdapter(mThreeMallShareToFriendAdapter);
    }

    /**
     * Returns the adapter's checked entries, or a new empty list when no goods JSON was given and
     * so no adapter exists.
     */
    public List<ThreeMallShareBean> getShareList() {
        if (mThreeMallShareToFriendAdapter != null) {
            return mThreeMallShareToFriendAdapter.getCheckedList();
        }
        return new ArrayList<>();
    }

    /**
     * Delegates to the adapter, and returns an empty string rather than null when there is no
     * adapter.
     */
    public String getShareText() {
        if (mThreeMallShareToFriendAdapter != null) {
            return mThreeMallShareToFriendAdapter.getShareText();
        }

        return "";
    }
}
