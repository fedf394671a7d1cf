/*
 * Shows the paged records of one asset, picking what to show from an int extra. The three static
 * launchers put the type into the intent. Every later step reads that extra again through
 * assetsType(): the title, the request parameters, and the adapter built when the first reply
 * arrives. The base list class calls getApiParams for each page and hands each reply to
 * handleJsonData, or to handleEmptyData when there are no records.
 */
package com.garbezo.xiaoba.life.activity.assets;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.more.AssetsDetailAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.RefreshListActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.response.more.AssetsDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The records of one asset, page by page: micro-coins (微币), today's points or all points
 * (积分). The request "member/credit/log" names the asset ("credit2" for micro-coins, "credit1"
 * for points) and, for today's points, the mode "today".
 */
public class AssetsDetailActivity extends RefreshListActivity {

    /**
     * The extra holds one of the three TYPE_ values. Any other value falls to the micro-coin
     * branches, because getTitleText uses a default case and getApiParams checks only for
     * TYPE_WEIBI and TYPE_TODAY_JIFEN.
     */
    private static final String EXTRA_ASSETS_TYPE = "assets_type";
    /** Micro-coins. */
    private static final int TYPE_WEIBI = 0;
    /** Points earned today. */
    private static final int TYPE_TODAY_JIFEN = 1;
    /** All points. */
    private static final int TYPE_TOTAL_JIFEN = 2;

    private AssetsDetailAdapter adapter;

    public static void launchWeibiDetail(Context context) {
        launch(context, TYPE_WEIBI);
    }

    public static void launchTodayJifenDetail(Context context) {
        launch(context, TYPE_TODAY_JIFEN);
    }

    public static void launchTotalJifenDetail(Context context) {
        launch(context, TYPE_TOTAL_JIFEN);
    }

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
     * not an Activity, such as the application context.
     */
    private static void launch(Context context, int assetsType) {
        Intent intent = new Intent(context, AssetsDetailActivity.class);
        intent.putExtra(EXTRA_ASSETS_TYPE, assetsType);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private int assetsType() {
        // With no extra, the screen acts as the micro-coin detail.
        return getIntent().getIntExtra(EXTRA_ASSETS_TYPE, TYPE_WEIBI);
    }

    @Override
    protected String getTitleText() {
        switch (assetsType()) {
            case TYPE_TODAY_JIFEN:
                return "今日积分明细";
            case TYPE_TOTAL_JIFEN:
                return "积分明细";
            default:
                return "微币明细";
        }
    }

    @Override
    protected String getApiUrl() {
        return "member/credit/log";
    }

    @Override
    protected Map<String, String> getApiParams(int pageSize, int pageIndex) {
        // Starts from the base paging parameters and adds the asset keys to them.
        Map<String, String> params = super.getApiParams(pageSize, pageIndex);
        int type = assetsType();
        // Both point types ask for "credit1". Only the extra "mode" separates today's points from
        // all points.
        params.put("type", type == TYPE_WEIBI ? "credit2" : "credit1");
        if (type == TYPE_TODAY_JIFEN) {
            params.put("mode", "today");
        }
        return params;
    }

    @Override
    protected void handleEmptyData(LoadingPager pager, RecyclerView recyclerView) {
        pager.refreshViewByState(EnumValue.LoadingState_Empty);
        pager.setEmptyIcon(R.drawable.xb_empty_money);
        pager.setEmptyText("", "暂无明细记录");
    }

    @Override
    protected void handleJsonData(LoadingPager pager, RecyclerView recyclerView, JSONObject jsonObject,
                                  boolean isLoadMore) throws JSONException {
        pager.refreshViewByState(EnumValue.LoadingState_Success);
        // The reply must hold data.dataList. If either key is missing, getJSONObject or
        // getJSONArray throws JSONException.
        String dataList = jsonObject.getJSONObject("data").getJSONArray("dataList").toString();
        List<AssetsDetailBean> list = new Gson().fromJson(dataList, new TypeToken<List<AssetsDetailBean>>() {
        }.getType());
        // The adapter is made once, on the first reply, with the type fixed for the life of the
        // screen. Later pages reuse it.
        if (adapter == null) {
            int type = assetsType();
            adapter = new AssetsDetailAdapter(type, type == TYPE_TODAY_JIFEN ? "today" : null);
            recyclerView.setAdapter(adapter);
        }
        // A load-more page is appended to the rows already shown. A refresh replaces them all.
        if (isLoadMore) {
            adapter.addData(list);
        } else {
            adapter.setData(list);
        }
    }
}
