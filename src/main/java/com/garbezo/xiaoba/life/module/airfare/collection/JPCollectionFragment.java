/*
 * Shows the signed-in user's saved flights as a paged, refreshable list. The base class requests
 * collection-list with the page and pagesize parameters built here. handleJsonData parses each
 * page with Gson, replacing the adapter's data on page 1 and appending on later pages. Signed-out
 * users get the unlogin view and no request. Tapping a row opens a flight search list in one of
 * three booking modules, chosen by the host activity's type, with city names, codes adjusted for
 * that module, and a date forced to now when past or over 90 days ahead.
 */
package com.garbezo.xiaoba.life.module.airfare.collection;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.RefreshListFragment;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.module.airfare.qianmi.JPListActivity;
import com.garbezo.xiaoba.life.module.airfare.qianmi.JPMainActivity;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 机票-收藏航班
 */

public class JPCollectionFragment extends RefreshListFragment implements View.OnClickListener, OnItemClickListener {

    /**
     * Built at field initialisation with this fragment as both the owner refreshed after a cancel
     * and the row click listener.
     */
    private JPCollectionAdapter adapter = new JPCollectionAdapter(this, this);

    @Override
    protected String getTitleText() {
        return "收藏航班";
    }

    @Override
    protected String getBackText() {
        return "返回";
    }

    @Override
    protected int getTopMargin() {
        return 7;
    }

    @Override
    protected String getApiUrl() {
        return "new_air/index/collection-list";
    }

    @Override
    protected Map<String, String> getApiParams(int pagesize, int page) {
        HashMap<String, String> additionalParams = new HashMap<>();
        additionalParams.put("pagesize", String.valueOf(pagesize));
        additionalParams.put("page", String.valueOf(page));
        return additionalParams;
    }

    @Override
    protected int getRecordCount(JSONObject jsonObject) {
        return super.getRecordCount(jsonObject);
    }

    @Override
    protected void handleEmptyData(LoadingPager pager, RecyclerView recyclerView) {
        pager.refreshViewByState(EnumValue.LoadingState_Empty);
        pager.setEmptyIcon(R.drawable.xb_empty_collect);
        pager.setEmptyText("您还没有任何收藏", getString(R.string.tips_no_collect_airline));
    }

