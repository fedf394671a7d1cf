/*
 * Drives the mall search screen. It fetches hot words, search suggestions and ranked hot-search
 * lists over HTTP and draws them into the bound layout, switching between the idle panel (history
 * and hot words) and the suggestion list. Every tap on a word, suggestion or list keyword goes
 * through goToSearch, which records history, routes to the result page and redraws the history
 * chips. Shared state includes the hot-word pools, the suggestion list that the adapter reads
 * directly, the key of the latest suggestion request, and a flag for the bottom logo that
 * getSearchKeyData checks when it toggles views. The constructor must run first, because it binds
 * this object to the layout.
 */
package com.garbezo.xiaoba.life.threemall.vm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.HotSearchListsAdapter;
import com.garbezo.xiaoba.life.threemall.adapter.HotSearchListsInnerAdapter;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallSearchKeyAdapter;
import com.garbezo.xiaoba.life.threemall.api.HotSearchListsApi;
import com.garbezo.xiaoba.life.threemall.api.SearchSuggestionApi;
import com.garbezo.xiaoba.life.threemall.api.ThreeMallHotSearchApi;
import com.garbezo.xiaoba.life.threemall.beans.HotSearchBean;
import com.garbezo.xiaoba.life.threemall.beans.HotSearchListsBean;
import com.garbezo.xiaoba.life.threemall.beans.SearchSuggestionBean;
import com.garbezo.xiaoba.life.threemall.beans.SearchSuggestionBean.SearchThinkInfo;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivitySearchBinding;
import com.garbezo.xiaoba.life.threemall.fragment.MainThreeMallFragment;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallHistorySearchUtils;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.widget.CommonFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SearchViewModelImpl extends BaseVM<MainThreeMallFragment> implements SearchVM {
    /**
     * Upper bound on how many hot words show at once. A pool of 10 words shows 6 picked at random,
     * and a pool of 4 shows all 4.
     */
    public static final int SEARCH_KEY_MAX_NUM = 6;
    private ThreeMallActivitySearchBinding mThreeMallActivitySearchBinding;
    private BaseActivity mActivity;
    /**
     * Words currently drawn as hot-word chips, taken from mHotSearchListTotal.
     */
    private List<String> mHotSearchList = new ArrayList<>();
    /**
     * Full pool from the server. It is reassigned on each fetch and can become null when the
     * response carries no word list.
     */
    private List<String> mHotSearchListTotal = new ArrayList<>();
    private ThreeMallSearchKeyAdapter mThreeMallSearchKeyAdapter;
    /**
     * The suggestion adapter is given this same list instance when it is first created. The list
     * is therefore cleared and refilled in place rather than replaced, so notifyDataSetChanged
     * sees the new entries.
     */
    private List<SearchThinkInfo> mSearchThinkInfoList = new ArrayList<>();
    /**
     * Key of the most recent suggestion request; replies for older keys are dropped.
     */
    private String mLatestSuggestKey;
    private String mShortName;
    /**
     * Set by getHotSearchLists to true when the ranked lists came back empty. The bottom logo is
     * then shown only while the idle panel is visible.
     */
    private boolean isShowingLogoOnBottom = false;

    public SearchViewModelImpl(BaseActivity activity, ThreeMallActivitySearchBinding threeMallActivitySearchBinding, String shortName) {
        this.mThreeMallActivitySearchBinding = threeMallActivitySearchBinding;
        mActivity = activity;
        threeMallActivitySearchBinding.setViewModel(this);
        mShortName = shortName;
    }


    @Override
    public void onClearHistoryList() {
        // History is cleared only after the user confirms. initHistoryData then hides the
        // now-empty history section.
        mActivity.showAlert("确定清空历史搜索吗？",new CommonTipsDialog.SimpleDialogClickListener(){
            @Override
            public void onConfirm() {
                ThreeMallHistorySearchUtils.clearHistoryList();
                initHistoryData();
            }
        });
    }

    @Override
    public void onChangeNextHotSearchWords() {
        // Rebuilds the visible subset from scratch. The pool is shuffled in place, so each press
        // gives a new random pick: 8 words give a random 6, and 3 words give all 3 in a new order.
        mHotSearchList.clear();
        // Handles a fetch that left the pool null, so a tap then just clears the chips.
        if (mHotSearchListTotal == null) {
            mHotSearchListTotal = new ArrayList<>();
        }
        if (mHotSearchListTotal.size() >= SEARCH_KEY_MAX_NUM) {
            Collections.shuffle(mHotSearchListTotal);
            for (int i = 0; i < SEARCH_KEY_MAX_NUM; i++) {
                mHotSearchList.add(mHotSearchListTotal.get(i));
            }
        } else {
            Collections.shuffle(mHotSearchListTotal);
            mHotSearchList.addAll(mHotSearchListTotal);
        }

        setHotSearchWords();
    }

    public void getHotSearchWords() {
        ThreeMallHotSearchApi api = new ThreeMallHotSearchApi();
        HttpUtils.doHttp(mActivity, api, false, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                HotSearchBean checkBean = JsonUtils.fromJson(bean.getData(), HotSearchBean.class);
                if (checkBean != null) {
                    // The pool keeps the server's list object. With at least SEARCH_KEY_MAX_NUM
                    // words, the first six after a shuffle are shown; with fewer, all are shown in
                    // server order.
                    mHotSearchListTotal = checkBean.getHot_words();
                    if (mHotSearchListTotal != null && mHotSearchListTotal.size() > 0) {
                        if (mHotSearchListTotal.size() >= SEARCH_KEY_MAX_NUM) {
                            Collections.shuffle(mHotSearchListTotal);
                            for (int i = 0; i < SEARCH_KEY_MAX_NUM; i++) {
                                mHotSearchList.add(mHotSearchListTotal.get(i));
                            }
                        } else {
                            mHotSearchList.addAll(mHotSearchListTotal);
                        }
                    }
                    // Chips are redrawn whenever the response parses, even if the pool is null or
                    // empty, which leaves the hot-word area blank.
                    setHotSearchWords();
                }
            }

            // Errors are ignored, so the hot-word area keeps whatever it showed before.
            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Records the key before sending so that out-of-order replies can be spotted. An empty key
     * skips the network and restores the idle panel at once.
     */
    public void getSearchSuggestWords(String key) {
        mLatestSuggestKey = key;
        if (!TextUtils.isEmpty(key)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("key_words", key);
            SearchSuggestionApi api = new SearchSuggestionApi(params);
            HttpUtils.doHttp(mActivity, api, false, new HttpUtils.Callback() {

                @Override
                public void onSuccess(CommonBean bean) {
                    // If the user types "ab" and then "abc", a late reply for "ab" fails this
                    // check and is discarded, so the list matches the latest text.
                    if (!TextUtils.equals(key, mLatestSuggestKey)) {
                        return;
                    }
                    SearchSuggestionBean checkBean = JsonUtils.fromJson(bean.getData(), SearchSuggestionBean.class);
                    if (checkBean != null) {
                        List<SearchThinkInfo> suggestionList = checkBean.getData();
                        getSearchKeyData(suggestionList);
                    } else {
                        // An unparseable response counts as no suggestions and brings back the
                        // idle panel.
                        getSearchKeyData(new ArrayList<>());
                    }
                }

                // A failure for the latest key also clears the suggestions, so the idle panel
                // returns instead of a stale list.
                @Override
                public void onError(ApiException error) {
                    if (!TextUtils.equals(key, mLatestSuggestKey)) {
                        return;
                    }
                    getSearchKeyData(new ArrayList<>());
                }
            });
        } else {
            getSearchKeyData(new ArrayList<>());
        }
    }

    /**
     * Replaces all hot-word chips with one TextView per word in mHotSearchList. The shared params
     * give each chip a 4dp right margin and a 12dp bottom margin.
     */
    public void setHotSearchWords() {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, ConvertUtils.dp2px(4), ConvertUtils.dp2px(12));
        mThreeMallActivitySearchBinding.flHotRecord.removeAllViews();
        for (int i = 0; i < mHotSearchList.size(); i++) {
            final TextView tv = new TextView(mActivity);
            tv.setText(mHotSearchList.get(i));
            tv.setTextSize(13);
            tv.setTextColor(AppUiUtils.getResourceColor(mActivity, R.color.text_666666));
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.common_shape_bg_color_f2f2f2_corner_19);
            tv.setLayoutParams(params);
            mThreeMallActivitySearchBinding.flHotRecord.addView(tv, params);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chip's trimmed text is the search key, so a tap searches exactly the
                    // shown word.
                    goToSearch(tv.getText().toString().trim(), mShortName);
                }
            });
        }
    }

    /**
     * Shows the history header row and the chip layout only when at least one stored key exists;
     * with none, both are hidden.
     */
    public void initHistoryData() {
        List<String> mHistoryKeyList = ThreeMallHistorySearchUtils.getHistoryKeyList();
        if (mHistoryKeyList.size() > 0) {
            mThreeMallActivitySearchBinding.rlHistory.setVisibility(View.VISIBLE);
            mThreeMallActivitySearchBinding.flHistoryRecord.setVisibility(View.VISIBLE);
            addViewToLayout(mHistoryKeyList, mThreeMallActivitySearchBinding.flHistoryRecord);
        } else {
            mThreeMallActivitySearchBinding.rlHistory.setVisibility(View.GONE);
            mThreeMallActivitySearchBinding.flHistoryRecord.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same chip style as setHotSearchWords, but for any list and flow layout. Existing
     * children are removed first, so repeated calls do not duplicate chips.
     */
    public void addViewToLayout(List<String> mData, final CommonFlowLayout myFlowLayout) {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, ConvertUtils.dp2px(4), ConvertUtils.dp2px(12));
        if (null != myFlowLayout) {
            myFlowLayout.removeAllViews();
        }
        for (int i = 0; i < mData.size(); i++) {
            final TextView view = new TextView(mActivity);
            view.setText(mData.get(i));
            view.setTextSize(13);
            view.setTextColor(AppUiUtils.getResourceColor(mActivity, R.color.text_666666));
            view.setSingleLine();
            view.setBackgroundResource(R.drawable.common_shape_bg_color_f2f2f2_corner_19);
            view.setLayoutParams(params);
            view.setOnClickListener(v -> goToSearch(view.getText().toString().trim(), mShortName));
            myFlowLayout.addView(view, params);
        }
    }

    /**
     * Copies the list into the adapter's backing list and picks the view. A non-empty list shows
     * the suggestion RecyclerView and hides the idle panel, and an empty list does the opposite.
     * The adapter is created on the first non-empty result; later results only notify it.
     */
    public void getSearchKeyData(final List<SearchThinkInfo> list) {
        mSearchThinkInfoList.clear();
        mSearchThinkInfoList.addAll(list);
        if (mSearchThinkInfoList.size() > 0) {
            mThreeMallActivitySearchBinding.nestedScrollView.setVisibility(View.GONE);
            mThreeMallActivitySearchBinding.searchRecyclerview.setVisibility(View.VISIBLE);
            // The bottom logo is toggled only when getHotSearchLists chose it, which leaves the
            // logo shown with the ranked lists untouched.
            if (isShowingLogoOnBottom){
                mThreeMallActivitySearchBinding.logoOnBottom.setVisibility(View.GONE);
            }
            if (mThreeMallSearchKeyAdapter == null) {
                mThreeMallSearchKeyAdapter = new ThreeMallSearchKeyAdapter(mActivity, mSearchThinkInfoList);
                mThreeMallActivitySearchBinding.searchRecyclerview.setAdapter(mThreeMallSearchKeyAdapter);
                mThreeMallSearchKeyAdapter.setOnItemClickListener(new ThreeMallSearchKeyAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String keyWord) {
                        goToSearch(keyWord, mShortName);
                    }
                });
            } else {
                mThreeMallSearchKeyAdapter.notifyDataSetChanged();
            }
        } else {
            mThreeMallActivitySearchBinding.nestedScrollView.setVisibility(View.VISIBLE);
            mThreeMallActivitySearchBinding.searchRecyclerview.setVisibility(View.GONE);
            if (isShowingLogoOnBottom){
                mThreeMallActivitySearchBinding.logoOnBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An empty keyword shows a toast and stops before anything is saved or opened. Otherwise the
     * key is saved to history before routing, and history is redrawn afterwards so the new key
     * appears on return.
     */
    public void goToSearch(String keywordStr, String shortName) {
        if (TextUtils.isEmpty(keywordStr)) {
            mActivity.showToast("请输入搜索关键字");
            return;
        }
        ThreeMallHistorySearchUtils.saveHistoryKey(keywordStr);
        Bundle mBundle = new Bundle();
        mBundle.putString("key_word", keywordStr);
        mBundle.putString("short_name", shortName);
        UIRouterUtils.openRouterUri(mActivity, "xblife://threemall/three/mall/search/result", mBundle);
        initHistoryData();
    }

    @Override
    public void onBackClick() {

    }

    /**
     * Requests the ranked hot-search lists for a fixed service name and shows a progress
     * indicator. A non-empty result shows the logo beside the lists and installs a new adapter. An
     * empty or null result switches to the bottom logo instead. A non-zero code or an error
     * changes nothing.
     */
    public void getHotSearchLists() {
        HashMap<String, String> params = new HashMap<>();
        params.put("service_short_name", "third-mall");
        HotSearchListsApi hotSearchListsApi = new HotSearchListsApi(params);
        hotSearchListsApi.setUseProgressWrapStyle(true);
        hotSearchListsApi.setShowProgress(true);
        HttpUtils.doHttp(mActivity, hotSearchListsApi, false, new HttpUtils.Callback(){

            @Override
            public void onSuccess(CommonBean data) {
                if (data.getCode() == 0) {
                    List<HotSearchListsBean> hotsearchLists = JsonUtils.fromJsons(data.getData(), HotSearchListsBean.class);
                    if (hotsearchLists != null && hotsearchLists.size() > 0) {
                        isShowingLogoOnBottom = false;
                        mThreeMallActivitySearchBinding.logoWithList.setVisibility(View.VISIBLE);
                        HotSearchListsAdapter adapter = new HotSearchListsAdapter(mActivity, hotsearchLists);

                        adapter.setOnItemClickListener(new HotSearchListsInnerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(String keyWordOrUrl, int linkType) {
                                // 1: search keyword, 2: open url in browser
                                if (linkType == 1) {
                                    goToSearch(keyWordOrUrl, mShortName);
                                } else if (linkType == 2) {
                                    // Opens the value as a URL through the browser route with
                                    // title changes and the title bar turned off; other link types
                                    // do nothing.
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("url", keyWordOrUrl);
                                    mBundle.putBoolean("change_title", false);
                                    mBundle.putBoolean("show_title", false);
                                    UIRouterUtils.openRouterUri(mActivity, "xblife://browser/index", mBundle);
                                }
                            }
                        });

                        mThreeMallActivitySearchBinding.recyclerviewHotsearchList.setAdapter(adapter);
                    } else {
                        isShowingLogoOnBottom = true;
                        mThreeMallActivitySearchBinding.logoOnBottom.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

}
