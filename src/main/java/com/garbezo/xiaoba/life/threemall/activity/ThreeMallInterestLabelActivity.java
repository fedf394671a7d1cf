/*
 * Runs a two-step interest picker: the user first chooses categories and then brands from a
 * bundled JSON asset, and the combined picks are posted to the server. initData parses the asset
 * and shows a shuffled batch of categories. The adapters report selection changes through
 * CommonEvent, and onEvent copies their check lists and restyles the next button. tv_next advances
 * from step 0 to step 1 via switchToBrand and then submits via addInterestLabel; success or skip
 * saves a preference flag and routes to the mall home. mIndex and the shared mList tie these
 * together, since changeWords refills mList for the current step before the active adapter is
 * notified.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.InterestBrandLabelAdapter;
import com.garbezo.xiaoba.life.threemall.adapter.InterestClassifyLabelAdapter;
import com.garbezo.xiaoba.life.threemall.api.InterestAddApi;
import com.garbezo.xiaoba.life.threemall.beans.InterestLabelBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityInterestLabelBinding;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class ThreeMallInterestLabelActivity extends BaseActivity implements EventListener<CommonEvent> {

    /**
     * How many labels are shown per batch; changeWords reads this many entries, so each list in
     * the asset needs at least 12.
     */
    private final int MAX_NUM = 12;
    private ThreeMallActivityInterestLabelBinding mThreeMallActivityInterestLabelBinding;
    /**
     * Current step: 0 while choosing categories, 1 after switchToBrand has moved to brands.
     */
    private int mIndex;
    /**
     * Single list backing whichever adapter is active; changeWords clears and refills it in place.
     */
    private List<InterestLabelBean.InterestLabelInfo> mList = new ArrayList<>();
    private InterestLabelBean mInterestLabelBean;
    private InterestClassifyLabelAdapter mInterestClassifyLabelAdapter;
    private Animation rotateAnimation;
    /**
     * Updated only in onEvent from the adapters' check lists; tv_next uses its size to decide
     * whether the step may advance.
     */
    private List<String> mCheckedClassifyList = new ArrayList<>();
    private List<String> mCheckedBrandList = new ArrayList<>();
    private InterestBrandLabelAdapter mInterestBrandLabelAdapter;

    @Override
    protected int getLayoutRes() {
        // Content is inflated through DataBindingUtil in onCreate rather than through this
        // resource id.
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        // Subscribed here and unsubscribed in onDestroy, so selection events are received for as
        // long as the activity lives.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mThreeMallActivityInterestLabelBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_interest_label);
        initView();
        initListener();
        initData();
    }

    private void initView() {

        RecyclerViewHelper.getInstance().initGridLayout(this, mThreeMallActivityInterestLabelBinding.recyclerviewClassify, 3);
        RecyclerViewHelper.getInstance().initGridLayout(this, mThreeMallActivityInterestLabelBinding.recyclerviewBrand, 3);
        mThreeMallActivityInterestLabelBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mThreeMallActivityInterestLabelBinding.titleBarLayout.tvTitle.setVisibility(View.GONE);
        // Spin animation played on the refresh icon when a new batch is drawn; the linear
        // interpolator keeps its speed constant.
        rotateAnimation = AnimationUtils.loadAnimation(ThreeMallInterestLabelActivity.this, R.anim.anim_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
    }

    private void initListener() {
        mThreeMallActivityInterestLabelBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallActivityInterestLabelBinding.tvChange.setOnClickListener(this);
        mThreeMallActivityInterestLabelBinding.tvSkip.setOnClickListener(this);
        mThreeMallActivityInterestLabelBinding.tvNext.setOnClickListener(this);
        mThreeMallActivityInterestLabelBinding.ivCircle.setOnClickListener(this);
    }

    /**
     * An empty asset leaves nothing to pick from, so the picker goes straight to the mall home and
     * closes.
     */
    private void initData() {
        mIndex = 0;
        String quesData = MyCommonUtils.readAssetFile(activity, "three_mall_classify_and_brand.json");
        if (!TextUtils.isEmpty(quesData)) {
            mInterestLabelBean = JsonUtils.fromJson(quesData, InterestLabelBean.class);
            // Filled before the adapter is created so the category grid starts with a full batch
            // of labels.
            changeWords();
            mInterestClassifyLabelAdapter = new InterestClassifyLabelAdapter(activity, mList);
            mThreeMallActivityInterestLabelBinding.recyclerviewClassify.setAdapter(mInterestClassifyLabelAdapter);
        } else {
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/home");
            finish();
        }
    }

    /**
     * Does nothing until the brand adapter exists, which only happens after switchToBrand.
     * Category picks come first, then brand picks, joined with commas and no trailing comma: for
     * example ["a","b","c"] becomes "a,b,c".
     */
    private void addInterestLabel() {
        if (mInterestClassifyLabelAdapter != null && mInterestBrandLabelAdapter != null) {
            List<String> checkList1 = mInterestClassifyLabelAdapter.getCheckList();
            List<String> checkList2 = mInterestBrandLabelAdapter.getCheckList();
            List<String> checkList = new ArrayList<>();
            checkList.addAll(checkList1);
            checkList.addAll(checkList2);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < checkList.size(); i++) {
                if (i==checkList.size()-1){
                    builder.append(checkList.get(i));
                }else{
                    builder.append(checkList.get(i)).append(",");
                }
            }

            Map<String, String> map = new HashMap<>();
            map.put("title", builder.toString());
            InterestAddApi api = new InterestAddApi(map);
            api.setShowProgress(true);
            api.setUseProgressWrapStyle(true);
            HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean commonBean) {
                    // The flag is saved only after the server accepts the labels; on error a toast
                    // is shown and the user stays on this step to retry.
                    PreferencesUtil.getInstance().saveParam(SharedPreParam.THREE_MALL_INTEREST_LABEL, true);
                    UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/home");
                    finish();
                }

                @Override
                public void onError(ApiException exception) {
                    showToast(exception.getDisplayMessage());
                }
            });
        }

    }

    /**
     * Moves to step 2. The button goes back to its disabled look because no brand is picked yet.
     * mIndex is set before changeWords so that mList is refilled from the brand list, and a new
     * brand adapter is then built on that same list.
     */
    private void switchToBrand() {
        mThreeMallActivityInterestLabelBinding.tvNext.setText("至少要选一个喔～");
        mThreeMallActivityInterestLabelBinding.tvNext.setBackgroundResource(R.drawable.three_mall_bg_color_cccccc_radius23);
        mThreeMallActivityInterestLabelBinding.tvStepBefore.setText("2");
        mThreeMallActivityInterestLabelBinding.tvChooseTip.setText("请选择您感兴趣的品牌");
        mIndex = 1;
        changeWords();
        mThreeMallActivityInterestLabelBinding.recyclerviewClassify.setVisibility(View.GONE);
        mThreeMallActivityInterestLabelBinding.recyclerviewBrand.setVisibility(View.VISIBLE);
        mInterestBrandLabelAdapter = new InterestBrandLabelAdapter(activity, mList);
        mThreeMallActivityInterestLabelBinding.recyclerviewBrand.setAdapter(mInterestBrandLabelAdapter);

    }

    private void startRotateAnim() {
        mThreeMallActivityInterestLabelBinding.ivCircle.startAnimation(rotateAnimation);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_change || id == R.id.iv_circle) {
            // Rotates the icon and draws a fresh shuffled batch for the current step, then redraws
            // only the adapter for that step.
            startRotateAnim();
            changeWords();
            if (mIndex == 0) {
                mInterestClassifyLabelAdapter.notifyDataSetChanged();
            } else {
                mInterestBrandLabelAdapter.notifyDataSetChanged();
            }

        } else if (id == R.id.tv_skip) {
            // Skipping saves the same flag as a successful submit and leaves without sending
            // anything.
            PreferencesUtil.getInstance().saveParam(SharedPreParam.THREE_MALL_INTEREST_LABEL, true);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/home");
            finish();
        } else if (id == R.id.tv_next) {
            // Next does nothing while the current step has no selection; otherwise step 0 moves to
            // brands and step 1 submits.
            if (mIndex == 0) {
                if (mCheckedClassifyList.size() == 0) {
                    return;
                } else {
                    switchToBrand();
                }
            } else {
                if (mCheckedBrandList.size() == 0) {
                    return;
                } else {
                    addInterestLabel();
                }
            }
        }
    }

    /**
     * Shuffles the source list in place and copies its first MAX_NUM entries into mList, so each
     * call shows a different random 12. A list with fewer than 12 entries makes get throw
     * IndexOutOfBoundsException. With no parsed bean, mList is left as it was.
     */
    private void changeWords() {
        if (mInterestLabelBean == null) return;
        mList.clear();
        if (mIndex == 0) {
            List<InterestLabelBean.InterestLabelInfo> classify = mInterestLabelBean.getClassify();
            Collections.shuffle(classify);
            for (int i = 0; i < MAX_NUM; i++) {
                mList.add(classify.get(i));
            }
        } else {
            List<InterestLabelBean.InterestLabelInfo> brand = mInterestLabelBean.getBrand();
            Collections.shuffle(brand);
            for (int i = 0; i < MAX_NUM; i++) {
                mList.add(brand.get(i));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent result) {
        // 68: classify selection changed, 69: brand selection changed
        if (EventType.THREE_MALL_INTEREST_CLASSIFY == result.getType()) {
            // The button shows the count of picked categories, for example 3 picks gives
            // "下一步（已选3个）"; zero picks restores the disabled text and grey background.
            mCheckedClassifyList = mInterestClassifyLabelAdapter.getCheckList();
            int size = mCheckedClassifyList.size();
            if (size == 0) {
                mThreeMallActivityInterestLabelBinding.tvNext.setText("至少要选一个喔～");
                mThreeMallActivityInterestLabelBinding.tvNext.setBackgroundResource(R.drawable.three_mall_bg_color_cccccc_radius23);
            } else {
                mThreeMallActivityInterestLabelBinding.tvNext.setText(String.format("下一步（已选%s个）", size));
                mThreeMallActivityInterestLabelBinding.tvNext.setBackgroundResource(R.drawable.three_mall_gradual_bg_color_ff8e00_radius23);
            }

        } else if (EventType.THREE_MALL_INTEREST_BRAND == result.getType()) {
            // At the brand step the button just reads "完成" once anything is picked, since the next
            // tap submits.
            mCheckedBrandList = mInterestBrandLabelAdapter.getCheckList();
            if (mCheckedBrandList.size() == 0) {
                mThreeMallActivityInterestLabelBinding.tvNext.setText("至少要选一个喔～");
                mThreeMallActivityInterestLabelBinding.tvNext.setBackgroundResource(R.drawable.three_mall_bg_color_cccccc_radius23);
            } else {
                mThreeMallActivityInterestLabelBinding.tvNext.setText("完成");
                mThreeMallActivityInterestLabelBinding.tvNext.setBackgroundResource(R.drawable.three_mall_gradual_bg_color_ff8e00_radius23);
            }
        }
    }
}
