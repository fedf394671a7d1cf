/*
 * Lists the points-mall goods of one category as one tab in a set of paged tabs, ten goods per
 * request. newInstance stores the tab index, the category id and optionally the tab count in the
 * arguments, which onViewCreated reads before building the list and firing the first request.
 * Pull-to-refresh restarts from page 1 and load-more asks for currentPage. The reply in
 * httpGoodsData replaces the list for page 1 and appends for later pages; when a later page comes
 * back empty, the host is told through SendMessageCommunitor to move to the next tab. A footer
 * link to the app index appears once the last page of the last tab has loaded.
 */
package com.garbezo.xiaoba.life.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.IntegralMallGoodsAdapter;
import com.garbezo.xiaoba.life.home.api.IntegralMallGoodsApi;
import com.garbezo.xiaoba.life.home.bean.IntegralGoodsBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralMallGoodsFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    private LinearLayout tv_jifeng_wanzhuan;
    private View mHeaderView;
    private int title_size = 0;

    /**
     * Argument key for the tab index, which is read into mPage.
     */
    public static final String INTEGRAL_MALL_GOODS_KEY = "integral_mall_goods_key";

    private int mPage;
    private String categoryIdStr;

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;

    private IntegralMallGoodsAdapter mallGoodsAdapter;
    private MultipleStateLayout multiple_state;
    private RelativeLayout rl_multiple_state_page_failure;
    private ImageView multiple_state_page_failure_icon;
    private TextView multiple_state_page_failure_text;

    private List<IntegralGoodsBean.DataBean.ListBean> mData;

    private int totalPage;
    /**
     * Next page number to request; it is reset to 1 on view creation and on refresh, and only a
     * non-empty reply advances it.
     */
    private int currentPage = 1;

    private int refreshFlagValue = 1;
    private List<IntegralGoodsBean.DataBean.ListBean> singlePageData;

    private SendMessageCommunitor sendMessage;

    /**
     * The adapter is built with the fragment rather than with the view, so the same instance is
     * attached to each RecyclerView that onViewCreated creates.
     */
    public IntegralMallGoodsFragment() {
        mallGoodsAdapter = new IntegralMallGoodsAdapter();
    }

    /**
     * @param page 对应页面下标。
     * @return 返回IntegralMallGoodsFragment实例。
     */
    public static IntegralMallGoodsFragment newInstance(int page, String categoryId) {
        // title_size is not stored here, so it reads back as 0 and the footer link check in
        // httpGoodsData never passes for such a tab.
        Bundle bundle = new Bundle();
        bundle.putInt(INTEGRAL_MALL_GOODS_KEY, page);
        bundle.putString("categoryId", categoryId);
        IntegralMallGoodsFragment fragment = new IntegralMallGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param size  页面总数。
     * @param page  对应页面下标。
     * @return 返回IntegralMallGoodsFragment实例。
     */
    public static IntegralMallGoodsFragment newInstance(int size, int page, String categoryId) {
        // Adds title_size, the tab count that the footer link check compares against mPage + 1.
        Bundle bundle = new Bundle();
        bundle.putInt(INTEGRAL_MALL_GOODS_KEY, page);
        bundle.putInt("title_size", size);
        bundle.putString("categoryId", categoryId);
        IntegralMallGoodsFragment fragment = new IntegralMallGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment_integral_mall_goods;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments must be set, so the fragment has to be created through newInstance.
        mPage = getArguments().getInt(INTEGRAL_MALL_GOODS_KEY);
        title_size = getArguments().getInt("title_size");
        categoryIdStr = getArguments().getString("categoryId");

        currentPage = 1;

        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mallGoodsAdapter.setOnItemClickListener(this);

        // Despite its name, this inflated view is added as the list footer below; its
        // tv_jifeng_wanzhuan link is handled in onClick.
        mHeaderView = LayoutInflater.from(activity).inflate(R.layout.home_jifeng_header, null);
        tv_jifeng_wanzhuan = mHeaderView.findViewById(R.id.tv_jifeng_wanzhuan);
        tv_jifeng_wanzhuan.setOnClickListener(this);
        // Clearing the footers first keeps a single footer when onViewCreated runs again with the
        // same adapter.
        mallGoodsAdapter.removeAllFooterView();
        mallGoodsAdapter.addFooterView(mHeaderView);

        mRecyclerView.setAdapter(mallGoodsAdapter);
        multiple_state = findViewById(R.id.multiple_state);
        rl_multiple_state_page_failure = findViewById(R.id.rl_multiple_state_page_failure);
        multiple_state_page_failure_icon = findViewById(R.id.multiple_state_page_failure_icon);
        multiple_state_page_failure_text = findViewById(R.id.multiple_state_page_failure_text);
        // The loading state stays until the first reply switches the layout to success or failure.
        multiple_state.showLoading();

        mData = new ArrayList<>();

        httpGoodsData();
        registerListener();
    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshFlagValue = 20;

                httpGoodsData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the shown list before the request, so the
                // reply for page 1 fully replaces it.
                currentPage = 1;
                refreshFlagValue = 10;

                if (mData != null) {
                    mData.clear();
                    if (mallGoodsAdapter != null) {
                        mallGoodsAdapter.getData().clear();
                        mallGoodsAdapter.notifyDataSetChanged();
                    }
                }
                httpGoodsData();
            }


        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == null) {
            return;
        }


        IntegralGoodsBean.DataBean.ListBean itemBean = (IntegralGoodsBean.DataBean.ListBean) adapter.getItem(position);
        // Opens the goods detail for the tapped item's id with the fixed argument "1".
        MyRouterUtils.openGoodsDetail(requireContext(), "1", itemBean.getId());
    }


    private void httpGoodsData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        params.put("is_point_goods", "1");
        params.put("point_goods_category", StringUtils.notNullStr(categoryIdStr));
        params.put("pageSize", "10");
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        if (userInfoBean != null) {
            // member_id is sent only when a cached user record exists; without one, the request
            // omits it.
            params.put("member_id", String.valueOf(userInfoBean.getInfos().getMember_id()));
        }

        IntegralMallGoodsApi service = new IntegralMallGoodsApi(params);
        HttpUtils.doHttp(obtainBaseActivity(), service, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                IntegralGoodsBean.DataBean sortGoodsBean = result.getDataAsBean(IntegralGoodsBean.DataBean.class);

                // Both indicators are stopped on every reply because the callback cannot tell
                // whether a refresh or a load-more started the request.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (multiple_state != null) {
                    multiple_state.showSuccess();
                }
                if (sortGoodsBean != null) {
                    rl_multiple_state_page_failure.setVisibility(View.GONE);

                    // Shows the footer link only on the last tab, and only when the reply's
                    // last_page equals the page just requested; this is checked before currentPage
                    // advances. With title_size 3, mPage 2 and last_page 4, the link appears on
                    // the reply for page 4.
                    if (title_size != 0 && (mPage + 1) == title_size && Integer.valueOf(sortGoodsBean.getLast_page()) == currentPage) {
                        tv_jifeng_wanzhuan.setVisibility(View.VISIBLE);
                    }

                    // currentPage still holds the page just requested at this point.
                    if (currentPage > 1) {
                        if (sortGoodsBean.getList().size() > 0) {
                            singlePageData = sortGoodsBean.getList();
                            mallGoodsAdapter.addData(singlePageData);
                        } else {
                            // An empty later page means this category has no more goods, so the
                            // host receives the next tab index, for example 2 when sent from tab
                            // 1. setSendMessageCommunitor must have been called before a load-more
                            // reaches this branch.
                            sendMessage.sendMessage(mPage + 1);
                        }
                    } else {
                        if (sortGoodsBean.getList().size() > 0) {
                            singlePageData = sortGoodsBean.getList();
                            mallGoodsAdapter.setNewData(singlePageData);
                        } else {
                            // An empty first page shows the empty placeholder with its own icon
                            // and text instead of any goods.
                            rl_multiple_state_page_failure.setVisibility(View.VISIBLE);
                            multiple_state_page_failure_icon.setImageResource(R.mipmap.common_placeholder_empty_default);
                            multiple_state_page_failure_text.setText("暂无积分商品数据");
                        }
                    }

                    // Advances only after a non-empty page of at most 10 items, which matches
                    // pageSize. A reply of 10 items for page 1 moves currentPage to 2, while an
                    // empty reply leaves it unchanged, so the next load-more asks for the same
                    // page again.
                    if (sortGoodsBean.getList().size() > 0 && (sortGoodsBean.getList().size() <= Integer.valueOf("10"))) {
                        currentPage++;
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // On failure currentPage is unchanged, so the next load-more retries the same
                // page, and the state layout shows the error's display message.
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();

                    if (multiple_state != null) {
                        multiple_state.showFailure(R.mipmap.common_placeholder_empty_failure_icon, error.getDisplayMessage());
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        // Only the footer link is handled here; it opens the app index route with select_index 4.
        if (id == R.id.tv_jifeng_wanzhuan) {
            Bundle bundle = new Bundle();
            bundle.putInt("select_index", 4);
            UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);
        }
    }

    /**
     * The host registers itself here to receive the next-tab callback from httpGoodsData.
     */
    public void setSendMessageCommunitor(SendMessageCommunitor integraMainFragment) {
        this.sendMessage = integraMainFragment;
    }

    public interface SendMessageCommunitor {

        /**
         * 当前页面没有更多数据时回调，传入下一页面下标
         */
        void sendMessage(int position);
    }
}