    @Override
    protected void handleJsonData(LoadingPager pager, RecyclerView recyclerView,
                                  JSONObject jsonObject, boolean isLoadMore) throws JSONException {
        pager.refreshViewByState(EnumValue.LoadingState_Success);
        // Parses the dataList array under data into beans; a missing data object makes
        // getJSONObject throw JSONException.
        String jsonStr = jsonObject.getJSONObject("data").optJSONArray("dataList").toString();
        List<JPCollectionBean> data = new Gson().fromJson(jsonStr, new TypeToken<List<JPCollectionBean>>() {
        }.getType());

        // The adapter is attached only while it holds no rows, so later pages do not reset the
        // RecyclerView's adapter.
        if (adapter.getItemCount() == 0) {
            recyclerView.setAdapter(adapter);
        }

        // pageIndex comes from the base class; page 1 replaces the rows and later pages append.
        if (pageIndex == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void initData() {
        StatusBar.setTranslucentForImageViewInFragment(activity, rootView.findViewById(R.id.title_root));
        // Checked before super.initData so a signed-out user never triggers the list request.
        if (!MyApplication.isLogin()) {
            handleUnlogin(pager, recyclerView);
        } else {
            super.initData();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The host activity picks the target module: one JPMainActivity type, the other, or, for
        // any other host, the dyfoo list activity.
        boolean isQianmi = activity instanceof JPMainActivity;
        boolean isGreenxin = activity instanceof com.garbezo.xiaoba.life.module.airfare.greenxin.JPMainActivity;

        final JPCollectionBean item = adapter.getItem(position);
        Intent intent;

        if (isQianmi) {
            intent = new Intent(activity, JPListActivity.class);
        } else if (isGreenxin) {
            intent = new Intent(activity, com.garbezo.xiaoba.life.module.airfare.greenxin.JPListActivity.class);
        } else {
            intent = new Intent(activity, com.garbezo.xiaoba.life.module.airfare.dyfoo.JPListActivity.class);
        }

        // Same trimming as the adapter's display, so the search opens with the city names the row
        // showed.
        String orgCityName = item.getFrom();
        if (!TextUtils.isEmpty(orgCityName) && orgCityName.contains("(")) {

            String[] orgCityNames = orgCityName.split("\\(|\\)");
            orgCityName = orgCityNames[0];
            if (orgCityName.equals("上海虹桥") || orgCityName.equals("上海浦东")) {
                orgCityName = "上海";
            }
        }

        String dstCityName = item.getTo();
        if (!TextUtils.isEmpty(dstCityName) && dstCityName.contains("(")) {
            String[] dstCityNames = dstCityName.split("\\(|\\)");
            dstCityName = dstCityNames[0];
            if (dstCityName.equals("上海虹桥") || dstCityName.equals("上海浦东")) {
                dstCityName = "上海";
            }
        }

        intent.putExtra("fromCityName", orgCityName);
        intent.putExtra("toCityName", dstCityName);

        // The first two modules take BJS as PEK. The third module does the reverse, mapping PEK
        // and NAY to BJS and PVG to SHA, and it also receives fixed seat types 1,2,3 and a child
        // quantity of 0.
        if (isQianmi || isGreenxin) {
            String fromCityCode = item.getOrgCity();
            if (fromCityCode.equals("BJS")) {
                fromCityCode = "PEK";
            }
            intent.putExtra("fromCityCode", fromCityCode);

            String toCityCode = item.getDstCity();
            if (toCityCode.equals("BJS")) {
                toCityCode = "PEK";
            }
            intent.putExtra("toCityCode", toCityCode);
        } else {
            String fromCityCode = item.getOrgCity();
            if (fromCityCode.equals("PEK") || fromCityCode.equals("NAY")) {
                fromCityCode = "BJS";
            }
            if (fromCityCode.equals("PVG")) {
                fromCityCode = "SHA";
            }
            intent.putExtra("fromCityCode", fromCityCode);

            String toCityCode = item.getDstCity();
            if (toCityCode.equals("PEK") || toCityCode.equals("NAY")) {
                toCityCode = "BJS";
            }
            if (toCityCode.equals("PVG")) {
                toCityCode = "SHA";
            }
            intent.putExtra("toCityCode", toCityCode);

            intent.putExtra("seatType", "1,2,3");
            intent.putExtra("childQuantity", "0");
        }

        String date = item.getTime();
        // Stored dates without 年 hold month and day only, so the current year is prefixed to fit
        // the yyyy年MM月dd日 pattern. A month and day already passed this year therefore falls in the
        // past and is clamped below.
        if (!date.contains("年")) {
            date = Calendar.getInstance().get(Calendar.YEAR) + "年" + date;
        }

        long stampTargetDate = DateTimeUtils.dateToStamp(date, "yyyy年MM月dd日");

        long currentTimeMillis = System.currentTimeMillis();
        // Any date before now, including today's midnight, becomes the current time; this keeps
        // today's date but moves the timestamp to now.
        if (stampTargetDate < currentTimeMillis) {
            LogUtils.d("日期已过期，视为当前日期");
            stampTargetDate = currentTimeMillis;
        } else {
            // The 1000l literal makes the product long. 24*60*60*1000 is 86,400,000, and times 90
            // that is 7,776,000,000, beyond the int maximum of 2,147,483,647.
            if (stampTargetDate > currentTimeMillis + 24 * 60 * 60 * 1000l * 90) {
                LogUtils.d("日期不在3个月内，视为当前日期");
                stampTargetDate = currentTimeMillis;
            }
        }


        // Passes the chosen day both as a yyyy-MM-dd string and as the raw millisecond timestamp.
        intent.putExtra("date", DateTimeUtils.stampToDate(stampTargetDate, "yyyy-MM-dd"));
        intent.putExtra("timestamp", stampTargetDate);
        startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored; otherwise the list reloads only when the result sets
        // needRefresh to true.
        if (data != null) {
            if (data.getBooleanExtra("needRefresh", false)) {
                onRefresh();
            }
        }
    }
}
