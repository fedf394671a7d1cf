/*
 * A paged, searchable bank picker. getBankList requests pages of 20, filtered by the search box
 * text, and appends each page into mData. Row selection lives in the static isChecked map, which
 * is shared with BankListAdapter. Refresh, search and every text change reset to page 1 and clear
 * the data and the selection; load-more moves to the next page. requestSeq drops responses from
 * requests that a newer one has replaced. The adapter's checked callback stores infoBean, and
 * confirm returns it as JSON under "bankInfo" with result code 13.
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
import com.garbezo.xiaoba.life.mine.adapter.BankListAdapter;
import com.garbezo.xiaoba.life.mine.api.BankListApi;
import com.garbezo.xiaoba.life.mine.bean.BankListBean;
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

public class BankListActivity extends BaseActivity implements BankListAdapter.ICheckedCallBack {

    private MultipleStateLayout multiple_state;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private BankListAdapter bankListAdapter;
    private List<BankListBean.DataBean.ListBean> mData;
    private IconEditText et_search;
    /**
     * Maps each list position to its checked state. The same map object is handed to
     * BankListAdapter.setIsChecked. It is recreated each time initViews runs.
     */
    public static HashMap<Integer, Boolean> isChecked;
    private int currentPage = 1;
    /**
     * Holds 10 after a pull refresh and 20 after a load-more, and is passed to SmartRefreshHelper.
     * It starts at 0, and search or text edits leave it unchanged.
     */
    private int refreshFlag = 0;
    private String keyWord = "";
    private BankListBean.DataBean.ListBean infoBean;
    /**
     * Counts the list requests sent. Callbacks compare their own number with it to tell whether
     * they are the latest request.
     */
    private int requestSeq = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_bank_list;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Must run before getBankList, because it creates mData and isChecked, which the response
        // callback uses.
        initViews();
        getBankList();
        initListener();
    }

    private void initViews() {
        isChecked = new HashMap<Integer, Boolean>();
        mData = new ArrayList<>();
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        multiple_state = findViewById(R.id.multiple_state);
        et_search = findViewById(R.id.et_search);
        et_search.addTextChangedListener(textWatcher);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        multiple_state.showLoading();//显示状态

    }

    private void initListener() {
        addClickListener(R.id.iv_back, R.id.iv_search, R.id.tv_confirm);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If this page fails to load, onError steps currentPage back, so the next
                // load-more asks for the same page again.
                currentPage++;
                refreshFlag = 20;
                getBankList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                refreshFlag = 10;
                // Clearing first makes the new page 1 replace the old rows instead of being
                // appended to them.
                clearData();
                getBankList();
            }
        });
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    doSearch();    //处理事件
                    return true;
                }
                return false;
            }
        });

    }

    private void doSearch() {
        String content = StringUtils.getEditTextStr(et_search);
        if (TextUtils.isEmpty(content)) {
            showToast("请输入搜索关键字");
            return;
        }
        // The filter itself is not stored here; getBankList reads the search box again when it
        // builds the request.
        currentPage = 1;
        clearData();
        getBankList();
    }

    private void clearData() {
        if (mData != null) {
            mData.clear();
        }
        isChecked.clear();
        // Dropping infoBean together with isChecked means a selection from the old list is not
        // returned on confirm.
        infoBean = null;
        // The adapter exists only after the first load that returned rows.
        if (bankListAdapter != null) {
            BankListAdapter.setIsChecked(isChecked);
            bankListAdapter.notifyDataSetChanged();
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence bank_name_str;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            bank_name_str = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            //修改时，存在删除操作，进行if判断
            if (bank_name_str.length() >= 0) {
                // Every edit restarts from page 1 with the data cleared. Deleting down to an empty
                // box sends no bankName, so the unfiltered list is requested.
                clearData();
                currentPage = 1;
                keyWord = bank_name_str.toString();
                getBankList();
            }
        }


    };


    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_search) { //搜索
            doSearch();
        } else if (id == R.id.tv_confirm) {
            intent = new Intent();
            intent.putExtra("bankInfo", JsonUtils.toJson(infoBean));
            // Returns the selected bank as JSON under "bankInfo" with result code 13, then closes.
            this.setResult(13, intent);
            finish();
        }
    }

    /**
     * 获取银行列表
     */
    private void getBankList() {
        Map<String, String> hashMap = new HashMap<>();
        // For example, after two load-mores currentPage is 3, so this sends pageNum "3" with
        // pageSize "20".
        hashMap.put("pageNum", String.valueOf(currentPage));
        hashMap.put("pageSize", "20");
        String bankName = StringUtils.getEditTextStr(et_search);
        // bankName is sent only for non-empty text, so an empty box means no filter.
        if (bankName != null && bankName.length() > 0) {
            hashMap.put("bankName", bankName);
        }
        BankListApi api = new BankListApi(hashMap);
        // For example, typing "a" and then "ab" sends request 1 and then request 2. If reply 1
        // arrives last, seq 1 differs from requestSeq 2 and the reply is discarded.
        final int seq = ++requestSeq;
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (seq != requestSeq) return;
                BankListBean.DataBean data = commonBean.getDataAsBean(BankListBean.DataBean.class);
                if (data == null) return;
                List<BankListBean.DataBean.ListBean> list = data.getList();
                if (list != null && list.size() > 0) {
                    // Pages accumulate in mData; only clearData empties it.
                    mData.addAll(list);
                }
                if (mData.size() > 0) {
                    multiple_state.showSuccess();//显示状态
                    // The adapter is created once and then given the same mData list again on
                    // later loads.
                    if (null == bankListAdapter) {
                        bankListAdapter = new BankListAdapter(mData);
                        mRecyclerView.setAdapter(bankListAdapter);
                    } else {
                        bankListAdapter.setNewData(mData);
                    }
                    // Runs after every successful load that has rows, so the click and checked
                    // listeners are set again each time.
                    initAdapterListener();
                } else {
                    // Shows the empty state only when no rows have built up, not merely when this
                    // page came back empty.
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无银行数据");
                }
                SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, list);
            }

            @Override
            public void onError(ApiException e) {
                if (seq != requestSeq) return;
                // For example, a load-more to page 3 that fails sets currentPage back to 2.
                if (currentPage > 1) currentPage--;
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                // The failure placeholder appears only when nothing is on screen yet. Otherwise
                // the rows already loaded stay visible, and only a toast is shown.
                if (mData.size() == 0) {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "加载失败");
                }
                showToast("加载失败，请稍后重试");
            }
        });
    }

    private void initAdapterListener() {
        bankListAdapter.setICheckedCallBack(this);
        bankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //循环 然后把不是当前选中的位置的数据变成未选中的状态
                for (int i = 0; i < mData.size(); i++) {
                    if (i == position) {
                        isChecked.put(i, true);
                    } else {
                        isChecked.put(i, false);
                    }
                }
                //设置全局变量 让Adapter适配器刷新现实样式
                BankListAdapter.setIsChecked(isChecked);
                bankListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void checked(BankListBean.DataBean.ListBean info) {
        // Only this callback sets infoBean. clearData resets it to null.
        infoBean = info;
    }


}
