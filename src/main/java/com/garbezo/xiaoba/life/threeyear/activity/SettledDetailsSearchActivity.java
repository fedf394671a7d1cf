/*
 * Search entry screen for settled details: it shows saved search history chips and hot keyword
 * chips, takes a keyword from the edit box, a chip or the injected hot word, and opens a result
 * page through the router. onCreateViewBefore autowires searchHotWord, and onViewCreated later
 * reads it for the hint and for the empty-input fallback. Every search goes through goToSearch. It
 * first saves the keyword to the local history table under the "SettledDetailsList" type, then
 * launches the result page with request code 100. When the result page comes back with result code
 * 20, the history is reloaded so the new keyword appears.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.greendao.bean.PartSearchHistoryBean;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.PartSearchRecordDbUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.CommonFlowLayout;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 已结清详情搜索页面
 */
public class SettledDetailsSearchActivity extends BaseActivity {

    /**
     * Filled by the autowire step from the "search_hot_word" extra. It is used as the edit box
     * hint, and as the keyword when the box is empty on Enter or on the search button.
     */
    String searchHotWord; // 【the search word】



    private CommonFlowLayout fl_hot_record; // 【the hot search keyword】
    /**
     * Holds the fixed history type string set in onViewCreated, whatever its name suggests. It
     * tags saved records, filters the history query and limits which records the clear action
     * deletes.
     */
    private String userMobile; // 【the record type of the search history】
    private IconEditText et_search; // 【the EditText for search】
    private CommonFlowLayout fl_history_record; // 【the search history records】
    private RelativeLayout rl_history; // 【the region for search history】
    private ScrollView mScrollView; // 【the scrollView】
    private RecyclerView rv_search; // 【the RecyclerView】

    /**
     * Caps how many hot keywords changeNextHotSearchWords shows at once.
     */
    private int SEARCH_KEY_MAX_NUM = 15; // ---the max num of search key words
    private int dataType = 1; // ---the data type
    private List<PartSearchHistoryBean> goodsHistory; // ---the list of history records
    /**
     * Passed with the result route; onActivityResult acts only when this code comes back.
     */
    private int mRequestCode = 100; // ---the requestCode
    public HashMap<Integer, Boolean> isChecked; // ---whether the item is checked
    private LinearLayout ll_header; // ---the header view

