/*
 * Shows one feedback record and its replies. The router fills mId from the launch Intent in
 * onCreateViewBefore. onCreate then sets the bound layout and, through initData, reads the module
 * type from SPUtils and requests the record, sending mId as the "id" parameter. The success
 * callback writes the type label, date, content, reply list and picture strip into the binding; a
 * null payload leaves the screen as laid out.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.luojilab.router.facade.annotation.Autowired;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallFeedbackDetailAdapter;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallFeedbackPictureAdapter;
import com.garbezo.xiaoba.life.threemall.api.GetFeedbackDetailApi;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallFeedbackDetail;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityFeedBackDetailBinding;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.HashMap;
import java.util.List;

public class ThreeMallFeedBackDetailActivity extends BaseActivity {
    private ThreeMallActivityFeedBackDetailBinding mThreeMallActivityFeedBackDetailBinding;
    /**
     * Read from SPUtils under the key "mModuleType", with 0 when the key is missing, and passed to
     * GetFeedbackDetailApi.
     */
    private int mModuleType;
    @Autowired
    String mId;

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏透明和间距处理
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);

        mThreeMallActivityFeedBackDetailBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_feed_back_detail);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mThreeMallActivityFeedBackDetailBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mThreeMallActivityFeedBackDetailBinding.titleBarLayout.tvTitle.setText("反馈详情");
        // The replies list scrolls vertically; the picture list gets a horizontal layout only when
        // there are images.
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mThreeMallActivityFeedBackDetailBinding.recyclerView);
    }

    private void initListener() {
        mThreeMallActivityFeedBackDetailBinding.titleBarLayout.ivBack.setOnClickListener(this);
    }

    private void initData() {
        mModuleType = SPUtils.getInstance().getInt("mModuleType", 0);
        getRecordDetail();
    }

    private void getRecordDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mId);
        GetFeedbackDetailApi getFeedbackDetailApi = new GetFeedbackDetailApi(mModuleType, params);
        // Shows a progress indicator while the request runs.
        getFeedbackDetailApi.setUseProgressWrapStyle(true);
        getFeedbackDetailApi.setShowProgress(true);
        HttpUtils.doHttp(activity, getFeedbackDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                ThreeMallFeedbackDetail data = commonBean.getDataAsBean(ThreeMallFeedbackDetail.class);
                if (data != null) {
                    // Type "1" shows the problem-feedback label; any other value, null included,
                    // shows the suggestion label, and the constant-first equals call cannot throw
                    // on null.
                    if ("1".equals(data.getType())) {
                        mThreeMallActivityFeedBackDetailBinding.tvType.setText("问题反馈");
                    } else {
                        mThreeMallActivityFeedBackDetailBinding.tvType.setText("意见或建议");
                    }
                    String createdAt = data.getCreated_at();
                    // Keeps only the first 10 characters; for example, a 19-character timestamp
                    // keeps characters 0 to 9. An empty value or one shorter than 10 characters
                    // leaves tvTime untouched.
                    if (!TextUtils.isEmpty(createdAt) && createdAt.length() >= 10) {
                        mThreeMallActivityFeedBackDetailBinding.tvTime.setText(createdAt.substring(0, 10));
                    }
                    mThreeMallActivityFeedBackDetailBinding.tvContent.setText(data.getContent());
                    List<ThreeMallFeedbackDetail.Reply> replies = data.getReply();
                    // With no replies, the list gets no adapter and shows nothing.
                    if (replies != null && replies.size() > 0) {
                        ThreeMallFeedbackDetailAdapter adapter = new ThreeMallFeedbackDetailAdapter(activity, replies);
                        mThreeMallActivityFeedBackDetailBinding.recyclerView.setAdapter(adapter);
                    }
                    List<String> imgs = data.getImg();
                    // With images, the horizontal picture strip is shown and filled; with none, it
                    // is removed from layout.
                    if (imgs != null && imgs.size() > 0) {
                        mThreeMallActivityFeedBackDetailBinding.recyclerViewPicture.setVisibility(View.VISIBLE);
                        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, mThreeMallActivityFeedBackDetailBinding.recyclerViewPicture);
                        ThreeMallFeedbackPictureAdapter adapter = new ThreeMallFeedbackPictureAdapter(activity, imgs);
                        mThreeMallActivityFeedBackDetailBinding.recyclerViewPicture.setAdapter(adapter);
                    } else {
                        mThreeMallActivityFeedBackDetailBinding.recyclerViewPicture.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        // Only the title bar's back button is wired to this handler, and it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
