/*
 * Runs the attraction-ticket search page. Saved history keys and server-recommended hot words are
 * shown as tappable chips, and the typed text, the Enter key, the search button and a chip tap all
 * go through goToSearch to the search-result route. The city comes from the router autowire in
 * onCreateViewBefore and scopes the hot-word request. Choosing another city through the picker
 * updates it in onActivityResult, reloads the hot words and sets isShowPop, so later searches also
 * pass the previous city. History is re-rendered on each resume and after every search or clear.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.api.SearchRecommendApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.SearchRecommendBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsSearchActivityBinding;
import com.garbezo.xiaoba.life.attractionstickets.utils.AttractionsTicketsHistorySearchUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.CommonFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页面
 */
public class AttractionsTicketsSearchActivity extends BaseActivity {
    /**
     * Current city filter; "全部" is sent to the server as an empty city value. onActivityResult
     * replaces it with the picker result.
     */
    String city;

    private AttractionsticketsSearchActivityBinding mAttractionsticketsSearchActivityBinding;
    /**
     * Request code for the city picker; onActivityResult acts on it only together with result code
     * 10010.
     */
    private int REQUEST_CODE_SEARCH_ACTIVITY_CHOOSE_CITY = 10014;
    /**
     * Set to true once the picker returns a different city other than "全部", and never reset
     * afterwards. Every later search from this page then carries isShowPop and the previous city.
     */
    private boolean isShowPop = false;
    /**
     * City label text captured when the picker opens, compared against the picked city. It is kept
     * in the saved state, so a screen recreated while the picker is open still has it.
     */
    private String mPreviousCityName;

    @Override
    protected int getLayoutRes() {
        return R.layout.attractionstickets_search_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the picker baseline, so onActivityResult can still compare against it after the
        // page was recreated.
        if (savedInstanceState != null) {
            mPreviousCityName = savedInstanceState.getString("previous_city_name");
        }
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        mAttractionsticketsSearchActivityBinding = DataBindingUtil.setContentView(this, R.layout.attractionstickets_search_activity);
        initView();
        initListener();
        // History is built again in onResume; addViewToLayout clears the layout first, so the
        // repeated render does not duplicate chips.
        initData();
        // Hot words are fetched here and again only after a city change.
        searchRecommend();
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds history on return from the result page, where new keys may have been saved.
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("previous_city_name", mPreviousCityName);
    }

    private void initView() {

    }

