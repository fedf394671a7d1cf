/*
 * Shows a time-limited purchase screen: a banner, a horizontal strip of time slots, a status hint
 * or countdown, and a paged vertical goods list. onCreate binds the views, initView builds the
 * adapters and listeners, and fetchData posts to "shop/time-limit/activity"; handleData then fills
 * every section from the response's data object. The fields id, pageIndex and hasMoreData are
 * shared across these paths. A slot tap sets id and resets the page to 1, a load-more gesture
 * raises the page, and the end of the countdown reloads page 1. Page 1 replaces the goods list,
 * while later pages append to it.
 */
package com.garbezo.xiaoba.life.module.buylimit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.ShareConst;
import com.garbezo.xiaoba.life.module.buylimit.adapter.BuyLimitGoodsListAdapter;
import com.garbezo.xiaoba.life.module.buylimit.adapter.BuyLimitTimesAdapter;
import com.garbezo.xiaoba.life.module.buylimit.bean.BuyLimitGoodsBean;
import com.garbezo.xiaoba.life.module.buylimit.bean.BuyLimitSettingBean;
import com.garbezo.xiaoba.life.module.buylimit.bean.BuyLimitTimeBean;
import com.garbezo.xiaoba.life.module.buylimit.widget.CountdownTimerView;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ShareAuthUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销巴限时购活动界面
 */
