/*
 * Runs the mall search screen: it takes a preset keyword and short name from the intent, builds a
 * SearchViewModelImpl over the data-bound layout and forwards user actions to it. On start it
 * loads history, hot words and hot lists, then searches at once if a keyword was passed in. A
 * search starts from the Enter key or the search button, both reading the trimmed text. Every text
 * change asks the model for suggestion words. The view model is attached in onCreate and detached
 * in onDestroy.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivitySearchBinding;
import com.garbezo.xiaoba.life.threemall.utils.AnalysisCommandUtils;
import com.garbezo.xiaoba.life.threemall.vm.SearchViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;

public class ThreeMallSearchActivity extends BaseActivity implements IBaseView {
    private ThreeMallActivitySearchBinding mThreeMallActivitySearchBinding;
    private SearchViewModelImpl mSearchViewModelImpl;

    /**
     * Both fields are filled from the intent extras key_word and short_name by the router
     * autowiring that onCreateViewBefore calls, and both are read during onCreate.
     */
    String mKeyWord;
    String mShortName;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.three_mall_activity_search;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        mThreeMallActivitySearchBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_search);
        // mShortName is passed here and again to each goToSearch call, so it must already be
        // injected by this point.
        mSearchViewModelImpl = new SearchViewModelImpl(this, mThreeMallActivitySearchBinding,mShortName);
        mSearchViewModelImpl.attachView(this);
        initView();
        initListener();
        // initData runs after initListener, so the preset keyword set into the search box also
        // passes through the TextWatcher, which requests suggestions for it.
        initData();
    }

    private void initListener() {
        mThreeMallActivitySearchBinding.searchLayout.etSearch.addTextChangedListener(textWatcher);
        mThreeMallActivitySearchBinding.searchLayout.ivBack.setOnClickListener(this);
        mThreeMallActivitySearchBinding.searchLayout.tvSearch.setOnClickListener(this);
    }

    private void initData() {
        //初始化历史记录
        mSearchViewModelImpl.initHistoryData();
        //获取热搜词
        mSearchViewModelImpl.getHotSearchWords();
        //获取热搜榜单
        mSearchViewModelImpl.getHotSearchLists();
        // A null or empty keyword skips the automatic search. Otherwise, for example with key_word
        // "shoes", the field shows "shoes" and goToSearch("shoes", mShortName) runs immediately.
        if (!TextUtils.isEmpty(mKeyWord)) {
            mThreeMallActivitySearchBinding.searchLayout.etSearch.setText(mKeyWord);
            mSearchViewModelImpl.goToSearch(mKeyWord,mShortName);
        }
    }

    private void initView() {
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mThreeMallActivitySearchBinding.searchRecyclerview);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.HORIZONTAL, mThreeMallActivitySearchBinding.recyclerviewHotsearchList);
        mThreeMallActivitySearchBinding.searchRecyclerview.addItemDecoration(new CustomRecyclerViewDivider(this, 1, R.drawable.common_shape_recyclerview_divider_dddddd, ConvertUtils.dp2px(15)));
        mThreeMallActivitySearchBinding.hotSearchLayout.setVisibility(View.VISIBLE);//默认显示热门搜索
        mThreeMallActivitySearchBinding.searchLayout.etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter starts a search, so one press makes one search.
            // Returning true consumes the event; other keys return false and keep normal editing.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                String keyWord = mThreeMallActivitySearchBinding.searchLayout.etSearch.getText().toString().trim();
                mSearchViewModelImpl.goToSearch(keyWord,mShortName);
                return true;
            } else {
                return false;
            }
        });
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
        } else if (id == R.id.tv_search) {
            // The text is trimmed first, so "  shoes " is searched as "shoes"; an empty box still
            // calls goToSearch with "".
            String keyWord = mThreeMallActivitySearchBinding.searchLayout.etSearch.getText().toString().trim();
            mSearchViewModelImpl.goToSearch(keyWord,mShortName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, not only on first start.
        AnalysisCommandUtils.analysisCommand(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearchViewModelImpl.detachView();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence search_key;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For each edit onTextChanged fires before afterTextChanged, so search_key is always
            // set before afterTextChanged reads it.
            search_key = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field still calls getSearchSuggestWords, with an empty string, for example
            // after the last character is deleted.
            if (search_key.length() > 0) {
                //获取搜索建议词
                mSearchViewModelImpl.getSearchSuggestWords(search_key.toString());
            } else {
                //获取搜索建议词
                mSearchViewModelImpl.getSearchSuggestWords("");
            }
        }
    };


    @Override
    public void showError(String errorMsg) {
    }
}
