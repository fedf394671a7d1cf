/*
 * Supplies a list of bank card type names and lets the user pick one into a TextView through an
 * option picker. The public showPicker hides the keyboard, then fetchData takes the list from a
 * cached JSON object if it parses, otherwise from a POST that shows a loading indicator and caches
 * its data object before use. On request failure or error, a fixed list of fifteen bank names is
 * used instead. handleData turns the JSON object's values into strings and hands them to the
 * callback, which opens the picker on the view's current text.
 */
package com.garbezo.xiaoba.life.activity.bankcard;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardTypeFetcher {

  public static void showPicker(final TextView anchorView) {
    KeyboardUtils.hideSoftInput(anchorView);
    fetchData(anchorView.getContext(), new Callback() {
      @Override public void onDataReceived(List<String> data) {
        showPicker(data, anchorView);
      }
    });
  }

  private static void showPicker(final List<String> data, final TextView anchorView) {
    // indexOf gives -1 when the view's current text is not among the options, for example while it
    // is still empty, and that value is passed to the picker unchanged.
    int index = data.indexOf(anchorView.getText().toString());
    Activity activity = UIUtils.getActivityFromView(anchorView);
    DialogUtils.showOptionPicker(activity, data, index, new DialogUtils.OptionPickerCallback() {
      @Override public void onOptionSelect(int optionIndex) {
        // The index refers to the same list the picker was built from, so the text set matches the
        // option the user saw.
        anchorView.setText(data.get(optionIndex));
      }
    });
  }

  private static void fetchData(final Context context, final Callback callback) {
    String jsonStr = CacheUtils.getCache(context, CacheKey.BANKCARD_TYPE_LIST);
    if (!TextUtils.isEmpty(jsonStr)) {
      try {
        handleData(new JSONObject(jsonStr), callback);
        // This is logged only after handleData returns, so on a cache hit the callback has already
        // run and no network request is made.
        LogUtils.d("银行卡类型数据缓存未过期，不从网络获取");
        return;
      } catch (JSONException e) {
        // A cached string that is not valid JSON falls through to the network request below.
        LogUtils.w(e);
      }
    }
    VolleyUtils.with(context).postShowLoading("shop/store/bank-all", new VolleyUtils.Callback() {
      @Override public void onSuccess(JSONObject obj) throws JSONException {
        JSONObject data = obj.optJSONObject("data");
        // The data is written to the cache before handleData runs, so a later call can be served
        // from the cache.
        CacheUtils.setCache(context, CacheKey.BANKCARD_TYPE_LIST, data.toString());
        handleData(data, callback);
      }

      @Override public void onFailure(JSONObject obj) {
        // With no callback there is nothing to hand the fallback list to, so the base class's
        // default failure handling runs instead.
        if (callback != null) {
          callback.onDataReceived(obtainDefaultData());
        } else {
          super.onFailure(obj);
        }
      }

      @Override public void onError(VolleyError error) {
        if (callback != null) {
          callback.onDataReceived(obtainDefaultData());
        } else {
          super.onError(error);
        }
      }

      @NonNull private List<String> obtainDefaultData() {
        ArrayList<String> defaultData = new ArrayList<>();
        defaultData.add("中国农业银行");
        defaultData.add("中国工商银行");
        defaultData.add("中国建设银行");
        defaultData.add("中国邮政储蓄银行");
        defaultData.add("中国民生银行");
        defaultData.add("中国光大银行");
        defaultData.add("中国银行");
        defaultData.add("招商银行");
        defaultData.add("交通银行");
        defaultData.add("中信银行");
        defaultData.add("兴业银行");
        defaultData.add("平安银行");
        defaultData.add("华夏银行");
        defaultData.add("杭州银行");
        defaultData.add("泰隆银行");
        return defaultData;
      }
    });
  }

  private static void handleData(JSONObject data, Callback callback) {
    if (callback != null) {
      ArrayList<String> typeList = new ArrayList<>();
      // Only the values are kept and the keys are discarded, so the list follows the iteration
      // order of the object's keys.
      Iterator<String> iterator = data.keys();
      while (iterator.hasNext()) {
        typeList.add(data.optString(iterator.next()));
      }
      callback.onDataReceived(typeList);
    }
  }

  public interface Callback {
    void onDataReceived(List<String> data);
  }
}
