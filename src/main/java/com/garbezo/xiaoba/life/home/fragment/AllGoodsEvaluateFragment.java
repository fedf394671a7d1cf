/*
 * Shows a goods item's reviews as filter tags with counts above a paged list. Every load, whether
 * the first, a pull-to-refresh or a load-more, first requests the tag counts for goodsId and
 * rebuilds the tags, and only on success requests the list page, so the list request always
 * follows the count request. Shared state ties the steps together: currentPage, refreshFlag, the
 * statusFlag chosen by a tag, and mData, the list the adapter shows. Tapping a tag skips the count
 * request and reloads page 1 of the list for the new status.
 */
package com.garbezo.xiaoba.life.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.AllGoodsEvaluateAdapter;
import com.garbezo.xiaoba.life.home.api.AllEvaluateListApi;
import com.garbezo.xiaoba.life.home.api.EvaluateTitleNumberApi;
import com.garbezo.xiaoba.life.home.bean.EvaluteListBean;
import com.garbezo.xiaoba.life.home.bean.GoodsEvaluteCategoryBean;
import com.garbezo.xiaoba.life.home.util.EvaluateDataUtil;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.garbezo.xiaoba.life.widget.TagAdapter;
import com.garbezo.xiaoba.life.widget.TagFlowLayout;
import com.garbezo.xiaoba.life.widget.ZhyFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部评论的
 */
public class AllGoodsEvaluateFragment extends BaseFragment {
    private MultipleStateLayout mSateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private TagFlowLayout fl_evaluate_tag;
    /**
     * 1-based page sent as "page"; it is raised before a load-more request and lowered again by
     * handleLoadFailure if that request fails.
     */
    private int currentPage = 1;
    //-1=全部评价，1=好评，2=中评,3=差评,4=有图,5=追评
    private String statusFlag = "-1";
    private List<EvaluteListBean.DataBean.ListBean> mData;
    private AllGoodsEvaluateAdapter mAdapter;
    /**
     * 0 until the first refresh or load-more, 10 after a pull-to-refresh, 20 after a load-more,
     * and never set back to 0. It decides which indicator handleLoadFailure finishes and whether
     * httpEvaluateListData shows the loading state.
     */
    private int refreshFlag = 0;
    private String goodsId;
    private TagAdapter<String> tagAdapter;
    /**
     * Tag labels built by setCategoryData; the list is cleared and refilled in place rather than
     * replaced, and the tag adapter is then notified.
     */
    private List<String> mTags = new ArrayList<>();
    /**
     * Index of the highlighted tag. It is reapplied after each count refresh so the selection
     * survives the tag rebuild.
     */
    private int mSelectedPos = 0;

    private static final String GOODS_ID_KEY = "goods_id_key";

