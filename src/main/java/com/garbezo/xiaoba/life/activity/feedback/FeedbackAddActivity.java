/*
 * Collects a feedback message and a contact string, with optional images, and posts them to the
 * server. A tap on the submit area checks a one-minute throttle, validates the input, uploads any
 * images, and only then calls doFeedBack with their URLs. A successful post saves the current time
 * in preferences, which the throttle reads, and replaces this screen with the feedback list. The
 * "more" hint opens the same list.
 */
package com.garbezo.xiaoba.life.activity.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.ImageUploadHelper;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.PatternEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackAddActivity extends BaseActivity {
  /**
   * Preference key for the wall-clock time, in milliseconds, of the last successful submission; 0
   * means none has been recorded.
   */
  private static final String PREF_KEY_TIMESTAMP = "feedback_add_timestamp";
  private static final long LIMIT_MINUTES = 1;
  @Bind(R.id.top_bar_title) TextView titleView;
  @Bind(R.id.top_bar_more_hint) TextView moreView;
  @Bind(R.id.et_problem) EditText mEtProblem;
  @Bind(R.id.et_phone) PatternEditText mEtPhone;
  @Bind(R.id.rv_add_preview) RecyclerView recyclerView;
  @Bind(R.id.rl_commit) View mSubmit;

  private ImageUploadHelper imageUploadHelper;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback_add);
    ButterKnife.bind(this);
    initData();
  }

  private void initData() {
    titleView.setText("问题及反馈");
    moreView.setText("反馈记录");
    // The pattern matches one letter, digit, underscore, at sign or dot.
    mEtPhone.setRegex("[0-9a-zA-Z_@\\.]");
    imageUploadHelper = new ImageUploadHelper(recyclerView, 5, true);
  }

  @OnClick({R.id.rl_commit, R.id.top_bar_more_hint}) @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_commit:
        final long currentTimeMillis = System.currentTimeMillis();
        long timestamp = PrefUtils.getLong(activity, PREF_KEY_TIMESTAMP, 0);
        // The window is LIMIT_MINUTES × 60000 = 60000 ms: with the last success at T, a tap at
        // T+30000 gives 30000 < 60000 and is refused, while a tap at T+60000 passes.
        if (timestamp != 0 && (currentTimeMillis - timestamp) < LIMIT_MINUTES * 60000) {
          ToastUtils.showToast("不允许频繁提交反馈，请稍候再试！");
          return;
        }

        final String phone = mEtPhone.getText().toString().trim();
        final String problem = mEtProblem.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          ToastUtils.showToast("请输入联系方式！");
          return;
        }

        if (TextUtils.isEmpty(problem)) {
          ToastUtils.showToast("请输入反馈内容！");
          return;
        }

        // Length is measured after trimming, so leading and trailing spaces do not count; a
        // 14-character message is rejected and a 15-character one passes.
        if (problem.length() < 15 || problem.length() > 200) {
          ToastUtils.showToast("反馈内容限制15-200个字符！");
          return;
        }

        if (imageUploadHelper.hasImage()) {
          // The post waits for the upload callback, so the images parameter carries the uploaded
          // URLs.
          imageUploadHelper.uploadImages(2,
              new ImageUploadHelper.Callback() {
                @Override public void onUploadSuccess(@NonNull List<String> imageUrls) {
                  doFeedBack(phone, problem, imageUrls);
                }
              });
        } else {
          // An empty list makes doFeedBack leave out the images parameter.
          doFeedBack(phone, problem, new ArrayList<String>(0));
        }
        break;
      case R.id.top_bar_more_hint:
        gotToFeedbackList();
        break;
      default:
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are passed on to the upload helper; this activity handles none of its own.
    imageUploadHelper.onActivityResult(requestCode, resultCode, data);
  }

  private void gotToFeedbackList() {
    startActivity(new Intent(activity, FeedbackListActivity.class));
    // Finishing this screen means going back from the list does not return to the form.
    finish();
  }

  private void doFeedBack(String connect, String content, List<String> images) {
    // The submit area is disabled so the same feedback cannot be posted twice while the request is
    // in flight; the response and error handlers re-enable it.
    mSubmit.setClickable(false);
    HashMap<String, String> params = new HashMap<>();
    params.put("type", "1");
    params.put("connect", connect);
    params.put("content", content);
    if (images.size() > 0) {
      params.put("images", StringUtils.formatImageJson(images));
    }

    VolleyUtils.with(this).postShowLoading("member/feedback", params, new VolleyUtils.Callback() {
      @Override public void onResponse(String response) throws JSONException {
        super.onResponse(response);
        mSubmit.setClickable(true);
      }

      @Override public void onError(VolleyError e) {
        super.onError(e);
        mSubmit.setClickable(true);
      }

      @Override public void onSuccess(JSONObject obj) throws JSONException {
        // The time is recorded only here, so a failed post does not start the one-minute throttle.
        PrefUtils.putLong(activity, PREF_KEY_TIMESTAMP, System.currentTimeMillis());
        ToastUtils.showToast("提交成功");
        gotToFeedbackList();
      }
    });
  }
}
