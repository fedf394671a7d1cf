/*
 * Shows one feedback record and its reply. After the router fills feedback_id, initView looks up
 * the views and calls httpDetailData. Its callback writes the date and text, shows any attached
 * images as an enlargeable strip, and binds the reply, when present, as the single row of the
 * list. A returned screen with result code 109 and non-null data triggers the same request again.
 * Errors are ignored and leave the screen as it was.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.FeedbackDetailAdapter;
import com.garbezo.xiaoba.life.mine.api.FeedbackDetailApi;
import com.garbezo.xiaoba.life.mine.bean.FeedbackDetailBean;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackDetailActivity extends AbstractTitleBarActivity {

    /**
     * Set by the generated router injector, hence package-private; sent to the server as "id".
     */
    String feedback_id;

    private RecyclerView mPicRecyclerView;
    private RecyclerView mRecyclerView;

    private TextView tv_crete_time;

    private TextView tv_question_state;

    private LinearLayout ll_bottom;
    private View view_bottom_line;
    private TextView tv_ask_content;


    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_feedback_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("反馈记录详情");

        view_bottom_line = findViewById(R.id.view_bottom_line);

        ll_bottom = findViewById(R.id.ll_bottom);
        tv_question_state = findViewById(R.id.tv_question_state);
        tv_crete_time = findViewById(R.id.tv_crete_time);
        tv_ask_content = findViewById(R.id.tv_ask_content);

        mPicRecyclerView = findViewById(R.id.mPicRecyclerView);
        mPicRecyclerView.setFocusableInTouchMode(false);    //不可获取焦点
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // Like the picture list, this list does not take focus in touch mode.
        mRecyclerView.setFocusableInTouchMode(false);
        //item 列表
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mRecyclerView);

        httpDetailData();
    }


    /**
     * 请求详情数据
     */
    private void httpDetailData() {

        Map<String, String> param = new HashMap<>();
        param.put("id", StringUtils.notNullStr(feedback_id));

        FeedbackDetailApi api = new FeedbackDetailApi(param);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean entryBean) {
                FeedbackDetailBean.DataBean bean = entryBean.getDataAsBean(FeedbackDetailBean.DataBean.class);
                if (null != bean) {
                    // created_at is turned into milliseconds and formatted as yyyy-MM-dd, so only
                    // the date is shown.
                    String timeString = MyDateUtils.stampToDate(MyDateUtils.getTimeMills(bean.getCreated_at()), "yyyy-MM-dd");
                    StringUtils.setNotNullText(tv_crete_time, timeString);
                    StringUtils.setNotNullText(tv_ask_content, bean.getContent());
                    bean.getStatus();

                    List<String> feedback_images = bean.getImages();
                    // A null or empty image list hides the picture strip.
                    if (null != feedback_images && feedback_images.size() > 0) {
                        mPicRecyclerView.setVisibility(View.VISIBLE);
                        ArrayList<GallBean> mImageList = new ArrayList<>();

                        for (int i = 0; i < feedback_images.size(); i++) {
                            GallBean gallBean = new GallBean();
                            // Every image gets the same 500 by 312 size, and its URL serves as
                            // both the full and the thumbnail path.
                            gallBean.setBitmapWidth(500);
                            gallBean.setBitmapHeight(312);
                            gallBean.setImgPath(feedback_images.get(i));
                            gallBean.setThumbImgPath(feedback_images.get(i));

                            mImageList.add(gallBean);
                        }
                        ImageServiceUtils.enlargeMultiImages(activity, mImageList, mPicRecyclerView, 0, R.layout.mine_item_feedback_image);
                    } else {
                        mPicRecyclerView.setVisibility(View.GONE);
                    }

                    // The reply is a single object, wrapped into a one-element list for the
                    // adapter; with no reply the list gets no adapter.
                    if (bean.getReply() != null) {
                        List<FeedbackDetailBean.DataBean.ReplyBean> mData = new ArrayList<>();
                        mData.add(bean.getReply());

                        FeedbackDetailAdapter mAdapter = new FeedbackDetailAdapter(mData);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) return;

        // The record is fetched again only when result code 109 comes with non-null data.
        if (109 == resultCode) {
            httpDetailData();
        }
    }
}