public class BuyLimitGoodsActivity extends BaseActivity implements OnLoadMoreListener, CountdownTimerView.Callback {
    /**
     * These fields are package-private so the generated binder can assign them in bind and null
     * them in unbind.
     */
    @Bind(R.id.top_bar_title)
    TextView titleView;
    @Bind(R.id.top_bar_more_hint)
    TextView moreHintView;
    @Bind(R.id.goods_buy_limit_banner)
    ImageView bannerView;
    @Bind(R.id.goods_buy_limit_times)
    RecyclerView timesRecyclerView;
    @Bind(R.id.goods_buy_limit_grabbing_hint)
    View grabbingHintView;
    @Bind(R.id.goods_buy_limit_grabbing_countdown)
    CountdownTimerView countdownTimerView;
    @Bind(R.id.goods_buy_limit_grab_wait_hint)
    TextView grabWaitHintView;
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.goods_buy_limit_goods)
    RecyclerView goodsRecyclerView;

    /**
     * While empty, fetchData leaves the "id" parameter out of the request entirely.
     */
    private String id = "";//当前查询的活动id
    /**
     * pageIndex is 1 for first loads, slot switches and countdown reloads; handleData replaces the
     * goods list at 1 and appends above it.
     */
    private int pageIndex = 1; //分页的首页

    private BuyLimitTimesAdapter buyLimitTimesAdapter;
    private BuyLimitGoodsListAdapter buyLimitGoodsListAdapter;

    /**
     * Set by each successful response and cleared on a failure callback; onLoadMore reads it to
     * decide whether to send a request.
     */
    private boolean hasMoreData = true; //是否还有更多数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_limit_goods);
        ButterKnife.bind(this);

        // initView must come first because handleData writes into the adapters it creates.
        initView();
        fetchData();
    }

    private void initView() {
        titleView.setText("销巴限时购");
        // A slot tap scrolls the tapped item into place, switches to that slot's id and restarts
        // at page 1, so handleData replaces the goods rather than appending to the previous slot's
        // list.
        buyLimitTimesAdapter = new BuyLimitTimesAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View clickView, int position) {
                UIUtils.clickToAdjustItemLocation(timesRecyclerView, clickView, position);
                BuyLimitTimeBean limitTimeBean = (BuyLimitTimeBean) buyLimitTimesAdapter.getItem(position);
                id = limitTimeBean.getId();
                pageIndex = 1; //重置页索引
                fetchData();
            }
        });
        timesRecyclerView.setAdapter(buyLimitTimesAdapter);
        timesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        timesRecyclerView.setNestedScrollingEnabled(false);

        countdownTimerView.setTimeBackgroundResource(R.drawable.xb_circle_gray);
        countdownTimerView.setTimeTextColor(UIUtils.getColor(R.color.TextColorBlack));
        countdownTimerView.setTimeTextBold(true);

        buyLimitGoodsListAdapter = new BuyLimitGoodsListAdapter();
        goodsRecyclerView.setAdapter(buyLimitGoodsListAdapter);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(BuyLimitGoodsActivity.this, LinearLayoutManager.VERTICAL, false));
        goodsRecyclerView.setNestedScrollingEnabled(false);

        // Load-more gestures on the refresh layout call onLoadMore below.
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.setColor(this, 0xFFC3C3C3);
    }

    private void fetchData() {
        fetchData(false);
    }

    /**
     * isLoadMore picks the plain post for paging and postShowLoading for every other load. It also
     * tells onError whether the page number must be rolled back.
     */
    private void fetchData(final boolean isLoadMore) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("page", String.valueOf(pageIndex));
        VolleyUtils.Callback callback = new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                smartRefreshLayout.finishLoadMore(); //加载成功或失败后都要关闭刷新加载组件
                handleData(result);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                smartRefreshLayout.finishLoadMore();
                hasMoreData = false;
                ToastUtils.showToastAtBottom(errorMsg);
            }

            @Override
            public void onError(VolleyError error) {
                smartRefreshLayout.finishLoadMore();
                // onLoadMore raised pageIndex before calling here, so a failed page is undone. For
                // example, a failed request for page 3 returns pageIndex to 2, and the next pull
                // asks for page 3 again.
                if (isLoadMore) {
                    --pageIndex;
                }
                super.onError(error);
            }
        };
        if (isLoadMore) {
            VolleyUtils.post("shop/time-limit/activity", params, callback);
        } else {
            VolleyUtils.with(this).postShowLoading("shop/time-limit/activity", params, callback);
        }
    }

    /**
     * Reads the "set", "limits", "goods", "limit_status", "limit_end" and "limit_current" entries
     * of the response's "data" object.
     */
    private void handleData(JSONObject result) throws JSONException {
        JSONObject dataObj = result.optJSONObject("data");
        BuyLimitSettingBean setBean = StringUtils.objectToJavaBean(dataObj.optJSONObject("set"), BuyLimitSettingBean.class);

        // The banner becomes visible only once its image has finished loading, and it is hidden
        // when no thumb is given.
        if (setBean != null && !TextUtils.isEmpty(setBean.getThumb())) {
            NetImageUtils.loadImage(setBean.getThumb(), bannerView, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    bannerView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            bannerView.setVisibility(View.GONE);
        }

        Gson gson = new Gson();

        // The slot strip is replaced on every response, including load-more pages.
        ArrayList<BuyLimitTimeBean> limitTimeBeanList = gson.fromJson(dataObj.optJSONArray("limits").toString(), new TypeToken<List<BuyLimitTimeBean>>() {
        }.getType());
        buyLimitTimesAdapter.setData(limitTimeBeanList);


        // Starting from an empty list means an absent or empty "goods" array still reaches the
        // checks below as size 0, never as null.
        ArrayList<BuyLimitGoodsBean> limitGoodsBeanList = new ArrayList<>();
        JSONArray goodsArr = dataObj.optJSONArray("goods");
        if (goodsArr != null && goodsArr.length() > 0) {
            limitGoodsBeanList = gson.fromJson(goodsArr.toString(), new TypeToken<List<BuyLimitGoodsBean>>() {
            }.getType());
        }


        // limit_status "0"/"1" shows the wait hint and marks the goods as not yet open. "2" shows
        // the countdown and "3" shows a grab hint; both mark the goods as open. Any other value
        // hides both hints.
        String limitStatus = dataObj.optString("limit_status");
        if ("0".equals(limitStatus) || "1".equals(limitStatus)) { //0-提醒， 1-提醒
            grabbingHintView.setVisibility(View.GONE);
            grabWaitHintView.setVisibility(View.VISIBLE);
            grabWaitHintView.setText(formatTextBySeparator("设/置/提/醒 · 不/再/错/过"));

            for (BuyLimitGoodsBean goodsBean : limitGoodsBeanList) {
                goodsBean.setGrab(false); //设置为 未开抢
            }
        } else if ("2".equals(limitStatus) || "3".equals(limitStatus)) { //2-抢购， 3-抢购
            if ("2".equals(limitStatus)) {
                grabbingHintView.setVisibility(View.VISIBLE);
                grabWaitHintView.setVisibility(View.GONE);

                // The remaining time comes from two values in the same response, so the device
                // clock plays no part. For example, limit_end 5000 and limit_current 3200 give
                // 1800. Passing this activity as the callback makes onFinish run when the
                // countdown ends.
                long limitEndTime = StringUtils.strToLong(dataObj.optString("limit_end"));
                long limitCurrentTime = StringUtils.strToLong(dataObj.optString("limit_current"));
                long diffTime = limitEndTime - limitCurrentTime;
                countdownTimerView.setTotalTime(diffTime, BuyLimitGoodsActivity.this);
            } else if ("3".equals(limitStatus)) {
                grabbingHintView.setVisibility(View.GONE);
                grabWaitHintView.setVisibility(View.VISIBLE);
                grabWaitHintView.setText(formatTextBySeparator("限/时/抢/购 · 先/到/先/得"));
            }
            for (BuyLimitGoodsBean goodsBean : limitGoodsBeanList) {
                goodsBean.setGrab(true);
            }
        } else { //其他状态都不显示
            grabbingHintView.setVisibility(View.GONE);
            grabWaitHintView.setVisibility(View.GONE);
        }

        // An empty page ends paging, so the next load-more shows the no-more tip without a
        // request.
        if (limitGoodsBeanList.size() == 0) {
            hasMoreData = false;
            // On page 1 the regular adapter update below clears the list.
            if (pageIndex == 1) { //如果首页都还没有查询到商品的话
                ToastUtils.showToast("暂时没有相关商品");
            }
        } else {
            hasMoreData = true;
        }

        // Page 1 here covers first loads, slot switches and countdown reloads, all of which must
        // drop the old list.
        if (pageIndex == 1) { //第一页需要重设数据
            buyLimitGoodsListAdapter.setData(limitGoodsBeanList);
        } else {
            buyLimitGoodsListAdapter.addData(limitGoodsBeanList);
        }
    }

    /**
     * format text by separator
     *
     * @param text e.g: A/B/C
     * @return formatted "A / B / C"
     */
    private Spannable formatTextBySeparator(String text) {
        // Text without "/" is returned as a plain Spannable. Otherwise each "/" is replaced by a "
        // / " styled gray, 11sp and centered. String.split drops trailing empty pieces, so "A/"
        // yields just "A", while "A//B" yields "A", "", "B" with two separators.
        Spannable result;
        final String splitFlag = "/";
        if (!text.contains(splitFlag)) {
            result = Spannable.Factory.getInstance().newSpannable(text);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            result = builder;

            String[] texts = text.split(splitFlag);
            int index = 0;
            for (String str : texts) {
                builder.append(str);
                // A separator goes after every piece except the last, so n pieces get n-1
                // separators.
                if (index < texts.length - 1) {
                    SpannableString s = new SpannableString(" " + splitFlag + " ");
                    int length = s.length();
                    // Each span covers the whole three-character separator and no neighbouring
                    // text.
                    s.setSpan(new ForegroundColorSpan(0xFFCCCCCC), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    s.setSpan(new AbsoluteSizeSpan(UIUtils.sp2Px(11)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    s.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(s);
                }

                index++;
            }
        }

        return result;
    }

    /**
     * Opens the share dialog with a fixed title, text, the ShareConst link and a drawable image
     * reference.
     */
    private void doShare() {
        DialogUtils.showShare(activity,
                "优惠限时购，惊喜天天有，抢到就是赚到",
                "会生活，更要会抢！",
                ShareConst.BUY_LIMIT_URL,
                "drawable://2130839109");
    }

    @Override
    @OnClick({R.id.top_bar_back_container, R.id.top_bar_more_hint})
    public void onClick(View v) {
        // Both ids arrive here through the listeners the generated binder attaches.
        switch (v.getId()) {
            case R.id.top_bar_back_container:
                finish();
                break;
            case R.id.top_bar_more_hint:
                doShare();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to ShareAuthUtils after the base class has handled it.
        ShareAuthUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // When no data remains, the footer is closed at once without a request. Otherwise the page
        // is raised before fetching, so handleData sees a page above 1 and appends.
        if (!hasMoreData) {
            ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
            smartRefreshLayout.finishLoadMore();
        } else {
            ++pageIndex; //加载更多的页数增长
            fetchData(true);
        }
    }

    @Override
    public void onFinish() {
        // The view is looked up again rather than read from the bound field. isShown is true only
        // when the view and all its ancestors are visible and attached to a window, so a countdown
        // ending while the hint is hidden or the screen is gone causes no reload.
        View limitGrabbingHint = findViewById(R.id.goods_buy_limit_grabbing_hint);
        if (limitGrabbingHint != null && limitGrabbingHint.isShown()) {
            pageIndex = 1;
            fetchData();
        } else {
            LogUtils.d("倒计时结束，界面可能已被销毁，不拉取最新计时数据");
        }
    }
}