    public SettledDetailsSearchActivity() {
    }
    protected void onCreateViewBefore() {
        // Injects searchHotWord from the Intent extras through the generated autowired class.
        UIRouterUtils.autowire(this);
    }
    protected int getLayoutRes() {
        return R.layout.three_year_settled_details_search;
    }
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(-657673));
        ll_header =  findViewById(R.id.ll_header);
        isChecked = new HashMap<Integer, Boolean>();
        this.et_search = findViewById(R.id.et_search);
        this.fl_history_record = findViewById(R.id.fl_history_record);
        fl_hot_record = findViewById(R.id.fl_hot_record);
        this.rl_history = findViewById(R.id.rl_history);
        this.mScrollView = findViewById(R.id.mScrollView);
        this.rv_search = findViewById(R.id.rv_search);

        // 初始化RecyclerView
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, rv_search);
        rv_search.addItemDecoration(new CustomRecyclerViewDivider(this, 1,
                R.drawable.common_shape_recyclerview_divider_f2f2f2, ConvertUtils.dp2px(11)));


        UserServiceUtils.obtainUserInfo();
        // Only a non-empty hot word replaces the layout's own hint.
        if (!TextUtils.isEmpty(searchHotWord)) {
            et_search.setHint(searchHotWord);
        }
        // Must be set before initHistoryData, because the history query filters by this type.
        userMobile = "SettledDetailsList";
        this.initHistoryData();
        this.registerListener();
    }

    private void registerListener() {
        addClickListener(R.id.iv_back, R.id.tv_cancel, R.id.tv_search, R.id.tv_change, R.id.tv_change_next);
        //输入框监听
        et_search.addTextChangedListener(textWatcher);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a search, so one press does not search
                // twice. Returning true consumes the key. An empty box with no hot word falls
                // through to false and Enter is handled as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String key = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(key)) {
                        goToSearch(key);
                        return true;
                    } else {
                        if (!TextUtils.isEmpty(searchHotWord)) {
                            goToSearch(searchHotWord);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds the visible hot keyword list. It clears the list, shuffles the full list in place,
     * then takes the first SEARCH_KEY_MAX_NUM entries and redraws the chips. For example, 20 words
     * give 15 shown, and 8 words give all 8 in random order.
     */
    private void changeNextHotSearchWords() {
        mHotSearchKeyShowList.clear();
        // Returning here skips setHotSearchWords, so the chips already on screen stay while the
        // shown list is empty.
        if (mHotSearchKeyTotalList == null){
            return;
        }
        if (mHotSearchKeyTotalList.size() >= SEARCH_KEY_MAX_NUM){
            Collections.shuffle(mHotSearchKeyTotalList);
            for (int i = 0; i < SEARCH_KEY_MAX_NUM; i++){
                mHotSearchKeyShowList.add(mHotSearchKeyTotalList.get(i));
            }
        }else {
            Collections.shuffle(mHotSearchKeyTotalList);
            mHotSearchKeyShowList.addAll(mHotSearchKeyTotalList);
        }
        setHotSearchWords();
    }
    private List<String> mHotSearchKeyTotalList = new ArrayList<String>();
    private List<String> mHotSearchKeyShowList = new ArrayList<String>();
    /**
     * Clears the hot keyword flow layout and adds one clickable chip per shown keyword. All chips
     * share one LayoutParams with 10px margins, and tapping a chip searches its trimmed text.
     */
    private void setHotSearchWords(){
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 10, 10, 10);
        if(fl_hot_record != null) {
            fl_hot_record.removeAllViews();
        }
        for (int i = 0; i < mHotSearchKeyShowList.size(); i++) {
            final TextView tv = new TextView(this);
            tv.setPadding(7, 7, 7, 7);
            tv.setText(mHotSearchKeyShowList.get(i));
            tv.setTextSize(13);
            tv.setTextColor(AppUiUtils.getResourceColor(this, R.color.text_666666));
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.common_shape_bg_white_corner_five);
            tv.setLayoutParams(lp);
            fl_hot_record.addView(tv,lp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToSearch(tv.getText().toString().trim());
                }
            });
        }
    }


    /**
     * Queries the history records for this page's type and shows them as chips. When none come
     * back, the whole history region is hidden, which is also what happens after the clear action.
     */
    private void initHistoryData() {
        final List<PartSearchHistoryBean> partSearchHistoryBeans
                = PartSearchRecordDbUtil.getInstance().querySearchHistoryBy(userMobile, 10);
        if (partSearchHistoryBeans.size() > 0) {
            rl_history.setVisibility(View.VISIBLE);
            fl_history_record.setVisibility(View.VISIBLE);
            // A new list on each load, so records from an earlier load do not pile up.
            goodsHistory = new ArrayList<>();
            goodsHistory.addAll(partSearchHistoryBeans);
            addViewToLayout(goodsHistory, fl_history_record);
        } else {
            rl_history.setVisibility(View.GONE);
            fl_history_record.setVisibility(View.GONE);
        }

    }


    /**
     * Builds chips the same way as setHotSearchWords but reads each record's keyword. Existing
     * children are removed first, so a reload replaces the chips instead of appending to them.
     */
    private void addViewToLayout(final List<PartSearchHistoryBean> mData, final CommonFlowLayout myFlowLayout) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 10, 10, 10);
        if(myFlowLayout != null) {
            myFlowLayout.removeAllViews();
        }
        for (int i = 0; i < mData.size(); i++) {
            final TextView tv = new TextView(this);
            tv.setPadding(7, 7, 7, 7);
            tv.setText(mData.get(i).getKeyword());
            tv.setTextSize(13);
            tv.setTextColor(AppUiUtils.getResourceColor(this, R.color.text_666666));
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.common_shape_bg_white_corner_five);
            tv.setLayoutParams(lp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToSearch(tv.getText().toString().trim());
                }
            });
            myFlowLayout.addView(tv,lp);
        }
    }


    /**
     * Only restores the default view. When the box becomes empty, the scroll view with history and
     * hot words is shown and the result list is hidden; non-empty text changes nothing here.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence search_key;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Kept so afterTextChanged can check the length of the new text.
            search_key = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (search_key.length() <= 0) {
                mScrollView.setVisibility(View.VISIBLE);
                rv_search.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Rejects an empty keyword with a toast. Otherwise it saves the keyword with this page's type
     * and the current time, then opens the result route with the keyword under "keyword" and
     * mRequestCode, so the outcome arrives in onActivityResult.
     */
    private void goToSearch(String keywordStr) {
        if (TextUtils.isEmpty(keywordStr)) {
            showToast("请输入搜索关键字");
            return;
        }
        PartSearchHistoryBean goodsHistoryBeanDao = new PartSearchHistoryBean();
        goodsHistoryBeanDao.setKeyword(keywordStr);
        goodsHistoryBeanDao.setSearchtype(userMobile);
        goodsHistoryBeanDao.setSearchtimestamp(System.currentTimeMillis());
        PartSearchRecordDbUtil.getInstance().saveSearchHistory(goodsHistoryBeanDao);

        final Bundle bundle = new Bundle();
        bundle.putString("keyword", keywordStr);
        UIRouterUtils.openRouterUri(this, "xblife://threeyear/settled/details/search/result",
                bundle, mRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent means the result page returned no data, so nothing is refreshed.
        if (data == null) {
            return;
        }

        // Result code 20 from the result page reloads the history, so the keyword just saved shows
        // up, and reopens the soft keyboard on the edit box.
        if (requestCode == mRequestCode && resultCode == 20) {
            dataType = data.getIntExtra("searchDataType", 0);
            this.initHistoryData();
            MyCommonUtils.showInputSoft(this, et_search);
        }
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Rapid repeat taps are dropped before any branch runs, which keeps one tap from
        // navigating or opening a dialog twice.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back || id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_search) {
            String search = et_search.getText().toString().trim();
            if (!TextUtils.isEmpty(search)) {
                goToSearch(search);
            } else {
                if (!TextUtils.isEmpty(searchHotWord)) {
                    goToSearch(searchHotWord);
                    return;
                }
                showToast("请输入搜索关键字");
            }
        } else if (id == R.id.tv_change) {
            // Records are deleted only on confirm. The reload that follows then finds no history
            // and hides the region.
            showAlert("确定删除历史搜索？", new CommonTipsDialog.SimpleDialogClickListener(){
                @Override
                public void onConfirm() {
                    PartSearchRecordDbUtil.getInstance().deleteRecordByType(userMobile);
                    initHistoryData();
                }
            });
        } else if (id == R.id.tv_change_next) {
            // Reshuffles the hot keywords and shows a new selection.
            changeNextHotSearchWords();
        }
    }

    @Override
    public boolean enableFadeInOut() {
        return true;
    }

}
