/*
 * Shows the user's feedback history by filling in the hooks of a refreshing list screen: a fixed
 * endpoint with no parameters, no load-more, no top margin and a title. Each response's data array
 * is parsed with Gson into FeedbackBean items. The first response creates the adapter and later
 * ones replace its contents.
 */
package com.garbezo.xiaoba.life.activity.feedback;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.more.FeedbackAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.RefreshListActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.response.more.FeedbackBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackListActivity extends RefreshListActivity {
  private FeedbackAdapter adapter;

  @Override protected int getTopMargin() {
    return 0;
  }

  @Override protected boolean enableLoadMore() {
    return false;
  }

  @Override protected String getTitleText() {
    return "反馈记录";
  }

  @Override protected String getApiUrl() {
    return "member/feedback/list";
  }

  @Override protected Map<String, String> getApiParams(int pageSize, int pageIndex) {
    // pageSize and pageIndex are ignored, which matches load-more being turned off.
    return new HashMap<>();
  }

  @Override protected int getRecordCount(JSONObject obj) {
    // The record count is the number of entries in the response's data array.
    return obj.optJSONArray("data").length();
  }

  @Override
  protected void handleEmptyData(LoadingPager loadingPager, RecyclerView recyclerView) {
    loadingPager.refreshViewByState(EnumValue.LoadingState_Empty);
    loadingPager.setEmptyIcon(R.drawable.xb_empty_message);
    loadingPager.setEmptyText("", "您还没有反馈任何意见或建议");
  }

  @Override
  protected void handleJsonData(LoadingPager loadingPager, RecyclerView recyclerView, JSONObject obj,
      boolean loadMore) throws JSONException {
    loadingPager.refreshViewByState(EnumValue.LoadingState_Success);
    String jsonStr = obj.getJSONArray("data").toString();
    ArrayList<FeedbackBean> newData =
        new Gson().fromJson(jsonStr, new TypeToken<List<FeedbackBean>>() { }.getType());
    // On a refresh the existing adapter stays attached and only its data is swapped; loadMore is
    // not consulted, so each response replaces the list rather than appending to it.
    if (adapter == null) {
      adapter = new FeedbackAdapter(newData);
      recyclerView.setAdapter(adapter);
    } else {
      adapter.setData(newData);
    }
  }
}