    /**
     * goodsId reaches the fragment only through this arguments bundle, which onViewCreated reads
     * back.
     */
    public static AllGoodsEvaluateFragment newInstance(String goodsId) {
        Bundle args = new Bundle();
        args.putString(GOODS_ID_KEY, goodsId);
        AllGoodsEvaluateFragment fragment = new AllGoodsEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_all_evaluate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            goodsId = getArguments().getString(GOODS_ID_KEY);
        }
        this.mSmartRefreshLayout = this.findViewById(R.id.mSmartRefreshLayout);
        this.mSateLayout = this.findViewById(R.id.mSateLayout);
        this.fl_evaluate_tag = this.findViewById(R.id.fl_evaluate_tag);
        this.mRecyclerView = this.findViewById(R.id.mRecyclerView);
        this.mRecyclerView.setFocusableInTouchMode(false);
        RecyclerViewHelper.getInstance().initLinerLayout(requireContext(), RecyclerViewHelper.VERTICAL, mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.VERTICAL, ConvertUtils.dp2px(10)));
        // mData must exist before httpEvaluateCategory runs, because the list callback appends to
        // it.
        this.mData = new ArrayList<>();
        this.httpEvaluateCategory();
        this.registerListener();
    }

    private void registerListener() {
        this.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. On failure handleLoadFailure steps it
                // back, e.g. page 3 fails and returns to 2, so the next load-more asks for 3
                // again.
                currentPage++;
                refreshFlag = 20;
                httpEvaluateCategory();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                refreshFlag = 10;
                // Clearing before the request empties the list at once, so page 1 results are
                // appended to an empty list rather than to old rows.
                if (mData != null) {
                    mData.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                httpEvaluateCategory();
            }
        });
    }

    public void httpEvaluateCategory() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("real_goods_id", StringUtils.notNullStr(goodsId));
        EvaluateTitleNumberApi api = new EvaluateTitleNumberApi(paramsMap);
        HttpUtils.doHttp(this.obtainBaseActivity(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // A null data object ends the chain here, with no tag update and no list request.
                GoodsEvaluteCategoryBean.DataBean dataBean = result.getDataAsBean(GoodsEvaluteCategoryBean.DataBean.class);
                if (dataBean != null) {
                    setCategoryData(dataBean);
                    //继续请求具体的列表类内容
                    httpEvaluateListData();
                }
            }

            @Override
            public void onError(ApiException error) {
                handleLoadFailure();
            }
        });
    }

    private void handleLoadFailure() {
        // Only a load-more failure rolls back the page, and never below 1. Whatever the flag, the
        // failure placeholder is shown.
        if (refreshFlag == 20) {
            if (currentPage > 1) {
                currentPage--;
            }
            mSmartRefreshLayout.finishLoadMore(false);
        } else if (refreshFlag == 10) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        mSateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无评价数据");
    }

    /**
     * 获取该商品的全部评论列表
     */
    private void httpEvaluateListData() {
        // The loading state is shown only before the first refresh or load-more; later loads rely
        // on the pull indicators.
        if (this.refreshFlag == 0) {
            this.mSateLayout.showLoading();
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("real_goods_id", StringUtils.notNullStr(this.goodsId));
        // status is left out only when statusFlag is null or empty.
        if (this.statusFlag != null && this.statusFlag.length() > 0) {
            paramsMap.put("status", this.statusFlag);
        }
        // Pages of 20 rows; the page number and the reply's last_page decide what is kept and how
        // the indicators end.
        paramsMap.put("per_page", "20");
        paramsMap.put("page", String.valueOf(currentPage));
        AllEvaluateListApi api = new AllEvaluateListApi(paramsMap);
        HttpUtils.doHttp(obtainBaseActivity(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                EvaluteListBean.DataBean dataBean = result.getDataAsBean(EvaluteListBean.DataBean.class);
                if (dataBean != null) {
                    // Rows pass through EvaluateDataUtil.filtrationData before they are kept.
                    List<EvaluteListBean.DataBean.ListBean> listBeanList = EvaluateDataUtil.filtrationData(dataBean.getList());
                    //获取最后一页的数据，但是不为null的时候，才能添加
                    if (listBeanList != null && currentPage <= dataBean.getLast_page()) {
                        // Rows are kept only while currentPage is within last_page. With last_page
                        // 3, a load-more asking for page 4 adds nothing.
                        mData.addAll(listBeanList);
                    }
                    if (mData.size() > 0) {
                        mSateLayout.showSuccess();
                        if (mAdapter == null) {
                            // requireContext throws if the fragment is not attached, so the
                            // adapter is created only while it is added; otherwise the rows wait
                            // in mData.
                            if (isAdded()) {
                                mAdapter = new AllGoodsEvaluateAdapter(requireContext(), mData);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                        } else {
                            // Later loads hand the same mData list back to the existing adapter.
                            mAdapter.setNewData(mData);
                        }
                    } else {
                        mSateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无评价数据");
                    }
                    // This runs only for a non-null data object; a null one leaves the indicators
                    // as they are.
                    SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, currentPage, dataBean.getLast_page());
                }
            }

            @Override
            public void onError(ApiException error) {
                handleLoadFailure();
            }
        });
    }

    private void setCategoryData(GoodsEvaluteCategoryBean.DataBean dataBean) {
        this.mTags.clear();
        //重点需要动态更新的地方
        for (int i = 0; i < 7; i++) {
            // Builds six labels in display order 全部, 好评, 中评, 追评, 差评, 有图, each a name followed by
            // its count. A total of 12, for example, gives "全部12"; pass 6 adds nothing.
            if (i == 0) {
                this.mTags.add(String.format("全部%s", dataBean.getTotal()));
            } else if (i == 1) {
                this.mTags.add(String.format("好评%s", dataBean.getGoodCount()));
            } else if (i == 2) {
                this.mTags.add(String.format("中评%s", dataBean.getCenterCount()));
            } else if (i == 3) {
                this.mTags.add(String.format("追评%s", dataBean.getAppendCount()));
            } else if (i == 4) {
                this.mTags.add(String.format("差评%s", dataBean.getBadCount()));
            } else if (i == 5) {
                this.mTags.add(String.format("有图%s", dataBean.getHasImgCount()));
            }
        }
        // The adapter is created once; later calls reuse it and notify it of the refilled mTags.
        // Both branches reapply mSelectedPos.
        if (this.tagAdapter == null) {
            this.tagAdapter = new TagAdapter<String>(this.mTags) {
                @Override
                public View getView(ZhyFlowLayout parent, int position, String s) {
                    // Inflated with fl_evaluate_tag as the parent for layout params but not
                    // attached to it.
                    TextView textView =
                            (TextView) LayoutInflater.from(activity)
                                    .inflate(R.layout.home_evalute_tag_text, fl_evaluate_tag, false);
                    textView.setText(s);
                    return textView;
                }
            };
            this.fl_evaluate_tag.setAdapter(tagAdapter);
            this.tagAdapter.setSelectedList(new int[]{this.mSelectedPos});
        } else {
            this.tagAdapter.notifyDataChanged();
            this.tagAdapter.setSelectedList(new int[]{this.mSelectedPos});
        }
        //点击事件
        this.fl_evaluate_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, ZhyFlowLayout parent) {
                MyLogUtils.e(" 点击了position.." + position);
                mSelectedPos = position;
                // The position follows the tag order above, not the status numbering: 追评 at 3
                // sends "5", 差评 at 4 sends "3", and 有图 at 5 sends "4".
                if (position == 0) {
                    statusFlag = "-1";
                } else if (position == 1) {
                    statusFlag = "1";
                } else if (position == 2) {
                    statusFlag = "2";
                } else if (position == 3) {
                    statusFlag = "5";
                } else if (position == 4) {
                    statusFlag = "3";
                } else if (position == 5) {
                    statusFlag = "4";
                }
                // A new filter restarts at page 1 with an empty list and requests only the list,
                // not the counts. refreshFlag is left unchanged.
                currentPage = 1;
                if (mData != null) {
                    mData.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                httpEvaluateListData();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
