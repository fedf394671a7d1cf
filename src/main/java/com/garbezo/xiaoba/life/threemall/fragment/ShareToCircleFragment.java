/*
 * Builds the share-to-circle page for one product. It shows the current user's avatar and
 * nickname, composes a share text from the goods JSON and password JSON passed in as arguments,
 * and lists the product images in a three-column grid. Setup runs through onViewCreated in a fixed
 * order: grid, click listeners, then argument data. A host reads the result back through
 * isCheckText, getShareText and getShareList. The copy button puts the platform's password or
 * short link on the clipboard.
 */
package com.garbezo.xiaoba.life.threemall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ShareToCircleListAdapter;
import com.garbezo.xiaoba.life.threemall.beans.TaoBaoPwdBean;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallShareBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentShareToCircleBinding;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareToCircleFragment extends BaseFragment {
    private ThreeMallFragmentShareToCircleBinding mThreeMallFragmentShareToCircleBinding;
    private String mGoodsDetailJson;
    private String mTaoWordJson;
    private String mShortName;
    private String mCouponUrl;
    private ThreeMallGoodsDetailBean goodsDetailBean;
    private TaoBaoPwdBean taoBaoPwdBean;
    /**
     * Set from the parsed password bean whenever both JSON arguments were present. Only the TaoBao
     * copy path reads it, and that path does nothing while it is null.
     */
    private String mTaoWord;
    /**
     * Whether the share text is selected to go along with the share. It starts true in initView
     * and is flipped by taps on the check icon or on the text itself.
     */
    private boolean checkText;
    private UserInfoBean userInfoBean;
    /**
     * Stays null when either JSON argument was missing. It is an empty string when the platform
     * name is neither TaoBao nor JD.
     */
    private String shareText;
    private ShareToCircleListAdapter mShareToCircleListAdapter;

    /**
     * Packs the four values under fixed keys that initData reads back. Any of them may be null.
     */
    public static ShareToCircleFragment getInstance(String goodsDetailJson, String taoWordJson, String shortName, String couponUrl) {
        ShareToCircleFragment shareToCircleFragment = new ShareToCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goods_detail_json", goodsDetailJson);
        bundle.putString("tao_word_json", taoWordJson);
        bundle.putString("short_name", shortName);
        bundle.putString("coupon_url", couponUrl);
        shareToCircleFragment.setArguments(bundle);
        return shareToCircleFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept in a field because every later step reaches its views through it.
        mThreeMallFragmentShareToCircleBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.three_mall_fragment_share_to_circle, null, false);
        return mThreeMallFragmentShareToCircleBinding.getRoot();
    }

    @Override
    protected int getLayoutRes() {
        // No layout id is returned, because the view comes from the binding inflated in
        // onCreateView.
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
        RecyclerViewHelper.getInstance().initGridLayout(activity, mThreeMallFragmentShareToCircleBinding.recyclerView, 3);
        checkText = true;
        mThreeMallFragmentShareToCircleBinding.ivTextCheck.setImageResource(R.mipmap.three_mall_share_checked);
    }

    private void initListener() {
        mThreeMallFragmentShareToCircleBinding.tvCopy.setOnClickListener(this);
        mThreeMallFragmentShareToCircleBinding.ivTextCheck.setOnClickListener(this);
        mThreeMallFragmentShareToCircleBinding.tvShareText.setOnClickListener(this);
    }

    private void initData() {
        mGoodsDetailJson = getArguments().getString("goods_detail_json");
        mTaoWordJson = getArguments().getString("tao_word_json");
        mShortName = getArguments().getString("short_name");
        mCouponUrl = getArguments().getString("coupon_url");
        // Avatar and nickname are filled before the JSON check, so they show even when product
        // data is absent.
        userInfoBean = UserServiceUtils.obtainUserInfo();
        GlideImageUtils.getInstance().showImage(activity, mThreeMallFragmentShareToCircleBinding.ivAvatar, userInfoBean.getHead_pic());
        mThreeMallFragmentShareToCircleBinding.tvName.setText(userInfoBean.getNickname());
        // Without both JSON strings nothing is parsed: shareText stays null and no adapter is
        // made, so getShareList returns an empty list.
        if (mGoodsDetailJson == null || mTaoWordJson == null) return;
        goodsDetailBean = JsonUtils.fromJson(mGoodsDetailJson, ThreeMallGoodsDetailBean.class);
        taoBaoPwdBean = JsonUtils.fromJson(mTaoWordJson, TaoBaoPwdBean.class);
        initShareText();
        initAdapter();
    }

    public boolean isCheckText() {
        return checkText;
    }

    /**
     * Returns the entries the adapter reports as checked, or a new empty list before any adapter
     * exists.
     */
    public List<ThreeMallShareBean> getShareList() {
        if (mShareToCircleListAdapter != null) {
            return mShareToCircleListAdapter.getCheckedList();
        }

        return new ArrayList<>();
    }

    /**
     * Both platforms start with the title, the original price and final price lines (each price
     * followed by 元), then a dashed rule. TaoBao adds the password between two rules before the
     * link label and short URL, giving eight lines, and shows the bare password in tvTaoPwd. JD
     * goes straight to the link label and URL, giving six lines, and shows the label plus URL in
     * tvTaoPwd.
     */
    private void initShareText() {
        if (goodsDetailBean == null || taoBaoPwdBean == null) return;
        // This is taken before the platform check, so it is also set for JD.
        mTaoWord = taoBaoPwdBean.getTpwd();
        StringBuilder sb = new StringBuilder();
        if ("TaoBao".equals(mShortName)) {
            sb.append(goodsDetailBean.getGoods_title()).append("\n")
                    .append("【在售价】").append(goodsDetailBean.getGoods_original_money()).append("元").append("\n")
                    .append("【到手价】").append(goodsDetailBean.getGoods_money()).append("元").append("\n")
                    .append("---------------------------").append("\n")
                    .append(taoBaoPwdBean.getTpwd()).append("\n")
                    .append("---------------------------").append("\n")
                    .append("【商品链接】").append("\n")
                    .append(taoBaoPwdBean.getShortUrl());
            mThreeMallFragmentShareToCircleBinding.tvTaoPwd.setText(mTaoWord);
        } else if ("JD".equals(mShortName)) {
            sb.append(goodsDetailBean.getGoods_title()).append("\n")
                    .append("【在售价】").append(goodsDetailBean.getGoods_original_money()).append("元").append("\n")
                    .append("【到手价】").append(goodsDetailBean.getGoods_money()).append("元").append("\n")
                    .append("---------------------------").append("\n")
                    .append("【商品链接】").append("\n")
                    .append(taoBaoPwdBean.getShortUrl());

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("【商品链接】").append(taoBaoPwdBean.getShortUrl());
            mThreeMallFragmentShareToCircleBinding.tvTaoPwd.setText(stringBuilder);
        }

        // Any other platform name leaves the builder empty, so both the view and shareText get an
        // empty string.
        mThreeMallFragmentShareToCircleBinding.tvShareText.setText(sb);
        shareText = sb.toString();
    }

    public String getShareText() {
        return shareText;
    }

    /**
     * Each image URL is wrapped in one entry, then a no-argument entry is inserted at index 0.
     * With three images the list holds four entries and image i sits at position i+1. The raw JSON
     * strings and platform values reach the adapter unchanged.
     */
    private void initAdapter() {
        if (goodsDetailBean == null) return;
        List<String> goods_imgs = goodsDetailBean.getGoods_imgs();
        List<ThreeMallShareBean> dataList = new ArrayList<>();

        for (int i = 0; i < goods_imgs.size(); i++) {
            ThreeMallShareBean threeMallShareBean = new ThreeMallShareBean(goods_imgs.get(i));
            dataList.add(threeMallShareBean);
        }

        dataList.add(0, new ThreeMallShareBean());
        mShareToCircleListAdapter = new ShareToCircleListAdapter(activity, dataList, mGoodsDetailJson, mTaoWordJson, mShortName, mCouponUrl);
        mThreeMallFragmentShareToCircleBinding.recyclerView.setAdapter(mShareToCircleListAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps are dropped before any action.
        if (MyCommonUtils.isFastDoubleClick(v)) return;

        int id = v.getId();
        if (id == R.id.tv_copy) {
            // TaoBao copies the password and JD copies the short URL; other names do nothing. Each
            // attempt reports success or failure by toast.
            if ("TaoBao".equals(mShortName)) {
                if (mTaoWord != null) {
                    if (ClipboardUtils.copyText(activity, mTaoWord)) {
                        showToast("复制成功");
                    } else {
                        showToast("复制失败");
                    }
                }
            } else if ("JD".equals(mShortName)) {
                if (taoBaoPwdBean == null) return;
                if (ClipboardUtils.copyText(activity, taoBaoPwdBean.getShortUrl())) {
                    showToast("复制成功");
                } else {
                    showToast("复制失败");
                }
            }
        } else if (id == R.id.iv_text_check || id == R.id.tv_share_text) {
            // Tapping either the icon or the text flips the selection and swaps the icon to match.
            if (checkText) {
                checkText = false;
                mThreeMallFragmentShareToCircleBinding.ivTextCheck.setImageResource(R.mipmap.three_mall_share_unchecked);
            } else {
                checkText = true;
                mThreeMallFragmentShareToCircleBinding.ivTextCheck.setImageResource(R.mipmap.three_mall_share_checked);
            }
        }
    }
}