    private void initListener() {
        // Keeps the layout's default label when no city was passed in.
        if (!TextUtils.isEmpty(city)) {
            mAttractionsticketsSearchActivityBinding.searchLayout.tvCityName.setText(city);
        }
        mAttractionsticketsSearchActivityBinding.searchLayout.ivBack.setOnClickListener(this);
        mAttractionsticketsSearchActivityBinding.searchLayout.tvSearch.setOnClickListener(this);
        mAttractionsticketsSearchActivityBinding.searchLayout.llChooseCity.setOnClickListener(this);
        mAttractionsticketsSearchActivityBinding.ivDelete.setOnClickListener(this);
        // Enter on key-down starts a search and consumes the event; key-up and all other keys fall
        // through to the field.
        mAttractionsticketsSearchActivityBinding.searchLayout.etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                goToSearch(mAttractionsticketsSearchActivityBinding.searchLayout.etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    private void initData() {
        initHistoryData();
    }

    /**
     * 初始化历史记录
     */
    private void initHistoryData() {
        List<String> keyList = AttractionsTicketsHistorySearchUtils.getHistoryKeyList();
        // An empty history hides the header, the chips and both divider lines together; any saved
        // key shows them all.
        if (keyList.size() > 0) {
            mAttractionsticketsSearchActivityBinding.rlHistory.setVisibility(View.VISIBLE);
            mAttractionsticketsSearchActivityBinding.flHistoryRecord.setVisibility(View.VISIBLE);
            mAttractionsticketsSearchActivityBinding.llSpiltLineOne.setVisibility(View.VISIBLE);
            mAttractionsticketsSearchActivityBinding.llSpiltLineTwo.setVisibility(View.VISIBLE);
            addViewToLayout(keyList, mAttractionsticketsSearchActivityBinding.flHistoryRecord);
        } else {
            mAttractionsticketsSearchActivityBinding.rlHistory.setVisibility(View.GONE);
            mAttractionsticketsSearchActivityBinding.flHistoryRecord.setVisibility(View.GONE);
            mAttractionsticketsSearchActivityBinding.llSpiltLineOne.setVisibility(View.GONE);
            mAttractionsticketsSearchActivityBinding.llSpiltLineTwo.setVisibility(View.GONE);
        }

    }

    /**
     * 动态添加布局，流式布局
     */
    public void addViewToLayout(List<String> mData, CommonFlowLayout myFlowLayout) {
        // One params object, with 9dp right and bottom margins, is shared by every chip.
        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);//定义流式布局里面子view的大小
        int marginRight = ConvertUtils.dp2px(9);
        int marginBottom = ConvertUtils.dp2px(9);
        flp.setMargins(0, 0, marginRight, marginBottom);
        if (myFlowLayout != null) {
            // Clears the old chips, so each call replaces the shown keys instead of appending to
            // them.
            myFlowLayout.removeAllViews();//先清除全部
        }

        for (int i = 0; i < mData.size(); i++) {
            TextView view = new TextView(activity);
            view.setText(mData.get(i));
            view.setTextSize(13);
            // Padding is in raw pixels, while the margins above are converted from dp.
            view.setPadding(20, 20, 20, 20);
            view.setTextColor(AppUiUtils.getResourceColor(activity, R.color.text_333333));
            view.setSingleLine();
            view.setBackgroundResource(R.drawable.attractionstickets_history_record_item_bg_shape);
            view.setLayoutParams(flp);
            // Tapping a chip searches its own text, and goToSearch also saves that text to
            // history.
            view.setOnClickListener(v -> goToSearch(view.getText().toString().trim()));
            myFlowLayout.addView(view, flp);
        }
    }

    /**
     * 搜索热词
     */
    private void searchRecommend() {
        Map<String, String> map = new HashMap<>();
        // Example: the city "全部" sends city="", while "杭州" is sent unchanged.
        if ("全部".equals(city)) {
            map.put("city", "");
        } else {
            map.put("city", city);
        }
        SearchRecommendApi api = new SearchRecommendApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                SearchRecommendBean searchRecommendBean = JsonUtils.fromJson(response.getJson(), SearchRecommendBean.class);
                // A null parsed bean leaves the hot-word section as it was; a null or empty list
                // hides it; otherwise the chips are rebuilt.
                if (searchRecommendBean != null) {
                    List<String> hotList = searchRecommendBean.getData();
                    if (hotList != null) {
                        if (hotList.size() > 0) {
                            mAttractionsticketsSearchActivityBinding.hotSearchLayout.setVisibility(View.VISIBLE);
                            mAttractionsticketsSearchActivityBinding.flHotRecord.setVisibility(View.VISIBLE);
                            addViewToLayout(hotList, mAttractionsticketsSearchActivityBinding.flHotRecord);
                        } else {
                            mAttractionsticketsSearchActivityBinding.hotSearchLayout.setVisibility(View.GONE);
                            mAttractionsticketsSearchActivityBinding.flHotRecord.setVisibility(View.GONE);
                        }
                    } else {
                        mAttractionsticketsSearchActivityBinding.hotSearchLayout.setVisibility(View.GONE);
                        mAttractionsticketsSearchActivityBinding.flHotRecord.setVisibility(View.GONE);
                    }
                }
            }

            // Request errors leave the hot-word section unchanged.
            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only result code 10010 for request 10014 with non-null data; anything else
        // leaves the city untouched.
        if (resultCode == 10010) {
            if (requestCode == REQUEST_CODE_SEARCH_ACTIVITY_CHOOSE_CITY) {
                if (data != null) {
                    mAttractionsticketsSearchActivityBinding.searchLayout.tvCityName.setText(data.getExtras().getString("city_name"));
                    city = data.getExtras().getString("city_name");
                    // Example: with the previous label "杭州", picking "上海" sets isShowPop and
                    // reloads hot words. Picking "杭州" again or "全部" updates the label and city but
                    // skips both.
                    if (!"全部".equals(city) && !mPreviousCityName.equals(city)) {
                        isShowPop = true;
                        searchRecommend();
                    }
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.ll_choose_city) {
            // Records the label before the picker opens; onActivityResult compares against it, and
            // goToSearch sends it as "from".
            mPreviousCityName = mAttractionsticketsSearchActivityBinding.searchLayout.tvCityName.getText().toString().trim();
            Bundle bundle = new Bundle();
            UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/city/picker", bundle, REQUEST_CODE_SEARCH_ACTIVITY_CHOOSE_CITY);
        } else if (i == R.id.tv_search) {
            goToSearch(mAttractionsticketsSearchActivityBinding.searchLayout.etSearch.getText().toString().trim());
        } else if (i == R.id.iv_delete) {
            // Clears the stored keys and then re-renders, which hides the whole history section.
            AttractionsTicketsHistorySearchUtils.clearHistoryList();
            initHistoryData();
        }
    }

    private void goToSearch(String str) {
        // Empty input (callers trim it first) shows a toast and neither saves a key nor navigates.
        if (TextUtils.isEmpty(str)) {
            activity.showToast("请输入搜索关键字");
            return;
        }
        // The key is saved before navigating, so the initHistoryData call below and onResume both
        // show it.
        AttractionsTicketsHistorySearchUtils.saveHistoryKey(str);

        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("key_words", str);
        if (isShowPop) {
            bundle.putBoolean("isShowPop", true);
            bundle.putString("from", mPreviousCityName);
        }
        UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/search/result", bundle);
        initHistoryData();
    }
}
