/*
 * Lets the user pick a logistics company from a paged, searchable server list and returns the
 * choice to the calling screen. getExpressCompanyList sends keyWord and currentPage, applies only
 * the newest response, appends results to mData and creates or refreshes the adapter.
 * Pull-to-refresh, load-more, the search key or button, and every text change reset or advance
 * currentPage before calling it. Item taps rewrite the static isChecked map and hand it to the
 * adapter. The adapter reports the chosen bean through checked(), and confirm returns that bean as
 * JSON with result code 102.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.LogisticsCompanyAdapter;
import com.garbezo.xiaoba.life.mine.api.LogisticsCompanyApi;
import com.garbezo.xiaoba.life.mine.bean.LogisticsCompanyBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：物流公司查询界面.
 */
public class LogisticsCompanyListActivity extends BaseActivity implements LogisticsCompanyAdapter.ICheckedCallBack {

    private RecyclerView mRecyclerView;
    private LogisticsCompanyAdapter companyAdapter;
    /**
     * The page number starts at 1. It is reset to 1 by refresh, search and text changes, and
     * increased by load-more.
     */
    private int currentPage = 1;
    private SmartRefreshLayout mSmartRefreshLayout;
    private List<LogisticsCompanyBean.DataBean.ListBean> mData;
    private MultipleStateLayout multiple_state;
    private IconEditText et_search;
    /**
     * Set to 0 initially, 10 on refresh and 20 on load-more, then passed with the page numbers to
     * SmartRefreshHelper to end the refresh or load state.
     */
    private int refreshflag = 0;
    /**
     * Static map from list position to checked state; initViews replaces it and clearData empties
     * it.
     */
    public static HashMap<Integer, Boolean> isChecked;
    private String keyWord = "";
    private LogisticsCompanyBean.DataBean.ListBean infoBean;
    /**
     * Increased for every request; each callback compares its captured value with this one. For
     * example, if requests 3 and 4 are both pending, the response to 3 is dropped.
     */
    private int requestSeq = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_logistics_company;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // initViews must run first so that mData, isChecked and the views exist before a response
        // arrives.
        initViews();
        getExpressCompanyList();
        initListener();
    }

    private void initViews() {

        isChecked = new HashMap<>();
        mData = new ArrayList<>();
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        multiple_state = findViewById(R.id.multiple_state);
        et_search = findViewById(R.id.et_search);
        et_search.addTextChangedListener(textWatcher);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        // The loading state stays until the first response switches it to success or failure.
        multiple_state.showLoading();
    }


    private void initListener() {
        addClickListener(R.id.iv_back, R.id.iv_search, R.id.tv_confirm);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPage++;
                refreshflag = 20;
                getExpressCompanyList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                refreshflag = 10;
                // The old rows are cleared before fetching, so page 1 replaces them instead of
                // being appended.
                clearData();
                getExpressCompanyList();
            }
        });

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Resets the list, the selection map and the chosen company together. The adapter redraws only
     * if it already exists.
     */
    private void clearData() {
        if (mData != null) {
            mData.clear();
            isChecked.clear();
            infoBean = null;
            if (companyAdapter != null)
                companyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_search) {
            doSearch();
        } else if (id == R.id.tv_confirm) {
            Intent intent = new Intent();
            // Returns whatever company was last reported through checked(), serialized under
            // "logisticsInfo".
            intent.putExtra("logisticsInfo", JsonUtils.toJson(infoBean));
            setResult(102, intent);
            finish();
        }
    }

    private void doSearch() {
        // Only the emptiness of the field is checked here; the query itself uses the keyWord last
        // stored by the text watcher.
        if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_search))) {
            showToast("请输入搜索关键字");
            return;
        }

        currentPage = 1;
        clearData();
        getExpressCompanyList();
    }

    private void getExpressCompanyList() {
        Map<String, String> params = new HashMap<>();

        // The name filter is sent only when keyWord is non-empty; otherwise the request contains
        // only the page.
        if (this.keyWord != null && this.keyWord.length() > 0) {
            params.put("name", this.keyWord);
        }
        params.put("page", String.valueOf(currentPage));
        LogisticsCompanyApi api = new LogisticsCompanyApi(params);
        // The sequence number is captured per request so that both callbacks can ignore stale
        // responses.
        final int seq = ++requestSeq;
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (seq != requestSeq) {
                    return;
                }
                LogisticsCompanyBean.DataBean infoBean = null;
                infoBean = data.getDataAsBean(LogisticsCompanyBean.DataBean.class);
                if (infoBean != null) {
                    List<LogisticsCompanyBean.DataBean.ListBean> result = infoBean.getList();
                    // Rows are appended only while currentPage ≤ last_page. For example,
                    // requesting page 4 with last_page 3 appends nothing and leaves the list
                    // unchanged.
                    if (result != null && currentPage <= infoBean.getLast_page()) {
                        mData.addAll(result);
                    }
                    if (mData.size() > 0) {
                        multiple_state.showSuccess();
                        // The adapter is created once, on the first non-empty result; later loads
                        // hand it the same mData list again.
                        if (companyAdapter == null) {
                            companyAdapter = new LogisticsCompanyAdapter(mData);
                            mRecyclerView.setAdapter(companyAdapter);
                        } else {
                            companyAdapter.setNewData(mData);
                        }
                        // The item and checked listeners are set again after every non-empty load.
                        initAdapterListener();
                    } else {
                        // An empty list after a response shows the "no companies" placeholder.
                        multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无物流公司");
                    }
                    //结束刷新状态
                    SmartRefreshHelper.setRefreshLoadState(refreshflag, mSmartRefreshLayout, currentPage, infoBean.getLast_page());
                }
            }

            // On error any running refresh or load more is finished, and an empty list shows a failure view.
            @Override
            public void onError(ApiException errorException) {
                if (seq != requestSeq) {
                    return;
                }
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                if (mData.size() == 0) {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "加载失败");
                }
            }
        });
    }

    private void initAdapterListener() {
        companyAdapter.setICheckedCallBack(this);
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped position as true and every other loaded position as false.
                // For example, tapping 1 of 3 rows gives {0:false, 1:true, 2:false}.
                for (int i = 0; i < mData.size(); i++) {
                    if (i == position) {
                        isChecked.put(i, true);
                    } else {
                        isChecked.put(i, false);
                    }
                }
                //保存当前修改
                LogisticsCompanyAdapter.setIsChecked(isChecked);
                // The whole list is redrawn so that the previous selection's row updates too.
                companyAdapter.notifyDataSetChanged();
            }
        });
    }



    @Override
    public void checked(LogisticsCompanyBean.DataBean.ListBean infoBean) {
        // Keeps the bean the adapter reports as selected; tv_confirm sends this one back.
        this.infoBean = infoBean;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        // Holds the text from the latest onTextChanged, which afterTextChanged then reads.
        private CharSequence express_company;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            express_company = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (express_company.length() >= 0) {
                // Each edit clears the list, returns to page 1, stores the text as keyWord and
                // reloads. Typing quickly therefore sends one request per change, and the sequence
                // check keeps only the last one.
                clearData();
                currentPage = 1;
                keyWord = express_company.toString();
                getExpressCompanyList();
            }
        }
    };
}
